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

/**
 * Bound AIDL service for seal operations. Each call is forwarded to the SealManager singleton.
 */
public class SealService extends Service {

    private SealBinder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new SealBinder();
        // onCreate always runs before onBind, so WebUtil is bound before any client call reaches
        // SealBinder.
        WebUtil.bind(getApplication());
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class SealBinder extends ISealManager.Stub {

        /**
         * The read calls return their ReturnResult directly to the caller on the binder thread.
         */
        @Override
        public ReturnResult readByAddr(String mac, String addr) throws RemoteException {
            return SealManager.getInstance().sealReadByAddr(mac, addr);
        }

        @Override
        public ReturnResult read(String mac) throws RemoteException {
            return SealManager.getInstance().sealRead(mac);
        }

        /**
         * write and update report through ISealCallback and take the application context, which
         * outlives this service.
         */
        @Override
        public void write(String sealType, String fileId, String fileData, String mapAddr, ISealCallback iSealCallback) throws RemoteException {
            SealManager.getInstance().sealWrite(getApplicationContext(), sealType, fileId, fileData, mapAddr, iSealCallback);
        }

        @Override
        public void update(String mac, String fileData, ISealCallback iSealCallback) throws RemoteException {
            SealManager.getInstance().sealUpdate(getApplicationContext(), mac, fileData, iSealCallback);
        }
    }
}
