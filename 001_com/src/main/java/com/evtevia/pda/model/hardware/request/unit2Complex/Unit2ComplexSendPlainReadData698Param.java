/*
 * Holds a read request addressed by tmnlAddress rather than a meter address, with the taskData, an
 * int mode and a checkDar flag. Unlike the other send classes in this package, it has no safeType.
 */
package com.evtevia.pda.model.hardware.request.unit2Complex;

public class Unit2ComplexSendPlainReadData698Param {

    String tmnlAddress;
    String taskData;
    /**
     * Stays 0, and checkDar stays false, when their setters are never called.
     */
    int mode;
    boolean checkDar;

    public String getTmnlAddress() {
        return tmnlAddress;
    }

    public void setTmnlAddress(String tmnlAddress) {
        this.tmnlAddress = tmnlAddress;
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
