/*
 * Reads the app's version code and name from its own PackageInfo, and the device's IMEI, SDK level
 * and serial from the platform. The PackageInfo and IMEI lookups turn any failure into 0 or ""
 * instead of throwing.
 */
package com.evtevia.pda.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The app's and the device's identity for the log records.
 */
public class SystemConfig {

    /**
     * Any exception, such as NameNotFoundException, becomes null, which both version getters map
     * to their defaults.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getAppCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /** The device id; "" when it cannot be read (no phone, no permission). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // tm is null when the service is absent; a missing phone-state permission throws
            // SecurityException, which is caught below.
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Build.VERSION.SDK_INT as text, for example "28".
     */
    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @SuppressLint("HardwareIds")
    public static String getSerialNumber() {
        return Build.SERIAL;
    }
}
