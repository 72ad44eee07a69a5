/*
 * Checks whether a string is a UUID in 8-4-4-4-12 hex-group form.
 */
package com.evtevia.pda.baselibrary.utils;

import java.util.regex.Pattern;

/**
 * UUID 工具类
 */
public class UUIDUtil {

    /**
     * Anchored at both ends and accepting either letter case, so a valid value is exactly 36
     * characters, hyphens included.
     */
    private static final Pattern UUID_PATTERN =
            Pattern.compile("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");

    /**
     * 是否为 8-4-4-4-12 形式的 UUID
     */
    public static boolean isValidUUID(String name) {
        return name != null && UUID_PATTERN.matcher(name).matches();
    }
}
