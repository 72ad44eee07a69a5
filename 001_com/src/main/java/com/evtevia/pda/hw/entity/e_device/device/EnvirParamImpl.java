/*
 * Requests temperature (0x0801) and humidity (0x0802) readings with payload-free frames for the
 * stored address. Each reading has a form that sends the frame bytes through the Bluetooth task
 * and a Context form that broadcasts the frame string on "bluesend"; both return the frame string.
 * Every call clears the shared param map before adding the new frame.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtevia.pda.hardware.frame.bluetooth.BlueToothAsyncTask;
import com.evtevia.pda.hardware.frame.edevice.Frame;
import com.evtevia.pda.hw.app.MyApplication;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.HashMap;

public class EnvirParamImpl implements IEnvirParam {
    private static final String TAG = "EnvirParamImpl";
    private BlueToothAsyncTask mBtTask;
    private int type = -1;
    private int control = 0x40;
    private String address;
    private HashMap<String, byte[]> param = new HashMap<String, byte[]>();

    public EnvirParamImpl(BlueToothAsyncTask blueToothAsyncTask) {
        this.mBtTask = blueToothAsyncTask;
        // Read once here, so frames keep this address even if the stored setting changes later.
        address = SharepreferenceUtil.getWSAdress(MyApplication.getInstance());
    }

    @Override
    public String getWd() {
        // Clearing first leaves param with exactly one timestamp-keyed entry when sendData
        // receives it.
        param.clear();
        Frame frame = new Frame(type, address, 0x02, control, 0x0801, null);
        byte[] frameBytes = frame.getFrameBytes();
        Log.i(TAG, "获取温度数据: " + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", frameBytes);
        // Requires mBtTask.blueTooth to be non-null. The Context overload avoids the task
        // entirely.
        mBtTask.blueTooth.sendData(param);
        return frame.getFrameString();
    }

    @Override
    public String getWd(Context mContext) {
        param.clear();
        Frame frame = new Frame(type, address, 0x02, control, 0x0801, null);
        byte[] frameBytes = frame.getFrameBytes();
        Log.i(TAG, "获取温度数据: " + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", frameBytes);
        Intent intent = new Intent();
        // A literal instead of a constant; it must stay equal to BaseSendObj.TAG and the other
        // classes' BLUE_SEND to reach the same receivers.
        intent.setAction("bluesend");
        intent.putExtra("name", frame.getFrameString());
        mContext.sendBroadcast(intent);
        return frame.getFrameString();
    }

    @Override
    public String getSd() {
        param.clear();
        // Same shape as the temperature request; only the code 0x0802 and the log text differ.
        Frame frame = new Frame(type, address, 0x02, control, 0x0802, null);
        byte[] frameBytes = frame.getFrameBytes();
        Log.i(TAG, "获取湿度数据: " + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", frameBytes);
        mBtTask.blueTooth.sendData(param);
        return frame.getFrameString();
    }

    @Override
    public String getSd(Context mContext) {
        param.clear();
        Frame frame = new Frame(type, address, 0x02, control, 0x0802, null);
        byte[] frameBytes = frame.getFrameBytes();
        Log.i(TAG, "获取湿度数据: " + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", frameBytes);
        Intent intent = new Intent();
        intent.setAction("bluesend");
        intent.putExtra("name", frame.getFrameString());
        mContext.sendBroadcast(intent);
        return frame.getFrameString();
    }
}
