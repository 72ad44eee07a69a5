/*
 * Both methods use the component's flattened name as the shortcut id, so a shortcut pinned by
 * createShortcut is the one hasShortcut later finds.
 */
package com.evtevia.pda.sdk.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;

/**
 * 桌面快捷方式: 以组件名为标识, 查询是否已固定, 请求固定到桌面
 */
public class ShortCutUtil {

    public static boolean hasShortcut(Context context, ComponentName componentName) {
        // ShortcutManager exists only from API 25, so older systems always report no shortcut.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false;
        }
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        for (ShortcutInfo info : manager.getPinnedShortcuts()) {
            if (info.getId().equals(componentName.flattenToString())) {
                return true;
            }
        }
        return false;
    }

    public static boolean createShortcut(Context context, ComponentName componentName) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(componentName).addCategory(Intent.CATEGORY_LAUNCHER);
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, componentName.flattenToString())
                .setShortLabel(componentName.getPackageName()).setIntent(intent).build();
        // True only means the request reached the launcher; the user may still decline, so
        // hasShortcut can stay false. The label is the package name.
        return ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }
}
