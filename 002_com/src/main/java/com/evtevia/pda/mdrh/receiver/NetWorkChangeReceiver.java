/*
 * Watches connectivity changes outside the remote-service process. When a usable network appears
 * it posts NetChangeEvent and, if logged in, reconnects MQTT and restarts queued downloads. When
 * the network is lost it moves every download task to the redo list. The constructor registers the
 * receiver itself, so callers must pair it with unregisterNetWorkReceiver.
 */
package com.evtevia.pda.mdrh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.events.NetChangeEvent;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.ssal.mqtt.MQTTManager;
import com.evtevia.pda.web.download2.DownloadManager2;

/**
 * Description:网络变化广播
 */

public class NetWorkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "NetWorkChangeReceiver";
    private BroadcastReceiver mBroadcastReceiver;
    public NetWorkChangeReceiver(Context context){
        // Self-registration happens here, so construct this object once per registration with a
        // context that outlives it.
        mBroadcastReceiver = this;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(mBroadcastReceiver,intentFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // In the remote service process the event is ignored, leaving MQTT and download handling
        // to the other process.
        if(ZoomApplication.getInstance().isRemoteService()){
            return;
        }
        //检查网络是否可用
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network counts as up only when one is active and reports itself available; otherwise
        // downloads are parked.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            NetChangeEvent netChangeEvent = new NetChangeEvent();
            EventManager.getDefault().post(netChangeEvent);

            if (ZoomSPUtils.getIsLogin()) {
                MQTTManager.getInstance().login();
                DownloadManager2.getInstance().startRedo();
            }
        } else {
            LogUtil.e(TAG,"网络已断开");
            DownloadManager2.getInstance().moveAllTaskToRedoList();
        }
    }

    //取消注册网络广播
    public void unregisterNetWorkReceiver(Context context){
        if(mBroadcastReceiver == null){
            return;
        }
        // Must use the same context that registered the receiver, or Android throws
        // IllegalArgumentException.
        context.unregisterReceiver(mBroadcastReceiver);
    }
}
