/*
 * Holds the inputs for one recharge: target meter, amount, time, mac1, mac2, customer number,
 * operator code and protocol variant. Every field except mode is a String, and the setters store
 * values exactly as passed. Formatting amounts and times is therefore left to the caller.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 充值
 * */
public class M645RechargeParam {
    private String meterAddress;//表地址
    /**
     * Text rather than a numeric type, so no rounding or scale is applied here.
     */
    private String money;
    private String time;
    private String mac1;
    private String consNo;// 客户或合同号
    private String mac2;
    private String operator;// 表计操作员代码
    /**
     * An unset int is 0, which selects the 97 variant.
     */
    private int mode; // 0 代表97, 1 代表07

    public String getMeterAddress() {
        return meterAddress;
    }
    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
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
