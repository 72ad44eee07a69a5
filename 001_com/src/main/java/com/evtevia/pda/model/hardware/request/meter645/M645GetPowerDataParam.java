/*
 * Holds a meter address, a dataSign string and an int mode, the same fields as M645ConnectParam
 * and M645CommonReadIsNot97Param. The dataSign text is passed through unchecked, and mode defaults
 * to 0.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 读电表数据
 */

public class M645GetPowerDataParam {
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
