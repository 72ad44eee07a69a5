/*
 * Singleton that reports network connectivity from the system ConnectivityManager, which is
 * fetched from the first non-null context and cached for later calls. The two checks differ only
 * in that isConnected first returns true when a stored USB communication flag is set.
 */
package com.evtevia.pda.ssallib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Description: 网络是否可用工具类
 *
 */

public class NetWorkUtil {
    private ConnectivityManager cm = null;

    private NetWorkUtil() {
    }

    private static NetWorkUtil instance;

    public static synchronized NetWorkUtil getInstance() {
        if (instance == null) {
            instance = new NetWorkUtil();
        }

        return instance;
    }

    public boolean isConnected(Context ctx) {
        if (ctx != null) {
            //通讯模拟 usb 方式 联网返回 true
            if (SharepreferenceUtil.getCommUsbEnable(ctx)) {
                return true;
            }

            // Once cached, later calls with a null context still use this manager.
            if (cm == null) {
                Object service = ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (service != null && service instanceof ConnectivityManager) {
                    cm = (ConnectivityManager) service;
                }
            }
        }

        // With a null context and nothing cached yet, the result is false.
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same as isConnected, without the USB flag shortcut.
     */
    public boolean isNetConnected(Context ctx) {
        if (ctx != null) {

            if (cm == null) {
                Object service = ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (service != null && service instanceof ConnectivityManager) {
                    cm = (ConnectivityManager) service;
                }
            }
        }

        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return true;
            }
        }

        return false;
    }
}
