/*
 * Keeps one shared binding to a remote hardware service and exposes its AIDL proxy. bind asks the
 * platform to connect, the callbacks in conn set or clear the proxy and bindflag, and
 * getHardwareManager returns whatever proxy is current. unBind drops the binding and the proxy
 * together. The connection is asynchronous, so the getter may return null right after bind.
 */
package com.evtevia.pda.hw.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.evtevia.pda.hw.IHardwareManager;

public class HardwareManager {

    private static HardwareManager mInstance=null;

    private IHardwareManager mHardwareManager = null;

    private boolean bindflag = false;

    /**
     * A disconnect resets both fields, so a later bind call starts a fresh binding.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.e("aidl-log", "onServiceConnected:-HardwareManager");
            bindflag = true;
            mHardwareManager = IHardwareManager.Stub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e("aidl-log", "onServiceDisconnected:-HardwareManager");
            mHardwareManager = null;
            bindflag = false;
        }
    };

    /**
     * Lazy creation under the class lock, so concurrent first calls get the same instance.
     */
    public static synchronized HardwareManager getInstance() {
        if (mInstance == null) {
            mInstance = new HardwareManager();
        }
        return mInstance;
    }

    public IHardwareManager getHardwareManager() {
        return mHardwareManager;
    }

    /**
     * Returns the existing flag without rebinding when already set. A false result from
     * bindService, or a SecurityException that is only printed, leaves the flag false.
     */
    public boolean bind(Context context) {
        if(!bindflag){
            Intent intent = new Intent("com.evtevia.pda.hw.AIDL_HARDWARE_SERVICE");
            String packageName = "com.evtevia.pda.hw";
            intent.setPackage(packageName);
            try {
                bindflag = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return bindflag;
    }

    /**
     * True only when a proxy exists and its binder is still alive.
     */
    public boolean isRemoteServiceAvailable(){
        if (conn != null && mHardwareManager != null) {
            IBinder iBinder = mHardwareManager.asBinder();
            return iBinder.isBinderAlive();
        } else {
            return false;
        }
    }

    /**
     * The proxy is cleared here because the platform does not call onServiceDisconnected after an
     * explicit unbind; a second call is a no-op.
     */
    public void unBind(Context context){
        if(true == bindflag){
            context.unbindService(conn);
            bindflag = false;
            mHardwareManager = null;
        }
    }
}
