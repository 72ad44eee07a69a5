/*
 * Reads device identity and network details for the host app. getDeviceIMEI tries the telephony
 * device id and falls back to ANDROID_ID, and never returns null. getIPAddress walks every network
 * interface and returns the first non-loopback IPv4 address. Both log failures through LogUtil and
 * return a fallback instead of throwing.
 */
package com.evtevia.pda.baselibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息工具类
 */
public class DeviceUtil {

    /**
     * 设备 IMEI；无权限或取不到时用 ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Without the phone-state permission this throws SecurityException, which the
                // catch below logs before falling back.
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            LogUtil.e("DeviceUtil", "getDeviceIMEI:" + e.getMessage());
        }
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Both sources may give null, so an empty string keeps callers free of null checks.
        return imei == null ? "" : imei;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 本机第一个非回环 IPv4 地址，无网络时为 ""
     */
    public static String getIPAddress(Context context) {
        try {
            // getNetworkInterfaces returns null when there are no interfaces, so Collections.list
            // throws NullPointerException, which lands in the catch and yields "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte raw address is IPv4; 16-byte IPv6 addresses are skipped. The first
                    // match in enumeration order wins.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("DeviceUtil", "getIPAddress:" + e.getMessage());
        }
        return "";
    }
}
