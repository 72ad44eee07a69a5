/*
 * Wraps one SharedPreferences file per name, opened in private mode through the context from
 * HZKernel.getInstance(), and caches the wrapper per name so repeated getInstance calls share it.
 * The no-argument getInstance uses the file named config. Every write goes through apply, which
 * changes the in-memory values at once and saves to disk in the background.
 */
package com.evtevia.pda.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtevia.pda.baselibrary.application.HZKernel;

import java.util.HashMap;
import java.util.Map;

public class SPUtil {

    /**
     * Keyed by file name; an entry is created on first request and never removed.
     */
    private static Map<String, SPUtil> instanceMap = new HashMap<>();
    private SharedPreferences sp;

    public static SPUtil getInstance() {
        return getInstance("config"
        );
    }

    public static SPUtil getInstance(String name) {
        SPUtil instance = instanceMap.get(name);
        if (instance != null) {
            return instance;
        }
        SPUtil newInstance = new SPUtil(name);
        instanceMap.put(name, newInstance);
        return newInstance;
    }

    private SPUtil(String name) {
        // The first getInstance for a name reads the context from HZKernel at that moment.
        sp = HZKernel.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public float getFloat(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * True for any stored key, even when its stored value equals the default a getter would
     * return.
     */
    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
