/*
 * Holds meter address, task data, an int mode and a DAR-check flag for a 698 record-read request;
 * field for field it matches Unit1ComplexSendRecordData698ForFrameDataV1Param but is a separate
 * type.
 */
package com.evtevia.pda.model.hardware.request.unit1Complex;

/**
 * 698抄读数据接口参数类：
 * String meterAddress:表地址；
 * String taskData:任务数据；
 * int mode:模式；
 * boolean checkDar:是否检查DAR
 */
public class Unit1ComplexSendRecordData698V1Param {
    String meterAddress;
    String taskData;
    /**
     * Reads 0 until setMode is called; nothing here limits its value.
     */
    int mode;
    /**
     * A primitive boolean, so it can never be null; it reads false until set.
     */
    boolean checkDar;

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getTaskData() {
        return taskData;
    }

    public void setTaskData(String taskData) {
        this.taskData = taskData;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isCheckDar() {
        return checkDar;
    }

    public void setCheckDar(boolean checkDar) {
        this.checkDar = checkDar;
    }
}
