/*
 * Holds a meter address, random1 and an operator as Strings, with no mode field. Its shape matches
 * M645InfraIdentityParam except that random1 replaces enRandom2, and all three start null.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 使用红外身份认证
 */

public class M645InfraIdentityReqParam {
    private String meterAddress;
    private String random1;
    private String operator;

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getRandom1() {
        return random1;
    }

    public void setRandom1(String random1) {
        this.random1 = random1;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
