/*
 * Builds request frames for codes 0x2501, 0x2502 and 0x2503 from a user or terminal number and the
 * device address. Each code has a form that hands the frame bytes to the Bluetooth task's sendData
 * and a Context form that broadcasts the frame string on "bluesend" instead. Every form returns
 * the frame string, or an empty string when its input is null; in that case nothing is built or
 * sent. The address and the map given to sendData are instance state shared by all calls.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtevia.pda.hardware.frame.bluetooth.BlueToothAsyncTask;
import com.evtevia.pda.hardware.frame.edevice.Frame;
import com.evtevia.pda.hw.app.MyApplication;
import com.evtevia.pda.hw.entity.e_device.entity.UserNoDataFiled;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.HashMap;

public class CHJCImpl implements ICHJV {
    private static final String TAG = "CHJCImpl";
    BlueToothAsyncTask mBtTask;
    private int type = -1;
    private int control = 0x40;
    /**
     * Read once, when the instance is built, so a later change to the stored address reaches
     * frames only through a new CHJCImpl.
     */
    private String address = SharepreferenceUtil.getWSAdress(MyApplication.getInstance());
    /**
     * Keys are millisecond timestamps, so two frames added in the same millisecond share one key
     * and the later overwrites the earlier. Each call replaces the map, so it holds only the
     * latest frame.
     */
    private HashMap<String, byte[]> param = new HashMap<String, byte[]>();
    /**
     * Same literal as BaseSendObj.TAG, so these broadcasts go to the same receivers.
     */
    private static final String BLUE_SEND = "bluesend";

    /**
     * The non-Context methods dereference mBtTask.blueTooth directly, so the task and its
     * blueTooth field must be non-null before any of them runs.
     */
    public CHJCImpl(BlueToothAsyncTask btTask) {
        this.mBtTask = btTask;
    }

    //设置参数
    @Override
    public String doCHJC(UserNoDataFiled userNoDataFiled) {
        if (userNoDataFiled != null) {
            // Uses the same arguments as doCHJC(String), code 0x2501, but takes the payload from
            // getUserNo() on the wrapper.
            Frame frame = new Frame(type, address, 0x01, control, 0x2501, userNoDataFiled.getUserNo());
            Log.i(TAG, "设置参数: " + frame.getFrameString());
            // A fresh map rather than clear(), so the map that the previous call handed to
            // sendData is not emptied by this one.
            param = new HashMap<String, byte[]>();
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            mBtTask.blueTooth.sendData(param);
            return frame.getFrameString();
        }
        // An empty string, not null, means no frame was built, so callers can test isEmpty()
        // without a null check.
        return "";
    }

    //串户检测
    @Override
    public String doCHJC(String userNo) {
        if (userNo != null) {
            Frame frame = new Frame(type, address, 0x01, control, 0x2501, userNo);
            Log.i(TAG, "串户检测: " + frame.getFrameString());
            param = new HashMap<String, byte[]>();
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            mBtTask.blueTooth.sendData(param);
            return frame.getFrameString();
        }
        return "";
    }

    @Override
    public String doCHJC(Context mContext, String userNo) {
        if (userNo != null) {
            // Builds the same 0x2501 frame as the Bluetooth form, but this path never reads
            // mBtTask.
            Frame frame = new Frame(type, address, 0x01, control, 0x2501, userNo);
            Log.i(TAG, "串户检测: " + frame.getFrameString());
            param = new HashMap<String, byte[]>();
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", frame.getFrameString());
            // Only the frame string travels, in the extra "name". The receiver of "bluesend" gets
            // text, not the byte array.
            mContext.sendBroadcast(intent);
            return frame.getFrameString();
        }
        return "";
    }

    //台区识别
    @Override
    public String doTQSB(String terminalAdress) {
        if (terminalAdress != null) {
            // The terminal address is the payload of a 0x2502 frame. For example, doTQSB(null)
            // returns "" and sends nothing.
            Frame frame = new Frame(type, address, 0x01, control, 0x2502, terminalAdress);
            Log.i(TAG, "台区检测: " + frame.getFrameString());
            param = new HashMap<String, byte[]>();
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            mBtTask.blueTooth.sendData(param);
            return frame.getFrameString();
        }
        return "";
    }

    @Override
    public String doTQSB(Context mContext, String terminalAdress) {
        if (terminalAdress != null) {
            Frame frame = new Frame(type, address, 0x01, control, 0x2502, terminalAdress);
            Log.i(TAG, "台区检测: " + frame.getFrameString());
            param = new HashMap<String, byte[]>();
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", frame.getFrameString());
            mContext.sendBroadcast(intent);
            return frame.getFrameString();
        }
        return "";
    }

    //获取台区识别
    @Override
    public String doTQSBDo(String terminal) {
        if (terminal != null) {
            // Uses code 0x2503 with the terminal as payload. Otherwise it is built exactly like
            // the 0x2502 request.
            Frame frame = new Frame(type, address, 0x01, control, 0x2503, terminal);
            Log.i(TAG, "获取台区识别: " + frame.getFrameString());
            param = new HashMap<String, byte[]>();
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            mBtTask.blueTooth.sendData(param);
            return frame.getFrameString();
        }
        return "";
    }

    @Override
    public String doTQSBDo(Context mContext, String terminal) {
        if (terminal != null) {
            // This Context form builds the same 0x2503 frame but broadcasts it rather than calling
            // sendData.
            Frame frame = new Frame(type, address, 0x01, control, 0x2503, terminal);
            Log.i(TAG, "获取台区识别: " + frame.getFrameString());
            param = new HashMap<String, byte[]>();
            param.put(System.currentTimeMillis() + "", frame.getFrameBytes());
            Intent intent = new Intent();
            intent.setAction(BLUE_SEND);
            intent.putExtra("name", frame.getFrameString());
            mContext.sendBroadcast(intent);
            return frame.getFrameString();
        }
        return "";
    }
}
