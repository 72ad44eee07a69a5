/*
 * Carries three strings for an infrared identity call (meter address, key type and operator), each
 * stored and returned unchanged by its accessor pair.
 */
package com.evtevia.pda.model.hardware.request.unit1Complex;

/**
 * 红外认证接口参数类：
 * String meterAddress:表地址；
 * String keyType:密钥类型；
 * String operator:操作员
 */
public class Unit1ComplexInfraIdentityParam {
    /**
     * These fields are package-private, so same-package code may assign them directly without the
     * setters; any field left unset stays null.
     */
    String meterAddress;
    String keyType;
    String operator;

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

}
