/*
 * Ends the app's own process when a broadcast with a fixed action arrives. The static
 * registerReceiver builds an instance and registers it for that action with the permission from
 * WebBroadcastReceiver, so a broadcast is delivered only if its sender holds that permission.
 * unregisterReceiver detaches an instance, and sendBroadcast emits the action. On receipt,
 * systemExit asks ActivityManager to kill the package's background processes, then kills the
 * current process and calls System.exit. Callers must keep the returned instance to unregister it,
 * because the constructor is private.
 */
package com.evtevia.pda.hw.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.sdk.receiver.WebBroadcastReceiver;

/**
 * 用于结束应用程序
 */
public class SystemExitReceiver extends BroadcastReceiver {

    /**
     * One string is used by the filter in register, the check in onReceive and the intent in
     * sendBroadcast, so changing it changes all three together.
     */
    private static final String ACTION = "com.evtevia.pda.SystemExitReceiver";

    /**
     * Private, so every instance handed out by registerReceiver has already been registered.
     */
    private SystemExitReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            LogUtil.d("Ben action : " + action);
            // TextUtils.equals accepts a null action, which compares unequal and falls through
            // without exiting.
            if (TextUtils.equals(action, ACTION)) {
                systemExit(context);
            }
        }
    }

    private void register(@NonNull Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        // The null scheduler makes onReceive run on the main thread.
        context.registerReceiver(this, filter, WebBroadcastReceiver.BROADCAST_PERMISSION_DISC, null);
    }

    private void unregister(Context context) {
        // Unregistering an instance that is not registered throws IllegalArgumentException, so
        // call it at most once per registration.
        context.unregisterReceiver(this);
    }

    /**
     * Schedules an RTC alarm 5000 ms from now that starts target in a new task with the extra
     * "restart" set to true, then exits. If there is no alarm service or target is null, nothing
     * is scheduled but the process still exits.
     */
    private void restart(@NonNull Context context, Class<? extends Activity> target) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null && target != null) {
            Intent intent = new Intent(context, target);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("restart", true);
            // Request code 0 with FLAG_ONE_SHOT, so the pending intent can be sent only once.
            PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 5000, restartIntent);
        }
        systemExit(context);
    }

    private void systemExit(@NonNull Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);   //获取应用程序管理器
        if (activityManager != null) {
            activityManager.killBackgroundProcesses(context.getPackageName());  //结束当前应用的后台进程
        }
        // Background processes are killed first because killing this process ends the running
        // code.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 注册结束程序的广播接收器并返回相关的接收器
     */
    public static SystemExitReceiver registerReceiver(@NonNull Context context) {
        SystemExitReceiver systemExitReceiver = new SystemExitReceiver();
        systemExitReceiver.register(context);
        return systemExitReceiver;
    }

    /**
     * 取消接收有关的广播
     *
     * @param context            Context对象
     * @param systemExitReceiver 有关的接收器对象
     */
    public static void unregisterReceiver(@NonNull Context context, SystemExitReceiver systemExitReceiver) {
        if (systemExitReceiver != null) {
            systemExitReceiver.unregister(context);
        }
    }
    
    public static void sendBroadcast(@NonNull Context context) {
        // The intent carries only the action, so it reaches any receiver registered for it,
        // including this one when the sender holds the permission.
        context.sendBroadcast(new Intent(ACTION));
    }
}
