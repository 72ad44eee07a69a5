/*
 * Keeps the plugin's service URL, user code and calling package name in static fields shared by
 * the whole process. Each stays null until its setter runs, and a later set replaces the value for
 * every reader.
 */
package com.evtevia.pda.business.securityPlugin.app.util;

/**
 * 插件运行参数: 服务地址, 用户编号, 调用方包名
 */
public class DataConfig {
    private static String URL;
    private static String userCode;
    private static String appPageName;

    public static String getURL() {
        return URL;
    }

    public static void setURL(String url) {
        URL = url;
    }

    public static String getUserCode() {
        return userCode;
    }

    public static void setUserCode(String code) {
        userCode = code;
    }

    public static String getAppPageName() {
        return appPageName;
    }

    public static void setAppPageName(String name) {
        appPageName = name;
    }
}
