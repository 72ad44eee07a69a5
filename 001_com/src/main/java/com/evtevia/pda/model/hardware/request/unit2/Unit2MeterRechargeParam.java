/*
 * Holds six strings for a recharge request: meter number, random, two authority data values, task
 * data and current time; all start null and are neither copied nor checked.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元2.0接口参数类
 */
public class Unit2MeterRechargeParam {

    private String meterNo;

    private String random;

    /**
     * The spelling athorityData1 and athorityData2 appears in both the field and accessor names,
     * so callers must use that exact spelling.
     */
    private String athorityData1;

    private String athorityData2;

    /**
     * Task data is an opaque string here, and no length or format is enforced.
     */
    private String taskData;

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

    public String getTaskData() {
        return taskData;
    }

    public void setTaskData(String taskData) {
        this.taskData = taskData;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }
}
