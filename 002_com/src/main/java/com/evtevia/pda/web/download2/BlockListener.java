/*
 * Callback reporting whether one numbered block finished downloading successfully.
 */
package com.evtevia.pda.web.download2;

public interface BlockListener {
    void result(int currentBlockNo,boolean status);
}
