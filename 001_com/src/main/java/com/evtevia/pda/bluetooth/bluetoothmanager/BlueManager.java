/*
 * Routes Bluetooth work to a classic or a BLE manager according to a stored type code, where 1
 * means classic and 2 means BLE, so callers never talk to those managers themselves. sendData
 * looks up the saved device and sends at once if it is connected. Otherwise it starts a connection
 * whose callbacks show a loading dialog, save the device with a status, and then send; on failure
 * they open the device picker screen instead. Classic callbacks route their UI feedback through a
 * main-looper handler, while BLE callbacks call the dialog helpers directly. One shared instance
 * holds the type, the first context passed in and a single reusable dialog.
 */
package com.evtevia.pda.bluetooth.bluetoothmanager;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.clj.fastble.data.BleDevice;
import com.evtevia.pda.bluetooth.api.BlueDeviceEntity;
import com.evtevia.pda.bluetooth.api.IBlueConnStatusListener;
import com.evtevia.pda.bluetooth.api.IReceiveCallBack;
import com.evtevia.pda.bluetooth.blueinterface.ConnectBlueCallBack;
import com.evtevia.pda.bluetooth.blueinterface.IBleConnectListener;
import com.evtevia.pda.bluetooth.blueinterface.IOnReConnectListener;
import com.evtevia.pda.bluetooth.ui.BluetoothListActivity;
import com.evtevia.pda.bluetooth.utils.BlueDeviceInfoUtil;
import com.evtevia.pda.bluetooth.utils.ToolGson;
import com.evtevia.pda.libtx.R;

/**
 * 蓝牙管理类，统一封装蓝牙连接及数据收发方法。外部直接调用此类方法即可，无需直接调用经典蓝牙和Ble蓝牙对象
 */
public class BlueManager {

    private static final String TAG = "BlueManager";

    /**
     * Created once under the class lock; every later getInstance call returns it and ignores its
     * context argument.
     */
    private static BlueManager mInstance;
    private Context mContext;
    /**
     * 1 is classic and 2 is BLE. Any other value makes each dispatching method do nothing, and
     * makes isBlueEnable return false.
     */
    private int blueType = 1;
    /**
     * These two are only stored and exposed through getters here; connecting in this class never
     * reads them.
     */
    private boolean isAutoReConn = true;
    private int mReConnCount = 3;

    /**
     * Message codes for mHandler, posted only by the classic connect callbacks in sendData.
     */
    private static final int CONN_START = 1;
    private static final int CONN_SUCC = 2;
    private static final int CONN_FAIL = 3;

    /**
     * Built lazily on first use and reused, so at most one loading dialog exists per instance.
     */
    private AlertDialog alertDialog;

    /**
     * Kept for the whole instance lifetime and used for toasts, dialogs and starting the picker
     * activity.
     */
    private BlueManager(Context context) {
        this.mContext = context;
    }

    public static BlueManager getInstance(Context context) {
        synchronized (BlueManager.class) {
            if (mInstance == null) {
                mInstance = new BlueManager(context);
            }
            return mInstance;
        }
    }

    public int getBlueType() {
        return blueType;
    }

    /**
     * Only sets the dispatch fields. configBlue never changes blueType, so this must also be
     * called with the matching type for later calls to reach the configured manager.
     */
    public void setBlueType(int type, boolean autoReConn, int reConnCount) {
        this.blueType = type;
        this.isAutoReConn = autoReConn;
        this.mReConnCount = reConnCount;
    }

    public boolean isAutoReConn() {
        return this.isAutoReConn;
    }

    public int getmReConnCount() {
        return this.mReConnCount;
    }

    /**
     * 初始化配置
     *
     * @param app          Application全局变量
     * @param type         连接类型，1.经典蓝牙 2.Ble蓝牙
     * @param autoConn     是否自动连接
     * @param autoConnTime 自动连接次数
     */
    public void configBlue(Application app, int type, boolean autoConn, int autoConnTime) {
        // The Application argument is used only by the BLE manager; for any type other than 1 or 2
        // nothing is initialised.
        if (2 == type) {
            //初始化ble蓝牙
            BleBluetoothManager.getInstance(mContext).configBlue(app, autoConn, autoConnTime);
        } else if (1 == type) {
            //初始化经典蓝牙
            ClassicBluetoothManager.getInstance(mContext).configBlue(autoConn, autoConnTime);
        }
    }

