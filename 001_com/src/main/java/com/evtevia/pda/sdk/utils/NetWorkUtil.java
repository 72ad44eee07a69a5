/*
 * Answers connectivity questions through one lazily created shared instance. It caches the
 * ConnectivityManager from the first non-null context and the TelephonyManager from the last
 * mobile-network lookup. isConnected and isNetConnected test the active network, and isConnected
 * also counts enabled USB communication as connected. getNetworkState turns the active network
 * into a small code. getMobileRssi reads signal strength from the TelephonyManager that
 * getNetworkState stored, so it returns 0 until a mobile lookup has happened.
 */
package com.evtevia.pda.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

public class NetWorkUtil {

    private static NetWorkUtil instance;
    private ConnectivityManager cm = null;
    private TelephonyManager tm = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static NetWorkUtil getInstance()
    {
        if (instance == null) {
            instance = new NetWorkUtil();
        }
        return instance;
    }

    private NetWorkUtil() {

    }

    public boolean isConnected(Context ctx)
    {
        boolean bConnected = false;
        if (null != ctx) {
            //启用USB通信时，视为有网
            if (SharepreferenceUtil.getCommUsbEnable(ctx)) {
                return  true;
            }
            // Once cached, cm is reused by later calls, including calls with a null context.
            if (null == cm) {
                Object service = ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                if ((null != service) && (service instanceof ConnectivityManager)) {
                    cm = (ConnectivityManager)service;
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
                Object service = ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                if ((null != service) && (service instanceof ConnectivityManager)) {
                    cm = (ConnectivityManager)service;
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

    /**
     * 当前网络类型: 2/3/4 为 2G/3G/4G, 10 为 WIFI, 11 为其它网络, 0 为无网络
     */
    public int getNetworkState(Context ctx) {
        if (!isNetConnected(ctx)) {
            return 0;
        }
        // isNetConnected returns true only when cm is set, so cm is non-null here.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 10;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 11;
        }
        tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        // The listed 2G subtypes give 2 and LTE gives 4; every other mobile subtype, unknown ones
        // included, gives 3.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            default:
                return 3;
        }
    }

    /**
     * 移动网络信号强度(dBm), 取自最近一次 getNetworkState 所用的 TelephonyManager; 无则为 0
     */
    public int getMobileRssi() {
        // When several cell entries are reported, the first entry's dBm value is used.
        SignalStrength strength = tm == null ? null : tm.getSignalStrength();
        if (strength == null || strength.getCellSignalStrengths().isEmpty()) {
            return 0;
        }
        return strength.getCellSignalStrengths().get(0).getDbm();
    }

    public int getWifiRssi(Context ctx) {
        // Gets the WifiManager through the application context; the result is the current
        // connection's RSSI in dBm.
        WifiManager wifiManager = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getRssi();
    }
}
