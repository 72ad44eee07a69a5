/*
 * Sets up the app process by recording a static instance and handing it to HZKernel for framework
 * initialization. A lifecycle callback tracks which Activity is currently resumed, and a
 * resumed-minus-paused counter answers whether the app is in the foreground. The process-name
 * helpers compare this process's name with the package name to tell the main process from a
 * separate one.
 */
package com.evtevia.pda.baselibrary.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.evtevia.pda.baselibrary.utils.LogUtil;

import java.util.List;

/**
 * EA软件框架的application
 * 负责框架初始化，并记录当前处于前台的Activity
 */

public class HZBaseApplication extends Application {
    private static final String TAG = "HZBaseApplication";

    /**
     * Assigned in onCreate, so getInstance returns null if called before the Application is
     * created.
     */
    private static HZBaseApplication instance;

    /**
     * Incremented on each resume and decremented on each pause; resume A gives 1, pause A gives 0.
     */
    private int mActivityCount = 0;

    /**
     * Cleared on pause, so between one Activity pausing and the next resuming this reads null.
     */
    private Activity mTopActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before HZKernel init so code run by init can already reach getInstance.
        instance = this;
        registerActivityLifecycleCallbacks(callbacks);
        HZKernel.getInstance().init(this);
    }



    public static HZBaseApplication getInstance() {
        return instance;
    }

    public Activity getTopActivity() {
        return mTopActivity;
    }

    public boolean isAppForeground() {
        // Tests the low bit of the counter: after one resume the count is 1 (odd, foreground);
        // after the matching pause it is 0 (even, not foreground).
        return (mActivityCount & 0x1) == 1;
    }

    Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            mTopActivity = activity;
            mActivityCount++;
            LogUtil.i(TAG, "topActivity == " + activity.getLocalClassName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            mTopActivity = null;
            mActivityCount--;
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };




    /**
     * 获取当前进程的名字
     *
     * @return 名字
     */
    public String getProcesssName() {
        // Stays empty when no running process matches this pid, and that empty name later counts
        // as a remote process.
        String processName = "";
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = mActivityManager.getRunningAppProcesses();
        if (infos == null) {
            // A null process list falls back to the package name, which isRemoteService treats as
            // the main process.
            return this.getPackageName();
        }
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            try {
                if (info.pid == pid) {
                    processName = info.processName;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    /**
     * 是否是远程进程
     *
     * @return 是否
     */
    public boolean isRemoteService() {
        String processName = getProcesssName();
        // Any name other than the package name counts as remote, including a ":suffix" process
        // name or an empty name.
        if (!processName.equals(this.getPackageName())) {
            Log.d(TAG, "exit onCreate, Remote service : " + processName);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(callbacks);
    }
}
