/*
 * Plain data holder for one desktop entry: a Long id and thirteen String fields, each with a
 * getter and setter, plus full and empty constructors.
 */
package com.evtevia.pda.greendao.entity;

/**
 * 桌面应用: one app placed on a market desktop (dId) for a user; rows of MARKET_DESKTOP_INFO.
 */
public class MarketDesktopInfo {
    /**
     * appId comes before id in both the field list and the constructor, so positional code must
     * follow this order and not put id first.
     */
    private String appId;
    /**
     * The only field that is not a String; as a Long it can be null.
     */
    private Long id;
    private String appPackage;
    private String appIcon;
    private String appName;
    private String appFilePath;
    private String userCode;
    private String dId;
    /**
     * isAuthor, updType, verCode and verTypeCode are plain strings; this class converts none of
     * them.
     */
    private String isAuthor;
    private String updType;
    private String verCode;
    private String verTypeCode;
    private String appInstallMethod;
    private String appStartActivity;

    /**
     * Fourteen arguments in field order. All but id are strings, so swapped string arguments
     * compile without complaint.
     */
    public MarketDesktopInfo(String appId, Long id, String appPackage, String appIcon, String appName, String appFilePath, String userCode, String dId, String isAuthor, String updType, String verCode, String verTypeCode, String appInstallMethod, String appStartActivity) {
        this.appId = appId;
        this.id = id;
        this.appPackage = appPackage;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appFilePath = appFilePath;
        this.userCode = userCode;
        this.dId = dId;
        this.isAuthor = isAuthor;
        this.updType = updType;
        this.verCode = verCode;
        this.verTypeCode = verTypeCode;
        this.appInstallMethod = appInstallMethod;
        this.appStartActivity = appStartActivity;
    }

    /**
     * Leaves every field null.
     */
    public MarketDesktopInfo() {
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppPackage() {
        return this.appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppIcon() {
        return this.appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppFilePath() {
        return this.appFilePath;
    }

    public void setAppFilePath(String appFilePath) {
        this.appFilePath = appFilePath;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * The accessors for dId are named getDId and setDId, with a capital D after get and set.
     */
    public String getDId() {
        return this.dId;
    }

    public void setDId(String dId) {
        this.dId = dId;
    }

    /**
     * Returns the stored string as is; nothing here turns it into a boolean.
     */
    public String getIsAuthor() {
        return this.isAuthor;
    }

    public void setIsAuthor(String isAuthor) {
        this.isAuthor = isAuthor;
    }

    public String getUpdType() {
        return this.updType;
    }

    public void setUpdType(String updType) {
        this.updType = updType;
    }

    /**
     * A string, so if it is compared as text, "10" sorts before "9"; numeric order needs parsing
     * by the caller.
     */
    public String getVerCode() {
        return this.verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getVerTypeCode() {
        return this.verTypeCode;
    }

    public void setVerTypeCode(String verTypeCode) {
        this.verTypeCode = verTypeCode;
    }

    public String getAppInstallMethod() {
        return this.appInstallMethod;
    }

    public void setAppInstallMethod(String appInstallMethod) {
        this.appInstallMethod = appInstallMethod;
    }

    public String getAppStartActivity() {
        return this.appStartActivity;
    }

    public void setAppStartActivity(String appStartActivity) {
        this.appStartActivity = appStartActivity;
    }
}
