/*
 * A home grid entry that reuses AppBaseInfo's app name and package fields and adds a drawable
 * resource id for the icon, all set once in the constructor.
 */
package com.evtevia.pda.mdrh.entity;

import com.evtevia.pda.greendao.entity.AppBaseInfo;

/**
 * 首页功能格子: 自带图标资源的应用入口, 按包名打开
 */
public class HomeMsgItem extends AppBaseInfo {

    private int icon;

    public HomeMsgItem(int icon, String name, String packageName) {
        this.icon = icon;
        setAppName(name);
        setAppPackage(packageName);
    }

    public int getIcon() {
        return icon;
    }
}
