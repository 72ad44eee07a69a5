/*
 * Holds a meter address, a dayIndex string, an int dataSignBase and an int mode. It differs from
 * the freeze-day Na, Nr, Pa and Pr classes only by the added dataSignBase. Both ints default to 0
 * when never set, so a forgotten setDataSignBase sends 0 rather than failing.
 */
package com.evtevia.pda.model.hardware.request.meter645;

public class M645GetFreezePowerDataParam {
    private String meterAddress;
    private String dayIndex;
    private int dataSignBase;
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

    public int getDataSignBase() {
        return dataSignBase;
    }

    public void setDataSignBase(int dataSignBase) {
        this.dataSignBase = dataSignBase;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
