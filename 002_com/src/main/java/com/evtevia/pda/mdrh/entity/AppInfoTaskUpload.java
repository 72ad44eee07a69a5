/*
 * Plain data holder for an app operation record, with one String field per value and a getter and
 * setter for each; it has no logic, validation or copying.
 */
package com.evtevia.pda.mdrh.entity;

public class AppInfoTaskUpload {
    /**
     * A new instance starts with every field null until its setter runs.
     */
    private String appName;
    private String appId;
    private String appPubId;
    private String appOptType;
    private String deskName;
    private String userCode;
    private String seriesNo;
    /**
     * Kept as text, so no time format is enforced; whoever sets the value decides the format.
     */
    private String appOptTime;
    private String verTypeCode;
    private String appPackage;
    /**
     * The accessors keep this field's mixed-case spelling, getAppVerOPtAfter and
     * setAppVerOPtAfter, so callers must use exactly that spelling.
     */
    private String appVerOPtAfter;


    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }


    public String getVerTypeCode() {
        return verTypeCode;
    }

    public void setVerTypeCode(String verTypeCode) {
        this.verTypeCode = verTypeCode;
    }

    public String getAppOptTime() {
        return appOptTime;
    }

    public void setAppOptTime(String appOptTime) {
        this.appOptTime = appOptTime;
    }

    public String getSeriesNo() {
        return seriesNo;
    }

    public void setSeriesNo(String seriesNo) {
        this.seriesNo = seriesNo;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public String getAppOptType() {
        return appOptType;
    }

    public void setAppOptType(String appOptType) {
        this.appOptType = appOptType;
    }

    public String getAppPubId() {
        return appPubId;
    }

    public void setAppPubId(String appPubId) {
        this.appPubId = appPubId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppVerOPtAfter() {
        return appVerOPtAfter;
    }

    public void setAppVerOPtAfter(String appVerOPtAfter) {
        this.appVerOPtAfter = appVerOPtAfter;
    }

}
