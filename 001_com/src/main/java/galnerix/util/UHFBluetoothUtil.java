/*
 * Connects to a UHF reader over Bluetooth and feeds its inventory results into the shared loop in
 * UHFUtil. init uses a saved device address when one exists; otherwise it turns Bluetooth on and
 * opens DeviceListActivity, whose answer comes back through onActivityResult. Either path ends in
 * UHFInitAsyncTask, which opens an RFCOMM socket, wraps it in a Transceiver, hands that to the
 * UhfD2 and SecurityUnitModelB singletons and reports through setInitResult. The socket, device,
 * stream and transceiver fields are shared by the task, isInit and stop, so isInit only reports
 * true while all of them are set.
 */
package galnerix.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralvivan.bluetoothlibrary.support.control.BlueToothUtils;
import com.ralvivan.bluetoothlibrary.support.control.bluetoothutils.bean.DeviceModelfuntion;
import com.ralvivan.bluetoothlibrary.support.uhf_blue.blueluodanD2.openapi.uhf.UhfD2;
import com.ralvivan.support.openapi.SecurityUnitModelB;
import com.zalroria.iot.support.util.Transceiver;
import com.evtevia.pda.business.uhf.utils.DataTransfer;

import java.io.InputStream;
import java.util.UUID;

import galnerix.activity.DeviceListActivity;

/**
 * 连接蓝牙超高频 操作类
 * 这里可使用单例模式 保证底层操作服务只进行一次
 * <p>
 * <br>{@link #init}方法初始化超高频模块 需提供context
 * <br>{@link #startInventory}方法开始实时盘存 开启循环读取直至调用{@link #stopInventory}方法停止循环
 * <br>{@link #inventory}方法进行一次盘存
 * <br>{@link #onInventory}实时盘存中回调方法 需提供数据和信号强度
 * <br>{@link #onFinishedOnce}循环盘存结束方法
 * <br>{@link #onActivityResult}需在所在Activity中重写此方法 初始化时启动DeviceListActivity获取数据
 */

public class UHFBluetoothUtil extends UHFUtil {
    private static UHFBluetoothUtil mInstance;

    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord in the first connect
     * attempt.
     */
    private static final String MY_UUID ="00001101-0000-1000-8000-00805F9B34FB";
    private BluetoothSocket mBtSocket = null;
    private BluetoothDevice mBtDevice = null;
    private final BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
    private InputStream mInStream;
    private Transceiver mTransceiver;

    private String mAddress;

    /**
     * Request code that onActivityResult matches to recognise the device list's answer.
     */
    private static final int ACTIVITY_CODE_DEVICE = 1101;

    public static UHFBluetoothUtil getInstance() {
        if (mInstance == null) {
            synchronized (UHFBluetoothUtil.class) {
                mInstance = new UHFBluetoothUtil();
            }
        }
        return mInstance;
    }

    @Override
    protected void init(Context context) {
        // The saved address decides the path: empty means the user must pick a device, otherwise
        // the task connects straight away. initUHF sets mReference before calling this, and the
        // task and setInitResult rely on it.
        mAddress = SP.getBluetoothAddress(context);
        if (TextUtils.isEmpty(mAddress)) {
            // Enabling runs on a separate thread and is not awaited, so the device list can open
            // while the adapter is still switching on.
            openBluetooth();
            // Only an Activity can start the picker; with any other context nothing starts and no
            // init result is reported.
            if (context instanceof Activity) {
                startDeviceList((Activity) context);
            }
        } else {
            new UHFInitAsyncTask().execute(mAddress);
        }
    }

    /** 初始化完成操作 */
    private void setInitResult() {
        // Clearing the saved address after a failure sends the next init back to the device picker
        // instead of retrying the same address.
        if (!isInit) {
            if (mReference != null) {
                SP.setBluetoothAddress(mReference.get(), "");
            }
        }

        if (mListener != null) {
            // The listener gets a fixed message; the specific error string returned by the task is
            // not passed on.
            if (isInit) {
                mListener.initResult(true, "蓝牙设备连接成功");
            } else {
                mListener.initResult(false, "蓝牙设备连接失败");
            }
        }
    }

    /** 打开蓝牙 */
    private void openBluetooth() {
        new Thread() {
            @Override
            public void run() {
                if (!mBtAdapter.isEnabled())
                    mBtAdapter.enable();
            }
        }.start();
    }

    /** 进入搜索设备页面 */
    private void startDeviceList(Activity activity) {
        Intent intent = new Intent(activity, DeviceListActivity.class);
        activity.startActivityForResult(intent, ACTIVITY_CODE_DEVICE);
    }

