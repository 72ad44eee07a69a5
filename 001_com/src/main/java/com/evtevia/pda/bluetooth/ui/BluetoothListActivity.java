/*
 * Shows a dialog-sized device picker that lists nearby Bluetooth devices, lets the user scan,
 * switch the list on or off, and connect by tapping a row. onCreate runs initView, initData and
 * initListener in that order, because each later step uses the views and adapter that the earlier
 * ones set up. scan() gives a found-device callback to the classic or BLE manager, chosen by
 * blueType, and each callback feeds DeviceAdapter and refreshes the list. A tap goes through
 * conn() or bleConn(), whose success callbacks notify the static status listener and close the
 * activity. A successful automatic reconnect also closes it.
 */
package com.evtevia.pda.bluetooth.ui;

import android.bluetooth.BluetoothDevice;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clj.fastble.data.BleDevice;
import com.qihoo360.replugin.loader.a.PluginActivity;
import com.evtevia.pda.bluetooth.api.IBlueConnStatusListener;
import com.evtevia.pda.bluetooth.blueinterface.ConnectBlueCallBack;
import com.evtevia.pda.bluetooth.blueinterface.IBleConnectListener;
import com.evtevia.pda.bluetooth.blueinterface.IOnFoundDeviceListener;
import com.evtevia.pda.bluetooth.blueinterface.IOnReConnectListener;
import com.evtevia.pda.bluetooth.bluetoothmanager.BleBluetoothManager;
import com.evtevia.pda.bluetooth.bluetoothmanager.BlueManager;
import com.evtevia.pda.bluetooth.bluetoothmanager.ClassicBluetoothManager;
import com.evtevia.pda.bluetooth.utils.BlueDeviceInfoUtil;
import com.evtevia.pda.bluetooth.utils.ToolGson;
import com.evtevia.pda.libtx.R;

public class BluetoothListActivity extends PluginActivity {

    private static final String TAG = "BlueManager";
    private TextView tvScan;
    private ImageView ivSwitch;
    private ImageView ivAnim;
    private View viewEmpty;
    /**
     * Mirrors the switch state. Only changeView writes it, so the switch click handler always
     * reads whatever changeView set last.
     */
    private boolean isOpen = false;
    private ListView lv;
    private DeviceAdapter mDeviceAdapter;
    /**
     * Value 2 selects the BLE branches and value 1 the classic branches in scan(), the row click
     * handler and the adapter. Nothing in this class reassigns it, so with the value 1 the classic
     * branches are the ones that run.
     */
    private int blueType = 1;
    private RelativeLayout rlDevice;
    private ImageView ivClose;
    private LoadingDialog loadingDialog;
    /**
     * Static, so a caller can set it before the activity starts, and every instance shares it. It
     * stays set after finish(), and both connect paths check it for null before calling it.
     */
    private static IBlueConnStatusListener blueConnStatusListener;

    public static void setBlueConnStatusListener(IBlueConnStatusListener blueConnStatusListener) {
        BluetoothListActivity.blueConnStatusListener = blueConnStatusListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_list);

        // Order matters: initData needs lv from initView, and initListener needs the adapter and
        // views to exist before any click can arrive.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ivSwitch = findViewById(R.id.iv_switch);
        ivAnim = findViewById(R.id.iv_anim);
        // Setting pro_anim here lets showAnim later cast the ImageView's drawable to
        // AnimationDrawable.
        ivAnim.setImageResource(R.drawable.pro_anim);
        ivClose = findViewById(R.id.iv_close);
        viewEmpty = findViewById(R.id.view_empty);
        lv = findViewById(R.id.lv_item);
        tvScan = findViewById(R.id.tv_scan);
        rlDevice = findViewById(R.id.rl_device);

