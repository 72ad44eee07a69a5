/*
 * Exposes meter security operations to other processes through an AIDL binder. The service builds
 * one CommonUtilBinder when it starts and hands that same instance to every client that binds.
 * Each binder method passes its call straight to CommonUtilManager.getInstance(), adding the
 * application context so the manager never receives a per-client context. Calls arrive on binder
 * threads, so any order between init, identity and send calls is left to the caller and the
 * manager.
 */
package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.ICommonUtilManager;
import com.evtevia.pda.model.hardware.request.unit2Complex.MeterAuthorityInfo;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.SecurityUnitRegisterInfo;

public class CommonUtilService extends Service {

    /**
     * Set once in onCreate and never replaced, so every onBind returns the same binder.
     */
    private CommonUtilBinder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new CommonUtilBinder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Pure pass-through: no argument is checked or converted here, so null strings or zero
     * timeouts reach CommonUtilManager as given, and ReturnResult comes back unchanged.
     */
    public class CommonUtilBinder extends ICommonUtilManager.Stub {

        @Override
        public ReturnResult securityRegisterInfo(SecurityUnitRegisterInfo securityInfo) throws RemoteException {
            return CommonUtilManager.getInstance().securityRegisterInfo(getApplicationContext(),securityInfo);
        }

        @Override
        public ReturnResult meterRegisterAuthInfo(MeterAuthorityInfo meterAuthInfo) throws RemoteException {
            return CommonUtilManager.getInstance().meterRegisterAuthInfo(getApplicationContext(),meterAuthInfo);
        }

        @Override
        public ReturnResult infraIdentity(String meterAddr, String regIdx, String authType) throws RemoteException {
            return CommonUtilManager.getInstance().infraIdentity(getApplicationContext(), meterAddr, regIdx, authType);
        }

        @Override
        public ReturnResult remoteIdentity(String meterAddr, String regIdx, String optCode, int timeout) throws RemoteException {
            return CommonUtilManager.getInstance().remoteIdentity(getApplicationContext(), meterAddr, regIdx, optCode, timeout);
        }

        @Override
        public ReturnResult onInfraInit(int connectID) throws RemoteException {
            return CommonUtilManager.getInstance().onInfraInit(getApplicationContext(),connectID);
        }

        @Override
        public ReturnResult onInfraDeInit(int connectID) throws RemoteException {
            return CommonUtilManager.getInstance().onInfraDeInit(getApplicationContext(),connectID);
        }

        /**
         * Unlike the other calls this one passes no context and returns nothing, so a client gets
         * no result for a timeout change on a connectID.
         */
        @Override
        public void setInfraTimeOut(int timeout, int connectID) throws RemoteException {
            CommonUtilManager.getInstance().setInfraTimeOut(timeout,connectID);
        }

        @Override
        public ReturnResult infraIdentityV1(String meterAddr, String regIdx, int connectID) throws RemoteException {
            return CommonUtilManager.getInstance().infraIdentityV1(getApplicationContext(), meterAddr, regIdx,connectID);
        }

        @Override
        public ReturnResult sendRecordData698V1(String meterAddr, String ranciper1, int timeout, boolean resend) throws RemoteException {
            return CommonUtilManager.getInstance().sendRecordData698V1(getApplicationContext(),meterAddr,ranciper1,timeout,resend);
        }

        @Override
        public ReturnResult sendRecordData698ForFrameDataV1(String meterAddr, String ranciper1, int timeout, boolean resend) throws RemoteException {
            return CommonUtilManager.getInstance().sendRecordData698ForFrameDataV1(getApplicationContext(),meterAddr,ranciper1,timeout,resend);
        }
    }
}
