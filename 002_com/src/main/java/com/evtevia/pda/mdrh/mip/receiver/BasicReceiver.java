/*
 * Logs the tunnel extra of each broadcast whose action is the VPN exchange action, using the
 * shared trace tag; any other action is ignored.
 */
package com.evtevia.pda.mdrh.mip.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BasicReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CommonFields.ACTION_VPN_EXCHANGE.equals(intent.getAction())) {
            Log.d(CommonFields.TRACEBUGTAG, "tunnel = " + intent.getStringExtra(CommonFields.EXTRA_KEY_TUNNEL));
        }
    }
}
