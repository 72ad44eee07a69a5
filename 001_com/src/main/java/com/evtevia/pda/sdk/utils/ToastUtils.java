/*
 * Shows a toast by passing the context and message straight to the base library's ToastUtils.
 */
package com.evtevia.pda.sdk.utils;

import android.content.Context;

/**
 * Toast of the SDK side; shows through the base library's ToastUtils.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        com.evtevia.pda.baselibrary.utils.ToastUtils.showToast(context, msg);
    }
}
