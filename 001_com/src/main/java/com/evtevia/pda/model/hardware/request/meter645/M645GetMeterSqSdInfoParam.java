/*
 * Holds a meter address and an int mode, nothing more. Like the other two-field classes here, mode
 * defaults to 0 when unset.
 */
package com.evtevia.pda.model.hardware.request.meter645;

public class M645GetMeterSqSdInfoParam {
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
