/*
 * A single callback, outTime, which takes no arguments and returns nothing.
 */
package com.evtevia.pda.bluetooth.blueinterface;

public interface IOutTimeListener {
    void outTime();
}
