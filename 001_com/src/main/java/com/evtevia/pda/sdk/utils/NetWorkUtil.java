package com.evtevia.pda.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

public class NetWorkUtil {

    private static NetWorkUtil instance;
    /**
     * Cached from the first non-null context. Later calls, even with a null context, reuse it.
     */
    private ConnectivityManager cm = null;

    public synchronized static NetWorkUtil getInstance()
    {
        if (instance == null) {
            instance = new NetWorkUtil();
        }
        return instance;
    }

    private NetWorkUtil() {

    }

    /**
     * With USB communication enabled this returns true without checking any network.
     * isNetConnected() checks the real network only.
     */
    public boolean isConnected(Context ctx)
    {
        boolean bConnected = false;
        if (null != ctx) {
            //启用USB通信时，视为有网
            if (SharepreferenceUtil.getCommUsbEnable(ctx)) {
                return  true;
            }
            if (null == cm) {
                Object obj = ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                if ((null != obj) && (obj instanceof ConnectivityManager)) {
                    cm = (ConnectivityManager)obj;
                }
            }
        }

        if (null != cm) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if ((info != null) && info.isConnected()) {
                bConnected = true;
            }
        }

        return bConnected;
    }

    public boolean isNetConnected(Context ctx)
    {
        if (null != ctx) {
            if (null == cm) {
                Object obj = ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                if ((null != obj) && (obj instanceof ConnectivityManager)) {
                    cm = (ConnectivityManager)obj;
                }
            }
        }

        if (null != cm) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if ((info != null) && info.isConnected()) {
                return true;
            }
        }
        return false;
    }
}
