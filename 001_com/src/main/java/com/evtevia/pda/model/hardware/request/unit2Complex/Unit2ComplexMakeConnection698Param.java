/*
 * Holds the inputs to open or release a MAC-encrypted channel to one meter: its address, the
 * idAuth permission record, a checkDar flag and an int mode.
 */
package com.evtevia.pda.model.hardware.request.unit2Complex;

public class Unit2ComplexMakeConnection698Param {

    String meterAddress;
    MeterAuthorityInfo idAuth;
    boolean checkDar;
    /**
     *  0 建立MAC加密通道
     *  1 释放MAC加密通道
     */
    int mode;
    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public MeterAuthorityInfo getIdAuth() {
        return idAuth;
    }

    public void setIdAuth(MeterAuthorityInfo idAuth) {
        this.idAuth = idAuth;
    }

    /**
     * Because an unset int is 0, a new object asks to build the channel. setMode(1) is needed to
     * release it.
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isCheckDar() {
        return checkDar;
    }

    public void setCheckDar(boolean checkDar) {
        this.checkDar = checkDar;
    }
}
