package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.ISecurityUnitManager;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.receiver.SystemExitReceiver;

/**
 * Bound AIDL service for the security unit. Every method forwards to the SecurityUnitManager
 * singleton, adding the application context first and passing the client arguments unchanged and
 * in the same order.
 */
public class SecurityUnitService extends Service{

    private SecurityUnitBinder mBinder;

    private SystemExitReceiver mSystemExitReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new SecurityUnitBinder();
        // Registered here and unregistered in onDestroy. The two calls must stay paired, or the
        // receiver outlives the service.
        mSystemExitReceiver = SystemExitReceiver.registerReceiver(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters while the service is still fully alive, before the base class tears it down.
        SystemExitReceiver.unregisterReceiver(this,mSystemExitReceiver);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Runs on binder pool threads. Each call blocks the client until the manager returns, and
     * several clients may call at the same time. The parameter names p1 to p8 only mark position.
     * Their meaning comes from the matching SecurityUnitManager method, so adding or reordering
     * one means changing both sides together.
     */
    public class SecurityUnitBinder extends ISecurityUnitManager.Stub{

        @Override
        public ReturnResult init() throws RemoteException {
            // Uses the application context rather than the service, so a reference kept by the
            // manager does not pin this service instance.
            return SecurityUnitManager.getInstance().init(getApplicationContext());
        }

        @Override
        public ReturnResult sync() throws RemoteException {
            return SecurityUnitManager.getInstance().sync(getApplicationContext());
        }

        @Override
        public ReturnResult getStatus() throws RemoteException {
            return SecurityUnitManager.getInstance().getStatus(getApplicationContext());
        }

        @Override
        public ReturnResult getUserCodeAndPermission() throws RemoteException {
            return SecurityUnitManager.getInstance().getUserCodeAndPermission(getApplicationContext());
        }

        @Override
        public ReturnResult logOffTaskSign(String p1) throws RemoteException {
            return SecurityUnitManager.getInstance().logOffTaskSign(getApplicationContext(),p1);
        }

        @Override
        public ReturnResult registerHostCreatTaskSign(String p1, String p2, String p3, String p4, String p5) throws RemoteException {
            return SecurityUnitManager.getInstance().registerHostCreatTaskSign(getApplicationContext(),p1,p2,p3,p4,p5);
        }

        @Override
        public ReturnResult getRandom1(String p3) throws RemoteException {
            return SecurityUnitManager.getInstance().getRandom1(getApplicationContext(),p3);
        }

        @Override
        public ReturnResult checkUserPassword(String p3) throws RemoteException {
            return SecurityUnitManager.getInstance().checkUserPassword(getApplicationContext(),p3);
        }

        @Override
        public ReturnResult checkRand1AndEncryptRand2(String p1, String p2, String p3, String p4, String p5) throws RemoteException {
            return SecurityUnitManager.getInstance().checkRand1AndEncryptRand2(getApplicationContext(),p1,p2,p3,p4,p5);
        }

        @Override
        public ReturnResult downWorkCardKeyCiphertext(String p3, String p4, String p5) throws RemoteException {
            return SecurityUnitManager.getInstance().downWorkCardKeyCiphertext(getApplicationContext(),p3,p4,p5);
        }

        @Override
        public ReturnResult remoteAuthentication(String p3, String p4) throws RemoteException {
            return SecurityUnitManager.getInstance().remoteAuthentication(getApplicationContext(),p3,p4);
        }

        @Override
        public ReturnResult getSerialNo(String p3) throws RemoteException {
            return SecurityUnitManager.getInstance().getSerialNo(getApplicationContext(),p3);
        }

        @Override
        public ReturnResult getOperatorInfo() throws RemoteException {
            return SecurityUnitManager.getInstance().getOperatorInfo(getApplicationContext());
        }

        @Override
        public ReturnResult encryptRandom(String p3) throws RemoteException {
            return SecurityUnitManager.getInstance().encryptRandom(getApplicationContext(),p3);
        }

        @Override
        public ReturnResult decryptRandom(String p3) throws RemoteException {
            return SecurityUnitManager.getInstance().decryptRandom(getApplicationContext(),p3);
        }

        @Override
        public ReturnResult getRemoteControlData(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) throws RemoteException {
            return SecurityUnitManager.getInstance().getRemoteControlData(getApplicationContext(),p1,p2,p3,p4,p5,p6,p7,p8);
        }

        @Override
        public ReturnResult computeProtectCode(String p3, String p4) throws RemoteException {
            return SecurityUnitManager.getInstance().computeProtectCode(getApplicationContext(),p3,p4);
        }

        @Override
        public ReturnResult getSetData(String p1, String p2, String p3, String p4, String p5, String p6) throws RemoteException {
            return SecurityUnitManager.getInstance().getSetData(getApplicationContext(),p1,p2,p3,p4,p5,p6);
        }

        @Override
        public ReturnResult getChargeData(String p1, String p2, String p3, String p4, String p5, String p6) throws RemoteException {
            return SecurityUnitManager.getInstance().getChargeData(getApplicationContext(),p1,p2,p3,p4,p5,p6);
        }

        @Override
        public ReturnResult getClockData(String p1, String p2, String p3, String p4, String p5) throws RemoteException {
            return SecurityUnitManager.getInstance().getClockData(getApplicationContext(),p1,p2,p3,p4,p5);
        }

        @Override
        public ReturnResult changePassword(String p1, String p2) throws RemoteException {
            return SecurityUnitManager.getInstance().changePassword(getApplicationContext(), p1, p2);
        }

        @Override
        public ReturnResult computeMac(String p3, String p4) throws RemoteException {
            return SecurityUnitManager.getInstance().computeMac(getApplicationContext(),p3,p4);
        }

        @Override
        public ReturnResult checkMac(String p3, String p4, String p5) throws RemoteException {
            return SecurityUnitManager.getInstance().checkMac(getApplicationContext(),p3,p4,p5);
        }

        @Override
        public ReturnResult getVersion() throws RemoteException {
            return SecurityUnitManager.getInstance().getVersion(getApplicationContext());
        }

        @Override
        public ReturnResult queryIndexCount(String p1, String p2) throws RemoteException {
            return SecurityUnitManager.getInstance().queryIndexCount(getApplicationContext(),p1,p2);
        }

        @Override
        public ReturnResult changeCount(String p1, String p2, String p3, String p4) throws RemoteException {
            return SecurityUnitManager.getInstance().changeCount(getApplicationContext(),p1,p2,p3,p4);
        }

        @Override
        public ReturnResult getKeyData(String p1, String p2, String p3, String p4, String p5, String p6) throws RemoteException {
            return SecurityUnitManager.getInstance().getKeyData(getApplicationContext(),p1,p2,p3,p4,p5,p6);
        }

        @Override
        public ReturnResult commonCheckRand1AndEncryptRandom(String p1, String p2, String p3, String p4, String p5) throws RemoteException {
            return SecurityUnitManager.getInstance().commonCheckRand1AndEncryptRandom(getApplicationContext(),p1,p2,p3,p4,p5);
        }

        @Override
        public ReturnResult fileUpdate(String p3) throws RemoteException {
            return SecurityUnitManager.getInstance().fileUpdate(getApplicationContext(),p3);
        }

        /**
         * From here on the getters take no client arguments. Each returns whatever the manager
         * reports for the current security unit.
         */
        @Override
        public ReturnResult getUserCardType() throws RemoteException {
            return SecurityUnitManager.getInstance().getUserCardType(getApplicationContext());
        }

        @Override
        public ReturnResult getWorkCardType() throws RemoteException {
            return SecurityUnitManager.getInstance().getWorkCardType(getApplicationContext());
        }

        @Override
        public ReturnResult getPublicKeyType() throws RemoteException {
            return SecurityUnitManager.getInstance().getPublicKeyType(getApplicationContext());
        }

        @Override
        public ReturnResult getPrivateKeyType() throws RemoteException {
            return SecurityUnitManager.getInstance().getPrivateKeyType(getApplicationContext());
        }

        @Override
        public ReturnResult getInfraAuthorityType() throws RemoteException {
            return SecurityUnitManager.getInstance().getInfraAuthorityType(getApplicationContext());
        }

        @Override
        public ReturnResult getControlAuthorityType() throws RemoteException {
            return SecurityUnitManager.getInstance().getControlAuthorityType(getApplicationContext());
        }

        @Override
        public ReturnResult getParam1AuthorityType() throws RemoteException {
            return SecurityUnitManager.getInstance().getParam1AuthorityType(getApplicationContext());
        }

        @Override
        public ReturnResult getParam2AuthorityType() throws RemoteException {
            return SecurityUnitManager.getInstance().getParam2AuthorityType(getApplicationContext());
        }

        @Override
        public ReturnResult getRate1AuthorityType() throws RemoteException {
            return SecurityUnitManager.getInstance().getRate1AuthorityType(getApplicationContext());
        }

        @Override
        public ReturnResult getRate2AuthorityType() throws RemoteException {
            return SecurityUnitManager.getInstance().getRate2AuthorityType(getApplicationContext());
        }

        @Override
        public ReturnResult getChargeAuthorityType() throws RemoteException {
            return SecurityUnitManager.getInstance().getChargeAuthorityType(getApplicationContext());
        }
    }
}