        Window window = this.getWindow();
        WindowManager wm = this.getWindowManager();
        //设置居中显示
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置大小
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the display width; for example, a 1080 px display gives 864 px.
        lp.width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);//设置宽度
        // The height is based on 70% of the display width rather than its height; for example,
        // 1080 px gives 756.
        int height = (int) (wm.getDefaultDisplay().getWidth() * 0.7);
        // WRAP_CONTENT is the negative constant -2, so it is smaller than any non-negative
        // computed height. The ternary then picks WRAP_CONTENT, and the window sizes to its
        // content.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT < height ? WindowManager.LayoutParams.WRAP_CONTENT : height; //设置高度
        window.setAttributes(lp);
        lv.setDividerHeight(0);
    }

    private void initListener() {

        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scan();
            }
        });

        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning off clears the connected thread, hides the list and cancels the scan.
                // Turning on makes the list visible first and then starts a fresh scan.
                if (isOpen) {
                    BlueManager.getInstance(BluetoothListActivity.this).clearConnectedThread();
                    changeView(false);
                    BlueManager.getInstance(BluetoothListActivity.this).cancelScan();
                } else {
                    changeView(true);
                    scan();
                }
            }
        });

        //点击条目进行蓝牙连接
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition goes through DeviceAdapter.getItem, which returns null for
                // positions past the end, so each branch checks for null before connecting.
                if (2 == blueType) {
                    BleDevice bleDevice = (BleDevice) lv.getItemAtPosition(position);
                    if (bleDevice != null) {
                        bleConn(bleDevice);
                    }
                } else if (1 == blueType) {
                    BluetoothDevice device = (BluetoothDevice) lv.getItemAtPosition(position);
                    if (device != null) {
                        ClassicBluetoothManager.getInstance(BluetoothListActivity.this).clearTimer();
                        conn(device);
                    }
                }

            }
        });

        //蓝牙重连的接口
        BlueManager.getInstance(this).setAutoConnListener(new IOnReConnectListener() {
            @Override
            public void onStartConn() {

            }

            @Override
            public void onConnSuccess() {
                //重连成功，关闭列表
                Toast.makeText(BluetoothListActivity.this, "自动重连成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onConnFailure() {

            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlueManager.getInstance(BluetoothListActivity.this).cancelScan();
                finish();
            }
        });
    }

    private void initData() {
        //配置蓝牙参数
        BlueManager.getInstance(this).configBlue(getApplication(),
                BlueManager.getInstance(this).getBlueType(),
                BlueManager.getInstance(this).isAutoReConn(),
                BlueManager.getInstance(this).getmReConnCount());

        mDeviceAdapter = new DeviceAdapter(this);
        mDeviceAdapter.setBlueType(blueType);
        lv.setAdapter(mDeviceAdapter);

        //判断蓝牙是否打开
        if (isBlueEnable()) {
            changeView(true);
        } else {
            changeView(false);
        }
        scan();
    }

    /**
     * 判断蓝牙是否打开
     *
     * @return true 蓝牙已开启
     */
    private boolean isBlueEnable() {

        return BlueManager.getInstance(this).isBlueEnable();
    }

    //开始扫描
    private void scan() {
        // In the BLE branch, the list is cleared inside the start callback. The last device is
        // re-added only while it is still connected, which keeps it listed even though
        // addBleDevice skips connected devices.
        if (2 == blueType) {
            BleBluetoothManager.getInstance(this).scanDevice(new IOnFoundDeviceListener() {

                @Override
                public void clsFoundDevice(BluetoothDevice device) {

                }

                @Override
                public void bluetoothScanStart() {
                    changeView(true);
                    Log.e(TAG, "ble 开始扫描");
                    ivAnim.setVisibility(View.VISIBLE);
                    showAnim();
                    mDeviceAdapter.clearBleScanDevice();
                    BleDevice lastDevice = BlueDeviceInfoUtil.getInstance().getBleDevice();
                    if (lastDevice != null && BleBluetoothManager.getInstance(BluetoothListActivity.this).isConn(lastDevice)) {
                        mDeviceAdapter.addLastBleDevice(lastDevice);
                        Log.e(TAG, "添加上次连接的蓝牙：NAME:" + lastDevice.getName() + "MAC:" + lastDevice.getMac());
                    }
                    mDeviceAdapter.notifyDataSetChanged();
                    rlDevice.setVisibility(View.VISIBLE);
                }

                @Override
                public void bleFoundDevice(BleDevice device) {
                    mDeviceAdapter.addBleDevice(device);
                    Log.e(TAG, "扫描到：" + "NAME:" + device.getName() + "MAC:" + device.getMac());
                }

                @Override
                public void bluetoothScanFinsh() {
                    ivAnim.setVisibility(View.GONE);
                    mDeviceAdapter.notifyDataSetChanged();
                    Log.e(TAG, "ble蓝牙 扫描结束");
                }
            });
        } else if (1 == blueType) {
            // In the classic branch, the list is cleared and the last device re-added before the
            // scan starts, not in the start callback. setActiveDisConnected(false) is set first,
            // before scanning.
            ClassicBluetoothManager.getInstance(this).setActiveDisConnected(false);
            mDeviceAdapter.clearClsScanDevice();
            BluetoothDevice lastDevice = BlueDeviceInfoUtil.getInstance().getClsDevice();
            if (lastDevice != null && ClassicBluetoothManager.getInstance(BluetoothListActivity.this).isConnectBlue(lastDevice)) {
                mDeviceAdapter.addClsDevice(lastDevice);
                Log.e(TAG, "添加上次连接的蓝牙：NAME:" + lastDevice.getName() + "MAC:" + lastDevice.getAddress());
            }
            // Found classic devices go through addClsDevice, which drops duplicates. If the scan
            // finds the last connected device again, it is not listed twice.
            ClassicBluetoothManager.getInstance(this).scanDevice(new IOnFoundDeviceListener() {
                @Override
                public void bluetoothScanStart() {
                    changeView(true);
                    rlDevice.setVisibility(View.VISIBLE);
                    ivAnim.setVisibility(View.VISIBLE);
                    showAnim();
                    Log.e(TAG, "经典蓝牙 开始扫描");
                    mDeviceAdapter.notifyDataSetChanged();
                }

                @Override
                public void clsFoundDevice(BluetoothDevice device) {
                    mDeviceAdapter.addClsDevice(device);
                    Log.e(TAG, "扫描到：" + "NAME:" + device.getName() + "MAC:" + device.getAddress());
                }

                @Override
                public void bleFoundDevice(BleDevice bleDevice) {
                    Log.e(TAG, "bleDevice扫描到：" + "NAME:" + bleDevice.getName());
                }

                @Override
                public void bluetoothScanFinsh() {
                    ivAnim.setVisibility(View.GONE);
                    mDeviceAdapter.notifyDataSetChanged();

                    Log.e(TAG, "经典蓝牙 扫描结束");
                }
            });
        }


    }

    /**
     * ble蓝牙连接
     *
     * @param bleDevice 设备
     */
    private void bleConn(final BleDevice bleDevice) {

        // An already connected device only gets a toast and a refresh that recolours its row. No
        // new connection is started.
        if (BleBluetoothManager.getInstance(BluetoothListActivity.this).isConn(bleDevice)) {
            Toast.makeText(BluetoothListActivity.this, "蓝牙已连接", Toast.LENGTH_SHORT).show();
            if (mDeviceAdapter != null) {
                mDeviceAdapter.notifyDataSetChanged();
            }
        } else {
            // On success the callback refreshes the row colours, dismisses the dialog, notifies
            // the status listener and closes. On failure it dismisses the dialog and refreshes,
            // but does not call the listener's disConnected, unlike the classic failure path.
            BleBluetoothManager.getInstance(BluetoothListActivity.this).startConn(bleDevice, new IBleConnectListener() {
                @Override
                public void onStartConn() {
                    Log.e(TAG, "ble 开始连接");
                    showProgressDialog("蓝牙连接中...");
                }

                @Override
                public void onConnSuccess() {
                    Log.e(TAG, bleDevice.getKey() + "连接成功");
                    Toast.makeText(BluetoothListActivity.this, "蓝牙连接成功", Toast.LENGTH_SHORT).show();
                    if (mDeviceAdapter != null) {
                        mDeviceAdapter.notifyDataSetChanged();
                    }
                    hideProgressDialog();
                    if (blueConnStatusListener != null) {
                        blueConnStatusListener.connected();
                    }
                    BluetoothListActivity.this.finish();
                }

                @Override
                public void onConnFailure(String errorMsg) {
                    Log.e(TAG, bleDevice.getName() + "连接失败");
                    Toast.makeText(BluetoothListActivity.this, "蓝牙连接失败", Toast.LENGTH_SHORT).show();
                    hideProgressDialog();
                    if (mDeviceAdapter != null) {
                        mDeviceAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }

    private void conn(BluetoothDevice device) {
        // A device that is already connected gets only a toast and a refresh, and the method
        // returns before connect is called.
        if (device != null && ClassicBluetoothManager.getInstance(BluetoothListActivity.this).isConnectBlue(device)) {
            Toast.makeText(BluetoothListActivity.this, "蓝牙已连接", Toast.LENGTH_SHORT).show();
            if (mDeviceAdapter != null) {
                mDeviceAdapter.notifyDataSetChanged();
            }
            return;
        }
        ClassicBluetoothManager.getInstance(BluetoothListActivity.this).connect(device,
                new ConnectBlueCallBack() {
                    @Override
                    public void onStartConnect() {
                        Log.e(TAG, "开始连接");
                        showProgressDialog("蓝牙连接中...");
                    }

                    @Override
                    public void onConnectFail() {
                        Log.e(TAG, "连接失败");
                        hideProgressDialog();
                        if (blueConnStatusListener != null) {
                            blueConnStatusListener.disConnected();
                        }
                        //记录连接失败的蓝牙设备信息
                        BlueDeviceInfoUtil.getInstance().setDeviceInfo(1, ToolGson.getJsonStr(device), 2);
                    }

                    @Override
                    public void onConnectSuccess(BluetoothDevice device) {
                        Log.e(TAG, "连接成功 bluetoothDevice" + device.getAddress());
                        hideProgressDialog();
                        if (device != null) {
                            Log.e(TAG, "连接成功1，保存对象" + device.getAddress());
                            //连接成功，保存连接的信息
                            BlueDeviceInfoUtil.getInstance().setDeviceInfo(1, ToolGson.getJsonStr(device), 1);
                        }
                        // The refresh is posted with runOnUiThread, which runs it at once when
                        // already on the UI thread and queues it otherwise.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mDeviceAdapter != null) {
                                    mDeviceAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        if (blueConnStatusListener != null) {
                            blueConnStatusListener.connected();
                        }
                        finish();
                    }
                });
    }

    private void showProgressDialog(String msg) {
        // Each call builds a new dialog and overwrites the field, so hideProgressDialog dismisses
        // only the most recent one.
        loadingDialog = new LoadingDialog.Builder(BluetoothListActivity.this)
                .setMsg(msg)
                .creat();
        loadingDialog.show();
    }

    private void hideProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    //加载动画
    private void showAnim() {
        // The cast relies on the pro_anim drawable set in initView. The isRunning check stops
        // repeated scan starts from restarting an animation that is already playing.
        AnimationDrawable anim = (AnimationDrawable) ivAnim.getDrawable();
        if (anim != null && !anim.isRunning()) {
            anim.start();
            Log.e(TAG, "开始动画");
        }
    }

    //改变view
    private void changeView(boolean isOpen) {
        // The open branch leaves ivAnim alone, and the scan start callbacks show it. The closed
        // branch hides it along with the list.
        if (isOpen) {
            ivSwitch.setBackgroundResource(R.drawable.blue_open);
            rlDevice.setVisibility(View.VISIBLE);
            tvScan.setVisibility(View.VISIBLE);
            lv.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
            this.isOpen = true;
        } else {
            ivSwitch.setBackgroundResource(R.drawable.blue_close);
            rlDevice.setVisibility(View.GONE);
            tvScan.setVisibility(View.GONE);
            ivAnim.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            this.isOpen = false;
        }
    }
}
