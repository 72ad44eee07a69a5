/*
 * Callbacks that report a classic Bluetooth link coming up and going down.
 */
package com.evtevia.pda.bluetooth.api;

public interface IBlueConnStatusListener {

    /**
     * Android系统中，使用SPP协议的时候，一般连接操作都比较耗时(3S以上)。这里写成回调的形式，在蓝牙连接成功后通知上层
     */
    public void connected();

    /**
     * 蓝牙连接断开后回调
     */
    public void disConnected();
}
