/*
 * Holds one process-wide connection to the hardware IHZAidl interface and forwards JSON requests
 * to it. The interface comes either from a binder fetched through RePlugin or from binding a debug
 * service in another package, whose ServiceConnection sets and clears it. When the call throws,
 * post answers with error 1006 both through the callback and as the returned JSON.
 */
package com.evtevia.pda.zoom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.gson.Gson;
import com.qihoo360.replugin.RePlugin;
import com.evtevia.pda.hzaidl.IHZAidl;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.hzaidl.error.HZErrorCode;

public class HardwareBinderUtil {

    private static final String TAG = "cj";
    /**
     * Used only by bindDebugService; its connect and disconnect events overwrite the same hzAidl
     * and isBind that bindBinder sets.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            hzAidl = IHZAidl.Stub.asInterface(service);
            isBind = hzAidl != null;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            hzAidl = null;
            isBind = false;
        }
    };

    public static HardwareBinderUtil getInstance() {
        return Instance.mInstance;
    }

    /**
     * Holder class: the single instance is created the first time getInstance touches it, and
     * class loading makes that thread-safe.
     */
    private static class Instance {
        private static final HardwareBinderUtil mInstance = new HardwareBinderUtil();
    }

    private IHZAidl hzAidl;
    private boolean isBind;

    /**
     * Asks RePlugin for binder "HwBinder" from plugin "hw"; a null binder leaves any earlier
     * interface in place, so the result can still be true.
     */
    public boolean bindBinder() {
        IBinder binder = RePlugin.fetchBinder("hw", "HwBinder");
        if (binder != null) {
            hzAidl = IHZAidl.Stub.asInterface(binder);
        }
        isBind = hzAidl != null;
        return isBind;
    }

    /**
     * Any exception, including a null hzAidl before binding, yields ERROR_1006 twice: once sent to
     * the callback and once as the return value.
     */
    public String post(String requestJson, IHZAidlCallback callback) {
        try {
            return hzAidl.post(requestJson, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callbackFail(callback, HZErrorCode.ERROR_1006);
        return fail(HZErrorCode.ERROR_1006);
    }

    public boolean isBind() {
        return isBind;
    }

    /**
     * Only clears the cached interface and flag; later post calls fail with ERROR_1006 until a
     * bind succeeds again.
     */
    public void unbind() {
        isBind = false;
        hzAidl = null;
    }

    public boolean bindDebugService(Context context) {
        Intent intent = new Intent("com.evtevia.pda.hw.hwdebugservice");
        intent.setPackage("com.evtevia.pda.hw");
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }


    /**
     * HZAIDL返回包实体类
     */
    private ResponseBean createResponseBean(int retCode, String msgJson, String tag) {
        ResponseBean bean = new ResponseBean();
        bean.setRetCode(retCode);
        bean.setMsgJson(msgJson);
        bean.setTag(tag);
        return bean;
    }

    /**
     * 直接返回的错误结果，retCode为0
     */
    private String fail(HZErrorCode err) {
        // The result is ResponseBean JSON with an empty tag, whose msgJson holds the
        // CommonErrorBean as a JSON string.
        CommonErrorBean bean = new CommonErrorBean(err);
        ResponseBean responseBean = createResponseBean(0, new Gson().toJson(bean), "");
        return new Gson().toJson(responseBean);
    }

    /**
     * 通过回调返回错误结果
     */
    private void callbackFail(IHZAidlCallback callback, HZErrorCode err) {
        // A failing or null callback is only logged, so post still returns its error JSON.
        try {
            callback.callback(fail(err));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
