/*
 * Throws IllegalArgumentException carrying message when a precondition is false; otherwise it
 * returns doing nothing.
 */
package com.ralvivan;

public final class Checks {

    private Checks() {
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
