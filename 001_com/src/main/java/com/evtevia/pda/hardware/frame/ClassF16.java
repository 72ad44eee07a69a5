/*
 * Converts the 64-byte 虚拟专网 field to and from two fixed 32-byte ASCII arrays, and between those
 * arrays and Java strings. byteToClass fills the arrays from received bytes, classToByte lays them
 * out name then password, and the string accessors cut at the first zero byte on read.
 */
package com.evtevia.pda.hardware.frame;

import java.nio.charset.StandardCharsets;

/**
 * 虚拟专网用户名、密码 字段(ASCII(32)+ASCII(32))，不足部分补 0
 */
public class ClassF16 {

    private byte[] apnName = new byte[32];
    private byte[] apnPassword = new byte[32];

    /**
     * Accepts only exactly 64 bytes; any other input returns null and leaves both arrays
     * untouched.
     */
    public ClassF16 byteToClass(byte[] buff) {
        if (buff == null || buff.length != 64) {
            return null;
        }
        System.arraycopy(buff, 0, apnName, 0, 32);
        System.arraycopy(buff, 32, apnPassword, 0, 32);
        return this;
    }

    public byte[] classToByte() {
        byte[] buff = new byte[64];
        System.arraycopy(apnName, 0, buff, 0, 32);
        System.arraycopy(apnPassword, 0, buff, 32, 32);
        return buff;
    }

    private static String text(byte[] b) {
        int len = 0;
        while (len < b.length && b[len] != 0) {
            len++;
        }
        return new String(b, 0, len, StandardCharsets.US_ASCII);
    }

    /**
     * A null string gives all zeros; text longer than 32 bytes is cut to 32, and characters
     * outside ASCII become the charset's replacement byte.
     */
    private static byte[] field(String s) {
        byte[] b = new byte[32];
        if (s != null) {
            byte[] src = s.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(src, 0, b, 0, Math.min(src.length, 32));
        }
        return b;
    }

    public String getApnNameString() {
        return text(apnName);
    }

    public void setApnNameString(String name) {
        apnName = field(name);
    }

    public String getApnPasswordpString() {
        return text(apnPassword);
    }

    public void setApnPasswordString(String password) {
        apnPassword = field(password);
    }
}
