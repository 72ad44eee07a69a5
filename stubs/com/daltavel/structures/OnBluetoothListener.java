package com.daltavel.structures;

/**
 * Stand-in for OnBluetoothListener of the vendor's UHF RFID SDK: the callback Linkage hands its Bluetooth data to.
 */
public interface OnBluetoothListener {
    void getBluetoothData(byte[] data);
}
