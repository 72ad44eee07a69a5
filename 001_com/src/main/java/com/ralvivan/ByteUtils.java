/*
 * Static helpers that convert between unsigned big-endian byte sequences, numbers and hex text.
 */
package com.ralvivan;

import java.util.Arrays;

/**
 * Big-endian number/byte conversions used by the reader frames.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    /** The low {@code size} bytes of value, most significant first. */
    public static byte[] toBytes(int size, long value) {
        byte[] out = new byte[size];
        // Fills from the last byte backwards and drops the higher bytes: size 2 with 0x12345 gives
        // {0x23, 0x45}. Sizes above 8 get leading zeros.
        for (int i = size - 1; i >= 0; i--) {
            out[i] = (byte) value;
            value >>>= 8;
        }
        return out;
    }

    public static long toLong(byte b1, byte b2, byte b3, byte b4) {
        // Each byte is masked to 0..255 first, so FF FF FF FF gives 4294967295, not -1.
        return ((b1 & 0xFFL) << 24) | ((b2 & 0xFFL) << 16) | ((b3 & 0xFFL) << 8) | (b4 & 0xFFL);
    }

    public static byte[] subBytes(byte[] src, int from, int to) {
        // from is inclusive and to is exclusive; a to beyond the array end pads the result with
        // zeros.
        return Arrays.copyOfRange(src, from, to);
    }

    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
