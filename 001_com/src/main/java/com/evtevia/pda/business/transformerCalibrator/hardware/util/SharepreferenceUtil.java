/*
 * Stores the calibrator's Bluetooth-connected flag in private shared preferences. BlueToothManager
 * sets it on connect and clears it on close, and readers get false until it has first been set.
 */
package com.evtevia.pda.business.transformerCalibrator.hardware.util;

import android.content.Context;

/**
 * 校验仪蓝牙连接标志
 */
public class SharepreferenceUtil {
    private static final String FILE = "transformerCalibrator";
    private static final String BLUE_CONNECT_FLAG = "blueConnectFlag";

    public static boolean getBlueConnectFlag(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(BLUE_CONNECT_FLAG, false);
    }

    public static void setBlueConnectFlag(Context context, boolean flag) {
        // apply writes to disk asynchronously, but getBlueConnectFlag sees the new value at once.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(BLUE_CONNECT_FLAG, flag).apply();
    }
}
