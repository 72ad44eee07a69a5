/*
 * Lazily creates one Handler bound to the main Looper, so code on any thread can post work to the
 * UI thread.
 */
package web.pda.sgcc.com.websdk.http;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class UIHandler {

    private static Handler handler;

    public static synchronized Handler get() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
