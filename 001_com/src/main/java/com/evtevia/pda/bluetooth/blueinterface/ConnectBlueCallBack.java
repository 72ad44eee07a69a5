/*
 * Reports the stages of one connection attempt: start, success with the connected device, and
 * failure.
 */
package com.evtevia.pda.bluetooth.blueinterface;

import android.bluetooth.BluetoothDevice;

public interface ConnectBlueCallBack {
    /**
     * 蓝牙连接失败的回调
     */
    void onConnectFail();

    /**
     * 蓝牙连接成功的回调
     * @param device
     */
     void onConnectSuccess(BluetoothDevice device);

    /**
     * 蓝牙开始连接的回调
     */
     void onStartConnect();

}
