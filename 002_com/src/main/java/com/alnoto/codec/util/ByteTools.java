/*
 * Byte array and hex string helpers used for SM4 input and output and for length prefixes.
 */
package com.alnoto.codec.util;

/**
 * 字节与十六进制字符串转换
 */
public class ByteTools {

    /**
     * Concatenates a then b into a new array; neither input is changed.
     */
    public static byte[] byteMerger(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /**
     * 字节数组 -> 大写十六进制字符串
     */
    public static String byteArr2HexStr(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            // Masking with 0xf keeps sign bits out, and forDigit returns lowercase letters, hence
            // the upper-casing. Example: -1 gives "FF".
            sb.append(Character.toUpperCase(Character.forDigit((x >> 4) & 0xf, 16)))
                    .append(Character.toUpperCase(Character.forDigit(x & 0xf, 16)));
        }
        return sb.toString();
    }

    /**
     * 十六进制字符串 -> 字节数组
     */
    public static byte[] hexStr2ByteArr(String hex) {
        // An odd-length string drops its last character, and non-hex pairs throw
        // NumberFormatException.
        byte[] r = new byte[hex.length() / 2];
        for (int i = 0; i < r.length; i++) {
            r[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return r;
    }

    /**
     * int -> 偶数位长度的十六进制字符串
     */
    public static String int2HexStr(int i) {
        // Lowercase output, padded only to an even length. Examples: 10 gives "0a" and 255 gives
        // "ff"; negative values come out as 8 two's-complement digits.
        String r = Integer.toHexString(i);
        return r.length() % 2 == 0 ? r : "0" + r;
    }
}
