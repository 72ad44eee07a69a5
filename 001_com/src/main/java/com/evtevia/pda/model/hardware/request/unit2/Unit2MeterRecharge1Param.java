/*
 * Holds six strings for a recharge request: meter number, random, two authority data values,
 * recharge data and current time, each with a pass-through getter and setter.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元2.0接口参数类
 */
public class Unit2MeterRecharge1Param {


    private String meterNo;

    private String random;

    /**
     * The field and accessor names use the spelling athorityData1 and athorityData2, so code must
     * call getAthorityData1 and the matching setters by that name.
     */
    private String athorityData1;

    private String athorityData2;

    /**
     * Carries rechargeData where Unit2MeterRechargeParam carries taskData; the other five fields
     * match.
     */
    private String rechargeData;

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

    public String getAthorityData1() {
        return athorityData1;
    }

    public void setAthorityData1(String athorityData1) {
        this.athorityData1 = athorityData1;
    }

    public String getAthorityData2() {
        return athorityData2;
    }

    public void setAthorityData2(String athorityData2) {
        this.athorityData2 = athorityData2;
    }

    public String getRechargeData() {
        return rechargeData;
    }

    public void setRechargeData(String rechargeData) {
        this.rechargeData = rechargeData;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }
}
