/*
 * Subclasses the SDK receiver and checks each intent's integer CODE extra first. A value of -2
 * short-circuits to onNoNetwork with a fixed message. Any other value, including a missing extra
 * (read as 0), goes to the parent's onReceive.
 */
package com.evtevia.pda.hw.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Per-request receiver of web results for the hw plugin: as the SDK's WebBroadcastReceiver, with
 * the no-network result (CODE -2) given to onNoNetwork.
 */
public abstract class WebBroadcastReceiver extends com.evtevia.pda.sdk.receiver.WebBroadcastReceiver {

    private static final int HTTP_REQUEST_NO_NET_WORK = -2;
    private static final String HTTP_RESPONSE_MESSAGE_NO_NET_WORK = "网络异常!";

    public WebBroadcastReceiver(Context context, String action) {
        super(context, action);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The parent never sees a -2 intent, so its result handling does not run in that case.
        if (intent.getIntExtra("CODE", 0) == HTTP_REQUEST_NO_NET_WORK) {
            onNoNetwork(HTTP_RESPONSE_MESSAGE_NO_NET_WORK);
            return;
        }
        super.onReceive(context, intent);
    }

    /** 网络异常 */
    public abstract void onNoNetwork(String data);
}
