/*
 * Defines the five levels ILogger.write takes, declared from ERROR through VERBOSE.
 */
package com.evtevia.pda.hardware.logger;

public enum Level {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE
}
