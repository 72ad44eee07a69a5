package com.evtevia.pda.sdk.utils;

import android.content.Context;

/**
 * Plain string settings of the plugin's own (SharedPreferences file "sp_utils").
 */
public class SPUtils {

    private static final String FILE = "sp_utils";

    /** The stored value; "" when none. */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }

    public static boolean putString(Context context, String key, String value) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
