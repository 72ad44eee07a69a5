/*
 * Exposes seal reading, writing and updating to other processes through one SealBinder whose calls
 * go to the SealManager singleton. WebUtil.bind runs in onCreate, which the platform calls before
 * onBind, so it has run before any client can reach the binder.
 */
package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.ISealCallback;
import com.evtevia.pda.hw.ISealManager;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.web.WebUtil;

public class SealService extends Service {

    private SealBinder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new SealBinder();
        WebUtil.bind(getApplication());
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class SealBinder extends ISealManager.Stub {

        /**
         * Read calls return the ReturnResult directly, so the client blocks until SealManager
         * answers.
         */
        @Override
        public ReturnResult readByAddr(String sealKeyType, String addr) throws RemoteException {
            return SealManager.getInstance().sealReadByAddr(sealKeyType, addr);
        }

        @Override
        public ReturnResult read(String sealKeyType) throws RemoteException {
            return SealManager.getInstance().sealRead(sealKeyType);
        }

        /**
         * Write and update return nothing to the client; any result goes through iSealCallback.
         * The manager gets the application context rather than the service.
         */
        @Override
        public void write(String sealKeyType, String sealNo, String data, String addr, ISealCallback iSealCallback) throws RemoteException {
            SealManager.getInstance().sealWrite(getApplicationContext(), sealKeyType, sealNo, data, addr, iSealCallback);
        }

        @Override
        public void update(String operType, String sealKeyNo, ISealCallback iSealCallback) throws RemoteException {
            SealManager.getInstance().sealUpdate(getApplicationContext(), operType, sealKeyNo, iSealCallback);
        }
    }
}
