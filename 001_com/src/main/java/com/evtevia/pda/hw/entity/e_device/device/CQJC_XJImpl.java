package com.evtevia.pda.hw.entity.e_device.device;

import android.util.Log;

import com.evtevia.pda.hardware.frame.bluetooth.BlueToothAsyncTask;
import com.evtevia.pda.hardware.frame.edevice.Frame;
import com.evtevia.pda.hw.app.MyApplication;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.HashMap;

/**
 * Requests field-strength data with code 0x2601 and no payload. The address is read from stored
 * settings once per instance, and param is cleared before each request.
 */
public class CQJC_XJImpl   implements  ICQJC_XJ {
    private static final String TAG = "CHJCImpl";
    private int type = -1;
    private int control = 0x40;
    private String address = SharepreferenceUtil.getWSAdress(MyApplication.getInstance());
    BlueToothAsyncTask mBtTask;
    private HashMap<String, byte[]> param = new HashMap<String, byte[]>();

    public CQJC_XJImpl(BlueToothAsyncTask btTask) {
        this.mBtTask = btTask;
    }

    @Override
    public String getCQJCData() {
        Frame frame = new Frame(type, address, 0x01, control, 0x2601, null);
        Log.i(TAG, "获取场强参数: " + frame.getFrameString());
        param.clear();
        param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
        mBtTask.blueTooth.sendData(param);
        return frame.getFrameString();
    }


}
