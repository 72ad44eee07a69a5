/*
 * Answers whether a package may use the data service. It accepts this app itself at once and
 * otherwise only an installed package whose signing matches this app's.
 */
package com.evtevia.pda.data.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evtevia.pda.baselibrary.utils.LogUtil;

/**
 * 应用校验: decides whether an app that names itself in a provider path (";包名") may use the
 * data service. Allowed are this app itself and installed apps signed with this app's certificate.
 */
public class AppManagerUtil {
    private static final String TAG = "AppManagerUtil";

    private AppManagerUtil() {
    }

    public static AppManagerUtil getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final AppManagerUtil INSTANCE = new AppManagerUtil();
    }

    public boolean validateApp(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        if (packageName.equals(context.getPackageName())) {
            return true;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // Flags 0 asks for no extra data; the call only serves to tell an installed package
            // from a missing one.
            pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.d(TAG, "未安装: " + packageName);
            return false;
        }
        // Any result other than SIGNATURE_MATCH, such as a mismatch or an unsigned package, gives
        // false.
        return pm.checkSignatures(context.getPackageName(), packageName) == PackageManager.SIGNATURE_MATCH;
    }
}
