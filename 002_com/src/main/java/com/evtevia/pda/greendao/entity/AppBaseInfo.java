/*
 * Describes one published app, with its version, download and local install state, as a flat bean
 * that can be written to and rebuilt from an Android Parcel and printed as JSON. Values come in
 * three ways: the 43-argument constructor, setters on a no-arg instance, or reading a Parcel. The
 * install-related fields from appAlias on, and verName, are reachable only through setters and the
 * Parcel. writeToParcel and the Parcel constructor share one fixed field order, and that order is
 * the parcel's format. The static string constants spell the field names, which are also the keys
 * Gson emits in toString.
 */
package com.evtevia.pda.greendao.entity;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

/**
 * Almost every value, including sizes, version codes and yes/no flags such as isNeedInstall, is
 * held as a String. Only verTypeCode, apkFileState, appShowNum, installType, isInstalled,
 * systemInstallState and installDataTimeLong are numeric, so callers must parse or compare the
 * strings themselves.
 */
public class AppBaseInfo implements Parcelable {
    // 应用标识(后台
    private String appId;
    // App包名
    private String appPackage;
    // 地市类型
    private String verSortId;
    // 更新状态
    private String appUpdateState;
    // 创建人
    private String createUserId;
    // 发布时间
    private String pubTime;
    // 创建人名称
    private String createUserName;
    // 版本类型名称
    private String verTypeName;
    // 发布状态
    private String appPubStatus;
    // 地市
    private String verSortName;
    // 应用Icon
    private String appIcon;
    // 是否需要安装新版本
    private String isNeedInstall;
    // App简介
    private String appRemark;
    // App截屏
    private String appScreenShot;
    // 应用发布标识
    private String appPubId;
    // 版本使用状态
    private String verUseState;
    // 应用名称
    private String appName;
    // 版本类型标识
    private int verTypeCode;
    // 发布单位
    private String appUnitName;
    // 发布备注
    private String pubRemark;
    // 发布单位标识
    private String appUnitId;
    // 终端操作系统
    private String hardwareVer;
    // 文件路径
    private String appFilePath;
    // 操作类型
    private String appRequestCode;
    // 启动页名
    private String appStartActivity;
    // 发布范围
    private String pubType;
    // ★版本名(string)
    private String verName;
    // 是否是唯一入口
    private String isAuthor;
    // ★应用安装路径
    private String appInstallMethod;
    // ★应用启动包名
    private String appStartPackagename;
    // 地市图标
    private String verSortImg;
    // ★软件包状态（0--没有新版本，1---有新版本，2---已下载，3---校验完整，
    // 4--校验失败，5--已读取，6---等待读取，7--------删除？）
    private int apkFileState;
    // ★文件大小
    private String apkFileSize;

    // 桌面名称，标识用户应用属于哪个桌面(后台)
    private String deskName;
    // 应用包路径
    private String relPageName;
    // 应用展现名称
    private String relName;

    /**
     * addUpdate has no note of its own. It passes through the full constructor, the Parcel and the
     * JSON form like the other strings, and nothing in this class reads or checks its content.
     */
    private String addUpdate;
    // 版本编号
    private String verCode;
    // 更新类型，1强制更新，0更新
    private String updType;

    // 客户设备号
    private String dId;
    // 补丁文件路径
    private String appBugFilePath;
    // 补丁文件大小
    private String apkBugFileSize;
    // 应用文件MD5指纹码
    private String appFileMD5;
    // 补丁文件MD5指纹码
    private String appBugFileMD5;

    /**
     * appAlias opens the group of fields the full constructor does not set. They stay null or 0
     * until a setter or the Parcel constructor fills them.
     */
    private String appAlias;
    //app快捷方式id
    private int appShowNum;
    //app 资源地址
    private String assetsPath;
    //app 的安装时间
    private String installDataTime;
    //app 安装的时间毫秒数
    private long installDataTimeLong;
    //app 的安装类型 1： 右上角小图标，   代表使用系统安装方法   0： 左上角小图标， 代表不使用系统安装方法
    private int installType;
    //是否已经安装
    private int isInstalled;
    //app 的安装类型  3：系统app   2：系统软件   1： 系统软件包   2:未安装
    private int systemInstallState;

    /**
     * transient keeps Gson from writing this Drawable in toString, and writeToParcel skips it too.
     * A copy rebuilt from a Parcel therefore always has it null, and the icon must be loaded
     * again.
     */
    private transient Drawable appIconLocDrawable;

