/*
 * Checks whether the class name of a running service contains the given text, logging each service
 * it examines.
 */
package com.evtevia.pda.mdrh.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.evtevia.pda.baselibrary.utils.LogUtil;

import java.util.List;

public class ServerUtils {
    private static final String TAG = "ServerUtils";

    public static boolean isServiceRunning(Context context, String serverName) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // At most 30 running services are examined, so a service beyond that count is reported as
        // not running.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(30);
        if (services.size() <= 0) {
            return false;
        }

        boolean isRunning = false;
        for (int i = 0; i < services.size(); i++) {
            LogUtil.d(TAG, services.get(i).service.getClassName() + " is running.");
            // This is a substring match, so a serverName of "Push" also matches "PushService".
            if (services.get(i).service.getClassName().contains(serverName)) {
                isRunning = true;
                break;
            }
        }

        return isRunning;
    }
}
