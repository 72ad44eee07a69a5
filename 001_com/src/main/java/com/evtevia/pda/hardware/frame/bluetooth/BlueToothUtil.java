package com.evtevia.pda.hardware.frame.bluetooth;

/**
 * 外设蓝牙链路状态: 1 已连接, 0 未连接
 */
public class BlueToothUtil {
    /**
     * Global link flag, set by BluetoothChatService.connect and cleared by its close.
     */
    public static int LINK_STATE = 0;
}
