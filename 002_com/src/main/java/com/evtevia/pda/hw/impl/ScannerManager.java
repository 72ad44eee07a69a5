/*
 * Holds one shared binding to a remote scanner service and exposes its AIDL proxy. bind starts the
 * asynchronous connection, and the callbacks in conn set or clear the proxy and bindflag.
 * getScannerManager returns the proxy or null, and unBind releases the binding.
 */
package com.evtevia.pda.hw.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.evtevia.pda.hw.IScannerManager;

public class ScannerManager {

    private static ScannerManager mInstance=null;

    private IScannerManager mScannerManager = null;

    private boolean bindflag = false;

    /**
     * The proxy is only available after onServiceConnected runs; a disconnect clears it and the
     * flag so bind can reconnect.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.e("aidl-log", "onServiceConnected: ");
            bindflag = true;
            mScannerManager = IScannerManager.Stub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e("aidl-log", "onServiceDisconnected: ");
            mScannerManager = null;
            bindflag = false;
        }
    };

    /**
     * Synchronized lazy creation gives every caller the same instance.
     */
    public static synchronized ScannerManager getInstance() {
        if (mInstance == null) {
            mInstance = new ScannerManager();
        }
        return mInstance;
    }

    public IScannerManager getScannerManager() {
        return mScannerManager;
    }

    /**
     * No second binding is made while the flag is set. A false result from bindService, or a
     * printed SecurityException, keeps it false.
     */
    public boolean bind(Context context) {
        if(!bindflag){
            Intent intent = new Intent("com.evtevia.pda.hw.AIDL_SCANNER_SERVICE");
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
     * Guarded by the flag, so repeated calls are harmless; the proxy field is not cleared here.
     */
    public void unBind(Context context){
        if(true == bindflag){
            context.unbindService(conn);
            bindflag = false;
        }
    }
}
