/*
 * Relays any received broadcast as an app exit: onReceive shows a toast and calls
 * SystemExitReceiver.sendBroadcast. The static sendBroadcast sends the "ydsd_userlogin_exit"
 * action and includes stopped packages, so their receivers are reached as well.
 */
package com.evtevia.pda.mdrh.mip.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evtevia.pda.mdrh.receiver.SystemExitReceiver;

/**
 * 说明:自定义广播接收器
 */
public class CustomBroadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "收到用户退出广播", Toast.LENGTH_LONG).show();
        SystemExitReceiver.sendBroadcast(context);
    }

    public static void sendBroadcast(Context context){
        Intent intent = new Intent();
        intent.setAction("ydsd_userlogin_exit");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        context.sendBroadcast(intent);
    }

}
