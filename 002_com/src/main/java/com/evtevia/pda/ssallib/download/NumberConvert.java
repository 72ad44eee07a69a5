/*
 * Formats a long as lowercase hex padded on the left with zeros: 255 with length 4 gives 00ff, and
 * a longer result is not truncated.
 */
package com.evtevia.pda.ssallib.download;

public class NumberConvert {

    /**
     * 数值转十六进制，左补 0 到 length 位
     */
    public static String toHexStrWithAddZero(long value, int length) {
        StringBuilder hex = new StringBuilder(Long.toHexString(value));
        while (hex.length() < length) {
            hex.insert(0, '0');
        }
        return hex.toString();
    }
}
