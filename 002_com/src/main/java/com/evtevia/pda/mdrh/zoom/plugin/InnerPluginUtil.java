/*
 * Decides which built-in plugins still need installing. getList builds AppBaseInfo entries from
 * parallel arrays, which currently hold only the hw entry. getUninstallList keeps the entries
 * found missing or too old and sets their isInstalled to 0. The safe package is checked through
 * AppManagerUtil; any other app compares its RePlugin version, looked up by alias, with the
 * minimum in PLUGIN_VERSION.
 */
package com.evtevia.pda.mdrh.zoom.plugin;

import android.content.Context;

import com.qihoo360.replugin.RePlugin;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InnerPluginUtil {

    private static final String APP_ALIAS_HW = "hw";
    private static final String APP_NAME_HW = "硬件服务";
    private static final String APP_PKG_HW = "com.evtevia.pda.hw";
    private static final int VERSION_HW = 40;
    private static final String APP_ASSETS_HW = "apk/hw.apk";

    private static final String APP_ALIAS_GIS = "gis";
    private static final String APP_NAME_GIS = "GIS服务";
    private static final String APP_PKG_GIS = "com.evtevia.pda.gis";
    private static final String APP_ASSETS_GIS = "apk/gis.apk";

    private static final String APP_ALIAS_GIS_FACE = "gisface";
    private static final String APP_NAME_GIS_FACE = "GIS门户";
    private static final String APP_PKG_GIS_FACE = "com.evtevia.pda.mdrh.uniongisface";
    private static final String APP_ASSETS_GIS_FACE = "apk/gisface.apk";

    private static final String APP_ALIAS_SAFE = "safe";
    private static final String APP_NAME_SAFE = "安全管控服务";
    private static final String APP_PKG_SAFE = "com.evtevia.pda.mdrh.task.safe";
    private static final int VERSION_SAFE = 55;
    private static final String APP_ASSETS_SAFE = "apk/safe.apk";

    /**
     * Minimum versions: hw is keyed by its alias, which isInstalled looks up, and safe is keyed by
     * its package name. The whole map is passed to AppManagerUtil.
     */
    private static final HashMap<String, Integer> PLUGIN_VERSION = new HashMap<>();

    static {
        PLUGIN_VERSION.put(APP_ALIAS_HW, VERSION_HW);
        PLUGIN_VERSION.put(APP_PKG_SAFE, VERSION_SAFE);
    }

    /**
     * 获取未安装或版本过低的内置应用列表
     */
    public static List<AppBaseInfo> getUninstallList(Context context) {
        List<AppBaseInfo> installList = getList();
        List<AppBaseInfo> uninstallList = new ArrayList<>();
        for (AppBaseInfo app : installList) {
            // installed holds the negated check, so it is true when the app is missing or below
            // its required version, and only those apps are returned.
            boolean installed = app.getAppPackage().equals(APP_PKG_SAFE)
                    ? !AppManagerUtil.getInstance().appInstalled(context, app.getAppPackage(), PLUGIN_VERSION, "01")
                    : !isInstalled(app.getAppAlias());
            if (installed) {
                app.setIsInstalled(0);
                uninstallList.add(app);
            }
        }
        return uninstallList;
    }

    private static List<AppBaseInfo> getList() {
        List<AppBaseInfo> list = new ArrayList<>();
        String[] appPkgs = {
                APP_PKG_HW
        };

        String[] appNames = {
                APP_NAME_HW
        };

        String[] appAssets = {
                APP_ASSETS_HW
        };

        String[] pluginAaliases = {
                APP_ALIAS_HW
        };

        // The four arrays are read by the same index, so they must stay equal in length and order.
        // Adding a plugin means adding one entry to each array.
        for (int i = 0, len = appPkgs.length; i < len; i++) {
            AppBaseInfo appBaseInfo = new AppBaseInfo();
            appBaseInfo.setAppPackage(appPkgs[i]);
            appBaseInfo.setAppName(appNames[i]);
            appBaseInfo.setAssetsPath(appAssets[i]);
            appBaseInfo.setAppAlias(pluginAaliases[i]);
            list.add(appBaseInfo);
        }
        return list;
    }

    /**
     * 判断插件是否已安装
     *
     * @return true 已安装，false 未安装
     */
    private static boolean isInstalled(String pluginAlias) {
        // Example: hw requires 40, so a reported version of 39 counts as not installed, while 40
        // or higher counts as installed. An alias missing from the map gets a target of 0.
        long v = RePlugin.getPluginVersion(pluginAlias);
        LogUtil.e("cj", pluginAlias + "插件版本 " + v);
        int targetVersion = PLUGIN_VERSION.get(pluginAlias) != null ? PLUGIN_VERSION.get(pluginAlias) : 0;
        return v >= targetVersion;
    }
}
