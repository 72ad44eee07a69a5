/*
 * Plain data holder for one exception record: a Long id and nine String fields, each with a getter
 * and setter, plus full and empty constructors.
 */
package com.evtevia.pda.greendao.entity;

/**
 * 异常信息: one saved exception record; rows of EXCEPTION_INFO.
 */
public class ExceptionInfo {
    /**
     * The field names are the keys DataConversionUtil matches, ignoring case, so dev_info or
     * DEV_INFO in ContentValues fills dev_info. Renaming a field changes the key that clients must
     * send.
     */
    private Long id;
    private String dev_info;
    private String os_version;
    private String app_version;
    private String userid;
    /**
     * ctime is kept as a string with no parsing, so its format is whatever the sender used.
     */
    private String ctime;
    private String detail;
    private String data;
    private String status;
    private String etype;

    /**
     * Arguments follow field order. All but id are strings, so the compiler cannot catch two of
     * them swapped.
     */
    public ExceptionInfo(Long id, String dev_info, String os_version, String app_version, String userid, String ctime, String detail, String data, String status, String etype) {
        this.id = id;
        this.dev_info = dev_info;
        this.os_version = os_version;
        this.app_version = app_version;
        this.userid = userid;
        this.ctime = ctime;
        this.detail = detail;
        this.data = data;
        this.status = status;
        this.etype = etype;
    }

    /**
     * DataConversionUtil builds the object through this constructor before it sets the fields.
     */
    public ExceptionInfo() {
    }

    /**
     * Through DataConversionUtil, an id sent as Integer 7 is stored as Long 7, parsed from its
     * string form.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDev_info() {
        return this.dev_info;
    }

    public void setDev_info(String dev_info) {
        this.dev_info = dev_info;
    }

    public String getOs_version() {
        return this.os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getApp_version() {
        return this.app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCtime() {
        return this.ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEtype() {
        return this.etype;
    }

    public void setEtype(String etype) {
        this.etype = etype;
    }
}
