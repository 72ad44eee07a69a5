/*
 * Hex and text helpers for calibrator data: upper-case hex of bytes, padding or cutting a string
 * to a fixed width from either end, and GBK text to and from hex.
 */
package com.evtevia.pda.business.transformerCalibrator.hardware.util;

import java.nio.charset.Charset;

/**
 * 校验仪数据转换
 */
public class DataConvert {
    /**
     * GBK encodes each Chinese character as two bytes, which is four hex characters.
     */
    private static final Charset GBK = Charset.forName("GBK");

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Left-pads with '0' (or keeps the last length characters) to exactly length characters.
     */
    public static String changeStringLength(String str, int length) {
        // For example, ("123", 5) gives "00123", and ("123456", 4) keeps the last four characters,
        // "3456".
        StringBuilder sb = new StringBuilder(str);
        while (sb.length() < length) {
            sb.insert(0, '0');
        }
        return sb.substring(sb.length() - length);
    }

    /**
     * Right-pads with '0' (or keeps the first length characters) to exactly length characters.
     */
    public static String changeBackStringLength(String str, int length) {
        // For example, ("12", 4) gives "1200", and ("123456", 4) gives "1234".
        StringBuilder sb = new StringBuilder(str);
        while (sb.length() < length) {
            sb.append('0');
        }
        return sb.substring(0, length);
    }

    /** hex of the text's GBK bytes */
    public static String stringToHexString(String str) {
        return toHexString(str.getBytes(GBK));
    }

    /** GBK text of the hex bytes */
    public static String hexStringToString(String hex) {
        // An odd trailing character is dropped; invalid hex throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes, GBK);
    }
}
