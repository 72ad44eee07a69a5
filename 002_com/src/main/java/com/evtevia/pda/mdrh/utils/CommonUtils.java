/*
 * Posts runnables to the handler from ZoomApplication.getMainHandler, either at once or after a
 * delay in milliseconds.
 */
package com.evtevia.pda.mdrh.utils;

import com.evtevia.pda.mdrh.app.ZoomApplication;

public class CommonUtils {

    public static void runOnUIThread(Runnable runnable) {
        ZoomApplication.getMainHandler().post(runnable);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        ZoomApplication.getMainHandler().postDelayed(runnable, delay);
    }
}
