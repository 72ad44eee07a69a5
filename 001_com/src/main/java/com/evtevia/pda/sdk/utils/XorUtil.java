/*
 * Folds all bytes together by XOR and masks the result to one byte. For example, 0x80 and 0x01
 * give the int -127, which masks to 0x81 and prints as "81".
 */
package com.evtevia.pda.sdk.utils;

/**
 * XOR check of seal data.
 */
public class XorUtil {

    /** The XOR of all bytes as two hex digits ("00" for none). */
    public static String getXor(byte[] data) {
        int xor = 0;
        if (data != null) {
            for (byte b : data) {
                xor ^= b;
            }
        }
        return String.format("%02X", xor & 0xFF);
    }
}
