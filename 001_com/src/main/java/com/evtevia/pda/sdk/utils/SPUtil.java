/*
 * Reads and writes one string under the key wsDeviceInfo through the base library's SPUtil
 * instance; reading gives "" when nothing is stored yet.
 */
package com.evtevia.pda.sdk.utils;

/**
 * 外设(上位机)设备信息的保存
 */
public class SPUtil {
    private static final String WS_DEVICE_INFO = "wsDeviceInfo";

    public static String getWsDeviceInfo() {
        return com.evtevia.pda.baselibrary.utils.SPUtil.getInstance().getString(WS_DEVICE_INFO, "");
    }

    public static void setWsDeviceInfo(String deviceInfo) {
        com.evtevia.pda.baselibrary.utils.SPUtil.getInstance().put(WS_DEVICE_INFO, deviceInfo);
    }
}
