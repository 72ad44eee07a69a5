package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of ISecurityUnitManager2; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ISecurityUnitManager2 extends IInterface {
    ReturnResult getSafeUnitMessage() throws RemoteException;

    ReturnResult checkUserPassword(String password) throws RemoteException;

    ReturnResult changePassword(String oldPassword, String newPassword) throws RemoteException;

    ReturnResult loginIdauth(String m1, String s1) throws RemoteException;

    ReturnResult getRandomNum(String esamType, String randomLength) throws RemoteException;

    ReturnResult lockingSafeUnit(String data) throws RemoteException;

    ReturnResult safyUnitTwoSend(String esamType, String fxData) throws RemoteException;

    ReturnResult transmitEsamOrder(String esamType, String data) throws RemoteException;

    ReturnResult encryptInitialize(String data) throws RemoteException;

    ReturnResult resetOflineCounter(String data) throws RemoteException;

    ReturnResult localKeyComputeMac(String randomM, String data) throws RemoteException;

    ReturnResult localKeyCheckMac(String randomM, String data, String mac) throws RemoteException;

    ReturnResult sessionKeyComputeMac(String data) throws RemoteException;

    ReturnResult sessionKeyCheckMac(String data, String mac) throws RemoteException;

    ReturnResult meterInfraredAuthentication(String meterNo, String esamNo, String mRandom1, String infraredAuthority1, String infraredAuthority2, String random2, String curTime) throws RemoteException;

    ReturnResult meterInfraredAuthentication1(String meterNo, String esamNo, String mRandom1, String infraredAuthority1, String infraredAuthority2, String random2, String curTime, String type) throws RemoteException;

    ReturnResult remoteAuthentication(String meterNo, String authenticationAuthority, String curTime, String keyType) throws RemoteException;

    ReturnResult meterControl(String meterNo, String random, String remoteControlAuthority, String orderCode, String endTime, String mac1, String curTime, boolean isProprietary) throws RemoteException;

    ReturnResult meterParamSet(String meterNo, String random, String paramAuthority, String paramType, String dataSign, String paramValue, String mac1, String curTime) throws RemoteException;

    ReturnResult meterCheckTime(String meterNo, String random, String checkAuthority, String dataSign, String paramValue, String mac1, String week, String curTime) throws RemoteException;

    ReturnResult secretUpdate09(String meterNo, String random, String athorityData, String secret, String curTime, String keySign) throws RemoteException;

    ReturnResult secretUpdate13(String meterNo, String random, String athorityData, String cipher, String curTime) throws RemoteException;

    ReturnResult meterRecharge1(String meterNo, String random, String athorityData1, String athorityData2, String rechargeData, String curTime) throws RemoteException;

    ReturnResult meterRecharge(String meterNo, String random, String athorityData1, String athorityData2, String rechargeData, String curTime) throws RemoteException;

    ReturnResult wsSecretXieShang(String kid, String wesamNum, String hhjsq) throws RemoteException;

    ReturnResult wsSecretXieShangConfirm(String kid, String wesamNum, String m2, String mac2) throws RemoteException;

    ReturnResult wsEncryptData(String wsType, String data) throws RemoteException;

    ReturnResult wsDecryptData(String wsType, String encryptData) throws RemoteException;

    ReturnResult meterSessionTalk698Check(String secretData, String meterNo, String secretSign, String sessionData) throws RemoteException;

    ReturnResult meterSafeData698(String data) throws RemoteException;

    ReturnResult meterSafeTransJieMi698(String secretData) throws RemoteException;

    ReturnResult meterDataCheck698(String disFactor, String data) throws RemoteException;

    ReturnResult meterEsamParamCheck698(String meterNo, String oad, String data) throws RemoteException;

    ReturnResult sealReadGetTokenOne(String kid, String uid, String random) throws RemoteException;

    ReturnResult sealReadCheckTokenTwo(String kid, String uid, String token) throws RemoteException;

    ReturnResult sealReadgetMi(String kid, String uid, String data) throws RemoteException;

    ReturnResult sealReadgetMing(String kid, String uid, String data) throws RemoteException;

    ReturnResult sealWriteGetTokenOne(String uid, String random, String date, String auth) throws RemoteException;

    ReturnResult sealWriteCheckTokenTwo(String uid, String token, String date, String auth) throws RemoteException;

    ReturnResult sealWritegetM1(String uid, String data, String date, String auth) throws RemoteException;

    ReturnResult sealWritegetM2(String uid, String data, String date, String auth) throws RemoteException;

    ReturnResult sealWritegetMing(String uid, String mi, String date, String auth) throws RemoteException;

    ReturnResult sealUpdategetMi(String uid, String data, String date, String auth) throws RemoteException;

    ReturnResult getRemoteControlData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode, String controlCmd, String timeLimit) throws RemoteException;

    ReturnResult unlockSafeUnit(String clearrnm, String password) throws RemoteException;

    ReturnResult linkNegotiation(String m1, String s1) throws RemoteException;

    public static abstract class Stub extends Binder implements ISecurityUnitManager2 {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ISecurityUnitManager2";
        static final int TRANSACTION_getSafeUnitMessage = 1;
        static final int TRANSACTION_checkUserPassword = 2;
        static final int TRANSACTION_changePassword = 3;
        static final int TRANSACTION_loginIdauth = 4;
        static final int TRANSACTION_getRandomNum = 5;
        static final int TRANSACTION_lockingSafeUnit = 6;
        static final int TRANSACTION_safyUnitTwoSend = 7;
        static final int TRANSACTION_transmitEsamOrder = 8;
        static final int TRANSACTION_encryptInitialize = 9;
        static final int TRANSACTION_resetOflineCounter = 10;
        static final int TRANSACTION_localKeyComputeMac = 11;
        static final int TRANSACTION_localKeyCheckMac = 12;
        static final int TRANSACTION_sessionKeyComputeMac = 13;
        static final int TRANSACTION_sessionKeyCheckMac = 14;
        static final int TRANSACTION_meterInfraredAuthentication = 15;
        static final int TRANSACTION_meterInfraredAuthentication1 = 16;
        static final int TRANSACTION_remoteAuthentication = 17;
        static final int TRANSACTION_meterControl = 18;
        static final int TRANSACTION_meterParamSet = 19;
        static final int TRANSACTION_meterCheckTime = 20;
        static final int TRANSACTION_secretUpdate09 = 21;
        static final int TRANSACTION_secretUpdate13 = 22;
        static final int TRANSACTION_meterRecharge1 = 23;
        static final int TRANSACTION_meterRecharge = 24;
        static final int TRANSACTION_wsSecretXieShang = 25;
        static final int TRANSACTION_wsSecretXieShangConfirm = 26;
        static final int TRANSACTION_wsEncryptData = 27;
        static final int TRANSACTION_wsDecryptData = 28;
        static final int TRANSACTION_meterSessionTalk698Check = 29;
        static final int TRANSACTION_meterSafeData698 = 30;
        static final int TRANSACTION_meterSafeTransJieMi698 = 31;
        static final int TRANSACTION_meterDataCheck698 = 32;
        static final int TRANSACTION_meterEsamParamCheck698 = 33;
        static final int TRANSACTION_sealReadGetTokenOne = 34;
        static final int TRANSACTION_sealReadCheckTokenTwo = 35;
        static final int TRANSACTION_sealReadgetMi = 36;
        static final int TRANSACTION_sealReadgetMing = 37;
        static final int TRANSACTION_sealWriteGetTokenOne = 38;
        static final int TRANSACTION_sealWriteCheckTokenTwo = 39;
        static final int TRANSACTION_sealWritegetM1 = 40;
        static final int TRANSACTION_sealWritegetM2 = 41;
        static final int TRANSACTION_sealWritegetMing = 42;
        static final int TRANSACTION_sealUpdategetMi = 43;
        static final int TRANSACTION_getRemoteControlData = 44;
        static final int TRANSACTION_unlockSafeUnit = 45;
        static final int TRANSACTION_linkNegotiation = 46;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISecurityUnitManager2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ISecurityUnitManager2)) {
                return new Proxy(iBinder);
            }
            return (ISecurityUnitManager2) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == INTERFACE_TRANSACTION) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            switch (i) {
                case TRANSACTION_getSafeUnitMessage: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getSafeUnitMessage();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_checkUserPassword: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String password = parcel.readString();
                    ReturnResult _result = checkUserPassword(password);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_changePassword: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String oldPassword = parcel.readString();
                    String newPassword = parcel.readString();
                    ReturnResult _result = changePassword(oldPassword, newPassword);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_loginIdauth: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String m1 = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = loginIdauth(m1, s1);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRandomNum: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String esamType = parcel.readString();
                    String randomLength = parcel.readString();
                    ReturnResult _result = getRandomNum(esamType, randomLength);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_lockingSafeUnit: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String data = parcel.readString();
                    ReturnResult _result = lockingSafeUnit(data);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_safyUnitTwoSend: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String esamType = parcel.readString();
                    String fxData = parcel.readString();
                    ReturnResult _result = safyUnitTwoSend(esamType, fxData);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_transmitEsamOrder: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String esamType = parcel.readString();
                    String data = parcel.readString();
                    ReturnResult _result = transmitEsamOrder(esamType, data);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_encryptInitialize: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String data = parcel.readString();
                    ReturnResult _result = encryptInitialize(data);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_resetOflineCounter: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String data = parcel.readString();
                    ReturnResult _result = resetOflineCounter(data);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_localKeyComputeMac: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String randomM = parcel.readString();
                    String data = parcel.readString();
                    ReturnResult _result = localKeyComputeMac(randomM, data);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_localKeyCheckMac: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String randomM = parcel.readString();
                    String data = parcel.readString();
                    String mac = parcel.readString();
                    ReturnResult _result = localKeyCheckMac(randomM, data, mac);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sessionKeyComputeMac: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String data = parcel.readString();
                    ReturnResult _result = sessionKeyComputeMac(data);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sessionKeyCheckMac: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String data = parcel.readString();
                    String mac = parcel.readString();
                    ReturnResult _result = sessionKeyCheckMac(data, mac);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterInfraredAuthentication: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterNo = parcel.readString();
                    String esamNo = parcel.readString();
                    String mRandom1 = parcel.readString();
                    String infraredAuthority1 = parcel.readString();
                    String infraredAuthority2 = parcel.readString();
                    String random2 = parcel.readString();
                    String curTime = parcel.readString();
                    ReturnResult _result = meterInfraredAuthentication(meterNo, esamNo, mRandom1, infraredAuthority1, infraredAuthority2, random2, curTime);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterInfraredAuthentication1: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterNo = parcel.readString();
                    String esamNo = parcel.readString();
                    String mRandom1 = parcel.readString();
                    String infraredAuthority1 = parcel.readString();
                    String infraredAuthority2 = parcel.readString();
                    String random2 = parcel.readString();
                    String curTime = parcel.readString();
                    String type = parcel.readString();
                    ReturnResult _result = meterInfraredAuthentication1(meterNo, esamNo, mRandom1, infraredAuthority1, infraredAuthority2, random2, curTime, type);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_remoteAuthentication: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterNo = parcel.readString();
                    String authenticationAuthority = parcel.readString();
                    String curTime = parcel.readString();
                    String keyType = parcel.readString();
                    ReturnResult _result = remoteAuthentication(meterNo, authenticationAuthority, curTime, keyType);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterControl: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterNo = parcel.readString();
                    String random = parcel.readString();
                    String remoteControlAuthority = parcel.readString();
                    String orderCode = parcel.readString();
                    String endTime = parcel.readString();
                    String mac1 = parcel.readString();
                    String curTime = parcel.readString();
                    boolean isProprietary = parcel.readInt() != 0;
                    ReturnResult _result = meterControl(meterNo, random, remoteControlAuthority, orderCode, endTime, mac1, curTime, isProprietary);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterParamSet: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterNo = parcel.readString();
                    String random = parcel.readString();
                    String paramAuthority = parcel.readString();
                    String paramType = parcel.readString();
                    String dataSign = parcel.readString();
                    String paramValue = parcel.readString();
                    String mac1 = parcel.readString();
                    String curTime = parcel.readString();
                    ReturnResult _result = meterParamSet(meterNo, random, paramAuthority, paramType, dataSign, paramValue, mac1, curTime);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterCheckTime: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterNo = parcel.readString();
                    String random = parcel.readString();
                    String checkAuthority = parcel.readString();
                    String dataSign = parcel.readString();
                    String paramValue = parcel.readString();
                    String mac1 = parcel.readString();
                    String week = parcel.readString();
                    String curTime = parcel.readString();
                    ReturnResult _result = meterCheckTime(meterNo, random, checkAuthority, dataSign, paramValue, mac1, week, curTime);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_secretUpdate09: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterNo = parcel.readString();
                    String random = parcel.readString();
                    String athorityData = parcel.readString();
                    String secret = parcel.readString();
                    String curTime = parcel.readString();
                    String keySign = parcel.readString();
                    ReturnResult _result = secretUpdate09(meterNo, random, athorityData, secret, curTime, keySign);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_secretUpdate13: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterNo = parcel.readString();
                    String random = parcel.readString();
                    String athorityData = parcel.readString();
                    String cipher = parcel.readString();
                    String curTime = parcel.readString();
                    ReturnResult _result = secretUpdate13(meterNo, random, athorityData, cipher, curTime);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterRecharge1: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterNo = parcel.readString();
                    String random = parcel.readString();
                    String athorityData1 = parcel.readString();
                    String athorityData2 = parcel.readString();
                    String rechargeData = parcel.readString();
                    String curTime = parcel.readString();
                    ReturnResult _result = meterRecharge1(meterNo, random, athorityData1, athorityData2, rechargeData, curTime);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterRecharge: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterNo = parcel.readString();
                    String random = parcel.readString();
                    String athorityData1 = parcel.readString();
                    String athorityData2 = parcel.readString();
                    String rechargeData = parcel.readString();
                    String curTime = parcel.readString();
                    ReturnResult _result = meterRecharge(meterNo, random, athorityData1, athorityData2, rechargeData, curTime);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_wsSecretXieShang: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String kid = parcel.readString();
                    String wesamNum = parcel.readString();
                    String hhjsq = parcel.readString();
                    ReturnResult _result = wsSecretXieShang(kid, wesamNum, hhjsq);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_wsSecretXieShangConfirm: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String kid = parcel.readString();
                    String wesamNum = parcel.readString();
                    String m2 = parcel.readString();
                    String mac2 = parcel.readString();
                    ReturnResult _result = wsSecretXieShangConfirm(kid, wesamNum, m2, mac2);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_wsEncryptData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String wsType = parcel.readString();
                    String data = parcel.readString();
                    ReturnResult _result = wsEncryptData(wsType, data);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_wsDecryptData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String wsType = parcel.readString();
                    String encryptData = parcel.readString();
                    ReturnResult _result = wsDecryptData(wsType, encryptData);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterSessionTalk698Check: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String secretData = parcel.readString();
                    String meterNo = parcel.readString();
                    String secretSign = parcel.readString();
                    String sessionData = parcel.readString();
                    ReturnResult _result = meterSessionTalk698Check(secretData, meterNo, secretSign, sessionData);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterSafeData698: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String data = parcel.readString();
                    ReturnResult _result = meterSafeData698(data);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterSafeTransJieMi698: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String secretData = parcel.readString();
                    ReturnResult _result = meterSafeTransJieMi698(secretData);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterDataCheck698: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String disFactor = parcel.readString();
                    String data = parcel.readString();
                    ReturnResult _result = meterDataCheck698(disFactor, data);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterEsamParamCheck698: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterNo = parcel.readString();
                    String oad = parcel.readString();
                    String data = parcel.readString();
                    ReturnResult _result = meterEsamParamCheck698(meterNo, oad, data);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sealReadGetTokenOne: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String kid = parcel.readString();
                    String uid = parcel.readString();
                    String random = parcel.readString();
                    ReturnResult _result = sealReadGetTokenOne(kid, uid, random);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sealReadCheckTokenTwo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String kid = parcel.readString();
                    String uid = parcel.readString();
                    String token = parcel.readString();
                    ReturnResult _result = sealReadCheckTokenTwo(kid, uid, token);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sealReadgetMi: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String kid = parcel.readString();
                    String uid = parcel.readString();
                    String data = parcel.readString();
                    ReturnResult _result = sealReadgetMi(kid, uid, data);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sealReadgetMing: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String kid = parcel.readString();
                    String uid = parcel.readString();
                    String data = parcel.readString();
                    ReturnResult _result = sealReadgetMing(kid, uid, data);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sealWriteGetTokenOne: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String uid = parcel.readString();
                    String random = parcel.readString();
                    String date = parcel.readString();
                    String auth = parcel.readString();
                    ReturnResult _result = sealWriteGetTokenOne(uid, random, date, auth);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sealWriteCheckTokenTwo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String uid = parcel.readString();
                    String token = parcel.readString();
                    String date = parcel.readString();
                    String auth = parcel.readString();
                    ReturnResult _result = sealWriteCheckTokenTwo(uid, token, date, auth);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sealWritegetM1: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String uid = parcel.readString();
                    String data = parcel.readString();
                    String date = parcel.readString();
                    String auth = parcel.readString();
                    ReturnResult _result = sealWritegetM1(uid, data, date, auth);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sealWritegetM2: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String uid = parcel.readString();
                    String data = parcel.readString();
                    String date = parcel.readString();
                    String auth = parcel.readString();
                    ReturnResult _result = sealWritegetM2(uid, data, date, auth);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sealWritegetMing: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String uid = parcel.readString();
                    String mi = parcel.readString();
                    String date = parcel.readString();
                    String auth = parcel.readString();
                    ReturnResult _result = sealWritegetMing(uid, mi, date, auth);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sealUpdategetMi: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String uid = parcel.readString();
                    String data = parcel.readString();
                    String date = parcel.readString();
                    String auth = parcel.readString();
                    ReturnResult _result = sealUpdategetMi(uid, data, date, auth);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRemoteControlData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String taskSign = parcel.readString();
                    String random2 = parcel.readString();
                    String esamNo = parcel.readString();
                    String meterNo = parcel.readString();
                    String taskData = parcel.readString();
                    String protectCode = parcel.readString();
                    String controlCmd = parcel.readString();
                    String timeLimit = parcel.readString();
                    ReturnResult _result = getRemoteControlData(taskSign, random2, esamNo, meterNo, taskData, protectCode, controlCmd, timeLimit);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_unlockSafeUnit: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String clearrnm = parcel.readString();
                    String password = parcel.readString();
                    ReturnResult _result = unlockSafeUnit(clearrnm, password);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_linkNegotiation: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String m1 = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = linkNegotiation(m1, s1);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        private static class Proxy implements ISecurityUnitManager2 {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public ReturnResult getSafeUnitMessage() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getSafeUnitMessage, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult checkUserPassword(String password) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(password);
                    this.mRemote.transact(Stub.TRANSACTION_checkUserPassword, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult changePassword(String oldPassword, String newPassword) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(oldPassword);
                    obtain.writeString(newPassword);
                    this.mRemote.transact(Stub.TRANSACTION_changePassword, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult loginIdauth(String m1, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(m1);
                    obtain.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_loginIdauth, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getRandomNum(String esamType, String randomLength) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(esamType);
                    obtain.writeString(randomLength);
                    this.mRemote.transact(Stub.TRANSACTION_getRandomNum, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult lockingSafeUnit(String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_lockingSafeUnit, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult safyUnitTwoSend(String esamType, String fxData) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(esamType);
                    obtain.writeString(fxData);
                    this.mRemote.transact(Stub.TRANSACTION_safyUnitTwoSend, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult transmitEsamOrder(String esamType, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(esamType);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_transmitEsamOrder, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult encryptInitialize(String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_encryptInitialize, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult resetOflineCounter(String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_resetOflineCounter, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult localKeyComputeMac(String randomM, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(randomM);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_localKeyComputeMac, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult localKeyCheckMac(String randomM, String data, String mac) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(randomM);
                    obtain.writeString(data);
                    obtain.writeString(mac);
                    this.mRemote.transact(Stub.TRANSACTION_localKeyCheckMac, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sessionKeyComputeMac(String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_sessionKeyComputeMac, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sessionKeyCheckMac(String data, String mac) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(data);
                    obtain.writeString(mac);
                    this.mRemote.transact(Stub.TRANSACTION_sessionKeyCheckMac, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterInfraredAuthentication(String meterNo, String esamNo, String mRandom1, String infraredAuthority1, String infraredAuthority2, String random2, String curTime) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterNo);
                    obtain.writeString(esamNo);
                    obtain.writeString(mRandom1);
                    obtain.writeString(infraredAuthority1);
                    obtain.writeString(infraredAuthority2);
                    obtain.writeString(random2);
                    obtain.writeString(curTime);
                    this.mRemote.transact(Stub.TRANSACTION_meterInfraredAuthentication, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterInfraredAuthentication1(String meterNo, String esamNo, String mRandom1, String infraredAuthority1, String infraredAuthority2, String random2, String curTime, String type) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterNo);
                    obtain.writeString(esamNo);
                    obtain.writeString(mRandom1);
                    obtain.writeString(infraredAuthority1);
                    obtain.writeString(infraredAuthority2);
                    obtain.writeString(random2);
                    obtain.writeString(curTime);
                    obtain.writeString(type);
                    this.mRemote.transact(Stub.TRANSACTION_meterInfraredAuthentication1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult remoteAuthentication(String meterNo, String authenticationAuthority, String curTime, String keyType) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterNo);
                    obtain.writeString(authenticationAuthority);
                    obtain.writeString(curTime);
                    obtain.writeString(keyType);
                    this.mRemote.transact(Stub.TRANSACTION_remoteAuthentication, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterControl(String meterNo, String random, String remoteControlAuthority, String orderCode, String endTime, String mac1, String curTime, boolean isProprietary) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterNo);
                    obtain.writeString(random);
                    obtain.writeString(remoteControlAuthority);
                    obtain.writeString(orderCode);
                    obtain.writeString(endTime);
                    obtain.writeString(mac1);
                    obtain.writeString(curTime);
                    obtain.writeInt(isProprietary ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_meterControl, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterParamSet(String meterNo, String random, String paramAuthority, String paramType, String dataSign, String paramValue, String mac1, String curTime) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterNo);
                    obtain.writeString(random);
                    obtain.writeString(paramAuthority);
                    obtain.writeString(paramType);
                    obtain.writeString(dataSign);
                    obtain.writeString(paramValue);
                    obtain.writeString(mac1);
                    obtain.writeString(curTime);
                    this.mRemote.transact(Stub.TRANSACTION_meterParamSet, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterCheckTime(String meterNo, String random, String checkAuthority, String dataSign, String paramValue, String mac1, String week, String curTime) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterNo);
                    obtain.writeString(random);
                    obtain.writeString(checkAuthority);
                    obtain.writeString(dataSign);
                    obtain.writeString(paramValue);
                    obtain.writeString(mac1);
                    obtain.writeString(week);
                    obtain.writeString(curTime);
                    this.mRemote.transact(Stub.TRANSACTION_meterCheckTime, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult secretUpdate09(String meterNo, String random, String athorityData, String secret, String curTime, String keySign) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterNo);
                    obtain.writeString(random);
                    obtain.writeString(athorityData);
                    obtain.writeString(secret);
                    obtain.writeString(curTime);
                    obtain.writeString(keySign);
                    this.mRemote.transact(Stub.TRANSACTION_secretUpdate09, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult secretUpdate13(String meterNo, String random, String athorityData, String cipher, String curTime) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterNo);
                    obtain.writeString(random);
                    obtain.writeString(athorityData);
                    obtain.writeString(cipher);
                    obtain.writeString(curTime);
                    this.mRemote.transact(Stub.TRANSACTION_secretUpdate13, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterRecharge1(String meterNo, String random, String athorityData1, String athorityData2, String rechargeData, String curTime) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterNo);
                    obtain.writeString(random);
                    obtain.writeString(athorityData1);
                    obtain.writeString(athorityData2);
                    obtain.writeString(rechargeData);
                    obtain.writeString(curTime);
                    this.mRemote.transact(Stub.TRANSACTION_meterRecharge1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterRecharge(String meterNo, String random, String athorityData1, String athorityData2, String rechargeData, String curTime) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterNo);
                    obtain.writeString(random);
                    obtain.writeString(athorityData1);
                    obtain.writeString(athorityData2);
                    obtain.writeString(rechargeData);
                    obtain.writeString(curTime);
                    this.mRemote.transact(Stub.TRANSACTION_meterRecharge, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult wsSecretXieShang(String kid, String wesamNum, String hhjsq) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(kid);
                    obtain.writeString(wesamNum);
                    obtain.writeString(hhjsq);
                    this.mRemote.transact(Stub.TRANSACTION_wsSecretXieShang, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult wsSecretXieShangConfirm(String kid, String wesamNum, String m2, String mac2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(kid);
                    obtain.writeString(wesamNum);
                    obtain.writeString(m2);
                    obtain.writeString(mac2);
                    this.mRemote.transact(Stub.TRANSACTION_wsSecretXieShangConfirm, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult wsEncryptData(String wsType, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(wsType);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_wsEncryptData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult wsDecryptData(String wsType, String encryptData) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(wsType);
                    obtain.writeString(encryptData);
                    this.mRemote.transact(Stub.TRANSACTION_wsDecryptData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterSessionTalk698Check(String secretData, String meterNo, String secretSign, String sessionData) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(secretData);
                    obtain.writeString(meterNo);
                    obtain.writeString(secretSign);
                    obtain.writeString(sessionData);
                    this.mRemote.transact(Stub.TRANSACTION_meterSessionTalk698Check, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterSafeData698(String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_meterSafeData698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterSafeTransJieMi698(String secretData) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(secretData);
                    this.mRemote.transact(Stub.TRANSACTION_meterSafeTransJieMi698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterDataCheck698(String disFactor, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(disFactor);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_meterDataCheck698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterEsamParamCheck698(String meterNo, String oad, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterNo);
                    obtain.writeString(oad);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_meterEsamParamCheck698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealReadGetTokenOne(String kid, String uid, String random) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(kid);
                    obtain.writeString(uid);
                    obtain.writeString(random);
                    this.mRemote.transact(Stub.TRANSACTION_sealReadGetTokenOne, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealReadCheckTokenTwo(String kid, String uid, String token) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(kid);
                    obtain.writeString(uid);
                    obtain.writeString(token);
                    this.mRemote.transact(Stub.TRANSACTION_sealReadCheckTokenTwo, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealReadgetMi(String kid, String uid, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(kid);
                    obtain.writeString(uid);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_sealReadgetMi, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealReadgetMing(String kid, String uid, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(kid);
                    obtain.writeString(uid);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_sealReadgetMing, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealWriteGetTokenOne(String uid, String random, String date, String auth) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(uid);
                    obtain.writeString(random);
                    obtain.writeString(date);
                    obtain.writeString(auth);
                    this.mRemote.transact(Stub.TRANSACTION_sealWriteGetTokenOne, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealWriteCheckTokenTwo(String uid, String token, String date, String auth) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(uid);
                    obtain.writeString(token);
                    obtain.writeString(date);
                    obtain.writeString(auth);
                    this.mRemote.transact(Stub.TRANSACTION_sealWriteCheckTokenTwo, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealWritegetM1(String uid, String data, String date, String auth) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(uid);
                    obtain.writeString(data);
                    obtain.writeString(date);
                    obtain.writeString(auth);
                    this.mRemote.transact(Stub.TRANSACTION_sealWritegetM1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealWritegetM2(String uid, String data, String date, String auth) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(uid);
                    obtain.writeString(data);
                    obtain.writeString(date);
                    obtain.writeString(auth);
                    this.mRemote.transact(Stub.TRANSACTION_sealWritegetM2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealWritegetMing(String uid, String mi, String date, String auth) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(uid);
                    obtain.writeString(mi);
                    obtain.writeString(date);
                    obtain.writeString(auth);
                    this.mRemote.transact(Stub.TRANSACTION_sealWritegetMing, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealUpdategetMi(String uid, String data, String date, String auth) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(uid);
                    obtain.writeString(data);
                    obtain.writeString(date);
                    obtain.writeString(auth);
                    this.mRemote.transact(Stub.TRANSACTION_sealUpdategetMi, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getRemoteControlData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode, String controlCmd, String timeLimit) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(taskSign);
                    obtain.writeString(random2);
                    obtain.writeString(esamNo);
                    obtain.writeString(meterNo);
                    obtain.writeString(taskData);
                    obtain.writeString(protectCode);
                    obtain.writeString(controlCmd);
                    obtain.writeString(timeLimit);
                    this.mRemote.transact(Stub.TRANSACTION_getRemoteControlData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult unlockSafeUnit(String clearrnm, String password) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(clearrnm);
                    obtain.writeString(password);
                    this.mRemote.transact(Stub.TRANSACTION_unlockSafeUnit, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult linkNegotiation(String m1, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(m1);
                    obtain.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_linkNegotiation, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
