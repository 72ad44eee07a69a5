/*
 * Collects eight strings for a meter time-check request: meter number, random value, check
 * authority, data sign, parameter value, mac1, week and current time. Every field is private and
 * changed only through its own setter, and no value is validated, so any field left unset reads
 * null when the object is passed on.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元2.0接口参数类
 */
public class Unit2MeterCheckTimeParam {

    private String meterNo;

    private String random;

    private String checkAuthority;

    private String dataSign;

    private String paramValue;

    private String mac1;

    /**
     * Week and time are held separately as strings; nothing here derives one from the other or
     * checks that they agree.
     */
    private String week;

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

    public String getCheckAuthority() {
        return checkAuthority;
    }

    public void setCheckAuthority(String checkAuthority) {
        this.checkAuthority = checkAuthority;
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

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }
}
