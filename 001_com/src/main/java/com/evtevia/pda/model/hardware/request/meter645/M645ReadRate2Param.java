/*
 * Holds the meter address, a rate index and the protocol variant for one request. The accessors
 * copy values in and out without checks.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 07协议读取阶梯电价
 * */
public class M645ReadRate2Param {
    private String meterAddress;//表地址
    /**
     * Plain text, so a caller asking for all entries passes the two-character string rather than a
     * number.
     */
    private String rateIndex;// ff 全部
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
