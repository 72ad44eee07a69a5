/*
 * Holds the inputs for a 698 record read over frame data: meter address, task data, an int mode
 * and a DAR-check flag, all passed through plain accessors.
 */
package com.evtevia.pda.model.hardware.request.unit1Complex;

/**
 * 698抄读数据接口参数类：
 * String meterAddress:表地址；
 * String taskData:任务数据；
 * int mode:模式；
 * boolean checkDar:是否检查DAR
 */
public class Unit1ComplexSendRecordData698ForFrameDataV1Param {
    String meterAddress;
    String taskData;
    /**
     * Zero until set; no range is enforced here.
     */
    int mode;
    /**
     * A primitive boolean, so it can never be null; it reads false unless setCheckDar(true) is
     * called.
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
