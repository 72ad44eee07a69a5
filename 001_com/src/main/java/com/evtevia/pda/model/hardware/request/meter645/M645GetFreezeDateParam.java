/*
 * Holds a meter address, an int mode and a dayIndex. dayIndex is a String, so any numeric range it
 * should fall in is not checked here and is left to the caller or the receiving code.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 读取冻结日数值
 */

public class M645GetFreezeDateParam {
    private String meterAddress;
    private int mode;
    private String dayIndex;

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

    public String getDayIndex() {
        return dayIndex;
    }

    public void setDayIndex(String dayIndex) {
        this.dayIndex = dayIndex;
    }
}
