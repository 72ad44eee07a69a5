/*
 * Throws IllegalArgumentException when a required condition is false; the message form passes the
 * message through String.valueOf, so a null message becomes the text "null".
 */
package com.zalroria.iot.support.util;

public final class Preconditions {

    private Preconditions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
