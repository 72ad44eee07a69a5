/*
 * Holds the meter address, a dataSign string and an int mode. It has the same three fields as
 * M645CommonReadIsNot97Param, and mode is 0 unless set.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 645连接模块
 * 1.表地址
 * 2.通信方式
 */

public class M645ConnectParam {
    private String meterAddress;
    private String dataSign;
    private int mode;

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getDataSign() {
        return dataSign;
    }

    public void setDataSign(String dataSign) {
        this.dataSign = dataSign;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
