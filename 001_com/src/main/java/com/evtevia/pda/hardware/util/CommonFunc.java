/*
 * Writes debug-level log lines under one fixed tag; String.valueOf turns a null message into the
 * text "null".
 */
package com.evtevia.pda.hardware.util;

import android.util.Log;

/**
 * Debug log of the hardware layer.
 */
public class CommonFunc {

    private static final String TAG = "hardware";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
