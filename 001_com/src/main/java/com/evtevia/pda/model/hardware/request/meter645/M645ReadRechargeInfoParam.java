/*
 * Holds the meter address, an operator value and the protocol variant for one read request, with
 * plain accessors and no checks.
 */
package com.evtevia.pda.model.hardware.request.meter645;

public class M645ReadRechargeInfoParam {
    private String meterAddress;// 表地址
    private String operator;// 读取表计操作员
    /**
     * Defaults to 0 if setMode is not called.
     */
    private int mode;// 0：DL/T645-1997规约；1：DL/T645-2007规约

    public String getMeterAddress() {
        return meterAddress;
    }
    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }
    public String getOperator() {
        return operator;
    }
    public void setOperator(String operator) {
        this.operator = operator;
    }
    public int getMode() {
        return mode;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
}