    /**
     * 获取已保存的蓝牙设备信息
     */
    public BlueDeviceEntity getBlueDeviceEntity() {
        // Returns whatever device info was last saved through setDeviceInfo, including the status
        // codes written in sendData.
        return BlueDeviceInfoUtil.getInstance().getDeviceInfo();
    }

    /**
     * 根据指定的蓝牙设备发送数据，若当前未连接则先自动连接，连接成功后发送数据
     *
     * @param content   数据内容
     * @param callBack 发送数据回调
     */
    public void sendData(final String content, final IReceiveCallBack callBack) {
        // The branch depends on blueType, not on the type of the saved device, so a mismatch finds
        // no device and opens the picker.
        if (2 == blueType) {
            //BLe蓝牙
            final BleDevice bleDevice = BlueDeviceInfoUtil.getInstance().getBleDevice();
            if (bleDevice != null) {
                // Already connected: sends directly with no dialog or toast.
                if (BleBluetoothManager.getInstance(mContext).isConn(bleDevice)) {
                    //已连接
                    BleBluetoothManager.getInstance(mContext).sendData(bleDevice, content, callBack);
                } else {
                    //未连接
                    BleBluetoothManager.getInstance(mContext).startConn(bleDevice, new IBleConnectListener() {
                        @Override
                        public void onStartConn() {
                            showProgressDialog("蓝牙自动连接中...");
                        }

                        @Override
                        public void onConnSuccess() {
                            hideProgressDialog();
                            Toast.makeText(mContext, "自动连接成功", Toast.LENGTH_SHORT).show();
                            if (bleDevice != null) {
                                // Status 1 is saved after a successful connection, and status 2 is
                                // saved on failure below.
                                BlueDeviceInfoUtil.getInstance().setDeviceInfo(2, ToolGson.getJsonStr(bleDevice), 1);
                            }
                            //发送数据
                            BleBluetoothManager.getInstance(mContext).sendData(bleDevice, content, callBack);
                        }

                        @Override
                        public void onConnFailure(String code) {
                            hideProgressDialog();
                            // On failure the data is not sent, and callBack is not called from
                            // this path.
                            BlueDeviceInfoUtil.getInstance().setDeviceInfo(2, ToolGson.getJsonStr(bleDevice), 2);
                            Toast.makeText(mContext, "自动连接失败", Toast.LENGTH_SHORT).show();
                            showBluetoothView();
                        }
                    });
                }
            } else {
                //提示可选择蓝牙设备连接
                showBluetoothView();
            }
        } else if(1 == blueType) {
            //经典蓝牙
            final BluetoothDevice classicDevice = BlueDeviceInfoUtil.getInstance().getClsDevice();
            if (classicDevice != null) {
                if (ClassicBluetoothManager.getInstance(mContext).isConnectBlue(classicDevice)) {
                    //当前经典蓝牙已连接
                    ClassicBluetoothManager.getInstance(mContext).sendData(content, callBack);
                } else {
                    //连接经典蓝牙
                    ClassicBluetoothManager.getInstance(mContext).connect(classicDevice, new ConnectBlueCallBack() {
                        @Override
                        public void onStartConnect() {
                            // The handler is null after removeHandler; the feedback is then
                            // dropped, but saving and sending in the success branch still happen.
                            if (mHandler != null){
                                mHandler.sendEmptyMessage(CONN_START);
                            }
                        }

                        @Override
                        public void onConnectSuccess(BluetoothDevice device) {
                            if (mHandler != null){
                                mHandler.sendEmptyMessage(CONN_SUCC);
                            }
                            if (device != null) {
                                //保存蓝牙对象
                                Log.e(TAG, "连接成功，保存对象" + device.getAddress());
                                // Saves the device handed to the callback, which may differ in
                                // instance from classicDevice.
                                BlueDeviceInfoUtil.getInstance().setDeviceInfo(1, ToolGson.getJsonStr(device), 1);
                            }
                            //发送数据
                            ClassicBluetoothManager.getInstance(mContext).sendData(content, callBack);
                        }

                        @Override
                        public void onConnectFail() {
                            // On failure the originally requested device is saved with status 2,
                            // and the handler then shows the picker.
                            BlueDeviceInfoUtil.getInstance().setDeviceInfo(1, ToolGson.getJsonStr(classicDevice), 2);
                            if (mHandler != null){
                                mHandler.sendEmptyMessage(CONN_FAIL);
                            }
                        }
                    });
                }
            } else {
                //提示可选择蓝牙设备连接
                showBluetoothView();
            }
        }
    }

