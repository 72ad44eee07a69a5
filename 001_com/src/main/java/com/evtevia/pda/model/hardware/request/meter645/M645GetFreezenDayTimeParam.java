/*
 * Holds only a meter address and an int mode. mode stays 0 and meterAddress stays null until their
 * setters run.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 读取冻结日时间
 */

public class M645GetFreezenDayTimeParam {
    private String meterAddress;
    private int mode;

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
