/*
 * Converts between hex text and bytes and computes the 698 frame check value.
 */
package com.evtevia.pda.hardware.protocol.p698.utils;

/**
 * 698 报文的十六进制与字节互转、CRC-16/X-25 帧校验
 */
public class CommUtils {

    /**
     * 十六进制串转字节，奇数长度时前补 0，忽略空格
     */
    public static byte[] hex2Binary(String hex) {
        // Only spaces are removed; any other separator or non-hex character throws
        // NumberFormatException, and null throws NullPointerException.
        hex = hex.replace(" ", "");
        if (hex.length() % 2 == 1) {
            // Odd lengths are padded on the left, so "ABC" becomes 0A BC.
            hex = "0" + hex;
        }
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }

    public static String bytesToHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        if (b != null) {
            for (byte x : b) {
                // The & 0xFF mask stops sign extension, so byte -1 prints "FF". A null array gives
                // "".
                sb.append(String.format("%02X", x & 0xFF));
            }
        }
        return sb.toString();
    }

    /**
     * DL/T 698.45 的 HCS/FCS：CRC-16/X-25（反射多项式 0x8408，初值 FFFF，结果取反）
     */
    public static int crc16(byte[] data, int offset, int len) {
        int fcs = 0xFFFF;
        for (int i = offset; i < offset + len; i++) {
            // Reflected processing, least significant bit first: each byte is XORed into the low
            // end, then shifted right eight times.
            fcs ^= data[i] & 0xFF;
            for (int k = 0; k < 8; k++) {
                fcs = (fcs & 1) != 0 ? (fcs >>> 1) ^ 0x8408 : fcs >>> 1;
            }
        }
        // The complemented value, masked to 16 bits, is the check value; for the ASCII bytes
        // "123456789" it is 906E.
        return ~fcs & 0xFFFF;
    }
}
