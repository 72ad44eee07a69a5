/*
 * Converts between byte arrays, boxed byte lists, hex text and big- or little-endian integers, and
 * collects bytes through BytesBuilder. All methods are static and keep no state; the integer
 * methods build the big-endian (H2L) form first and derive the little-endian (L2H) form by
 * reversing it.
 */
package com.zalroria.iot.support.util;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字节工具: H2L means high byte first, L2H low byte first.
 */
public final class BytesTools {

    private BytesTools() {
    }

    /** "A0 04 01" */
    public static String hexStringOf(byte... bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF turns the signed byte into 0..255, so each byte prints as exactly
            // two digits; a space goes before every byte but the first, and no bytes give an empty
            // string.
            sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public static String hexStringOf(List<Byte> bytes) {
        return hexStringOf(bytesOf(bytes));
    }

    /** "A00401" */
    public static String hexStringOfBySimple(byte... bytes) {
        return hexStringOf(bytes).replace(" ", "");
    }

    public static String hexStringAsXXXX(long value) {
        return String.format("0x%04X", value);
    }

    public static int intOfAsH2L(byte... bytes) {
        // Keeps only the low 32 bits of the long result.
        return (int) longOfAsH2L(bytes);
    }

    public static long longOfAsH2L(byte... bytes) {
        long value = 0;
        for (byte b : bytes) {
            // Shifts the value so far left by one byte and appends the next byte, so {0x01, 0x02}
            // gives 0x0102 = 258; beyond eight bytes the leading ones fall off the top.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static long LongOfAsH2L(byte... bytes) {
        return longOfAsH2L(bytes);
    }

    public static byte[] bytesOfLongAsH2L(long value, int count) {
        byte[] bytes = new byte[count];
        // Fills from the last index back, taking the low byte each time, so value 0x0102 with
        // count 3 gives 00 01 02; any higher bytes beyond count are dropped.
        for (int i = count - 1; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>= 8;
        }
        return bytes;
    }

    public static byte[] bytesOfLongAsL2H(long value, int count) {
        // Reverses the big-endian bytes, so 0x0102 with count 3 gives 02 01 00.
        byte[] bytes = bytesOfLongAsH2L(value, count);
        byte[] reversed = new byte[count];
        for (int i = 0; i < count; i++) {
            reversed[i] = bytes[count - 1 - i];
        }
        return reversed;
    }

    /** bytes[from, to) */
    public static byte[] subBytesOf(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }

    /** list[from, to) */
    public static byte[] subBytesOf(List<Byte> list, int from, int to) {
        return bytesOf(list.subList(from, to));
    }

    public static byte[] bytesOf(List<Byte> list) {
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = list.get(i);
        }
        return bytes;
    }

    public static byte[] bytesOf(Byte[] array) {
        return bytesOf(Arrays.asList(array));
    }

    public static List<Byte> listBytesOf(byte[] bytes) {
        List<Byte> list = new ArrayList<>(bytes.length);
        for (byte b : bytes) {
            list.add(b);
        }
        return list;
    }

    public static boolean eqeal(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static int hashCode(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }

    /** first index of part in bytes, or -1 */
    public static int indexOf(byte[] bytes, byte[] part) {
        // Compares a copy of each window of part's length in turn; an empty part matches at 0, and
        // a part longer than bytes returns -1 at once.
        for (int i = 0; i + part.length <= bytes.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(bytes, i, i + part.length), part)) {
                return i;
            }
        }
        return -1;
    }

    public static BytesBuilder newBytesBuilder() {
        return new BytesBuilder();
    }

    public static final class BytesBuilder {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public BytesBuilder append(byte b) {
            out.write(b);
            return this;
        }

        public BytesBuilder append(byte[] bytes) {
            out.write(bytes, 0, bytes.length);
            return this;
        }

        public byte[] toByteArray() {
            return out.toByteArray();
        }
    }
}
