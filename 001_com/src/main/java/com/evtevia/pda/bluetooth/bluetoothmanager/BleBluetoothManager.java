/*
 * Drives one BLE link through the fastble BleManager, always on service 0000FFF0 and
 * characteristic 0000FFF1. configBlue must run first, because it sets mBluetoothAdapter (read by
 * scanDevice and startConn) and configures BleManager. A caller scans, connects with startConn,
 * then calls sendData with hex text. sendData writes the bytes and, after the last packet, enables
 * notifications so replies come back as hex in ReturnBean objects (type 0 for send, 1 for receive;
 * code 0 for ok, -1 for error). Each unrequested disconnect seen by startConn starts a Timer, when
 * auto-connect is on. The Timer posts message 3 to a main-thread Handler, which calls autoConn
 * until a reconnect succeeds.
 */
package com.evtevia.pda.bluetooth.bluetoothmanager;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.evtevia.pda.bluetooth.api.IReceiveCallBack;
import com.evtevia.pda.bluetooth.api.ISendIReceiveCallBack;
import com.evtevia.pda.bluetooth.blueinterface.IBleConnectListener;
import com.evtevia.pda.bluetooth.blueinterface.IOnFoundDeviceListener;
import com.evtevia.pda.bluetooth.blueinterface.IOnReConnectListener;
import com.evtevia.pda.bluetooth.entity.ReturnBean;
import com.evtevia.pda.bluetooth.utils.BlueDeviceInfoUtil;
import com.evtevia.pda.bluetooth.utils.ClsUtils;
import com.evtevia.pda.bluetooth.utils.ToolGson;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BleBluetoothManager {

    private static final String TAG = "BlueManager";
    private BluetoothAdapter mBluetoothAdapter;
    private Context context;
    /**
     * Set by configBlue; it feeds the scan rule's autoConnect flag and decides whether startConn's
     * unrequested disconnects start the reconnect timer.
     */
    private boolean isAutoConnect = false;
    /**
     * At most one reconnect timer exists: autoConnTask cancels any earlier one before replacing
     * it, and a successful autoConn cancels and clears it.
     */
    private Timer timer;
    private IOnReConnectListener onReConnectListener;
    /**
     * Holds the active flag of the last disconnect seen by startConn. The handler checks it on
     * every tick, so after an active disconnect ticks still fire but no reconnect is tried.
     */
    private boolean mIsActiveDisConnected;
    private IOnFoundDeviceListener mOnFoundDeviceListener;

    /**
     * Keeps the context from the first getInstance call; it serves the Bluetooth system service,
     * the toasts and the enable-Bluetooth intent.
     */
    private BleBluetoothManager(Context context) {
        this.context = context;
    }

    private static BleBluetoothManager mInstance;

    /**
     * Creates the instance lazily under a class lock; every later call ignores its context and
     * returns the first instance.
     */
    public static BleBluetoothManager getInstance(Context context) {
        synchronized (BleBluetoothManager.class) {
            if (mInstance == null) {
                mInstance = new BleBluetoothManager(context);
            }
        }
        return mInstance;
    }

    /**
     * 连接超时
     */
    private long outTime = 40000;
    /**
     * 重连次数
     */
    private int mReConnCount = 10;

    /**
     * If there is no adapter or no BLE support, it shows a toast and returns early, and neither
     * the enable call, the BleManager settings nor the scan rule below is applied.
     */
    public void configBlue(Application application, boolean isAutoConnect, int reConnCount) {
        this.isAutoConnect = isAutoConnect;
        this.mReConnCount = reConnCount;
        mBluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(context, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        BleManager.getInstance().init(application);

        if (!BleManager.getInstance().isSupportBle()) {
            Toast.makeText(context, "设备不支持BLE蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }

        // Asks the adapter to turn on without a user dialog; enabling is asynchronous, so
        // isEnabled can still be false right after this.
        mBluetoothAdapter.enable();

        // Library-side reconnect count with a 5000 ms interval, the outTime connect timeout, and a
        // 5000 ms timeout per GATT operation.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(reConnCount, 5000)
                .setConnectOverTime(outTime)
                .setOperateTimeout(5000);

        // Scans that scanDevice starts use this rule: they stop after 10000 ms, and connections
        // use the configured autoConnect flag.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(isAutoConnect)      // 连接时的autoConnect参数
                .setScanTimeOut(10000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * 连接超时
     *
     * @param outTime
     */
    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }

    public boolean isBlueEnable() {
        // True only when BLE is supported and Bluetooth is switched on.
        return BleManager.getInstance().isSupportBle() && BleManager.getInstance().isBlueEnable();
    }

    public void setAutoConnListener(IOnReConnectListener onReConnectListener) {
        this.onReConnectListener = onReConnectListener;
    }

    /**
     * When the adapter is off, it launches the system enable request and returns without scanning,
     * so the caller has to call again. It also returns silently while classic discovery is
     * running.
     */
    public void scanDevice(final IOnFoundDeviceListener onFoundDeviceListener) {
        mOnFoundDeviceListener = onFoundDeviceListener;
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            context.startActivity(enableBTIntent);
            return;
        }
        if (mBluetoothAdapter.isDiscovering()) {
            return;
        }
        BleManager.getInstance().scan(new BleScanCallback() {

            @Override
            public void onScanStarted(boolean success) {
                // The listener gets a start notice only when the scan actually started; a failed
                // start produces no start call.
                if (success) {
                    onFoundDeviceListener.bluetoothScanStart();
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                // Each device goes to the listener as it appears; the final list given to
                // onScanFinished is not passed on.
                onFoundDeviceListener.bleFoundDevice(result);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                onFoundDeviceListener.bluetoothScanFinsh();
            }
        });
    }

    /**
     * 取消搜索蓝牙设备
     */
    public void cancelScan() {
        BleManager.getInstance().cancelScan();
    }

    /**
     * 开始连接低功耗蓝牙
     *
     * @param bleDevice
     */
    public void startConn(final BleDevice bleDevice, final IBleConnectListener bleConnectListener) {
        // Unlike autoConn, this callback is the one whose unrequested disconnects start the
        // reconnect timer.
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                // Classic discovery is stopped before the BLE connect proceeds, since ongoing
                // discovery slows connection setup on Android.
                if (mBluetoothAdapter.isDiscovering()) {
                    mBluetoothAdapter.cancelDiscovery();
                }
                bleConnectListener.onStartConn();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                bleConnectListener.onConnFailure(exception.toString());
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Records the device as JSON with state value 1 on connect; failure and disconnect
                // paths in this class write 2.
                BlueDeviceInfoUtil.getInstance().setDeviceInfo(2, ToolGson.getJsonStr(bleDevice), 1);
                bleConnectListener.onConnSuccess();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Logging and recording use the device passed to startConn, not the device
                // argument of this callback.
                Log.e(TAG, bleDevice.getName() + "连接断开");
                BlueDeviceInfoUtil.getInstance().setDeviceInfo(2, ToolGson.getJsonStr(bleDevice), 2);
                // Saved for the handler, which skips reconnect ticks while this is true.
                mIsActiveDisConnected = isActiveDisConnected;
                if (isActiveDisConnected) {
                    Log.e(TAG, bleDevice.getName() + "主动断开");
                }

                // Every disconnect of this connection that the app did not ask for starts a new
                // repeating reconnect timer, given the device from the callback.
                if (isAutoConnect && !isActiveDisConnected) {
                    autoConnTask(device);
                }
            }
        });
    }

    /**
     * Bound to the main looper, so reconnect attempts posted from the Timer's background thread
     * start on the main thread; only what 3 is acted on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int type = msg.what;
            switch (type) {
                case 3:
                    Log.e(TAG, "自动重连");
                    //没有主动断开
                    if (!mIsActiveDisConnected) {
                        // The key must match the one autoConnTask writes; it yields null when the
                        // task had no device, and then the tick does nothing.
                        BleDevice bleDevice = msg.getData().getParcelable("bleKey");

                        if (bleDevice != null) {
                            autoConn(bleDevice);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Makes one reconnect attempt. On failure it only reports and records state 2, leaving the
     * timer to retry 10 s later. Disconnects seen by this callback record state 2 but never
     * restart the timer, so a link regained here is not auto-reconnected again.
     */
    private void autoConn(final BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (onReConnectListener != null) {
                    onReConnectListener.onStartConn();
                }
                Log.e(TAG, bleDevice.getName() + "自动重连，开始连接");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.e(TAG, bleDevice.getName() + "自动重连，连接失败");
                if (onReConnectListener != null) {
                    onReConnectListener.onConnFailure();
                }
                BlueDeviceInfoUtil.getInstance().setDeviceInfo(2, ToolGson.getJsonStr(bleDevice), 2);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Log.e(TAG, bleDevice.getName() + "自动重连，连接成功");
                BlueDeviceInfoUtil.getInstance().setDeviceInfo(2, ToolGson.getJsonStr(bleDevice), 1);
                // Stopping and clearing the timer here ends the retry ticks once a reconnect
                // succeeds.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (onReConnectListener != null) {
                    onReConnectListener.onConnSuccess();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                BlueDeviceInfoUtil.getInstance().setDeviceInfo(2, ToolGson.getJsonStr(bleDevice), 2);
            }
        });

    }

    /**
     * Schedules the first tick after 1000 ms and then one every 10000 ms. For example, a
     * disconnect at t=0 gives attempts at about 1 s, 11 s and 21 s, until autoConn succeeds.
     */
    private void autoConnTask(final BleDevice bleDevice) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Built on the Timer thread and handed to mHandler, so the connect call itself
                // runs on the main thread.
                Message message = new Message();
                message.what = 3;
                Bundle bundle = new Bundle();
                // A null device leaves the bundle empty, and the handler then skips the attempt.
                if (bleDevice != null) {
                    bundle.putParcelable("bleKey", bleDevice);
                }
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        }, 1000, 10*1000);
    }

    /**
     * 底层连接是否还存在
     *
     * @param bleDevice
     * @return
     */
    public boolean isConn(BleDevice bleDevice) {
        return BleManager.getInstance().isConnected(bleDevice);
    }

    /**
     * 底层连接是否还存在
     *
     * @param mac
     * @return
     */
    public boolean isConn(String mac) {
        return BleManager.getInstance().isConnected(mac);
    }

    /**
     * @param bleDevice
     * @param sendString     发送指令的字符串形式
     * @param sendIReceiveCallBack
     */
    public void sendData(final BleDevice bleDevice, String sendString, final ISendIReceiveCallBack sendIReceiveCallBack) {

        // Input that fails these checks is dropped with only a log line, and the callback is never
        // called for it.
        if (bleDevice == null) {
            Log.e(TAG, "bleDevice == null");
            return;
        }

        if (TextUtils.isEmpty(sendString)) {
            Log.e(TAG, "sendData:string-->要发送的数据为空");
            return;
        }

        // Spaces are removed first, so "01 A2 FF" becomes "01A2FF", which is 6 hex digits or 3
        // bytes.
        sendString = sendString.replace(" ", "");

        // Each byte needs two hex digits, so "1A2" (3 characters) is rejected.
        if (sendString.length() % 2 != 0) {
            Log.e(TAG, "sendData:string-->数据不合法");
            return;
        }

        Log.e(TAG, "sendData:string -->准备写入：" + sendString);

        writeData(bleDevice, ClsUtils.hexString2Bytes(sendString), new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleException exception) {
                ReturnBean returnBean = new ReturnBean();
                returnBean.setType(0);
                returnBean.setCode(-1);
                returnBean.setData(exception.toString());
                if (sendIReceiveCallBack != null) {
                    sendIReceiveCallBack.sendResult(returnBean);
                }
            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e(TAG, "current:" + current + "   total" + total);
                // Only the callback where current equals total reports send success and arms
                // notifications; earlier packet callbacks just log.
                if (current == total) {
                    ReturnBean successBean = new ReturnBean();
                    successBean.setType(0);
                    successBean.setCode(0);
                    if (sendIReceiveCallBack != null) {
                        sendIReceiveCallBack.sendResult(successBean);
                    }
                    // Waits 200 ms between the last write and enabling notifications, and blocks
                    // the thread that delivers this callback while it waits.
                    SystemClock.sleep(200);
                    // Notifications are registered again after every completed write, with a new
                    // callback bound to this send's listener, and each reply arrives as a type 1
                    // bean.
                    notifyData(bleDevice, new BleNotifyCallback() {
                        @Override
                        public void onNotifySuccess() {

                        }

                        @Override
                        public void onNotifyFailure(BleException exception) {
                            ReturnBean resultBean = new ReturnBean();
                            resultBean.setType(1);
                            resultBean.setCode(-1);
                            resultBean.setData(exception.toString());
                            if (sendIReceiveCallBack != null) {
                                sendIReceiveCallBack.receiveResult(resultBean);
                            }
                        }

                        @Override
                        public void onCharacteristicChanged(byte[] data) {
                            ReturnBean resultBean = new ReturnBean();
                            resultBean.setType(1);
                            resultBean.setCode(0);
                            // Null or empty data still produces a code 0 bean, just with no data
                            // set.
                            if (data != null && data.length > 0) {
                                resultBean.setData(ClsUtils.bytes2HexString(data, 0, data.length));
                            }
                            if (sendIReceiveCallBack != null) {
                                sendIReceiveCallBack.receiveResult(resultBean);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 底层直接写入数据，将接收到的数据统一到接收数据的回调中去组合包的处理
     *
     * @param sendString
     * @param sendCallBack
     */
    public void sendData(final BleDevice bleDevice, String sendString, final IReceiveCallBack sendCallBack) {

        // A listener typed as ISendIReceiveCallBack selects the overload above, because Java picks
        // the most specific parameter type. This one never reports a separate send success, and it
        // sends write failures to receiveResult as type 0, code -1.
        if (bleDevice == null) {
            Log.e(TAG, "bleDevice == null");
            return;
        }

        if (TextUtils.isEmpty(sendString)) {
            Log.e(TAG, "sendData:string-->要发送的数据为空");
            return;
        }

        // Spaces are not stripped here, so "01 A2" (5 characters) is rejected by this check.
        if (sendString.length() % 2 != 0) {
            Log.e(TAG, "sendData:string-->数据不合法");
            return;
        }


        Log.e(TAG, "sendData:string -->准备写入：" + sendString);

        writeData(bleDevice, ClsUtils.hexString2Bytes(sendString), new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleException exception) {
                ReturnBean returnBean = new ReturnBean();
                returnBean.setType(0);
                returnBean.setCode(-1);
                returnBean.setData(exception.toString());
                if (sendCallBack != null) {
                    sendCallBack.receiveResult(returnBean);
                }
            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e(TAG, "current:" + current + "   total" + total);
                if (current == total) {
                    SystemClock.sleep(200);
                    notifyData(bleDevice, new BleNotifyCallback() {
                        @Override
                        public void onNotifySuccess() {

                        }

                        @Override
                        public void onNotifyFailure(BleException exception) {
                            ReturnBean bean = new ReturnBean();
                            bean.setType(1);
                            bean.setCode(-1);
                            bean.setData(exception.toString());
                            if (sendCallBack != null) {
                                sendCallBack.receiveResult(bean);
                            }
                        }

                        @Override
                        public void onCharacteristicChanged(byte[] data) {
                            ReturnBean bean = new ReturnBean();
                            bean.setType(1);
                            bean.setCode(0);
                            bean.setData(ClsUtils.bytes2HexString(data, 0, data.length));
                            if (sendCallBack != null) {
                                sendCallBack.receiveResult(bean);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * 通知当硬件数据回应
     *
     * @param bleDevice
     */
    public void notifyData(final BleDevice bleDevice) {
        // Enables notifications on the shared service and characteristic pair, but its callbacks
        // discard every result and every incoming value.
        BleManager.getInstance().notify(
                bleDevice,
                "0000FFF0-0000-1000-8000-00805F9B34FB",
                "0000FFF1-0000-1000-8000-00805F9B34FB",
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {

                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {

                    }
                });
    }

    /**
     * @param bleDevice
     * @param bleNotifyCallback
     */
    private void notifyData(final BleDevice bleDevice, final BleNotifyCallback bleNotifyCallback) {
        // The sendData overloads use this to attach their own reply callback after each completed
        // write.
        BleManager.getInstance().notify(
                bleDevice,
                "0000FFF0-0000-1000-8000-00805F9B34FB",
                "0000FFF1-0000-1000-8000-00805F9B34FB",
                bleNotifyCallback);
    }


    /**
     * Turns on indications for the same characteristic, and the results are discarded.
     */
    public void indicateData(final BleDevice bleDevice) {

        BleManager.getInstance().indicate(
                bleDevice,
                "0000FFF0-0000-1000-8000-00805F9B34FB",
                "0000FFF1-0000-1000-8000-00805F9B34FB",
                new BleIndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {

                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                    }
                });
    }

    /**
     * Stops notifications on the same service and characteristic pair that notifyData enables.
     */
    public void closeNotify(final BleDevice bleDevice) {
        BleManager.getInstance().stopNotify(
                bleDevice,
                "0000FFF0-0000-1000-8000-00805F9B34FB",
                "0000FFF1-0000-1000-8000-00805F9B34FB");
    }

    /**
     * Stops indications on the same service and characteristic pair that indicateData enables.
     */
    public void closeIndicate(final BleDevice bleDevice) {
        BleManager.getInstance().stopIndicate(
                bleDevice,
                "0000FFF0-0000-1000-8000-00805F9B34FB",
                "0000FFF1-0000-1000-8000-00805F9B34FB");
    }

    /**
     * Reads the shared characteristic; both success data and failure are discarded.
     */
    public void readData(final BleDevice bleDevice) {
        BleManager.getInstance().read(
                bleDevice,
                "0000FFF0-0000-1000-8000-00805F9B34FB",
                "0000FFF1-0000-1000-8000-00805F9B34FB",
                new BleReadCallback() {

                    @Override
                    public void onReadSuccess(byte[] data) {
                    }

                    @Override
                    public void onReadFailure(BleException exception) {

                    }
                });
    }

    /**
     * Exposes fastble's packet options: whether to split the data, whether to wait for each
     * packet's success before sending the next, and the delay between packets. Results are
     * forwarded only when bleWriteCallback is not null.
     */
    public void writeData(final BleDevice bleDevice, byte[] data, boolean split, boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage,
                          final BleWriteCallback bleWriteCallback) {
        BleManager.getInstance().write(
                bleDevice,
                "0000FFF0-0000-1000-8000-00805F9B34FB",
                "0000FFF1-0000-1000-8000-00805F9B34FB",
                data, split, sendNextWhenLastSuccess, intervalBetweenTwoPackage,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        if (bleWriteCallback != null) {
                            bleWriteCallback.onWriteSuccess(current, total, justWrite);
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        if (bleWriteCallback != null) {
                            bleWriteCallback.onWriteFailure(exception);
                        }
                    }
                });
    }

    /**
     * @param bleDevice
     * @param data
     * @param bleWriteCallback
     */
    private void writeData(final BleDevice bleDevice, byte[] data, final BleWriteCallback bleWriteCallback) {
        // Uses the library's default write settings and passes the callback straight through, with
        // no null guard, unlike the public overload.
        BleManager.getInstance().write(
                bleDevice,
                "0000FFF0-0000-1000-8000-00805F9B34FB",
                "0000FFF1-0000-1000-8000-00805F9B34FB",
                data,
                bleWriteCallback);
    }

    /**
     * Forwards MTU results to the caller's callback, skipping them when it is null.
     */
    public void setMtu(final BleDevice bleDevice, int mtu, final BleMtuChangedCallback callback) {
        BleManager.getInstance().setMtu(bleDevice, mtu, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                if (callback != null) {
                    callback.onSetMTUFailure(exception);
                }
            }

            @Override
            public void onMtuChanged(int mtu) {
                if (callback != null) {
                    callback.onMtuChanged(mtu);
                }
            }
        });
    }

    /**
     * @param bleDevice
     */
    public void dissConnect(final BleDevice bleDevice) {
        // The resulting disconnect reaches startConn's callback; when the library flags it as
        // active, no reconnect timer starts and pending ticks are ignored.
        BleManager.getInstance().disconnect(bleDevice);
    }

}
