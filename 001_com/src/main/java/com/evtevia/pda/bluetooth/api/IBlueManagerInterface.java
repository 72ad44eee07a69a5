package com.evtevia.pda.bluetooth.api;

import android.content.Context;

/**
 * Public Bluetooth API. Every method takes a Context instead of the implementation keeping one, so
 * callers never hold a manager instance themselves.
 */
public interface IBlueManagerInterface {

    /**
     * 配置蓝牙相关参数
     * @param context
     * @param type
     * @param isAutoConnect
     * @param reConnectCount
     */
    public void config(Context context, int type, boolean isAutoConnect, int reConnectCount);

    /**
     * 显示经典蓝牙选择dialog
     * @param context
     */
    public void showBluetoothView(Context context);

    /**
     * 在调用{@link #showBluetoothView(Context)} 之后，打开蓝牙连接的情况下调用
     * @param context
     * @param sendDataStr
     * @param listener
     */
    public void sendData(Context context, String sendDataStr, IReceiveCallBack listener);

    /**
     * 主动获取连接蓝牙设备的信息
     * @return
     */
    public BlueDeviceEntity getBlueDeviceEntity(Context context);

    /**
     * 当使用SPP协议（经典蓝牙）开启自动重连之后，连接成功或断开的回调
     * @param context
     * @param listener
     */
    void setOnBlueConnStatusListener(Context context,IBlueConnStatusListener listener);
}
