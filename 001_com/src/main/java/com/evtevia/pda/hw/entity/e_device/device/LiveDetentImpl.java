/*
 * Builds field-test request frames and dispatches them in one of two ways. The frames cover meter
 * error, harmonic, wiring-error and field-strength data, plus error and RS-485 parameters.
 * Overloads without a Context clear the shared param map, put the frame bytes in it under the
 * current time in milliseconds, and pass it to mBtTask.blueTooth.sendData. Overloads that take a
 * Context instead broadcast an Intent with action "bluesend" and the frame string as extra "name".
 * Every frame uses type -1, control 0x40 and the address read at construction, and each method
 * returns the frame string, or "" where it checks a null data argument.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtevia.pda.hardware.frame.bluetooth.BlueToothAsyncTask;
import com.evtevia.pda.hardware.frame.edevice.Frame;
import com.evtevia.pda.hw.app.MyApplication;
import com.evtevia.pda.hw.entity.e_device.entity.ErrorDataFiled;
import com.evtevia.pda.hw.entity.e_device.entity.MeterJXCWDataFiled;
import com.evtevia.pda.hw.entity.e_device.entity.XBDataFiled;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.HashMap;

public class LiveDetentImpl implements ILiveDetent {
    private static final String TAG = "LiveDetentImpl";
    /**
     * Intent action used by every Context overload, so a receiver registered for it gets each
     * request as the "name" extra.
     */
    private static final String BLUE_SEND = "bluesend";
    /**
     * type and control are passed unchanged into every Frame here, and no method changes them.
     */
    private int type = -1;
    private int control = 0x40;
    /**
     * Read once in the constructor from shared preferences, so an instance does not see a later
     * change of the stored address.
     */
    private String address;

    /**
     * Reused by every call: it is cleared first and then holds exactly one entry keyed by
     * System.currentTimeMillis(), so it only ever contains the latest frame.
     */
    private HashMap<String, byte[]> param = new HashMap<>();
    BlueToothAsyncTask mBtTask;

    /**
     * mBtTask and its blueTooth field are used only by the overloads without a Context; the
     * broadcast overloads never touch them.
     */
    public LiveDetentImpl(BlueToothAsyncTask mBtTask) {
        this.mBtTask = mBtTask;
        this.address = SharepreferenceUtil.getWSAdress(MyApplication.getInstance());
    }

    //获取电表误差数据
    @Override
    public String getMeterErrorData(ErrorDataFiled data) {
        // Payload comes from ErrorDataFiled.fromString. Request code 0x2301 is shared with the two
        // String overloads below, which take an already built payload string.
        String error = "获取电表误差数据: ";
        if (data != null) {
            param.clear();
            Frame frame = new Frame(type, address, 1, control, 0x2301, data.fromString());
            Log.i(TAG, error + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            mBtTask.blueTooth.sendData(param);
            return frame.getFrameString();
        } else {
            return "";
        }
    }

    /**
     * Same frame as the ErrorDataFiled overload, except that the payload string is used exactly as
     * given.
     */
    @Override
    public String getMeterErrorData(String data) {
        String error = "获取电表误差数据: ";
        if (data != null) {
            param.clear();
            Frame frame = new Frame(type, address, 1, control, 0x2301, data);
            Log.i(TAG, error + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            mBtTask.blueTooth.sendData(param);
            return frame.getFrameString();
        } else {
            return "";
        }
    }

    /**
     * Builds the same 0x2301 frame as the overload above but delivers it by broadcast instead of
     * through mBtTask.
     */
    @Override
    public String getMeterErrorData(Context context,String data) {
        String error = "获取电表误差数据: ";
        if (data != null) {
            param.clear();
            Frame frame = new Frame(type, address, 1, control, 0x2301, data);
            Log.i(TAG, error + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name",frame.getFrameString());
            context.sendBroadcast(intent);
            return frame.getFrameString();
        } else {
            return "";
        }
    }

    //设置误差参数
    @Override
    public String setWC(Context context,String wcStr) {
        // Sends wcStr as the payload under code 0x5001; a null wcStr sends nothing and returns "".
        String error = "设置误差参数: ";
        if (wcStr != null) {
            param.clear();
            Frame frame = new Frame(type, address, 1, control, 0x5001, wcStr);
            Log.i(TAG, error + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name",frame.getFrameString());
            context.sendBroadcast(intent);
            return frame.getFrameString();
        } else {
            return "";
        }
    }

    //读取误差参数
    @Override
    public String getWC(Context context) {
        // Read requests carry no payload: data is null here and in getR485 and getCQSJ, so the
        // frame holds only header fields and code 0x5101.
        String error = "读取误差参数: ";
        param.clear();
        Frame frame = new Frame(type, address, 1, control, 0x5101, null);
        Log.i(TAG, error + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
        Intent intent = new Intent();
        intent.setAction(BLUE_SEND);
        intent.putExtra("name",frame.getFrameString());
        context.sendBroadcast(intent);
        return frame.getFrameString();
    }

    //485参数设置
    @Override
    public String setR485(Context context, String r485Str) {
        String error = "R485参数设置: ";
        param.clear();
        // Unlike the other setters, r485Str is not checked for null and is passed into the frame as
        // given.
        Frame frame = new Frame(type, address, 1, control, 0x2802, r485Str);
        Log.i(TAG, error + frame.getFrameString());
        param.put(System.currentTimeMillis() +"", frame.getFrameBytes());
        Intent intent = new Intent();
        intent.setAction(BLUE_SEND);
        intent.putExtra("name",frame.getFrameString());
        context.sendBroadcast(intent);
        return frame.getFrameString();
    }

    //485参数查询
    @Override
    public String getR485(Context context) {
        // Query code 0x2801, paired with setR485, which writes with 0x2802.
        String error = "485参数查询: ";
        param.clear();
        Frame frame = new Frame(type, address, 1, control, 0x2801, null);
        Log.i(TAG, error + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
        Intent intent = new Intent();
        intent.setAction(BLUE_SEND);
        intent.putExtra("name",frame.getFrameString());
        context.sendBroadcast(intent);
        return frame.getFrameString();
    }

    //获取场强检测数据
    @Override
    public String getCQSJ() {
        // The one request without arguments that is sent directly over Bluetooth rather than by
        // broadcast.
        String error = "获取场强检测数据: ";
        param.clear();
        Frame frame = new Frame(type, address, 1, control, 0x2304, null);
        Log.i(TAG, error + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
        mBtTask.blueTooth.sendData(param);
        return frame.getFrameString();
    }

    @Override
    public String getMeterXBSJData(XBDataFiled data) {
        // Payload comes from XBDataFiled.fromString. Code 0x2302 is shared with the String
        // overload, which sends directly, and the Context overload, which broadcasts.
        String error = "获取电表谐波数据: ";
        if (data != null) {
            param.clear();
            Frame frame = new Frame(type, address, 1, control, 0x2302, data.fromString());
            Log.i(TAG, error + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
        mBtTask.blueTooth.sendData(param);
        return frame.getFrameString();
        } else {
            return "";
        }
    }

    @Override
    public String getMeterXBSJData(String data) {
        String error = "获取电表谐波数据: ";
        if (data != null) {
            param.clear();
            Frame frame = new Frame(type, address, 1, control, 0x2302, data);
            Log.i(TAG, error + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            mBtTask.blueTooth.sendData(param);
            return frame.getFrameString();
        } else {
            return "";
        }
    }

    @Override
    public String getMeterXBSJData(Context context,String data) {
        String error = "获取电表谐波数据: ";
        if (data != null) {
            param.clear();
            Frame frame = new Frame(type, address, 1, control, 0x2302, data);
            Log.i(TAG, error + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name",frame.getFrameString());
            context.sendBroadcast(intent);
            return frame.getFrameString();
        } else {
            return "";
        }
    }

    //获取电表接线错误数据
    @Override
    public String getMeterJXCWData(MeterJXCWDataFiled data) {
        // Payload comes from MeterJXCWDataFiled.fromString under code 0x2303. It follows the same
        // three-overload pattern as the error and harmonic requests.
        String error = "获取电表接线错误数据: ";
        if (data != null) {
            param.clear();
            Frame frame = new Frame(type, address, 1, control, 0x2303, data.fromString());
            Log.i(TAG, error + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            mBtTask.blueTooth.sendData(param);
            return frame.getFrameString();
        } else {
            return "";
        }
    }

    @Override
    public String getMeterJXCWData(String data) {
        String error = "获取电表接线错误数据: ";
        if (data != null) {
            param.clear();
            Frame frame = new Frame(type, address, 1, control, 0x2303, data);
            Log.i(TAG, error + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            mBtTask.blueTooth.sendData(param);
            return frame.getFrameString();
        } else {
            return "";
        }
    }

    /**
     * Same 0x2303 frame as the String overload, delivered as a "bluesend" broadcast instead of
     * through mBtTask.
     */
    @Override
    public String getMeterJXCWData(Context context,String data) {
        String error = "获取电表接线错误数据: ";
        if (data != null) {
            param.clear();
            Frame frame = new Frame(type, address, 1, control, 0x2303, data);
            Log.i(TAG, error + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name",frame.getFrameString());
            context.sendBroadcast(intent);
            return frame.getFrameString();
        } else {
            return "";
        }
    }
}
