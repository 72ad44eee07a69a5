/*
 * Holds five strings for a secret update request: meter number, random, authority data, cipher and
 * current time. It has a cipher field where Unit2SecretUpdate09Param has secret and keySign.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元2.0接口参数类
 */
public class Unit2SecretUpdate13Param {

    private String meterNo;

    private String random;

    /**
     * Uses the athorityData spelling in the field and accessors.
     */
    private String athorityData;

    /**
     * An opaque string; nothing here decodes, checks or copies it.
     */
    private String cipher;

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

    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

}
