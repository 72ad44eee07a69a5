/*
 * Holds one message detail record as sixteen string fields, with getters and setters that read and
 * write the fields directly and check nothing. The thirteen-argument constructor fills all fields
 * up to USER_CODE. MES_CHILD_TYPE_ID, MES_FROM_NAME and MES_TIME stay null until their setters are
 * called.
 */
package com.evtevia.pda.greendao.entity.message;

/**
 * 消息详情 (work order detail of a message); rows of MSG_DETAIL_INFO. MES_CHILD_TYPE_ID, MES_FROM_NAME and MES_TIME have no column.
 */
public class MsgDetailInfo {
    private String devType;
    private String mesDetailId;
    private String tgNo;
    private String orderNo;
    private String orgNo;
    private String mesId;
    private String tgName;
    private String userName;
    private String devAssetNo;
    private String devInsAdd;
    /**
     * Latitude and longitude are kept as text, so no parsing or range check happens here.
     */
    private String latitude;
    private String longitude;
    /**
     * Unlike the fields above, the last four keep upper-case names with underscores, and their
     * accessors use the same spelling, as in getUSER_CODE.
     */
    private String USER_CODE;
    /**
     * Not a constructor parameter. Like MES_FROM_NAME and MES_TIME, it is null until its setter is
     * called.
     */
    private String MES_CHILD_TYPE_ID;
    private String MES_FROM_NAME;
    private String MES_TIME;

    /**
     * Arguments come in field order and are stored as given, nulls included.
     */
    public MsgDetailInfo(String devType, String mesDetailId, String tgNo, String orderNo, String orgNo, String mesId, String tgName, String userName, String devAssetNo, String devInsAdd, String latitude, String longitude, String USER_CODE) {
        this.devType = devType;
        this.mesDetailId = mesDetailId;
        this.tgNo = tgNo;
        this.orderNo = orderNo;
        this.orgNo = orgNo;
        this.mesId = mesId;
        this.tgName = tgName;
        this.userName = userName;
        this.devAssetNo = devAssetNo;
        this.devInsAdd = devInsAdd;
        this.latitude = latitude;
        this.longitude = longitude;
        this.USER_CODE = USER_CODE;
    }

    /**
     * Leaves all sixteen fields null; they are filled through the setters.
     */
    public MsgDetailInfo() {
    }

    public String getDevType() {
        return this.devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getMesDetailId() {
        return this.mesDetailId;
    }

    public void setMesDetailId(String mesDetailId) {
        this.mesDetailId = mesDetailId;
    }

    public String getTgNo() {
        return this.tgNo;
    }

    public void setTgNo(String tgNo) {
        this.tgNo = tgNo;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrgNo() {
        return this.orgNo;
    }

    public void setOrgNo(String orgNo) {
        this.orgNo = orgNo;
    }

    public String getMesId() {
        return this.mesId;
    }

    public void setMesId(String mesId) {
        this.mesId = mesId;
    }

    public String getTgName() {
        return this.tgName;
    }

    public void setTgName(String tgName) {
        this.tgName = tgName;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDevAssetNo() {
        return this.devAssetNo;
    }

    public void setDevAssetNo(String devAssetNo) {
        this.devAssetNo = devAssetNo;
    }

    public String getDevInsAdd() {
        return this.devInsAdd;
    }

    public void setDevInsAdd(String devInsAdd) {
        this.devInsAdd = devInsAdd;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUSER_CODE() {
        return this.USER_CODE;
    }

    public void setUSER_CODE(String USER_CODE) {
        this.USER_CODE = USER_CODE;
    }

    public String getMES_CHILD_TYPE_ID() {
        return this.MES_CHILD_TYPE_ID;
    }

    public void setMES_CHILD_TYPE_ID(String MES_CHILD_TYPE_ID) {
        this.MES_CHILD_TYPE_ID = MES_CHILD_TYPE_ID;
    }

    public String getMES_FROM_NAME() {
        return this.MES_FROM_NAME;
    }

    public void setMES_FROM_NAME(String MES_FROM_NAME) {
        this.MES_FROM_NAME = MES_FROM_NAME;
    }

    public String getMES_TIME() {
        return this.MES_TIME;
    }

    public void setMES_TIME(String MES_TIME) {
        this.MES_TIME = MES_TIME;
    }
}