    /** 搜索界面返回调用  */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the device-list request code is handled, so the hosting Activity can forward every
        // result here and others are ignored.
        switch (requestCode) {
            case ACTIVITY_CODE_DEVICE:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = intent.getExtras();
                    // The address is read from the extra keyed "设备地址", which has to match the key
                    // the device list puts in its result.
                    mAddress = bundle.getString("设备地址");
                    // Without a stored context the task is not started and no result is reported,
                    // because the task needs mReference for the application context and
                    // preferences.
                    if (mReference != null)
                        new UHFInitAsyncTask().execute(mAddress);
                } else {
                    // A cancelled picker counts as a failed init, which also clears the saved
                    // address.
                    isInit = false;
                    setInitResult();
                }
                break;
        }
    }

    @Override
    public boolean isInit() {
        // Requires the flag and every connection object, so after stop nulls the stream and socket
        // this returns false even though the isInit field stays true.
        return isInit
                && mBtAdapter != null
                && mBtDevice != null
                && mBtSocket != null
                && mInStream != null
                && mTransceiver != null;
    }

    @Override
    public void stop() {
        try {
            if (mInStream != null) {
                mInStream.close();
                mInStream = null;
            }
            if (mBtSocket != null) {
                mBtSocket.close();
                mBtSocket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 实时盘存 */
    @Override
    protected void inventory() {
        // Starts one real-time round on UhfD2 with 1 as the first argument; each tag goes through
        // onInventory and the end of the round goes to onFinishedOnce, which restarts it while
        // continuous inventory is on.
        UhfD2.getInstance().iso18k6cRealTimeInventory(1, new UhfD2.UmdOnIso18k6cRealTimeInventory() {
            /** 完成一条后单次调用 */
            @Override
            public void onTagInventory(UhfD2.UII uii, UhfD2.UmdFrequencyPoint umdFrequencyPoint, Integer antId, UhfD2.UmdRssi umdRssi) {
                String data = DataTransfer.xGetString(uii.getBytes());
                onInventory(data, umdRssi.getRssi());
            }

            @Override
            public void onFinishedSuccessfully(Integer antId, int uiiCount, int indexSinceStart) {
                onFinishedOnce();
            }

            @Override
            public void onFinishedWithError(UhfD2.UmdErrorCode umdErrorCode) {
                // An error ends the round the same way as success, so a continuous inventory keeps
                // running after errors and onInventoryError is not called from here.
                onFinishedOnce();
            }
        });
    }


    /** UHF模块异步初始化 */
    private class UHFInitAsyncTask extends AsyncTask<String, String, String> {

        /**
         * Marker returned on success; any other string, error text included, is treated as failure
         * in onPostExecute.
         */
        private static final String SUCCESS = "success";

        @Override
        protected String doInBackground(String... strings) {
            // 0.获取设备地址 连接设备
            String address = strings[0];
            try {
                // A throw from getRemoteDevice or socket creation ends the task before any
                // connection attempt.
                mBtDevice = mBtAdapter.getRemoteDevice(address);
                mBtSocket = mBtDevice.createRfcommSocketToServiceRecord(
                        UUID.fromString(MY_UUID));
            } catch (Exception e) {
                e.printStackTrace();
                return "未找到蓝牙设备";
            }

            // 1.开启连接
            try {
                //开启连接
                mBtSocket.connect();
            } catch (Exception e) {
                e.printStackTrace();
                // If the service-record connect fails, a second socket is made by reflection with
                // createRfcommSocket on channel 1 and connected; only when that also fails does
                // the task give up.
                try {
                    //尝试创建连接
                    mBtSocket = (BluetoothSocket) mBtDevice.getClass().getMethod("createRfcommSocket", new Class[]{int.class}).invoke(mBtDevice,1);
                    mBtSocket.connect();
                } catch (Exception e1){
                    e1.printStackTrace();
                    return "蓝牙设备连接失败";
                }
            }
            // 2.获取流
            try {
                mInStream = mBtSocket.getInputStream();
            } catch (Exception e) {
                e.printStackTrace();
                return "连接蓝牙失败";
            }

            try {
                // A 150 ms pause between getting the stream and building the Transceiver; an
                // interrupt is only logged.
                Thread.sleep(150);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 3.创建连接
            mTransceiver = Transceiver.newInstance(address, mBtDevice, mBtSocket);
            BlueToothUtils.getInstance(mReference.get().getApplicationContext()).setTranscervice(mTransceiver);
            DeviceModelfuntion.getInstance().setSocket(mBtSocket);

            // A transceiver that is already working is stopped before startWork; a failure in
            // startWork is only logged and the task still goes on to initialise UHF.
            if (mTransceiver.isWorking()) {
                mTransceiver.stopWork();
            }
            try {
                mTransceiver.startWork();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 4.初始化UHF
            UhfD2.getInstance().init(BlueToothUtils.getInstance(mReference.get().getApplicationContext()).getTransceiver());

            // 5.初始化安全单元
            SecurityUnitModelB.getInstance().init(mTransceiver);

            // 6.初始化完成 保存设备地址
            SP.setBluetoothAddress(mReference.get(), mAddress);

            return SUCCESS;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            switch (s) {
                case SUCCESS:
                    // 初始化成功
                    isInit = true;
                    setInitResult();
                    break;
                default:
                    // 初始化失败
                    isInit = false;
                    setInitResult();
                    break;
            }
        }
    }

    /**
     * Passes the value straight to UhfD2 with no clamping or init check, unlike the serial-port
     * version, and returns its result.
     */
    public Boolean setUHFPower(int i) {
        return UhfD2.getInstance().setOutputPower(i);
    }

}
