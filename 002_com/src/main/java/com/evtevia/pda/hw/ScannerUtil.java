/*
 * Gives the scanner two routes. bind, unBind and getScannerManager delegate to the ScannerManager
 * singleton. scan and deInit send JSON requests through HardwareBinderUtil.post. scan registers an
 * IHZAidlCallback stub whose response is parsed twice, first into a ResponseBean and then its
 * msgJson into a ReturnResult, and reports the result to a ScanListener.
 */
package com.evtevia.pda.hw;

import android.content.Context;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.evtevia.pda.hw.impl.ScannerManager;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.zoom.HardwareBinderUtil;

public class ScannerUtil {
    private static final String MSG_SCAN_ERROR = "扫描失败，请重试";
    private static ScannerUtil mInstance;
    /**
     * Cached once a non-null manager is obtained. unBind does not clear it.
     */
    private static IScannerManager mScannerManager;

    public static ScannerUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ScannerUtil();
        }
        return mInstance;
    }

    public static boolean bind(Context context) {
        return ScannerManager.getInstance().bind(context);
    }

    public static void unBind(Context context) {
        ScannerManager.getInstance().unBind(context);
    }

    /**
     * A null from ScannerManager is not cached, so the next call asks again.
     */
    public static IScannerManager getScannerManager() {
        if (mScannerManager == null) {
            mScannerManager = ScannerManager.getInstance().getScannerManager();
        }
        return mScannerManager;
    }

    /**
     * Every request gets the same package name, main code and tag. Only methodName changes between
     * calls.
     */
    private static RequestBean createRequestBean(String methodName) {
        RequestBean requestBean = new RequestBean();
        requestBean.setPackageName("com.evtevia.pda.mdrh");
        requestBean.setMethodName(methodName);
        requestBean.setMainCode("hardware");
        requestBean.setTag("unit2_getSafeUnitMessage");
        return requestBean;
    }

    /**
     * The outcome arrives later through the callback stub, not from this method's return. The
     * listener is called from whatever thread runs the binder callback.
     */
    public void scan(final ScanListener listener) {
        IHZAidlCallback.Stub stub = new IHZAidlCallback.Stub() {
            @Override
            public void callback(String responseJson) throws RemoteException {
                // The outer JSON is a ResponseBean whose msgJson field holds a second JSON
                // document for the ReturnResult.
                String msgJson = new Gson().fromJson(responseJson, ResponseBean.class).getMsgJson();
                ReturnResult returnResult = new Gson().fromJson(msgJson, ReturnResult.class);
                // A null msgJson makes Gson return null, and that case is reported as a failure
                // alongside any nonzero code.
                if (returnResult == null || returnResult.getCode() != 0) {
                    listener.onFail(ScannerUtil.MSG_SCAN_ERROR);
                } else if (returnResult != null && !returnResult.getDatas().isEmpty()) {
                    listener.onSuccess((String) returnResult.getDatas().get(0));
                }
            }
        };
        HardwareBinderUtil.getInstance().post(new Gson().toJson(createRequestBean("scanner_decodeScan")), stub);
    }

    public void deInit() {
        // No callback is passed, so this request gets no reply handling.
        HardwareBinderUtil.getInstance().post(new Gson().toJson(createRequestBean("scanner_ScannerDeInit")), null);
    }

    public interface ScanListener {
        void onFail(String msg);

        void onSuccess(String result);
    }
}
