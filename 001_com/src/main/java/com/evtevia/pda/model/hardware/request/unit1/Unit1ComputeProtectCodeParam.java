/*
 * Holds a taskSign and a data string as private fields for one request; each setter stores its
 * argument unchanged.
 */
package com.evtevia.pda.model.hardware.request.unit1;

public class Unit1ComputeProtectCodeParam {
    public String getTaskSign() {
        return taskSign;
    }

    public void setTaskSign(String taskSign) {
        this.taskSign = taskSign;
    }

    private String taskSign;
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
