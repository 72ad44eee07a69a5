/*
 * Carries the eight strings of a meter parameter-setting request: meter number, random, parameter
 * authority, parameter type, data sign, parameter value, mac1 and current time. All fields are
 * private, start as null, and are exposed through getters and setters that store and return
 * references unchanged.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元2.0接口参数类
 */
public class Unit2MeterParamSetParam {

    private String meterNo;

    private String random;

    private String paramAuthority;

    /**
     * Type and value are separate strings, and nothing here checks that the value fits the type.
     */
    private String paramType;

    private String dataSign;

    private String paramValue;

    /**
     * Stored as given; this class neither computes nor verifies it.
     */
    private String mac1;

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

    public String getParamAuthority() {
        return paramAuthority;
    }

    public void setParamAuthority(String paramAuthority) {
        this.paramAuthority = paramAuthority;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getDataSign() {
        return dataSign;
    }

    public void setDataSign(String dataSign) {
        this.dataSign = dataSign;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getMac1() {
        return mac1;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }
}
