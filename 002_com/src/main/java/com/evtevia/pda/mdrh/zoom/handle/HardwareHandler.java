/*
 * Declares an empty class that has no fields or methods.
 */
package com.evtevia.pda.mdrh.zoom.handle;

public class HardwareHandler {
}
