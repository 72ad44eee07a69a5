/*
 * Hex helpers for WSFrame: fixed-width hex of an int, hex to and from bytes, and reversing the
 * byte order of a hex slice.
 */
package com.evtevia.pda.frme.protocol.ws;

/**
 * 上位机帧的十六进制工具
 */
public class DataConvert {

    /**
     * value as upper-case hex, padded or cut to byteCount bytes (2 * byteCount characters).
     */
    public static String toHexString(int value, int byteCount) {
        // For example, (9, 2) gives "0009", and (0x12345, 2) keeps the low bytes, "2345"; negative
        // values use their two's-complement digits.
        String hex = Integer.toHexString(value).toUpperCase();
        int len = byteCount * 2;
        while (hex.length() < len) {
            hex = "0" + hex;
        }
        return hex.substring(hex.length() - len);
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public static byte[] toBytes(String hex) {
        if (hex == null) {
            // null gives an empty array; an odd trailing character is dropped.
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Reverses the byte order of hex.substring(start, end) (two characters per byte).
     */
    public static String strReverse(String hex, int start, int end) {
        String part = hex.substring(start, end);
        StringBuilder sb = new StringBuilder();
        // For example, "0009" becomes "0900"; with an odd-length slice, the first character is
        // dropped.
        for (int i = part.length(); i >= 2; i -= 2) {
            sb.append(part, i - 2, i);
        }
        return sb.toString();
    }
}
