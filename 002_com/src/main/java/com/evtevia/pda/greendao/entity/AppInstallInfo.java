/*
 * Holds one record describing an installed application: its identity, package and launch target,
 * publishing details, version classification, local package file and install time. All 33 fields
 * are private and reachable only through matching getter and setter pairs, which store and return
 * values unchanged with no validation or conversion. A record is built either in one step through
 * the all-fields constructor, or empty through the no-argument constructor and then filled by
 * setters. No method reads one field to derive another, so fields that describe the same fact,
 * such as the two install time fields, stay consistent only if callers set both.
 */
package com.evtevia.pda.greendao.entity;

/**
 * @describe: "已安装应用"数据表
 */
public class AppInstallInfo {
    /***应用编号*/
    private String appId;
    /**应用名称*/
    private String appName;
    /**软件包名*/
    private String appPackage;
    /**启动包名*/
    private String appStartPackagename;
    /**启动Activity*/
    private String appStartActivity;
    /**软件大小*/
    private String apkFileSize;
    /**单位简称*/
    private String appUnitName;
    /**单位编号*/
    private String appUnitId;
    /**应用图标*/
    private String appIcon;
    /**应用状态*/
    private String appPubStatus;
    /**应用更新状态*/
    private String appUpdateState;
    /**版本类别编号*/
    private String verSortId;
    /**版本类别*/
    private String verSortName;
    /**类别图标*/
    private String verSortImg;
    /**版本类型名称*/
    private String verTypeName;
    /**版本类型编码*/
    private int verTypeCode;
    /**版本使用状态*/
    private String verUseState;
    /**硬件版本*/
    private String hardwareVer;
    /**创建人编号*/
    private String createUserId;
    /**创建人名称*/
    private String createUserName;
    /**发布编号*/
    private String appPubId;
    /**发布时间*/
    private String pubTime;
    /**发布类型*/
    private String pubType;
    /**发布备注*/
    private String pubRemark;
    /**是否必装*/
    private String isNeedInstall;
    /**应用备注*/
    private String appRemark;
    /**应用截图*/
    private String appScreenShot;
    /**本地安装包路径*/
    private String appFilePath;
    /**应用请求码*/
    private String appRequestCode;
    /**安装包文件状态*/
    private int apkFileState;
    /**安装应用时间*/
    private String installDataTime;
    /**安装应用时间(长整型)*/
    private long installDataTimeLong;
    /**安装方式*/
    private int installType;

    /**
     * Assigns every field from the parameter of the same name, each exactly once. The parameter
     * order follows no visible pattern and differs from the field declaration order, and 29 of the
     * 33 parameters are Strings, so a call that swaps two String arguments still compiles and
     * silently stores each value in the wrong field; match callers by parameter name when editing
     * this list.
     */
    public AppInstallInfo(String appId, String appPackage, String verSortId, String appUpdateState, String createUserId,
            String pubTime, String createUserName, String verTypeName, String appPubStatus, String verSortName,
            String appIcon, String isNeedInstall, String appRemark, String appScreenShot, String appPubId,
            String verUseState, String appName, int verTypeCode, String appUnitName, String pubRemark, String appUnitId,
            String hardwareVer, String appFilePath, String appRequestCode, String appStartActivity, String pubType,
            String appStartPackagename, String verSortImg, int apkFileState, String apkFileSize, String installDataTime,
            long installDataTimeLong, int installType) {
        this.appId = appId;
        this.appPackage = appPackage;
        this.verSortId = verSortId;
        this.appUpdateState = appUpdateState;
        this.createUserId = createUserId;
        this.pubTime = pubTime;
        this.createUserName = createUserName;
        this.verTypeName = verTypeName;
        this.appPubStatus = appPubStatus;
        this.verSortName = verSortName;
        this.appIcon = appIcon;
        this.isNeedInstall = isNeedInstall;
        this.appRemark = appRemark;
        this.appScreenShot = appScreenShot;
        this.appPubId = appPubId;
        this.verUseState = verUseState;
        this.appName = appName;
        this.verTypeCode = verTypeCode;
        this.appUnitName = appUnitName;
        this.pubRemark = pubRemark;
        this.appUnitId = appUnitId;
        this.hardwareVer = hardwareVer;
        this.appFilePath = appFilePath;
        this.appRequestCode = appRequestCode;
        this.appStartActivity = appStartActivity;
        this.pubType = pubType;
        this.appStartPackagename = appStartPackagename;
        this.verSortImg = verSortImg;
        this.apkFileState = apkFileState;
        this.apkFileSize = apkFileSize;
        this.installDataTime = installDataTime;
        // The long install time is copied independently of installDataTime on the line above;
        // nothing here checks that the two describe the same moment.
        this.installDataTimeLong = installDataTimeLong;
        this.installType = installType;
    }

    /**
     * Leaves every String field null, the three int fields 0 and installDataTimeLong 0, so a
     * record built this way holds only these defaults until setters fill it, and code reading its
     * getters must handle null and zero.
     */
    public AppInstallInfo() {
    }

