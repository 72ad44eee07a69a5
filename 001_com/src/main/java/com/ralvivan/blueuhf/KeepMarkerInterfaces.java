/*
 * Holds an empty marker interface that the Flock and Termios classes in SerialPort implement.
 */
package com.ralvivan.blueuhf;

public class KeepMarkerInterfaces {
    public interface KeepJustThisClass {
    }
}
