/*
 * One shared instance opens two screens: the server address settings activity, optionally for a
 * result, and this app's system details page, where its permissions can be changed.
 */
package com.evtevia.pda.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evtevia.pda.data.ui.activity.IpSettingActivity;

/**
 * 跳转: 服务器地址设置界面, 本应用的系统设置(权限)界面
 */
public class IntentManager {

    private static class Holder {
        /**
         * Built on the first getInstance call, when Holder loads; the JVM runs that class setup
         * only once, even across threads.
         */
        private static final IntentManager INSTANCE = new IntentManager();
    }

    public static IntentManager getInstance() {
        return Holder.INSTANCE;
    }

    public void startIpSetting(Context context) {
        context.startActivity(new Intent(context, IpSettingActivity.class));
    }

    public void startIpSetting(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, IpSettingActivity.class), requestCode);
    }

    public void startSystemSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI naming this app tells the settings screen which app to show.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
