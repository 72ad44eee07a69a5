/*
 * Plain data holder for one shipped app, with a full constructor in field order, a no-argument
 * constructor, and a getter and setter for each field.
 */
package com.evtevia.pda.greendao.entity;

/**
 * 需要安装的应用: an app shipped in assets that must be installed; rows of APP_INFO.
 */
public class AppInfo {
    /**
     * id is a Long, so it can be null, unlike appShowNum, which is an int and defaults to 0.
     */
    private Long id;
    private String appIcon;
    private byte[] appIconLoc;
    private String appName;
    private int appShowNum;
    private String assetsPath;
    private String filePath;
    private String packageName;

    /**
     * Arguments follow field order, with appIconLoc third. Several String parameters sit next to
     * each other, such as assetsPath and filePath, so a swap compiles unnoticed.
     */
    public AppInfo(Long id, String appIcon, byte[] appIconLoc, String appName, int appShowNum, String assetsPath, String filePath, String packageName) {
        this.id = id;
        this.appIcon = appIcon;
        this.appIconLoc = appIconLoc;
        this.appName = appName;
        this.appShowNum = appShowNum;
        this.assetsPath = assetsPath;
        this.filePath = filePath;
        this.packageName = packageName;
    }

    /**
     * AppInfoUtil uses this constructor and sets only appName and assetsPath, so the other fields
     * stay null or 0.
     */
    public AppInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppIcon() {
        return this.appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show in this object;
     * setAppIconLoc likewise keeps the array passed in.
     */
    public byte[] getAppIconLoc() {
        return this.appIconLoc;
    }

    public void setAppIconLoc(byte[] appIconLoc) {
        this.appIconLoc = appIconLoc;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getAppShowNum() {
        return this.appShowNum;
    }

    public void setAppShowNum(int appShowNum) {
        this.appShowNum = appShowNum;
    }

    public String getAssetsPath() {
        return this.assetsPath;
    }

    public void setAssetsPath(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
