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

    ReturnResult checkUserPassword(String s) throws RemoteException;

    ReturnResult changePassword(String s, String s1) throws RemoteException;

    ReturnResult loginIdauth(String s, String s1) throws RemoteException;

    ReturnResult getRandomNum(String s, String s1) throws RemoteException;

    ReturnResult lockingSafeUnit(String s) throws RemoteException;

    ReturnResult safyUnitTwoSend(String s, String s1) throws RemoteException;

    ReturnResult transmitEsamOrder(String s, String s1) throws RemoteException;

    ReturnResult encryptInitialize(String s) throws RemoteException;

    ReturnResult resetOflineCounter(String s) throws RemoteException;

    ReturnResult localKeyComputeMac(String s, String s1) throws RemoteException;

    ReturnResult localKeyCheckMac(String s, String s1, String s2) throws RemoteException;

    ReturnResult sessionKeyComputeMac(String s) throws RemoteException;

    ReturnResult sessionKeyCheckMac(String s, String s1) throws RemoteException;

    ReturnResult meterInfraredAuthentication(String s, String s1, String s2, String s3, String s4, String s5, String s6) throws RemoteException;

    ReturnResult meterInfraredAuthentication1(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) throws RemoteException;

    ReturnResult remoteAuthentication(String s, String s1, String s2, String s3) throws RemoteException;

    ReturnResult meterControl(String s, String s1, String s2, String s3, String s4, String s5, String s6, boolean b) throws RemoteException;

    ReturnResult meterParamSet(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) throws RemoteException;

    ReturnResult meterCheckTime(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) throws RemoteException;

    ReturnResult secretUpdate09(String s, String s1, String s2, String s3, String s4, String s5) throws RemoteException;

    ReturnResult secretUpdate13(String s, String s1, String s2, String s3, String s4) throws RemoteException;

    ReturnResult meterRecharge1(String s, String s1, String s2, String s3, String s4, String s5) throws RemoteException;

    ReturnResult meterRecharge(String s, String s1, String s2, String s3, String s4, String s5) throws RemoteException;

    ReturnResult wsSecretXieShang(String s, String s1, String s2) throws RemoteException;

    ReturnResult wsSecretXieShangConfirm(String s, String s1, String s2, String s3) throws RemoteException;

    ReturnResult wsEncryptData(String s, String s1) throws RemoteException;

    ReturnResult wsDecryptData(String s, String s1) throws RemoteException;

    ReturnResult meterSessionTalk698Check(String s, String s1, String s2, String s3) throws RemoteException;

    ReturnResult meterSafeData698(String s) throws RemoteException;

    ReturnResult meterSafeTransJieMi698(String s) throws RemoteException;

    ReturnResult meterDataCheck698(String s, String s1) throws RemoteException;

    ReturnResult meterEsamParamCheck698(String s, String s1, String s2) throws RemoteException;

    ReturnResult sealReadGetTokenOne(String s, String s1, String s2) throws RemoteException;

    ReturnResult sealReadCheckTokenTwo(String s, String s1, String s2) throws RemoteException;

    ReturnResult sealReadgetMi(String s, String s1, String s2) throws RemoteException;

    ReturnResult sealReadgetMing(String s, String s1, String s2) throws RemoteException;

    ReturnResult sealWriteGetTokenOne(String s, String s1, String s2, String s3) throws RemoteException;

    ReturnResult sealWriteCheckTokenTwo(String s, String s1, String s2, String s3) throws RemoteException;

    ReturnResult sealWritegetM1(String s, String s1, String s2, String s3) throws RemoteException;

    ReturnResult sealWritegetM2(String s, String s1, String s2, String s3) throws RemoteException;

    ReturnResult sealWritegetMing(String s, String s1, String s2, String s3) throws RemoteException;

    ReturnResult sealUpdategetMi(String s, String s1, String s2, String s3) throws RemoteException;

    ReturnResult getRemoteControlData(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) throws RemoteException;

    ReturnResult unlockSafeUnit(String s, String s1) throws RemoteException;

    ReturnResult linkNegotiation(String s, String s1) throws RemoteException;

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
                    String s = parcel.readString();
                    ReturnResult _result = checkUserPassword(s);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = changePassword(s, s1);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = loginIdauth(s, s1);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = getRandomNum(s, s1);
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
                    String s = parcel.readString();
                    ReturnResult _result = lockingSafeUnit(s);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = safyUnitTwoSend(s, s1);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = transmitEsamOrder(s, s1);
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
                    String s = parcel.readString();
                    ReturnResult _result = encryptInitialize(s);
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
                    String s = parcel.readString();
                    ReturnResult _result = resetOflineCounter(s);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = localKeyComputeMac(s, s1);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    ReturnResult _result = localKeyCheckMac(s, s1, s2);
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
                    String s = parcel.readString();
                    ReturnResult _result = sessionKeyComputeMac(s);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = sessionKeyCheckMac(s, s1);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    String s4 = parcel.readString();
                    String s5 = parcel.readString();
                    String s6 = parcel.readString();
                    ReturnResult _result = meterInfraredAuthentication(s, s1, s2, s3, s4, s5, s6);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    String s4 = parcel.readString();
                    String s5 = parcel.readString();
                    String s6 = parcel.readString();
                    String s7 = parcel.readString();
                    ReturnResult _result = meterInfraredAuthentication1(s, s1, s2, s3, s4, s5, s6, s7);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    ReturnResult _result = remoteAuthentication(s, s1, s2, s3);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    String s4 = parcel.readString();
                    String s5 = parcel.readString();
                    String s6 = parcel.readString();
                    boolean b = parcel.readInt() != 0;
                    ReturnResult _result = meterControl(s, s1, s2, s3, s4, s5, s6, b);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    String s4 = parcel.readString();
                    String s5 = parcel.readString();
                    String s6 = parcel.readString();
                    String s7 = parcel.readString();
                    ReturnResult _result = meterParamSet(s, s1, s2, s3, s4, s5, s6, s7);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    String s4 = parcel.readString();
                    String s5 = parcel.readString();
                    String s6 = parcel.readString();
                    String s7 = parcel.readString();
                    ReturnResult _result = meterCheckTime(s, s1, s2, s3, s4, s5, s6, s7);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    String s4 = parcel.readString();
                    String s5 = parcel.readString();
                    ReturnResult _result = secretUpdate09(s, s1, s2, s3, s4, s5);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    String s4 = parcel.readString();
                    ReturnResult _result = secretUpdate13(s, s1, s2, s3, s4);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    String s4 = parcel.readString();
                    String s5 = parcel.readString();
                    ReturnResult _result = meterRecharge1(s, s1, s2, s3, s4, s5);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    String s4 = parcel.readString();
                    String s5 = parcel.readString();
                    ReturnResult _result = meterRecharge(s, s1, s2, s3, s4, s5);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    ReturnResult _result = wsSecretXieShang(s, s1, s2);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    ReturnResult _result = wsSecretXieShangConfirm(s, s1, s2, s3);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = wsEncryptData(s, s1);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = wsDecryptData(s, s1);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    ReturnResult _result = meterSessionTalk698Check(s, s1, s2, s3);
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
                    String s = parcel.readString();
                    ReturnResult _result = meterSafeData698(s);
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
                    String s = parcel.readString();
                    ReturnResult _result = meterSafeTransJieMi698(s);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = meterDataCheck698(s, s1);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    ReturnResult _result = meterEsamParamCheck698(s, s1, s2);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    ReturnResult _result = sealReadGetTokenOne(s, s1, s2);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    ReturnResult _result = sealReadCheckTokenTwo(s, s1, s2);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    ReturnResult _result = sealReadgetMi(s, s1, s2);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    ReturnResult _result = sealReadgetMing(s, s1, s2);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    ReturnResult _result = sealWriteGetTokenOne(s, s1, s2, s3);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    ReturnResult _result = sealWriteCheckTokenTwo(s, s1, s2, s3);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    ReturnResult _result = sealWritegetM1(s, s1, s2, s3);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    ReturnResult _result = sealWritegetM2(s, s1, s2, s3);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    ReturnResult _result = sealWritegetMing(s, s1, s2, s3);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    ReturnResult _result = sealUpdategetMi(s, s1, s2, s3);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    String s2 = parcel.readString();
                    String s3 = parcel.readString();
                    String s4 = parcel.readString();
                    String s5 = parcel.readString();
                    String s6 = parcel.readString();
                    String s7 = parcel.readString();
                    ReturnResult _result = getRemoteControlData(s, s1, s2, s3, s4, s5, s6, s7);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = unlockSafeUnit(s, s1);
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
                    String s = parcel.readString();
                    String s1 = parcel.readString();
                    ReturnResult _result = linkNegotiation(s, s1);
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
            public ReturnResult checkUserPassword(String s) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    this.mRemote.transact(Stub.TRANSACTION_checkUserPassword, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult changePassword(String s, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_changePassword, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult loginIdauth(String s, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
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
            public ReturnResult getRandomNum(String s, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_getRandomNum, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult lockingSafeUnit(String s) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    this.mRemote.transact(Stub.TRANSACTION_lockingSafeUnit, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult safyUnitTwoSend(String s, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_safyUnitTwoSend, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult transmitEsamOrder(String s, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_transmitEsamOrder, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult encryptInitialize(String s) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    this.mRemote.transact(Stub.TRANSACTION_encryptInitialize, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult resetOflineCounter(String s) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    this.mRemote.transact(Stub.TRANSACTION_resetOflineCounter, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult localKeyComputeMac(String s, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_localKeyComputeMac, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult localKeyCheckMac(String s, String s1, String s2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    this.mRemote.transact(Stub.TRANSACTION_localKeyCheckMac, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sessionKeyComputeMac(String s) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    this.mRemote.transact(Stub.TRANSACTION_sessionKeyComputeMac, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sessionKeyCheckMac(String s, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_sessionKeyCheckMac, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterInfraredAuthentication(String s, String s1, String s2, String s3, String s4, String s5, String s6) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    obtain.writeString(s4);
                    obtain.writeString(s5);
                    obtain.writeString(s6);
                    this.mRemote.transact(Stub.TRANSACTION_meterInfraredAuthentication, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterInfraredAuthentication1(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    obtain.writeString(s4);
                    obtain.writeString(s5);
                    obtain.writeString(s6);
                    obtain.writeString(s7);
                    this.mRemote.transact(Stub.TRANSACTION_meterInfraredAuthentication1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult remoteAuthentication(String s, String s1, String s2, String s3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    this.mRemote.transact(Stub.TRANSACTION_remoteAuthentication, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterControl(String s, String s1, String s2, String s3, String s4, String s5, String s6, boolean b) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    obtain.writeString(s4);
                    obtain.writeString(s5);
                    obtain.writeString(s6);
                    obtain.writeInt(b ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_meterControl, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterParamSet(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    obtain.writeString(s4);
                    obtain.writeString(s5);
                    obtain.writeString(s6);
                    obtain.writeString(s7);
                    this.mRemote.transact(Stub.TRANSACTION_meterParamSet, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterCheckTime(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    obtain.writeString(s4);
                    obtain.writeString(s5);
                    obtain.writeString(s6);
                    obtain.writeString(s7);
                    this.mRemote.transact(Stub.TRANSACTION_meterCheckTime, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult secretUpdate09(String s, String s1, String s2, String s3, String s4, String s5) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    obtain.writeString(s4);
                    obtain.writeString(s5);
                    this.mRemote.transact(Stub.TRANSACTION_secretUpdate09, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult secretUpdate13(String s, String s1, String s2, String s3, String s4) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    obtain.writeString(s4);
                    this.mRemote.transact(Stub.TRANSACTION_secretUpdate13, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterRecharge1(String s, String s1, String s2, String s3, String s4, String s5) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    obtain.writeString(s4);
                    obtain.writeString(s5);
                    this.mRemote.transact(Stub.TRANSACTION_meterRecharge1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterRecharge(String s, String s1, String s2, String s3, String s4, String s5) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    obtain.writeString(s4);
                    obtain.writeString(s5);
                    this.mRemote.transact(Stub.TRANSACTION_meterRecharge, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult wsSecretXieShang(String s, String s1, String s2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    this.mRemote.transact(Stub.TRANSACTION_wsSecretXieShang, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult wsSecretXieShangConfirm(String s, String s1, String s2, String s3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    this.mRemote.transact(Stub.TRANSACTION_wsSecretXieShangConfirm, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult wsEncryptData(String s, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_wsEncryptData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult wsDecryptData(String s, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_wsDecryptData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterSessionTalk698Check(String s, String s1, String s2, String s3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    this.mRemote.transact(Stub.TRANSACTION_meterSessionTalk698Check, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterSafeData698(String s) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    this.mRemote.transact(Stub.TRANSACTION_meterSafeData698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterSafeTransJieMi698(String s) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    this.mRemote.transact(Stub.TRANSACTION_meterSafeTransJieMi698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterDataCheck698(String s, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_meterDataCheck698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterEsamParamCheck698(String s, String s1, String s2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    this.mRemote.transact(Stub.TRANSACTION_meterEsamParamCheck698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealReadGetTokenOne(String s, String s1, String s2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    this.mRemote.transact(Stub.TRANSACTION_sealReadGetTokenOne, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealReadCheckTokenTwo(String s, String s1, String s2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    this.mRemote.transact(Stub.TRANSACTION_sealReadCheckTokenTwo, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealReadgetMi(String s, String s1, String s2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    this.mRemote.transact(Stub.TRANSACTION_sealReadgetMi, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealReadgetMing(String s, String s1, String s2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    this.mRemote.transact(Stub.TRANSACTION_sealReadgetMing, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealWriteGetTokenOne(String s, String s1, String s2, String s3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    this.mRemote.transact(Stub.TRANSACTION_sealWriteGetTokenOne, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealWriteCheckTokenTwo(String s, String s1, String s2, String s3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    this.mRemote.transact(Stub.TRANSACTION_sealWriteCheckTokenTwo, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealWritegetM1(String s, String s1, String s2, String s3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    this.mRemote.transact(Stub.TRANSACTION_sealWritegetM1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealWritegetM2(String s, String s1, String s2, String s3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    this.mRemote.transact(Stub.TRANSACTION_sealWritegetM2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealWritegetMing(String s, String s1, String s2, String s3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    this.mRemote.transact(Stub.TRANSACTION_sealWritegetMing, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sealUpdategetMi(String s, String s1, String s2, String s3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    this.mRemote.transact(Stub.TRANSACTION_sealUpdategetMi, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getRemoteControlData(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    obtain.writeString(s2);
                    obtain.writeString(s3);
                    obtain.writeString(s4);
                    obtain.writeString(s5);
                    obtain.writeString(s6);
                    obtain.writeString(s7);
                    this.mRemote.transact(Stub.TRANSACTION_getRemoteControlData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult unlockSafeUnit(String s, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
                    obtain.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_unlockSafeUnit, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult linkNegotiation(String s, String s1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(s);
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
