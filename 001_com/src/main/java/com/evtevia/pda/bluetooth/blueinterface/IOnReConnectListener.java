/*
 * BleBluetoothManager.autoConn reports the start, success or failure of each reconnect attempt
 * here.
 */
package com.evtevia.pda.bluetooth.blueinterface;

public interface IOnReConnectListener {
    void onStartConn();

    void onConnSuccess();

    void onConnFailure();
}
