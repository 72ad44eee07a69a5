/*
 * Lets the user switch Bluetooth on or off, discover nearby devices and pick one to hand to
 * BlueToothManager.goConnect, closing itself once a connection result arrives. Two receivers feed
 * the screen: blue_receiver adds discovered devices to the list adapter and reacts to adapter
 * state changes, while BlueToothConnectedReceiver listens for this class's CONNECT_SUCCESS and
 * CONNECT_ERROR actions. A list tap starts the connect, shows the shared loading dialog and arms a
 * timeout runnable on the handler. Success cancels that timeout and routes through the handler,
 * which unregisters the result receiver, posts a BlueEntityEvent and finishes.
 */
package com.evtevia.pda.business.transformerCalibrator.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.qihoo360.replugin.loader.a.PluginFragmentActivity;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.business.R;
import com.evtevia.pda.business.transformerCalibrator.adapter.BlueDeviceListAdapter;
import com.evtevia.pda.business.transformerCalibrator.events.BlueEntityEvent;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueDeviceEntity;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueToothManager;
import com.evtevia.pda.business.transformerCalibrator.hardware.util.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFM;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BlueConnectActivity extends PluginFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String CONNECT_BLUE = "blueconnect";
    /**
     * Broadcast actions that BlueToothConnectedReceiver is registered for in onCreate; whoever
     * reports the connection result must send exactly these strings.
     */
    public static final String CONNECT_SUCCESS ="blueconnectsuccess";
    public static final String CONNECT_ERROR = "blueconnecterror";
    public static String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
    public static String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    private ToggleButton switchBtn;
    private TextView tv_state;
    private ListView mListView;
    private TextView tvStartSearch;               //开始搜索蓝牙设备

    private BlueToothConnectedReceiver blueToothConnectedReceiver;
    private BluetoothAdapter mBluetoothAdapter;   //蓝牙适配器
    private BluetoothManager bluetoothManager;

    private BlueDeviceListAdapter mleDeviceListAdapter;   //蓝牙设备列表adapter
    private boolean mScanning;
    private static final long SCAN_PERIOD = 10000;//定义10秒扫描时间
    private boolean isOPen = false;       //蓝牙是否打开
    private Context mContext;
    /**
     * Registered in init_ble for ACTION_FOUND and ACTION_STATE_CHANGED. The ACTION_ACL_CONNECTED
     * branch only logs, and is reached only if that action is added to the filter.
     */
    private final BroadcastReceiver blue_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) // 发现设备
            {
                // Each discovery hit is passed straight to the adapter, which decides how repeated
                // sightings of one device are handled.
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.e("BlueActivity", "Device Name:" + device.getName());
                // 更新数据适配器，将扫描到的设备更新到数据适配器中
                mleDeviceListAdapter.addDevice(device);
                mleDeviceListAdapter.notifyDataSetChanged();
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {//连接已建立
                LogUtil.i("lianjie l ");
            } else if (TextUtils.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED)) {//蓝牙状态变化
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);

                // Turning Bluetooth off clears the stored connect flag; turning it on restarts
                // discovery, so the list refills without a tap.
                if (blueState == BluetoothAdapter.STATE_OFF) {
                    SharepreferenceUtil.setBlueConnectFlag(context, false);
                } else if (blueState == BluetoothAdapter.STATE_ON) {
                    scanLeDevice(true);
                }
            }
        }
    };
    private int REQUEST_ENABLE_BT = 1;
    private boolean scan_flag = true;
    private DialogLoadingFM dialogLoadingFM;
    /**
     * Runs on the thread that created the activity, so UI work here is done on the main looper
     * even when the result broadcast triggered it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 4660:// 蓝牙连接成功
                    // The success path unregisters the result receiver here rather than in the
                    // receiver itself, and then finishes after the toast and the BlueEntityEvent
                    // with a null payload are queued.
                    unregisterReceiver(blueToothConnectedReceiver);
                    DialogUtil.dismiss(mContext, dialogLoadingFM);
                    finish();
                    Toast.makeText(mContext, "蓝牙已连接", Toast.LENGTH_SHORT).show();
                    //发送蓝牙连接通知
                    EventBus.getDefault().post(new BlueEntityEvent(null));
                    break;
                // The failure message does not unregister the receiver, leaving that to onDestroy.
                case 20486:// 蓝牙连接失败
                    DialogUtil.dismiss(mContext, dialogLoadingFM);
                    finish();
                    break;
                default:
                    break;
            }
            return false;
        }

    });
    /**
     * Timeout action: closes the dialog; the result receiver stays for the next tap and is
     * released in onDestroy. It is removed when success arrives.
     */
    Runnable rund = new Runnable() {
        @Override
        public void run() {
            //关闭dialog
            DialogUtil.dismiss(mContext, dialogLoadingFM);
        }
    };

    /**
     * Order matters: mContext and the shared dialog must exist before the result receiver can
     * fire, and the views must be bound by initView before init_ble sets the switch and fills the
     * list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetouch);
        mContext = this;
        // One dialog instance is created and reused for every connect attempt; show and dismiss
        // are called on it repeatedly.
        dialogLoadingFM = DialogUtil.getProgressDialog(mContext, "蓝牙连接中...");
        blueToothConnectedReceiver = new BlueToothConnectedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CONNECT_SUCCESS);
        intentFilter.addAction(CONNECT_ERROR);
        mContext.registerReceiver(blueToothConnectedReceiver, intentFilter);
        initView();
        initLiner();
        init_ble();
    }

    private void initView() {
        switchBtn = (ToggleButton) findViewById(R.id.btn_switch);
        tv_state = (TextView) findViewById(R.id.tv_state);
        mListView = (ListView) findViewById(R.id.lv_bluetouch_list);
        tvStartSearch = (TextView) findViewById(R.id.tv_start_search);
        mleDeviceListAdapter = new BlueDeviceListAdapter(mContext);
        mListView.setAdapter(mleDeviceListAdapter);

    }

    private void initLiner() {
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("NewApi")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                openBle(isChecked);
            }
        });
        mListView.setOnItemClickListener(this);
        tvStartSearch.setOnClickListener(this);
        tv_state.setOnClickListener(this);
    }

    /**
     * 获取蓝牙适配器
     */
    private BluetoothAdapter getBluetoothAdapter() {
        // On API 18 and above the adapter comes from BluetoothManager, otherwise from
        // getDefaultAdapter. Either way it is cached in mBluetoothAdapter once non-null, so later
        // calls return the same object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bluetoothManager = getBluetoothManager();
            if (bluetoothManager != null && mBluetoothAdapter == null) {
                mBluetoothAdapter = bluetoothManager.getAdapter();
            }
        } else if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return mBluetoothAdapter;
    }

    /**
     * To obtain a BluetoothManager
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private BluetoothManager getBluetoothManager() {
        // Lazily fetched and cached from the system service.
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        }
        return bluetoothManager;
    }

    /**
     * Called when the switch changes. A null adapter means no Bluetooth, so the screen closes.
     * Enabling starts discovery right after enable(); disabling stops discovery first, which also
     * clears the device list.
     */
    public void openBle(boolean isChecked) {
        mBluetoothAdapter = getBluetoothAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "不支持", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (isChecked) {
            mBluetoothAdapter.enable();
            scanLeDevice(true);
        } else {
            scanLeDevice(false);
            mBluetoothAdapter.disable();
        }
    }

    /**
     * Toggles discovery and keeps scan_flag as the inverse of mScanning, so onClick knows which
     * way the next tap goes. Discovery is started only on API 18 and above, and only if it is not
     * already running.
     */
    private void scanLeDevice(final boolean enable) {
        if (enable) {
            Log.i("SCAN", "begin.....................");
            mScanning = true;
            scan_flag = false;
            tvStartSearch.setText("停止搜索");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                //判断当前设备是否是正在发现状态
                if (!getBluetoothAdapter().isDiscovering()) {
                    getBluetoothAdapter().startDiscovery();
                }
            }
            ToastUtils.showToast(mContext, "开始搜索设备……");

        } else {
            Log.i("Stop", "stoping................");
            mScanning = false;
            tvStartSearch.setText("开始搜索");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                getBluetoothAdapter().cancelDiscovery();
            }
            ToastUtils.showToast(mContext, "停止搜索设备!");
            //移除搜索的设备
            mleDeviceListAdapter.clear();
            scan_flag = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Ignores a tap within 2000 ms of the last accepted one, or within 2000 ms of the
        // activity's creation, so a double tap does not start two connects.
        if (-1 == doubleTip()) return;
        // Discovery is cancelled before connecting because an ongoing discovery competes with the
        // connection attempt for the radio.
        if (getBluetoothAdapter() != null && getBluetoothAdapter().isDiscovering()) {
            getBluetoothAdapter().cancelDiscovery();
        }
        // The adapter returns BlueDeviceEntity items, whose device field is what goConnect
        // receives.
        BlueDeviceEntity bluetoothDevice = (BlueDeviceEntity) adapterView.getItemAtPosition(position);
        BlueToothManager.getInstance(getApplicationContext()).goConnect(getApplicationContext(), bluetoothDevice.device);
        DialogUtil.show(mContext, dialogLoadingFM);
        // Removing any pending timeout first means each tap restarts the 10 s window instead of
        // stacking runnables; if no result arrives within SCAN_PERIOD the dialog is closed by
        // rund.
        handler.removeCallbacks(rund);
        handler.postDelayed(rund, SCAN_PERIOD);
    }


    private void init_ble() {

        // On API 23 and above location permission is needed for discovery results. The request is
        // asynchronous, so the rest of this method runs before the answer, and a denial finishes
        // the screen later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            RxPermissions rxPermission = new RxPermissions(this);
            rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe((granted) -> {
                if (!granted) {
                    ToastUtils.showToast(mContext, "无权限");
                    finish();
                }
            });
        }

        // 使用此检查确定BLE是否支持在设备,如果不支持，那就退出这里
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // finish() does not return from this method, so setup below still runs on devices
            // without BLE.
            Toast.makeText(this, "不支持ble", Toast.LENGTH_SHORT).show();
            finish();
        }

        // 初始化一个适配器
        mBluetoothAdapter = getBluetoothAdapter();

        // 蓝牙未开启时请求开启
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            // The result comes back in onActivityResult under REQUEST_ENABLE_BT, which re-syncs
            // the switch.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            // Setting the switch programmatically fires its listener, so this also calls openBle
            // with the same state.
            switchBtn.setChecked(true);
        } else {
            switchBtn.setChecked(false);
        }
        // Already paired devices are listed first so the user can pick one without scanning.
        try {
            //初始Devices数据
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
                    .getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice pairedDevice : pairedDevices) {
                    Log.e("BlueConnectActivity", pairedDevice.getAddress());
                    mleDeviceListAdapter.addDevice(pairedDevice);
                    mleDeviceListAdapter.notifyDataSetChanged();
                }

            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND); // 用BroadcastReceiver来取得搜索结果
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            registerReceiver(blue_receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取开启蓝牙请求的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-reads the adapter state after the system enable dialog and mirrors it on the switch;
        // as in init_ble, that change also runs openBle through the listener.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBluetoothAdapter = getBluetoothAdapter();
            }

            if (mBluetoothAdapter != null) {
                if (mBluetoothAdapter.isEnabled()) {
                    switchBtn.setChecked(true);
                } else {
                    switchBtn.setChecked(false);
                }
            }

        }
    }



    @Override
    public void onClick(View v) {
        // The search text toggles scanning using scan_flag, which scanLeDevice keeps current; the
        // state text simply closes the screen.
        if (v.getId() == R.id.tv_start_search) {
            if (scan_flag) {
                scanLeDevice(true);
            } else {
                scanLeDevice(false);
            }
        } else if (v.getId() == R.id.tv_state) {
            finish();
        }

    }


    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed for both key down and key up, and the screen finishes only on down, so
        // finish() runs once per press.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending timeout is removed so rund does not touch the dialog after the activity is
        // gone. Both unregister calls share one try, so if the first throws, the second and the
        // mContext reset are skipped silently.
        handler.removeCallbacks(rund);
        try {
            unregisterReceiver(blue_receiver);
            unregisterReceiver(blueToothConnectedReceiver);
            mContext = null;
        } catch (Exception e) {
        }
    }

    /**
     * Throttle state for doubleTip, kept separately from BaseActivity because this class extends
     * PluginFragmentActivity.
     */
    private long preTime = System.currentTimeMillis();

    public int doubleTip() {
        return doubleTip(2000);
    }

    /**
     * Same rule as in BaseActivity: -1 inside the window since the last accepted call, else 0 and
     * the window restarts.
     */
    public int doubleTip(int intervalMillis) {
        if (System.currentTimeMillis() - preTime < intervalMillis) {
            return -1;
        } else {
            preTime = System.currentTimeMillis();
        }
        return 0;
    }

    /**
     * Inner, non-static receiver so it can reach the handler, the dialog and finish() of the
     * enclosing activity.
     */
    public class BlueToothConnectedReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("blue", "-----onEventBlueConnected------"+intent.getAction());
            if (TextUtils.equals(intent.getAction(),CONNECT_SUCCESS )) {
                if (handler != null) {
                    //移除超时处理
                    handler.removeCallbacks(rund);
                    // Success is forwarded to the handler with the message text as obj; the
                    // handler then unregisters this receiver and posts the event.
                    Message msg = handler.obtainMessage(4660,"蓝牙连接成功");
                    handler.sendMessage(msg);
                    DialogUtil.dismiss(mContext, dialogLoadingFM);
                    // The dialog is dismissed and the screen finished here as well as in the
                    // handler, so the screen closes before the queued message is handled.
                    BlueConnectActivity.this.finish();
                }
            } else if (TextUtils.equals(intent.getAction(),CONNECT_ERROR )) {
                // On failure the screen stays open with the receiver still registered, so the user
                // can tap another device.
                DialogUtil.dismiss(mContext, dialogLoadingFM);
                ToastUtils.showToast(BlueConnectActivity.this,"蓝牙连接失败！");
            }
        }
    }
}
