/*
 * Sends the meter-fault request, code 0x5201, either directly over Bluetooth or as a "bluesend"
 * broadcast. Both overloads clear the shared param map and frame the reversed fault data with type
 * -1, control 0x40 and the address read from shared preferences at construction. They then log the
 * frame and return its string.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtevia.pda.hardware.frame.bluetooth.BlueToothAsyncTask;
import com.evtevia.pda.hardware.frame.edevice.Frame;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hw.app.MyApplication;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.HashMap;

public class MeterFaultImpl implements IMeterFault {

    /**
     * type and control are fixed for every frame built here, and the third Frame argument passed
     * with them is 2.
     */
    private int type = -1;
    private int control = 0x40;
    private String address;
    /**
     * Holds only the latest frame bytes, keyed by System.currentTimeMillis(), because each call
     * clears it first.
     */
    private HashMap<String, byte[]> param = new HashMap<>();

    private BlueToothAsyncTask mBtTask;
    private static final String TAG = "MeterFaultImpl";
    public MeterFaultImpl(BlueToothAsyncTask mBtTask) {
        address = SharepreferenceUtil.getWSAdress(MyApplication.getInstance());
        this.mBtTask = mBtTask;
    }
    //电能表故障
    @Override
    public String getMeterFault(String faultData) {
        String operationName = "电能表故障";
        if (faultData != null) {
            param.clear();
            // faultData is reversed over its full length with DataConvert.strReverse before
            // framing, so callers pass it unreversed. A null faultData sends nothing and returns "".
            Frame frame = new Frame(type, address, 2, control, 0x5201, DataConvert.strReverse(faultData, 0, faultData.length()));
            byte[] buffer = frame.getFrameBytes();
            Log.i(TAG, operationName + ": " + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", buffer);
            mBtTask.blueTooth.sendData(param);
            return frame.getFrameString();
        } else {
            return "";
        }
    }

    /**
     * Builds the same reversed-payload frame as the overload above. Instead of calling mBtTask, it
     * broadcasts the frame string as extra "name", so this path works without a Bluetooth task.
     */
    @Override
    public String getMeterFault(Context context,String faultData) {
        String operationName = "电能表故障";
        if (faultData != null) {
            param.clear();
            Frame frame = new Frame(type, address, 2, control, 0x5201, DataConvert.strReverse(faultData, 0, faultData.length()));
            byte[] buffer = frame.getFrameBytes();
            Log.i(TAG, operationName + ": " + frame.getFrameString());
            param.put(System.currentTimeMillis() + "", buffer);
            Intent intent = new Intent();
            intent.setAction("bluesend");
            intent.putExtra("name",frame.getFrameString());
            context.sendBroadcast(intent);
            return frame.getFrameString();
        } else {
            return "";
        }
    }
}
