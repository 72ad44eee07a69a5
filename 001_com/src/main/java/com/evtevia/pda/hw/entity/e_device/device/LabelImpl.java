/*
 * Turns tag parameter objects into Frame commands for a Bluetooth reader. Each operation uses its
 * own numeric code with the stored address, frame type -1 and control 0x40. Overloads without a
 * Context send the frame bytes through mBtTask.blueTooth.sendData. Overloads with a Context
 * instead broadcast the frame string under action "bluesend" in extra "name", leaving the bytes
 * only in param. Every call first clears the shared param map and stores one entry keyed by the
 * current time in milliseconds. Commands return -1 for a null argument and 0 otherwise.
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

/**
 * 低功耗蓝牙接口实现
 */

public class LabelImpl implements ILabel {
    private static final String BLUE_SEND = "bluesend";
    private static final String TAG = "LabelImpl";
    /**
     * Only its blueTooth field is used, and only by the overloads without a Context.
     */
    BlueToothAsyncTask mBtTask;
    /**
     * Read once from SharedPreferences in the constructor; no method here updates it afterwards.
     */
    private String address;
    /**
     * Passed unchanged into every Frame; no method here changes it.
     */
    private int type = -1;// 蓝牙帧默认类型
    private int control = 0x40;// 默认控制域

    /**
     * Holds at most one frame at a time: each command clears it before adding its entry, and
     * sendData receives this same map instance.
     */
    private HashMap<String, byte[]> param = new HashMap<>();

    /**
     * MyApplication.getInstance() must be available when this runs, because the address is looked
     * up immediately.
     */
    public LabelImpl(BlueToothAsyncTask mBtTask) {
        this.mBtTask = mBtTask;
        // 默认从 sp 中取地址
        this.address = SharepreferenceUtil.getWSAdress(MyApplication.getInstance());
    }


    /**
     * EPC读取数据
     */
    @Override
    public int getEPCData(LabelData data) {
        // A null data returns -1 without touching param. A data object with an unset field gives
        // Frame a null payload.
        if(data != null){
            param.clear();
            Frame rDataFrame = new Frame(type, address, 1, control,
                    8200, data.fromString());
            Log.i(TAG, "EPC读取数据: " + rDataFrame.getFrameString());
            // The millisecond key cannot collide because the map was just cleared.
            param.put("" + System.currentTimeMillis(), rDataFrame.getFrameBytes());
            mBtTask.blueTooth.sendData(param);
            return 0;
        }
        return -1;
    }

    @Override
    public int getEPCData(Context context, LabelData data) {
        // Builds the same frame as the overload above, with code 8200, but broadcasts it as text
        // instead of sending it. param is filled and not used further here.
        if(data != null){
            param.clear();
            Frame rDataFrame = new Frame(type, address, 1, control,
                    8200, data.fromString());
            Log.i(TAG, "EPC读取数据: " + rDataFrame.getFrameString());
            param.put("" + System.currentTimeMillis(), rDataFrame.getFrameBytes());
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", rDataFrame.getFrameString());
            // Receivers of the "bluesend" action get the frame as a string, not as the bytes
            // stored in param.
            context.sendBroadcast(intent);
            return 0;
        }
        return -1;
    }

    /**
     * EPC盘存
     */
    @Override
    public int getEPCPC(Context context, LabelPC pc) {
        // Uses code 8197. pc.fromString() rewrites the fields of pc in place, so the same object
        // passed twice is formatted from its already converted text.
        if (pc != null) {
            param.clear();
            Frame labelFrame = new Frame(type, address, 1, control,
                    8197, pc.fromString());
            Log.i(TAG, "EPC盘存: " + labelFrame.getFrameString());
            param.put("" + System.currentTimeMillis(), labelFrame.getFrameBytes());
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", labelFrame.getFrameString());
            context.sendBroadcast(intent);
            return 0;
        }
        return -1;
    }

    /**
     * GB盘存
     */
    @Override
    public int getGBPC(LabelGBPC gbpc) {
        // Uses code 8204 with the GB inventory payload, sent directly over Bluetooth.
        if (gbpc != null) {
            param.clear();
            Frame labelFrame = new Frame(type, address, 1, control,
                    8204, gbpc.fromString());
            Log.i(TAG, "GB盘存: " + labelFrame.getFrameString());
            param.put("" + System.currentTimeMillis(), labelFrame.getFrameBytes());

            mBtTask.blueTooth.sendData(param);
            return 0;
        }
        return -1;
    }

    @Override
    public int getGBPC(Context context, LabelGBPC gbpc) {
        // Broadcast form of the GB inventory command; context must be non-null or sendBroadcast
        // throws.
        if (gbpc != null) {
            param.clear();
            Frame labelFrame = new Frame(type, address, 1, control,
                    8204, gbpc.fromString());
            Log.i(TAG, "GB盘存: " + labelFrame.getFrameString());
            param.put("" + System.currentTimeMillis(), labelFrame.getFrameBytes());
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", labelFrame.getFrameString());
            context.sendBroadcast(intent);
            return 0;
        }
        return -1;
    }

    /**
     * EPC选择标签
     */
    @Override
    public int getEPCChoice(LabelChoice choice) {
        // Uses code 8198. The payload is null if any selection field is unset, and the frame is
        // still built and sent.
        if (choice != null) {
            param.clear();
            Frame labelFrame = new Frame(type, address, 1, control,
                    8198, choice.fromString());
            Log.i(TAG, "EPC选择标签: " + labelFrame.getFrameString());
            param.put("" + System.currentTimeMillis(), labelFrame.getFrameBytes());

            mBtTask.blueTooth.sendData(param);
            return 0;
        }
        return -1;
    }

