/*
 * Declares only the callback through which an accepted Bluetooth socket is delivered.
 */
package com.zalroria;

import android.bluetooth.BluetoothSocket;

/**
 * 蓝牙等待连接: its callback receives the accepted socket.
 */
public class BlueAcceptThread {

    public interface BlueAcceptCallback {
        void onBlueAccept(BluetoothSocket socket);
    }
}
