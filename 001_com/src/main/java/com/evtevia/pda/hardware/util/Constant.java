/*
 * Turns an event type string into its numeric log level, so levels can be compared as integers.
 */
package com.evtevia.pda.hardware.util;

/**
 * Log levels of the user-trajectory events (LogService): an event's level is its type number,
 * compared with the level the server sets per app type.
 */
public class Constant {

    /** The level of an event type ("1", "2", ...); 0 when the type is not a number. */
    public static int getLogLevel(String eventType) {
        try {
            // Surrounding spaces are trimmed first, so " 2 " gives 2; null or "abc" throws inside
            // the try and yields 0.
            return Integer.parseInt(eventType.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
