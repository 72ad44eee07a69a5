/*
 * Tracks which activity is in front and whether the app is visible, using lifecycle callbacks
 * registered in onCreate, and exposes the single application object through a static accessor.
 * onActivityResumed and onActivityPaused update mTopActivity and mActivityCount, which
 * getTopActivity and isAppForeground read. getProcesssName finds the current process name in the
 * running-process list, and isRemoteService compares it with the package name.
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
 * 通过监听方法来获取activity栈。因为，一个app可能启动多个界面，切换来切换去，那么展现在面前的界面就一定是需要
 * 随着App的切换而切换。
 * 最上面是那个Activity Resume了，随着最上面的Activity变化，topActivity也随着变化。所以暂时把topActivity
 * 放在Application中
 */
public class HZBaseApplication extends Application {

    private Activity mTopActivity;
    private int mActivityCount = 0;
    private static final String TAG = "HZBaseApplication";

    /**
     * Set in onCreate; before that getInstance returns null.
     */
    private static HZBaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the HZKernel init call so that code reached from init can already call
        // getInstance.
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

    /**
     * 如果 ==1 说明走onresume了，说明是前台，如果!=1 说明不是前台
     */
    public boolean isAppForeground() {
        // Resume adds one and pause subtracts one, so the count is odd only between a resume and
        // its pause: resume A gives 1 and true, pause A gives 0 and false.
        return (mActivityCount & 1) == 1;
    }


    ActivityLifecycleCallbacks callbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            //用mActivityCount这种计数器，考虑到app 在后台，也有可能计数器为0，所以使用按位与。
            mTopActivity = activity;
            mActivityCount++;
            LogUtil.i(TAG, "topActivity == " + activity.getLocalClassName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Cleared on pause, so getTopActivity returns null in the gap before the next activity
            // resumes.
            mTopActivity = null;
            mActivityCount--;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }
    };





    public String getProcesssName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        // A null list falls back to the package name, so isRemoteService then reports false.
        if (processInfoList == null) {
            return getPackageName();
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            try {
                if (processInfo.pid == pid) {
                    processName = processInfo.processName;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stays empty when no entry matches this pid, which isRemoteService counts as remote
        // because it differs from the package name.
        return processName;
    }

    /**
     * 是不是远程服务，也就是进程包名 是不是和包名是一致的。
     */
    public boolean isRemoteService() {
        String processName = getProcesssName();
        if (!processName.equals(getPackageName())) {
            Log.d(TAG, "exit onCreate, Remote service : " + processName);
            return true;
        }
        return false;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(callbacks);
    }
}
