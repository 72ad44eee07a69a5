/*
 * Keeps one process-wide connection to the system service. bind starts an asynchronous
 * bindService, and the connection callback later stores the interface that getVelvotorService
 * returns. Until onServiceConnected has run, and again after a disconnect, the getter returns
 * null, so callers must check for null even right after bind.
 */
package com.velvotor.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * 系统定制服务(IDEVBaseInterface)的连接管理, 供 AIDLUtils 调用
 */
public class VelvotorServiceManager {

    private static final String TAG = "VelvotorServiceManager";

    private IDEVBaseInterface mService;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = IDEVBaseInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    private static class Holder {
        private static final VelvotorServiceManager INSTANCE = new VelvotorServiceManager();
    }

    public static VelvotorServiceManager getInstance() {
        return Holder.INSTANCE;
    }

    public void bind(Context context) {
        Intent intent = new Intent(IDEVBaseInterface.class.getName());
        intent.setClassName("com.velvotor.service", "com.velvotor.service.IDEVBaseServer");
        try {
            // BIND_AUTO_CREATE starts the service if it is not running; a failure here is only
            // logged, and mService stays null.
            context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, "bind: " + e.getMessage());
        }
    }

    public IDEVBaseInterface getVelvotorService() {
        return mService;
    }
}