    /**
     * Sets 43 fields by position, in an order that is not the field declaration order: isAuthor
     * and appInstallMethod come after appBugFileMD5. Because most parameters are Strings, swapping
     * two of them still compiles. appAlias, appShowNum, assetsPath, installDataTime,
     * installDataTimeLong, installType, isInstalled, systemInstallState, verName and the icon
     * Drawable are left at null or 0.
     */
    public AppBaseInfo(String appId, String appPackage, String verSortId, String appUpdateState, String createUserId, String pubTime, String createUserName, String verTypeName, String appPubStatus, String verSortName, String appIcon, String isNeedInstall, String appRemark, String appScreenShot, String appPubId, String verUseState, String appName, int verTypeCode, String appUnitName, String pubRemark, String appUnitId, String hardwareVer, String appFilePath, String appRequestCode, String appStartActivity, String pubType, String appStartPackagename, String verSortImg, int apkFileState, String apkFileSize, String addUpdate, String verCode, String updType, String dId, String appBugFilePath, String apkBugFileSize, String appFileMD5, String appBugFileMD5, String isAuthor, String appInstallMethod, String deskName, String relPageName, String relName) {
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
        // verTypeCode and apkFileState are the only int arguments; every other parameter is a
        // String.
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
        // apkFileState keeps the raw state code, and nothing here checks it against the listed 0
        // to 7 values.
        this.apkFileState = apkFileState;
        this.apkFileSize = apkFileSize;
        this.addUpdate = addUpdate;
        this.verCode = verCode;
        this.updType = updType;
        this.dId = dId;
        this.appBugFilePath = appBugFilePath;
        this.apkBugFileSize = apkBugFileSize;
        this.appFileMD5 = appFileMD5;
        this.appBugFileMD5 = appBugFileMD5;
        this.isAuthor = isAuthor;
        this.appInstallMethod = appInstallMethod;
        this.deskName = deskName;
        this.relPageName = relPageName;
        this.relName = relName;
    }
    public String getAppId() {
        return this.appId;
    }
    public void setAppId(String appId) {
        this.appId = appId;
    }



