/*
 * Sends transformer setting parameters to the device, the same way the online command is sent, but
 * always with function number 1280. The frame goes either as a Frame485 event or as a "bluesend"
 * broadcast, depending on the saved communication mode.
 */
package com.evtevia.pda.business.transformerCalibrator.bean.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtevia.pda.business.transformerCalibrator.bean.entity.CtPtSettingData;
import com.evtevia.pda.business.transformerCalibrator.events.Frame485;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueToothAsyncTask;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.edevice.Frame;
import com.evtevia.pda.business.transformerCalibrator.utils.WebCommParamUtil;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.EventManager;

import java.util.HashMap;

/**
 * 互感器参数设置
 */
@SuppressLint("all")
public class CtPtSetImpl implements ICtPtSet {
    private final static String TAG = "CtPtSetImpl";

    private final int control = 0x40;//控制字
    private final HashMap<String, byte[]> param = new HashMap<>();
    private final BlueToothAsyncTask mBtTask;// 蓝牙异步任务

    public CtPtSetImpl(BlueToothAsyncTask mBtTask) {
        this.mBtTask = mBtTask;
    }

    /**
     * Returns 0 once the frame is handed off and -1 for a null param, which sends nothing.
     */
    @Override
    public int ctPtSet(Context mContext, CtPtSettingData param) {
        // Logs before the null check, so a null param is logged as "null" rather than throwing.
        Log.i(TAG, "参数设置11111: " + (param != null ? param.fromString() : null));
        if (param != null) {
            // The method parameter shadows the field here, so the field has to be reached through
            // this.param. Clearing keeps the map at no more than one stored frame.
            this.param.clear();
            // Unlike the online command, the function number is fixed at 1280 rather than supplied
            // by the caller.
            final Frame readFrame = new Frame(1, control, 1280, param.fromString());
            byte[] bytes = readFrame.getFrameBytes();
            Log.i(TAG, "参数设置: " + readFrame.getFrameString());
            this.param.put(System.currentTimeMillis() + "", bytes);
            // Mode 1 sends the frame string over the event bus. Other modes broadcast the
            // hex-encoded bytes with action "bluesend".
            if (WebCommParamUtil.getDNB_COMM_MODEL(mContext) == 1) {
                EventManager.getDefault().post(new Frame485(readFrame.getFrameString()));
            } else {
                Intent intent = new Intent();
                intent.setAction("bluesend");
                intent.putExtra("name", DataConvert.toHexString(bytes));
                mContext.sendBroadcast(intent);
            }
            return 0;
        }
        return -1;
    }
}
