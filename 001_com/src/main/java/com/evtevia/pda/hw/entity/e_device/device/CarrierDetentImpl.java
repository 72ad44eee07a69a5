/*
 * Builds carrier-detection frames for codes 0x2101 to 0x2109 and a payload-free quit frame,
 * 0x2b01, using an address given to the constructor or read from stored settings. Methods that
 * take a Context broadcast the frame string on "bluesend". Methods that take a CarrierData use its
 * fromString() as payload and pass the bytes to the Bluetooth task's sendData. The frame-building
 * methods return 0 after sending and -1 for null input, which sends nothing. Each of them empties
 * the shared param map first, so it holds one entry at most.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtevia.pda.hardware.frame.bluetooth.BlueToothAsyncTask;
import com.evtevia.pda.hardware.frame.edevice.Frame;
import com.evtevia.pda.hw.app.MyApplication;
import com.evtevia.pda.hw.entity.e_device.entity.CarrierData;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.HashMap;

public class CarrierDetentImpl implements ICarrierDetent {
    private static final String TAG = "CarrierDetentImpl";
    BlueToothAsyncTask mBtTask;
    private int type = -1;
    private int control = 0x40;
    /**
     * Fixed for the life of the instance and set by whichever constructor ran.
     */
    private String address;
    /**
     * The same map object is reused. clear() empties it, so anything still holding the map from an
     * earlier sendData call sees it emptied when the next frame-building call starts.
     */
    private HashMap<String, byte[]> param = new HashMap<String, byte[]>();
    private static final String BLUE_SEND = "bluesend";

    /**
     * Reads the stored address once, at construction. Use the two-argument constructor to target
     * another address without changing the stored settings.
     */
    public CarrierDetentImpl(BlueToothAsyncTask btTask) {
        this.mBtTask = btTask;
        address = SharepreferenceUtil.getWSAdress(MyApplication.getInstance());
    }

    /**
     * The given address is used as is, including null, for every frame this instance builds.
     */
    public CarrierDetentImpl(BlueToothAsyncTask mBtTask, String address) {
        this.mBtTask = mBtTask;
        this.address = address;
    }

    /**
     * 电能表整机载波检测（0x2101）
     */
    @Override
    public int meterWattHour(Context mContext, String data) {
        // The null check comes before clear(), so meterWattHour(ctx, null) returns -1 and leaves
        // param with its previous entry.
        if (data != null) {
            param.clear();
            // The third Frame argument is not uniform: it is 0x01 here, 0x03 for 0x2103 and 0x02
            // in every other method. Copy it from the matching method when adding a code.
            Frame frame = new Frame(type, address, 0x01, control, 0x2101, data);
            Log.i(TAG, "电能表整机载波检测: " + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", frame.getFrameString());
            // The broadcast path never reads mBtTask, so these methods need only a valid Context.
            mContext.sendBroadcast(intent);
            return 0;
        }
        return -1;
    }

    /**
     * 采集器整机载波检测（0x2102）
     */
    @Override
    public int collectorWattHour(Context mContext, String data) {
        if (data != null) {
            param.clear();
            // Same steps as meterWattHour; the code, the third Frame argument and the log text
            // differ.
            Frame frame = new Frame(type, address, 0x02, control, 0x2102, data);
            byte[] frameBytes = frame.getFrameBytes();
            Log.i(TAG, "采集器整机载波检测: " + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frameBytes);
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", frame.getFrameString());
            mContext.sendBroadcast(intent);
            return 0;
        }
        return -1;
    }

    /**
     * 集中器整机载波检测（0x2103）
     */
    @Override
    public int concentratorWattHour(Context mContext,String data) {
        if (data != null) {
            param.clear();
            Frame frame = new Frame(type, address, 0x03, control, 0x2103, data);
            byte[] frameBytes = frame.getFrameBytes();
            Log.i(TAG, "集中器整机载波检测: " + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frameBytes);
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", frame.getFrameString());
            mContext.sendBroadcast(intent);

            return 0;
        }
        return -1;
    }

    /**
     * 电能表模块检测（0x2104）
     */
    @Override
    public int meterModule(Context mContext, String data) {
        if (data != null) {
            param.clear();
            Frame frame = new Frame(type, address, 0x02, control, 0x2104, data);
            byte[] frameBytes = frame.getFrameBytes();
            Log.i(TAG, "电能表载波检测: " + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frameBytes);
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", frame.getFrameString());
            mContext.sendBroadcast(intent);

            return 0;
        }
        return -1;
    }

    /**
     * 采集器模块检测（0x2105）
     */
    @Override
    public int collectorModule(Context mContext, String data) {
        if (data != null) {
            param.clear();
            Frame frame = new Frame(type, address, 0x02, control, 0x2105, data);
            byte[] frameBytes = frame.getFrameBytes();
            Log.i(TAG, "采集器载波检测: " + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frameBytes);
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", frame.getFrameString());
            mContext.sendBroadcast(intent);

            return 0;
        }
        return -1;
    }

    /**
     * 集中器模块检测（0x2106）
     */
    @Override
    public int concentratorModule(CarrierData mData) {
        if (mData != null) {
            param.clear();
            // The CarrierData supplies the payload through fromString(), and its result goes into
            // the frame unchanged.
            Frame frame = new Frame(type, address, 0x02, control, 0x2106, mData.fromString());
            byte[] frameBytes = frame.getFrameBytes();
            Log.i(TAG, "集中器载波检测: " + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frameBytes);
            // Direct send through the Bluetooth task, so mBtTask.blueTooth must be non-null here.
            mBtTask.blueTooth.sendData(param);
            return 0;
        }
        return -1;
    }

    @Override
    public int concentratorModule(Context mContext, String data) {
        // Builds the same 0x2106 frame as the CarrierData overload, but from a raw string, and
        // broadcasts it instead of calling sendData.
        if (data != null) {
            param.clear();
            Frame frame = new Frame(type, address, 0x02, control, 0x2106, data);
            byte[] frameBytes = frame.getFrameBytes();
            Log.i(TAG, "集中器载波检测: " + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frameBytes);
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", frame.getFrameString());
            mContext.sendBroadcast(intent);
            return 0;
        }
        return -1;
    }

    /**
     * 电能表主机检测（0x2107）
     */
    @Override
    public int meterHost(CarrierData mData) {
        if (mData != null) {
            param.clear();
            Frame frame = new Frame(type, address, 0x02, control, 0x2107, mData.fromString());
            byte[] frameBytes = frame.getFrameBytes();
            Log.i(TAG, "电能表主机检测: " + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frameBytes);
            mBtTask.blueTooth.sendData(param);
            return 0;
        }
        return -1;
    }

    /**
     * 采集器主机检测（0x2109）
     */
    @Override
    public int collectorHost(CarrierData mData) {
        if (mData != null) {
            param.clear();
            // The codes do not follow member order: collectorHost sends 0x2109 while
            // concentratorHost sends 0x2108.
            Frame frame = new Frame(type, address, 0x02, control, 0x2109, mData.fromString());
            byte[] frameBytes = frame.getFrameBytes();
            Log.i(TAG, "采集器主机检测: " + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frameBytes);
            mBtTask.blueTooth.sendData(param);
            return 0;
        }
        return -1;
    }

    /**
     * 集中器主机检测（0x2108）
     */
    @Override
    public int concentratorHost(CarrierData mData) {
        if (mData != null) {
            param.clear();
            Frame frame = new Frame(type, address, 0x02, control, 0x2108, mData.fromString());
            byte[] frameBytes = frame.getFrameBytes();
            Log.i(TAG, "集中器主机检测: " + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frameBytes);
            mBtTask.blueTooth.sendData(param);
            return 0;
        }
        return -1;
    }

    /**
     * 退出任务（0x2b01）
     */
    @Override
    public int quit(Context mContext) {
        // There is no input to check, so quit builds and broadcasts a 0x2b01 frame on every call
        // and returns 0.
        param.clear();
        Frame frame = new Frame(type, address, 0x02, control, 0x2b01, null);
        byte[] frameBytes = frame.getFrameBytes();
        Log.i(TAG, "退出任务执行: " + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", frameBytes);
        Intent intent = new Intent();
        intent.setAction(BLUE_SEND);
        intent.putExtra("name", frame.getFrameString());
        mContext.sendBroadcast(intent);
        return 0;
    }

    /**
     * Returns 0 without building or sending a frame and without reading its arguments.
     */
    @Override
    public int linkDetent(String type, StringBuffer state_e, StringBuffer state_s) {
        return 0;
    }
}
