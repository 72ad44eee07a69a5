/*
 * Scan listener with separate classic and BLE found-device calls, plus scan start and finish
 * calls; BleBluetoothManager.scanDevice drives the BLE side.
 */
package com.evtevia.pda.bluetooth.blueinterface;

import android.bluetooth.BluetoothDevice;

import com.clj.fastble.data.BleDevice;

public interface IOnFoundDeviceListener {
    void clsFoundDevice(BluetoothDevice device);

    void bleFoundDevice(BleDevice bleDevice);

    void bluetoothScanStart();

    void bluetoothScanFinsh();

}
