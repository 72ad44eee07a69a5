package com.evtevia.pda.business.uhf.utils;

import android.bluetooth.BluetoothDevice;

/**
 * 说明：蓝牙扫描的接口，{@link BluetoothBroadcastReceiver} 会监听蓝牙的行为，然后将其行为映射到接口上
 */

public interface BluetoothDiscoveryListener {
    /**
     * 已开始蓝牙扫描
     */
    void onStartedDiscovery();

    /**
     * 发现设备
     *
     * @param isAlreadyLinked 是否已绑定
     * @param btDevice        设备
     */
    void onFoundDevices(boolean isAlreadyLinked, BluetoothDevice btDevice);

    /**
     * 已完成蓝牙扫描
     */
    void onFinishedDiscovery();
}
