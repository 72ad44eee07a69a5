/*
 * Holds a meter address, a dataSign string, an isMeter97 boolean and an int mode. When they are
 * not set, the flag defaults to false and mode to 0.
 */
package com.evtevia.pda.model.hardware.request.meter645;

public class M645CommonReadParam {
    private String meterAddress;
    private String dataSign;
    private boolean isMeter97;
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

    /**
     * The accessor pair is isMeter97 and setMeter97, which is bean naming for a boolean property
     * called meter97 rather than isMeter97.
     */
    public boolean isMeter97() {
        return isMeter97;
    }

    public void setMeter97(boolean meter97) {
        isMeter97 = meter97;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
