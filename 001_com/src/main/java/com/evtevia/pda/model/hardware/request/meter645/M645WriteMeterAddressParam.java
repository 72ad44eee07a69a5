/*
 * Pairs the meter's current address with the address it should take, plus the protocol variant,
 * for one address-write request. No field is checked.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 写表地址
 * */
public class M645WriteMeterAddressParam {
    private String meterAddress;// 旧表地址
    /**
     * Independent of meterAddress. Nothing here requires the two to differ or to match.
     */
    private String newMeterAddress;// 新表地址
    /**
     * Defaults to 0 when unset.
     */
    private int mode;// 0：DL/T645-1997规约；1：DL/T645-2007规约

    public String getMeterAddress() {
        return meterAddress;
    }
    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }
    public String getNewMeterAddress() {
        return newMeterAddress;
    }
    public void setNewMeterAddress(String newMeterAddress) {
        this.newMeterAddress = newMeterAddress;
    }
    public int getMode() {
        return mode;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }

}
