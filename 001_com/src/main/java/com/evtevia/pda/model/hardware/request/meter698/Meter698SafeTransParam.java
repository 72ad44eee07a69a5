/*
 * Holds a meter address, task data, protocol mode and DAR-check flag for one request. Each value
 * is stored and returned unchanged.
 */
package com.evtevia.pda.model.hardware.request.meter698;

/**
 * 安全传输写(OAD)
 */
public class Meter698SafeTransParam {
    String meterAddress;// 表地址
    /**
     * A private String that stays null until setTaskData is called. The other three fields have
     * package access.
     */
    private String taskData;
    int mode;//协议方式 0-13761.0-698  1-DLT645
    /**
     * A primitive boolean, so it is false by default.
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
