/*
 * Binder interface to a security unit service with forty calls, each taking only Strings and
 * answering with a ReturnResult that may be null. A client obtains an ISecurityUnitManager through
 * Stub.asInterface and calls methods on it; across processes each call goes through Proxy, which
 * writes the interface token and the string arguments in declared order and sends them with the
 * method's numeric code. On the service side Stub.onTransact checks the token, reads the strings
 * back in the same order, calls the abstract method and writes a no-exception header, a presence
 * int and the result. Nothing is kept between calls here.
 */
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
    /**
     * Every method returns a ReturnResult that may be null; the reply marker separates null from a
     * present object, and the Proxy passes null straight through.
     */
    ReturnResult init() throws RemoteException;

    ReturnResult sync() throws RemoteException;

    ReturnResult getStatus() throws RemoteException;

    ReturnResult getUserCodeAndPermission() throws RemoteException;

    ReturnResult logOffTaskSign(String signStr) throws RemoteException;

    /**
     * The five strings go on the wire in this order (taskSign, operator, cipher, mac, randomM), so
     * reordering the parameters reorders what the service reads.
     */
    ReturnResult registerHostCreatTaskSign(String taskSign, String operator, String cipher, String mac, String randomM) throws RemoteException;

    ReturnResult getRandom1(String type) throws RemoteException;

    ReturnResult checkUserPassword(String password) throws RemoteException;

    /**
     * keyType comes first here, while remoteAuthentication puts meterNo first; a caller that mixes
     * up the two orders sends swapped values and gets no error.
     */
    ReturnResult checkRand1AndEncryptRand2(String keyType, String meterNo, String esamNo, String enRandom1, String random2) throws RemoteException;

    ReturnResult downWorkCardKeyCiphertext(String taskSign, String authorityData, String protectCode) throws RemoteException;

    ReturnResult remoteAuthentication(String meterNo, String keyType) throws RemoteException;

    ReturnResult getSerialNo(String cardType) throws RemoteException;

    ReturnResult getOperatorInfo() throws RemoteException;

    ReturnResult encryptRandom(String random) throws RemoteException;

    ReturnResult decryptRandom(String cipher) throws RemoteException;

    /**
     * This is the longest call: eight strings in declared order, the six that getSetData takes
     * followed by controlCmd and timeLimit.
     */
    ReturnResult getRemoteControlData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode, String controlCmd, String timeLimit) throws RemoteException;

    ReturnResult computeProtectCode(String taskSign, String data) throws RemoteException;

    /**
     * getSetData, getChargeData and getKeyData share the same six-string signature, so only the
     * transaction code (18, 19 or 27) tells the service which one is meant.
     */
    ReturnResult getSetData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException;

    ReturnResult getChargeData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException;

    /**
     * getClockData takes the first five of those six strings, without protectCode.
     */
    ReturnResult getClockData(String taskSign, String random2, String esamNo, String meterNo, String taskData) throws RemoteException;

    ReturnResult changePassword(String oldPassword, String newPassword) throws RemoteException;

    /**
     * computeMac takes data and then randomM, while checkMac below takes randomM first; the wire
     * carries no names to catch a swap.
     */
    ReturnResult computeMac(String data, String randomM) throws RemoteException;

    ReturnResult checkMac(String randomM, String data, String mac) throws RemoteException;

    ReturnResult getVersion() throws RemoteException;

    ReturnResult queryIndexCount(String cardType, String index) throws RemoteException;

    ReturnResult changeCount(String cardType, String index, String count, String mac) throws RemoteException;

    ReturnResult getKeyData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException;

    /**
     * Has the same shape as checkRand1AndEncryptRand2, with operate in place of keyType, under its
     * own code 28.
     */
    ReturnResult commonCheckRand1AndEncryptRandom(String operate, String meterNo, String esamNo, String random1Cipher, String random2) throws RemoteException;

    /**
     * path is sent as a plain string, and nothing in this interface opens or checks it, so only
     * the service gives it meaning.
     */
    ReturnResult fileUpdate(String path) throws RemoteException;

    /**
     * The eleven getters from here to getChargeAuthorityType take no argument. Their request holds
     * only the interface token, and they differ only by code, 30 to 40.
     */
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

    /**
     * The service subclasses this and implements all forty methods. onTransact then turns each
     * incoming parcel into one call of those methods.
     */
    public static abstract class Stub extends Binder implements ISecurityUnitManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ISecurityUnitManager";
        /**
         * The numbering starts at 1, the value of IBinder.FIRST_CALL_TRANSACTION. The service
         * dispatches on the number alone, so a Proxy and a Stub that disagree on a number call the
         * wrong method without any error.
         */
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
        /**
         * 40 is the highest code assigned; any larger code reaches the default branch of
         * onTransact.
         */
        static final int TRANSACTION_getChargeAuthorityType = 40;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returning the local object when one exists means in-process callers skip parceling
         * entirely, so their arguments and results are passed by reference instead of being
         * copied.
         */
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

        /**
         * Runs in the service process. Calls from other processes arrive on binder threads, so
         * several of these cases may execute at the same time.
         */
        @Override
        public boolean onTransact(int code, Parcel _data, Parcel _reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                _reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_init: {
                    // enforceInterface runs before any argument is read, so a parcel whose token
                    // is not this descriptor is rejected before init is called.
                    _data.enforceInterface(DESCRIPTOR);
                    // If init throws, the exception leaves onTransact before writeNoException, so
                    // no result marker is written for this call.
                    ReturnResult _result = init();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which tells
                        // writeToParcel that this object is being returned from a call.
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sync: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = sync();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getStatus: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getStatus();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getUserCodeAndPermission: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getUserCodeAndPermission();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_logOffTaskSign: {
                    _data.enforceInterface(DESCRIPTOR);
                    // A null signStr written by the Proxy's writeString reads back here as null.
                    String signStr = _data.readString();
                    ReturnResult _result = logOffTaskSign(signStr);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_registerHostCreatTaskSign: {
                    _data.enforceInterface(DESCRIPTOR);
                    // The five strings are read in the order the Proxy wrote them; the Parcel
                    // keeps positions, not names.
                    String taskSign = _data.readString();
                    String operator = _data.readString();
                    String cipher = _data.readString();
                    String mac = _data.readString();
                    String randomM = _data.readString();
                    ReturnResult _result = registerHostCreatTaskSign(taskSign, operator, cipher, mac, randomM);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRandom1: {
                    _data.enforceInterface(DESCRIPTOR);
                    // type arrives as a String, and this layer passes whatever the client sent
                    // straight to getRandom1.
                    String type = _data.readString();
                    ReturnResult _result = getRandom1(type);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_checkUserPassword: {
                    _data.enforceInterface(DESCRIPTOR);
                    // The password string is handed to checkUserPassword exactly as read, with no
                    // processing at this layer.
                    String password = _data.readString();
                    ReturnResult _result = checkUserPassword(password);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_checkRand1AndEncryptRand2: {
                    _data.enforceInterface(DESCRIPTOR);
                    // keyType is read first and meterNo second here, the reverse of the
                    // remoteAuthentication case below.
                    String keyType = _data.readString();
                    String meterNo = _data.readString();
                    String esamNo = _data.readString();
                    String enRandom1 = _data.readString();
                    String random2 = _data.readString();
                    ReturnResult _result = checkRand1AndEncryptRand2(keyType, meterNo, esamNo, enRandom1, random2);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_downWorkCardKeyCiphertext: {
                    _data.enforceInterface(DESCRIPTOR);
                    // The reads run taskSign, authorityData, protectCode; protectCode comes last,
                    // as it does in getSetData.
                    String taskSign = _data.readString();
                    String authorityData = _data.readString();
                    String protectCode = _data.readString();
                    ReturnResult _result = downWorkCardKeyCiphertext(taskSign, authorityData, protectCode);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_remoteAuthentication: {
                    _data.enforceInterface(DESCRIPTOR);
                    // meterNo is read first and keyType second. This order, not the parameter
                    // names, decides which value the service sees.
                    String meterNo = _data.readString();
                    String keyType = _data.readString();
                    ReturnResult _result = remoteAuthentication(meterNo, keyType);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSerialNo: {
                    _data.enforceInterface(DESCRIPTOR);
                    // cardType is the only argument, and the result comes back through the same
                    // presence marker as in every other case.
                    String cardType = _data.readString();
                    ReturnResult _result = getSerialNo(cardType);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getOperatorInfo: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getOperatorInfo();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_encryptRandom: {
                    _data.enforceInterface(DESCRIPTOR);
                    // encryptRandom and decryptRandom each take one string and share a reply
                    // shape; only codes 14 and 15 tell them apart.
                    String random = _data.readString();
                    ReturnResult _result = encryptRandom(random);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_decryptRandom: {
                    _data.enforceInterface(DESCRIPTOR);
                    // cipher is the single argument for code 15, mirroring the single random
                    // argument of code 14.
                    String cipher = _data.readString();
                    ReturnResult _result = decryptRandom(cipher);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRemoteControlData: {
                    _data.enforceInterface(DESCRIPTOR);
                    // There are eight reads to match the Proxy's eight writes. Adding or dropping
                    // one here misaligns every later value, down to timeLimit.
                    String taskSign = _data.readString();
                    String random2 = _data.readString();
                    String esamNo = _data.readString();
                    String meterNo = _data.readString();
                    String taskData = _data.readString();
                    String protectCode = _data.readString();
                    String controlCmd = _data.readString();
                    String timeLimit = _data.readString();
                    // The eight locals are passed in the same order they were read, so the order
                    // of the reads and of the call arguments must agree.
                    ReturnResult _result = getRemoteControlData(taskSign, random2, esamNo, meterNo, taskData, protectCode, controlCmd, timeLimit);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_computeProtectCode: {
                    _data.enforceInterface(DESCRIPTOR);
                    String taskSign = _data.readString();
                    // A local named data holds the second string, which is why this method's
                    // parcels are called _data and _reply.
                    String data = _data.readString();
                    ReturnResult _result = computeProtectCode(taskSign, data);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSetData: {
                    _data.enforceInterface(DESCRIPTOR);
                    // These reads are identical to those of getChargeData and getKeyData; only the
                    // case label separates the three operations.
                    String taskSign = _data.readString();
                    String random2 = _data.readString();
                    String esamNo = _data.readString();
                    String meterNo = _data.readString();
                    String taskData = _data.readString();
                    String protectCode = _data.readString();
                    ReturnResult _result = getSetData(taskSign, random2, esamNo, meterNo, taskData, protectCode);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getChargeData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String taskSign = _data.readString();
                    String random2 = _data.readString();
                    String esamNo = _data.readString();
                    String meterNo = _data.readString();
                    String taskData = _data.readString();
                    String protectCode = _data.readString();
                    ReturnResult _result = getChargeData(taskSign, random2, esamNo, meterNo, taskData, protectCode);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getClockData: {
                    _data.enforceInterface(DESCRIPTOR);
                    // Five reads: the getSetData layout without the final protectCode.
                    String taskSign = _data.readString();
                    String random2 = _data.readString();
                    String esamNo = _data.readString();
                    String meterNo = _data.readString();
                    String taskData = _data.readString();
                    ReturnResult _result = getClockData(taskSign, random2, esamNo, meterNo, taskData);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_changePassword: {
                    _data.enforceInterface(DESCRIPTOR);
                    // oldPassword is read before newPassword, so a call site that swaps its
                    // arguments would not be detected here.
                    String oldPassword = _data.readString();
                    String newPassword = _data.readString();
                    ReturnResult _result = changePassword(oldPassword, newPassword);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_computeMac: {
                    _data.enforceInterface(DESCRIPTOR);
                    // computeMac reads data before randomM, matching its Proxy method's write
                    // order.
                    String data = _data.readString();
                    String randomM = _data.readString();
                    ReturnResult _result = computeMac(data, randomM);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_checkMac: {
                    _data.enforceInterface(DESCRIPTOR);
                    // checkMac reads randomM first, then data, then mac, which is a different
                    // order from computeMac above.
                    String randomM = _data.readString();
                    String data = _data.readString();
                    String mac = _data.readString();
                    ReturnResult _result = checkMac(randomM, data, mac);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getVersion: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getVersion();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_queryIndexCount: {
                    _data.enforceInterface(DESCRIPTOR);
                    String cardType = _data.readString();
                    // index is a String, not an int, so any numeric meaning is left to the
                    // service.
                    String index = _data.readString();
                    ReturnResult _result = queryIndexCount(cardType, index);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_changeCount: {
                    _data.enforceInterface(DESCRIPTOR);
                    // changeCount reads cardType and index as queryIndexCount does, then adds
                    // count and mac.
                    String cardType = _data.readString();
                    String index = _data.readString();
                    String count = _data.readString();
                    String mac = _data.readString();
                    ReturnResult _result = changeCount(cardType, index, count, mac);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getKeyData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String taskSign = _data.readString();
                    String random2 = _data.readString();
                    String esamNo = _data.readString();
                    String meterNo = _data.readString();
                    String taskData = _data.readString();
                    String protectCode = _data.readString();
                    ReturnResult _result = getKeyData(taskSign, random2, esamNo, meterNo, taskData, protectCode);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_commonCheckRand1AndEncryptRandom: {
                    _data.enforceInterface(DESCRIPTOR);
                    // operate sits in the slot where checkRand1AndEncryptRand2 has keyType, and
                    // the other four strings keep the same order.
                    String operate = _data.readString();
                    String meterNo = _data.readString();
                    String esamNo = _data.readString();
                    String random1Cipher = _data.readString();
                    String random2 = _data.readString();
                    ReturnResult _result = commonCheckRand1AndEncryptRandom(operate, meterNo, esamNo, random1Cipher, random2);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_fileUpdate: {
                    _data.enforceInterface(DESCRIPTOR);
                    // The path string is passed to fileUpdate as read, and only the service
                    // decides what it refers to.
                    String path = _data.readString();
                    ReturnResult _result = fileUpdate(path);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getUserCardType: {
                    // From here to code 40 the cases read no arguments: after the token check they
                    // call the getter and write its result.
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getUserCardType();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getWorkCardType: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getWorkCardType();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPublicKeyType: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getPublicKeyType();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPrivateKeyType: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getPrivateKeyType();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // The authority getters, codes 34 to 40, share this exact body apart from the
                // method they call.
                case TRANSACTION_getInfraAuthorityType: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getInfraAuthorityType();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getControlAuthorityType: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getControlAuthorityType();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getParam1AuthorityType: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getParam1AuthorityType();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getParam2AuthorityType: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getParam2AuthorityType();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRate1AuthorityType: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getRate1AuthorityType();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRate2AuthorityType: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getRate2AuthorityType();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getChargeAuthorityType: {
                    _data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getChargeAuthorityType();
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                default:
                    // super.onTransact answers framework codes such as ping and returns false for
                    // codes it does not know.
                    return super.onTransact(code, _data, _reply, flags);
            }
        }

        /**
         * Client-side implementation used when the binder belongs to another process. Its only
         * field is mRemote, and each call obtains its own pair of parcels.
         */
        private static class Proxy implements ISecurityUnitManager {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the remote binder rather than this object, so writing the Proxy into
                // another parcel forwards the original service.
                return this.mRemote;
            }

            /**
             * Both sides read Stub.DESCRIPTOR, so the token written here and the one enforced by
             * the Stub cannot differ within this file.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public ReturnResult init() throws RemoteException {
                // The parcels come from a pool, and each one is handed back in finally whether or
                // not transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact with flags 0 blocks this thread until the service's init has
                    // returned and the reply has been filled.
                    this.mRemote.transact(Stub.TRANSACTION_init, _data, _reply, 0);
                    // The reply starts with the exception header and the presence marker follows
                    // it, so this read must come first.
                    _reply.readException();
                    // The boolean from transact is ignored. If the service did not recognise the
                    // code, the reply is empty, readException and readInt both read 0, and this
                    // returns null without an error.
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult sync() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_sync, _data, _reply, 0);
                    _reply.readException();
                    // Example: when the service returns a non-null result, the reply holds a
                    // no-exception header, then 1, then the fields; readInt yields 1, and CREATOR
                    // rebuilds the object from the rest.
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The request has the same shape as init and sync: the token alone,
                    // distinguished by code 3.
                    this.mRemote.transact(Stub.TRANSACTION_getStatus, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getUserCodeAndPermission() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getUserCodeAndPermission, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult logOffTaskSign(String signStr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // writeString accepts null, so logOffTaskSign(null) still sends a well-formed
                    // request, and the service reads null.
                    _data.writeString(signStr);
                    this.mRemote.transact(Stub.TRANSACTION_logOffTaskSign, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult registerHostCreatTaskSign(String taskSign, String operator, String cipher, String mac, String randomM) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The write order taskSign, operator, cipher, mac, randomM must stay identical
                    // to the five reads in the registerHostCreatTaskSign case.
                    _data.writeString(taskSign);
                    _data.writeString(operator);
                    _data.writeString(cipher);
                    _data.writeString(mac);
                    _data.writeString(randomM);
                    this.mRemote.transact(Stub.TRANSACTION_registerHostCreatTaskSign, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getRandom1(String type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // type is the only string in the request for code 7.
                    _data.writeString(type);
                    this.mRemote.transact(Stub.TRANSACTION_getRandom1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult checkUserPassword(String password) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(password);
                    this.mRemote.transact(Stub.TRANSACTION_checkUserPassword, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult checkRand1AndEncryptRand2(String keyType, String meterNo, String esamNo, String enRandom1, String random2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // keyType is written first for this call, whereas remoteAuthentication below
                    // writes meterNo first.
                    _data.writeString(keyType);
                    _data.writeString(meterNo);
                    _data.writeString(esamNo);
                    _data.writeString(enRandom1);
                    _data.writeString(random2);
                    this.mRemote.transact(Stub.TRANSACTION_checkRand1AndEncryptRand2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult downWorkCardKeyCiphertext(String taskSign, String authorityData, String protectCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(taskSign);
                    _data.writeString(authorityData);
                    _data.writeString(protectCode);
                    this.mRemote.transact(Stub.TRANSACTION_downWorkCardKeyCiphertext, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult remoteAuthentication(String meterNo, String keyType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // meterNo is written before keyType, matching the Stub's reads for code 11.
                    _data.writeString(meterNo);
                    _data.writeString(keyType);
                    this.mRemote.transact(Stub.TRANSACTION_remoteAuthentication, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getSerialNo(String cardType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null cardType is sent as a null string, and the service decides how to
                    // treat it.
                    _data.writeString(cardType);
                    this.mRemote.transact(Stub.TRANSACTION_getSerialNo, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getOperatorInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getOperatorInfo, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult encryptRandom(String random) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // encryptRandom sends its input under code 14; decryptRandom below uses the
                    // same layout under code 15.
                    _data.writeString(random);
                    this.mRemote.transact(Stub.TRANSACTION_encryptRandom, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult decryptRandom(String cipher) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The only difference from encryptRandom on the wire is the code passed to
                    // transact.
                    _data.writeString(cipher);
                    this.mRemote.transact(Stub.TRANSACTION_decryptRandom, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getRemoteControlData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode, String controlCmd, String timeLimit) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Example: getRemoteControlData(a, b, c, d, e, f, g, h) writes a through h in
                    // that order after the token, and the Stub reads them back into taskSign
                    // through timeLimit.
                    _data.writeString(taskSign);
                    _data.writeString(random2);
                    _data.writeString(esamNo);
                    _data.writeString(meterNo);
                    _data.writeString(taskData);
                    _data.writeString(protectCode);
                    _data.writeString(controlCmd);
                    _data.writeString(timeLimit);
                    this.mRemote.transact(Stub.TRANSACTION_getRemoteControlData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult computeProtectCode(String taskSign, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // computeProtectCode sends taskSign before data. The parcels are named _data
                    // and _reply so they do not clash with the data parameter.
                    _data.writeString(taskSign);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_computeProtectCode, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getSetData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(taskSign);
                    _data.writeString(random2);
                    _data.writeString(esamNo);
                    _data.writeString(meterNo);
                    _data.writeString(taskData);
                    _data.writeString(protectCode);
                    // This body differs from getChargeData and getKeyData only in the code passed
                    // to transact.
                    this.mRemote.transact(Stub.TRANSACTION_getSetData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getChargeData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(taskSign);
                    _data.writeString(random2);
                    _data.writeString(esamNo);
                    _data.writeString(meterNo);
                    _data.writeString(taskData);
                    _data.writeString(protectCode);
                    // Code 19 is all that separates getChargeData from getSetData on the wire.
                    this.mRemote.transact(Stub.TRANSACTION_getChargeData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getClockData(String taskSign, String random2, String esamNo, String meterNo, String taskData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Five writes, one fewer than getSetData, and the Stub's getClockData case
                    // reads exactly five.
                    _data.writeString(taskSign);
                    _data.writeString(random2);
                    _data.writeString(esamNo);
                    _data.writeString(meterNo);
                    _data.writeString(taskData);
                    this.mRemote.transact(Stub.TRANSACTION_getClockData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult changePassword(String oldPassword, String newPassword) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // oldPassword is written first, matching the first read in the changePassword
                    // case.
                    _data.writeString(oldPassword);
                    _data.writeString(newPassword);
                    this.mRemote.transact(Stub.TRANSACTION_changePassword, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult computeMac(String data, String randomM) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // data is written before randomM here, and checkMac below begins with randomM.
                    _data.writeString(data);
                    _data.writeString(randomM);
                    this.mRemote.transact(Stub.TRANSACTION_computeMac, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult checkMac(String randomM, String data, String mac) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The order randomM, data, mac must match the three reads in the checkMac case
                    // exactly.
                    _data.writeString(randomM);
                    _data.writeString(data);
                    _data.writeString(mac);
                    this.mRemote.transact(Stub.TRANSACTION_checkMac, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getVersion, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult queryIndexCount(String cardType, String index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // index is sent as a string, so a caller must format any number before passing
                    // it in.
                    _data.writeString(cardType);
                    _data.writeString(index);
                    this.mRemote.transact(Stub.TRANSACTION_queryIndexCount, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult changeCount(String cardType, String index, String count, String mac) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(cardType);
                    _data.writeString(index);
                    // count and mac follow cardType and index, the same leading pair that
                    // queryIndexCount sends.
                    _data.writeString(count);
                    _data.writeString(mac);
                    this.mRemote.transact(Stub.TRANSACTION_changeCount, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getKeyData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(taskSign);
                    _data.writeString(random2);
                    _data.writeString(esamNo);
                    _data.writeString(meterNo);
                    _data.writeString(taskData);
                    _data.writeString(protectCode);
                    // Code 27 is the only thing that separates getKeyData from getSetData and
                    // getChargeData.
                    this.mRemote.transact(Stub.TRANSACTION_getKeyData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult commonCheckRand1AndEncryptRandom(String operate, String meterNo, String esamNo, String random1Cipher, String random2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // operate takes the first slot, which is where checkRand1AndEncryptRand2
                    // writes keyType.
                    _data.writeString(operate);
                    _data.writeString(meterNo);
                    _data.writeString(esamNo);
                    _data.writeString(random1Cipher);
                    _data.writeString(random2);
                    this.mRemote.transact(Stub.TRANSACTION_commonCheckRand1AndEncryptRandom, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult fileUpdate(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // path travels as an ordinary string, and the caller waits until the service's
                    // fileUpdate returns.
                    _data.writeString(path);
                    this.mRemote.transact(Stub.TRANSACTION_fileUpdate, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getUserCardType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // This is a token-only request, and the answer, if there is one, is the
                    // ReturnResult in the reply.
                    this.mRemote.transact(Stub.TRANSACTION_getUserCardType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getWorkCardType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getWorkCardType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getPublicKeyType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Codes 32 and 33 separate getPublicKeyType from getPrivateKeyType; the
                    // requests are otherwise the same.
                    this.mRemote.transact(Stub.TRANSACTION_getPublicKeyType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getPrivateKeyType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getPrivateKeyType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getInfraAuthorityType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // This call starts the run of authority getters, codes 34 to 40, which all
                    // send this token-only request.
                    this.mRemote.transact(Stub.TRANSACTION_getInfraAuthorityType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getControlAuthorityType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getControlAuthorityType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getParam1AuthorityType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // getParam1AuthorityType and getParam2AuthorityType differ only in codes 36
                    // and 37.
                    this.mRemote.transact(Stub.TRANSACTION_getParam1AuthorityType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getParam2AuthorityType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 37 must match TRANSACTION_getParam2AuthorityType in the Stub's switch,
                    // or the service runs another getter.
                    this.mRemote.transact(Stub.TRANSACTION_getParam2AuthorityType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getRate1AuthorityType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // getRate1AuthorityType and getRate2AuthorityType differ only in codes 38 and
                    // 39.
                    this.mRemote.transact(Stub.TRANSACTION_getRate1AuthorityType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getRate2AuthorityType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 39 is sent with no arguments, and the reply is decoded exactly as for
                    // every other getter.
                    this.mRemote.transact(Stub.TRANSACTION_getRate2AuthorityType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult getChargeAuthorityType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 40 is the last one assigned and must match
                    // TRANSACTION_getChargeAuthorityType in the Stub's switch.
                    this.mRemote.transact(Stub.TRANSACTION_getChargeAuthorityType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    // As in every method, the return expression has already been evaluated before
                    // recycling, so the result has been read out of _reply in full.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
