/*
 * Helpers for packed BCD, where each byte holds two decimal digits with the tens in the high
 * nibble. Multi-byte values put the lowest pair first.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.utils;

/**
 * BCD 码与整数的互转（低字节在前），以及字节数组的十六进制显示
 */
public class BcdUtils {

    /**
     * 一字节 BCD 转整数，任一半字节大于 9 时抛出 IllegalArgumentException
     */
    public static int bcdToInt(byte bcd) {
        int high = (bcd >> 4) & 0x0F;
        int low = bcd & 0x0F;
        if (high > 9 || low > 9) {
            throw new IllegalArgumentException("not bcd: " + (bcd & 0xFF));
        }
        return high * 10 + low;
    }

    /**
     * 多字节 BCD 转整数，低字节在前
     */
    public static int bcdToInt(byte[] data, int offset, int len) {
        int value = 0;
        for (int i = len - 1; i >= 0; i--) {
            value = value * 100 + bcdToInt(data[offset + i]);
        }
        return value;
    }

    public static byte intToBcd(int value) {
        // Only the last two decimal digits are kept: 123 gives 0x23.
        return (byte) (((value / 10 % 10) << 4) | (value % 10));
    }

    /**
     * 整数转 len 字节 BCD，低字节在前
     */
    public static byte[] intToBcd(long value, int len) {
        // Each step moves the lowest two digits into the next byte: 123456 with len 3 gives 56 34
        // 12. Digits beyond len bytes are dropped.
        byte[] bcd = new byte[len];
        for (int i = 0; i < len; i++) {
            bcd[i] = intToBcd((int) (value % 100));
            value /= 100;
        }
        return bcd;
    }

    public static String binArrayToString(byte[] data) {
        if (data == null) {
            return "";
        }
        // Bytes are printed as upper-case hex separated by single spaces, with the trailing space
        // trimmed. Null gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X ", b & 0xFF));
        }
        return sb.toString().trim();
    }
}
