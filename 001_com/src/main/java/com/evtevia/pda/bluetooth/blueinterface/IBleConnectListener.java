/*
 * BleBluetoothManager.startConn reports BLE connect start, success and exception text here.
 */
package com.evtevia.pda.bluetooth.blueinterface;

public interface IBleConnectListener {
    void onConnSuccess();

    void onConnFailure(String message);

    void onStartConn();
}
