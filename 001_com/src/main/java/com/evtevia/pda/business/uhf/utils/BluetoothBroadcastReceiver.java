/*
 * Turns system Bluetooth broadcasts into handler messages and discovery callbacks. ACL connect and
 * disconnect events become MSG_CONNECT_SUCCESS and MSG_DISCONNECTED messages on the connect
 * handler. The connect message is delayed, so a quick disconnect cancels it. Discovery start,
 * discovery finish and device-found events go to the BluetoothDiscoveryListener. Either target can
 * be replaced through the setters or left null, in which case that event is only logged or
 * ignored.
 */
package com.evtevia.pda.business.uhf.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.service.LableUHFManager;

public class BluetoothBroadcastReceiver extends BroadcastReceiver {
    BluetoothDiscoveryListener mDiscoveryListener;
    Handler mConnectHandler;

    public BluetoothBroadcastReceiver(Handler handler, BluetoothDiscoveryListener listener) {
        super();
        mConnectHandler = handler;
        mDiscoveryListener = listener;
    }

    /**
     * Replaces the handler used by later ACL events; passing null stops connect and disconnect
     * messages from being sent.
     */
    public void setConnectHandler(Handler handler) {
        mConnectHandler = handler;
    }

    /**
     * Replaces the discovery target; with null, discovery start and finish are ignored and found
     * devices are only logged.
     */
    public void setDiscoveryListener(BluetoothDiscoveryListener listener) {
        mDiscoveryListener = listener;
    }

    private static final String TAG = "BluetoothBroadcastRecei";
    /**
     * True after the last ACL connect broadcast and false after a disconnect. It is set even if
     * the delayed connect message is later removed.
     */
    boolean isConnected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case BluetoothDevice.ACTION_ACL_DISCONNECTED: {//如果蓝牙断开了
                BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Message msg = Message.obtain();
                // A disconnect is posted at once with what = MSG_DISCONNECTED and the device as obj,
                // after a pending connect (MSG_CONNECT_SUCCESS) is removed. The handler must use the
                // same codes.
                msg.what = LableUHFManager.MSG_DISCONNECTED;
                msg.obj = btDevice;
                // The removal must come before the send. For example, a connect at 0 ms followed
                // by a disconnect at 200 ms leaves the handler seeing only MSG_DISCONNECTED.
                if (mConnectHandler != null) mConnectHandler.removeMessages(LableUHFManager.MSG_CONNECT_SUCCESS);
                if (mConnectHandler != null) mConnectHandler.sendMessage(msg);
                LogUtil.d(TAG, btDevice.getName() + " disconnected");
                isConnected = false;
            }
            break;
            case BluetoothDevice.ACTION_ACL_CONNECTED: {//如果蓝牙链接了
                BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Message msg = Message.obtain();
                msg.what = LableUHFManager.MSG_CONNECT_SUCCESS;
                msg.obj = btDevice;
                // A connect (MSG_CONNECT_SUCCESS) is posted 500 ms later; a disconnect within that
                // time removes it.
                if (mConnectHandler != null) mConnectHandler.sendMessageDelayed(msg, 500);
                LogUtil.d(TAG, btDevice.getName() + " connected");
                isConnected = true;
            }
            break;
            case BluetoothAdapter.ACTION_DISCOVERY_FINISHED: {//完成了发现
                if (mDiscoveryListener != null) mDiscoveryListener.onFinishedDiscovery();
            }
            break;
            case BluetoothAdapter.ACTION_DISCOVERY_STARTED: {//开始了发现
                if (mDiscoveryListener != null) mDiscoveryListener.onStartedDiscovery();
            }
            break;
            case BluetoothDevice.ACTION_FOUND: {//发现了新的蓝牙设备
                BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                LogUtil.i(TAG, btDevice.getName() + "---" + btDevice.getAddress());
                if (mDiscoveryListener != null) {
                    // Only BOND_BONDED counts as bonded; devices that are still bonding or
                    // unbonded are reported as false.
                    boolean bonded = btDevice.getBondState() == BluetoothDevice.BOND_BONDED;
                    mDiscoveryListener.onFoundDevices(bonded, btDevice);
                }
            }
            break;
            default:
                break;
        }
    }
}
