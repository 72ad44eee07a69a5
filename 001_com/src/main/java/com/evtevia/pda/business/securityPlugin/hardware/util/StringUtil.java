/*
 * Two null-safe empty checks: isBlank also treats a whitespace-only string as empty, while
 * isStrEmpty does not.
 */
package com.evtevia.pda.business.securityPlugin.hardware.util;

public class StringUtil {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isStrEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
