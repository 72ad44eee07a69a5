package com.evtevia.pda.mdrh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;

import com.evtevia.pda.web.WebUtil;

public class PushReceiver extends BroadcastReceiver {

    public PushReceiverCallBack getPushReceiverCallBack() {
        return pushReceiverCallBack;
    }

    public void setPushReceiverCallBack(PushReceiverCallBack pushReceiverCallBack) {
        this.pushReceiverCallBack = pushReceiverCallBack;
    }


    private Context mContext;
    PushReceiverCallBack pushReceiverCallBack;

    /**
     * Subscribes each topic and listens for "web.mqtt.notification.<topic>"; a failed subscribe is
     * logged but its action is still registered. With no topics nothing is received. Only senders
     * holding the shared broadcast permission reach it.
     */
    public PushReceiver( Context context, String... topic) {
        mContext = context;
        IntentFilter intentFilter = new IntentFilter();
        for (int i=0; i<topic.length; i++) {
            try {
                WebUtil.getWebManager().subscribe(topic[i]);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            intentFilter.addAction("web.mqtt.notification." + topic[i]);
        }

        mContext.registerReceiver(this,intentFilter, WebBroadcastReceiver.BROADCAST_PERMISSION_DISC, null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The message is the "content" extra; broadcasts arriving before a callback is set are
        // dropped.
        String message = intent.getStringExtra("content");
        if (pushReceiverCallBack!=null) {
            pushReceiverCallBack.onReceive(intent,message);
        }
    }


    public interface PushReceiverCallBack{
        void onReceive(Intent intent,String msg);
    }
}
