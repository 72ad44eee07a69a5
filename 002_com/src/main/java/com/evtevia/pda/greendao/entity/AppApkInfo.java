/*
 * Holds one row of greenDAO-managed data for an application package, keyed by the package name.
 * Besides the name, it records a file-state flag, a download progress string and an add-or-update
 * marker. The generated AppApkInfoDao reads and writes these fields through the full constructor
 * and the setters.
 */
package com.evtevia.pda.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO generates the APP_APK_INFO table and the AppApkInfoDao class from this annotation.
 */
@Entity
public class AppApkInfo {
    @Id
    private String appPackage;
    //是否刷新apk文件信息
    private int apkFileState;
    //下载进度
    private String appDownloadProgress;
    //新增或更新
    private String addUpdate;
    private String appName;
    /**
     * The parameter order matches column positions 0 to 4, which AppApkInfoDao.readEntity relies
     * on.
     */
    public AppApkInfo(String appPackage, int apkFileState, String appDownloadProgress, String addUpdate, String appName) {
        this.appPackage = appPackage;
        this.apkFileState = apkFileState;
        this.appDownloadProgress = appDownloadProgress;
        this.addUpdate = addUpdate;
        this.appName=appName;
    }

    /**
     * No-argument constructor, leaving every field at its default (null, or 0 for apkFileState).
     */
    public AppApkInfo() {
    }

    public String getAppPackage() {
        return this.appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public int getApkFileState() {
        return this.apkFileState;
    }

    public void setApkFileState(int apkFileState) {
        this.apkFileState = apkFileState;
    }

    public String getAppDownloadProgress() {
        return this.appDownloadProgress;
    }

    public void setAppDownloadProgress(String appDownloadProgress) {
        this.appDownloadProgress = appDownloadProgress;
    }

    public String getAddUpdate() {
        return this.addUpdate;
    }

    public void setAddUpdate(String addUpdate) {
        this.addUpdate = addUpdate;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
