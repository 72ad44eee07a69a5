/*
 * Stores and reads simple values in one SharedPreferences file opened when the class loads.
 * saveData picks the put method from the value's runtime type, and getData picks the get method
 * from the default value's type, so a key must be read with a default of the same type it was
 * saved with.
 */
package com.evtevia.pda.ssallib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;

/**
 * 类/接口描述：SP存储获取工具类
 */
public class SPUtils {

    /**
     * Opened at class load, so HZBaseApplication.getInstance() must already return the application
     * on first use.
     */
    private static SharedPreferences mSharedPreferences = HZBaseApplication.getInstance()
            .getSharedPreferences("ssalapp_sp_info", Context.MODE_PRIVATE);

    public static void saveData(String key, Object data) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        // Values of other types, or null, write nothing, although apply still runs.
        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        }
        // apply writes to memory at once and saves to disk in the background.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getData(String tag, T defaultValue) {
        // A null default or an unsupported type returns the default without reading the key.
        if (defaultValue instanceof String) {
            return (T) mSharedPreferences.getString(tag, (String) defaultValue);

        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(mSharedPreferences.getBoolean(tag, (Boolean) defaultValue));

        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(mSharedPreferences.getFloat(tag, (Float) defaultValue));

        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(mSharedPreferences.getInt(tag, (Integer) defaultValue));

        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(mSharedPreferences.getLong(tag, (Long) defaultValue));
        }
        return defaultValue;
    }

    /**
     * Removes every key in this preferences file only.
     */
    public static void clearAll() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.clear();
        editor.apply();
    }
}
