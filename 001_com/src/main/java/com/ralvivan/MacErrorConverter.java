/*
 * Scans MacError.values() in declaration order and returns the first constant whose getCode
 * matches the given code.
 */
package com.ralvivan;

/**
 * Turns a MAC error code read from the reader into its MacError; null for a code no constant has.
 */
public final class MacErrorConverter {

    private MacErrorConverter() {
    }

    public static MacError toErrorCodeValue(int code) {
        for (MacError e : MacError.values()) {
            if (e.getCode() == code) {
                return e;
            }
        }
        return null;
    }
}
