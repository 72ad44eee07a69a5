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

    ReturnResult logOffTaskSign(String p1) throws RemoteException;

    ReturnResult registerHostCreatTaskSign(String p1, String p2, String p3, String p4, String p5) throws RemoteException;

    ReturnResult getRandom1(String p3) throws RemoteException;

    ReturnResult checkUserPassword(String p3) throws RemoteException;

    ReturnResult checkRand1AndEncryptRand2(String p1, String p2, String p3, String p4, String p5) throws RemoteException;

    ReturnResult downWorkCardKeyCiphertext(String p3, String p4, String p5) throws RemoteException;

    ReturnResult remoteAuthentication(String p3, String p4) throws RemoteException;

    ReturnResult getSerialNo(String p3) throws RemoteException;

    ReturnResult getOperatorInfo() throws RemoteException;

    ReturnResult encryptRandom(String p3) throws RemoteException;

    ReturnResult decryptRandom(String p3) throws RemoteException;

    ReturnResult getRemoteControlData(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) throws RemoteException;

    ReturnResult computeProtectCode(String p3, String p4) throws RemoteException;

    ReturnResult getSetData(String p1, String p2, String p3, String p4, String p5, String p6) throws RemoteException;

    ReturnResult getChargeData(String p1, String p2, String p3, String p4, String p5, String p6) throws RemoteException;

    ReturnResult getClockData(String p1, String p2, String p3, String p4, String p5) throws RemoteException;

    ReturnResult changePassword(String p1, String p2) throws RemoteException;

    ReturnResult computeMac(String p3, String p4) throws RemoteException;

    ReturnResult checkMac(String p3, String p4, String p5) throws RemoteException;

    ReturnResult getVersion() throws RemoteException;

    ReturnResult queryIndexCount(String p1, String p2) throws RemoteException;

    ReturnResult changeCount(String p1, String p2, String p3, String p4) throws RemoteException;

    ReturnResult getKeyData(String p1, String p2, String p3, String p4, String p5, String p6) throws RemoteException;

    ReturnResult commonCheckRand1AndEncryptRandom(String p1, String p2, String p3, String p4, String p5) throws RemoteException;

    ReturnResult fileUpdate(String p3) throws RemoteException;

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
                    String p1 = parcel.readString();
                    ReturnResult _result = logOffTaskSign(p1);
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
                    String p1 = parcel.readString();
                    String p2 = parcel.readString();
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    String p5 = parcel.readString();
                    ReturnResult _result = registerHostCreatTaskSign(p1, p2, p3, p4, p5);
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
                    String p3 = parcel.readString();
                    ReturnResult _result = getRandom1(p3);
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
                    String p3 = parcel.readString();
                    ReturnResult _result = checkUserPassword(p3);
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
                    String p1 = parcel.readString();
                    String p2 = parcel.readString();
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    String p5 = parcel.readString();
                    ReturnResult _result = checkRand1AndEncryptRand2(p1, p2, p3, p4, p5);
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
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    String p5 = parcel.readString();
                    ReturnResult _result = downWorkCardKeyCiphertext(p3, p4, p5);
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
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    ReturnResult _result = remoteAuthentication(p3, p4);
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
                    String p3 = parcel.readString();
                    ReturnResult _result = getSerialNo(p3);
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
                    String p3 = parcel.readString();
                    ReturnResult _result = encryptRandom(p3);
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
                    String p3 = parcel.readString();
                    ReturnResult _result = decryptRandom(p3);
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
                    String p1 = parcel.readString();
                    String p2 = parcel.readString();
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    String p5 = parcel.readString();
                    String p6 = parcel.readString();
                    String p7 = parcel.readString();
                    String p8 = parcel.readString();
                    ReturnResult _result = getRemoteControlData(p1, p2, p3, p4, p5, p6, p7, p8);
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
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    ReturnResult _result = computeProtectCode(p3, p4);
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
                    String p1 = parcel.readString();
                    String p2 = parcel.readString();
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    String p5 = parcel.readString();
                    String p6 = parcel.readString();
                    ReturnResult _result = getSetData(p1, p2, p3, p4, p5, p6);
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
                    String p1 = parcel.readString();
                    String p2 = parcel.readString();
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    String p5 = parcel.readString();
                    String p6 = parcel.readString();
                    ReturnResult _result = getChargeData(p1, p2, p3, p4, p5, p6);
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
                    String p1 = parcel.readString();
                    String p2 = parcel.readString();
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    String p5 = parcel.readString();
                    ReturnResult _result = getClockData(p1, p2, p3, p4, p5);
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
                    String p1 = parcel.readString();
                    String p2 = parcel.readString();
                    ReturnResult _result = changePassword(p1, p2);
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
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    ReturnResult _result = computeMac(p3, p4);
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
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    String p5 = parcel.readString();
                    ReturnResult _result = checkMac(p3, p4, p5);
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
                    String p1 = parcel.readString();
                    String p2 = parcel.readString();
                    ReturnResult _result = queryIndexCount(p1, p2);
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
                    String p1 = parcel.readString();
                    String p2 = parcel.readString();
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    ReturnResult _result = changeCount(p1, p2, p3, p4);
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
                    String p1 = parcel.readString();
                    String p2 = parcel.readString();
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    String p5 = parcel.readString();
                    String p6 = parcel.readString();
                    ReturnResult _result = getKeyData(p1, p2, p3, p4, p5, p6);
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
                    String p1 = parcel.readString();
                    String p2 = parcel.readString();
                    String p3 = parcel.readString();
                    String p4 = parcel.readString();
                    String p5 = parcel.readString();
                    ReturnResult _result = commonCheckRand1AndEncryptRandom(p1, p2, p3, p4, p5);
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
                    String p3 = parcel.readString();
                    ReturnResult _result = fileUpdate(p3);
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
            public ReturnResult logOffTaskSign(String p1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p1);
                    this.mRemote.transact(Stub.TRANSACTION_logOffTaskSign, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult registerHostCreatTaskSign(String p1, String p2, String p3, String p4, String p5) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p1);
                    obtain.writeString(p2);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    obtain.writeString(p5);
                    this.mRemote.transact(Stub.TRANSACTION_registerHostCreatTaskSign, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getRandom1(String p3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p3);
                    this.mRemote.transact(Stub.TRANSACTION_getRandom1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult checkUserPassword(String p3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p3);
                    this.mRemote.transact(Stub.TRANSACTION_checkUserPassword, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult checkRand1AndEncryptRand2(String p1, String p2, String p3, String p4, String p5) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p1);
                    obtain.writeString(p2);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    obtain.writeString(p5);
                    this.mRemote.transact(Stub.TRANSACTION_checkRand1AndEncryptRand2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult downWorkCardKeyCiphertext(String p3, String p4, String p5) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    obtain.writeString(p5);
                    this.mRemote.transact(Stub.TRANSACTION_downWorkCardKeyCiphertext, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult remoteAuthentication(String p3, String p4) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    this.mRemote.transact(Stub.TRANSACTION_remoteAuthentication, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getSerialNo(String p3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p3);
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
            public ReturnResult encryptRandom(String p3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p3);
                    this.mRemote.transact(Stub.TRANSACTION_encryptRandom, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult decryptRandom(String p3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p3);
                    this.mRemote.transact(Stub.TRANSACTION_decryptRandom, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getRemoteControlData(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p1);
                    obtain.writeString(p2);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    obtain.writeString(p5);
                    obtain.writeString(p6);
                    obtain.writeString(p7);
                    obtain.writeString(p8);
                    this.mRemote.transact(Stub.TRANSACTION_getRemoteControlData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult computeProtectCode(String p3, String p4) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    this.mRemote.transact(Stub.TRANSACTION_computeProtectCode, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getSetData(String p1, String p2, String p3, String p4, String p5, String p6) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p1);
                    obtain.writeString(p2);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    obtain.writeString(p5);
                    obtain.writeString(p6);
                    this.mRemote.transact(Stub.TRANSACTION_getSetData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getChargeData(String p1, String p2, String p3, String p4, String p5, String p6) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p1);
                    obtain.writeString(p2);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    obtain.writeString(p5);
                    obtain.writeString(p6);
                    this.mRemote.transact(Stub.TRANSACTION_getChargeData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getClockData(String p1, String p2, String p3, String p4, String p5) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p1);
                    obtain.writeString(p2);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    obtain.writeString(p5);
                    this.mRemote.transact(Stub.TRANSACTION_getClockData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult changePassword(String p1, String p2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p1);
                    obtain.writeString(p2);
                    this.mRemote.transact(Stub.TRANSACTION_changePassword, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult computeMac(String p3, String p4) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    this.mRemote.transact(Stub.TRANSACTION_computeMac, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult checkMac(String p3, String p4, String p5) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    obtain.writeString(p5);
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
            public ReturnResult queryIndexCount(String p1, String p2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p1);
                    obtain.writeString(p2);
                    this.mRemote.transact(Stub.TRANSACTION_queryIndexCount, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult changeCount(String p1, String p2, String p3, String p4) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p1);
                    obtain.writeString(p2);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    this.mRemote.transact(Stub.TRANSACTION_changeCount, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getKeyData(String p1, String p2, String p3, String p4, String p5, String p6) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p1);
                    obtain.writeString(p2);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    obtain.writeString(p5);
                    obtain.writeString(p6);
                    this.mRemote.transact(Stub.TRANSACTION_getKeyData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult commonCheckRand1AndEncryptRandom(String p1, String p2, String p3, String p4, String p5) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p1);
                    obtain.writeString(p2);
                    obtain.writeString(p3);
                    obtain.writeString(p4);
                    obtain.writeString(p5);
                    this.mRemote.transact(Stub.TRANSACTION_commonCheckRand1AndEncryptRandom, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult fileUpdate(String p3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(p3);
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
