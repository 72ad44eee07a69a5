/*
 * Plain holder for one work order's upload record; fields stay null or 0 until set.
 */
package com.evtevia.pda.sdk.entity;

/**
 * 工单上传信息: whether a work order was uploaded, and when (row of TASK_UP_INFO).
 */
public class TaskUpInfo {
    private String workNo;
    private String workType;
    private long workNoUpTime;
    private String isUpdate;

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public long getWorkNoUpTime() {
        return workNoUpTime;
    }

    public void setWorkNoUpTime(long workNoUpTime) {
        this.workNoUpTime = workNoUpTime;
    }

    /**
     * The isUpdate field is exposed as getUpdate and setUpdate, and is a String, not a boolean.
     */
    public String getUpdate() {
        return isUpdate;
    }

    public void setUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }
}
