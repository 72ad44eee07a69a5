/*
 * Plain mutable holder for one behavior record: a nullable Long id plus five String fields, each
 * with a getter and setter that do no checks or conversions.
 */
package com.evtevia.pda.greendao.entity;

public class BehaviorTrajectoryInfo {

    /**
     * Boxed Long so it can be null when no id has been assigned.
     */
    private Long id;

    /** 业务标志*/
    private String businessIdentification;

    /** 业务子标*/
    private String sonBusinessIdentification;

    /** 关键步内容*/
    private String content;

    /** 步态*/
    private String state;

    /** 插入时间*/
    private String insertionTime;

    /**
     * Values are assigned in the order id, businessIdentification, sonBusinessIdentification,
     * content, state, insertionTime. Callers must keep this order, because all but id are Strings
     * and a swap would still compile.
     */
    public BehaviorTrajectoryInfo(Long id, String businessIdentification,
            String sonBusinessIdentification, String content, String state,
            String insertionTime) {
        this.id = id;
        this.businessIdentification = businessIdentification;
        this.sonBusinessIdentification = sonBusinessIdentification;
        this.content = content;
        this.state = state;
        this.insertionTime = insertionTime;
    }

    /**
     * Leaves every field null; values are set afterwards through the setters.
     */
    public BehaviorTrajectoryInfo() {
    }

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

    public void setSonBusinessIdentification(
            String sonBusinessIdentification) {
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

    /**
     * insertionTime is held as a String, so no date format is checked here.
     */
    public String getInsertionTime() {
        return insertionTime;
    }

    public void setInsertionTime(String insertionTime) {
        this.insertionTime = insertionTime;
    }


}
