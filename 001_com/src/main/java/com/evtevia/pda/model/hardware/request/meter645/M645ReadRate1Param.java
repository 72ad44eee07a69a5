/*
 * Holds the meter address, a rate index and the protocol variant for one tariff read request. The
 * accessors do no validation.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 07协议读取费率电价
 * */
public class M645ReadRate1Param {
    private String meterAddress;//表地址
    /**
     * Stored as given, so values outside the four listed are not rejected here.
     */
    private String rateIndex;// 有【FF，00，01，02】共四种 FF全部
    private int mode;// 0：DL/T645-1997规约；1：DL/T645-2007规约

    public String getMeterAddress() {
        return meterAddress;
    }
    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }
    public String getRateIndex() {
        return rateIndex;
    }
    public void setRateIndex(String rateIndex) {
        this.rateIndex = rateIndex;
    }
    public int getMode() {
        return mode;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
}
