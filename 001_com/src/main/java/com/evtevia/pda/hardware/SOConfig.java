/*
 * Holds the switch that picks the native serial backend, and tells device types apart by comparing
 * Build.MODEL, ignoring case, with fixed model names.
 */
package com.evtevia.pda.hardware;

import android.os.Build;
import android.text.TextUtils;

public class SOConfig {
    /**
     * 是否使用旧库
     */
    public static boolean useOldSO = false;

    /***
     * 判断是否是同传机型
     */
    public static boolean isTC() {
        // A null or empty model returns false instead of matching.
        String model = android.os.Build.MODEL;
        String huaTai = "HT380";
        return !TextUtils.isEmpty(model) && huaTai.equalsIgnoreCase(model);
    }

    /***
     * 判断是否是TCHN-106机型
     */
    public static boolean isResamNew() {
        String model = android.os.Build.MODEL;
        String dorviTo = "TCHN-106";
        return !TextUtils.isEmpty(model) && dorviTo.equalsIgnoreCase(model);
    }
}
