/*
 * Sends device queries as "bluesend" broadcasts: device info, device status and fault detection.
 * It also sends a key-negotiation frame, code 0x503, directly over Bluetooth through mBtTask. Each
 * call clears the shared param map, stores the new frame bytes under the current time, logs the
 * frame and returns its string. The status and fault queries use the address read at construction,
 * while the info query uses a fixed address.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtevia.pda.hardware.frame.bluetooth.BlueToothAsyncTask;
import com.evtevia.pda.hardware.frame.edevice.Frame;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.EventManager;
import com.evtevia.pda.hw.app.MyApplication;
import com.evtevia.pda.hw.entity.e_device.entity.Frame485;
import com.evtevia.pda.hw.entity.e_device.entity.MyxsResamData;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.HashMap;

public class QueryParamImpl implements IQueryParam {
    private static final String TAG = "QueryParamImpl";
    private static final String BLUE_SEND = "bluesend";
    private int type = -1;
    private int control = 0x40;
    private String address;
    /**
     * Cleared at the start of every method, so it never holds more than the one frame just built.
     */
    private HashMap<String, byte[]> param = new HashMap<>();
    private BlueToothAsyncTask mBtTask;
    public QueryParamImpl(BlueToothAsyncTask mBtTask) {
        this.address = SharepreferenceUtil.getWSAdress(MyApplication.getInstance());
        this.mBtTask = mBtTask;
    }
    //查询设备信息
    @Override
    public String queryDeviceInfo(Context context) {
        String operationName = "查询设备信息";
        param.clear();
        // This query is framed for the fixed address "aaaaaaaaaaaa" instead of the stored one, so
        // its frame does not depend on the stored preference.
        Frame frame = new Frame(type, "aaaaaaaaaaaa", 2, control, 0x101, null);
        byte[] buffer = frame.getFrameBytes();
        Log.i(TAG, operationName + ": " + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", buffer);
        Intent intent = new Intent();
        intent.setAction(BLUE_SEND);
        intent.putExtra("name",frame.getFrameString());
        context.sendBroadcast(intent);
        // Only this query also posts a Frame485 event carrying the frame string through
        // EventManager, in addition to the broadcast.
        EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        return frame.getFrameString();
    }

    //查询设备状态
    @Override
    public String queryDeviceStatus(Context context) {
        String operationName = "查询设备状态";
        param.clear();
        // Code 0x102 here and 0x103 in queryFaultDetect, both with a null payload and the address
        // stored at construction.
        Frame frame = new Frame(type, address, 2, control, 0x102, null);
        byte[] buffer = frame.getFrameBytes();
        Log.i(TAG, operationName + ": " + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", buffer);
        Intent intent = new Intent();
        intent.setAction(BLUE_SEND);
        intent.putExtra("name",frame.getFrameString());
        context.sendBroadcast(intent);
        return frame.getFrameString();
    }

    //故障检测
    @Override
    public String queryFaultDetect(Context context) {
        String operationName = "故障检测";
        param.clear();
        Frame frame = new Frame(type, address, 2, control, 0x103, null);
        byte[] buffer = frame.getFrameBytes();
        Log.i(TAG, operationName + ": " + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", buffer);
        Intent intent = new Intent();
        intent.setAction(BLUE_SEND);
        intent.putExtra("name",frame.getFrameString());
        context.sendBroadcast(intent);
        return frame.getFrameString();
    }

    /**
     * queryData must be non-null, since its fromString result becomes the payload. Unlike the
     * query methods, this one sends through mBtTask.blueTooth.sendData and logs at debug level.
     */
    public String sendM1(MyxsResamData queryData) {
        // The stored address is read again and reversed on every call into a local copy, so
        // queryDeviceStatus and queryFaultDetect keep framing with the unreversed address.
        String address = SharepreferenceUtil.getWSAdress(MyApplication.getInstance());
        address = DataConvert.strReverse(address, 0, address.length());
        param.clear();
        Frame frame = new Frame(type, address, 2, control, 0x503, queryData.fromString());
        byte[] buffer = frame.getFrameBytes();
        Log.d(TAG, "密钥协商: " + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", buffer);
        mBtTask.blueTooth.sendData(param);
        return frame.getFrameString();
    }
}
