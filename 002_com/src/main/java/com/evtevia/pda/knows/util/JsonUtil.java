/*
 * Parses JSON text into an instance of the given class with a new Gson on each call; syntax errors
 * become null, while other exceptions from Gson still propagate.
 */
package com.evtevia.pda.knows.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON of the knowledge base into beans.
 */
public class JsonUtil {

    /** Returns null for null or malformed JSON. */
    public static <T> T getBean(Context context, String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
