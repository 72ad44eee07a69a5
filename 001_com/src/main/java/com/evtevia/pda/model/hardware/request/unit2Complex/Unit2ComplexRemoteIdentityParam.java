/*
 * Holds the inputs for a remote authentication of one meter: address, keyType, operator, an int
 * mode and a single idAuth record. Unlike the infra identity params, it carries no infraAuth
 * record.
 */
package com.evtevia.pda.model.hardware.request.unit2Complex;

/**
 * 远程认证参数
 */
public class Unit2ComplexRemoteIdentityParam {
    String meterAddress;
    String keyType;
    String operator;
    /**
     * No values are defined for mode here, and it reads 0 until set.
     */
    int mode;
    MeterAuthorityInfo idAuth;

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

    public MeterAuthorityInfo getIdAuth() {
        return idAuth;
    }

    public void setIdAuth(MeterAuthorityInfo idAuth) {
        this.idAuth = idAuth;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
