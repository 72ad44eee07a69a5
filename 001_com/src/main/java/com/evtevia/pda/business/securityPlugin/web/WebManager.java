/*
 * Keeps a single binding to an AIDL web service, found by action name and package, and holds the
 * IWebManager proxy it delivers. bindflag stops bindService from being called again while a
 * binding is in place. The proxy stays null until onServiceConnected runs, which happens
 * asynchronously after bind. Callers must therefore be ready for a null proxy right after the
 * first bind.
 */
package com.evtevia.pda.business.securityPlugin.web;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.evtevia.pda.web.IWebManager;

/**
 * web调用管理
 */
public class WebManager {

    private static WebManager mInstance;

    private IWebManager mWebManager = null;

    /**
     * Synchronized lazy creation gives one shared instance, and so one binding, across threads.
     */
    public static synchronized WebManager getInstance() {
        if (mInstance == null) {
            mInstance = new WebManager();
        }

        return mInstance;
    }


    public IWebManager getWebManager() {
        return mWebManager;
    }

    private boolean bindflag = false;

    public boolean bind(Context mContext) {
        if (!bindflag) {
            Intent intent = new Intent("com.evtevia.pda.web.AIDL_WEB_SERVICE");
            intent.setPackage("com.evtevia.pda.mdrh");
            try {
                // A true result only means the bind request was accepted; the proxy arrives later
                // in onServiceConnected. A SecurityException is logged and leaves the flag false,
                // so the next call tries again.
                bindflag = mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return bindflag;
    }

    public void unBind(Context mContext) {
        if (bindflag) {
            // Calling unbindService does not trigger onServiceDisconnected, so the flag and proxy
            // are cleared here.
            mContext.unbindService(conn);
            bindflag = false;
            mWebManager = null;
        }
    }

    ServiceConnection conn = new ServiceConnection() {


        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("aidl-log", "onServiceConnected:" + "-webmanager");
            bindflag = true;
            mWebManager = IWebManager.Stub.asInterface(service);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("aidl-log", "onServiceDisconnected:" + "-webmanager");
            // Clearing the flag lets the next bind call issue bindService again.
            mWebManager = null;
            bindflag = false;
        }
    };

    /**
     * 判断远程服务是否活着
     *
     * @return true:远程服务中的binder对象在活着
     */
    public boolean isRemoteServiceAvailable() {
        // Reports true only when a proxy is held and its binder is still alive.
        return conn != null
                && mWebManager != null
                && mWebManager.asBinder().isBinderAlive();
    }
}
