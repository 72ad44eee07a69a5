/*
 * Holds an authorized app's package name, app name and order type. Only setters are defined, so
 * nothing in this class reads the values back.
 */
package com.evtevia.pda.mdrh.entity;

/**
 * 已授权应用信息: 包名, 应用名, 工单类型
 */
public class PermissionInfo {

    private String packageName;
    private String appName;
    private String orderType;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
