/*
 * Routes scanner requests to ScannerManager. "ScannerDeInit" returns the manager's ReturnResult as
 * JSON at once. "decodeScan" starts a scan, reports its result later through the CompleteListener
 * and returns null immediately.
 */
package com.evtevia.pda.hw.router;

import android.content.Context;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.evtevia.pda.hw.IScannerReceiveDataCallback;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.service.ScannerManager;
import com.evtevia.pda.hzaidl.entity.RequestBean;

public class ScannerRouter extends BaseOperateRouter {

    @Override
    public String handleResult(Context context, RequestBean info, CompleteListener completeListener) {
        // There is no try here, so a method name without an underscore throws
        // ArrayIndexOutOfBoundsException to the caller.
        String method = info.getMethodName().split("_")[1];
        switch (method) {
            case "ScannerDeInit":
                ReturnResult result = ScannerManager.getInstance().Scanner_deInit();
                return new Gson().toJson(result);
            case "decodeScan":
                ScannerManager.getInstance().decodeScan(context, new IScannerReceiveDataCallback.Stub() {
                    @Override
                    public void onScannerReceiverData(ReturnResult result) throws RemoteException {
                        if (completeListener != null) {
                            // The status passed is 1 for every result, so the outcome is carried
                            // only in the JSON. Nothing is sent when no listener was supplied.
                            completeListener.complete(1, new Gson().toJson(result));
                        }
                    }
                });
        }
        return null;
    }
}
