/*
 * Holds a meter address, enRandom2 and an operator, all Strings, with no mode field. It shares the
 * address and operator with M645InfraIdentityReqParam, which carries random1 in place of
 * enRandom2.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 使用红外身份认证
 */

public class M645InfraIdentityParam {
    private String meterAddress;
    private String enRandom2;
    private String operator;

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getEnRandom2() {
        return enRandom2;
    }

    public void setEnRandom2(String enRandom2) {
        this.enRandom2 = enRandom2;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
