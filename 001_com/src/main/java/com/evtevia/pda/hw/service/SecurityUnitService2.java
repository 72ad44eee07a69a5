/*
 * Exposes a security-unit interface to other components through Android service binding. Each
 * bound client gets one shared binder, which passes every call unchanged to the single
 * SecurityUnitManager2 instance and returns its ReturnResult as is. Order of use: onCreate builds
 * the binder and registers a SystemExitReceiver, onBind hands out that binder, and onDestroy
 * unregisters the receiver. The service keeps no per-request state, and all but two forwarded
 * calls add the application context as their first argument.
 */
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
 * To add an operation, declare it in ISecurityUnitManager2 and add a matching override in the
 * binder below, because the generated Stub leaves every interface method abstract.
 */
public class SecurityUnitService2 extends Service {
    /**
     * Keeps the handle returned at registration so the same object can be given back to
     * unregisterReceiver at teardown.
     */
    private SystemExitReceiver mSystemExitReceiver;
    /**
     * Built once per service instance. Every onBind returns this same object, so all bound clients
     * share it and may call into it at the same time from different threads.
     */
    private SecurityUnit2Binder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Android runs onCreate before any onBind, so onBind never returns a null binder once the
        // service is running.
        this.mBinder = new SecurityUnit2Binder();
        // Registered only here, and released only in onDestroy. The two calls form a pair for the
        // lifetime of this service object.
        this.mSystemExitReceiver = SystemExitReceiver.registerReceiver(this);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, so teardown mirrors onCreate in reverse order. Nothing else
        // in the service releases what registerReceiver set up.
        SystemExitReceiver.unregisterReceiver(this, this.mSystemExitReceiver);
        super.onDestroy();
    }

    /**
     * Nullable is kept from the Service signature. The intent is never inspected, so every bind
     * action receives the same interface.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return this.mBinder;
    }

    /**
     * Non-static inner class, so each method can call the enclosing service's
     * getApplicationContext, and it holds a reference to that service object. No method here adds
     * locking, argument checks or exception handling, so thread safety, validation and failure
     * reporting all rest with SecurityUnitManager2 and the ReturnResult it builds.
     */
    public class SecurityUnit2Binder extends ISecurityUnitManager2.Stub {

        @Override
        public ReturnResult getSafeUnitMessage() throws RemoteException {
            // The manager receives the application context rather than the service itself, which
            // can be destroyed while the process lives on.
            return SecurityUnitManager2.getInstance().getSafeUnitMessage(getApplicationContext());
        }

        @Override
        public ReturnResult checkUserPassword(String password) throws RemoteException {
            // The password is forwarded exactly as given, so null or empty strings reach the
            // manager untouched.
            return SecurityUnitManager2.getInstance().checkUserPassword(getApplicationContext(), password);
        }

        @Override
        public ReturnResult changePassword(String oldPassword, String newPassword) throws RemoteException {
            // Both arguments are String, so swapping oldPassword and newPassword here would still
            // compile but would invert the change.
            return SecurityUnitManager2.getInstance().changePassword(getApplicationContext(), oldPassword, newPassword);
        }

        @Override
        public ReturnResult loginIdauth(String m1, String s1) throws RemoteException {
            // The same m1, s1 pair of names appears in linkNegotiation at the end, which calls a
            // different manager method and passes no context.
            return SecurityUnitManager2.getInstance().loginIdauth(getApplicationContext(), m1, s1);
        }

        @Override
        public ReturnResult getRandomNum(String esamType, String randomLength) throws RemoteException {
            // randomLength arrives as a String and is not parsed here, so any rule on its format
            // or range is enforced only in the manager.
            return SecurityUnitManager2.getInstance().getRandomNum(getApplicationContext(),esamType,randomLength);
        }

        @Override
        public ReturnResult lockingSafeUnit(String data) throws RemoteException {
            return SecurityUnitManager2.getInstance().lockingSafeUnit(getApplicationContext(), data);
        }

        @Override
        public ReturnResult safyUnitTwoSend(String esamType, String fxData) throws RemoteException {
            return SecurityUnitManager2.getInstance().safyUnitTwoSend(getApplicationContext(), esamType, fxData);
        }

        @Override
        public ReturnResult transmitEsamOrder(String esamType, String data) throws RemoteException {
            return SecurityUnitManager2.getInstance().transmitEsamOrder(getApplicationContext(), esamType, data);
        }

        @Override
        public ReturnResult encryptInitialize(String data) throws RemoteException {
            return SecurityUnitManager2.getInstance().encryptInitialize(getApplicationContext(), data);
        }

        @Override
        public ReturnResult resetOflineCounter(String data) throws RemoteException {
            return SecurityUnitManager2.getInstance().resetOflineCounter(getApplicationContext(), data);
        }

        @Override
        public ReturnResult localKeyComputeMac(String randomM, String data) throws RemoteException {
            // Shares randomM and data, in that order, with localKeyCheckMac, which adds the mac to
            // verify as a third argument.
            return SecurityUnitManager2.getInstance().localKeyComputeMac(getApplicationContext(), randomM, data);
        }

        @Override
        public ReturnResult localKeyCheckMac(String randomM, String data, String mac) throws RemoteException {
            return SecurityUnitManager2.getInstance().localKeyCheckMac(getApplicationContext(), randomM, data, mac);
        }

        @Override
        public ReturnResult sessionKeyComputeMac(String data) throws RemoteException {
            // Counterpart of sessionKeyCheckMac below: data is passed alone here, and data plus
            // mac there.
            return SecurityUnitManager2.getInstance().sessionKeyComputeMac(getApplicationContext(), data);
        }

        @Override
        public ReturnResult sessionKeyCheckMac(String data, String mac) throws RemoteException {
            return SecurityUnitManager2.getInstance().sessionKeyCheckMac(getApplicationContext(), data, mac);
        }

        @Override
        public ReturnResult meterInfraredAuthentication(String meterNo, String esamNo, String mRandom1, String infraredAuthority1, String infraredAuthority2, String random2, String curTime) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterInfraredAuthentication(getApplicationContext(), meterNo, esamNo, mRandom1, infraredAuthority1, infraredAuthority2, random2, curTime);
        }

        @Override
        public ReturnResult meterInfraredAuthentication1(String meterNo, String esamNo, String mRandom1, String infraredAuthority1, String infraredAuthority2, String random2, String curTime, String type) throws RemoteException {
            // Takes the same seven arguments as meterInfraredAuthentication in the same order,
            // plus a trailing type that is forwarded last.
            return SecurityUnitManager2.getInstance().meterInfraredAuthentication1(getApplicationContext(),meterNo,esamNo,mRandom1,infraredAuthority1,infraredAuthority2,random2,curTime,type);
        }

        @Override
        public ReturnResult remoteAuthentication(String meterNo, String authenticationAuthority, String curTime, String keyType) throws RemoteException {
            return SecurityUnitManager2.getInstance().remoteAuthentication(getApplicationContext(), meterNo, authenticationAuthority, curTime, keyType);
        }

        @Override
        public ReturnResult meterControl(String meterNo, String random, String remoteControlAuthority, String orderCode, String endTime, String mac1, String curTime, boolean isProprietary) throws RemoteException {
            // isProprietary is the only non-String parameter in this binder. It crosses the binder
            // as a boolean and is forwarded last, matching the manager's parameter order.
            return SecurityUnitManager2.getInstance().meterControl(getApplicationContext(), meterNo, random, remoteControlAuthority, orderCode, endTime, mac1, curTime, isProprietary);
        }

        @Override
        public ReturnResult meterParamSet(String meterNo, String random, String paramAuthority, String paramType, String dataSign, String paramValue, String mac1, String curTime) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterParamSet(getApplicationContext(), meterNo, random, paramAuthority, paramType, dataSign, paramValue, mac1, curTime);
        }

        @Override
        public ReturnResult meterCheckTime(String meterNo, String random, String checkAuthority, String dataSign, String paramValue, String mac1, String week, String curTime) throws RemoteException {
            // Every argument is a String, so the order matters. week comes before curTime here,
            // while meterParamSet takes paramType before dataSign. A misordered argument would
            // compile and pass the wrong value without any error.
            return SecurityUnitManager2.getInstance().meterCheckTime(getApplicationContext(), meterNo, random, checkAuthority, dataSign, paramValue, mac1, week, curTime);
        }

        @Override
        public ReturnResult secretUpdate09(String meterNo, String random, String athorityData, String secret, String curTime, String keySign) throws RemoteException {
            // Takes six arguments, ending in keySign. secretUpdate13 below takes cipher in place
            // of secret and has no keySign.
            return SecurityUnitManager2.getInstance().secretUpdate09(getApplicationContext(), meterNo, random, athorityData, secret, curTime, keySign);
        }

        @Override
        public ReturnResult secretUpdate13(String meterNo, String random, String athorityData, String cipher, String curTime) throws RemoteException {
            return SecurityUnitManager2.getInstance().secretUpdate13(getApplicationContext(), meterNo, random, athorityData, cipher, curTime);
        }

        @Override
        public ReturnResult meterRecharge1(String meterNo, String random, String athorityData1, String athorityData2, String rechargeData, String curTime) throws RemoteException {
            // Has the same parameter list as meterRecharge below but calls a separate manager
            // method. Callers choose the variant by name alone.
            return SecurityUnitManager2.getInstance().meterRecharge1(getApplicationContext(), meterNo, random, athorityData1, athorityData2, rechargeData, curTime);
        }

        @Override
        public ReturnResult meterRecharge(String meterNo, String random, String athorityData1, String athorityData2, String rechargeData, String curTime) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterRecharge(getApplicationContext(), meterNo, random, athorityData1, athorityData2, rechargeData, curTime);
        }

        @Override
        public ReturnResult wsSecretXieShang(String kid, String wesamNum, String hhjsq) throws RemoteException {
            // Shares kid and wesamNum as leading arguments with wsSecretXieShangConfirm, which
            // adds m2 and mac2.
            return SecurityUnitManager2.getInstance().wsSecretXieShang(getApplicationContext(), kid, wesamNum, hhjsq);
        }

        @Override
        public ReturnResult wsSecretXieShangConfirm(String kid, String wesamNum, String m2, String mac2) throws RemoteException {
            return SecurityUnitManager2.getInstance().wsSecretXieShangConfirm(getApplicationContext(), kid, wesamNum, m2, mac2);
        }

        @Override
        public ReturnResult wsEncryptData(String wsType, String data) throws RemoteException {
            // wsType is forwarded unchanged and selects nothing here. Any branching on it happens
            // in the manager, as with wsDecryptData.
            return SecurityUnitManager2.getInstance().wsEncryptData(getApplicationContext(), wsType, data);
        }

        @Override
        public ReturnResult wsDecryptData(String wsType, String encryptData) throws RemoteException {
            return SecurityUnitManager2.getInstance().wsDecryptData(getApplicationContext(), wsType, encryptData);
        }

        @Override
        public ReturnResult meterSessionTalk698Check(String secretData, String meterNo, String secretSign, String sessionData) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterSessionTalk698Check(getApplicationContext(), secretData, meterNo, secretSign, sessionData);
        }

        @Override
        public ReturnResult meterSafeData698(String data) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterSafeData698(getApplicationContext(), data);
        }

        @Override
        public ReturnResult meterSafeTransJieMi698(String secretData) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterSafeTransJieMi698(getApplicationContext(), secretData);
        }

        @Override
        public ReturnResult meterDataCheck698(String disFactor, String data) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterDataCheck698(getApplicationContext(), disFactor, data);
        }

        @Override
        public ReturnResult meterEsamParamCheck698(String meterNo, String oad, String data) throws RemoteException {
            return SecurityUnitManager2.getInstance().meterEsamParamCheck698(getApplicationContext(), meterNo, oad, data);
        }

        @Override
        public ReturnResult sealReadGetTokenOne(String kid, String uid, String random) throws RemoteException {
            // The sealRead methods all lead with kid and uid.
            return SecurityUnitManager2.getInstance().sealReadGetTokenOne(getApplicationContext(), kid, uid, random);
        }

        @Override
        public ReturnResult sealReadCheckTokenTwo(String kid, String uid, String token) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealReadCheckTokenTwo(getApplicationContext(), kid, uid, token);
        }

        @Override
        public ReturnResult sealReadgetMi(String kid, String uid, String data) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealReadgetMi(getApplicationContext(), kid, uid, data);
        }

        @Override
        public ReturnResult sealReadgetMing(String kid, String uid, String data) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealReadgetMing(getApplicationContext(), kid, uid, data);
        }

        @Override
        public ReturnResult sealWriteGetTokenOne(String uid, String random, String date, String auth) throws RemoteException {
            // The sealWrite and sealUpdate methods lead with uid and end with date and auth, and
            // none of them takes kid.
            return SecurityUnitManager2.getInstance().sealWriteGetTokenOne(getApplicationContext(), uid, random, date, auth);
        }

        @Override
        public ReturnResult sealWriteCheckTokenTwo(String uid, String token, String date, String auth) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealWriteCheckTokenTwo(getApplicationContext(), uid, token, date, auth);
        }

        @Override
        public ReturnResult sealWritegetM1(String uid, String data, String date, String auth) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealWritegetM1(getApplicationContext(), uid, data, date, auth);
        }

        @Override
        public ReturnResult sealWritegetM2(String uid, String data, String date, String auth) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealWritegetM2(getApplicationContext(), uid, data, date, auth);
        }

        @Override
        public ReturnResult sealWritegetMing(String uid, String mi, String date, String auth) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealWritegetMing(getApplicationContext(), uid, mi, date, auth);
        }

        @Override
        public ReturnResult sealUpdategetMi(String uid, String data, String date, String auth) throws RemoteException {
            return SecurityUnitManager2.getInstance().sealUpdategetMi(getApplicationContext(), uid, data, date, auth);
        }

        @Override
        public ReturnResult getRemoteControlData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode, String controlCmd, String timeLimit) throws RemoteException {
            // Eight String arguments are forwarded in declaration order after the context.
            // Reordering any two would compile but send wrong values.
            return SecurityUnitManager2.getInstance().getRemoteControlData(getApplicationContext(), taskSign, random2, esamNo, meterNo, taskData, protectCode, controlCmd, timeLimit);
        }

        @Override
        public ReturnResult unlockSafeUnit(String clearrnm, String password) throws RemoteException {
            // The interface name unlockSafeUnit maps to the manager method unLockSafe. Only
            // clearrnm and password are passed, with no context.
            return SecurityUnitManager2.getInstance().unLockSafe(clearrnm,password);
        }

        @Override
        public ReturnResult linkNegotiation(String m1, String s1) throws RemoteException {
            // Like unlockSafeUnit, this call forwards only its own arguments, with no application
            // context.
            return SecurityUnitManager2.getInstance().linkNegotiation(m1,s1);
        }
    }
}
