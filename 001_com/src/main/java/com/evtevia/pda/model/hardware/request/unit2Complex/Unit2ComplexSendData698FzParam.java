/*
 * Holds one send request for a meter: its address, the taskData to send, a safeType, an int mode
 * and a checkDar flag. Its fields match Unit2ComplexSendData698Param one for one, so the class
 * type is what tells the two requests apart.
 */
package com.evtevia.pda.model.hardware.request.unit2Complex;

public class Unit2ComplexSendData698FzParam {

    String meterAddress;
    String taskData;
    String safeType;
    int mode;
    /**
     * Defaults to false, and mode defaults to 0, when their setters are never called.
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
