/*
 * Every method opens the same private "config" file through the context, so any Context of the app
 * reaches the same values. Saves use apply, which updates the in-memory copy at once and writes to
 * disk in the background, so a read right after a save already sees the new value.
 */
package com.evtevia.pda.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The host's own settings file: monitoring thresholds and readings, password failures, versions.
 */
public class SharePrefUtil {

    private static final String SP_NAME = "config";

    /** Thresholds set by the server (ConditionMonitoring) and the last readings measured. */
    public static final String WARNING_CPU = "WARNING_CPU";
    public static final String WARNING_MEMORY = "WARNING_MEMORY";
    public static final String WARNING_TRAFFIC = "WARNING_TRAFFIC";
    public static final String CPU = "CPU";
    public static final String MEMORY = "MEMORY";
    public static final String TRAFFIC = "TRAFFIC";
    /** Count of failed login password checks. */
    public static final String LOG_PSW_FAIL = "LOG_PSW_FAIL";

    /**
     * Nothing is cached here; the framework keeps one instance per file name, so repeated calls
     * stay cheap.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Read each key with the getter of the type it was saved with: reading a key saved by
     * saveString through getInt throws ClassCastException. defValue is returned only when the key
     * was never saved.
     */
    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveFloat(Context context, String key, float value) {
        sp(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return sp(context).getFloat(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
