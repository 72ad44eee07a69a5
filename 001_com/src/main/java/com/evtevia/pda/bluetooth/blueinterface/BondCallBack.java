package com.evtevia.pda.bluetooth.blueinterface;

import android.bluetooth.BluetoothDevice;

/**
 * Pairing state callbacks, each naming the device whose bond state changed.
 */
public interface BondCallBack {
    /**
     * 配对成功的回调
     * @param device
     */
    void bonded(BluetoothDevice device);

    /**
     * 配对中的回调
     * @param device
     */
    void bonding(BluetoothDevice device);

    /**
     * 取消配对的回调
     * @param device
     */
    void cancelBond(BluetoothDevice device);
}
