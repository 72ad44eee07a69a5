/*
 * Holds a meter address, a dayIndex string and an int mode. Its content matches
 * M645GetFreezeDateParam with only the field order changed, and nothing validates dayIndex.
 */
package com.evtevia.pda.model.hardware.request.meter645;

public class M645GetFreezeDayNaPowerParam {
    private String meterAddress;
    private String dayIndex;
    private int mode;

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getDayIndex() {
        return dayIndex;
    }

    public void setDayIndex(String dayIndex) {
        this.dayIndex = dayIndex;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
