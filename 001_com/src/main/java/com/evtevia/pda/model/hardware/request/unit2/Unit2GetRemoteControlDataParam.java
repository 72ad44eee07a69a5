package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元2.0接口参数类
 */
public class Unit2GetRemoteControlDataParam {

    private String taskSign;// 任务签名

    private String random2;// 随机数2

    private String esamNo;// esam序列号

    private String meterNo;// 电表表号

    private String taskData;// 任务数据

    private String protectCode;// 密文保护码

    private String controlCmd;// 控制命令

    private String timeLimit;// 密文时效性标识

    /**
     * Gathers eight private strings for an ESAM remote-control data request, each reachable only
     * through its own getter and setter. The accessors store and return the reference without
     * copying, trimming or format checks, so any field never set reads null. Nothing in the class
     * ties one field to another; for example, the time-limit flag is not compared with any time
     * value.
     */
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

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }
}
