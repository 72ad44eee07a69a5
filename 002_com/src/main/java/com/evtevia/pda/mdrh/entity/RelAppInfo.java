/*
 * Read-only description of a related app: its package name, display name and minimum related
 * version code, which is kept as a string.
 */
package com.evtevia.pda.mdrh.entity;

/**
 * 关联应用: 包名, 应用名, 最低关联版本号
 */
public class RelAppInfo {

    private String packageName;
    private String appName;
    private String minRelVersionCode;

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getMinRelVersionCode() {
        return minRelVersionCode;
    }
}