    public String getAppPackage() {
        return this.appPackage;
    }
    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }



    public String getVerSortId() {
        return this.verSortId;
    }
    public void setVerSortId(String verSortId) {
        this.verSortId = verSortId;
    }



    public String getAppUpdateState() {
        return this.appUpdateState;
    }
    public void setAppUpdateState(String appUpdateState) {
        this.appUpdateState = appUpdateState;
    }



    public String getCreateUserId() {
        return this.createUserId;
    }
    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }



    public String getPubTime() {
        return this.pubTime;
    }
    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }



    public String getCreateUserName() {
        return this.createUserName;
    }
    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }



    public String getVerTypeName() {
        return this.verTypeName;
    }
    public void setVerTypeName(String verTypeName) {
        this.verTypeName = verTypeName;
    }



    public String getAppPubStatus() {
        return this.appPubStatus;
    }
    public void setAppPubStatus(String appPubStatus) {
        this.appPubStatus = appPubStatus;
    }



    public String getVerSortName() {
        return this.verSortName;
    }
    public void setVerSortName(String verSortName) {
        this.verSortName = verSortName;
    }



    public String getAppIcon() {
        return this.appIcon;
    }
    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }



    /**
     * Returns the flag as the raw String; it is never turned into a boolean here.
     */
    public String getIsNeedInstall() {
        return this.isNeedInstall;
    }
    public void setIsNeedInstall(String isNeedInstall) {
        this.isNeedInstall = isNeedInstall;
    }



    public String getAppRemark() {
        return this.appRemark;
    }
    public void setAppRemark(String appRemark) {
        this.appRemark = appRemark;
    }



    public String getAppScreenShot() {
        return this.appScreenShot;
    }
    public void setAppScreenShot(String appScreenShot) {
        this.appScreenShot = appScreenShot;
    }



    public String getAppPubId() {
        return this.appPubId;
    }
    public void setAppPubId(String appPubId) {
        this.appPubId = appPubId;
    }



    public String getVerUseState() {
        return this.verUseState;
    }
    public void setVerUseState(String verUseState) {
        this.verUseState = verUseState;
    }



    public String getAppName() {
        return this.appName;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }



    public int getVerTypeCode() {
        return this.verTypeCode;
    }
    public void setVerTypeCode(int verTypeCode) {
        this.verTypeCode = verTypeCode;
    }



    public String getAppUnitName() {
        return this.appUnitName;
    }
    public void setAppUnitName(String appUnitName) {
        this.appUnitName = appUnitName;
    }



    public String getPubRemark() {
        return this.pubRemark;
    }
    public void setPubRemark(String pubRemark) {
        this.pubRemark = pubRemark;
    }



    public String getAppUnitId() {
        return this.appUnitId;
    }
    public void setAppUnitId(String appUnitId) {
        this.appUnitId = appUnitId;
    }



    public String getHardwareVer() {
        return this.hardwareVer;
    }
    public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
    }



    public String getAppFilePath() {
        return this.appFilePath;
    }
    public void setAppFilePath(String appFilePath) {
        this.appFilePath = appFilePath;
    }



    public String getAppRequestCode() {
        return this.appRequestCode;
    }
    public void setAppRequestCode(String appRequestCode) {
        this.appRequestCode = appRequestCode;
    }



    public String getAppStartActivity() {
        return this.appStartActivity;
    }
    public void setAppStartActivity(String appStartActivity) {
        this.appStartActivity = appStartActivity;
    }



    public String getPubType() {
        return this.pubType;
    }
    public void setPubType(String pubType) {
        this.pubType = pubType;
    }



    public String getAppStartPackagename() {
        return this.appStartPackagename;
    }
    public void setAppStartPackagename(String appStartPackagename) {
        this.appStartPackagename = appStartPackagename;
    }



    public String getVerSortImg() {
        return this.verSortImg;
    }
    public void setVerSortImg(String verSortImg) {
        this.verSortImg = verSortImg;
    }



    /**
     * Returns the stored code unchanged, so an instance built with the no-arg constructor reports
     * 0 here.
     */
    public int getApkFileState() {
        return this.apkFileState;
    }
    public void setApkFileState(int apkFileState) {
        this.apkFileState = apkFileState;
    }



    public String getApkFileSize() {
        return this.apkFileSize;
    }
    public void setApkFileSize(String apkFileSize) {
        this.apkFileSize = apkFileSize;
    }


    /**
     * Leaves every String null and every number 0, so fill it through the setters before relying
     * on any field.
     */
    public AppBaseInfo() {

    }
    public String getAddUpdate() {
        return this.addUpdate;
    }
    public void setAddUpdate(String addUpdate) {
        this.addUpdate = addUpdate;
    }



    public String getVerCode() {
        return this.verCode;
    }
    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }



    /**
     * Returns the raw String. The field note gives 1 and 0, but any comparison is left to the
     * caller.
     */
    public String getUpdType() {
        return this.updType;
    }
    public void setUpdType(String updType) {
        this.updType = updType;
    }



    /**
     * The accessors for dId use the capitalised form getDId and setDId.
     */
    public String getDId() {
        return this.dId;
    }
    public void setDId(String dId) {
        this.dId = dId;
    }



    public String getAppBugFilePath() {
        return this.appBugFilePath;
    }
    public void setAppBugFilePath(String appBugFilePath) {
        this.appBugFilePath = appBugFilePath;
    }



    public String getApkBugFileSize() {
        return this.apkBugFileSize;
    }
    public void setApkBugFileSize(String apkBugFileSize) {
        this.apkBugFileSize = apkBugFileSize;
    }



    public String getAppFileMD5() {
        return this.appFileMD5;
    }
    public void setAppFileMD5(String appFileMD5) {
        this.appFileMD5 = appFileMD5;
    }



    public String getAppBugFileMD5() {
        return this.appBugFileMD5;
    }
    public void setAppBugFileMD5(String appBugFileMD5) {
        this.appBugFileMD5 = appBugFileMD5;
    }



    public String getIsAuthor() {
        return this.isAuthor;
    }
    public void setIsAuthor(String isAuthor) {
        this.isAuthor = isAuthor;
    }

    public String getAppInstallMethod() {
        return this.appInstallMethod;
    }
    public void setAppInstallMethod(String appInstallMethod) {
        this.appInstallMethod = appInstallMethod;
    }

    public String getDeskName() {
        return this.deskName;
    }
    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }
    public String getRelPageName() {
        return this.relPageName;
    }
    public void setRelPageName(String relPageName) {
        this.relPageName = relPageName;
    }
    public String getRelName() {
        return this.relName;
    }
    public void setRelName(String relName) {
        this.relName = relName;
    }

    public String getAppAlias() {
        return appAlias;
    }
    public void setAppAlias(String appAlias) {
        this.appAlias = appAlias;
    }
    /**
     * Returns null on any instance rebuilt from a Parcel, or on one never given an icon through
     * the setter.
     */
    public Drawable getAppIconLocDrawable() {
        return appIconLocDrawable;
    }
    public void setAppIconLocDrawable(Drawable appIconLocDrawable) {
        this.appIconLocDrawable = appIconLocDrawable;
    }

    public int getAppShowNum() {
        return appShowNum;
    }

    public void setAppShowNum(int appShowNum) {
        this.appShowNum = appShowNum;
    }

    public String getAssetsPath() {
        return assetsPath;
    }

    public void setAssetsPath(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public String getInstallDataTime() {
        return installDataTime;
    }

    public void setInstallDataTime(String installDataTime) {
        this.installDataTime = installDataTime;
    }

    /**
     * installDataTime and installDataTimeLong are separate fields, and setting one does not update
     * the other. Callers that need both in step must set both.
     */
    public long getInstallDataTimeLong() {
        return installDataTimeLong;
    }

    public void setInstallDataTimeLong(long installDataTimeLong) {
        this.installDataTimeLong = installDataTimeLong;
    }

    /**
     * installType is stored as given. The meaning of 1 and 0 lives only in the field note, and no
     * other value is rejected.
     */
    public int getInstallType() {
        return installType;
    }

    public void setInstallType(int installType) {
        this.installType = installType;
    }

    public int getIsInstalled() {
        return isInstalled;
    }

    public void setIsInstalled(int isInstalled) {
        this.isInstalled = isInstalled;
    }

    public int getSystemInstallState() {
        return systemInstallState;
    }

    public void setSystemInstallState(int systemInstallState) {
        this.systemInstallState = systemInstallState;
    }

    /**
     * verName is set only through setVerName or the Parcel constructor, never by the full
     * constructor, so it is null there until set.
     */
    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    @NonNull
    @Override
    public String toString() {
        // A new Gson with default settings is built on each call. It writes the non-static,
        // non-transient fields under their own names and omits fields that are null. It therefore
        // skips both the Drawable and the static key constants.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
    /**
     * Each constant's value equals the name of a field, which is also the key Gson uses in
     * toString, so a key taken from here matches that JSON. Not every field has a constant;
     * createUserId and dId, for example, have none.
     */
    public static String APP_FILE_PATH = "appFilePath";
    public static String APPFILEMD5 ="appFileMD5";
    public static String APPBUGFILEPATH ="appBugFilePath";
    public static String APPBUGFILEMD5 ="appBugFileMD5";
    public static String RELPAGENAME = "relPageName";
    public static String APP_PACKAGE ="appPackage";
    public static String APP_START_ACTIVITY ="appStartActivity";
    public static String APP_NAME ="appName";
    public static String APP_ICON ="appIcon";
    public static String DESK_NAME = "deskName";
    public static String APP_UPDATE_STATE = "appUpdateState";
    public static String PUB_TIME = "pubTime";
    public static String VER_TYPE_NAME = "verTypeName";
    public static String APP_PUB_STATUS = "appPubStatus";
    public static String VER_SORT_NAME = "verSortName";
    public static String VER_SORT_IMG = "verSortImg";
    public static String APK_FILE_SIZE = "apkFileSize";
    public static String PUB_TYPE = "pubType";
    public static String IS_AUTHOR = "isAuthor";
    public static String APP_INSTALL_METHOD = "appInstallMethod";
    public static String ADD_UPDATE = "addUpdate";
    public static String HARDWARE_VER = "hardwareVer";
    public static String VER_SORT_ID = "verSortId";
    /**
     * verTypeCode is an int field, so under this key Gson writes a JSON number rather than a
     * string.
     */
    public static String VER_TYPE_CODE = "verTypeCode";
    public static String VER_CODE = "verCode";
    public static String APP_UNIT_ID = "appUnitId";
    public static String APP_UNIT_NAME = "appUnitName";
    public static String UPD_TYPE = "updType";
    public static String APP_ID = "appId";
    /**
     * Same value as APPBUGFILEPATH above, so either name yields the key appBugFilePath.
     */
    public static String APP_BUG_FILE_PATH ="appBugFilePath";
    public static String APK_BUG_FILE_SIZE = "apkBugFileSize";
    public static String PUB_REMARK = "pubRemark";



    /**
     * Returning 0 says the flattened form holds no file descriptors, which is true because only
     * strings and primitives are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed sequence that is the whole format. The Parcel constructor must read
     * the same fields, with the same types, in exactly this order, or every later value lands in
     * the wrong field. A new field has to be added at the same position in both. writeString
     * accepts null, so unset strings come back as null. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.appPackage);
        dest.writeString(this.verSortId);
        dest.writeString(this.appUpdateState);
        dest.writeString(this.createUserId);
        dest.writeString(this.pubTime);
        dest.writeString(this.createUserName);
        dest.writeString(this.verTypeName);
        dest.writeString(this.appPubStatus);
        dest.writeString(this.verSortName);
        dest.writeString(this.appIcon);
        dest.writeString(this.isNeedInstall);
        dest.writeString(this.appRemark);
        dest.writeString(this.appScreenShot);
        dest.writeString(this.appPubId);
        dest.writeString(this.verUseState);
        dest.writeString(this.appName);
        // writeInt here pairs with readInt for verTypeCode, so changing a field's type means
        // changing both calls.
        dest.writeInt(this.verTypeCode);
        dest.writeString(this.appUnitName);
        dest.writeString(this.pubRemark);
        dest.writeString(this.appUnitId);
        dest.writeString(this.hardwareVer);
        dest.writeString(this.appFilePath);
        dest.writeString(this.appRequestCode);
        dest.writeString(this.appStartActivity);
        dest.writeString(this.pubType);
        dest.writeString(this.appStartPackagename);
        dest.writeString(this.verSortImg);
        dest.writeInt(this.apkFileState);
        dest.writeString(this.apkFileSize);
        dest.writeString(this.addUpdate);
        dest.writeString(this.verCode);
        dest.writeString(this.updType);
        dest.writeString(this.dId);
        dest.writeString(this.appBugFilePath);
        dest.writeString(this.apkBugFileSize);
        dest.writeString(this.appFileMD5);
        dest.writeString(this.appBugFileMD5);
        dest.writeString(this.isAuthor);
        dest.writeString(this.appInstallMethod);
        dest.writeString(this.deskName);
        dest.writeString(this.relPageName);
        dest.writeString(this.relName);
        // The fields from appAlias on follow relName, which is the order the reader expects.
        dest.writeString(this.appAlias);
        dest.writeInt(this.appShowNum);
        dest.writeString(this.assetsPath);
        dest.writeString(this.installDataTime);
        // The only long in the stream, matched by readLong in the constructor.
        dest.writeLong(this.installDataTimeLong);
        dest.writeInt(this.installType);
        dest.writeInt(this.isInstalled);
        dest.writeInt(this.systemInstallState);
        // verName is written last rather than where it is declared, and it is read last as well.
        dest.writeString(this.verName);
    }

    /**
     * Rebuilds an instance by reading back what writeToParcel wrote, in the same order and with
     * matching read calls. Because it is protected, code outside the package and subclasses
     * reaches it through CREATOR. The Drawable is not read and stays null.
     */
    protected AppBaseInfo(Parcel in) {
        this.appId = in.readString();
        this.appPackage = in.readString();
        this.verSortId = in.readString();
        this.appUpdateState = in.readString();
        this.createUserId = in.readString();
        this.pubTime = in.readString();
        this.createUserName = in.readString();
        this.verTypeName = in.readString();
        this.appPubStatus = in.readString();
        this.verSortName = in.readString();
        this.appIcon = in.readString();
        this.isNeedInstall = in.readString();
        this.appRemark = in.readString();
        this.appScreenShot = in.readString();
        this.appPubId = in.readString();
        this.verUseState = in.readString();
        this.appName = in.readString();
        this.verTypeCode = in.readInt();
        this.appUnitName = in.readString();
        this.pubRemark = in.readString();
        this.appUnitId = in.readString();
        this.hardwareVer = in.readString();
        this.appFilePath = in.readString();
        this.appRequestCode = in.readString();
        this.appStartActivity = in.readString();
        this.pubType = in.readString();
        this.appStartPackagename = in.readString();
        this.verSortImg = in.readString();
        this.apkFileState = in.readInt();
        this.apkFileSize = in.readString();
        this.addUpdate = in.readString();
        this.verCode = in.readString();
        this.updType = in.readString();
        this.dId = in.readString();
        this.appBugFilePath = in.readString();
        this.apkBugFileSize = in.readString();
        this.appFileMD5 = in.readString();
        this.appBugFileMD5 = in.readString();
        this.isAuthor = in.readString();
        this.appInstallMethod = in.readString();
        this.deskName = in.readString();
        this.relPageName = in.readString();
        this.relName = in.readString();
        this.appAlias = in.readString();
        this.appShowNum = in.readInt();
        this.assetsPath = in.readString();
        this.installDataTime = in.readString();
        this.installDataTimeLong = in.readLong();
        this.installType = in.readInt();
        this.isInstalled = in.readInt();
        this.systemInstallState = in.readInt();
        this.verName = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR on Parcelable classes to unparcel them,
     * so the name must stay exactly as it is.
     */
    public static final Parcelable.Creator<AppBaseInfo> CREATOR = new Parcelable.Creator<AppBaseInfo>() {
        @Override
        public AppBaseInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the values this class
            // wrote.
            return new AppBaseInfo(source);
        }

        @Override
        public AppBaseInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the caller to fill.
            return new AppBaseInfo[size];
        }
    };
}
