/*
 * Carries meter number, session data, secret sign and secret data as four strings for a 698
 * session check; the getters return what the setters stored and read null until set.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: 698校验返回的数据及签名
 */
public class Unit2MeterSessionTalk698CheckParam {

    private String meterNo;
    private String sessionData;

    private String secretSign;

    private String secretData;

    /**
     * The accessors are declared in a different order from the fields, starting with secretData;
     * this order has no effect on behaviour.
     */
    public String getSecretData() {
        return secretData;
    }

    public void setSecretData(String secretData) {
        this.secretData = secretData;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getSecretSign() {
        return secretSign;
    }

    public void setSecretSign(String secretSign) {
        this.secretSign = secretSign;
    }

    public String getSessionData() {
        return sessionData;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }
}
