package com.evtevia.pda.business.uhf.utils;

import android.bluetooth.BluetoothDevice;

/**
 * 说明：蓝牙连接监听接口
 */

public interface BluetoothConnectListener {
    /**
     * 已链接设备
     *
     * @param device 设备
     */
    void onConnectedSuccess(BluetoothDevice device);

    /**
     * 已断开链接设备
     *
     * @param device 设备
     */
    void onDisconnected(BluetoothDevice device);

    /**
     * 未连接设备
     *
     * @param msg    错误信息
     * @param device 设备
     */
    void onConnectedError(String msg, BluetoothDevice device);
}
