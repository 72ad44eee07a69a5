/*
 * Thin static wrappers over DataConvert, which does all the hex, byte and binary conversion.
 */
package com.evtevia.pda.hardware.util;

/**
 * 字节工具类
 */
public class ByteUtils {

    public static String byteToHexString(byte[] bytes) {
        return DataConvert.toHexString(bytes);
    }

    public static byte[] hexStringToBytes(String hex) {
        return DataConvert.toBytes(hex);
    }

    /**
     * 低字节在前的无符号整数
     */
    public static int byteToInt(byte[] bytes, int offset, int length) {
        return DataConvert.byteToInt(bytes, offset, length);
    }

    /**
     * 十六进制串转二进制串，每个十六进制字符 4 位
     */
    public static String HexToBin(String hex) {
        return DataConvert.hexString2binaryString(hex);
    }

    /**
     * 终端地址：前 4 位行政区划码不变，其后的十进制终端地址转为 4 位十六进制，如 "330100012" -> "3301000C"
     */
    public static String IntTHex(String address) {
        // The first four characters are kept as text and the rest is parsed as decimal. A string
        // of four characters or fewer, or a non-digit after them, throws.
        return address.substring(0, 4) + DataConvert.toHexString(Integer.parseInt(address.substring(4)), 2);
    }
}
