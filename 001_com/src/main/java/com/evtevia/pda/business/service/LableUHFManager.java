/*
 * Manages one Bluetooth RFCOMM link to a UHF reader and hands the open socket to the reader
 * libraries. connectBluetooth runs on a worker thread. It opens the socket, wraps it in a
 * Transceiver, registers that Transceiver with BlueToothUtils and DeviceModelfuntion, starts it,
 * and then initialises UhfD2 and SecurityUnitModelB. Connection errors, and the events the
 * broadcast receiver forwards, pass through one main-looper Handler to a single static
 * BluetoothConnectListener. init must run before connectBluetooth so that mContext is set.
 * inventory does work only while a Transceiver exists.
 */
package com.evtevia.pda.business.service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ralvivan.bluetoothlibrary.support.control.BlueToothUtils;
import com.ralvivan.bluetoothlibrary.support.control.bluetoothutils.bean.DeviceModelfuntion;
import com.ralvivan.bluetoothlibrary.support.uhf_blue.blueluodanD2.openapi.uhf.UhfD2;
import com.ralvivan.support.openapi.SecurityUnitModelB;
import com.zalroria.iot.support.util.Transceiver;
import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.business.uhf.utils.BluetoothBroadcastReceiver;
import com.evtevia.pda.business.uhf.utils.BluetoothConnectListener;
import com.evtevia.pda.business.uhf.utils.BluetoothDiscoveryListener;
import com.evtevia.pda.business.uhf.utils.InventoryWorkerUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class LableUHFManager {


    private static final String TAG = "LableUHFManager";
    /**
     * 蓝牙串口连接失败
     */
    public final static int MSG_CONNECT_ERROR = 1002;
    /**
     * 蓝牙串口连接成功
     */
    public final static int MSG_CONNECT_SUCCESS = 1001;
    /**
     * 蓝牙串口连接断开
     */
    public final static int MSG_DISCONNECTED = 1003;

    /**
     * 连接 连接上的蓝牙适配器
     */
    public BluetoothSocket _socket = null;
    /**
     * Input stream of _socket. It is set only after connect() succeeds, and disConnectBluetooth
     * closes it and sets it back to null.
     */
    public InputStream is;
    /**
     * 连接的蓝牙设备信息类
     */
    BluetoothDevice _device = null;
    /**
     * getDefaultAdapter returns null on hardware without Bluetooth, so every method checks
     * _bluetooth before using it and falls back to false or to doing nothing.
     */
    private BluetoothAdapter _bluetooth = BluetoothAdapter.getDefaultAdapter();
    /**
     * Stays null until connectBluetooth reaches Transceiver.newInstance, and disConnectBluetooth
     * sets it back to null; inventory treats a non-null value as "connected".
     */
    private Transceiver transceiver;
    @SuppressLint("HandlerLeak")
    private static Handler connectHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CONNECT_SUCCESS:
                    if (connectListener != null) {
                        connectListener.onConnectedSuccess((BluetoothDevice) msg.obj);
                    }
                    break;
                case MSG_CONNECT_ERROR:
                    if (connectListener != null) {
                        connectListener.onConnectedError("连接失败", (BluetoothDevice) msg.obj);
                    }
                    break;
                case MSG_DISCONNECTED:
                    if (connectListener != null) {
                        connectListener.onDisconnected((BluetoothDevice) msg.obj);
                    }
                    break;

                default:
                    break;
            }
        }
    };
    Context mContext;
    /**
     * The receiver is given the same connectHandler, so connect and disconnect events raised by
     * broadcasts reach the same listener as the errors posted by connectBluetooth.
     */
    private BluetoothBroadcastReceiver mStatusReceive = new BluetoothBroadcastReceiver(connectHandler, this.discoveryListener);

    /**
     * The field is static because the static handler reads it; there is one listener per process,
     * and each call to setConnectListener replaces the previous one.
     */
    static BluetoothConnectListener connectListener;

    BluetoothDiscoveryListener discoveryListener;

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialisation
     * guarantees it is built exactly once.
     */
    private static class Instance {
        private static final LableUHFManager INSTANCE = new LableUHFManager();
    }


    private LableUHFManager() {
    }

    public void setConnectListener(BluetoothConnectListener connectListener) {
        LableUHFManager.connectListener = connectListener;
        mStatusReceive.setConnectHandler(connectHandler);
    }

    public void setDiscoveryListener(BluetoothDiscoveryListener discoveryListener) {
        this.discoveryListener = discoveryListener;
        mStatusReceive.setDiscoveryListener(discoveryListener);
    }

    public static LableUHFManager getInstance() {

        return Instance.INSTANCE;
    }

    public BluetoothDevice getConnectDevice() {
        return _device;
    }

    /**
     * Must be called before connectBluetooth; initUHF and BlueToothUtils.getInstance both read
     * mContext, and initUHF only logs and skips reader setup while it is null.
     */
    public void init(Context context) {
        mContext = context;
        Log.d(TAG, "init()-------- returned: ");
        InventoryWorkerUtil.getInstance().initContext(mContext);//系统盘点初始化
    }


    /**
     * 蓝牙是否打开
     */
    public boolean isEnable() {
        if (_bluetooth != null) {
            return _bluetooth.isEnabled();
        }
        return false;
    }

    /**
     * 切换系统蓝牙开关状态，在开关状态相反时调用，状态相同时重复开关无效
     *
     * @return 操作结果
     */
    public boolean switchBluetoothEnable(boolean isAllow) {
        if (_bluetooth != null) {
            if (isAllow) {
                return _bluetooth.enable();
            }
            return _bluetooth.disable();

        }
        return false;
    }

    /**
     * 注册蓝牙广播
     */
    public void registerBluetoothReceiver(Context context) {
        IntentFilter filter = new IntentFilter("android.bluetooth.device.action.ACL_CONNECTED");
        context.registerReceiver(mStatusReceive, filter);
        // 设备连接状态改变的广播
        filter = new IntentFilter("android.bluetooth.device.action.ACL_DISCONNECTED");
        context.registerReceiver(mStatusReceive, filter);
        // 用BroadcastReceiver来取得搜索结果
        filter = new IntentFilter("android.bluetooth.device.action.FOUND");
        context.registerReceiver(mStatusReceive, filter);
        filter = new IntentFilter("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        context.registerReceiver(mStatusReceive, filter);
        filter = new IntentFilter("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        context.registerReceiver(mStatusReceive, filter);

    }
    /**
     * 解注册蓝牙广播
     */
    public void unRegisterBluetoothListener(Context context){
        context.unregisterReceiver(mStatusReceive);
    }

    /**
     * 开始搜索蓝牙设备
     */
    public void startDiscovery() {
        if (_bluetooth != null) {
            _bluetooth.startDiscovery();
        }

    }

    /**
     * 取消搜索操作
     */
    public void cancelDiscovery() {
        if (_bluetooth != null) {
            _bluetooth.cancelDiscovery();
        }

    }

    /**
     * 主动连接蓝牙设备
     *
     * @param bluetoothAddr 地址
     */
    public void connectBluetooth(final String bluetoothAddr) {
        // Returns at once and connects on a pool thread. Failures come back only as
        // MSG_CONNECT_ERROR through connectHandler; this method never posts MSG_CONNECT_SUCCESS
        // itself.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                if (_bluetooth != null) {
                    _device = _bluetooth.getRemoteDevice(bluetoothAddr);
                    if (_device == null) {
                        Message message = Message.obtain();
                        message.what = MSG_CONNECT_ERROR;
                        message.obj = _device;
                        connectHandler.sendMessage(message);
                        return;
                    }
                    //连接
                    try {
                        // Opens a socket for MY_UUID. If that returns null, it falls back to the
                        // hidden createRfcommSocket(int) method on channel 1 through reflection.
                        _socket = _device.createRfcommSocketToServiceRecord(UUID.fromString(MY_UUID));
                        if (_socket == null) {
                            _socket = (BluetoothSocket) _device.getClass().getMethod("createRfcommSocket", new Class[]{int.class}).invoke(_device, 1);
                        }
                        // connect() blocks until the link is up or it throws. Any exception,
                        // including a reflection failure above, is reported as a connect error
                        // carrying _device.
                        _socket.connect();

                    } catch (Exception e) {

                        e.printStackTrace();
                        Message message = Message.obtain();
                        message.what = MSG_CONNECT_ERROR;
                        message.obj = _device;
                        connectHandler.sendMessage(message);
                        return;
                    }
                    try {

                        is = _socket.getInputStream();
                    } catch (Exception e) {
                        Message message = Message.obtain();
                        message.what = MSG_CONNECT_ERROR;
                        message.obj = _device;
                        connectHandler.sendMessage(message);
                        return;
                    }
                    try {
                        // If the pause is interrupted the interruption is only printed, and setup
                        // continues.
                        Thread.sleep(150);

                    } catch (InterruptedException e) {
                        e.printStackTrace();

                    }
                    // One socket is now shared by the Transceiver, BlueToothUtils and
                    // DeviceModelfuntion. The Transceiver has to be registered with BlueToothUtils
                    // before initUHF runs, because initUHF reads it back through
                    // BlueToothUtils.getTransceiver.
                    transceiver = Transceiver.newInstance(
                            bluetoothAddr, _device,
                            _socket);
                    BlueToothUtils.getInstance(mContext).setTranscervice(transceiver);
                    DeviceModelfuntion.getInstance().setSocket(_socket);
                    // Stops the Transceiver first if it reports it is already working, so
                    // startWork below always begins from a stopped state.
                    if (transceiver.isWorking()) {
                        transceiver.stopWork();
                    }
                    // An IOException from startWork is only printed: initUHF and
                    // SecurityUnitModelB.init still run, and no error message is posted.
                    try {
                        transceiver.startWork();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    initUHF();
                    SecurityUnitModelB.getInstance().init(transceiver);

                } else {
                    Log.e(TAG, "connectBluetooth: ");
                }

            }
        });

    }


    /**
     * 断开与设备连接
     */
    public void disConnectBluetooth() {
        // Closes the stream before the socket, then clears is, _socket and transceiver so that
        // later inventory calls do nothing. _device is kept, so getConnectDevice still returns the
        // last device.
        try {
            if (is != null) {
                is.close();
            }
            if (_socket != null) {
                _socket.close();
            }
            is = null;
            _socket = null;
            transceiver = null;

        } catch (IOException ioException) {

            ioException.printStackTrace();
        }
    }

    /**
     * 单次盘库
     */
    public void inventory(final InventoryWorkerUtil.InventroryListener inventroryListener) {
        // Runs on a pool thread. When no Transceiver exists the call does nothing, and
        // inventroryListener is not called at all.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                if (transceiver != null) {
                    InventoryWorkerUtil.getInstance().inventory(inventroryListener);
                }
            }
        });

    }

    /**
     * Runs synchronously on the calling thread, unlike inventory.
     */
    public void disInventory() {
        InventoryWorkerUtil.getInstance().disInventory();
    }

    //初始化UHF
    private void initUHF() {
        if (mContext != null) {
            // Takes the Transceiver from BlueToothUtils, keyed by the application context, rather
            // than from the field; both hold the same object once connectBluetooth has registered
            // it.
            UhfD2.getInstance().init(BlueToothUtils.getInstance(mContext.getApplicationContext()).getTransceiver());
        } else {
            Log.d(TAG, "initUHF() returned: mContext = null");
        }
    }

    /**
     * 连接设备使用的唯一标识，非用户设置
     */
    private final static String MY_UUID = "00001101-0000-1000-8000-00805F9B34FB";




}
