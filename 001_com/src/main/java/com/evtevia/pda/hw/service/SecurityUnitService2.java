package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.ISecurityUnitManager2;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.receiver.SystemExitReceiver;

/**
 * Bound service that exposes ISecurityUnitManager2 to other processes; every call goes to the
 * SecurityUnitManager2 singleton, so this class keeps no unit state of its own.
 */
public class SecurityUnitService2 extends Service {
    private SystemExitReceiver mSystemExitReceiver;
    private SecurityUnit2Binder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before anything else so that onBind, which the system calls only after onCreate,
        // never returns null.
        this.mBinder = new SecurityUnit2Binder();
        // Registered for the service's lifetime and released in onDestroy; the returned instance
        // is kept because unregistering needs that same object.
        this.mSystemExitReceiver = SystemExitReceiver.registerReceiver(this);
    }

    @Override
    public void onDestroy() {
        // Unregister before super.onDestroy while the service context is still fully valid;
        // skipping this would leak the registered receiver.
        SystemExitReceiver.unregisterReceiver(this, this.mSystemExitReceiver);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder instance, so all connections share one
        // SecurityUnit2Binder and, through it, one manager.
        return this.mBinder;
    }

    /**
     * Non-static inner class, so getApplicationContext below resolves to the enclosing service.
     * These methods run on Binder threads, not the main thread, and several clients can call at
     * once; any ordering between calls is up to the SecurityUnitManager2 singleton. Arguments,
     * including null strings, are passed through unchanged and in the same order.
     */
    public class SecurityUnit2Binder extends ISecurityUnitManager2.Stub {

        @Override
        public ReturnResult getSafeUnitMessage() throws RemoteException {
            // The application context is passed rather than the service itself, so a singleton
            // that keeps it does not hold this service after onDestroy.
            return SecurityUnitManager2.getInstance().getSafeUnitMessage(getApplicationContext());
        }

        @Override
        public ReturnResult checkUserPassword(String s) throws RemoteException {
            return SecurityUnitManager2.getInstance().checkUserPassword(getApplicationContext(), s);
        }

        @Override
        public ReturnResult changePassword(String s, String s1) throws RemoteException {
            return SecurityUnitManager2.getInstance().changePassword(getApplicationContext(), s, s1);
        }

        @Override
        public ReturnResult loginIdauth(String s, String s1) throws RemoteException {
            return SecurityUnitManager2.getInstance().loginIdauth(getApplicationContext(), s, s1);
        }

        @Override
        public ReturnResult getRandomNum(String s, String s1) throws RemoteException {
            return SecurityUnitManager2.getInstance().getRandomNum(getApplicationContext(),s,s1);
        }

        @Override
        public ReturnResult lockingSafeUnit(String s) throws RemoteException {
            return SecurityUnitManager2.getInstance().lockingSafeUnit(getApplicationContext(), s);
        }

        @Override
        public ReturnResult safyUnitTwoSend(String s, String s1) throws RemoteException {
            return SecurityUnitManager2.getInstance().safyUnitTwoSend(getApplicationContext(), s, s1);
        }

        @Override
        public ReturnResult transmitEsamOrder(String s, String s1) throws RemoteException {
            return SecurityUnitManager2.getInstance().transmitEsamOrder(getApplicationContext(), s, s1);
        }

        @Override
        public ReturnResult encryptInitialize(String s) throws RemoteException {
            return SecurityUnitManager2.getInstance().encryptInitialize(getApplicationContext(), s);
        }

        @Override
        public ReturnResult resetOflineCounter(String s) throws RemoteException {
            return SecurityUnitManager2.getInstance().resetOflineCounter(getApplicationContext(), s);
        }

        @Override
        public ReturnResult localKeyComputeMac(String s, String s1) throws RemoteException {
            return SecurityUnitManager2.getInstance().localKeyComputeMac(getApplicationContext(), s, s1);
        }

        @Override
        public ReturnResult localKeyCheckMac(String s, String s1, String s2) throws RemoteException {
            return SecurityUnitManager2.getInstance().localKeyCheckMac(getApplicationContext(), s, s1, s2);
        }

        @Override
        public ReturnResult sessionKeyComputeMac(String s) throws RemoteException {
            return SecurityUnitManager2.getInstance().sessionKeyComputeMac(getApplicationContext(), s);
        }

        @Override
        public ReturnResult sessionKeyCheckMac(String s, String s1) throws RemoteException {
            return SecurityUnitManager2.getInstance().sessionKeyCheckMac(getApplicationContext(), s, s1);
        }

        @Override
        public ReturnResult meterInfraredAuthentication(String s, String s1, String s2, String s3, String s4, String s5, String s6) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterInfraredAuthentication(getApplicationContext(), s, s1, s2, s3, s4, s5, s6);
        }

        @Override
        public ReturnResult meterInfraredAuthentication1(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterInfraredAuthentication1(getApplicationContext(),s,s1,s2,s3,s4,s5,s6,s7);
        }

        @Override
        public ReturnResult remoteAuthentication(String s, String s1, String s2, String s3) throws RemoteException {
            return SecurityUnitManager2.getInstance().remoteAuthentication(getApplicationContext(), s, s1, s2, s3);
        }

        @Override
        public ReturnResult meterControl(String s, String s1, String s2, String s3, String s4, String s5, String s6, boolean b) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterControl(getApplicationContext(), s, s1, s2, s3, s4, s5, s6, b);
        }

        @Override
        public ReturnResult meterParamSet(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterParamSet(getApplicationContext(), s, s1, s2, s3, s4, s5, s6, s7);
        }

        @Override
        public ReturnResult meterCheckTime(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterCheckTime(getApplicationContext(), s, s1, s2, s3, s4, s5, s6, s7);
        }

        @Override
        public ReturnResult secretUpdate09(String s, String s1, String s2, String s3, String s4, String s5) throws RemoteException {
            return SecurityUnitManager2.getInstance().secretUpdate09(getApplicationContext(), s, s1, s2, s3, s4, s5);
        }

        @Override
        public ReturnResult secretUpdate13(String s, String s1, String s2, String s3, String s4) throws RemoteException {
            return SecurityUnitManager2.getInstance().secretUpdate13(getApplicationContext(), s, s1, s2, s3, s4);
        }

        @Override
        public ReturnResult meterRecharge1(String s, String s1, String s2, String s3, String s4, String s5) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterRecharge1(getApplicationContext(), s, s1, s2, s3, s4, s5);
        }

        @Override
        public ReturnResult meterRecharge(String s, String s1, String s2, String s3, String s4, String s5) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterRecharge(getApplicationContext(), s, s1, s2, s3, s4, s5);
        }

        @Override
        public ReturnResult wsSecretXieShang(String s, String s1, String s2) throws RemoteException {
            return SecurityUnitManager2.getInstance().wsSecretXieShang(getApplicationContext(), s, s1, s2);
        }

        @Override
        public ReturnResult wsSecretXieShangConfirm(String s, String s1, String s2, String s3) throws RemoteException {
            return SecurityUnitManager2.getInstance().wsSecretXieShangConfirm(getApplicationContext(), s, s1, s2, s3);
        }

        @Override
        public ReturnResult wsEncryptData(String s, String s1) throws RemoteException {
            return SecurityUnitManager2.getInstance().wsEncryptData(getApplicationContext(), s, s1);
        }

        @Override
        public ReturnResult wsDecryptData(String s, String s1) throws RemoteException {
            return SecurityUnitManager2.getInstance().wsDecryptData(getApplicationContext(), s, s1);
        }

        @Override
        public ReturnResult meterSessionTalk698Check(String s, String s1, String s2, String s3) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterSessionTalk698Check(getApplicationContext(), s, s1, s2, s3);
        }

        @Override
        public ReturnResult meterSafeData698(String s) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterSafeData698(getApplicationContext(), s);
        }

        @Override
        public ReturnResult meterSafeTransJieMi698(String s) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterSafeTransJieMi698(getApplicationContext(), s);
        }

        @Override
        public ReturnResult meterDataCheck698(String s, String s1) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterDataCheck698(getApplicationContext(), s, s1);
        }

        @Override
        public ReturnResult meterEsamParamCheck698(String s, String s1, String s2) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterEsamParamCheck698(getApplicationContext(), s, s1, s2);
        }

        @Override
        public ReturnResult sealReadGetTokenOne(String s, String s1, String s2) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealReadGetTokenOne(getApplicationContext(), s, s1, s2);
        }

        @Override
        public ReturnResult sealReadCheckTokenTwo(String s, String s1, String s2) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealReadCheckTokenTwo(getApplicationContext(), s, s1, s2);
        }

        @Override
        public ReturnResult sealReadgetMi(String s, String s1, String s2) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealReadgetMi(getApplicationContext(), s, s1, s2);
        }

        @Override
        public ReturnResult sealReadgetMing(String s, String s1, String s2) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealReadgetMing(getApplicationContext(), s, s1, s2);
        }

        @Override
        public ReturnResult sealWriteGetTokenOne(String s, String s1, String s2, String s3) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealWriteGetTokenOne(getApplicationContext(), s, s1, s2, s3);
        }

        @Override
        public ReturnResult sealWriteCheckTokenTwo(String s, String s1, String s2, String s3) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealWriteCheckTokenTwo(getApplicationContext(), s, s1, s2, s3);
        }

        @Override
        public ReturnResult sealWritegetM1(String s, String s1, String s2, String s3) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealWritegetM1(getApplicationContext(), s, s1, s2, s3);
        }

        @Override
        public ReturnResult sealWritegetM2(String s, String s1, String s2, String s3) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealWritegetM2(getApplicationContext(), s, s1, s2, s3);
        }

        @Override
        public ReturnResult sealWritegetMing(String s, String s1, String s2, String s3) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealWritegetMing(getApplicationContext(), s, s1, s2, s3);
        }

        @Override
        public ReturnResult sealUpdategetMi(String s, String s1, String s2, String s3) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealUpdategetMi(getApplicationContext(), s, s1, s2, s3);
        }

        @Override
        public ReturnResult getRemoteControlData(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) throws RemoteException {
            return SecurityUnitManager2.getInstance().getRemoteControlData(getApplicationContext(), s, s1, s2, s3, s4, s5, s6, s7);
        }

        /**
         * The interface name differs from the manager method it calls, so search for unLockSafe
         * when tracing this path.
         */
        @Override
        public ReturnResult unlockSafeUnit(String s, String s1) throws RemoteException {
            // Unlike the other methods, no context is passed here.
            return SecurityUnitManager2.getInstance().unLockSafe(s,s1);
        }

        @Override
        public ReturnResult linkNegotiation(String s, String s1) throws RemoteException {
            // Like unlockSafeUnit, this call passes no context, only the two client strings.
            return SecurityUnitManager2.getInstance().linkNegotiation(s,s1);
        }
    }
}
