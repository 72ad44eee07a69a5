/*
 * Forwards every call, with its arguments unchanged, to the manager returned by
 * BlueManager.getInstance(context). Because it keeps no fields of its own, all configuration,
 * connection and listener state lives in that manager. This class only fixes which manager method
 * each interface call reaches.
 */
package com.evtevia.pda.bluetooth.api;

import android.content.Context;

import com.evtevia.pda.bluetooth.bluetoothmanager.BlueManager;

public class BlueManagerImpl implements IBlueManagerInterface {
    /**
     * 配置蓝牙相关参数
     *
     * @param context
     * @param type
     * @param isAutoConnect
     * @param reConnectCount
     */
    @Override
    public void config(Context context, int type, boolean isAutoConnect, int reConnectCount) {
        // All three settings go over together in one setBlueType call, and type is passed as a raw
        // int with no range check here.
        BlueManager.getInstance(context).setBlueType(type,isAutoConnect,reConnectCount);
    }

    /**
     * 显示经典蓝牙选择dialog
     * @param context
     */
    @Override
    public void showBluetoothView(Context context) {
        BlueManager.getInstance(context).showBluetoothView();
    }

    /**
     * 在调用{@link #showBluetoothView(Context)} 之后，打开蓝牙连接的情况下调用
     * @param context
     * @param sendDataStr
     * @param listener
     */
    @Override
    public void sendData(Context context, String sendDataStr, IReceiveCallBack listener) {
        BlueManager.getInstance(context).sendData(sendDataStr,listener);
    }

    /**
     * 主动获取连接蓝牙设备的信息
     * @param context
     * @return
     */
    @Override
    public BlueDeviceEntity getBlueDeviceEntity(Context context) {
        return BlueManager.getInstance(context).getBlueDeviceEntity();
    }

    /**
     * Stores the listener on the manager; the interface ties these callbacks to classic Bluetooth
     * auto-reconnect.
     */
    @Override
    public void setOnBlueConnStatusListener(Context context,IBlueConnStatusListener listener) {
        BlueManager.getInstance(context).setOnBlueConnStatusListener(listener);
    }
}
