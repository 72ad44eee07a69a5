/*
 * Carries the meter address, a String named baud and the protocol variant for one
 * parameter-setting request. The accessors copy values in and out without checks.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 浙江 设置本地费率表参数
 * */
public class M645SetTbt1Param {
    private String meterAddress;//表地址
    /**
     * Whatever code the caller builds is stored as a single String. The class does not split or
     * check its parts.
     */
    private String baud;// DL/T645-2007规约013300XX：费率1,计费总类（0比例1梯度）014400XX：费率2,计费总类（0比例1梯度）
    private int mode;// 0：DL/T645-1997规约；1：DL/T645-2007规约
    public String getMeterAddress() {
        return meterAddress;
    }
    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }
    public String getBaud() {
        return baud;
    }
    public void setBaud(String baud) {
        this.baud = baud;
    }
    public int getMode() {
        return mode;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
}
