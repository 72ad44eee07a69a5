/*
 * Turns the online parameters plus a caller-chosen function number into a device frame and sends
 * it. Depending on the saved communication mode, the frame goes either as a Frame485 event on the
 * event bus or as a "bluesend" broadcast.
 */
package com.evtevia.pda.business.transformerCalibrator.bean.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtevia.pda.business.transformerCalibrator.bean.entity.CtPtOnlineData;
import com.evtevia.pda.business.transformerCalibrator.events.Frame485;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueToothAsyncTask;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.edevice.Frame;
import com.evtevia.pda.business.transformerCalibrator.utils.WebCommParamUtil;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.EventManager;

import java.util.HashMap;

@SuppressLint("all")
public class CtPtOnlineImpl implements ICtPtOnline {
    private static final String TAG = "CtPtOnlineImpl";

    private final int control = 0x40;
    private final HashMap<String, byte[]> param = new HashMap<>();
    private final BlueToothAsyncTask mBtTask;// 蓝牙异步任务

    public CtPtOnlineImpl(BlueToothAsyncTask mBtTask) {
        this.mBtTask = mBtTask;
    }

    /**
     * Returns 0 once the frame is handed off and -1 when onlineParam is null; in the null case
     * nothing is built or sent.
     */
    @Override
    public int online(Context mContext, CtPtOnlineData onlineParam, int funNo) {
        if (onlineParam != null) {
            // Clearing first means the map holds at most one frame, keyed by the send time in
            // milliseconds.
            param.clear();
            final Frame readFrame = new Frame(1, control, funNo,
                    onlineParam.fromString());
            byte[] bytes = readFrame.getFrameBytes();
            Log.i(TAG, funNo + "按钮功能绑定: " + readFrame.getFrameString());
            param.put(System.currentTimeMillis() + "", bytes);
            // Mode 1 posts the frame string on the event bus. Any other mode broadcasts the frame
            // bytes as a hex string under the extra "name".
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
