/*
 * Scans the assets apk directory for .apk files and turns each into an AppInfo that holds a name
 * and an asset path. It then replaces the in-memory list with these and afterwards calls
 * AppDaoImpl; readers get a copy of that list.
 */
package com.evtevia.pda.data.util;

import android.content.Context;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.data.dao.impl.AppDaoImpl;
import com.evtevia.pda.greendao.entity.AppInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 需要安装的应用: the apk files shipped in this app's assets under apk/, kept in APP_INFO.
 */
public class AppInfoUtil {
    private static final String TAG = "AppInfoUtil";
    private static final String ASSETS_APK_DIR = "apk";
    private static final String APK = ".apk";

    /**
     * Replaced wholesale under its own monitor, so a reader never sees a half-filled list.
     */
    private final List<AppInfo> needInstallApps = new ArrayList<>();

    private AppInfoUtil() {
    }

    public static AppInfoUtil getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE when Holder is first used, which is on the first getInstance call.
     */
    private static class Holder {
        private static final AppInfoUtil INSTANCE = new AppInfoUtil();
    }

    /** Lists the apk files in assets/apk and saves them (new ones inserted, known ones updated). */
    public void saveNeedInstallAppInfoList(Context context) {
        List<AppInfo> list = new ArrayList<>();
        try {
            String[] files = context.getAssets().list(ASSETS_APK_DIR);
            if (files != null) {
                for (String file : files) {
                    if (file.endsWith(APK)) {
                        AppInfo info = new AppInfo();
                        // For example, foo.apk gives the name foo and the path apk/foo.apk.
                        info.setAppName(file.substring(0, file.length() - APK.length()));
                        info.setAssetsPath(ASSETS_APK_DIR + "/" + file);
                        list.add(info);
                    }
                }
            }
        } catch (IOException e) {
            // On failure the new list stays empty and still replaces the previous one.
            LogUtil.e(TAG, "assets: " + e.getMessage());
        }
        synchronized (needInstallApps) {
            needInstallApps.clear();
            needInstallApps.addAll(list);
        }
        new AppDaoImpl().saveNeededInstallAppInfoList(context);
    }

    public List<AppInfo> getNeedInstallApps() {
        synchronized (needInstallApps) {
            return new ArrayList<>(needInstallApps);
        }
    }
}
