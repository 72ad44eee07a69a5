/*
 * Builds and takes apart meter protocol frames held as hex strings. It converts between hex text,
 * bytes, integers and decimal digits, pads and cuts fields, reverses byte order, adds checksums,
 * shifts every byte by a fixed value, and escapes or unescapes IEC frame bytes. Most methods parse
 * with toBytes and render with toHexString, so they all share the upper-case, two-digits-per-byte
 * form of the HEX table.
 */
package com.evtevia.pda.hardware.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 十六进制字符串、字节与帧数据的转换工具。十六进制输出均为大写、无分隔符；多字节数值低字节在前。
 */
public class DataConvert {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** IEC 帧的起始符、结束符与转义符 */
    private static final int STX = 0x02;
    private static final int ETX = 0x03;
    private static final int DLE = 0x10;

    public static String toHexString(byte[] bytes) {
        return toHexString(bytes, 0, bytes.length);
    }

    /**
     * Reads bytes[offset .. offset+length-1], so that range must lie inside the array; masking
     * keeps negative bytes in 0..15, so (byte) 0xF0 gives "F0".
     */
    public static String toHexString(byte[] bytes, int offset, int length) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            sb.append(HEX[(bytes[i] >> 4) & 0x0F]).append(HEX[bytes[i] & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * value 的 byteLength 字节十六进制串（高位在前），如 toHexString(10, 2) = "000A"
     */
    public static String toHexString(int value, int byteLength) {
        StringBuilder sb = new StringBuilder();
        for (int i = byteLength - 1; i >= 0; i--) {
            // Positions 4 and up are written as 00 because an int has only four bytes and a shift
            // of 32 or more would wrap; toHexString(0x1234, 5) gives "0000001234", and
            // toHexString(300, 1) keeps only the low byte, "2C".
            int b = i < 4 ? (value >>> (i * 8)) & 0xFF : 0;
            sb.append(HEX[b >> 4]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * 十进制数字串每两位转为一个字节的十六进制串，如 "241231" -> "180C1F"
     */
    public static String toHexString(String decimal) {
        StringBuilder sb = new StringBuilder();
        // Pairs are read left to right and a trailing single digit is not converted, so "12345"
        // gives "0C22".
        for (int i = 0; i + 2 <= decimal.length(); i += 2) {
            sb.append(toHexString(Integer.parseInt(decimal.substring(i, i + 2)), 1));
        }
        return sb.toString();
    }

    /**
     * 十六进制串转字节；null、奇数长度或含非十六进制字符时为 null
     */
    public static byte[] toBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit returns -1 for anything outside 0-9, a-f and A-F, which the next
            // check turns into null; lower-case input is accepted.
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * 把 str 在 [start, end) 之间的十六进制串按字节倒序，如 "123456" -> "563412"
     */
    public static String strReverse(String str, int start, int end) {
        StringBuilder sb = new StringBuilder(str.substring(0, start));
        // Walking back from end two characters at a time emits the last byte first. Math.max stops
        // an odd-length range from reaching before start, so "12345" over 0..5 gives "45231". Text
        // outside the range stays in place: ("AA1234BB", 2, 6) gives "AA3412BB".
        for (int i = end; i > start; i -= 2) {
            sb.append(str, Math.max(start, i - 2), i);
        }
        return sb.append(str.substring(end)).toString();
    }

    /**
     * 调整为 length 位：不足时前补 "0"，超出时取末尾 length 位
     */
    public static String changeStringLength(String str, int length) {
        // Keeps the rightmost digits: ("123456789012345", 12) gives "456789012345", while ("123",
        // 5) falls through to padding and gives "00123".
        if (str.length() > length) {
            return str.substring(str.length() - length);
        }
        return getFixedStringWithChar(str, length, true, '0');
    }

    /**
     * 不足 length 位时前补 "0"
     */
    public static String getString(String str, int length) {
        return getFixedStringWithChar(str, length, true, '0');
    }

    /**
     * 不足 length 位时用 c 补齐，front 为 true 补在前面，否则补在后面
     */
    public static String getFixedStringWithChar(String str, int length, boolean front, char c) {
        StringBuilder pad = new StringBuilder();
        // No padding is added when str already has length characters or more, so longer strings
        // come back unchanged.
        for (int i = str.length(); i < length; i++) {
            pad.append(c);
        }
        return front ? pad + str : str + pad;
    }

    /**
     * 表号（通信地址）规整为 12 位
     */
    public static String handleMeterNo(String meterNo) {
        return changeStringLength(meterNo, 12);
    }

    /**
     * 各字节累加和（模 256）的两位十六进制串；不是十六进制串时为 ""
     */
    public static String getSumValue(String hex) {
        byte[] bytes = toBytes(hex);
        if (bytes == null) {
            return "";
        }
        int sum = 0;
        for (byte b : bytes) {
            // Each byte counts as 0..255 and the sum may pass one byte; toHexString(sum, 1) keeps
            // only the low byte, so "FF02" sums to 0x101 and gives "01".
            sum += b & 0xFF;
        }
        return toHexString(sum, 1);
    }

    /**
     * hex 的字节数，以 byteLength 字节十六进制表示
     */
    public static String getHexLength(String hex, int byteLength) {
        // Characters are halved, so an odd trailing character is not counted; "AABBCC" with
        // byteLength 2 gives "0003".
        return toHexString(hex.length() / 2, byteLength);
    }

    /**
     * 每个字节加 value（如 645 数据域加 0x33）
     */
    public static String stringHexAddEach(String hex, byte value) {
        return addEach(hex, value);
    }

    /**
     * 每个字节减 value（如 645 数据域减 0x33）
     */
    public static String stringHexMinusEach(String hex, byte value) {
        // Passing -value lets addEach serve both directions; subtracting 0x33 from "00" wraps to
        // "CD".
        return addEach(hex, -value);
    }

    private static String addEach(String hex, int value) {
        byte[] bytes = toBytes(hex);
        if (bytes == null) {
            // Returns null, not "", on input that is not valid hex, unlike getSumValue.
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // The byte cast wraps results modulo 256, so "FF" plus 0x33 gives "32".
            bytes[i] = (byte) (bytes[i] + value);
        }
        return toHexString(bytes);
    }

    /**
     * IEC 帧体转义：与起始符 02、结束符 03、转义符 10 相同的字节前加 10
     */
    public static String checkFrame(String hex) {
        byte[] bytes = toBytes(hex);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            int v = b & 0xFF;
            // The escape byte goes before the data byte, so 02 becomes 1002 and 10 becomes 1010;
            // all other bytes pass unchanged.
            if (v == STX || v == ETX || v == DLE) {
                sb.append(toHexString(DLE, 1));
            }
            sb.append(toHexString(v, 1));
        }
        return sb.toString();
    }

    /**
     * 去掉收到的 IEC 帧中的转义符 10（其后的字节原样保留）
     */
    public static String checkReceiveFrame(String hex) {
        byte[] bytes = toBytes(hex);
        if (bytes == null) {
            return hex;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Skipping the escape and then appending the next byte keeps an escaped 10 as data:
            // "1010" gives "10", "1002AB" gives "02AB"; a 10 at the very end has nothing after it
            // and is kept.
            if ((bytes[i] & 0xFF) == DLE && i + 1 < bytes.length) {
                i++;
            }
            sb.append(toHexString(bytes[i] & 0xFF, 1));
        }
        return sb.toString();
    }

    /**
     * 4 字节十六进制串转点分 IP，如 "C0A80001" -> "192.168.0.1"
     */
    public static String toStringIp(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 2 <= hex.length(); i += 2) {
            if (sb.length() > 0) {
                sb.append('.');
            }
            sb.append(Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }

    public static char byteAsciiToChar(int ascii) {
        return (char) ascii;
    }

    /**
     * 十六进制串转二进制串，每个十六进制字符 4 位，如 "A5" -> "10100101"
     */
    public static String hexString2binaryString(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hex.length(); i++) {
            String bits = Integer.toBinaryString(Character.digit(hex.charAt(i), 16));
            // Prefixing from "0000" pads each nibble to four bits, so "1" gives "0001" rather than
            // "1".
            sb.append("0000".substring(bits.length())).append(bits);
        }
        return sb.toString();
    }

    /**
     * 低字节在前的无符号整数
     */
    public static int byteToInt(byte[] bytes, int offset, int length) {
        int value = 0;
        for (int i = offset + length - 1; i >= offset; i--) {
            // Building from the last byte down makes the first byte the least significant: {0x34,
            // 0x12} gives 0x1234.
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /**
     * 按 size 个字符分段
     */
    public static List<String> getStringList(String str, int size) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < str.length(); i += size) {
            // The last piece holds whatever is left, so ("ABCDE", 2) gives ["AB", "CD", "E"].
            list.add(str.substring(i, Math.min(str.length(), i + size)));
        }
        return list;
    }

    public static String getCurrentTimeString(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /**
     * 当天星期（645 格式）："00" 星期日，"01" 星期一 ... "06" 星期六
     */
    public static String getWeekOfDay() {
        // Calendar numbers Sunday 1 through Saturday 7, so subtracting 1 gives 0..6 and one
        // leading zero makes two digits.
        return "0" + (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
    }
}
