/*
 * Turns Bluetooth link broadcasts into messages on a supplied Handler. An ACL connection sends
 * MSG_CONNECT_SUCCESS with the device after 500 ms. An ACL disconnection clears the stored connect
 * flag, withdraws any connect message still pending, and sends MSG_DISCONNECTED at once, so a link
 * that drops within those 500 ms yields only the disconnect. Pairing requests and bond-state
 * changes are received but produce no action.
 */
package com.evtevia.pda.business.transformerCalibrator;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.transformerCalibrator.hardware.util.SharepreferenceUtil;

public class BluetoothBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "BluetoothBroadcastRecei";
    public static final int MSG_CONNECT_SUCCESS = 1001;//连接成功
    public static final int MSG_CONNECT_ERROR = 1002;//连接错误
    public static final int MSG_DISCONNECTED = 1003;//连接断开
    Handler connectHandler;

    public BluetoothBroadcastReceiver(Handler connectHandler) {
        this.connectHandler = connectHandler;
    }

    /**
     * Lets the owner swap the target handler; messages already queued stay with the old one.
     */
    public void setConnectHandler(Handler connectHandler) {
        this.connectHandler = connectHandler;
    }

    boolean isConnected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = null;
        action = intent.getAction();
        switch (action) {
            case BluetoothDevice.ACTION_PAIRING_REQUEST://配对请求
                break;
            case BluetoothDevice.ACTION_ACL_CONNECTED://连接
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Message mss = Message.obtain();
                mss.what = MSG_CONNECT_SUCCESS;
                mss.obj = bluetoothDevice;
                if (null != connectHandler) {
                    // Skipped without a handler, while isConnected is still set.
                    connectHandler.sendMessageDelayed(mss, 500);
                }
                isConnected = true;
                break;
            case BluetoothDevice.ACTION_BOND_STATE_CHANGED://配对状态改变
                // A missing state extra gives -1, which matches none of the cases.
                switch (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)) {
                    case BluetoothDevice.BOND_BONDING://配对中
                        break;
                    case BluetoothDevice.BOND_NONE://未配对
                        break;
                    case BluetoothDevice.BOND_BONDED://已经配对
                        break;
                }
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED://连接断开
                SharepreferenceUtil.setBlueConnectFlag(context, false);
                BluetoothDevice disconnectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Message disconnectMessage = Message.obtain();
                disconnectMessage.what = MSG_DISCONNECTED;
                disconnectMessage.obj = disconnectedDevice;
                if (null != connectHandler) {
                    // Removes a connect message still waiting out its delay, so a quick drop is
                    // not reported as success.
                    connectHandler.removeMessages(MSG_CONNECT_SUCCESS);
                    connectHandler.sendMessage(disconnectMessage);
                }

                LogUtil.d(TAG, disconnectedDevice.getName() + " disconnected");
                isConnected = false;
                break;
            default:
                break;
        }
    }
}
