/*
 * Listens for Bluetooth broadcasts and keeps shared connection state in step. When the adapter
 * turns on it lets BluetoothUtil continue a pending open request. When the adapter turns off or a
 * device link drops, it clears the connection flags and marks the UHF helper as needing
 * initialization again.
 */
package galnerix.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.evtevia.pda.business.securityPlugin.app.util.SharedPrefsUtils;
import com.evtevia.pda.hardware.frame.bluetooth.BlueToothUtil;

import galnerix.util.BluetoothUtil;
import galnerix.util.ConfigUtils;
import galnerix.util.UHFUtil;

public class BluetoothReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context,Intent intent){
		String action = intent.getAction();
		Log.i("CCC", "action-->" + action);
		if (TextUtils.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED)) {
			// The -1 default matches no case, so a missing state extra is ignored.
			int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
			switch (state) {
				case BluetoothAdapter.STATE_ON: {
					// openSuccess opens the device list only if openBluetooth left a request
					// pending.
					BluetoothUtil.getInstance().openSuccess(context);
				} break;
				case BluetoothAdapter.STATE_OFF: {
					//开关蓝牙时同样 需要配置这些
					BluetoothUtil.getInstance().setIsOpen(false);
					BluetoothUtil.getInstance().setIsConnect(false);
					BlueToothUtil.LINK_STATE = 0;
                    //蓝牙断开了 直接停止发送心跳包
					SharedPrefsUtils.setBool("blue_connect",false);
					UHFUtil uhfUtil = UHFUtil.getInstance(context,ConfigUtils.getIsBluetooth());
					uhfUtil.setInit(false);

				} break;
			}
		} else {
			switch (action) {
				case BluetoothDevice.ACTION_ACL_CONNECTED: {

				} break;
				case BluetoothDevice.ACTION_ACL_DISCONNECTED: {
					// Only the connect flag is cleared here; isOpen keeps its value.
					BluetoothUtil.getInstance().setIsConnect(false);
					//蓝牙断开了也需要停止扫描  停止扫描后重新初始化
					UHFUtil uhfUtil = UHFUtil.getInstance(context,ConfigUtils.getIsBluetooth());
					//需要 重新配对
					uhfUtil.setInit(false);
				}break;
				//无需配对
				case BluetoothDevice.ACTION_PAIRING_REQUEST: {
				}
					break;
			}
		}
	}

}
