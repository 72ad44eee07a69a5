/*
 * Same as Checks.checkArgument: a false condition throws IllegalArgumentException with the given
 * message.
 */
package com.ralvivan;

public final class Conditions {

    private Conditions() {
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
