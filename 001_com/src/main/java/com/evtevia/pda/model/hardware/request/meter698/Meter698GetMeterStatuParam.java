/*
 * Holds the meter address, a task data string, protocol mode and DAR-check flag for one request,
 * with plain accessors.
 */
package com.evtevia.pda.model.hardware.request.meter698;

/**
 * 获取状态
 */
public class Meter698GetMeterStatuParam {
    String meterAddress;// 表地址
    /**
     * Private, unlike the other three fields, so code in the same package must go through
     * getTaskData and setTaskData.
     */
    private String taskData;
    int mode;//协议方式 0-13761.0-698  1-DLT645
    /**
     * A primitive boolean, so it stays false unless set.
     */
    boolean checkDar;//是否检验DAR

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
