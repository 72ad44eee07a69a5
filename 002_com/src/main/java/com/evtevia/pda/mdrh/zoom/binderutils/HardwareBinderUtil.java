/*
 * Holds one shared connection to an IHZAidl hardware interface and forwards JSON request strings
 * to it. The interface comes either from a RePlugin plugin binder through bindBinder or from a
 * bound service through bindDebugService. The service's ServiceConnection sets and clears the same
 * hzAidl and isBind fields. post calls the remote side, and if that throws, the caller's callback
 * and the return value both get the same JSON error built by fail.
 */
package com.evtevia.pda.mdrh.zoom.binderutils;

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

@Deprecated
public class HardwareBinderUtil {
    private static final String TAG = "cj";

    private IHZAidl hzAidl;
    /**
     * Mirrors whether hzAidl was non-null after the last bind, connect, disconnect or unbind.
     */
    private boolean isBind;

    public static HardwareBinderUtil getInstance() {
        return Instance.mInstance;
    }

    private static class Instance {
        private static final HardwareBinderUtil mInstance = new HardwareBinderUtil();
    }

    public boolean bindBinder() {
        IBinder binder = RePlugin.fetchBinder("hw",
                "HwBinder");
        // When no binder is found, hzAidl keeps its previous value, so isBind can stay true from
        // an earlier bind or connection.
        if (null != binder)
            hzAidl = IHZAidl.Stub.asInterface(binder);
        isBind = hzAidl != null;
        return isBind;
    }

    public String post(String request, IHZAidlCallback callback) {
        String retStr = "";
        try {
            retStr = hzAidl.post(request, callback);
        } catch (Exception e) {
            e.printStackTrace();
            callbackFail(callback, HZErrorCode.ERROR_1006);
            retStr = fail(HZErrorCode.ERROR_1006);
        }
        return retStr;
    }

    public boolean isBind() {
        return isBind;
    }

    public void unbind() {
        isBind = false;
        hzAidl = null;
    }

    private ResponseBean createResponseBean(int code, String msg, String tag) {
        ResponseBean bean = new ResponseBean();
        bean.setRetCode(code);
        bean.setMsgJson(msg);
        bean.setTag(tag);
        return bean;
    }

    private String fail(HZErrorCode code) {
        CommonErrorBean errorBean = new CommonErrorBean(code);
        // The error bean is serialized to JSON and nested as the message string inside a
        // ResponseBean with code 0 and an empty tag, and then that whole bean is serialized again.
        ResponseBean bean = createResponseBean(0, new Gson().toJson(errorBean), "");
        return new Gson().toJson(bean);
    }

    private void callbackFail(IHZAidlCallback callback, HZErrorCode code) {
        try {
            // A failure while calling back, such as a null callback, is only printed, so post can
            // still return its error string.
            callback.callback(fail(code));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean bindDebugService(Context context) {
        Intent intent = new Intent("com.evtevia.pda.hw.hwdebugservice");
        intent.setPackage("com.evtevia.pda.hw");
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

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
}
