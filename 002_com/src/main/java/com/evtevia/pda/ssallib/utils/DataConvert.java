/*
 * Builds and reorders hex fields for message length values.
 */
package com.evtevia.pda.ssallib.utils;

/**
 * 报文长度域转换
 */
public class DataConvert {

    /**
     * 十六进制数据的字节数，按 bytes 个字节左补 0 表示（大端）
     */
    public static String getHexLength(String hexData, int bytes) {
        // Counts characters divided by two, so an odd trailing digit is dropped: 0A1B2C with bytes
        // 2 gives 3, which is padded to 0003.
        StringBuilder len = new StringBuilder(Integer.toHexString(hexData.length() / 2).toUpperCase());
        while (len.length() < bytes * 2) {
            len.insert(0, '0');
        }
        return len.toString();
    }

    /**
     * 把 hex[start, end) 按字节倒序（大端与小端互换）
     */
    public static String strReverse(String hex, int start, int end) {
        StringBuilder r = new StringBuilder();
        // Copies byte pairs from the end backwards: AABBCCDD with start 0 and end 6 gives
        // CCBBAADD.
        for (int i = end - 2; i >= start; i -= 2) {
            r.append(hex, i, i + 2);
        }
        return hex.substring(0, start) + r + hex.substring(end);
    }
}
