/*
 * Holds one send request for a meter: its address, the taskData to send, a safeType, an int mode
 * and a checkDar flag. The setters store each value unchanged with no validation, and every
 * reference field is null until set.
 */
package com.evtevia.pda.model.hardware.request.unit2Complex;

public class Unit2ComplexSendData698Param {
    String meterAddress;
    String taskData;
    String safeType;
    int mode;
    /**
     * Defaults to false, and mode defaults to 0, unless the setters are called.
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

    public String getSafeType() {
        return safeType;
    }

    public void setSafeType(String safeType) {
        this.safeType = safeType;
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
