/*
 * Holds the upload record of one work order: its number, its type, a long time value and a string
 * flag. The class converts nothing, so the time unit and the flag's allowed texts come from
 * whoever writes them.
 */
package com.evtevia.pda.greendao.entity;

/**
 * 工单上传信息: upload state of one work order; rows of TASK_UP_INFO.
 */
public class TaskUpInfo {
    private String workNo;
    private String workType;
    /**
     * Primitive long, so an unset time reads as 0 and is never null, while the other three fields
     * are null until set.
     */
    private long workNoUpTime;
    private String isUpdate;

    public TaskUpInfo(String workNo, String workType, long workNoUpTime, String isUpdate) {
        this.workNo = workNo;
        this.workType = workType;
        this.workNoUpTime = workNoUpTime;
        this.isUpdate = isUpdate;
    }

    public TaskUpInfo() {
    }

    public String getWorkNo() {
        return this.workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getWorkType() {
        return this.workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public long getWorkNoUpTime() {
        return this.workNoUpTime;
    }

    public void setWorkNoUpTime(long workNoUpTime) {
        this.workNoUpTime = workNoUpTime;
    }

    public String getIsUpdate() {
        return this.isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }
}
