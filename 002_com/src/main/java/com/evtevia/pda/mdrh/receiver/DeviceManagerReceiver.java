/*
 * Device-admin receiver for this app, with static helpers to request, check and drop admin rights.
 * requestDeviceAdmin opens the system activation screen only when isDeviceAdmin is false, and
 * clearDeviceAdmin removes the admin only when it is active. The callbacks log state changes.
 */
package com.evtevia.pda.mdrh.receiver;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evtevia.pda.baselibrary.utils.LogUtil;

/**
 * Description:	设备管理器
 */

public class DeviceManagerReceiver extends DeviceAdminReceiver {
    private static final String TAG = "DeviceManagerReceiver";

    @Override
    public void onEnabled(@NonNull Context context, @NonNull Intent intent) {
        super.onEnabled(context, intent);
        LogUtil.d(TAG, "设备管理员已启用");
    }

    @Override
    public void onDisabled(@NonNull Context context, @NonNull Intent intent) {
        super.onDisabled(context, intent);
        LogUtil.d(TAG, "设备管理员已禁用 : " + intent.toString());
    }

    @Nullable
    @Override
    public CharSequence onDisableRequested(@NonNull Context context, @NonNull Intent intent) {
        LogUtil.d(TAG, "取消激活设备管理器");
        // Returning the superclass value keeps the default system prompt shown when disabling.
        return super.onDisableRequested(context, intent);
    }

    /**
     * The user's choice comes back to the activity's onActivityResult under requestCode; nothing
     * is launched when admin rights are already active.
     */
    public static void requestDeviceAdmin(@NonNull Activity activity, int requestCode) {
        if (isDeviceAdmin(activity)) {
            LogUtil.d(TAG, "设备管理员已启用");
        } else {
            //激活设备管理器
            ComponentName mDeviceAdmin = new ComponentName(activity, DeviceManagerReceiver.class);
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mDeviceAdmin);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "激活设备管理器");
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 获取自定义的广播接收器是否是设备系统的激活着
     */
    public static boolean isDeviceAdmin(@NonNull Context context) {
        boolean res = false;
        // A null DevicePolicyManager counts as not admin, so the result is false rather than an
        // exception.
        DevicePolicyManager policyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName mDeviceAdmin = new ComponentName(context, DeviceManagerReceiver.class);
        if (policyManager != null && policyManager.isAdminActive(mDeviceAdmin)) {
            res = true;
        }
        return res;
    }

    /**
     * Calling this when not active is a no-op.
     */
    public static void clearDeviceAdmin(@NonNull Context context) {
        if (isDeviceAdmin(context)) {
            DevicePolicyManager mPolicyManager = (DevicePolicyManager) context.getSystemService(
                    Context.DEVICE_POLICY_SERVICE);
            if (mPolicyManager != null)
                mPolicyManager.removeActiveAdmin(new ComponentName(context, DeviceManagerReceiver.class));
        }
    }
}
