/*
 * Second AIDL entry point for meter communication, covering 698-protocol identity, connection and
 * data-send calls. As in CommonUtilService, one CommonUtilBinder2 is built in onCreate and
 * returned to every bind, and each method forwards its arguments together with the application
 * context. Most calls go to CommonUtilManager2.getInstance(). Connection init, deinit and timeout
 * instead go to CommonUtilManager.getInstance(), the same entry point CommonUtilService uses for
 * them, so a connectID prepared through either service reaches the same init and deinit code.
 */
package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.ICommonUtilManager2;
import com.evtevia.pda.model.hardware.request.unit2Complex.MeterAuthorityInfo;
import com.evtevia.pda.hw.ReturnResult;

public class CommonUtilService2 extends Service {

    /**
     * Single binder shared by all clients of this service; it is created in onCreate before any
     * onBind can return it.
     */
    private CommonUtilBinder2 mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new CommonUtilBinder2();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Every method is a pass-through: securityFlag, timeout, resend and secondRead are not
     * validated here, and ReturnResult comes back exactly as the manager builds it.
     */
    public class CommonUtilBinder2 extends ICommonUtilManager2.Stub {
        @Override
        public ReturnResult infraIdentity(String meterAddress, String random1Type, String random1Len,
                                          String terminalInfoDes, String meterKeyType, MeterAuthorityInfo meterAuthInfo1,
                                          MeterAuthorityInfo meterAuthInfo2, int connectID) throws RemoteException {
            // Both MeterAuthorityInfo arguments and connectID are handed on in the order the
            // interface declares them, with no null check on either info object.
            return CommonUtilManager2.getInstance().infraIdentity(getApplicationContext(),meterAddress,random1Type,random1Len,
                    terminalInfoDes,meterKeyType,meterAuthInfo1,meterAuthInfo2,connectID);
        }

        @Override
        public ReturnResult remoteIdentity(String srcAddr, String serverAddr,
                                           String sourcePassword, MeterAuthorityInfo meterAuthInfo, int connectID) throws RemoteException {
            return CommonUtilManager2.getInstance().remoteIdentity(getApplicationContext(),srcAddr,serverAddr,sourcePassword,
                    meterAuthInfo,connectID);
        }

        @Override
        public ReturnResult makeConnection698(String connectCode, MeterAuthorityInfo meterAuthInfo, int connectID,
                                              boolean needCheckFirmwareVerion) throws RemoteException {
            // needCheckFirmwareVerion is forwarded unchanged; this binder does not act on the flag
            // itself.
            return CommonUtilManager2.getInstance().makeConnection698(getApplicationContext(),connectCode,meterAuthInfo,
                    connectID,needCheckFirmwareVerion);
        }

        @Override
        public ReturnResult sendData698(String meterAddress, String data698, String securityFlag,
                                        int timeout, boolean resend) throws RemoteException {
            return CommonUtilManager2.getInstance().sendData698(getApplicationContext(),meterAddress,data698,securityFlag,timeout,resend);
        }

        @Override
        public ReturnResult sendRecordData698(String meterAddress, String data698,
                                              String securityFlag, int timeout, boolean resend) throws RemoteException {
            return CommonUtilManager2.getInstance().sendRecordData698(getApplicationContext(),meterAddress,data698,securityFlag,timeout,resend);
        }

        @Override
        public ReturnResult infraIdentity698(String cmd, String meterAddr,
                                             MeterAuthorityInfo meterAuthInfo1, MeterAuthorityInfo meterAuthInfo2,
                                             int connectID, boolean secondRead) throws RemoteException {
            return CommonUtilManager2.getInstance().infraIdentity698(getApplicationContext(),cmd,meterAddr,meterAuthInfo1,
                    meterAuthInfo2,connectID,secondRead);
        }

        @Override
        public ReturnResult sendReadData698(String meterAddress, String data698,
                                            String securityFlag, int timeout, boolean secondRead) throws RemoteException {
            return CommonUtilManager2.getInstance().sendReadData698(getApplicationContext(),meterAddress,data698,securityFlag,timeout,secondRead);
        }

        @Override
        public ReturnResult sendRecordData698ForFrameData(String meterAddress, String data698,
                                                          String securityFlag, int timeout, boolean resend) throws RemoteException {
            return CommonUtilManager2.getInstance().sendRecordData698ForFrameData(getApplicationContext(),meterAddress,data698,securityFlag,timeout,
                    resend);
        }

        /**
         * Routed to CommonUtilManager, not CommonUtilManager2, so connection setup for the 698
         * calls here uses the same entry point as CommonUtilService.onInfraInit.
         */
        @Override
        public ReturnResult onInfraInit(int connectID) throws RemoteException {
            return CommonUtilManager.getInstance().onInfraInit(getApplicationContext(),connectID);
        }

        /**
         * Also goes to CommonUtilManager, pairing with onInfraInit above for the same connectID.
         */
        @Override
        public ReturnResult onInfraDeInit(int connectID) throws RemoteException {
            return CommonUtilManager.getInstance().onInfraDeInit(getApplicationContext(),connectID);
        }

        /**
         * The parameter name suggests milliseconds, while CommonUtilService's version calls it
         * timeout; both pass the value to the same setInfraTimeOut without conversion.
         */
        @Override
        public void setInfraTimeOut(int newTimeoutMs, int connectID) throws RemoteException {
            CommonUtilManager.getInstance().setInfraTimeOut(newTimeoutMs,connectID);
        }

        @Override
        public ReturnResult sendPlainReadData698(String meterAddress, String data698, int connectID, boolean secondRead) throws RemoteException {
            // Unlike the other send methods this one takes a connectID instead of a securityFlag
            // and timeout, and passes secondRead through unchanged.
            return CommonUtilManager2.getInstance().sendPlainReadData698(getApplicationContext(),meterAddress,data698,connectID,secondRead);
        }

        @Override
        public ReturnResult sendData698Fz(String meterAddress, String data698,String securityFlag, int timeout, boolean resend) throws RemoteException {
            // Same argument shape as sendData698, but it goes to a separate manager method, so the
            // two cannot be swapped at the call site without changing which manager path runs.
            return CommonUtilManager2.getInstance().sendData698Fz(getApplicationContext(),meterAddress,data698,securityFlag,timeout,resend);
        }
    }
}
