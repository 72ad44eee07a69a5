/*
 * Wraps a non-negative pointer value and serializes it as an EBV.
 */
package com.ralvivan;

import java.io.ByteArrayOutputStream;

/**
 * A tag memory pointer as an EBV (extensible bit vector): 7 value bits per byte, most significant
 * group first, the top bit set on every byte but the last.
 */
public final class EncodedPointer {
    private final long value;

    private EncodedPointer(long value) {
        this.value = value;
    }

    public static EncodedPointer valueOf(long value) {
        if (value < 0) {
            throw new IllegalArgumentException("pointer must not be negative: " + value);
        }
        return new EncodedPointer(value);
    }

    public long getValue() {
        return value;
    }

    public byte[] toBytes() {
        int groups = 1;
        // Counts the 7-bit groups needed, at least one. The value 0 gives {0x00}, and 300 needs
        // two groups because 300 >>> 7 is 2.
        while ((value >>> (7 * groups)) != 0) {
            groups++;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(groups);
        for (int i = groups - 1; i >= 0; i--) {
            int b = (int) ((value >>> (7 * i)) & 0x7F);
            // The continuation bit 0x80 goes on every group but the last, so 300 encodes as {0x82,
            // 0x2C}.
            out.write(i > 0 ? b | 0x80 : b);
        }
        return out.toByteArray();
    }
}
