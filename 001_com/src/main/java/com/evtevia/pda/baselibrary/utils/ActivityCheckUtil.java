/*
 * Reports whether a Context can still be used for UI work. Null never can; an Activity can only
 * while it is neither finishing nor destroyed; any other Context always can.
 */
package com.evtevia.pda.baselibrary.utils;

import android.app.Activity;
import android.content.Context;

/**
 * 界面检测：Activity 未结束、未销毁时为活动；其他 Context（如 Application）总为活动
 */
public class ActivityCheckUtil {

    public static boolean isActive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
