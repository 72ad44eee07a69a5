/*
 * Formats bytes as upper-case hex text, two digits per byte with no separators, for display in the
 * port layer.
 */
package com.evtevia.pda.hardware.util;

/**
 * Byte to hex text for the port layer.
 */
public class Convert {

    /** Upper-case hex of the bytes; "" for null. */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0x0F drops the sign extension of negative bytes, so (byte) 0xA5 gives
            // "A5", not a negative digit.
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0x0F, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0x0F, 16)));
        }
        return sb.toString();
    }
}
