/*
 * Keeps one shared binding to a remote utility service and hands out its AIDL proxy. A caller
 * calls bind with a Context, waits for the asynchronous connection callback to fill the proxy,
 * reads it through getCommonUtilManager2, and calls unBind to release it. The bindflag and proxy
 * fields are shared between these methods and the callbacks in conn.
 */
package com.evtevia.pda.hw.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.evtevia.pda.hw.ICommonUtilManager2;

public class CommonUtilManager2 {
    private ICommonUtilManager2 commonUtilManager2 = null;

    private boolean bindflag = false;

    /**
     * The proxy stays null until onServiceConnected runs, even after bind has returned true. On
     * disconnect both fields are reset, so the next bind call starts a new binding.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.e("aidl-log", "onServiceConnected:-HardwareManager");
            bindflag = true;
            commonUtilManager2 = ICommonUtilManager2.Stub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e("aidl-log", "onServiceDisconnected:-HardwareManager");
            commonUtilManager2 = null;
            bindflag = false;
        }
    };

    /**
     * The holder class is loaded on the first call, so the single instance is built then, guarded
     * by class initialisation.
     */
    public static CommonUtilManager2 getmInstance() {
        return CommonUtilManager2.Instance.INSTANCE;
    }

    // Lazily initialised holder for the singleton
    private static class Instance {
        private static CommonUtilManager2 INSTANCE = new CommonUtilManager2();
    }

    private CommonUtilManager2() {

    }

    public ICommonUtilManager2 getCommonUtilManager2() {
        return commonUtilManager2;
    }

    /**
     * When bindflag is already set, no second binding is made and the flag is returned. If
     * bindService returns false, or throws a SecurityException that is only printed, the flag
     * stays false.
     */
    public boolean bind(Context context) {
        if (!bindflag) {
            Intent intent = new Intent("com.evtevia.pda.hw.AIDL_COMMON_UTIL_2_SERVICE");
            intent.setPackage("com.evtevia.pda.hw");
            try {
                bindflag = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return bindflag;
    }

    /**
     * Returns true only when a proxy exists and its binder still reports itself alive.
     */
    public boolean isRemoteServiceAvailable() {
        if (conn != null && commonUtilManager2 != null) {
            IBinder iBinder = commonUtilManager2.asBinder();
            return iBinder.isBinderAlive();
        } else {
            return false;
        }

    }

    /**
     * Only unbinds when the flag is set, so a repeated call does nothing; the proxy field keeps
     * its value.
     */
    public void unBind(Context context) {
        if(true == bindflag) {
            context.unbindService(conn);
            bindflag = false;
        }
    }
}
