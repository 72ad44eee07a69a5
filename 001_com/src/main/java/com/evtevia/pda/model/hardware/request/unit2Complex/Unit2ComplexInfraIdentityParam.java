/*
 * Bundles the inputs for an authentication of one meter: address, esamType, randomLength, keyType,
 * operator, an int mode, and two MeterAuthorityInfo records, infraAuth and idAuth. Compared with
 * Unit2ComplexInfraIdentity698Param, it adds esamType, randomLength and operator and has no
 * checkDar flag.
 */
package com.evtevia.pda.model.hardware.request.unit2Complex;

public class Unit2ComplexInfraIdentityParam {
    String meterAddress;
    String esamType;
    /**
     * Held as text rather than a number, so nothing here checks that it parses or falls in a
     * range.
     */
    String randomLength;
    MeterAuthorityInfo infraAuth;
    MeterAuthorityInfo idAuth;
    String keyType;
    String operator;
    /**
     * No values are defined for mode here, and it is 0 until setMode is called.
     */
    int mode;

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getEsamType() {
        return esamType;
    }

    public void setEsamType(String esamType) {
        this.esamType = esamType;
    }

    public String getRandomLength() {
        return randomLength;
    }

    public void setRandomLength(String randomLength) {
        this.randomLength = randomLength;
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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
