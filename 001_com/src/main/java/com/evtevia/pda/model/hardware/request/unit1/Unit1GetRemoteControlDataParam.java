/*
 * Holds the six values of Unit1GetChargeDataParam, taskSign, random2, esamNo, meterNo, taskData
 * and protectCode, plus controlCmd and timeLimit, as private strings for one request.
 */
package com.evtevia.pda.model.hardware.request.unit1;

public class Unit1GetRemoteControlDataParam {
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

    private String taskSign;
    private String random2;
    private String esamNo;
    private String meterNo;
    private String taskData;
    private String protectCode;
    /**
     * controlCmd and timeLimit are the two fields this class adds; both are strings stored as
     * given, with no check of their form.
     */
    private String controlCmd;
    private String timeLimit;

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

    public String getControlCmd() {
        return controlCmd;
    }

    public void setControlCmd(String controlCmd) {
        this.controlCmd = controlCmd;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    /**
     * Replaces the stored timeLimit; the value stays text, so the caller decides any unit or
     * format it follows.
     */
    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }
}
