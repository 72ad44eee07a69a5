/*
 * Terminal address, command string and int mode for one request, with no validation; mode reads 0
 * until setMode runs.
 */
package com.evtevia.pda.model.hardware.request.ws;

//  日记清设置
public class WsSendRjswcTypeParam {
    /**
     * 终端通信地址
     */
    String address;
    /**
     * 发送命令
     */
    String sendData;

    /**
     * 设置模式
     */
    int mode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSendData() {
        return sendData;
    }

    /**
     * Any command text is accepted as given, including null.
     */
    public void setSendData(String sendData) {
        this.sendData = sendData;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
