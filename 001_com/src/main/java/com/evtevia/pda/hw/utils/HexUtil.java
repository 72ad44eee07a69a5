/*
 * Static conversions between byte arrays, hex text and ints, with no shared state.
 */
package com.evtevia.pda.hw.utils;

/**
 * Hex helpers of the 376/WS frame code; multi-byte numbers are little-endian (low byte first).
 */
public class HexUtil {

    /** Upper-case hex of the first len bytes. */
    public static String bytesToHexString(byte[] bytes, int len) {
        StringBuilder sb = new StringBuilder();
        // The loop stops at the shorter of len and the array, so a too-large len reads only
        // existing bytes, and a len of 0 or less gives "". The & 0xFF turns byte -1 into 255,
        // which prints as FF.
        for (int i = 0; i < len && i < bytes.length; i++) {
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    /** Hex text to bytes (an odd last digit is dropped); null for null. */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        // The length rounds down, so "ABC" gives one byte, 0xAB. A non-hex pair makes parseInt
        // throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The value as hex, at least two digits ("05", "1A", "1F4"). */
    public static String int2HexString(int value) {
        // The value is only padded, never cut, and a negative value prints as unsigned two's
        // complement: -1 gives FFFFFFFF.
        return String.format("%02X", value);
    }

    /** The four bytes of value, low byte first. */
    public static byte[] intToBytes(int value) {
        // The casts keep the low 8 bits of each shift, so 0x12345678 gives 78 56 34 12.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
