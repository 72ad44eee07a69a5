/*
 * Defines a single-method logging sink that receives each message together with its Level.
 */
package com.evtevia.pda.hardware.logger;

public interface ILogger {
    void write(Level level, String mesage);
}
