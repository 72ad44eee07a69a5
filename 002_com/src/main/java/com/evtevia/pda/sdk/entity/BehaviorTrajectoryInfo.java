package com.evtevia.pda.sdk.entity;

/**
 * 行为轨迹: one step of a work order's trail (row of BEHAVIOR_TRAJECTORY_INFO).
 */
public class BehaviorTrajectoryInfo {
    private Long id;
    private String businessIdentification;
    private String sonBusinessIdentification;
    private String content;
    private String state;
    private String insertionTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBusinessIdentification() {
        return businessIdentification;
    }

    public void setBusinessIdentification(String businessIdentification) {
        this.businessIdentification = businessIdentification;
    }

    public String getSonBusinessIdentification() {
        return sonBusinessIdentification;
    }

    public void setSonBusinessIdentification(String sonBusinessIdentification) {
        this.sonBusinessIdentification = sonBusinessIdentification;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getInsertionTime() {
        return insertionTime;
    }

    public void setInsertionTime(String insertionTime) {
        this.insertionTime = insertionTime;
    }
}
