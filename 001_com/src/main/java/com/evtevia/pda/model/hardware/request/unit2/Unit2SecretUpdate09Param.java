/*
 * Holds six strings for a secret update request: meter number, random, authority data, secret, key
 * sign and current time. Each field is private and exposed only through a pass-through getter and
 * setter.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元2.0接口参数类
 */
public class Unit2SecretUpdate09Param {

    private String meterNo;

    private String random;

    /**
     * Spelled athorityData in the field and in getAthorityData and setAthorityData.
     */
    private String athorityData;

    private String secret;

    private String keySign;

    private String curTime;

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getAthorityData() {
        return athorityData;
    }

    public void setAthorityData(String athorityData) {
        this.athorityData = athorityData;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    /**
     * The keySign accessors come after those for curTime, although the field is declared before
     * it; this order is cosmetic.
     */
    public String getKeySign() {
        return keySign;
    }

    public void setKeySign(String keySign) {
        this.keySign = keySign;
    }
}
