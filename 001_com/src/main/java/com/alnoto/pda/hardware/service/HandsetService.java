/*
 * Exposes the scanner over binder: a bound client receives a HandsetBinder, whose two methods
 * forward to the HandsetImpl singleton with the application context. The binder is created once in
 * onCreate, so every onBind returns the same instance.
 */
package com.alnoto.pda.hardware.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.alnoto.pda.hardware.aidl.IHandset;
import com.alnoto.pda.hardware.aidl.IScannerReceiveDataCallback;
import com.alnoto.pda.hardware.impl.HandsetImpl;

public class HandsetService extends Service {

    private HandsetBinder mBinder;


    public HandsetService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new HandsetBinder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class HandsetBinder extends IHandset.Stub {

        @Override
        public void openScan(IScannerReceiveDataCallback callback) throws RemoteException {
            // Runs on a binder thread and returns once the register message is posted and the scan
            // worker has started.
            HandsetImpl.getInstance().openScan(getApplicationContext(), callback);
        }

        @Override
        public String closeScan() throws RemoteException {
            return HandsetImpl.getInstance().closeScan(getApplicationContext());
        }
    }
}
