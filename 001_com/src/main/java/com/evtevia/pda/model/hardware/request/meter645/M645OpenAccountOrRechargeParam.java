/*
 * Holds the inputs for one meter operation, either opening an account or recharging, as picked by
 * type. Callers fill the fields through the setters, and the receiving code reads them back
 * through the getters. No field is checked or converted, and each String stays null until it is
 * set.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 开户，充值
 * */
public class M645OpenAccountOrRechargeParam {
    private String meterAddress;//表地址
    /**
     * Kept as a String, so callers must pass "1" or "2" as text. Any other value is stored
     * unchanged.
     */
    private String type;// 1：开户 2：充值
    private String money;
    private String time;
    private String mac1;
    private String consNo;// 客户或合同号
    private String mac2;
    private String operator;// 表计操作员代码
    /**
     * A primitive int, so it reads as 0 when setMode is never called.
     */
    private int mode;
    public String getMeterAddress() {
        return meterAddress;
    }
    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getMoney() {
        return money;
    }
    public void setMoney(String money) {
        this.money = money;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getMac1() {
        return mac1;
    }
    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }
    public String getConsNo() {
        return consNo;
    }
    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }
    public String getMac2() {
        return mac2;
    }
    public void setMac2(String mac2) {
        this.mac2 = mac2;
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
