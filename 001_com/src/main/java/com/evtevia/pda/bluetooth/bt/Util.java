/*
 * Holds a shared cached thread pool for background work, such as BtClient's read loop, and a
 * directory-creating helper.
 */
package com.evtevia.pda.bluetooth.bt;

import android.util.Log;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Util {
    private static final String TAG = Util.class.getSimpleName();

    public static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public static void mkdirs(String dir) {
        // mkdirs returns false when nothing was created; the result is only logged.
        boolean result = new File(dir).mkdirs();
        Log.d(TAG, "mkdirs: " + result);
    }
}
