/*
 * Exposes the security unit's operations to other processes. Each SecurityUnitBinder call forwards
 * its arguments, preceded by the application context, to the SecurityUnitManager singleton and
 * returns its ReturnResult as given. The service keeps no state besides the binder and a
 * SystemExitReceiver that is registered in onCreate and unregistered in onDestroy. Every binder
 * method returns a value, so every call is synchronous, and ReturnResult crosses the binder as the
 * AIDL return value.
 */
package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.ISecurityUnitManager;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.receiver.SystemExitReceiver;

public class SecurityUnitService extends Service{

    /**
     * Created once in onCreate; onBind hands this same instance to every client.
     */
    private SecurityUnitBinder mBinder;

    /**
     * Kept so onDestroy can unregister the exact receiver instance that registerReceiver returned.
     */
    private SystemExitReceiver mSystemExitReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new SecurityUnitBinder();
        mSystemExitReceiver = SystemExitReceiver.registerReceiver(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate and uses the saved instance.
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
     * several clients may call at the same time. The parameters are passed on in the same order
     * as the matching SecurityUnitManager method takes them, so adding or reordering one means
     * changing both sides together.
     */
    public class SecurityUnitBinder extends ISecurityUnitManager.Stub{

        @Override
        public ReturnResult init() throws RemoteException {
            // init, sync and getStatus take no client input; the manager works only from the
            // application context.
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
        public ReturnResult logOffTaskSign(String signStr) throws RemoteException {
            // signStr is passed as given, with no check in the binder, so a null from the client
            // reaches the manager as null.
            return SecurityUnitManager.getInstance().logOffTaskSign(getApplicationContext(),signStr);
        }

        @Override
        public ReturnResult registerHostCreatTaskSign(String taskSign, String operator, String cipher, String mac, String randomM) throws RemoteException {
            // All five arguments are Strings (taskSign, operator, cipher, mac, randomM), so
            // swapping two of them compiles without error and only shows up at run time.
            return SecurityUnitManager.getInstance().registerHostCreatTaskSign(getApplicationContext(),taskSign,operator,cipher,mac,randomM);
        }

        @Override
        public ReturnResult getRandom1(String type) throws RemoteException {
            // type is handed on unchanged; which values are accepted is decided by the manager.
            return SecurityUnitManager.getInstance().getRandom1(getApplicationContext(),type);
        }

        @Override
        public ReturnResult checkUserPassword(String password) throws RemoteException {
            // The password travels as a plain String argument across the binder call.
            return SecurityUnitManager.getInstance().checkUserPassword(getApplicationContext(),password);
        }

        @Override
        public ReturnResult checkRand1AndEncryptRand2(String keyType, String meterNo, String esamNo, String enRandom1, String random2) throws RemoteException {
            // Same five-string shape as commonCheckRand1AndEncryptRandom further down, but its
            // first argument is keyType where that one takes operate. Keep the two apart when
            // editing.
            return SecurityUnitManager.getInstance().checkRand1AndEncryptRand2(getApplicationContext(),keyType,meterNo,esamNo,enRandom1,random2);
        }

        @Override
        public ReturnResult downWorkCardKeyCiphertext(String taskSign, String authorityData, String protectCode) throws RemoteException {
            // Three strings: taskSign, authorityData, protectCode.
            return SecurityUnitManager.getInstance().downWorkCardKeyCiphertext(getApplicationContext(),taskSign,authorityData,protectCode);
        }

        @Override
        public ReturnResult remoteAuthentication(String meterNo, String keyType) throws RemoteException {
            // Takes meterNo before keyType, the reverse of checkRand1AndEncryptRand2, where
            // keyType comes first.
            return SecurityUnitManager.getInstance().remoteAuthentication(getApplicationContext(),meterNo,keyType);
        }

        @Override
        public ReturnResult getSerialNo(String cardType) throws RemoteException {
            // cardType is the only input; queryIndexCount and changeCount also take a cardType
            // first.
            return SecurityUnitManager.getInstance().getSerialNo(getApplicationContext(),cardType);
        }

        @Override
        public ReturnResult getOperatorInfo() throws RemoteException {
            // getOperatorInfo sends no arguments; the whole answer is built by the manager from
            // the application context.
            return SecurityUnitManager.getInstance().getOperatorInfo(getApplicationContext());
        }

        @Override
        public ReturnResult encryptRandom(String random) throws RemoteException {
            // encryptRandom and decryptRandom each take one string and make their own manager
            // call; nothing here links an encrypt call to a later decrypt.
            return SecurityUnitManager.getInstance().encryptRandom(getApplicationContext(),random);
        }

        @Override
        public ReturnResult decryptRandom(String cipher) throws RemoteException {
            return SecurityUnitManager.getInstance().decryptRandom(getApplicationContext(),cipher);
        }

        @Override
        public ReturnResult getRemoteControlData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode, String controlCmd, String timeLimit) throws RemoteException {
            // Longest argument list here: eight strings after the context, namely taskSign,
            // random2, esamNo, meterNo, taskData, protectCode, controlCmd and timeLimit.
            return SecurityUnitManager.getInstance().getRemoteControlData(getApplicationContext(),taskSign,random2,esamNo,meterNo,taskData,protectCode,controlCmd,timeLimit);
        }

        @Override
        public ReturnResult computeProtectCode(String taskSign, String data) throws RemoteException {
            return SecurityUnitManager.getInstance().computeProtectCode(getApplicationContext(),taskSign,data);
        }

        @Override
        public ReturnResult getSetData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException {
            // getSetData, getChargeData and getKeyData share one six-string signature: taskSign,
            // random2, esamNo, meterNo, taskData, protectCode.
            return SecurityUnitManager.getInstance().getSetData(getApplicationContext(),taskSign,random2,esamNo,meterNo,taskData,protectCode);
        }

        @Override
        public ReturnResult getChargeData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException {
            return SecurityUnitManager.getInstance().getChargeData(getApplicationContext(),taskSign,random2,esamNo,meterNo,taskData,protectCode);
        }

        @Override
        public ReturnResult getClockData(String taskSign, String random2, String esamNo, String meterNo, String taskData) throws RemoteException {
            // getClockData takes the first five of those six strings and no protectCode.
            return SecurityUnitManager.getInstance().getClockData(getApplicationContext(),taskSign,random2,esamNo,meterNo,taskData);
        }

        @Override
        public ReturnResult changePassword(String oldPassword, String newPassword) throws RemoteException {
            // The old password comes first, then the new one; both are plain String arguments.
            return SecurityUnitManager.getInstance().changePassword(getApplicationContext(), oldPassword, newPassword);
        }

        @Override
        public ReturnResult computeMac(String data, String randomM) throws RemoteException {
            // computeMac takes data before randomM, while checkMac below takes randomM before data
            // and adds mac last. Values d and r therefore go in as computeMac(d, r) but as
            // checkMac(r, d, mac).
            return SecurityUnitManager.getInstance().computeMac(getApplicationContext(),data,randomM);
        }

        @Override
        public ReturnResult checkMac(String randomM, String data, String mac) throws RemoteException {
            return SecurityUnitManager.getInstance().checkMac(getApplicationContext(),randomM,data,mac);
        }

        @Override
        public ReturnResult getVersion() throws RemoteException {
            return SecurityUnitManager.getInstance().getVersion(getApplicationContext());
        }

        @Override
        public ReturnResult queryIndexCount(String cardType, String index) throws RemoteException {
            // queryIndexCount and changeCount both lead with cardType and index; changeCount adds
            // count and mac.
            return SecurityUnitManager.getInstance().queryIndexCount(getApplicationContext(),cardType,index);
        }

        @Override
        public ReturnResult changeCount(String cardType, String index, String count, String mac) throws RemoteException {
            return SecurityUnitManager.getInstance().changeCount(getApplicationContext(),cardType,index,count,mac);
        }

        @Override
        public ReturnResult getKeyData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException {
            return SecurityUnitManager.getInstance().getKeyData(getApplicationContext(),taskSign,random2,esamNo,meterNo,taskData,protectCode);
        }

        @Override
        public ReturnResult commonCheckRand1AndEncryptRandom(String operate, String meterNo, String esamNo, String random1Cipher, String random2) throws RemoteException {
            // Five strings: operate, meterNo, esamNo, random1Cipher, random2.
            return SecurityUnitManager.getInstance().commonCheckRand1AndEncryptRandom(getApplicationContext(),operate,meterNo,esamNo,random1Cipher,random2);
        }

        @Override
        public ReturnResult fileUpdate(String path) throws RemoteException {
            // Only the path string crosses the binder, not the file's contents.
            return SecurityUnitManager.getInstance().fileUpdate(getApplicationContext(),path);
        }

        @Override
        public ReturnResult getUserCardType() throws RemoteException {
            // Every get...Type call from here to the end takes no arguments and forwards only the
            // application context to the manager method of the same name.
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
            // Rate1 and Rate2, like Param1 and Param2 above, are two distinct manager calls rather
            // than one call with a number argument.
            return SecurityUnitManager.getInstance().getRate1AuthorityType(getApplicationContext());
        }

        @Override
        public ReturnResult getRate2AuthorityType() throws RemoteException {
            return SecurityUnitManager.getInstance().getRate2AuthorityType(getApplicationContext());
        }

        @Override
        public ReturnResult getChargeAuthorityType() throws RemoteException {
            // Last method of the stub. The generated Stub is abstract, so any new
            // ISecurityUnitManager method must also be implemented in this class.
            return SecurityUnitManager.getInstance().getChargeAuthorityType(getApplicationContext());
        }
    }
}
