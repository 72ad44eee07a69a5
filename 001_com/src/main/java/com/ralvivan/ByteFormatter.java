/*
 * Renders bytes for logs. The mask turns signed bytes into 0..255, so -1 prints as "FF"; {0x0A,
 * -1} gives "0A FF" and an empty array gives "".
 */
package com.ralvivan;

public final class ByteFormatter {

    private ByteFormatter() {
    }

    /** Bytes as upper-case hex pairs separated by spaces; "null" for null. */
    public static String toDisplayString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
