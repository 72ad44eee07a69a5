/*
 * Starts a vibration pattern through the system vibrator service.
 */
package com.evtevia.pda.baselibrary.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动提示
 */
public class VibratorUtil {

    /**
     * 按 pattern（停、震交替的毫秒数）震动，isRepeat 为 true 时循环
     */
    public static void Vibrate(Context context, long[] pattern, boolean isRepeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Repeat index 0 loops the whole pattern until cancelled, while -1 plays it once.
            vibrator.vibrate(pattern, isRepeat ? 0 : -1);
        }
    }
}
