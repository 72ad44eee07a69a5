/*
 * Holds one shared binding to a second remote security unit service, using its own intent action
 * and AIDL interface, and exposes that proxy. bind requests the connection, and the callbacks in
 * conn set or clear the proxy and bindflag. getSecurityUnitManager2 returns the current proxy or
 * null, and unBind releases the binding.
 */
package com.evtevia.pda.hw.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.evtevia.pda.hw.ISecurityUnitManager2;

public class SecurityUnitManager2 {

    private static SecurityUnitManager2 mInstance=null;

    private ISecurityUnitManager2 mSecurityUnitManager = null;

    private boolean bindflag = false;

    /**
     * The proxy arrives asynchronously; a disconnect clears both fields so a later bind
     * reconnects.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.e("aidl-log", "onServiceConnected: ");
            bindflag = true;
            mSecurityUnitManager = ISecurityUnitManager2.Stub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e("aidl-log", "onServiceDisconnected: ");
            mSecurityUnitManager = null;
            bindflag = false;
        }
    };

    /**
     * Synchronized lazy creation, one instance for all callers.
     */
    public static synchronized SecurityUnitManager2 getInstance() {
        if (mInstance == null) {
            mInstance = new SecurityUnitManager2();
        }
        return mInstance;
    }

    public ISecurityUnitManager2 getSecurityUnitManager2() {
        return mSecurityUnitManager;
    }

    /**
     * Returns the existing flag without rebinding. If bindService returns false or throws a
     * SecurityException, which is only printed, the flag stays false.
     */
    public boolean bind(Context context) {
        if(!bindflag){
            Intent intent = new Intent("com.evtevia.pda.hw.AIDL_SECURITY_UNIT_2_SERVICE");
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
     * Guarded by the flag so a second call does nothing; the proxy field keeps its value.
     */
    public void unBind(Context context){
        if(true == bindflag){
            context.unbindService(conn);
            bindflag = false;
        }
    }
}
