/*
 * Sets up process-wide logging when the app starts through LogUtil, and supplies activity
 * lifecycle callbacks that each write one fixed debug line. The callbacks share nothing but the
 * log tag.
 */
package com.evtevia.pda.hardware.protocol.p698.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.evtevia.pda.baselibrary.utils.LogUtil;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Every lifecycle callback below logs under this tag, so their lines can be filtered together
     * in logcat.
     */
    private static final String TAG = "BaseApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // LogUtil is set up once here, before any activity of the process is created.
        LogUtil.init(true);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each callback logs only its own name and never reads the activity or bundle, so the
        // lines can't tell activities apart.
        Log.d(TAG, "onActivityCreated() returned: ");
    }

    @Override
    public void onActivityStarted(Activity activity) {

        Log.d(TAG, "onActivityStarted() returned: ");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(TAG, "onActivityResumed() returned: ");

    }

    @Override
    public void onActivityPaused(Activity activity) {

        Log.d(TAG, "onActivityPaused() returned: ");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(TAG, "onActivityStopped() returned: ");

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Nothing is written into outState, so no extra state is saved for the activity.
        Log.d(TAG, "onActivitySaveInstanceState() returned: ");

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(TAG, "onActivityDestroyed() returned: ");

    }
}
