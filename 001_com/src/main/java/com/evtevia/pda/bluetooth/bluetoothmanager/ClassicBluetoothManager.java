/*
 * Manages classic Bluetooth for the app as a single shared instance: it enables the adapter,
 * scans, bonds, connects through a BtClient, and sends hex strings while waiting for the reply.
 * BtClient reports link events and incoming data back through socketNotify, which forwards them to
 * the stored connect and receive callbacks. A broadcast receiver relays scan, bond and
 * adapter-state events to the listeners. When the remembered device drops without an active
 * disconnect, it schedules repeated reconnect attempts on a timer. configBlue must run first,
 * since the adapter, the receiver and the retry settings are all set up there.
 */
package com.evtevia.pda.bluetooth.bluetoothmanager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evtevia.pda.bluetooth.api.IReceiveCallBack;
import com.evtevia.pda.bluetooth.blueinterface.BondCallBack;
import com.evtevia.pda.bluetooth.blueinterface.ConnectBlueCallBack;
import com.evtevia.pda.bluetooth.blueinterface.IOnFoundDeviceListener;
import com.evtevia.pda.bluetooth.blueinterface.IOnReConnectListener;
import com.evtevia.pda.bluetooth.bt.BtBase;
import com.evtevia.pda.bluetooth.bt.BtClient;
import com.evtevia.pda.bluetooth.entity.ReturnBean;
import com.evtevia.pda.bluetooth.utils.BlueDeviceInfoUtil;
import com.evtevia.pda.bluetooth.utils.ClsUtils;
import com.evtevia.pda.bluetooth.utils.ToolGson;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements BtBase.Listener so that the BtClient created in the constructor can call socketNotify
 * with connection state and received data.
 */
public class ClassicBluetoothManager implements BtBase.Listener {
    private static final String TAG = "BlueManager";

    /**
     * Lazily created singleton; the static scanDevice reads it when the adapter turns on.
     */
    private static ClassicBluetoothManager mInstance = null;
    private Context context;
    /**
     * Static so the static scanDevice and isBlueEnable can reach it; it stays null until
     * configBlue runs on a device that has an adapter, and most methods return early while it is
     * null.
     */
    private static BluetoothAdapter bluetoothAdapter;
    /**
     * Static so the receiver's STATE_ON path can find it; it is replaced each time the public
     * scanDevice is called.
     */
    private static IOnFoundDeviceListener mOnFoundDeviceListener;
    private BtBroadcastReceiver btBroadcastReceiver;
    /**
     * Read by the receiver when the remembered device disconnects; only when true is autoConnTask
     * started.
     */
    private boolean isAutoConnect = false;
    ConnectBlueCallBack connectBlueCallBack;
    /**
     * Static and set only by boundDevice when a bond is actually attempted; bond-state broadcasts
     * for any device go to whichever callback was stored last.
     */
    private static BondCallBack bondCallBack;
    private BtClient mClient;
    /**
     * Upper limit on timer ticks that try to reconnect; compared against countFlag in mHandler.
     */
    private int mReConnCount;
    private IReceiveCallBack iReceiveCallBack;
    /**
     * When true, a disconnect of the remembered device starts no reconnect, and a running
     * reconnect timer is cleared on its next tick.
     */
    private boolean isActiveDisConnected;

    private ClassicBluetoothManager(Context context) {
        mClient = new BtClient(this);
        this.context = context;
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static ClassicBluetoothManager getInstance(Context context) {
        synchronized (ClassicBluetoothManager.class) {
            if (mInstance == null) {
                mInstance = new ClassicBluetoothManager(context);
            }
        }
        return mInstance;
    }

    /**
     * Sets up the adapter, stores the reconnect settings and registers the receiver; each call
     * registers a new receiver and replaces the stored reference to the previous one.
     */
    public void configBlue(boolean isAutoConnect, int reConnCount) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(context, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        this.isAutoConnect = isAutoConnect;
        mReConnCount = reConnCount;
        initBtBroadcast();
        // Enabling the adapter leads to a STATE_ON broadcast, which starts a scan if a
        // found-device listener is already set.
        bluetoothAdapter.enable();
    }

    public void setActiveDisConnected(boolean activeDisConnected) {
        isActiveDisConnected = activeDisConnected;
    }

    public static boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void scanDevice(IOnFoundDeviceListener listener) {
        mOnFoundDeviceListener = listener;
        // If the adapter is off, the system enable prompt is shown instead of scanning; NEW_TASK
        // is required because the context may not be an Activity. The scan then starts from the
        // STATE_ON broadcast.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBluetooth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(enableBluetooth);
        } else {
            // A scan already in progress is left running; the new listener still receives its
            // results because it was stored first.
            if (bluetoothAdapter == null || bluetoothAdapter.isDiscovering()) {
                return;
            }
            bluetoothAdapter.startDiscovery();
        }
    }

