/*
 * Builds a device-information query frame from a QueryParamData payload and sends it out. The
 * communication mode stored for the given context picks the route: either an event on the shared
 * EventManager bus, or a "bluesend" broadcast carrying the frame as hex. The frame string is
 * returned so callers can show or log what was sent.
 */
package com.evtevia.pda.business.transformerCalibrator.bean.device;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtevia.pda.business.transformerCalibrator.bean.entity.QueryParamData;
import com.evtevia.pda.business.transformerCalibrator.events.Frame485;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueToothAsyncTask;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.edevice.Frame;
import com.evtevia.pda.business.transformerCalibrator.utils.WebCommParamUtil;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.EventManager;

import java.util.HashMap;

public class QueryParamImpl implements IQueryParam {

    private static final String TAG = "QueryParamImpl";
    private final BlueToothAsyncTask mBtTask;
    /**
     * Control value passed into every Frame this class builds.
     */
    private final int control = 0x40;
    /**
     * Cleared at the start of each query, so after a send it holds only the latest frame bytes,
     * keyed by the send time in milliseconds.
     */
    private final HashMap<String, byte[]> param = new HashMap<String, byte[]>();

    public QueryParamImpl(BlueToothAsyncTask task) {
        mBtTask = task;
    }

    @Override
    public String queryDeviceInfo(Context context, QueryParamData data) {
        if (data != null) {
            param.clear();
            Frame f = new Frame(1, control, 0x0101, data.fromString());
            byte[] sendbuffer = f.getFrameBytes();
            Log.i(TAG, "查询设备信息: " + f.getFrameString());
            param.put("" + System.currentTimeMillis(), sendbuffer);
            // Mode 1 posts the frame string as a Frame485 event; any other value, such as 0 or 2,
            // falls through to the broadcast branch.
            int DNB_COMM_MODEL = WebCommParamUtil.getDNB_COMM_MODEL(context);
            if (DNB_COMM_MODEL == 1) {
                EventManager.getDefault().post(new Frame485(f.getFrameString()));
            } else {
                Intent intent = new Intent();
                intent.setAction("bluesend");
                intent.putExtra("name",
                        com.evtevia.pda.hardware.util.DataConvert.toHexString(sendbuffer));
                //通过广播发送帧数据
                context.sendBroadcast(intent);
            }
            // Both send routes return the same string that was logged above.
            return f.getFrameString();
        }
        // Null data builds and sends nothing, and the caller gets an empty string.
        return "";
    }
}
