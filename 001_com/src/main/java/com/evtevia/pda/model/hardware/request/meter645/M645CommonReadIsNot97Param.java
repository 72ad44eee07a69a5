/*
 * Carries a meter address, a dataSign string and an int mode. Unlike M645CommonReadParam it has no
 * isMeter97 flag, and mode stays 0 until setMode is called.
 */
package com.evtevia.pda.model.hardware.request.meter645;

public class M645CommonReadIsNot97Param {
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
