/*
 * Android bound service that exposes CommonConfigManager to other processes through the
 * ICommonConfigManager AIDL stub. One binder is made in onCreate and handed to every client, and
 * each binder call forwards to the manager singleton with the application context.
 */
package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.ICommonConfigManager;
import com.evtevia.pda.hw.ICommonTransmitCallback;
import com.evtevia.pda.hw.ReturnResult;

public class CommonConfigService extends Service{
    private CommonConfigBinder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        // The binder is created once per service instance, so every onBind returns this same
        // object and all clients share it.
        mBinder = new CommonConfigBinder();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
    /**
     * Each call runs the manager with the application context rather than the service itself;
     * httpGateWay returns at once, and its outcome reaches the client through the supplied
     * callback.
     */
    public class CommonConfigBinder extends ICommonConfigManager.Stub{
        @Override
        public ReturnResult getLoginInfo() throws RemoteException {
            return CommonConfigManager.getInstance().getLoginInfo(getApplicationContext());
        }

        @Override
        public void httpGateWay(String appType, String paraEncryption, String files, ICommonTransmitCallback iCommonTransmitCallback) throws RemoteException {
            CommonConfigManager.getInstance().httpGateWay(getApplicationContext(), appType, paraEncryption, files, iCommonTransmitCallback);
        }
    }
}
