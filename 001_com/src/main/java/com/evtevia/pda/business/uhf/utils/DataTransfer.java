/*
 * Converts between byte arrays and hex text: one method writes each byte as two lowercase hex
 * digits followed by a space, and the other parses such text back after removing spaces.
 */
package com.evtevia.pda.business.uhf.utils;

/**
 * 说明：数据转换工具
 */

public class DataTransfer {
    /**
     * 转换成16进制字符串输出
     *
     * @param rxdata 字节数组
     * @return 16进制字符串
     */
    public static String xGetString(byte[] rxdata) {
        // A null array yields the four-letter text "null", not a null reference.
        if (rxdata != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < rxdata.length; i++) {
                // Formatting a Byte with %x maps negative values into 0..255, so {0x0A,
                // (byte)0xFF} gives "0a ff " with a trailing space.
                sb.append(String.format("%02x ", rxdata[i]));
            }
            return sb.toString();
        } else {
            return "null";
        }

    }

    /**
     * 将表示字节的16进制表示字符串转换成转换成字节数组
     *
     * @param strhex 表示16进制的字符串
     * @return 返回字节数组
     */
    public static byte[] getBytesByHexString(String strhex) {
        String hexDigits = strhex.replaceAll(" ", "");
        int len = hexDigits.length();

        // An odd count of digits, such as "ABC", returns null instead of a partial array.
        if (len % 2 == 1) {
            return null;
        }
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < bytes.length; i++) {
            String item = hexDigits.substring(i * 2, i * 2 + 2);
            // Each pair is parsed in base 16, so "1F 0a" gives {0x1F, 0x0A}. A non-hex pair makes
            // Integer.valueOf throw NumberFormatException.
            bytes[i] = (byte) (Integer.valueOf(item, 16).intValue() & 0xff);
        }
        return bytes;
    }
}
