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
        public ReturnResult infraIdentity(String data1, String data2, String data3) throws RemoteException {
            return CommonUtilManager.getInstance().infraIdentity(getApplicationContext(), data1, data2, data3);
        }

        @Override
        public ReturnResult remoteIdentity(String data1, String data2, String data3, int timeout) throws RemoteException {
            return CommonUtilManager.getInstance().remoteIdentity(getApplicationContext(), data1, data2, data3, timeout);
        }

        @Override
        public ReturnResult onInfraInit(int connectID) throws RemoteException {
            return CommonUtilManager.getInstance().onInfraInit(getApplicationContext(),connectID);
        }

        @Override
        public ReturnResult onInfraDeInit(int connectID) throws RemoteException {
            return CommonUtilManager.getInstance().onInfraDeInit(getApplicationContext(),connectID);
        }

        @Override
        public void setInfraTimeOut(int timeout, int connectID) throws RemoteException {
            CommonUtilManager.getInstance().setInfraTimeOut(timeout,connectID);
        }

        @Override
        public ReturnResult infraIdentityV1(String data1, String data2, int connectID) throws RemoteException {
            return CommonUtilManager.getInstance().infraIdentityV1(getApplicationContext(), data1, data2,connectID);
        }

        @Override
        public ReturnResult sendRecordData698V1(String data1, String data2, int timeout, boolean resend) throws RemoteException {
            return CommonUtilManager.getInstance().sendRecordData698V1(getApplicationContext(),data1,data2,timeout,resend);
        }

        @Override
        public ReturnResult sendRecordData698ForFrameDataV1(String data1, String data2, int timeout, boolean resend) throws RemoteException {
            return CommonUtilManager.getInstance().sendRecordData698ForFrameDataV1(getApplicationContext(),data1,data2,timeout,resend);
        }
    }
}
