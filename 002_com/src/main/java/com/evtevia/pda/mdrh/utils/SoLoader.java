/*
 * Loads a native device library by trying fixed /system/lib paths first, then a model-specific
 * file in the native library folder of the "hw" plugin, and stops at the first one that loads.
 * Each attempt is written to the login log.
 */
package com.evtevia.pda.mdrh.utils;

import android.os.Build;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.evtevia.pda.mdrh.log.HzLogSaveUtil;

import java.io.File;

public class SoLoader {


    /**
     * The holder class gives lazy, thread-safe creation of the single instance on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static final SoLoader mInstance = new SoLoader();
    }

    private SoLoader() {
    }

    public static SoLoader getInstance() {
        return SingletonHolder.mInstance;
    }

    private String systemLibSo1 = "/system/lib/libcepri_dev.so";
    private String systemLibSo2 = "/system/lib/libcepri.so";
    private String systemLibSo3 = "/system/lib/libcepri_temp.so";

    private String getSoName() {
        // For a device model of X1 this gives libcepri_X1.so.
        return "libcepri_" + Build.MODEL + ".so";
    }

    public boolean loadSo() {
        PluginInfo pluginInfo = RePlugin.getPluginInfo("hw");
        String pluginSoDirPath = "";
        if (pluginInfo != null) {
            File mNativeSoLibDir = pluginInfo.getNativeLibsDir();
            pluginSoDirPath = mNativeSoLibDir.getPath() + File.separator + getSoName();
        }
        return loadSo(systemLibSo1, systemLibSo2, systemLibSo3, pluginSoDirPath);
    }

    private boolean loadSo(String... paths) {
        if (paths == null || paths.length == 0)
            return false;

        for (String path : paths) {
            if (loadLibrary(path))
                return true;
        }

        return false;
    }

    private boolean loadLibrary(String libPath) {
        try {
            System.load(libPath);
            HzLogSaveUtil.saveLog("SO加载成功：" + libPath, HzLogSaveUtil.LogType.LOGIN);
            return true;
        } catch (Throwable e) {
            HzLogSaveUtil.saveLog("SO加载失败：" + libPath, HzLogSaveUtil.LogType.LOGIN);
            return false;
        }
    }
}
