/*
 * Forwards JSON-to-bean parsing unchanged to the base library's JsonUtil of the same name.
 */
package com.evtevia.pda.sdk.utils;

/**
 * JSON helpers of the SDK side, over the base library's JsonUtil.
 */
public class JsonUtil {

    /** The bean parsed from json; null when it does not parse. */
    public static <T> T parse(String json, Class<T> clazz) {
        return com.evtevia.pda.baselibrary.utils.JsonUtil.parse(json, clazz);
    }
}
