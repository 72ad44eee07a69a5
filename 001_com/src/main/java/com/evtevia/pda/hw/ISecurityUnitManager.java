package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of ISecurityUnitManager; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ISecurityUnitManager extends IInterface {
    ReturnResult init() throws RemoteException;

    ReturnResult sync() throws RemoteException;

    ReturnResult getStatus() throws RemoteException;

    ReturnResult getUserCodeAndPermission() throws RemoteException;

    ReturnResult logOffTaskSign(String signStr) throws RemoteException;

    ReturnResult registerHostCreatTaskSign(String taskSign, String operator, String cipher, String mac, String randomM) throws RemoteException;

    ReturnResult getRandom1(String type) throws RemoteException;

    ReturnResult checkUserPassword(String password) throws RemoteException;

    ReturnResult checkRand1AndEncryptRand2(String keyType, String meterNo, String esamNo, String enRandom1, String random2) throws RemoteException;

    ReturnResult downWorkCardKeyCiphertext(String taskSign, String authorityData, String protectCode) throws RemoteException;

    ReturnResult remoteAuthentication(String meterNo, String keyType) throws RemoteException;

    ReturnResult getSerialNo(String cardType) throws RemoteException;

    ReturnResult getOperatorInfo() throws RemoteException;

    ReturnResult encryptRandom(String random) throws RemoteException;

    ReturnResult decryptRandom(String cipher) throws RemoteException;

    ReturnResult getRemoteControlData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode, String controlCmd, String timeLimit) throws RemoteException;

    ReturnResult computeProtectCode(String taskSign, String data) throws RemoteException;

    ReturnResult getSetData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException;

    ReturnResult getChargeData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException;

    ReturnResult getClockData(String taskSign, String random2, String esamNo, String meterNo, String taskData) throws RemoteException;

    ReturnResult changePassword(String oldPassword, String newPassword) throws RemoteException;

    ReturnResult computeMac(String data, String randomM) throws RemoteException;

    ReturnResult checkMac(String randomM, String data, String mac) throws RemoteException;

    ReturnResult getVersion() throws RemoteException;

    ReturnResult queryIndexCount(String cardType, String index) throws RemoteException;

    ReturnResult changeCount(String cardType, String index, String count, String mac) throws RemoteException;

    ReturnResult getKeyData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException;

    ReturnResult commonCheckRand1AndEncryptRandom(String operate, String meterNo, String esamNo, String random1Cipher, String random2) throws RemoteException;

    ReturnResult fileUpdate(String path) throws RemoteException;

    ReturnResult getUserCardType() throws RemoteException;

    ReturnResult getWorkCardType() throws RemoteException;

    ReturnResult getPublicKeyType() throws RemoteException;

    ReturnResult getPrivateKeyType() throws RemoteException;

    ReturnResult getInfraAuthorityType() throws RemoteException;

    ReturnResult getControlAuthorityType() throws RemoteException;

    ReturnResult getParam1AuthorityType() throws RemoteException;

    ReturnResult getParam2AuthorityType() throws RemoteException;

    ReturnResult getRate1AuthorityType() throws RemoteException;

    ReturnResult getRate2AuthorityType() throws RemoteException;

    ReturnResult getChargeAuthorityType() throws RemoteException;

    public static abstract class Stub extends Binder implements ISecurityUnitManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ISecurityUnitManager";
        static final int TRANSACTION_init = 1;
        static final int TRANSACTION_sync = 2;
        static final int TRANSACTION_getStatus = 3;
        static final int TRANSACTION_getUserCodeAndPermission = 4;
        static final int TRANSACTION_logOffTaskSign = 5;
        static final int TRANSACTION_registerHostCreatTaskSign = 6;
        static final int TRANSACTION_getRandom1 = 7;
        static final int TRANSACTION_checkUserPassword = 8;
        static final int TRANSACTION_checkRand1AndEncryptRand2 = 9;
        static final int TRANSACTION_downWorkCardKeyCiphertext = 10;
        static final int TRANSACTION_remoteAuthentication = 11;
        static final int TRANSACTION_getSerialNo = 12;
        static final int TRANSACTION_getOperatorInfo = 13;
        static final int TRANSACTION_encryptRandom = 14;
        static final int TRANSACTION_decryptRandom = 15;
        static final int TRANSACTION_getRemoteControlData = 16;
        static final int TRANSACTION_computeProtectCode = 17;
        static final int TRANSACTION_getSetData = 18;
        static final int TRANSACTION_getChargeData = 19;
        static final int TRANSACTION_getClockData = 20;
        static final int TRANSACTION_changePassword = 21;
        static final int TRANSACTION_computeMac = 22;
        static final int TRANSACTION_checkMac = 23;
        static final int TRANSACTION_getVersion = 24;
        static final int TRANSACTION_queryIndexCount = 25;
        static final int TRANSACTION_changeCount = 26;
        static final int TRANSACTION_getKeyData = 27;
        static final int TRANSACTION_commonCheckRand1AndEncryptRandom = 28;
        static final int TRANSACTION_fileUpdate = 29;
        static final int TRANSACTION_getUserCardType = 30;
        static final int TRANSACTION_getWorkCardType = 31;
        static final int TRANSACTION_getPublicKeyType = 32;
        static final int TRANSACTION_getPrivateKeyType = 33;
        static final int TRANSACTION_getInfraAuthorityType = 34;
        static final int TRANSACTION_getControlAuthorityType = 35;
        static final int TRANSACTION_getParam1AuthorityType = 36;
        static final int TRANSACTION_getParam2AuthorityType = 37;
        static final int TRANSACTION_getRate1AuthorityType = 38;
        static final int TRANSACTION_getRate2AuthorityType = 39;
        static final int TRANSACTION_getChargeAuthorityType = 40;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISecurityUnitManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ISecurityUnitManager)) {
                return new Proxy(iBinder);
            }
            return (ISecurityUnitManager) queryLocalInterface;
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
                case TRANSACTION_init: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = init();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sync: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = sync();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getStatus: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getStatus();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getUserCodeAndPermission: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getUserCodeAndPermission();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_logOffTaskSign: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String signStr = parcel.readString();
                    ReturnResult _result = logOffTaskSign(signStr);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_registerHostCreatTaskSign: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String taskSign = parcel.readString();
                    String operator = parcel.readString();
                    String cipher = parcel.readString();
                    String mac = parcel.readString();
                    String randomM = parcel.readString();
                    ReturnResult _result = registerHostCreatTaskSign(taskSign, operator, cipher, mac, randomM);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRandom1: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String type = parcel.readString();
                    ReturnResult _result = getRandom1(type);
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
                case TRANSACTION_checkRand1AndEncryptRand2: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String keyType = parcel.readString();
                    String meterNo = parcel.readString();
                    String esamNo = parcel.readString();
                    String enRandom1 = parcel.readString();
                    String random2 = parcel.readString();
                    ReturnResult _result = checkRand1AndEncryptRand2(keyType, meterNo, esamNo, enRandom1, random2);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_downWorkCardKeyCiphertext: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String taskSign = parcel.readString();
                    String authorityData = parcel.readString();
                    String protectCode = parcel.readString();
                    ReturnResult _result = downWorkCardKeyCiphertext(taskSign, authorityData, protectCode);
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
                    String keyType = parcel.readString();
                    ReturnResult _result = remoteAuthentication(meterNo, keyType);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSerialNo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String cardType = parcel.readString();
                    ReturnResult _result = getSerialNo(cardType);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getOperatorInfo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getOperatorInfo();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_encryptRandom: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String random = parcel.readString();
                    ReturnResult _result = encryptRandom(random);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_decryptRandom: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String cipher = parcel.readString();
                    ReturnResult _result = decryptRandom(cipher);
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
                case TRANSACTION_computeProtectCode: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String taskSign = parcel.readString();
                    String data = parcel.readString();
                    ReturnResult _result = computeProtectCode(taskSign, data);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSetData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String taskSign = parcel.readString();
                    String random2 = parcel.readString();
                    String esamNo = parcel.readString();
                    String meterNo = parcel.readString();
                    String taskData = parcel.readString();
                    String protectCode = parcel.readString();
                    ReturnResult _result = getSetData(taskSign, random2, esamNo, meterNo, taskData, protectCode);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getChargeData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String taskSign = parcel.readString();
                    String random2 = parcel.readString();
                    String esamNo = parcel.readString();
                    String meterNo = parcel.readString();
                    String taskData = parcel.readString();
                    String protectCode = parcel.readString();
                    ReturnResult _result = getChargeData(taskSign, random2, esamNo, meterNo, taskData, protectCode);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getClockData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String taskSign = parcel.readString();
                    String random2 = parcel.readString();
                    String esamNo = parcel.readString();
                    String meterNo = parcel.readString();
                    String taskData = parcel.readString();
                    ReturnResult _result = getClockData(taskSign, random2, esamNo, meterNo, taskData);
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
                case TRANSACTION_computeMac: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String data = parcel.readString();
                    String randomM = parcel.readString();
                    ReturnResult _result = computeMac(data, randomM);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_checkMac: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String randomM = parcel.readString();
                    String data = parcel.readString();
                    String mac = parcel.readString();
                    ReturnResult _result = checkMac(randomM, data, mac);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getVersion: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getVersion();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_queryIndexCount: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String cardType = parcel.readString();
                    String index = parcel.readString();
                    ReturnResult _result = queryIndexCount(cardType, index);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_changeCount: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String cardType = parcel.readString();
                    String index = parcel.readString();
                    String count = parcel.readString();
                    String mac = parcel.readString();
                    ReturnResult _result = changeCount(cardType, index, count, mac);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getKeyData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String taskSign = parcel.readString();
                    String random2 = parcel.readString();
                    String esamNo = parcel.readString();
                    String meterNo = parcel.readString();
                    String taskData = parcel.readString();
                    String protectCode = parcel.readString();
                    ReturnResult _result = getKeyData(taskSign, random2, esamNo, meterNo, taskData, protectCode);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_commonCheckRand1AndEncryptRandom: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String operate = parcel.readString();
                    String meterNo = parcel.readString();
                    String esamNo = parcel.readString();
                    String random1Cipher = parcel.readString();
                    String random2 = parcel.readString();
                    ReturnResult _result = commonCheckRand1AndEncryptRandom(operate, meterNo, esamNo, random1Cipher, random2);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_fileUpdate: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String path = parcel.readString();
                    ReturnResult _result = fileUpdate(path);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getUserCardType: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getUserCardType();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getWorkCardType: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getWorkCardType();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPublicKeyType: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getPublicKeyType();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPrivateKeyType: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getPrivateKeyType();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getInfraAuthorityType: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getInfraAuthorityType();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getControlAuthorityType: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getControlAuthorityType();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getParam1AuthorityType: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getParam1AuthorityType();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getParam2AuthorityType: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getParam2AuthorityType();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRate1AuthorityType: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getRate1AuthorityType();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRate2AuthorityType: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getRate2AuthorityType();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getChargeAuthorityType: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getChargeAuthorityType();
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

        private static class Proxy implements ISecurityUnitManager {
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
            public ReturnResult init() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_init, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sync() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_sync, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getStatus() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getStatus, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getUserCodeAndPermission() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getUserCodeAndPermission, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult logOffTaskSign(String signStr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(signStr);
                    this.mRemote.transact(Stub.TRANSACTION_logOffTaskSign, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult registerHostCreatTaskSign(String taskSign, String operator, String cipher, String mac, String randomM) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(taskSign);
                    obtain.writeString(operator);
                    obtain.writeString(cipher);
                    obtain.writeString(mac);
                    obtain.writeString(randomM);
                    this.mRemote.transact(Stub.TRANSACTION_registerHostCreatTaskSign, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getRandom1(String type) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(type);
                    this.mRemote.transact(Stub.TRANSACTION_getRandom1, obtain, obtain2, 0);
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
            public ReturnResult checkRand1AndEncryptRand2(String keyType, String meterNo, String esamNo, String enRandom1, String random2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(keyType);
                    obtain.writeString(meterNo);
                    obtain.writeString(esamNo);
                    obtain.writeString(enRandom1);
                    obtain.writeString(random2);
                    this.mRemote.transact(Stub.TRANSACTION_checkRand1AndEncryptRand2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult downWorkCardKeyCiphertext(String taskSign, String authorityData, String protectCode) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(taskSign);
                    obtain.writeString(authorityData);
                    obtain.writeString(protectCode);
                    this.mRemote.transact(Stub.TRANSACTION_downWorkCardKeyCiphertext, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult remoteAuthentication(String meterNo, String keyType) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterNo);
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
            public ReturnResult getSerialNo(String cardType) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(cardType);
                    this.mRemote.transact(Stub.TRANSACTION_getSerialNo, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getOperatorInfo() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getOperatorInfo, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult encryptRandom(String random) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(random);
                    this.mRemote.transact(Stub.TRANSACTION_encryptRandom, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult decryptRandom(String cipher) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(cipher);
                    this.mRemote.transact(Stub.TRANSACTION_decryptRandom, obtain, obtain2, 0);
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
            public ReturnResult computeProtectCode(String taskSign, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(taskSign);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_computeProtectCode, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getSetData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException {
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
                    this.mRemote.transact(Stub.TRANSACTION_getSetData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getChargeData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException {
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
                    this.mRemote.transact(Stub.TRANSACTION_getChargeData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getClockData(String taskSign, String random2, String esamNo, String meterNo, String taskData) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(taskSign);
                    obtain.writeString(random2);
                    obtain.writeString(esamNo);
                    obtain.writeString(meterNo);
                    obtain.writeString(taskData);
                    this.mRemote.transact(Stub.TRANSACTION_getClockData, obtain, obtain2, 0);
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
            public ReturnResult computeMac(String data, String randomM) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(data);
                    obtain.writeString(randomM);
                    this.mRemote.transact(Stub.TRANSACTION_computeMac, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult checkMac(String randomM, String data, String mac) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(randomM);
                    obtain.writeString(data);
                    obtain.writeString(mac);
                    this.mRemote.transact(Stub.TRANSACTION_checkMac, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getVersion() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getVersion, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult queryIndexCount(String cardType, String index) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(cardType);
                    obtain.writeString(index);
                    this.mRemote.transact(Stub.TRANSACTION_queryIndexCount, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult changeCount(String cardType, String index, String count, String mac) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(cardType);
                    obtain.writeString(index);
                    obtain.writeString(count);
                    obtain.writeString(mac);
                    this.mRemote.transact(Stub.TRANSACTION_changeCount, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getKeyData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException {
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
                    this.mRemote.transact(Stub.TRANSACTION_getKeyData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult commonCheckRand1AndEncryptRandom(String operate, String meterNo, String esamNo, String random1Cipher, String random2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(operate);
                    obtain.writeString(meterNo);
                    obtain.writeString(esamNo);
                    obtain.writeString(random1Cipher);
                    obtain.writeString(random2);
                    this.mRemote.transact(Stub.TRANSACTION_commonCheckRand1AndEncryptRandom, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult fileUpdate(String path) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(path);
                    this.mRemote.transact(Stub.TRANSACTION_fileUpdate, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getUserCardType() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getUserCardType, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getWorkCardType() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getWorkCardType, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getPublicKeyType() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getPublicKeyType, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getPrivateKeyType() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getPrivateKeyType, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getInfraAuthorityType() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getInfraAuthorityType, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getControlAuthorityType() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getControlAuthorityType, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getParam1AuthorityType() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getParam1AuthorityType, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getParam2AuthorityType() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getParam2AuthorityType, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getRate1AuthorityType() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getRate1AuthorityType, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getRate2AuthorityType() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getRate2AuthorityType, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getChargeAuthorityType() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getChargeAuthorityType, obtain, obtain2, 0);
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
