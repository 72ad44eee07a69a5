/*
 * Resolves a color resource and paints the activity window's status bar with it.
 */
package com.evtevia.pda.sdk.utils;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

/**
 * 状态栏颜色
 */
public class StatusBarUtil {

    public static void setColorRes(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
