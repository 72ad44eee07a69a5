/*
 * Holds taskSign, random2, esamNo, meterNo, taskData and protectCode as private strings for one
 * request; the same six fields appear in Unit1GetKeyDataParam and Unit1GetSetDataParam.
 */
package com.evtevia.pda.model.hardware.request.unit1;

public class Unit1GetChargeDataParam {
    public String getTaskSign() {
        return taskSign;
    }

    public void setTaskSign(String taskSign) {
        this.taskSign = taskSign;
    }

    public String getRandom2() {
        return random2;
    }

    public void setRandom2(String random2) {
        this.random2 = random2;
    }

    /**
     * All six start null; no constructor or check enforces that any of them is set before the
     * object is used.
     */
    private String taskSign;
    private String random2;
    private String esamNo;
    private String meterNo;
    private String taskData;
    private String protectCode;

    public String getEsamNo() {
        return esamNo;
    }

    public void setEsamNo(String esamNo) {
        this.esamNo = esamNo;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getTaskData() {
        return taskData;
    }

    public void setTaskData(String taskData) {
        this.taskData = taskData;
    }

    public String getProtectCode() {
        return protectCode;
    }

    public void setProtectCode(String protectCode) {
        this.protectCode = protectCode;
    }
}
