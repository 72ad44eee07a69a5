/*
 * Callbacks for a start event, text messages through publish, and a finish carrying a success
 * flag.
 */
package com.evtevia.pda.bluetooth.blueinterface;

public interface ReadCallBack {
    void onFinished(boolean success, String msg);

    void publish(String msg);

    void onStarted();
}
