/*
 * Wraps one private preferences file behind typed static getters and setters, holding it in a
 * static field once init has run. getOperator is the one getter that opens the file itself when
 * init has not run yet.
 */
package com.evtevia.pda.business.securityPlugin.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 插件配置(SharedPreferences); init(context) must run before the static getters and setters.
 */
public class SharedPrefsUtils {
    private static final String FILE = "securityPlugin";
    private static final String OPERATOR = "operator";
    private static SharedPreferences sp;

    public static void init(Context context) {
        // The application context is taken so that the static field does not hold on to an
        // activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply writes in the background, so getters see the value at once even though it may not
        // be on disk yet.
        sp.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static boolean getBool(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void setBool(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** 二三类操作者代码 */
    public static String getOperator(Context context) {
        if (sp == null) {
            init(context);
        }
        return sp.getString(OPERATOR, "000000");
    }
}
