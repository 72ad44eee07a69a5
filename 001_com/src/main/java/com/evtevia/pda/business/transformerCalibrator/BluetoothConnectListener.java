/*
 * Callback for link events: a connection succeeded, failed with a message, or dropped.
 */
package com.evtevia.pda.business.transformerCalibrator;

import android.bluetooth.BluetoothDevice;

public interface BluetoothConnectListener {
    void onConnectedSuccess(BluetoothDevice device);
    void onConnectedError(String err, BluetoothDevice device);
    void onDisconnected(BluetoothDevice device);
}
