/*
 * Bundles the inputs for a basic or deepened-application authentication of one meter. It holds the
 * meter's address, two MeterAuthorityInfo records (infraAuth and idAuth), a key type, a checkDar
 * flag and an int mode.
 */
package com.evtevia.pda.model.hardware.request.unit2Complex;

/**
 * 基础认证请求参数
 */
public class Unit2ComplexInfraIdentity698Param {

    String meterAddress;
    MeterAuthorityInfo infraAuth;
    MeterAuthorityInfo idAuth;
    /**
     * Defaults to false when setCheckDar is never called.
     */
    boolean checkDar;

    String keyType;

    /**
     * 认证模式
     * 1-深化应用认证
     * 0-基础认证
     */
    int mode;


    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }


    public MeterAuthorityInfo getInfraAuth() {
        return infraAuth;
    }

    public void setInfraAuth(MeterAuthorityInfo infraAuth) {
        this.infraAuth = infraAuth;
    }

    public MeterAuthorityInfo getIdAuth() {
        return idAuth;
    }

    public void setIdAuth(MeterAuthorityInfo idAuth) {
        this.idAuth = idAuth;
    }


    /**
     * Returns mode without any check, so values other than 0 and 1 pass through. Because the int
     * defaults to 0, an object whose setMode was never called reports basic authentication.
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isCheckDar() {
        return checkDar;
    }

    public void setCheckDar(boolean checkDar) {
        this.checkDar = checkDar;
    }
}
