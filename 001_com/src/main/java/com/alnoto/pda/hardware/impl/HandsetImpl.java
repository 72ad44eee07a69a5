/*
 * Runs barcode scans for the service and delivers each result to registered client callbacks as a
 * JSON string. openScan posts the callback to a main-looper Handler for registration, and scan()
 * then starts a worker thread that performs one read, either through the Barcode class or through
 * Shell, depending on SOConfig.useOldSO. The worker never calls clients itself; it posts the JSON
 * result to the same Handler, which broadcasts it to the registered callbacks. Registration and
 * broadcast therefore run in order on the main thread. closeScan shuts the Shell scanner down and
 * reports the status code in the same JSON shape.
 */
package com.alnoto.pda.hardware.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.alnoto.pda.hardware.aidl.IScannerReceiveDataCallback;
import com.alnoto.pda.hardware.entity.ReturnResult;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.SOConfig;
import com.evtevia.pda.hardware.shell.Shell;
import com.evtevia.pda.sdk.utils.StringUtil;
import com.dorvito.product.zdevice.Barcode;

public class HandsetImpl {
    private static final String TAG = "HandsetImpl";

    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";

    /**
     * Lazily created in getInstance together with barcode and gson, so getReturnResult depends on
     * getInstance having run first.
     */
    private static HandsetImpl mInstance;
    private static com.dorvito.product.zdevice.Barcode barcode;
    private static Gson gson;

    /**
     * Message codes for mRemoteHandler: WHAT_REGISTER carries a callback in msg.obj, and
     * WHAT_CALLBACK carries the JSON result string.
     */
    private final int WHAT_REGISTER = 100;
    private final int WHAT_CALLBACK = 101;

    /**
     * Client callbacks live here, and RemoteCallbackList drops an entry on its own when the
     * client's process dies.
     */
    private RemoteCallbackList<IScannerReceiveDataCallback> callbackRemoteCallbackList = new RemoteCallbackList<IScannerReceiveDataCallback>();

    public static HandsetImpl getInstance() {
        if (null == mInstance) {
            mInstance = new HandsetImpl();
            scanInit();
            gson = new Gson();
        }
        return mInstance;
    }

    public static void scanInit() {
        barcode = new Barcode();
    }

    public HandsetImpl() {
    }

    /**
     * Tied to the main looper, so messages are handled one at a time on one thread. Because
     * openScan posts its register message before the worker starts, that callback is registered
     * before the scan's result is broadcast.
     */
    private final Handler mRemoteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_REGISTER:// 注册
                    callbackRemoteCallbackList.register((IScannerReceiveDataCallback) msg.obj);
                    break;
                case WHAT_CALLBACK:// 回调
                    // beginBroadcast takes a snapshot of the callbacks and must be paired with
                    // finishBroadcast below before another broadcast can begin.
                    final int count = callbackRemoteCallbackList.beginBroadcast();
                    // Walks indices from count-1 down to 0: with two callbacks it calls index 1
                    // and then index 0, and with none the body never runs.
                    for (int i = count; i > 0; i--) {
                        try {
                            callbackRemoteCallbackList.getBroadcastItem(i - 1).onScannerReceiverData((String) msg.obj);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    callbackRemoteCallbackList.finishBroadcast();
                    break;
                default:
                    break;
            }
        }
    };

    public void openScan(Context mContext, IScannerReceiveDataCallback callback) {
        // Registration is posted rather than done inline so that it runs on the handler thread, in
        // order with the broadcasts.
        Message.obtain(mRemoteHandler, WHAT_REGISTER, callback).sendToTarget();

        scan();
    }

    private void scan() {
        if (SOConfig.useOldSO) {

            // Guards the case where scanInit has not yet set up barcode.
            if (barcode == null) {
                barcode = new Barcode();
            }
            barcode.open();
            new Thread(
                    new Runnable() {
                        public void run() {

                            // The read runs on a worker thread, so openScan returns to the client
                            // without waiting for the result.
                            String result = barcode.barcodeTrig();
                            // A blank read gives code -1 with the empty-data message; otherwise
                            // code 0 with the scanned text as data.
                            if (StringUtil.isBlank(result)) {
                                Message.obtain(mRemoteHandler, WHAT_CALLBACK, getReturnResult(-1, result, "扫描到数据为空")).sendToTarget();
                            } else {
                                Message.obtain(mRemoteHandler, WHAT_CALLBACK, getReturnResult(0, result, "扫描成功")).sendToTarget();
                            }
                        }
                    }).start();

        } else {
            Shell.Scanner_init();
            LogUtil.d(TAG, " --------Shell.Scanner_init() ");
            new Thread(new Runnable() {
                public void run() {
                    LogUtil.d(TAG, " --------new Runnable() ");
                    // Fixed 1024-byte buffer for the decoded text; the bytes the decode leaves
                    // untouched stay zero.
                    byte[] BarcodeScaned = new byte[1024];
                    Shell.Scanner_decode(30000, BarcodeScaned, 0);
                    LogUtil.d(TAG, " --------new Scanner_decode() ");

                    // trim strips the trailing zero characters, since they are below a space, so a
                    // decode that writes nothing gives an empty string and takes the -1 path.
                    String result = new String(BarcodeScaned).trim();

                    if (StringUtil.isBlank(result)) {
                        Message.obtain(mRemoteHandler, WHAT_CALLBACK, getReturnResult(-1, result, "扫描到数据为空")).sendToTarget();
                    } else {
                        Message.obtain(mRemoteHandler, WHAT_CALLBACK, getReturnResult(0, result, "扫描成功")).sendToTarget();
                    }

                    LogUtil.d(TAG, " --------BarcodeScaned ");
                }
            }).start();

        }
    }

    /**
     * Builds the common reply of code, message and data serialised by gson; with Gson's default
     * settings a null data, as from closeScan, is left out of the JSON.
     */
    private String getReturnResult(int code, Object data, String message) {


        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        returnResult.setMessage(message);
        returnResult.setData(data);
        return gson.toJson(returnResult);
    }

    public String closeScan(Context mContext) {
        // The raw status from Shell.Scanner_deInit is kept as the code, with 0 reported as success
        // and any other value as failure.
        int result = Shell.Scanner_deInit();
        if (result == 0)
            return getReturnResult(result, null, "扫描关闭成功");

        return getReturnResult(result, null, "扫描关闭失败");
    }


    /**
     * Uses data as the intent action and puts result and errorCode in extras, and only receivers
     * holding BROADCAST_PERMISSION_DISC get it.
     */
    private void sendBroadcast(Context mContext, String data, String result, int errorCode) {
        final String boradcastName = data;
        LogUtil.e("boradcastName", boradcastName);
        LogUtil.e("发送广播");
        Intent intent = new Intent();
        intent.setAction(boradcastName);
        intent.putExtra("INTENT_ID", result);
        intent.putExtra("CODE", errorCode);
        mContext.sendBroadcast(intent, BROADCAST_PERMISSION_DISC);
    }

}
