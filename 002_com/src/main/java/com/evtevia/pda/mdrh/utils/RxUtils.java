/*
 * Debounces clicks: isFastClick returns true while fewer than interval milliseconds have passed
 * since the last accepted click.
 */
package com.evtevia.pda.mdrh.utils;

public class RxUtils {

    private static long lastClickTime;

    public static boolean isFastClick(int interval) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
