/*
 * Posts status-bar notifications built from NotificationInfo through a lazily created singleton
 * that holds the system NotificationManager. Both notify methods draw from the static notifyId
 * counter. They use it first as the PendingIntent request code and then, after incrementing it, as
 * the notification id they post and return. cancel takes that returned id. notifyMsg routes a tap
 * to NotificationRouterActivity with the package name, and notifyP2pMsg routes it to
 * MainTabFragmentActivity with the message type.
 */
package com.evtevia.pda.mdrh.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.evtevia.pda.greendao.entity.NotificationInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.ui.activity.MainTabFragmentActivity;
import com.evtevia.pda.mdrh.ui.activity.NotificationRouterActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class NotificationUtil {
    private AtomicInteger mInitialNotifyId = new AtomicInteger(0);
    private NotificationManager mNotificationManager;

    private volatile Map<Object, Integer> mGlobalNotifyIdMap;

    private static NotificationUtil instance;
    /**
     * Shared by both notify methods, so every posted notification and its pending intent get a
     * number that is unique within the process.
     */
    private static int notifyId;

    private NotificationUtil() {
        this.mNotificationManager = (NotificationManager) ZoomApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationUtil getInstance() {
        if (instance == null) {
            instance = new NotificationUtil();
        }
        return instance;
    }

    public int notifyMsg(NotificationInfo notificationInfo) {

        Intent intent = new Intent(ZoomApplication.getInstance(), NotificationRouterActivity.class);
        intent.putExtra("packageName", notificationInfo.getPackageName());


        // Trace with notifyId at 0: the request code is 0, the counter becomes 1, and the
        // notification below is posted and returned as id 1. Distinct request codes keep each
        // PendingIntent separate, so FLAG_UPDATE_CURRENT cannot overwrite an earlier
        // notification's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(ZoomApplication.getInstance(), notifyId++,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Auto-cancel removes the notification once tapped, and DEFAULT_ALL adds the system sound,
        // vibration and light.
        Notification build = new Notification.Builder(ZoomApplication.getInstance())
                .setContentTitle(notificationInfo.getTitle())
                .setContentText(notificationInfo.getContent())
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(ZoomApplication.getInstance().getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();


        mNotificationManager.notify(notifyId, build);
        return notifyId;
    }

    public int notifyP2pMsg(NotificationInfo notificationInfo, String busiType) {
        Bundle bundle = new Bundle();
        bundle.putString("MES_TYPE", busiType);

        // Passes 2 and a bundle carrying busiType under MES_TYPE to the activity's own intent
        // factory.
        Intent intent = MainTabFragmentActivity.createIntent(ZoomApplication.getInstance(), 2, bundle);

        PendingIntent pendingIntent = PendingIntent.getActivity(ZoomApplication.getInstance(), notifyId++,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification build = new Notification.Builder(ZoomApplication.getInstance())
                .setContentTitle(notificationInfo.getTitle())
                .setContentText(notificationInfo.getContent())
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(ZoomApplication.getInstance().getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();


        mNotificationManager.notify(notifyId, build);
        return notifyId;
    }

    public void cancel(int notifyId) {
        mNotificationManager.cancel(notifyId);
    }
}
