/*
 * One null-safe blank check.
 */
package com.evtevia.pda.sdk.utils;

/**
 * String checks used by the frame builders and security-unit managers.
 */
public class StringUtil {

    /** True for null, "" and text of white space only. */
    public static boolean isBlank(String str) {
        // trim drops only characters up to U+0020, so a tab-only string is blank but a full-width
        // space is not.
        return str == null || str.trim().isEmpty();
    }
}
