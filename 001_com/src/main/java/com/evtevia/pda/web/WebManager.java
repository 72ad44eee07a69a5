/*
 * Keeps the binding to a remote web service in another package and exposes its IWebManager
 * interface. bind starts bindService, and when the system calls onServiceConnected the binder is
 * wrapped and the optional callback fires. Until that happens, getWebManager returns null.
 * bindflag is shared by bind, unBind and the connection callbacks, so calls made while already
 * bound do not rebind.
 */
package com.evtevia.pda.web;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public class WebManager {

    private static WebManager mInstance;

    private IWebManager mWebManager;

    private IWebBindServiceCallBack serviceCallBack;

    /**
     * Set when bindService accepts the request or the service connects. Cleared on disconnect or
     * unBind.
     */
    private boolean bindflag = false;

    public WebManager() {
        mWebManager = null;
    }

    public static synchronized WebManager getInstance() {
        if (mInstance == null) {
            mInstance = new WebManager();
        }

        return mInstance;
    }


    public IWebManager getWebManager() {
        return this.mWebManager;
    }


    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("aidl-log", "onServiceConnected: service;" + service);
            bindflag = true;
            // For a binder from another process this yields a Proxy that marshals calls.
            mWebManager = IWebManager.Stub.asInterface(service);
            if (serviceCallBack != null) {
                serviceCallBack.onSuccess();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("aidl-log", "onServiceDisconnected: name:" + name);
            // Clearing both fields makes getWebManager return null and lets the next bind call
            // bind again.
            mWebManager = null;
            bindflag = false;
        }
    };

    /**
     * 绑定远程Service服务，完成后会回调方法
     *
     * @return true 绑定权限通过，                      false 绑定权限不通过，失败
     */
    public boolean bind(Context context, IWebBindServiceCallBack serviceCallBack) {
        // When already bound, the new callback is only stored and is not invoked until a later
        // onServiceConnected.
        this.serviceCallBack = serviceCallBack;
        if (!bindflag) {
            Intent intent = new Intent("com.evtevia.pda.web.AIDL_WEB_SERVICE");
            intent.setPackage("com.evtevia.pda.mdrh");
            try {
                // A false return or a SecurityException leaves bindflag false, so the method
                // reports failure.
                bindflag = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return bindflag;
    }

    /**
     * 只连接远程服务
     *
     * @return true 绑定权限通过
     */
    public boolean bind(Context context) {

        return bind(context, null);
    }

    public void unBind(Context context) {
        if (bindflag) {
            context.unbindService(conn);
            bindflag = false;
        }
    }


    public interface IWebBindServiceCallBack {
        void onSuccess();
    }
}
