/*
 * Holds one desktop entry for an app: the desktop it belongs to (a name and an int id), an
 * entrance intent string, a package name, a label, an icon reference and two int flags. It is a
 * plain bean with a full constructor, a no-arg constructor and one setter per field, and nothing
 * here validates or converts values.
 */
package com.evtevia.pda.greendao.entity;

public class AppDesktopInfo {
    /**
     * The id is a boxed Long, so unlike the int fields it can be null, which is how a no-arg
     * instance starts until setId.
     */
    private Long id;
    private String appDesktopName;
    private int appDesktopId;
    private String appEntranceIntent;
    private String appName;
    private String appIcon;
    private String packageName;
    //app 的创建方式 1:从自然桌面创建   2：从应用超市导出
    private int appShowNum;
    /**
     * isShow is a plain int; nothing limits it to 0 or 1, and a no-arg instance starts at 0.
     */
    private int isShow;

    /**
     * Arguments are taken by position in field order. Four Strings sit side by side from
     * appEntranceIntent to packageName, so swapping two of them compiles unnoticed.
     */
    public AppDesktopInfo(Long id, String appDesktopName, int appDesktopId, String appEntranceIntent, String appName, String appIcon, String packageName,
            int appShowNum, int isShow) {
        this.id = id;
        this.appDesktopName = appDesktopName;
        this.appDesktopId = appDesktopId;
        this.appEntranceIntent = appEntranceIntent;
        this.appName = appName;
        this.appIcon = appIcon;
        this.packageName = packageName;
        this.appShowNum = appShowNum;
        this.isShow = isShow;
    }

    public AppDesktopInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppDesktopName() {
        return appDesktopName;
    }

    public void setAppDesktopName(String appDesktopName) {
        this.appDesktopName = appDesktopName;
    }

    public int getAppDesktopId() {
        return appDesktopId;
    }

    public void setAppDesktopId(int appDesktopId) {
        this.appDesktopId = appDesktopId;
    }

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
