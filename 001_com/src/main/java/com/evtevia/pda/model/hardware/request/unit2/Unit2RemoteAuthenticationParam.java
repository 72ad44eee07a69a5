/*
 * Holds meter number, authentication authority, current time and key type for a remote
 * authentication request, each as a string with an unchecked accessor pair.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元2.0接口参数类
 */
public class Unit2RemoteAuthenticationParam {


    private String meterNo;

    private String authenticationAuthority;

    private String curTime;

    /**
     * Key type is a string, so the setter accepts any value, including null or empty.
     */
    private String keyType;

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getAuthenticationAuthority() {
        return authenticationAuthority;
    }

    public void setAuthenticationAuthority(String authenticationAuthority) {
        this.authenticationAuthority = authenticationAuthority;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }
}
