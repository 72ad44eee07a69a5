/*
 * Bridges generic CommonParams calls to the scanner AIDL service: bind stores the remote
 * IScannerManager once the system connects, and execute invokes a public method of this class
 * named in the params. decodeScan is asynchronous, acknowledging at once and delivering the scan
 * later through the caller's CommonCallback, while scannerDeInit maps the remote code
 * synchronously.
 */
package com.evtevia.pda.hw.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.hw.IScannerManager;
import com.evtevia.pda.hw.IScannerReceiveDataCallback;
import com.evtevia.pda.hw.ReturnResult;

import java.lang.reflect.Method;
import java.util.List;

public class ScannerBinderUtil {

    private static final String TAG = ScannerBinderUtil.class.getSimpleName();
    private static final String SUCCESS = "success";

    /**
     * Holds this class's fully qualified name, which ScannerBinder compares against before
     * dispatching here.
     */
    static final String CLASS_NAME = "com.evtevia.pda.hw.binder.ScannerBinderUtil";

    private static class Instance {
        private static final ScannerBinderUtil mInstance = new ScannerBinderUtil();
    }

    private ScannerBinderUtil() { }

    public static ScannerBinderUtil getInstance() {
        return Instance.mInstance;
    }

    private IScannerManager mService = null;
    /**
     * True once bindService accepts the request, which can be before onServiceConnected has set
     * mService.
     */
    private boolean isBind = false;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = IScannerManager.Stub.asInterface(service);
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBind = false;
            mService = null;
        }
    };

    public boolean bind(Context context) {
        if(isBind) {
            return isBind;
        }

        Intent intent = new Intent("com.evtevia.pda.hw.AIDL_SCANNER_SERVICE");
        intent.setPackage("com.evtevia.pda.hw");
        try {
            isBind = context.bindService(intent,mConnection, Context.BIND_AUTO_CREATE);
        }catch (Exception e) {
            Log.e(TAG, "bind: " + e.getMessage());
            isBind = false;
        }
        return isBind;
    }

    public void unbind(Context context) {
        try {
            context.unbindService(mConnection);
        }catch (Exception e) {
            Log.e(TAG, "unbind: " + e.getMessage());
        }
        isBind = false;
        mService = null;
    }

    /**
     * 按方法名反射调用本类中签名为 (CommonParams, CommonCallback) 的公开方法
     */
    public CommonResults execute(CommonParams params, CommonCallback callback) {
        String methodName = params.getMethodName();
        try {
            Method method = getClass().getMethod(methodName,CommonParams.class,CommonCallback.class);
            return (CommonResults) method.invoke(this,params,callback);
        }catch (Exception e) {
            Log.e(TAG, "execute: " + e.getMessage());
            // Any lookup or invocation failure, including an unknown method name or an exception
            // thrown by the target, becomes code "-2" with the caught exception's message.
            return new CommonResults("-2", e.getMessage());
        }
    }

    public CommonResults decodeScan(CommonParams params, CommonCallback callback) throws RemoteException {
        // The stub is handed to the remote service, which calls it back on a binder thread; the
        // CommonCallback captured from this call receives the result.
        mService.decodeScan(new IScannerReceiveDataCallback.Stub() {
            @Override
            public void onScannerReceiverData(ReturnResult scanResult) throws RemoteException {
                // Every delivery reports code "1"; when the scan result is null or has no data,
                // the response simply lacks the scanResult key.
                CommonResults response = new CommonResults("1",SUCCESS);
                if(scanResult != null) {
                    List<String> datas = scanResult.getDatas();
                    if(datas != null && !datas.isEmpty()) {
                        // Only the first data entry is forwarded; any further entries are dropped.
                        response.addResult("scanResult", datas.get(0));
                    }
                }
                callback.callback(response);
            }
        });
        // Returned immediately, before any scan has happened; it only acknowledges the request.
        return new CommonResults("1",SUCCESS);
    }

    public CommonResults scannerDeInit(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult scanResult = mService.Scanner_deInit();
        // Remote code 0 maps to "1"; any other code gets a leading minus, so code 3 becomes "-3"
        // with message "fail". A null ReturnResult throws here and surfaces through execute as
        // "-2".
        if(scanResult.getCode() == 0) {
            return new CommonResults("1",SUCCESS);
        }else {
            return new CommonResults("-"+scanResult.getCode(),"fail");
        }
    }

}
