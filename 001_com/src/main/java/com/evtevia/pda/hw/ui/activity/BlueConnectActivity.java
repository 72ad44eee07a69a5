/*
 * Lets the user switch Bluetooth on or off, discover nearby devices and pick one, listing bonded
 * and discovered devices through BlueDeviceListAdapter. onCreate builds the views, wires the
 * listeners and then calls init_ble, which loads the bonded devices and registers blue_receiver
 * for discovery results and adapter state changes. Tapping a row does not connect here: it
 * broadcasts the chosen BlueDeviceEntity under the "blueconnect" action and waits for a
 * "blueconnectsuccess" broadcast. The shared handler runs the 10-second scan stop, the 15-second
 * connection timeout rund and the success message that closes the screen.
 */
package com.evtevia.pda.hw.ui.activity;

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
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueDeviceEntity;
import com.evtevia.pda.hw.R;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.ToastUtils;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFM;

import java.util.Set;

public class BlueConnectActivity extends PluginFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
    public static String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";

    /**
     * Assigned in init_ble and again in onActivityResult; scanLeDevice and onDestroy use this
     * field, while openBle looks up its own local adapter.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private Context mContext;

    private BlueDeviceListAdapter mleDeviceListAdapter;
    private ToggleButton switchBtn;
    private ListView mListView;
    private TextView tvStartSearch;
    /**
     * True from startDiscovery until either stop path runs; blue_receiver reads it so a STATE_ON
     * event does not start a second discovery, and onDestroy reads it to cancel a running one.
     */
    private boolean mScanning;
    private int REQUEST_ENABLE_BT = 1;
    private TextView tv_state;
    private static final long SCAN_PERIOD = 10000;
    /**
     * Drives the search button: true means the next tap starts a search, false means it stops one.
     */
    private boolean scan_flag = true;
    private BlueToothConnectedReceiver blueToothConnectedReceiver;
    private DialogLoadingFM dialogLoadingFM;
    /**
     * Message 0x1234 is sent only by BlueToothConnectedReceiver; handling it unregisters that
     * receiver, hides the loading dialog and closes the screen. Returning false lets the Handler's
     * own handleMessage run afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0x1234:
                    unregisterReceiver(blueToothConnectedReceiver);
                    DialogUtil.dismiss(mContext, dialogLoadingFM);
                    finish();
                    Toast.makeText(mContext, "蓝牙已连接", Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });


    /**
     * Connection timeout posted 15 s after an accepted row tap, unless BlueToothConnectedReceiver
     * removes it first. It unregisters the receiver so a late success broadcast is ignored, and it
     * leaves the screen open so the user can pick a device again.
     */
    Runnable rund = new Runnable() {
        @Override
        public void run() {
            unregisterReceiver(blueToothConnectedReceiver);
            handler.removeCallbacks(rund);
            DialogUtil.dismiss(mContext, dialogLoadingFM);
            ToastUtils.showToast(BlueConnectActivity.this,"连接超时，请重试!");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetouch);
        mContext = this;
        // One dialog is created here and reused for every connection attempt: shown in
        // onItemClick, dismissed on success or timeout.
        dialogLoadingFM = DialogUtil.getProgressDialog(mContext, "蓝牙连接中...");
        initView();
        initLiner();
        // init_ble must follow initView and initLiner because it writes to tv_state, switchBtn and
        // the list adapter, and its setChecked call should reach the toggle listener.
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
        // setChecked calls in init_ble and onActivityResult also reach this listener when they
        // change the state, because it is registered before they run.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("NewApi")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                openBle(isChecked);
            }
        });

        mListView.setOnItemClickListener(this);
        tvStartSearch.setOnClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void openBle(boolean isChecked) {
        BluetoothManager mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        }
        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "不支持", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (isChecked) {
            mBluetoothAdapter.enable();
            tv_state.setText("开启");
            tvStartSearch.setVisibility(View.VISIBLE);
            if (mBluetoothAdapter.isEnabled()) {
                scanLeDevice(true);
            }
        } else {
            mBluetoothAdapter.disable();
            tv_state.setText("关闭");
            // Stopping here also clears the list, including the bonded devices loaded by init_ble.
            scanLeDevice(false);
            tvStartSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Uses classic discovery through startDiscovery; each found device arrives as ACTION_FOUND in
     * blue_receiver. For example, a search started at t=0 is cancelled by the posted runnable at
     * t=10 s, which sets scan_flag back to true so the next tap starts a new search.
     */
    private void scanLeDevice(final boolean enable) {
        if (enable) {
            // Stops scanning after a pre-defined scan period.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The timed stop resets both flags and cancels discovery but keeps the list,
                    // so the found devices stay selectable.
                    mScanning = false;
                    scan_flag = true;
                    Log.i("SCAN", "stop.....................");
                    mBluetoothAdapter.cancelDiscovery();
                    ToastUtils.showToast(mContext, "搜索设备结束!");
                }
            }, SCAN_PERIOD);
            Log.i("SCAN", "begin.....................");

            mScanning = true;
            scan_flag = false;
            tvStartSearch.setText("停止搜索");
            mBluetoothAdapter.startDiscovery();
            ToastUtils.showToast(mContext, "开始搜索设备……");

        } else {
            Log.i("Stop", "stoping................");
            mScanning = false;
            tvStartSearch.setText("开始搜索");
            mBluetoothAdapter.cancelDiscovery();
            ToastUtils.showToast(mContext, "停止搜索设备!");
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


    /**
     * Starts at construction time, so a row tap within 2 s of the screen being created is also
     * ignored.
     */
    private long preTime = System.currentTimeMillis();

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Taps less than 2000 ms after the last accepted one are dropped, so a second receiver and
        // a second timeout are not stacked on a running attempt.
        if (-1 == doubleTip()) {
            return;
        }
        // A new receiver is made for each accepted tap, and the field holds only the latest one.
        blueToothConnectedReceiver = new BlueToothConnectedReceiver();

        IntentFilter intent_connected = new IntentFilter();
        intent_connected.addAction("blueconnectsuccess");
        mContext.registerReceiver(blueToothConnectedReceiver, intent_connected);

        // getItemAtPosition returns the adapter's getItem, which is a BlueDeviceEntity from its
        // entity list.
        BlueDeviceEntity me = (BlueDeviceEntity) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.setAction("blueconnect");
        intent.putExtra("name", me);
        // The connection itself is made by whatever receives "blueconnect"; this screen learns of
        // success only through "blueconnectsuccess".
        sendBroadcast(intent);
        //需要显示蓝牙初始化中

        handler.postDelayed(rund, 15000);
        DialogUtil.show(mContext, dialogLoadingFM);
    }


    public int doubleTip() {
        return doubleTip(2000);
    }

    /**
     * 防快速点击或抖动
     *
     * @return -1, maxTime 毫秒内重复点击
     */
    public int doubleTip(int maxTime) {
        long currentTime = System.currentTimeMillis();
        int retValue = 0;
        // Example: preTime 1000 and a tap at 2500 gives 1500 < 2000, so -1 and preTime stays; a
        // tap at 3100 gives 0 and preTime becomes 3100.
        if (currentTime - preTime < maxTime) {
            retValue = -1;
        } else {
            preTime = System.currentTimeMillis();
        }
        return retValue;
    }

    /**
     * finish() does not return early, so the rest still runs when BLE is missing. If the adapter
     * is off, the system enable dialog is started and its result is handled in onActivityResult.
     * The result is always 1.
     */
    private int init_ble() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "不支持ble", Toast.LENGTH_SHORT).show();
            finish();
        }
        BluetoothManager mBluetoothManager = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        }
        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            tv_state.setText("开启");
            switchBtn.setChecked(true);
        } else {
            tv_state.setText("关闭");
            switchBtn.setChecked(false);
        }
        // Any exception here, including one from a null adapter, is printed and skipped, and in
        // that case blue_receiver is never registered.
        try {
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            // If there are paired devices
            if (pairedDevices.size() > 0) {
                // Loop through paired devices
                for (BluetoothDevice device : pairedDevices) {
                    Log.e("BlueConnectActivity", device.getAddress());
                    // Add the name and address to an array adapter to show in a ListView
                    mleDeviceListAdapter.addDevice(device);
                    mleDeviceListAdapter.notifyDataSetChanged();
                }
            }
            IntentFilter intent = new IntentFilter();
            intent.addAction(BluetoothDevice.ACTION_FOUND);
            intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            registerReceiver(blue_receiver, intent);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The UI is synced to the adapter's real state whatever resultCode the enable dialog
        // returned.
        if (requestCode == REQUEST_ENABLE_BT) {
            BluetoothManager mBluetoothManager = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBluetoothAdapter = mBluetoothManager.getAdapter();
            }

            if (mBluetoothAdapter != null) {
                if (mBluetoothAdapter.isEnabled()) {
                    tv_state.setText("开启");
                    switchBtn.setChecked(true);
                } else {
                    tv_state.setText("关闭");
                    switchBtn.setChecked(false);
                }
            }

        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_search) {
            if (scan_flag) {
                scanLeDevice(true);
            } else {
                scanLeDevice(false);
            }
        }

    }

    /**
     * ACTION_FOUND adds devices, relying on the list adapter to drop duplicates. The STATE_ON
     * branch completes the openBle path by starting a scan once the adapter is really on, but only
     * if the toggle is checked and no scan is running.
     */
    private final BroadcastReceiver blue_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.e("BlueActivity", "Device Name:" + device.getName());
                mleDeviceListAdapter.addDevice(device);
                mleDeviceListAdapter.notifyDataSetChanged();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                    && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON
                    && switchBtn.isChecked() && !mScanning) {
                scanLeDevice(true);
            }
        }
    };

    //返回键处理
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and the up event are consumed so the default back handling never runs;
        // finish is called only on ACTION_DOWN.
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
        // Drops the pending scan stop, the timeout and any success message so none of them touches
        // the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (mScanning) {
            mBluetoothAdapter.cancelDiscovery();
        }
        // Both unregister calls share one try: if the first throws because blue_receiver was never
        // registered, the second call and the mContext reset are skipped, and an unregister of a
        // receiver that was already removed or never created is likewise swallowed.
        try {
            unregisterReceiver(blue_receiver);
            unregisterReceiver(blueToothConnectedReceiver);
            mContext = null;
        } catch (Exception e) {
        }
    }

    /**
     * 蓝牙连接的广播
     */
    public class BlueToothConnectedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The timeout is removed before the success message is queued, so rund cannot later
            // unregister the receiver again or show the timeout toast.
            if (TextUtils.equals(intent.getAction(), "blueconnectsuccess")) {
                LogUtil.i("blue", "-----onEventBlueConnected------");
                if (handler != null) {
                    handler.removeCallbacks(rund);
                    Message msg = handler.obtainMessage(0x1234, "");
                    handler.sendMessage(msg);
                }
            }
        }
    }
}
