/*
 * Reads one key of a JSON text as text; unparsable or null JSON gives "", just as a missing key
 * does.
 */
package com.evtevia.pda.business.securityPlugin.app.util;

import org.json.JSONObject;

public class JsonUtils {

    /** the key's value as text; "" when the JSON or the key is missing */
    public static String getString(String json, String key) {
        try {
            return new JSONObject(json).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
