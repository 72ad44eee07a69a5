/*
 * Holds process-wide Bluetooth state. openBluetooth checks the default adapter and either proceeds
 * at once or asks the system to enable it. openSuccess is called from here or from
 * BluetoothReceiver when the adapter turns on, and opens DeviceListActivity if that request is
 * pending. Connection flags are set from outside, and sendData forwards hex text as bytes to the
 * ChatThread singleton.
 */
package galnerix.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtevia.pda.hardware.util.DataConvert;

import galnerix.BluetoothCallBack;
import galnerix.ChatThread;
import galnerix.activity.DeviceListActivity;

public class BluetoothUtil {

    private static BluetoothUtil instance;
    private boolean isOpen = false;
    private boolean isConnect = false;
    private Context context;
    private BluetoothAdapter mBtAdapter;
    /**
     * Set by openBluetooth and cleared by openSuccess, so only the first adapter-on after a
     * request opens the device list.
     */
    private boolean isRequestOpen = false;

    private BluetoothCallBack bluetoothCallback;
    private static final String MY_UUID = "00001101-0000-1000-8000-00805F9B34FB";

    private BluetoothUtil() {
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public synchronized static BluetoothUtil getInstance() {
        if (instance == null) {
            instance = new BluetoothUtil();
        }
        return instance;
    }

    public void setOnBluetoothCallback(BluetoothCallBack bluetoothCallback) {
        this.bluetoothCallback = bluetoothCallback;
    }

    public BluetoothCallBack getOnBluetoothCallback() {
        return this.bluetoothCallback;
    }

    public void openBluetooth(Context context) {
        this.context = context;
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth; isOpen stays false and nothing
        // is started.
        if (mBtAdapter == null) {
            isOpen = false;
            return;
        } else {
            if (mBtAdapter.isEnabled()) {
                isOpen = true;  //蓝牙已开启
                isRequestOpen = true;
                openSuccess(context);
            } else {
                isOpen = false;
                isRequestOpen = true;
                Intent enableBtIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // NEW_TASK is needed when starting an activity from a context that is not an
                // Activity.
                enableBtIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(enableBtIntent);
            }
        }
    }

    public void openSuccess(Context context) {
        isOpen = true;
        if (isRequestOpen) {
            Intent intent = new Intent(context, DeviceListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        isRequestOpen = false;
    }

    /**
     * hexData is converted with DataConvert.toBytes and written through ChatThread, with isSBC
     * passed on unchanged.
     */
    public void sendData(String hexData, boolean isSBC) {
        Log.i("CCC","isInventroy:"+getInstance().isInventroy());
        byte[] b = DataConvert.toBytes(hexData);
        ChatThread.getInstance().write(b, isSBC);
    }


    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setIsConnect(boolean isConnect) {
        this.isConnect = isConnect;
    }

    public boolean isConnect() {
        return isConnect;
    }

    /**
     * Reads the inventory flag straight from the ChatThread singleton; no copy is kept here.
     */
    public boolean isInventroy() {
        return ChatThread.getInstance().isInventory;
    }



}