    public String getAppId() {
        // Getters return the stored reference directly; since String is immutable, a caller cannot
        // alter this record through a returned value, only through a setter.
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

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

    public String getAppUnitName() {
        return appUnitName;
    }

    public void setAppUnitName(String appUnitName) {
        this.appUnitName = appUnitName;
    }

    public String getAppUnitId() {
        return appUnitId;
    }

    public void setAppUnitId(String appUnitId) {
        this.appUnitId = appUnitId;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppRemark() {
        return appRemark;
    }

    public void setAppRemark(String appRemark) {
        this.appRemark = appRemark;
    }

    public String getAppScreenShot() {
        return appScreenShot;
    }

    public void setAppScreenShot(String appScreenShot) {
        this.appScreenShot = appScreenShot;
    }

    /**
     * The size is kept as text, so any comparison or sum needs parsing by the caller, and a null
     * or non-numeric value passes through untouched.
     */
    public String getApkFileSize() {
        return apkFileSize;
    }

    public void setApkFileSize(String apkFileSize) {
        this.apkFileSize = apkFileSize;
    }

    public String getAppPubStatus() {
        return appPubStatus;
    }

    public void setAppPubStatus(String appPubStatus) {
        this.appPubStatus = appPubStatus;
    }

    public String getAppUpdateState() {
        return appUpdateState;
    }

    public void setAppUpdateState(String appUpdateState) {
        this.appUpdateState = appUpdateState;
    }

    public String getVerSortId() {
        return verSortId;
    }

    public void setVerSortId(String verSortId) {
        this.verSortId = verSortId;
    }

    public String getVerSortName() {
        return verSortName;
    }

    public void setVerSortName(String verSortName) {
        this.verSortName = verSortName;
    }

    public String getVerSortImg() {
        return verSortImg;
    }

    public void setVerSortImg(String verSortImg) {
        this.verSortImg = verSortImg;
    }

    public String getVerTypeName() {
        return verTypeName;
    }

    public void setVerTypeName(String verTypeName) {
        this.verTypeName = verTypeName;
    }

    /**
     * Returns 0 when never set, because int fields default to 0, so an unset code cannot be told
     * apart from an explicit zero.
     */
    public int getVerTypeCode() {
        return verTypeCode;
    }

    public void setVerTypeCode(int verTypeCode) {
        this.verTypeCode = verTypeCode;
    }

    public String getVerUseState() {
        return verUseState;
    }

    public void setVerUseState(String verUseState) {
        this.verUseState = verUseState;
    }

    public String getHardwareVer() {
        return hardwareVer;
    }

    public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getAppPubId() {
        return appPubId;
    }

    public void setAppPubId(String appPubId) {
        this.appPubId = appPubId;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getPubType() {
        return pubType;
    }

    public void setPubType(String pubType) {
        this.pubType = pubType;
    }

    public String getPubRemark() {
        return pubRemark;
    }

    public void setPubRemark(String pubRemark) {
        this.pubRemark = pubRemark;
    }

    /**
     * The install requirement is held as a String rather than a boolean; no accepted values are
     * defined or checked here, so readers and writers must agree on the text.
     */
    public String getIsNeedInstall() {
        return isNeedInstall;
    }

    public void setIsNeedInstall(String isNeedInstall) {
        this.isNeedInstall = isNeedInstall;
    }

    public String getAppRequestCode() {
        return appRequestCode;
    }

    public void setAppRequestCode(String appRequestCode) {
        this.appRequestCode = appRequestCode;
    }

    public int getApkFileState() {
        return apkFileState;
    }

    /**
     * Accepts any int; the class defines no allowed file states, and a record from the no-argument
     * constructor reports 0 until this is called.
     */
    public void setApkFileState(int apkFileState) {
        this.apkFileState = apkFileState;
    }

    public String getInstallDataTime() {
        return installDataTime;
    }

    /**
     * Updating the text install time does not touch installDataTimeLong; set both, through
     * setInstallDataTimeLong as well, whenever the install time changes, or the two fields drift
     * apart.
     */
    public void setInstallDataTime(String installDataTime) {
        this.installDataTime = installDataTime;
    }

    public String getAppFilePath() {
        return appFilePath;
    }

    public void setAppFilePath(String appFilePath) {
        this.appFilePath = appFilePath;
    }

    public String getAppStartPackagename() {
        // Together with getAppStartActivity, this returns a launch target stored separately from
        // appPackage; the class neither copies one into the other nor checks that they match.
        return appStartPackagename;
    }

    public void setAppStartPackagename(String appStartPackagename) {
        this.appStartPackagename = appStartPackagename;
    }

    public String getAppStartActivity() {
        return appStartActivity;
    }

    public void setAppStartActivity(String appStartActivity) {
        this.appStartActivity = appStartActivity;
    }

    public long getInstallDataTimeLong() {
        return installDataTimeLong;
    }

    /**
     * Takes any long, including negative values; no conversion from or to installDataTime happens
     * here.
     */
    public void setInstallDataTimeLong(long installDataTimeLong) {
        this.installDataTimeLong = installDataTimeLong;
    }

    public int getInstallType() {
        return installType;
    }

    public void setInstallType(int installType) {
        // The install type is stored as a raw int with no range check, so any value a caller
        // passes is kept as given.
        this.installType = installType;
    }
}