    /**
     * 停止扫描
     */
    public void cancelScan() {
        if (2 == blueType){
            BleBluetoothManager.getInstance(mContext).cancelScan();
        } else if (1 == blueType){
            ClassicBluetoothManager.getInstance(mContext).cancelScan();
        }
    }

    /**
     * 断开当前蓝牙连接
     */
    public void clearConnectedThread() {
        // For BLE the disconnect needs the saved device, so with none saved this does nothing.
        if (2 == blueType) {
            BleDevice bleDevice = BlueDeviceInfoUtil.getInstance().getBleDevice();
            if (bleDevice != null) {
                BleBluetoothManager.getInstance(mContext).dissConnect(bleDevice);
            }
        } else if (1 == blueType) {
            //标记为主动断开
            ClassicBluetoothManager.getInstance(mContext).setActiveDisConnected(true);
            //断开经典蓝牙连接
            if (BlueDeviceInfoUtil.getInstance().getClsDevice() != null) {
                // The active-disconnect flag above is set even when no device is saved and no
                // cancel happens.
                ClassicBluetoothManager.getInstance(mContext).cancelConnect();
            }
        }
    }

    public void setOnBlueConnStatusListener(IBlueConnStatusListener listener) {
        // Passed to a static setter on the picker activity, so it is not tied to this manager
        // instance.
        BluetoothListActivity.setBlueConnStatusListener(listener);
    }

    public void setAutoConnListener(IOnReConnectListener listener) {
        if (1 == blueType) {
            ClassicBluetoothManager.getInstance(mContext).setAutoConnListener(listener);
        } else if (2 == blueType) {
            BleBluetoothManager.getInstance(mContext).setAutoConnListener(listener);
        }
    }

    /**
     * 蓝牙选择界面
     */
    public void showBluetoothView() {
        Intent intent = new Intent();
        intent.setClass(mContext, BluetoothListActivity.class);
        // NEW_TASK is required because mContext may be a non-Activity context such as the
        // Application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 判断蓝牙是否开启
     */
    public boolean isBlueEnable() {
        boolean isOpen = false;
        if (2 == blueType) {
            isOpen = BleBluetoothManager.getInstance(mContext).isBlueEnable();
        } else if (1 == blueType) {
            // The classic check is a static call, while the BLE check goes through the manager
            // instance.
            isOpen = ClassicBluetoothManager.isBlueEnable();
        }
        return isOpen;
    }

    /**
     * Bound to the main looper, so toasts, dialogs and the picker launch run on the UI thread
     * whichever thread the classic callbacks use.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //自动连接进行中
                case CONN_START:
                    // Any exception from showing UI is printed and swallowed, so one failed
                    // message does not stop later ones.
                    try {
                        showProgressDialog("蓝牙自动连接中...");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //自动连接成功
                case CONN_SUCC:
                    try {
                        Toast.makeText(mContext, "自动连接成功", Toast.LENGTH_SHORT).show();
                        hideProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //自动连接失败
                case CONN_FAIL:
                    try {
                        Toast.makeText(mContext, "自动连接失败", Toast.LENGTH_SHORT).show();
                        hideProgressDialog();
                        // Failure closes the dialog and then opens the picker so the user can
                        // choose another device.
                        showBluetoothView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 设置全局loading框
     */
    private void showProgressDialog(String message) {
        // The dialog is built once; later calls reuse it and only replace the message text.
        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setCancelable(true);
            alertDialog = builder.create();
        }

        // show() comes before setContentView so that the window exists and the custom layout
        // replaces the builder's default content.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_loading);
        TextView textView = window.findViewById(R.id.tv_dialog_msg);
        textView.setText(message);
    }

    private void hideProgressDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * The handler is not recreated, so after this the classic connect path in sendData still
     * connects and sends but gives no dialog or toast feedback.
     */
    public void removeHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

}
