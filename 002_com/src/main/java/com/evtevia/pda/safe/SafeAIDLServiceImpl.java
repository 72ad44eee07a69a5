/*
 * Client side of a binder connection to a remote service, reached by an intent action within one
 * fixed package, exposing a single post call that sends a JSON request plus an optional
 * SafeAidlCallback. bindService must come first: the ServiceConnection then stores the SafeAidl
 * proxy in onServiceConnected and clears it on disconnect or unbindService, and isBind tracks
 * whether a proxy is held. Both post overloads forward to that proxy. On any exception, including
 * a null proxy before the connection arrives, they notify the callback and return a JSON
 * ResponseBean with retCode 0 that wraps ERROR_1001.
 */
package com.evtevia.pda.safe;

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

public class SafeAIDLServiceImpl {
    private static final String TAG = SafeAIDLServiceImpl.class.getSimpleName();
    private static SafeAIDLServiceImpl instance = null;
    /**
     * Holds the remote proxy; it is null until onServiceConnected runs and again after a
     * disconnect or unbind.
     */
    private SafeAidl aidlManager;

    /**
     * Combined with the package set in bindService, this picks out the one service to bind.
     */
    private static final String SERVICE_ACTION = "com.evtevia.pda.mdrh.task.safe.service.AIDL_SAFE_ROUTER_SERVICE";
    private boolean isBind = false;

    public boolean isBind() {
        return isBind;
    }

    /**
     * Creation is done under the class lock, so concurrent first calls share one instance. Objects
     * made with the public constructor are separate and keep their own binding state.
     */
    public static SafeAIDLServiceImpl getInstance(){
        synchronized (SafeAIDLServiceImpl.class) {
            if (instance == null) {
                instance = new SafeAIDLServiceImpl();
            }
        }
        return instance;
    }

    public SafeAIDLServiceImpl(){}

    //声明ServiceConnection对象
    private ServiceConnection connection = new ServiceConnection() {
        //重写onServiceConnected()方法和onServiceDisconnected()方法
        // 在Activity与Service建立关联和解除关联的时候调用
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs when the service's process goes away; with the proxy cleared, later post calls
            // take the ERROR_1001 path.
            aidlManager = null;
            isBind = false;
        }
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //使用SafeAidl.Stub.asInterface()方法获取服务器端返回的IBinder对象
            //该IBinder对象同时包含本地和远程对象，然后把该IBinder对象传给aidl工具根据规则生成的Java类中的Stub类中
            //的asInterface(IBinder obj)方法即可得到AIDL对应的接口
            aidlManager = SafeAidl.Stub.asInterface(service);
            // asInterface returns null only for a null binder, so isBind is true just when a proxy
            // was obtained.
            isBind = !(null == aidlManager);
        }
    };

    /**
     * Returns whether the bind request was accepted. The proxy arrives later, asynchronously, in
     * onServiceConnected, so isBind can still be false right after this returns.
     */
    public boolean bindService(Context context){
        Intent intent = new Intent(SERVICE_ACTION);
        //如果是Android5.0或者以上的手机，
        // 并且targetSdkVersion是大于等于Build.VERSION_CODES.LOLLIPOP，
        // 必须要加上这句，否则可能不能访问远程服务  服务端的包名
        intent.setPackage("com.evtevia.pda.mdrh.task.safe");
        //整型的常量值，代表Service绑定的时候的行为，其取值如下：
        // Context.BIND_AUTO_CREATE：如果Service还未创建，则创建它
        // Context.BIND_DEBUG_UNBIND：调试和创建的时候进行unbind
        // Context.BIND_NOT_FOREGROUND：表示服务状态的程度是不允许提升到前台的
        // Context.BIND_ABOVE_CLIENT：意思是服务进程的程度高于客户进程
        // Context.BIND_ALLOW_OOM_MANAGEMENT：允许内存散热厂管理
        // Context.BIND_WAIVE_PRIORITY：意思是应该不管服务的等级，也就是没有特殊照顾的意思
       return context.bindService(intent,connection,Context.BIND_AUTO_CREATE);
    }

    /**
     * Context.unbindService throws IllegalArgumentException if this connection is not bound, and
     * in that case the fields below are not reset.
     */
    public void unbindService(Context context){
        //解绑远程Service
        context.unbindService(connection);
        // Reset here because onServiceDisconnected is not called when the client itself unbinds.
        aidlManager = null;
        isBind = false;
    }

    // 提交接口请求
    public String post(String jsonString, SafeAidlCallback callback) {
        try {
            // The service's result string is returned unchanged; the callback binder travels with
            // the request for the service to use.
            return aidlManager.post(jsonString, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // The callback is told of the failure first, then the error JSON built by fail is
            // returned, so a caller that watches both sees the failure twice.
            callbackFail(callback, HZErrorCode.ERROR_1001);
            return fail(HZErrorCode.ERROR_1001);
        }
    }
    // 提交接口请求
    public String post(RequestBean requestBean, SafeAidlCallback callback) {
        try {
            // A Gson serialization failure is caught together with remote errors and reported as
            // ERROR_1001 as well.
            String jsonString = new Gson().toJson(requestBean);
            return aidlManager.post(jsonString, callback);
        } catch (Exception e) {
            e.printStackTrace();
            callbackFail(callback, HZErrorCode.ERROR_1001);
            return fail(HZErrorCode.ERROR_1001);
        }
    }

    /**
     * Builds the envelope used by both local error paths, which always pass retCode 0 and an empty
     * tag.
     */
    private ResponseBean createResponseBean(int retCode, String msgJson, String tag) {
        ResponseBean responseBean = new ResponseBean();
        responseBean.setRetCode(retCode);
        responseBean.setMsgJson(msgJson);
        responseBean.setTag(tag);
        return responseBean;
    }

    private String fail(HZErrorCode errorCode) {
        CommonErrorBean commonErrorBean = new CommonErrorBean(errorCode);
        // The error bean is serialized first and that text becomes msgJson, so the returned JSON
        // carries a second JSON document as a string value.
        ResponseBean responseBean = createResponseBean(0, new Gson().toJson(commonErrorBean), "");
        return new Gson().toJson(responseBean);
    }

    private void callbackFail(SafeAidlCallback callback, HZErrorCode errorCode) {
        // With no callback there is nothing to notify; post still returns its error string.
        if (callback == null) {
            return;
        }
        try {
            // Unlike fail, this passes the code and message to CommonErrorBean separately rather
            // than the enum itself.
            CommonErrorBean commonErrorBean = new CommonErrorBean(errorCode.getCode(), errorCode.getErrMessage());
            ResponseBean responseBean = createResponseBean(0, new Gson().toJson(commonErrorBean), "");
            // A RemoteException here, for example when the callback's process has died, is only
            // printed, so the caller still gets the return value.
            callback.callback(new Gson().toJson(responseBean));
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }
}
