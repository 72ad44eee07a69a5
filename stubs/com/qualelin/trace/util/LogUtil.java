// Stand-in for the trace SDK's logger (com.qualelin.trace.util.LogUtil).
package com.qualelin.trace.util;

import android.util.Log;

public class LogUtil {
    public static void log(String msg) {
        Log.d("trace", msg);
    }
}
