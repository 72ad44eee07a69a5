/*
 * Builds SIM-card check command frames and hands them on as Android broadcasts. All four command
 * methods follow one path: clear param, build a Frame from the shared type, address and control
 * fields plus their own command code, log the frame text, keep its bytes in param under the
 * current time in milliseconds, and broadcast an Intent with action BLUE_SEND carrying the frame
 * string as extra "name". Only sendSimDetentParam supplies a data string; the others pass null,
 * and each returns 0.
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
 * SIM卡检测帧的下发
 */
public class SimDetentImpl implements ISimDetent {

    private static final String TAG = "SimDetentImpl";

    private BlueToothAsyncTask mBTTask;
    private HashMap<String, byte[]> param = new HashMap<>();
    private static final String BLUE_SEND = "bluesend";

    /**
     * type and control are package-visible and not final, so same-package code can change the
     * values every later frame is built with; they start at -1 and 0x40.
     */
    int type = -1;
    int control = 0x40;

    /**
     * Field initializers run before any constructor body, so both constructors read the stored
     * address from SharepreferenceUtil; the two-argument constructor then replaces it.
     */
    private String address = SharepreferenceUtil.getWSAdress(MyApplication.getInstance());

    public SimDetentImpl(BlueToothAsyncTask bt) {
        mBTTask = bt;
    }

    public SimDetentImpl(BlueToothAsyncTask bt, String address) {
        mBTTask = bt;
        this.address = address;
    }

    @Override
    public int sendSimDetentParam(Context context,String detentParam) {
        // Clearing first means param holds only the entry for the frame built by the latest call.
        param.clear();
        Frame mFrame = new Frame(type, address, 0, control, 0x2202,
                detentParam);
        byte[] bytes = mFrame.getFrameBytes();
        System.out.println("下发SIM卡参数: "
                + mFrame.getFrameString());
        param.put(System.currentTimeMillis() + "", bytes);
        // The Intent carries the frame's string form, not the byte array kept in param.
        Intent intent = new Intent();
        intent.setAction(BLUE_SEND);
        intent.putExtra("name", mFrame.getFrameString());
        context.sendBroadcast(intent);
        return 0;
    }

    @Override
    public int getSimInfo(Context context) {
        param.clear();
        Frame mFrame = new Frame(type, address, 0, control, 0x2201,
                null);
        byte[] bytes = mFrame.getFrameBytes();
        System.out.println("获取SIM卡信息: "
                + mFrame.getFrameString());
        param.put(System.currentTimeMillis() + "", bytes);
        Intent intent = new Intent();
        intent.setAction(BLUE_SEND);
        intent.putExtra("name", mFrame.getFrameString());
        context.sendBroadcast(intent);
        return 0;
    }

    @Override
    public int getSimDetentResult(Context context) {
        param.clear();
        Frame mFrame = new Frame(type, address, 0, control, 0x2203,
                null);
        byte[] bytes = mFrame.getFrameBytes();
        System.out.println("下发SIM卡检测结果帧: "
                + mFrame.getFrameString());
        param.put(System.currentTimeMillis() + "", bytes);
        Intent intent = new Intent();
        intent.setAction(BLUE_SEND);
        intent.putExtra("name", mFrame.getFrameString());
        context.sendBroadcast(intent);
        return 0;
    }

    @Override
    public int quit(Context context) {
        param.clear();
        // quit differs from the other three in passing 2 rather than 0 as the third Frame argument
        // and in logging through Log.i instead of System.out.
        Frame mFrame = new Frame(type, address, 2, control, 0x2B01,
                null);
        byte[] bytes = mFrame.getFrameBytes();
        Log.i(TAG, "退出任务执行: " + mFrame.getFrameString());
        param.put(System.currentTimeMillis() + "", bytes);
        Intent intent = new Intent();
        intent.setAction(BLUE_SEND);
        intent.putExtra("name", mFrame.getFrameString());
        context.sendBroadcast(intent);
        return 0;
    }
}
