/*
 * Sends the app back to WelcomeActivity on a "reLogin" broadcast. It launches from the current top
 * activity, and only when one exists and is active; other actions are ignored.
 */
package com.evtevia.pda.mdrh.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.ActivityCheckUtil;
import com.evtevia.pda.mdrh.app.ZoomApplication;

public class ReLoginReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, "reLogin")) {
            // Launching from an Activity context avoids the new-task flag, which is why no flag is
            // set on this intent.
            Activity topActivity = ZoomApplication.getInstance().getTopActivity();
            if (topActivity == null) {
                return;
            }else if(!ActivityCheckUtil.isActive(topActivity)){
                return;
            }

            // Explicit component, so only WelcomeActivity in the named package can receive this
            // intent.
            ComponentName componentName = new ComponentName("com.evtevia.pda.mdrh","com.evtevia.pda.mdrh.ui.activity.WelcomeActivity");
            Intent intentApp = new Intent();
            intentApp.setComponent(componentName);
            topActivity.startActivity(intentApp);
        }
    }
}
