/*
 * Exposes the scanner to other processes: each bound client gets the ScannerBinder created in
 * onCreate, whose calls are forwarded to the ScannerManager singleton.
 */
package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.IScannerManager;
import com.evtevia.pda.hw.IScannerReceiveDataCallback;
import com.evtevia.pda.hw.ReturnResult;

public class ScannerService extends Service {

    /**
     * Built once in onCreate and returned to every client by onBind.
     */
    private ScannerBinder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new ScannerBinder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class ScannerBinder extends IScannerManager.Stub {
        @Override
        public void decodeScan(IScannerReceiveDataCallback iScannerReceiveDataCallback) throws RemoteException {
            // Returns before the scan finishes, and the result arrives later through the callback.
            // Scanner_deInit below answers synchronously instead.
            ScannerManager.getInstance().decodeScan(getApplicationContext(), iScannerReceiveDataCallback);
        }

        @Override
        public ReturnResult Scanner_deInit() throws RemoteException {
            return ScannerManager.getInstance().Scanner_deInit();
        }
    }
}
