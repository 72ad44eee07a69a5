/*
 * Carries meter address, key type and an int mode for the V1 infrared identity call; the accessors
 * store and return values as given, with no validation.
 */
package com.evtevia.pda.model.hardware.request.unit1Complex;

/**
 * 红外认证接口参数类：
 * String meterAddress:表地址；
 * String keyType:密钥类型；
 * int mode:模式
 */
public class Unit1ComplexInfraIdentityV1Param {
    String meterAddress;
    String keyType;
    /**
     * Defaults to 0 when setMode is never called.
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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
