/*
 * Records one app's name, update flag, version code, package name, download state and progress. It
 * is Serializable, so instances can pass through Java serialization. The three public static
 * strings equal the names of the appName, addUpdate and appPackage fields.
 */
package com.evtevia.pda.sdk.entity.table;

import java.io.Serializable;

/**
 * <p>Description: app的详情表</p>
 */

public class AppApkInfo implements Serializable{
    public static String APP_NAME = "appName";

    public static String ADD_UPDATE = "addUpdate";

    public static String APP_PACKAGE = "appPackage";

    /**
     * Keep this value fixed, because changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7732821606932358659L;

    private String appName;//应用名称

    private String addUpdate;//更新是否

    /**
     * Held as text, so comparing two codes as strings ranks "10" below "9"; parse them to int
     * before comparing.
     */
    private String verCode;//versionCode

    private String appPackage;//packageName

    /**
     * Being an int, a new instance reads 0, the not-finished state, until it is set to 1.
     */
    private int apkFileState; // 0 为未下载完成 1 为已下载完成

    private String appDownloadProgress; // 更新进度

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAddUpdate() {
        return addUpdate;
    }

    public void setAddUpdate(String addUpdate) {
        this.addUpdate = addUpdate;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public int getApkFileState() {
        return apkFileState;
    }

    public void setApkFileState(int apkFileState) {
        this.apkFileState = apkFileState;
    }

    public String getAppDownloadProgress() {
        return appDownloadProgress;
    }

    public void setAppDownloadProgress(String appDownloadProgress) {
        this.appDownloadProgress = appDownloadProgress;
    }
}
