/*
 * Concatenates byte arrays through a growable in-memory buffer: builder() starts empty, each
 * append adds a whole array, and build returns everything appended so far.
 */
package com.ralvivan;

import java.io.ByteArrayOutputStream;

public final class ByteArrays {

    private ByteArrays() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Joins byte arrays in the order they are appended. */
    public static final class Builder {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public Builder append(byte[] bytes) {
            out.write(bytes, 0, bytes.length);
            return this;
        }

        public byte[] build() {
            return out.toByteArray();
        }
    }
}
