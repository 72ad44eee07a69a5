/*
 * Reads one barcode per client request and returns it through binder callbacks. decodeScan queues
 * the callback for registration on a main-thread Handler. scan then runs the blocking read on a
 * FixedThreadUtil worker, which posts a ScanData back to the same Handler for delivery. Both
 * messages pass through the main looper, so the callback list only changes on that thread.
 * SOConfig.useOldSO picks the Barcode reader or the Shell reader for each scan.
 */
package com.evtevia.pda.hw.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.SOConfig;
import com.evtevia.pda.hardware.shell.Shell;
import com.evtevia.pda.hw.IScannerReceiveDataCallback;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.sdk.utils.StringUtil;
import com.dorvito.product.zdevice.Barcode;

import java.util.ArrayList;
import java.util.List;

public class ScannerManager {
    private static ScannerManager mInstance;

    public static ScannerManager getInstance() {
        if (mInstance == null) {
            mInstance = new ScannerManager();
            scanInit();
        }

        return mInstance;
    }

    private static final String TAG = "ScannerManager";
    private final int WHAT_REGISTER = 100;
    private final int WHAT_CALLBACK = 101;
    /**
     * Only touched from mRemoteHandler on the main thread. RemoteCallbackList ignores a repeat
     * register of the same binder and drops callbacks whose process has died.
     */
    private RemoteCallbackList<IScannerReceiveDataCallback> callbackRemoteCallbackList = new RemoteCallbackList<>();
    private final Handler mRemoteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_REGISTER:
                    callbackRemoteCallbackList.register((IScannerReceiveDataCallback) msg.obj);
                    break;
                case WHAT_CALLBACK:
                    // Deliver the result to every registered callback, then drop the requesting one
                    final int N = callbackRemoteCallbackList.beginBroadcast();
                    // Counts down over the snapshot taken by beginBroadcast, so with N = 3 it
                    // visits 2, 1, 0, and unregistering inside the loop does not shift those
                    // indexes. The unregister comes after the delivery inside the try, so a turn
                    // whose delivery throws skips it.
                    for (int j = N; j > 0; ) {
                        j--;
                        try {
                            callbackRemoteCallbackList.getBroadcastItem(j).onScannerReceiverData(((ScanData) msg.obj).getReturnResult());
                            callbackRemoteCallbackList.unregister(((ScanData) msg.obj).getiScannerReceiveDataCallback());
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

    /**
     * Returns at once. The register message is queued before scan starts, and the worker's result
     * message only after the read, so the looper registers the callback before it delivers that
     * callback's result.
     */
    public void decodeScan(final Context context, final IScannerReceiveDataCallback iScannerReceiveDataCallback) {
        Message.obtain(mRemoteHandler, WHAT_REGISTER, iScannerReceiveDataCallback).sendToTarget();
        scan(iScannerReceiveDataCallback);
    }

    /**
     * Pairs one scan result with the callback that asked for it, so the handler can unregister
     * that requester.
     */
    public class ScanData {
        private ReturnResult returnResult;
        private IScannerReceiveDataCallback iScannerReceiveDataCallback;

        public ScanData(ReturnResult returnResult, IScannerReceiveDataCallback iScannerReceiveDataCallback) {
            this.returnResult = returnResult;
            this.iScannerReceiveDataCallback = iScannerReceiveDataCallback;
        }

        public ReturnResult getReturnResult() {
            return returnResult;
        }

        public void setReturnResult(ReturnResult returnResult) {
            this.returnResult = returnResult;
        }

        public IScannerReceiveDataCallback getiScannerReceiveDataCallback() {
            return iScannerReceiveDataCallback;
        }

        public void setiScannerReceiveDataCallback(IScannerReceiveDataCallback iScannerReceiveDataCallback) {
            this.iScannerReceiveDataCallback = iScannerReceiveDataCallback;
        }
    }

    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    /**
     * Shared by all old-path scans. It is replaced whenever scanInit runs, and scan creates it if
     * it is still null.
     */
    private static Barcode barcode;

    public static void scanInit() {
        barcode = new Barcode();
    }

    /**
     * datas ends with exactly one entry, the trimmed read text or an empty string. The code is -1
     * when StringUtil.isBlank reports the read blank, and 0 otherwise. Starting the reader happens
     * on the calling thread; only the read moves to the worker.
     */
    private void scan(final IScannerReceiveDataCallback scanReceiveDataCallback) {
        final List<String> datas = new ArrayList<>();
        if (SOConfig.useOldSO) {
            if (barcode == null) barcode = new Barcode();
            barcode.open();
            FixedThreadUtil.executeThread(new Runnable() {
                @Override
                public void run() {

                    String barcodos = barcode.barcodeTrig();
                    // A null read is stored as an empty string, so the list never holds null.
                    datas.add(barcodos == null ? "" : barcodos.trim());
                    if (StringUtil.isBlank(barcodos)) {
                        Message.obtain(mRemoteHandler, WHAT_CALLBACK, new ScanData(getReturnResult(-1, datas), scanReceiveDataCallback)).sendToTarget();
                    } else {
                        Message.obtain(mRemoteHandler, WHAT_CALLBACK, new ScanData(getReturnResult(0, datas), scanReceiveDataCallback)).sendToTarget();
                    }
                }
            });

        } else {
            Shell.Scanner_init();
            LogUtil.d(TAG," --------Shell.Scanner_init() ");
            FixedThreadUtil.executeThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG," --------new Runnable() ");
                    byte[] buffer = new byte[1024];
                     Shell.Scanner_decode(30000, buffer,0);
                    LogUtil.d(TAG," --------new Scanner_decode() ");

                    // Decodes all 1024 bytes with the platform default charset, so unused zero
                    // bytes become U+0000 characters. trim removes them because it strips every
                    // character up to U+0020. For example, the bytes of ABC123 followed by 1018
                    // zero bytes give a 1024-character string that trims to ABC123.
                    String barcodos = new String(buffer);
                    datas.add(barcodos.trim());
                    if (StringUtil.isBlank(barcodos)) {
                        Message.obtain(mRemoteHandler, WHAT_CALLBACK, new ScanData(getReturnResult(-1, datas), scanReceiveDataCallback)).sendToTarget();
                    } else {
                        Message.obtain(mRemoteHandler, WHAT_CALLBACK, new ScanData(getReturnResult(0, datas), scanReceiveDataCallback)).sendToTarget();
                    }
                    LogUtil.d(TAG," --------BarcodeScaned ");
                }
            });
        }
    }


    private ReturnResult getReturnResult(int code, List<String> datas) {
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    public ReturnResult Scanner_deInit() {
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(Shell.Scanner_deInit());
        return returnResult;
    }

    /**
     * Receivers must hold BROADCAST_PERMISSION_DISC to get this broadcast. The extras INTENT_ID
     * and CODE carry the id and the result code.
     */
    private void sendBroadcast(Context context, String boradcastName, String id, int resultCode) {
        LogUtil.e("boradcastName", boradcastName);
        LogUtil.e("发送广播");
        Intent i = new Intent();
        i.setAction(boradcastName);
        i.putExtra("INTENT_ID", id);
        i.putExtra("CODE", resultCode);
        context.sendBroadcast(i, BROADCAST_PERMISSION_DISC);
    }


}
