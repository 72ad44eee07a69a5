/*
 * Keeps ConditionMonitoring running and saves its traffic figures at fixed moments. onCreate
 * starts the monitor and registers a receiver for shutdown and for the per-minute time tick. A
 * shutdown saves with "0". The tick at 00:00 saves with "1", and on the first of the month it
 * clears stored traffic info first. startS keeps the start intent in a static field so that
 * stopService can later stop the same service.
 */
package com.evtevia.pda.mdrh.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.mdrh.util.ConditionMonitoring;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.db.ExceptionUtil;

public class CMonitoringService extends Service {

    public CMonitoringService() {

    }

    private static Intent sIntent;

    public static void startS(Context context) {
        sIntent = new Intent(context, CMonitoringService.class);
        context.startService(sIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private BroadcastReceiver CMReceiverDay = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SHUTDOWN.equals(action)) {
                LogUtil.e("devx执行关机存储");
                ConditionMonitoring.getInstance().SaveTrafficMonitor("0");
            } else if (Intent.ACTION_TIME_TICK.equals(action)) {
                // TIME_TICK arrives once a minute. The save runs only on the tick where
                // getHourTime falls within the "00:00" minute.
                if (DateUtil.getHourTime().startsWith("00:00")) {
                    // The third dash-separated part of get2YDTime() is the field compared with
                    // "01". The clear runs before the save, so the new midnight record is not
                    // wiped.
                    String[] split = DateUtil.get2YDTime().split("-");
                    if (split[2].equals("01")) {
                        LogUtil.e("devx执行删除月存储");
                        ExceptionUtil.clearTrafficMonitorInfo(context);
                    }
                    LogUtil.e("devx执行" + DateUtil.get2YDTime() + "存储");
                    ConditionMonitoring.getInstance().SaveTrafficMonitor("1");
                }
            }
        }
    };

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // TIME_TICK reaches only receivers registered at runtime, so this filter is built in code.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SHUTDOWN);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        this.registerReceiver(CMReceiverDay, intentFilter);
        LogUtil.e("devx服务开启CMonitoringService");
        ConditionMonitoring.getInstance().init(this).start();
    }



    @Override
    public void onDestroy() {
        // This undoes the registration made in onCreate. Without it, the receiver would stay
        // registered after the service ends.
        this.unregisterReceiver(CMReceiverDay);
        super.onDestroy();
    }

    public static void stopService(Context context) {
        // Nothing happens when startS has not run in this process, because sIntent is then null.
        if (context != null && sIntent != null) {
            context.stopService(sIntent);
        }
    }

}