    public boolean isConnectBlue(BluetoothDevice device) {
        return mClient.isConnected(device);
    }

    /**
     * Called from the receiver once the adapter reaches STATE_ON; mInstance is set by then because
     * the receiver is registered only through an instance.
     */
    private static void scanDevice() {
        if (bluetoothAdapter == null) return;
        if (bluetoothAdapter.isDiscovering()) {
            return;
        }
        // The remembered device is reported to the listener before discovery, but only while the
        // client still holds a connection to it.
        BluetoothDevice device = BlueDeviceInfoUtil.getInstance().getClsDevice();
        if (device != null && mInstance.isConnectBlue(device)) {
            if (mOnFoundDeviceListener != null) {
                mOnFoundDeviceListener.clsFoundDevice(device);
            }
            Log.e(TAG, "添加上次连接的蓝牙：NAME:" + device.getName() + "MAC:" + device.getAddress());
        }

        //  客户端开始扫描
        bluetoothAdapter.startDiscovery();

    }

    public void cancelScan() {
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Bonds only a device in BOND_NONE; the outcome arrives later through
     * ACTION_BOND_STATE_CHANGED. Discovery is cancelled first so it does not run alongside
     * bonding.
     */
    public void boundDevice(BluetoothDevice bluetoothDevice, BondCallBack bondCallBack) {
        if (bluetoothDevice == null) {
            Log.e(TAG, "boundDevice-->bluetoothDevice == null");
            return;
        }
        if (bondCallBack == null) {
            return;
        }
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE) {
            ClassicBluetoothManager.bondCallBack = bondCallBack;
            Log.e(TAG, "attemp to bond:" + bluetoothDevice.getName());
            try {
                // createBond is reached through ClsUtils; any exception is printed and no callback
                // is fired.
                ClsUtils.createBond(BluetoothDevice.class, bluetoothDevice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes a bond in any state other than BOND_NONE; nothing here waits for the result,
     * although the stored bondCallBack gets cancelBond when the BOND_NONE broadcast arrives.
     */
    public void disBoundDevice(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null) {
            Log.e(TAG, "disBoundDevice-->bluetoothDevice == null");
            return;
        }
        if (bluetoothDevice.getBondState() != BluetoothDevice.BOND_NONE) {
            Log.d(TAG, "attemp to bond:" + bluetoothDevice.getName());
            try {
                ClsUtils.removeBond(BluetoothDevice.class, bluetoothDevice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getRemoteDevice throws IllegalArgumentException for a malformed address such as one without
     * colons; with Bluetooth off the request is dropped and the callback is never called.
     */
    public void connectMAC(String mac, ConnectBlueCallBack connectBlueCallBack) {
        if (!isBlueEnable()) {
            return;
        }
        BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(mac);
        connect(bluetoothDevice, connectBlueCallBack);
    }

    private IOnReConnectListener onReConnectListener;

    public void setAutoConnListener(IOnReConnectListener onReConnectListenner) {
        this.onReConnectListener = onReConnectListenner;
    }

    /**
     * Closes the client connection and always returns true.
     */
    public boolean cancelConnect() {
        if (mClient != null) {
            mClient.close();
        }
        return true;
    }

    /**
     * Checks run in order: a null device, Bluetooth off, and an existing connection each return
     * without touching the callback; otherwise discovery is cancelled before the client connects.
     */
    public void connect(BluetoothDevice bluetoothDevice, ConnectBlueCallBack connectBlueCallBack) {
        if (bluetoothDevice == null) {
            Log.e(TAG, "bond device null");
            return;
        }

        if (!isBlueEnable()) {
            Log.e(TAG, "Bluetooth not enable!");
            return;
        }

        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }

        if (mClient.isConnected(bluetoothDevice)) {
            Log.e(TAG, "已经连接了");
            return;
        }

        // A null callback keeps the previously stored one, so that one receives the success or
        // failure of this connection.
        if (connectBlueCallBack != null) {
            this.connectBlueCallBack = connectBlueCallBack;
            connectBlueCallBack.onStartConnect();
        }
        Log.e(TAG, "正在连接...");
        // The result arrives asynchronously as CONNECTED or DISCONNECTED in socketNotify.
        mClient.connect(bluetoothDevice);

    }

    /**
     * Accepts only non-empty strings of even length, since every byte takes two hex characters;
     * "A1B2" passes, while "ABC" is rejected with only a log entry.
     */
    public void sendData(String hexData, IReceiveCallBack iReceiveCallBack) {
        if (TextUtils.isEmpty(hexData)) {
            Log.e(TAG, "sendData:string-->要发送的数据为空");
            return;
        } else if (hexData.length() % 2 != 0) {
            Log.e(TAG, "数据不合法");
            return;
        }
        Log.e(TAG, "sendData:-->准备写入：" + hexData);
        byte[] buffer = ClsUtils.hexString2Bytes(hexData);
        this.iReceiveCallBack = iReceiveCallBack;
        // The reply timeout is posted before writing, and socketNotify removes it when data
        // arrives. If nothing arrives within outTime, the receive callback gets a code -1 result.
        if (mClient.isConnected(null)) {
            mHandler.postDelayed(connectOuttimeRunnable, outTime);
            mClient.sendData(buffer);
        } else {
            Log.e(TAG, "没有连接");
        }

    }

    /**
     * Reply timeout in milliseconds, 40 s by default; setOutTime changes it for later sends only.
     */
    private long outTime = 40000;

    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }

    /**
     * Posted by sendData; it reports type 1, code -1 to the latest receive callback. Each send
     * posts the same Runnable again, and each incoming message removes every pending copy.
     */
    private Runnable connectOuttimeRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "startConnectDevice-->连接超时");
            ReturnBean returnBean = new ReturnBean();
            returnBean.setType(1);
            returnBean.setCode(-1);
            returnBean.setData("连接超时");
            Log.e(TAG, " socketNotify 读取成功+连接超时");
            if (iReceiveCallBack != null) {
                iReceiveCallBack.receiveResult(returnBean);
            }

        }
    };

    /**
     * Number of reconnect ticks handled since autoConnTask last reset it.
     */
    private int countFlag = 0;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Runs on the main looper, so the timer thread's ticks are handled on the main thread and
     * connect is called there. Message 3 is the reconnect tick.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    countFlag++;
                    Log.e(TAG, "mReConnCount:" + mReConnCount + "----countFlag:" + countFlag);
                    // With mReConnCount 3, ticks 1 to 3 each attempt a connection, and tick 4
                    // makes countFlag 4, which is above 3, so the timer is cleared with no further
                    // attempt.
                    if (isActiveDisConnected || countFlag > mReConnCount) {
                        try {
                            clearTimer();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // The device comes from the Bundle filled by the TimerTask; without it the
                    // tick is used up but no connection is tried.
                    BluetoothDevice clsDevice = msg.getData().getParcelable("clsKey");
                    if (clsDevice == null) return;
                    // This callback replaces connectBlueCallBack, so later connection results
                    // reach it until another non-null callback is passed to connect.
                    connect(clsDevice, new ConnectBlueCallBack() {
                        @Override
                        public void onStartConnect() {
                            Log.e(TAG, "开始自动重连");
                            if (onReConnectListener != null) {
                                onReConnectListener.onStartConn();
                            }
                        }

                        @Override
                        public void onConnectSuccess(BluetoothDevice connectedBlue) {
                            Log.e(TAG, "自动重连成功");
                            // Success stops the timer and stores the device as JSON, so it becomes
                            // the remembered device checked on later disconnects.
                            clearTimer();
                            if (connectedBlue != null) {
                                Log.e(TAG, "连接成功，保存对象" + connectedBlue.getAddress());
                                BlueDeviceInfoUtil.getInstance().setDeviceInfo(1, ToolGson.getJsonStr(connectedBlue), 1);
                            }
                            if (onReConnectListener != null) {
                                onReConnectListener.onConnSuccess();
                            }
                        }

                        @Override
                        public void onConnectFail() {
                            Log.e(TAG, "自动重连失败");
                            if (onReConnectListener != null) {
                                onReConnectListener.onConnFailure();
                            }
                        }
                    });
                    break;
            }

        }
    };

    /**
     * Starts periodic reconnect ticks for the given device and restarts the tick count. An
     * existing timerTask is reused together with the device it captured; scheduling a task that is
     * already scheduled throws, and that exception is caught here.
     */
    private void autoConnTask(BluetoothDevice bluetoothDevice) {
        countFlag = 0;
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 3;
                    Bundle extraBundle = new Bundle();
                    if (bluetoothDevice != null) {
                        extraBundle.putParcelable("clsKey", bluetoothDevice);
                    }
                    msg.setData(extraBundle);
                    mHandler.sendMessage(msg);
                }
            };
        }
        try {
            // The first tick fires 5 s after the call and then every 40 s, for example at 5 s, 45
            // s and 85 s; this period does not depend on outTime.
            timer.schedule(timerTask, 5 * 1000, 40000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels and drops the task and the timer so that the next autoConnTask builds new ones, and
     * removes any queued ticks.
     */
    public void clearTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mHandler != null) {
            mHandler.removeMessages(3);
        }
    }

    @Override
    public void socketNotify(int state, Object obj) {
        String msg = null;
        switch (state) {
            // Each disconnect is reported to the stored callback as onConnectFail, whether the
            // connection attempt failed or an open link dropped.
            case BtBase.DISCONNECTED:
                msg = "连接断开";
                Log.e("tag", msg);
                if (connectBlueCallBack != null) {
                    connectBlueCallBack.onConnectFail();
                }
                break;
            case BtBase.CONNECTED:
                // obj is cast to BluetoothDevice on the assumption that BtClient passes the device
                // with CONNECTED.
                BluetoothDevice device = (BluetoothDevice) obj;
                msg = String.format("与%s(%s)连接成功", device.getName(), device.getAddress());
                if (connectBlueCallBack != null) {
                    connectBlueCallBack.onConnectSuccess(device);
                }
                Log.e("tag", msg);
                break;
            case BtBase.MSG:
                // Any incoming message cancels the pending reply timeout before the data is passed
                // on as a code 0 result.
                mHandler.removeCallbacks(connectOuttimeRunnable);
                // The leading newline is for the log; the data goes on as it came (hex), as the
                // frame parsers behind TXManager read it.
                msg = String.format("\n%s", obj);
                Log.e("tag", msg);
                ReturnBean returnBean = new ReturnBean();
                returnBean.setType(1);
                returnBean.setCode(0);
                returnBean.setData(String.valueOf(obj));
                Log.e(TAG, " socketNotify 读取成功");
                if (iReceiveCallBack != null) {
                    iReceiveCallBack.receiveResult(returnBean);
                }
                break;
            default:
                break;
        }
        Log.e(TAG, msg);
    }

    /**
     * 设置广播,【蓝牙是否打开，开始扫描，完成扫描,连接断开，连接中断】
     */
    private void initBtBroadcast() {
        btBroadcastReceiver = new BtBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered on the stored context; unRegistReceiver unregisters the last registered
        // receiver.
        context.registerReceiver(btBroadcastReceiver, intentFilter);
    }

    public void unRegistReceiver() {
        if (btBroadcastReceiver != null) {
            context.unregisterReceiver(btBroadcastReceiver);
        }
    }

    /**
     * Inner class so it can read the manager's isActiveDisConnected and isAutoConnect flags and
     * start autoConnTask.
     */
    public class BtBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice msgDevice = null;
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                msgDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (mOnFoundDeviceListener != null) {
                    mOnFoundDeviceListener.clsFoundDevice(msgDevice);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                Log.e(TAG, "经典蓝牙开始扫描");
                if (mOnFoundDeviceListener != null) {
                    mOnFoundDeviceListener.bluetoothScanStart();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Log.e(TAG, "经典蓝牙扫描完成");
                if (mOnFoundDeviceListener != null) {
                    mOnFoundDeviceListener.bluetoothScanFinsh();
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                // Only a disconnect of the remembered device, matched by address, is handled;
                // others return without any action.
                BluetoothDevice discBlue = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                BluetoothDevice oldBlue = BlueDeviceInfoUtil.getInstance().getClsDevice();
                if (discBlue == null || oldBlue == null || !discBlue.getAddress().equals(oldBlue.getAddress())) {
                    return;
                }
                Log.e(TAG, "经典蓝牙断开");
                if (isActiveDisConnected) {
                    return;
                }
                // Reconnecting starts only when auto-connect was requested in configBlue and the
                // disconnect was not an active one.
                if (isAutoConnect) {
                    if (!discBlue.getAddress().equals(oldBlue.getAddress())) return;
                    autoConnTask(oldBlue);
                }
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                Log.e(TAG, "经典蓝牙连接成功");
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (blueState) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.e(TAG, "蓝牙已关闭");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.e(TAG, "蓝牙打开中");
                        break;
                    // Scanning resumes on STATE_ON only if a listener was set by the public
                    // scanDevice, as after the enable prompt.
                    case BluetoothAdapter.STATE_ON:
                        Log.e(TAG, "蓝牙已打开");
                        if (mOnFoundDeviceListener != null) {
                            scanDevice();
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.e(TAG, "蓝牙关闭中");
                        break;
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                msgDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Each bond state maps to one BondCallBack method; states without a case are
                // ignored.
                switch (msgDevice.getBondState()) {
                    case BluetoothDevice.BOND_BONDING:
                        if (bondCallBack != null) {
                            bondCallBack.bonding(msgDevice);
                        }
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        if (bondCallBack != null) {
                            bondCallBack.bonded(msgDevice);
                        }
                        break;
                    case BluetoothDevice.BOND_NONE:
                        if (bondCallBack != null) {
                            bondCallBack.cancelBond(msgDevice);
                        }
                        break;
                }
            }
        }
    }

}
