/*
 * Bundles meter address, key type, operator and an int mode for a remote identity call; each
 * accessor pair simply stores or returns its field.
 */
package com.evtevia.pda.model.hardware.request.unit1Complex;

/**
 * 远程认证接口参数类：
 * String meterAddress:表地址；
 * String keyType:密钥类型；
 * String operator:操作员
 */
public class Unit1ComplexRemoteIdentityParam {
    /**
     * These fields are package-private, so classes in this package can write them without going
     * through the setters.
     */
    String meterAddress;
    String keyType;
    String operator;
    /**
     * Stays 0 unless setMode runs, and no range is enforced.
     */
    int mode;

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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
