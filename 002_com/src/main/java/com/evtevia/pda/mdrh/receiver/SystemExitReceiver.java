/*
 * Restarts the whole app on request. Any code can call sendBroadcast; the registered receiver sees
 * the action, schedules SystemInitActivity to open one second later, and then ends the current
 * process. Instances are created only through registerReceiver, which also registers them. Call
 * setSystemExitListener afterwards to attach a hook that runs just before the kill, and call
 * unregisterReceiver to detach the receiver. Senders must hold the permission named by
 * WebBroadcastReceiver.BROADCAST_PERMISSION_DISC.
 */
package com.evtevia.pda.mdrh.receiver;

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
import com.evtevia.pda.mdrh.ui.activity.SystemInitActivity;

public class SystemExitReceiver extends BroadcastReceiver {
    private SystemExitListener mListener;
    private static final String ACTION = "com.evtevia.pda.SystemExitReceiver";

    /**
     * The constructor is private so that every instance comes from registerReceiver and is
     * therefore registered.
     */
    private SystemExitReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        LogUtil.d("Ben action : " + action);
        // Any other action is ignored. Only the filter's own action leads to a restart.
        if (TextUtils.equals(action, ACTION)) {
            restart(context, SystemInitActivity.class);
        }
    }

    private void register(@NonNull Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        // With a broadcast permission given, only senders holding that permission reach this
        // receiver. The null handler makes onReceive run on the main thread.
        context.registerReceiver(this, filter, WebBroadcastReceiver.BROADCAST_PERMISSION_DISC, null);
    }

    private void unregister(Context context) {
        context.unregisterReceiver(this);
    }


    /**
     * 关闭并重启App
     *
     * @param context   上下文
     * @param mainClass 重启时的主activity
     */
    private void restart(@NonNull Context context, Class<? extends Activity> mainClass) {
        // 重启APP
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // If the alarm service or the class is missing, no restart is scheduled, but systemExit
        // still runs, so the app simply closes.
        if (mgr != null && mainClass != null) {
            Intent intent = new Intent(context, mainClass);
            // The launch comes from the alarm, outside any existing task, so NEW_TASK is set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("restart", true);
            PendingIntent restartIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_ONE_SHOT);
            // The alarm is held by the system service, so it still fires about 1000 ms after this
            // call even though the process is killed right after.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
        }
        systemExit(context);
    }

    /**
     * 关闭App
     *
     * @param context 上下文
     */
    private void systemExit(@NonNull Context context) {
        // The listener runs first, while the process is still alive, so its owner can release
        // resources before the kill.
        if (mListener != null) {
            mListener.onSystemExit();
        }
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (myManager != null)
            myManager.killBackgroundProcesses(context.getPackageName());
        // This ends the app's own process, and System.exit(0) follows as a second stop.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    public static SystemExitReceiver registerReceiver(@NonNull Context context) {
        SystemExitReceiver receiver = new SystemExitReceiver();
        receiver.register(context);
        return receiver;
    }

    public static void unregisterReceiver(@NonNull Context context, SystemExitReceiver receiver) {
        if ((receiver != null)) {
            receiver.unregister(context);
        }
    }

    public static void sendBroadcast(@NonNull Context context) {
        context.sendBroadcast(new Intent(ACTION));
    }

    public void setSystemExitListener(SystemExitListener listener) {
        mListener = listener;
    }

    public interface SystemExitListener {
        void onSystemExit();
    }
}
