/*
 * Converts JSON to a bean and a bean to JSON with a fresh Gson on each call. Any exception is
 * printed and turned into a null result, so callers must check for null.
 */
package com.evtevia.pda.sdk.utils;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Gson helpers of the SDK side.
 */
public class ToolGson2 {

    /** The bean parsed from json; null when it does not parse. */
    public static <T> T getBean(Context context, String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getJsonStr(Object bean) {
        try {
            return new Gson().toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
