/*
 * Holds a meter address and a task data string for one request. Both are private Strings and stay
 * null until set.
 */
package com.evtevia.pda.model.hardware.request.meter698;

/**
 * 获取日冻结电能
 */
public class Meter698GetDayFreezEnergyParam {
    /**
     * Spelled meterAdress in the field and in both accessors, unlike the meterAddress used by the
     * other request classes.
     */
    private String meterAdress;
    private String taskData;

    public String getMeterAdress() {
        return meterAdress;
    }

    public void setMeterAdress(String meterAdress) {
        this.meterAdress = meterAdress;
    }

    public String getTaskData() {
        return taskData;
    }

    public void setTaskData(String taskData) {
        this.taskData = taskData;
    }
}
