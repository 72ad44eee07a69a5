/*
 * Static helpers that test whether a string is empty, hex or decimal, parse an int leniently with
 * a default, and convert hex to bytes.
 */
package com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.utils;

/**
 * 数字串校验与转换
 */
public class NumberConvert {

    public static boolean isEmpty(String str) {
        // A whitespace-only string counts as empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isHexStr(String str) {
        // The pattern must cover the whole string and surrounding spaces are not trimmed, so " 1A"
        // is not hex.
        return !isEmpty(str) && str.matches("[0-9a-fA-F]+");
    }

    public static boolean isDecimalStr(String str) {
        return !isEmpty(str) && str.matches("[0-9]+");
    }

    /** decimal value of str, or defValue when it is not a number */
    public static int parseInt(String str, int defValue) {
        try {
            // Null, overflowing and non-numeric input all throw here and fall back to defValue;
            // "+5" parses as 5.
            return Integer.parseInt(str.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    public static byte[] hexStringToBytes(String hex) {
        // Two characters make one byte; an odd trailing character is ignored, and non-hex text
        // throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
