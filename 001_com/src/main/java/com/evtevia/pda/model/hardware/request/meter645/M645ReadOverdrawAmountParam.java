/*
 * Holds just the meter address and protocol variant for one read request. Both pass through the
 * accessors unchanged.
 */
package com.evtevia.pda.model.hardware.request.meter645;

public class M645ReadOverdrawAmountParam {
    private String meterAddress;// 表地址
    /**
     * An unset mode reads as 0.
     */
    private int mode;// 0：DL/T645-1997规约；1：DL/T645-2007规约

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
