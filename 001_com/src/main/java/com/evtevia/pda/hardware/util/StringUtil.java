/*
 * Two null-tolerant emptiness tests: "  " counts as empty for isBlank but not for isStrEmpty.
 */
package com.evtevia.pda.hardware.util;

/**
 * Blank checks of the hardware layer.
 */
public class StringUtil {

    /** True for null, "" or whitespace only. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    /** True for null or "". */
    public static boolean isStrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
