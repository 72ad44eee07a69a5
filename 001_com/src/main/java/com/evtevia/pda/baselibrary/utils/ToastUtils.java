/*
 * Shows short toasts from any thread. On the main thread the toast is made at once; from other
 * threads it is posted to a shared Handler on the main looper, created on first need.
 */
package com.evtevia.pda.baselibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具类：任意线程调用，在主线程显示
 */
public class ToastUtils {

    private static Handler mainHandler;

    public static void showToast(final Context context, final String msg) {
        if (context == null) {
            return;
        }
        // Looper.myLooper is null on threads without a looper, so those threads also take the
        // posting path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The application context keeps the toast from holding on to an Activity.
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // The lock makes sure only one Handler is ever created when several background threads
        // toast at once.
        synchronized (ToastUtils.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            // The string resource is resolved on the calling thread before the toast is handed
            // off.
            showToast(context, context.getString(resId));
        }
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }
}
