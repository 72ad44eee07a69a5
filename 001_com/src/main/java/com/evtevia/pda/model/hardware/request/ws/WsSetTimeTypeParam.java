/*
 * Carries a terminal address, command string and int mode for one request, with no validation and
 * no derived values.
 */
package com.evtevia.pda.model.hardware.request.ws;

/**
 * 设置终端时间
 */
public class WsSetTimeTypeParam {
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

    public void setSendData(String sendData) {
        this.sendData = sendData;
    }

    /**
     * Reads 0 when never set, because the int field has no initialiser.
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
