/*
 * A plain bean holding one app's entry on a desktop: which desktop, how to launch the app, its
 * name, icon and package, its position, and whether it is shown. ContentProviderDaoImpl turns its
 * properties into ContentValues through DataConversionUtil for the APP_DESKTOP_INFO table.
 */
package com.evtevia.pda.hw.entity;

/**
 * @description: ContentProvider数据实体类
 */
public class AppDesktopInfo {

    /**
     * APP_DESKTOP_INFO
     */
    private int appDesktopId;
    private String appDesktopName;  //桌面名称
    private String appEntranceIntent;    //应用入口意图
    private String appName; //应用名称
    private String appIcon; //应用图标
    private String packageName; //包名
    /**
     * An int field that stays 0 until it is set. Nothing here checks it against other apps on the
     * same desktop, so duplicate positions are accepted.
     */
    private int appShowNum;//应用在此桌面的显示位置
    /**
     * Kept as an int rather than a boolean, and this class defines no meaning for particular
     * values.
     */
    private int isShow; //是否在该桌面显示

    public String getAppDesktopName() {
        return appDesktopName;
    }

    public void setAppDesktopName(String appDesktopName) {
        this.appDesktopName = appDesktopName;
    }

    /**
     * An int property that reads as 0 until it is set, and the class gives no other rule for ids.
     */
    public int getAppDesktopId() {
        return appDesktopId;
    }

    public void setAppDesktopId(int appDesktopId) {
        this.appDesktopId = appDesktopId;
    }

    /**
     * The intent is held as a plain string, and no parsing or validation happens here.
     */
    public String getAppEntranceIntent() {
        return appEntranceIntent;
    }

    public void setAppEntranceIntent(String appEntranceIntent) {
        this.appEntranceIntent = appEntranceIntent;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getAppShowNum() {
        return appShowNum;
    }

    public void setAppShowNum(int appShowNum) {
        this.appShowNum = appShowNum;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
