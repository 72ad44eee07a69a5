/*
 * Converts dp to pixels with the display metrics of the context's resources.
 */
package com.evtevia.pda.sdk.utils;

import android.content.Context;

/**
 * 屏幕密度与尺寸换算
 */
public class DensityUtil {

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // plus 0.5 gives 5 px.
        return (int) (dpValue * getScreenDensity(context) + 0.5f);
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
