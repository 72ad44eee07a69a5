/*
 * Client side of a string-based request channel to another app's AIDL service. It gets an IHZAidl
 * proxy either by binding through the connection field or by taking a binder directly in
 * bindBinder, and forwards post requests as JSON strings. Failures raised locally and the
 * notifications it sends are wrapped in a JSON ResponseBean whose retCode is 1 for success, 0 for
 * failure and 2 for progress. isBind and aidlManager are the state that the binding methods, the
 * connection callbacks and both unbind methods set or clear.
 */
package com.evtevia.pda.hzaidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.hzaidl.error.HZErrorCode;

public class AIDLServiceImpl {

    private static final String SERVICE_ACTION = "com.evtevia.pda.hzaidl.service.mdrh";
    private boolean isBind = false;
    private IHZAidl aidlManager;

    public boolean isBind() {
        return isBind;
    }

    private static final String TAG = "AIDLServiceImpl";

    private static AIDLServiceImpl instance;

    /**
     * Double-checked creation: the lock is taken only while the instance is still null.
     */
    public static AIDLServiceImpl getInstance() {
        if (instance == null) {
            synchronized (AIDLServiceImpl.class) {
                if (instance == null) {
                    instance = new AIDLServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Binds to the default service package. True only means the request was accepted; the proxy
     * arrives later in connection.
     */
    public boolean bindService(Context context) {
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage("com.evtevia.pda.mdrh");
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Same as the one-argument form, but the caller chooses the service package.
     */
    public boolean bindService(Context context, String pkgName) {
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage(pkgName);
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * State is cleared here because the platform sends no disconnect callback after an explicit
     * unbind. The platform call throws if connection was never bound.
     */
    public void unbindService(Context context) {
        context.unbindService(connection);
        aidlManager = null;
        isBind = false;
    }

    /**
     * Takes a binder obtained elsewhere. Once bound, any further binder is ignored and true is
     * returned; a null binder changes nothing and returns the current flag.
     */
    public boolean bindBinder(IBinder binder) {
        if (isBind) return isBind;

        if (binder != null) {
            aidlManager = IHZAidl.Stub.asInterface(binder);
            isBind = aidlManager != null;
        }

        return isBind;
    }

    /**
     * Same intent and target package as the one-argument bindService.
     */
    public boolean bindHostAIDL(Context context) {
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage("com.evtevia.pda.mdrh");
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Resets local state only; no platform unbind call is made.
     */
    public void unbindBinder() {
        isBind = false;
        aidlManager = null;
    }

    /**
     * 通用post请求
     *
     * @param data     请求报文
     * @param callback 通过回调的方式，给apk传值
     * @return String
     */
    public String post(String data, IHZAidlCallback callback) {
        // When not bound, aidlManager is null and the call throws NullPointerException, which
        // lands in the catch together with remote failures.
        try {
            return aidlManager.post(data, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is reported twice, once to the callback and once as the return value,
            // both with ERROR_1000 and the exception message.
            callbackFail(callback, HZErrorCode.ERROR_1000, e.getMessage(), "");
            return fail(HZErrorCode.ERROR_1000, e.getMessage(), "");
        }
    }

    /**
     * 通用post请求（传bean）
     *
     * @param request  request请求的报文bean
     * @param callback callback 通过回调的方式，给apk传值
     * @return String
     */
    public String post(RequestBean request, IHZAidlCallback callback) {
        try {
            // The bean is serialized with Gson before the call, so a serialization failure also
            // ends in the catch.
            String data = new Gson().toJson(request);
            return aidlManager.post(data, callback);
        } catch (Exception e) {
            e.printStackTrace();
            callbackFail(callback, HZErrorCode.ERROR_1000, e.getMessage(), "");
            return fail(HZErrorCode.ERROR_1000, e.getMessage(), "");
        }
    }

    /**
     * 创建responseBean
     */
    private ResponseBean createResponseBean(int retCode, String msgJson, String tag) {
        ResponseBean responseBean = new ResponseBean();
        responseBean.setRetCode(retCode);
        responseBean.setMsgJson(msgJson);
        responseBean.setTag(tag);
        return responseBean;
    }

    /**
     * 本地提示：错误码提示后附加异常说明
     */
    private String fail(HZErrorCode codeMsg, String errMsg, String tag) {
        // Example: with exception message "timeout", the message is the code's own text, a
        // full-width comma, then "timeout". That bean becomes msgJson of a retCode 0 response with
        // the given tag, and the whole response is serialized again, so msgJson is a JSON string
        // inside JSON.
        CommonErrorBean bean = new CommonErrorBean(codeMsg.getCode(), codeMsg.getErrMessage() + "，" + errMsg);
        ResponseBean responseBean = createResponseBean(0, new Gson().toJson(bean), tag);
        return new Gson().toJson(responseBean);
    }

    /**
     * 本地提示，传入已定义的HZErrorCode
     */
    private String fail(HZErrorCode codeMsg, String tag) {
        // The message comes from the error code alone, with no exception text appended.
        CommonErrorBean bean = new CommonErrorBean(codeMsg);
        ResponseBean responseBean = createResponseBean(0, new Gson().toJson(bean), tag);
        return new Gson().toJson(responseBean);
    }

    /**
     * 本地提示，传入errMsg说明异常原因
     */
    private String fail(String errMsg, String tag) {
        // errMsg is placed in msgJson as it is, not wrapped in a CommonErrorBean.
        ResponseBean responseBean = createResponseBean(0, errMsg, tag);
        return new Gson().toJson(responseBean);
    }

    private String success(String data, String tag) {
        // retCode 1 marks success; data goes into msgJson unchanged.
        ResponseBean responseBean = createResponseBean(1, data, tag);
        return new Gson().toJson(responseBean);
    }

    /**
     * 本地提示：错误码提示后附加异常说明
     */
    private void callbackFail(IHZAidlCallback callback, HZErrorCode codeMsg, String errMsg, String tag) {
        // A null callback is skipped. A RemoteException from the callback is printed and not
        // rethrown, so the post methods still return their failure string.
        if (callback != null) {
            try {
                callback.callback(fail(codeMsg, errMsg, tag));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 本地提示，传入已定义的HZErrorCode
     */
    private void callbackFail(IHZAidlCallback callback, HZErrorCode codeMsg, String tag) {
        // Same null check and swallowed RemoteException as the other callbackFail forms.
        if (callback != null) {
            try {
                callback.callback(fail(codeMsg, tag));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 本地提示，传入errMsg说明异常原因
     */
    private void callbackFail(IHZAidlCallback callback, String errMsg, String tag) {
        // Same handling, with the raw errMsg as the payload.
        if (callback != null) {
            try {
                callback.callback(fail(errMsg, tag));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 本地提示：业务成功时通过回调通知
     */
    public void callbackSuccess(String data, IHZAidlCallback callback, String tag) {
        // Wraps data in a retCode 1 response; a null callback is ignored.
        if (callback != null) {
            try {
                callback.callback(success(data, tag));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 本地提示：业务进度时通过回调通知
     */
    public void callbackProgress(String data, IHZAidlCallback callback, String tag) {
        if (callback != null) {
            try {
                // retCode 2 marks an intermediate progress update, unlike the success and failure
                // codes.
                ResponseBean responseBean = createResponseBean(2, data, tag);
                String msg = new Gson().toJson(responseBean);
                callback.callback(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * isBind follows whether asInterface returned a proxy. On disconnect both fields are cleared,
     * so post falls into its failure path until a new connection arrives.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            aidlManager = IHZAidl.Stub.asInterface(service);
            isBind = aidlManager != null;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            aidlManager = null;
            isBind = false;
        }
    };
}