    @Override
    public int getEPCChoice(Context context,LabelChoice choice) {
        // Broadcast form of EPC selection; the padding done by fromString stays in choice
        // afterwards.
        if (choice != null) {
            param.clear();
            Frame labelFrame = new Frame(type, address, 1, control,
                    8198, choice.fromString());
            Log.i(TAG, "EPC选择标签: " + labelFrame.getFrameString());
            param.put("" + System.currentTimeMillis(), labelFrame.getFrameBytes());

            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", labelFrame.getFrameString());
            context.sendBroadcast(intent);
            return 0;
        }
        return -1;
    }

    /**
     * GB选择标签
     */

    @Override
    public int getGBChoice(LabelGBChoice choice) {
        // Code 8205 carries the GB selection payload over Bluetooth.
        if (choice != null) {
            param.clear();
            Frame labelFrame = new Frame(type, address, 1, control,
                    8205, choice.fromString());
            Log.i(TAG, "GB选择标签: " + labelFrame.getFrameString());
            param.put("" + System.currentTimeMillis(), labelFrame.getFrameBytes());
            mBtTask.blueTooth.sendData(param);
            return 0;
        }
        return -1;
    }
    @Override
    public int getGBChoice(Context context,LabelGBChoice choice) {
        // Broadcast form of GB selection, with the same code 8205.
        if (choice != null) {
            param.clear();
            Frame labelFrame = new Frame(type, address, 1, control,
                    8205, choice.fromString());
            Log.i(TAG, "GB选择标签: " + labelFrame.getFrameString());
            param.put("" + System.currentTimeMillis(), labelFrame.getFrameBytes());

            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", labelFrame.getFrameString());
            context.sendBroadcast(intent);
            return 0;
        }
        return -1;
    }

    /**
     * GB读取数据
     */
    @Override
    public int getGBData(LabelData data) {
        // Uses code 8207 with the same LabelData layout as the EPC read, sent directly.
        if(data != null){
            param.clear();
            Frame rDataFrame = new Frame(type, address, 1, control,
                    8207, data.fromString());
            Log.i(TAG, "GB读取数据: " + rDataFrame.getFrameString());
            param.put("" + System.currentTimeMillis(), rDataFrame.getFrameBytes());
            mBtTask.blueTooth.sendData(param);
            return 0;
        }
        return -1;
    }

    @Override
    public int getGBData(Context context, LabelData data) {
        // Broadcast form of the GB read. It returns 0 once the intent is sent, not when the device
        // answers.
        if(data != null){
            param.clear();
            Frame rDataFrame = new Frame(type, address, 1, control,
                    8207, data.fromString());
            Log.i(TAG, "GB读取数据: " + rDataFrame.getFrameString());
            param.put("" + System.currentTimeMillis(), rDataFrame.getFrameBytes());
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", rDataFrame.getFrameString());
            context.sendBroadcast(intent);
            return 0;
        }
        return -1;
    }

    @Override
    public int writeEPCData(Context context, LabelWriteData data) {
        // Uses code 8201 with a LabelWriteData payload. This write command is only broadcast,
        // never sent through mBtTask.
        if(data != null){
            param.clear();
            Frame rDataFrame = new Frame(type, address, 1, control,
                    8201, data.fromString());
            Log.i(TAG, "EPC写入数据: " + rDataFrame.getFrameString());
            param.put("" + System.currentTimeMillis(), rDataFrame.getFrameBytes());

            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", rDataFrame.getFrameString());
            context.sendBroadcast(intent);
            return 0;
        }
        return -1;
    }

    @Override
    public int writeGBData(Context context, LabelWriteData data) {
        // Uses code 8208 for the GB write, built and broadcast like the EPC write.
        if(data != null){
            param.clear();
            Frame rDataFrame = new Frame(type, address, 1, control,
                    8208, data.fromString());
            Log.i(TAG, "GB写入数据: " + rDataFrame.getFrameString());
            param.put("" + System.currentTimeMillis(), rDataFrame.getFrameBytes());

            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", rDataFrame.getFrameString());
            context.sendBroadcast(intent);
            return 0;
        }
        return -1;
    }

    /**
     * Takes no argument object, so it always returns 0. Code 8199 is framed with a null payload.
     */
    public int emptyChoose(Context context) {
        param.clear();
        Frame rDataFrame = new Frame(type, address, 1, control,
                8199, null);
        Log.i(TAG, "EPC清空选择参数: " + rDataFrame.getFrameString());
        param.put("" + System.currentTimeMillis(), rDataFrame.getFrameBytes());

        Intent intent = new Intent();
        intent.setAction(BLUE_SEND);
        intent.putExtra("name", rDataFrame.getFrameString());
        context.sendBroadcast(intent);
        return 0;
    }


    /**
     * Uses code 8195 with a null payload and broadcasts it as the logged stop command. It always
     * returns 0.
     */
    public int stopOperation(Context context) {
        param.clear();
        Frame rDataFrame = new Frame(type, address, 1, control,
                8195, null);
        Log.i(TAG, "EPC停止操作: " + rDataFrame.getFrameString());
        param.put("" + System.currentTimeMillis(), rDataFrame.getFrameBytes());

        Intent intent = new Intent();
        intent.setAction(BLUE_SEND);
        intent.putExtra("name", rDataFrame.getFrameString());
        context.sendBroadcast(intent);
        return 0;
    }

}
