/*
 * Carries 46 string-based calls, each returning a ReturnResult that may be null, between a client
 * process and a service process over Binder. A caller passes a received IBinder to
 * Stub.asInterface. In the service's own process it gets the implementation itself; elsewhere it
 * gets a Proxy. The Proxy writes the interface token and the arguments into a Parcel and calls
 * transact with the method's number. On the service side, Stub.onTransact checks the token, reads
 * the arguments back in the same order, runs the abstract method and writes a presence flag
 * followed by the result. Both halves must agree on the numbers, the argument order and that reply
 * layout.
 */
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
    /**
     * Takes no arguments, so the request parcel holds only the interface token. A null return
     * travels as a 0 marker and reaches a remote caller as null, so callers must check for null.
     */
    ReturnResult getSafeUnitMessage() throws RemoteException;

    /**
     * The password string is the whole request payload after the token. A failed binder call
     * reaches the caller as RemoteException, separately from whatever status the returned
     * ReturnResult carries.
     */
    ReturnResult checkUserPassword(String password) throws RemoteException;

    /**
     * Both strings travel by position with oldPassword first, and the parcel carries no names.
     * Swapping the two arguments at a call site compiles and transmits without either side
     * noticing.
     */
    ReturnResult changePassword(String oldPassword, String newPassword) throws RemoteException;

    /**
     * Sends m1 then s1 under code 4. linkNegotiation at code 46 has the same two-string shape, but
     * the service tells the two apart only by their transaction codes.
     */
    ReturnResult loginIdauth(String m1, String s1) throws RemoteException;

    /**
     * randomLength is a String, not a number. No parsing or range check happens anywhere in this
     * contract; whatever the caller passes, including null, is handed to the implementation
     * unchanged.
     */
    ReturnResult getRandomNum(String esamType, String randomLength) throws RemoteException;

    /**
     * A single opaque data string under code 6. unlockSafeUnit is a separate transaction at code
     * 45, and nothing in this contract enforces an order between the two calls.
     */
    ReturnResult lockingSafeUnit(String data) throws RemoteException;

    /**
     * Same wire shape as transmitEsamOrder: two strings with esamType first. Their different
     * codes, 7 versus 8, are all that routes them to different implementation methods.
     */
    ReturnResult safyUnitTwoSend(String esamType, String fxData) throws RemoteException;

    /**
     * esamType precedes data on the wire, and the Stub case for code 8 reads them in exactly that
     * order.
     */
    ReturnResult transmitEsamOrder(String esamType, String data) throws RemoteException;

    /**
     * A single data string under code 9. The Proxy blocks until the implementation has returned
     * and the reply has been written, so a slow implementation stalls the caller's thread.
     */
    ReturnResult encryptInitialize(String data) throws RemoteException;

    /**
     * A single data string under code 10. A null argument survives the trip, because
     * Parcel.writeString records null distinctly and readString returns it as null on the other
     * side.
     */
    ReturnResult resetOflineCounter(String data) throws RemoteException;

    /**
     * Sends randomM then data under code 11. localKeyCheckMac uses these same two leading strings
     * and adds mac as a third.
     */
    ReturnResult localKeyComputeMac(String randomM, String data) throws RemoteException;

    /**
     * Three strings in the order randomM, data, mac. The Stub reads exactly three, so adding a
     * parameter means changing the interface, the Stub case and the Proxy method together.
     */
    ReturnResult localKeyCheckMac(String randomM, String data, String mac) throws RemoteException;

    /**
     * Unlike localKeyComputeMac it takes no random value; only the data string crosses, under code
     * 13.
     */
    ReturnResult sessionKeyComputeMac(String data) throws RemoteException;

    /**
     * Sends data then mac under code 14. The reply marker alone decides whether the caller gets a
     * ReturnResult or null.
     */
    ReturnResult sessionKeyCheckMac(String data, String mac) throws RemoteException;

    /**
     * Seven strings with meterNo first and curTime last. Every parameter is a String, so two
     * swapped arguments still compile and transmit; only their position in the parcel binds each
     * value to its name.
     */
    ReturnResult meterInfraredAuthentication(String meterNo, String esamNo, String mRandom1, String infraredAuthority1, String infraredAuthority2, String random2, String curTime) throws RemoteException;

    /**
     * The same seven strings as meterInfraredAuthentication, with type appended as an eighth. The
     * two calls use codes 15 and 16, and only the code 16 case reads the extra string.
     */
    ReturnResult meterInfraredAuthentication1(String meterNo, String esamNo, String mRandom1, String infraredAuthority1, String infraredAuthority2, String random2, String curTime, String type) throws RemoteException;

    /**
     * Four strings with keyType last, under code 17.
     */
    ReturnResult remoteAuthentication(String meterNo, String authenticationAuthority, String curTime, String keyType) throws RemoteException;

    /**
     * The only method with a non-String argument. isProprietary is sent as int 1 or 0 after the
     * seven strings, and the Stub turns any non-zero int back into true.
     */
    ReturnResult meterControl(String meterNo, String random, String remoteControlAuthority, String orderCode, String endTime, String mac1, String curTime, boolean isProprietary) throws RemoteException;

    /**
     * Eight strings under code 19, with mac1 seventh and curTime eighth. The Stub case reads them
     * in this same order.
     */
    ReturnResult meterParamSet(String meterNo, String random, String paramAuthority, String paramType, String dataSign, String paramValue, String mac1, String curTime) throws RemoteException;

    /**
     * Eight strings under code 20. week comes after mac1 and before curTime, an order both halves
     * must keep.
     */
    ReturnResult meterCheckTime(String meterNo, String random, String checkAuthority, String dataSign, String paramValue, String mac1, String week, String curTime) throws RemoteException;

    /**
     * Six strings ending with keySign, under code 21. secretUpdate13 at code 22 carries cipher
     * where this one carries secret, and has no keySign.
     */
    ReturnResult secretUpdate09(String meterNo, String random, String athorityData, String secret, String curTime, String keySign) throws RemoteException;

    /**
     * Five strings under code 22, with cipher fourth and curTime last.
     */
    ReturnResult secretUpdate13(String meterNo, String random, String athorityData, String cipher, String curTime) throws RemoteException;

    /**
     * The same six-string layout as meterRecharge; only the code differs, 23 here and 24 there.
     * Any difference in behaviour between the two lies in the implementation.
     */
    ReturnResult meterRecharge1(String meterNo, String random, String athorityData1, String athorityData2, String rechargeData, String curTime) throws RemoteException;

    /**
     * Six strings in the same order as meterRecharge1, sent under code 24.
     */
    ReturnResult meterRecharge(String meterNo, String random, String athorityData1, String athorityData2, String rechargeData, String curTime) throws RemoteException;

    /**
     * Sends kid, wesamNum and hhjsq in that order, under code 25. wsSecretXieShangConfirm at code
     * 26 starts with the same two arguments.
     */
    ReturnResult wsSecretXieShang(String kid, String wesamNum, String hhjsq) throws RemoteException;

    /**
     * Four strings under code 26. This contract keeps no state linking it to a preceding code 25
     * call; any pairing of the two lives in the implementation.
     */
    ReturnResult wsSecretXieShangConfirm(String kid, String wesamNum, String m2, String mac2) throws RemoteException;

    /**
     * Sends wsType then the data string under code 27. wsDecryptData uses the same two-string
     * shape under code 28.
     */
    ReturnResult wsEncryptData(String wsType, String data) throws RemoteException;

    /**
     * encryptData is a plain String on the wire, so any binary content must already be in text
     * form before the call.
     */
    ReturnResult wsDecryptData(String wsType, String encryptData) throws RemoteException;

    /**
     * Here secretData comes first and meterNo second, unlike most meter calls, where meterNo
     * leads. Sent under code 29.
     */
    ReturnResult meterSessionTalk698Check(String secretData, String meterNo, String secretSign, String sessionData) throws RemoteException;

    /**
     * A single string under code 30.
     */
    ReturnResult meterSafeData698(String data) throws RemoteException;

    /**
     * A single secretData string under code 31.
     */
    ReturnResult meterSafeTransJieMi698(String secretData) throws RemoteException;

    /**
     * Sends disFactor then data under code 32.
     */
    ReturnResult meterDataCheck698(String disFactor, String data) throws RemoteException;

    /**
     * Sends meterNo, oad and data under code 33.
     */
    ReturnResult meterEsamParamCheck698(String meterNo, String oad, String data) throws RemoteException;

    /**
     * Sends kid, uid and random under code 34. The read-side seal calls, codes 34 to 37, all begin
     * with kid then uid.
     */
    ReturnResult sealReadGetTokenOne(String kid, String uid, String random) throws RemoteException;

    /**
     * Code 35. The third position holds token, where sealReadGetTokenOne has random.
     */
    ReturnResult sealReadCheckTokenTwo(String kid, String uid, String token) throws RemoteException;

    /**
     * Code 36. It has the same three-string shape as sealReadgetMing at code 37.
     */
    ReturnResult sealReadgetMi(String kid, String uid, String data) throws RemoteException;

    /**
     * Code 37, sending kid, uid and data.
     */
    ReturnResult sealReadgetMing(String kid, String uid, String data) throws RemoteException;

    /**
     * The write-side seal calls, codes 38 to 43, all take four strings: uid first, then one
     * payload string, then date and auth. This one sends random in second place under code 38.
     */
    ReturnResult sealWriteGetTokenOne(String uid, String random, String date, String auth) throws RemoteException;

    /**
     * Code 39, with token as the second string.
     */
    ReturnResult sealWriteCheckTokenTwo(String uid, String token, String date, String auth) throws RemoteException;

    /**
     * Code 40. sealWritegetM2 at code 41 and sealUpdategetMi at code 43 have the identical
     * four-string layout.
     */
    ReturnResult sealWritegetM1(String uid, String data, String date, String auth) throws RemoteException;

    /**
     * Code 41, sending uid, data, date and auth.
     */
    ReturnResult sealWritegetM2(String uid, String data, String date, String auth) throws RemoteException;

    /**
     * Code 42. The second string is passed as mi.
     */
    ReturnResult sealWritegetMing(String uid, String mi, String date, String auth) throws RemoteException;

    /**
     * Code 43, with the same layout as sealWritegetM1.
     */
    ReturnResult sealUpdategetMi(String uid, String data, String date, String auth) throws RemoteException;

    /**
     * Eight strings with timeLimit last, under code 44. meterNo is the fourth argument here and
     * follows esamNo, so callers used to meterNo-first calls must take care.
     */
    ReturnResult getRemoteControlData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode, String controlCmd, String timeLimit) throws RemoteException;

    /**
     * Sends clearrnm then password under code 45.
     */
    ReturnResult unlockSafeUnit(String clearrnm, String password) throws RemoteException;

    /**
     * Holds the highest code, 46. Methods appended after this one leave codes 1 to 46 unchanged
     * for peers built against this list; inserting a method earlier shifts every later code.
     */
    ReturnResult linkNegotiation(String m1, String s1) throws RemoteException;

    /**
     * Service-side base class. An implementation extends Stub and supplies the 46 methods, and is
     * itself the Binder object handed to other processes. Incoming transactions arrive on Binder
     * threads through onTransact, so several callers may enter an implementation at the same time.
     */
    public static abstract class Stub extends Binder implements ISecurityUnitManager2 {
        /**
         * Interface token that every Proxy call writes first and every Stub case checks. It is
         * also the key under which attachInterface registers the local object. Both sides must
         * hold the identical string, or every call fails the enforceInterface check.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ISecurityUnitManager2";
        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and run without gaps to
         * 46. They are the only routing information on the wire, so renumbering one breaks any
         * peer built with the old numbers.
         */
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
        /**
         * Code 18 is the only transaction whose request ends with an int rather than a string.
         */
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
        /**
         * Highest code in use. Higher values and any other unlisted codes fall through to
         * super.onTransact.
         */
        static final int TRANSACTION_linkNegotiation = 46;

        /**
         * Registering in the constructor means queryLocalInterface can find the object as soon as
         * it exists, before it is ever passed to another process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder received from elsewhere into a callable interface; a null binder yields
         * null. If the binder is local and registered under DESCRIPTOR as an
         * ISecurityUnitManager2, the object itself is returned and calls skip parceling entirely.
         * Otherwise a new Proxy is built on every call, so callers wanting a single instance
         * should keep the result.
         */
        public static ISecurityUnitManager2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards the cast below. A local object registered under the same
            // descriptor but of another type is wrapped in a Proxy rather than causing a
            // ClassCastException.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ISecurityUnitManager2)) {
                return new Proxy(iBinder);
            }
            return (ISecurityUnitManager2) queryLocalInterface;
        }

        /**
         * The Stub is its own binder, so the object sent across processes is this very instance.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming call by its code. Each handled case writes the reply and returns
         * true; false, from the superclass for unknown codes, tells the framework the call was not
         * understood. Each case must read exactly the values the matching Proxy method wrote, in
         * the same order. One read too few or too many shifts every later value into the wrong
         * parameter.
         */
        @Override
        public boolean onTransact(int code, Parcel _data, Parcel _reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query. Answering it with
            // DESCRIPTOR tells a client which interface this binder serves, without any token
            // check.
            if (code == INTERFACE_TRANSACTION) {
                _reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_getSafeUnitMessage: {
                    // Reads and compares the leading interface token. A mismatch throws
                    // SecurityException before the implementation runs, so a request built for
                    // another interface never reaches it.
                    _data.enforceInterface(DESCRIPTOR);
                    // Runs the implementation synchronously on the binder thread. If it throws,
                    // the rest of this case is skipped and no result marker is written.
                    ReturnResult _result = getSafeUnitMessage();
                    // Writes the no-exception header that the Proxy's readException consumes
                    // first. It must come before the marker, or the caller would read the marker
                    // in its place.
                    _reply.writeNoException();
                    // The reply after the header is int 1 followed by the flattened result, or int
                    // 0 alone for null. The Proxy reads that int before parsing anything, so a
                    // null result costs four bytes and arrives as null.
                    if (_result != null) {
                        _reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which tells
                        // writeToParcel the object is being written as a return value.
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 2 reads one string. It and every case below follow code 1's pattern: token
                // check, argument reads, call, header, then marker and optional object.
                case TRANSACTION_checkUserPassword: {
                    _data.enforceInterface(DESCRIPTOR);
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
                // Code 3 reads oldPassword before newPassword, the same order in which the Proxy
                // wrote them.
                case TRANSACTION_changePassword: {
                    _data.enforceInterface(DESCRIPTOR);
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
                // Code 4 reads m1 then s1; the code 46 case below reads the same two-string shape.
                case TRANSACTION_loginIdauth: {
                    _data.enforceInterface(DESCRIPTOR);
                    String m1 = _data.readString();
                    String s1 = _data.readString();
                    ReturnResult _result = loginIdauth(m1, s1);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 5 reads esamType then randomLength and passes both on as strings, with no
                // conversion or validation here.
                case TRANSACTION_getRandomNum: {
                    _data.enforceInterface(DESCRIPTOR);
                    String esamType = _data.readString();
                    String randomLength = _data.readString();
                    ReturnResult _result = getRandomNum(esamType, randomLength);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 6 reads one string. A null written by the caller arrives as null and goes
                // to the implementation unchanged.
                case TRANSACTION_lockingSafeUnit: {
                    _data.enforceInterface(DESCRIPTOR);
                    String data = _data.readString();
                    ReturnResult _result = lockingSafeUnit(data);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 7 performs the same two reads as code 8 below and differs only in routing
                // them to safyUnitTwoSend.
                case TRANSACTION_safyUnitTwoSend: {
                    _data.enforceInterface(DESCRIPTOR);
                    String esamType = _data.readString();
                    String fxData = _data.readString();
                    ReturnResult _result = safyUnitTwoSend(esamType, fxData);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 8 reads esamType first and data second.
                case TRANSACTION_transmitEsamOrder: {
                    _data.enforceInterface(DESCRIPTOR);
                    String esamType = _data.readString();
                    String data = _data.readString();
                    ReturnResult _result = transmitEsamOrder(esamType, data);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 9 reads a single data string.
                case TRANSACTION_encryptInitialize: {
                    _data.enforceInterface(DESCRIPTOR);
                    String data = _data.readString();
                    ReturnResult _result = encryptInitialize(data);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 10 reads a single data string and passes it to resetOflineCounter.
                case TRANSACTION_resetOflineCounter: {
                    _data.enforceInterface(DESCRIPTOR);
                    String data = _data.readString();
                    ReturnResult _result = resetOflineCounter(data);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 11 reads randomM, then data.
                case TRANSACTION_localKeyComputeMac: {
                    _data.enforceInterface(DESCRIPTOR);
                    String randomM = _data.readString();
                    String data = _data.readString();
                    ReturnResult _result = localKeyComputeMac(randomM, data);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 12 reads three strings, with mac last.
                case TRANSACTION_localKeyCheckMac: {
                    _data.enforceInterface(DESCRIPTOR);
                    String randomM = _data.readString();
                    String data = _data.readString();
                    String mac = _data.readString();
                    ReturnResult _result = localKeyCheckMac(randomM, data, mac);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 13 reads a single data string.
                case TRANSACTION_sessionKeyComputeMac: {
                    _data.enforceInterface(DESCRIPTOR);
                    String data = _data.readString();
                    ReturnResult _result = sessionKeyComputeMac(data);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 14 reads data, then mac.
                case TRANSACTION_sessionKeyCheckMac: {
                    _data.enforceInterface(DESCRIPTOR);
                    String data = _data.readString();
                    String mac = _data.readString();
                    ReturnResult _result = sessionKeyCheckMac(data, mac);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 15 makes seven string reads, ending with curTime. Position is the only
                // thing binding each value to its parameter.
                case TRANSACTION_meterInfraredAuthentication: {
                    _data.enforceInterface(DESCRIPTOR);
                    String meterNo = _data.readString();
                    String esamNo = _data.readString();
                    String mRandom1 = _data.readString();
                    String infraredAuthority1 = _data.readString();
                    String infraredAuthority2 = _data.readString();
                    String random2 = _data.readString();
                    String curTime = _data.readString();
                    ReturnResult _result = meterInfraredAuthentication(meterNo, esamNo, mRandom1, infraredAuthority1, infraredAuthority2, random2, curTime);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 16 makes the same seven reads as code 15, plus type as an eighth.
                case TRANSACTION_meterInfraredAuthentication1: {
                    _data.enforceInterface(DESCRIPTOR);
                    String meterNo = _data.readString();
                    String esamNo = _data.readString();
                    String mRandom1 = _data.readString();
                    String infraredAuthority1 = _data.readString();
                    String infraredAuthority2 = _data.readString();
                    String random2 = _data.readString();
                    String curTime = _data.readString();
                    String type = _data.readString();
                    ReturnResult _result = meterInfraredAuthentication1(meterNo, esamNo, mRandom1, infraredAuthority1, infraredAuthority2, random2, curTime, type);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 17 reads four strings, with keyType last.
                case TRANSACTION_remoteAuthentication: {
                    _data.enforceInterface(DESCRIPTOR);
                    String meterNo = _data.readString();
                    String authenticationAuthority = _data.readString();
                    String curTime = _data.readString();
                    String keyType = _data.readString();
                    ReturnResult _result = remoteAuthentication(meterNo, authenticationAuthority, curTime, keyType);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 18 reads seven strings, then one int for the boolean flag.
                case TRANSACTION_meterControl: {
                    _data.enforceInterface(DESCRIPTOR);
                    String meterNo = _data.readString();
                    String random = _data.readString();
                    String remoteControlAuthority = _data.readString();
                    String orderCode = _data.readString();
                    String endTime = _data.readString();
                    String mac1 = _data.readString();
                    String curTime = _data.readString();
                    // Any non-zero int counts as true. The Proxy writes 1 for true and 0 for
                    // false, so its requests round-trip exactly, while a peer writing 2 would also
                    // produce true.
                    boolean isProprietary = _data.readInt() != 0;
                    ReturnResult _result = meterControl(meterNo, random, remoteControlAuthority, orderCode, endTime, mac1, curTime, isProprietary);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 19 reads eight strings, with mac1 seventh and curTime last.
                case TRANSACTION_meterParamSet: {
                    _data.enforceInterface(DESCRIPTOR);
                    String meterNo = _data.readString();
                    String random = _data.readString();
                    String paramAuthority = _data.readString();
                    String paramType = _data.readString();
                    String dataSign = _data.readString();
                    String paramValue = _data.readString();
                    String mac1 = _data.readString();
                    String curTime = _data.readString();
                    ReturnResult _result = meterParamSet(meterNo, random, paramAuthority, paramType, dataSign, paramValue, mac1, curTime);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 20 reads eight strings; week is read seventh, between mac1 and curTime.
                case TRANSACTION_meterCheckTime: {
                    _data.enforceInterface(DESCRIPTOR);
                    String meterNo = _data.readString();
                    String random = _data.readString();
                    String checkAuthority = _data.readString();
                    String dataSign = _data.readString();
                    String paramValue = _data.readString();
                    String mac1 = _data.readString();
                    String week = _data.readString();
                    String curTime = _data.readString();
                    ReturnResult _result = meterCheckTime(meterNo, random, checkAuthority, dataSign, paramValue, mac1, week, curTime);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 21 reads six strings, ending with keySign.
                case TRANSACTION_secretUpdate09: {
                    _data.enforceInterface(DESCRIPTOR);
                    String meterNo = _data.readString();
                    String random = _data.readString();
                    String athorityData = _data.readString();
                    String secret = _data.readString();
                    String curTime = _data.readString();
                    String keySign = _data.readString();
                    ReturnResult _result = secretUpdate09(meterNo, random, athorityData, secret, curTime, keySign);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 22 reads five strings, with cipher fourth.
                case TRANSACTION_secretUpdate13: {
                    _data.enforceInterface(DESCRIPTOR);
                    String meterNo = _data.readString();
                    String random = _data.readString();
                    String athorityData = _data.readString();
                    String cipher = _data.readString();
                    String curTime = _data.readString();
                    ReturnResult _result = secretUpdate13(meterNo, random, athorityData, cipher, curTime);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 23 reads six strings exactly as the code 24 case below does.
                case TRANSACTION_meterRecharge1: {
                    _data.enforceInterface(DESCRIPTOR);
                    String meterNo = _data.readString();
                    String random = _data.readString();
                    String athorityData1 = _data.readString();
                    String athorityData2 = _data.readString();
                    String rechargeData = _data.readString();
                    String curTime = _data.readString();
                    ReturnResult _result = meterRecharge1(meterNo, random, athorityData1, athorityData2, rechargeData, curTime);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 24's reads match code 23's; only the method they are passed to differs.
                case TRANSACTION_meterRecharge: {
                    _data.enforceInterface(DESCRIPTOR);
                    String meterNo = _data.readString();
                    String random = _data.readString();
                    String athorityData1 = _data.readString();
                    String athorityData2 = _data.readString();
                    String rechargeData = _data.readString();
                    String curTime = _data.readString();
                    ReturnResult _result = meterRecharge(meterNo, random, athorityData1, athorityData2, rechargeData, curTime);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 25 reads kid, wesamNum and hhjsq.
                case TRANSACTION_wsSecretXieShang: {
                    _data.enforceInterface(DESCRIPTOR);
                    String kid = _data.readString();
                    String wesamNum = _data.readString();
                    String hhjsq = _data.readString();
                    ReturnResult _result = wsSecretXieShang(kid, wesamNum, hhjsq);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 26 reads kid, wesamNum, m2 and mac2.
                case TRANSACTION_wsSecretXieShangConfirm: {
                    _data.enforceInterface(DESCRIPTOR);
                    String kid = _data.readString();
                    String wesamNum = _data.readString();
                    String m2 = _data.readString();
                    String mac2 = _data.readString();
                    ReturnResult _result = wsSecretXieShangConfirm(kid, wesamNum, m2, mac2);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 27 reads wsType, then data.
                case TRANSACTION_wsEncryptData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String wsType = _data.readString();
                    String data = _data.readString();
                    ReturnResult _result = wsEncryptData(wsType, data);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 28 reads wsType, then encryptData.
                case TRANSACTION_wsDecryptData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String wsType = _data.readString();
                    String encryptData = _data.readString();
                    ReturnResult _result = wsDecryptData(wsType, encryptData);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 29 reads secretData before meterNo.
                case TRANSACTION_meterSessionTalk698Check: {
                    _data.enforceInterface(DESCRIPTOR);
                    String secretData = _data.readString();
                    String meterNo = _data.readString();
                    String secretSign = _data.readString();
                    String sessionData = _data.readString();
                    ReturnResult _result = meterSessionTalk698Check(secretData, meterNo, secretSign, sessionData);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 30 reads one string.
                case TRANSACTION_meterSafeData698: {
                    _data.enforceInterface(DESCRIPTOR);
                    String data = _data.readString();
                    ReturnResult _result = meterSafeData698(data);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 31 reads one string, the secretData argument.
                case TRANSACTION_meterSafeTransJieMi698: {
                    _data.enforceInterface(DESCRIPTOR);
                    String secretData = _data.readString();
                    ReturnResult _result = meterSafeTransJieMi698(secretData);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 32 reads disFactor, then data.
                case TRANSACTION_meterDataCheck698: {
                    _data.enforceInterface(DESCRIPTOR);
                    String disFactor = _data.readString();
                    String data = _data.readString();
                    ReturnResult _result = meterDataCheck698(disFactor, data);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 33 reads meterNo, oad and data.
                case TRANSACTION_meterEsamParamCheck698: {
                    _data.enforceInterface(DESCRIPTOR);
                    String meterNo = _data.readString();
                    String oad = _data.readString();
                    String data = _data.readString();
                    ReturnResult _result = meterEsamParamCheck698(meterNo, oad, data);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 34 reads kid, uid and random.
                case TRANSACTION_sealReadGetTokenOne: {
                    _data.enforceInterface(DESCRIPTOR);
                    String kid = _data.readString();
                    String uid = _data.readString();
                    String random = _data.readString();
                    ReturnResult _result = sealReadGetTokenOne(kid, uid, random);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 35 reads kid, uid and token.
                case TRANSACTION_sealReadCheckTokenTwo: {
                    _data.enforceInterface(DESCRIPTOR);
                    String kid = _data.readString();
                    String uid = _data.readString();
                    String token = _data.readString();
                    ReturnResult _result = sealReadCheckTokenTwo(kid, uid, token);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 36 reads kid, uid and data.
                case TRANSACTION_sealReadgetMi: {
                    _data.enforceInterface(DESCRIPTOR);
                    String kid = _data.readString();
                    String uid = _data.readString();
                    String data = _data.readString();
                    ReturnResult _result = sealReadgetMi(kid, uid, data);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 37 makes the same reads as code 36 but routes them to sealReadgetMing.
                case TRANSACTION_sealReadgetMing: {
                    _data.enforceInterface(DESCRIPTOR);
                    String kid = _data.readString();
                    String uid = _data.readString();
                    String data = _data.readString();
                    ReturnResult _result = sealReadgetMing(kid, uid, data);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 38 reads uid, random, date and auth.
                case TRANSACTION_sealWriteGetTokenOne: {
                    _data.enforceInterface(DESCRIPTOR);
                    String uid = _data.readString();
                    String random = _data.readString();
                    String date = _data.readString();
                    String auth = _data.readString();
                    ReturnResult _result = sealWriteGetTokenOne(uid, random, date, auth);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 39 reads uid, token, date and auth.
                case TRANSACTION_sealWriteCheckTokenTwo: {
                    _data.enforceInterface(DESCRIPTOR);
                    String uid = _data.readString();
                    String token = _data.readString();
                    String date = _data.readString();
                    String auth = _data.readString();
                    ReturnResult _result = sealWriteCheckTokenTwo(uid, token, date, auth);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 40 reads uid, data, date and auth.
                case TRANSACTION_sealWritegetM1: {
                    _data.enforceInterface(DESCRIPTOR);
                    String uid = _data.readString();
                    String data = _data.readString();
                    String date = _data.readString();
                    String auth = _data.readString();
                    ReturnResult _result = sealWritegetM1(uid, data, date, auth);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 41 makes the same four reads as code 40.
                case TRANSACTION_sealWritegetM2: {
                    _data.enforceInterface(DESCRIPTOR);
                    String uid = _data.readString();
                    String data = _data.readString();
                    String date = _data.readString();
                    String auth = _data.readString();
                    ReturnResult _result = sealWritegetM2(uid, data, date, auth);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 42 reads uid, mi, date and auth.
                case TRANSACTION_sealWritegetMing: {
                    _data.enforceInterface(DESCRIPTOR);
                    String uid = _data.readString();
                    String mi = _data.readString();
                    String date = _data.readString();
                    String auth = _data.readString();
                    ReturnResult _result = sealWritegetMing(uid, mi, date, auth);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 43 makes the same four reads as code 40.
                case TRANSACTION_sealUpdategetMi: {
                    _data.enforceInterface(DESCRIPTOR);
                    String uid = _data.readString();
                    String data = _data.readString();
                    String date = _data.readString();
                    String auth = _data.readString();
                    ReturnResult _result = sealUpdategetMi(uid, data, date, auth);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 44 reads eight strings, with esamNo read before meterNo.
                case TRANSACTION_getRemoteControlData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String taskSign = _data.readString();
                    String random2 = _data.readString();
                    String esamNo = _data.readString();
                    String meterNo = _data.readString();
                    String taskData = _data.readString();
                    String protectCode = _data.readString();
                    String controlCmd = _data.readString();
                    String timeLimit = _data.readString();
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
                // Code 45 reads clearrnm, then password.
                case TRANSACTION_unlockSafeUnit: {
                    _data.enforceInterface(DESCRIPTOR);
                    String clearrnm = _data.readString();
                    String password = _data.readString();
                    ReturnResult _result = unlockSafeUnit(clearrnm, password);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Code 46 is the last code handled here and reads m1 then s1.
                case TRANSACTION_linkNegotiation: {
                    _data.enforceInterface(DESCRIPTOR);
                    String m1 = _data.readString();
                    String s1 = _data.readString();
                    ReturnResult _result = linkNegotiation(m1, s1);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                // Codes outside 1 to 46 go to Binder.onTransact. It serves the framework's own
                // codes and returns false for anything else.
                default:
                    return super.onTransact(code, _data, _reply, flags);
            }
        }

        /**
         * Client side, used when the binder lives in another process. Every method obtains two
         * pooled parcels, writes the token and its arguments, and calls transact with its code and
         * flags 0. It then reads the exception header, then the marker and, if present, the
         * result. Flags 0 makes each call a blocking two-way transaction, so a call from the UI
         * thread waits for the service.
         */
        private static class Proxy implements ISecurityUnitManager2 {
            /**
             * The remote binder given to the constructor. It is the proxy's only state, assigned
             * once and used by every call.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * Returning the remote binder lets this proxy be passed on, or wrapped again by
             * asInterface elsewhere.
             */
            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Reports the descriptor locally, without any transaction.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public ReturnResult getSafeUnitMessage() throws RemoteException {
                // Both parcels come from a shared pool and must go back through recycle. The
                // finally block does this even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be written first, because the Stub's enforceInterface reads
                    // it before anything else.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Blocks until the Stub's onTransact has written the reply. If the service
                    // process is gone, this throws a RemoteException.
                    this.mRemote.transact(Stub.TRANSACTION_getSafeUnitMessage, _data, _reply, 0);
                    // Rethrows an exception that the remote side recorded in the reply header; on
                    // success it just consumes the header written by writeNoException.
                    _reply.readException();
                    // A marker of 0 means the service returned null; any other value means
                    // ReturnResult.CREATOR parses the bytes that follow.
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    // After recycle neither parcel may be touched, so the result has already been
                    // read out above.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the password after the token and sends code 2. The reply is read like
             * getSafeUnitMessage's: header, marker, optional result.
             */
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

            /**
             * Writes oldPassword first, matching the read order of the Stub case for code 3.
             */
            @Override
            public ReturnResult changePassword(String oldPassword, String newPassword) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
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

            /**
             * Writes m1 then s1 and sends code 4.
             */
            @Override
            public ReturnResult loginIdauth(String m1, String s1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(m1);
                    _data.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_loginIdauth, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes esamType then randomLength and sends code 5; randomLength stays a string on
             * the wire.
             */
            @Override
            public ReturnResult getRandomNum(String esamType, String randomLength) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(esamType);
                    _data.writeString(randomLength);
                    this.mRemote.transact(Stub.TRANSACTION_getRandomNum, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes one string and sends code 6.
             */
            @Override
            public ReturnResult lockingSafeUnit(String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_lockingSafeUnit, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes esamType then fxData and sends code 7.
             */
            @Override
            public ReturnResult safyUnitTwoSend(String esamType, String fxData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(esamType);
                    _data.writeString(fxData);
                    this.mRemote.transact(Stub.TRANSACTION_safyUnitTwoSend, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes esamType then data and sends code 8. The layout matches code 7, so mixing up
             * the two methods still transmits.
             */
            @Override
            public ReturnResult transmitEsamOrder(String esamType, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(esamType);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_transmitEsamOrder, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes one string and sends code 9.
             */
            @Override
            public ReturnResult encryptInitialize(String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_encryptInitialize, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes one string and sends code 10.
             */
            @Override
            public ReturnResult resetOflineCounter(String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_resetOflineCounter, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes randomM then data and sends code 11.
             */
            @Override
            public ReturnResult localKeyComputeMac(String randomM, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(randomM);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_localKeyComputeMac, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes three strings, mac last, and sends code 12.
             */
            @Override
            public ReturnResult localKeyCheckMac(String randomM, String data, String mac) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(randomM);
                    _data.writeString(data);
                    _data.writeString(mac);
                    this.mRemote.transact(Stub.TRANSACTION_localKeyCheckMac, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes one string and sends code 13.
             */
            @Override
            public ReturnResult sessionKeyComputeMac(String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_sessionKeyComputeMac, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes data then mac and sends code 14.
             */
            @Override
            public ReturnResult sessionKeyCheckMac(String data, String mac) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(data);
                    _data.writeString(mac);
                    this.mRemote.transact(Stub.TRANSACTION_sessionKeyCheckMac, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes seven strings and sends code 15. This write sequence and the Stub's read
             * sequence are the whole definition of the call's layout.
             */
            @Override
            public ReturnResult meterInfraredAuthentication(String meterNo, String esamNo, String mRandom1, String infraredAuthority1, String infraredAuthority2, String random2, String curTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(meterNo);
                    _data.writeString(esamNo);
                    _data.writeString(mRandom1);
                    _data.writeString(infraredAuthority1);
                    _data.writeString(infraredAuthority2);
                    _data.writeString(random2);
                    _data.writeString(curTime);
                    this.mRemote.transact(Stub.TRANSACTION_meterInfraredAuthentication, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Repeats code 15's seven writes, appends type as an eighth string, and sends code 16.
             */
            @Override
            public ReturnResult meterInfraredAuthentication1(String meterNo, String esamNo, String mRandom1, String infraredAuthority1, String infraredAuthority2, String random2, String curTime, String type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(meterNo);
                    _data.writeString(esamNo);
                    _data.writeString(mRandom1);
                    _data.writeString(infraredAuthority1);
                    _data.writeString(infraredAuthority2);
                    _data.writeString(random2);
                    _data.writeString(curTime);
                    _data.writeString(type);
                    this.mRemote.transact(Stub.TRANSACTION_meterInfraredAuthentication1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes four strings and sends code 17.
             */
            @Override
            public ReturnResult remoteAuthentication(String meterNo, String authenticationAuthority, String curTime, String keyType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(meterNo);
                    _data.writeString(authenticationAuthority);
                    _data.writeString(curTime);
                    _data.writeString(keyType);
                    this.mRemote.transact(Stub.TRANSACTION_remoteAuthentication, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * For example, a call with isProprietary true sends the token, seven strings and then
             * int 1 under code 18. The Stub reads seven strings and sees 1 as non-zero, so it
             * passes true.
             */
            @Override
            public ReturnResult meterControl(String meterNo, String random, String remoteControlAuthority, String orderCode, String endTime, String mac1, String curTime, boolean isProprietary) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(meterNo);
                    _data.writeString(random);
                    _data.writeString(remoteControlAuthority);
                    _data.writeString(orderCode);
                    _data.writeString(endTime);
                    _data.writeString(mac1);
                    _data.writeString(curTime);
                    // Booleans travel as ints, true as 1 and false as 0, to match the Stub's
                    // non-zero test.
                    _data.writeInt(isProprietary ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_meterControl, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes eight strings and sends code 19.
             */
            @Override
            public ReturnResult meterParamSet(String meterNo, String random, String paramAuthority, String paramType, String dataSign, String paramValue, String mac1, String curTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(meterNo);
                    _data.writeString(random);
                    _data.writeString(paramAuthority);
                    _data.writeString(paramType);
                    _data.writeString(dataSign);
                    _data.writeString(paramValue);
                    _data.writeString(mac1);
                    _data.writeString(curTime);
                    this.mRemote.transact(Stub.TRANSACTION_meterParamSet, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes eight strings, week seventh, and sends code 20.
             */
            @Override
            public ReturnResult meterCheckTime(String meterNo, String random, String checkAuthority, String dataSign, String paramValue, String mac1, String week, String curTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(meterNo);
                    _data.writeString(random);
                    _data.writeString(checkAuthority);
                    _data.writeString(dataSign);
                    _data.writeString(paramValue);
                    _data.writeString(mac1);
                    _data.writeString(week);
                    _data.writeString(curTime);
                    this.mRemote.transact(Stub.TRANSACTION_meterCheckTime, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes six strings ending in keySign and sends code 21.
             */
            @Override
            public ReturnResult secretUpdate09(String meterNo, String random, String athorityData, String secret, String curTime, String keySign) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(meterNo);
                    _data.writeString(random);
                    _data.writeString(athorityData);
                    _data.writeString(secret);
                    _data.writeString(curTime);
                    _data.writeString(keySign);
                    this.mRemote.transact(Stub.TRANSACTION_secretUpdate09, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes five strings and sends code 22.
             */
            @Override
            public ReturnResult secretUpdate13(String meterNo, String random, String athorityData, String cipher, String curTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(meterNo);
                    _data.writeString(random);
                    _data.writeString(athorityData);
                    _data.writeString(cipher);
                    _data.writeString(curTime);
                    this.mRemote.transact(Stub.TRANSACTION_secretUpdate13, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the same six strings as meterRecharge below but sends code 23 instead of 24.
             */
            @Override
            public ReturnResult meterRecharge1(String meterNo, String random, String athorityData1, String athorityData2, String rechargeData, String curTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(meterNo);
                    _data.writeString(random);
                    _data.writeString(athorityData1);
                    _data.writeString(athorityData2);
                    _data.writeString(rechargeData);
                    _data.writeString(curTime);
                    this.mRemote.transact(Stub.TRANSACTION_meterRecharge1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes six strings and sends code 24.
             */
            @Override
            public ReturnResult meterRecharge(String meterNo, String random, String athorityData1, String athorityData2, String rechargeData, String curTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(meterNo);
                    _data.writeString(random);
                    _data.writeString(athorityData1);
                    _data.writeString(athorityData2);
                    _data.writeString(rechargeData);
                    _data.writeString(curTime);
                    this.mRemote.transact(Stub.TRANSACTION_meterRecharge, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes three strings and sends code 25.
             */
            @Override
            public ReturnResult wsSecretXieShang(String kid, String wesamNum, String hhjsq) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(kid);
                    _data.writeString(wesamNum);
                    _data.writeString(hhjsq);
                    this.mRemote.transact(Stub.TRANSACTION_wsSecretXieShang, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes four strings and sends code 26.
             */
            @Override
            public ReturnResult wsSecretXieShangConfirm(String kid, String wesamNum, String m2, String mac2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(kid);
                    _data.writeString(wesamNum);
                    _data.writeString(m2);
                    _data.writeString(mac2);
                    this.mRemote.transact(Stub.TRANSACTION_wsSecretXieShangConfirm, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes wsType then data and sends code 27.
             */
            @Override
            public ReturnResult wsEncryptData(String wsType, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(wsType);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_wsEncryptData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes wsType then encryptData and sends code 28.
             */
            @Override
            public ReturnResult wsDecryptData(String wsType, String encryptData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(wsType);
                    _data.writeString(encryptData);
                    this.mRemote.transact(Stub.TRANSACTION_wsDecryptData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes secretData before meterNo and sends code 29.
             */
            @Override
            public ReturnResult meterSessionTalk698Check(String secretData, String meterNo, String secretSign, String sessionData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(secretData);
                    _data.writeString(meterNo);
                    _data.writeString(secretSign);
                    _data.writeString(sessionData);
                    this.mRemote.transact(Stub.TRANSACTION_meterSessionTalk698Check, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes one string and sends code 30.
             */
            @Override
            public ReturnResult meterSafeData698(String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_meterSafeData698, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes one string and sends code 31.
             */
            @Override
            public ReturnResult meterSafeTransJieMi698(String secretData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(secretData);
                    this.mRemote.transact(Stub.TRANSACTION_meterSafeTransJieMi698, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes disFactor then data and sends code 32.
             */
            @Override
            public ReturnResult meterDataCheck698(String disFactor, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(disFactor);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_meterDataCheck698, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes meterNo, oad and data and sends code 33.
             */
            @Override
            public ReturnResult meterEsamParamCheck698(String meterNo, String oad, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(meterNo);
                    _data.writeString(oad);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_meterEsamParamCheck698, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes kid, uid and random and sends code 34.
             */
            @Override
            public ReturnResult sealReadGetTokenOne(String kid, String uid, String random) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(kid);
                    _data.writeString(uid);
                    _data.writeString(random);
                    this.mRemote.transact(Stub.TRANSACTION_sealReadGetTokenOne, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes kid, uid and token and sends code 35.
             */
            @Override
            public ReturnResult sealReadCheckTokenTwo(String kid, String uid, String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(kid);
                    _data.writeString(uid);
                    _data.writeString(token);
                    this.mRemote.transact(Stub.TRANSACTION_sealReadCheckTokenTwo, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes kid, uid and data and sends code 36.
             */
            @Override
            public ReturnResult sealReadgetMi(String kid, String uid, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(kid);
                    _data.writeString(uid);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_sealReadgetMi, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes kid, uid and data and sends code 37.
             */
            @Override
            public ReturnResult sealReadgetMing(String kid, String uid, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(kid);
                    _data.writeString(uid);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_sealReadgetMing, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes four strings, uid first and auth last, and sends code 38.
             */
            @Override
            public ReturnResult sealWriteGetTokenOne(String uid, String random, String date, String auth) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(uid);
                    _data.writeString(random);
                    _data.writeString(date);
                    _data.writeString(auth);
                    this.mRemote.transact(Stub.TRANSACTION_sealWriteGetTokenOne, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes uid, token, date and auth and sends code 39.
             */
            @Override
            public ReturnResult sealWriteCheckTokenTwo(String uid, String token, String date, String auth) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(uid);
                    _data.writeString(token);
                    _data.writeString(date);
                    _data.writeString(auth);
                    this.mRemote.transact(Stub.TRANSACTION_sealWriteCheckTokenTwo, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes uid, data, date and auth and sends code 40.
             */
            @Override
            public ReturnResult sealWritegetM1(String uid, String data, String date, String auth) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(uid);
                    _data.writeString(data);
                    _data.writeString(date);
                    _data.writeString(auth);
                    this.mRemote.transact(Stub.TRANSACTION_sealWritegetM1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Makes the same four writes as code 40 but sends code 41.
             */
            @Override
            public ReturnResult sealWritegetM2(String uid, String data, String date, String auth) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(uid);
                    _data.writeString(data);
                    _data.writeString(date);
                    _data.writeString(auth);
                    this.mRemote.transact(Stub.TRANSACTION_sealWritegetM2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes uid, mi, date and auth and sends code 42.
             */
            @Override
            public ReturnResult sealWritegetMing(String uid, String mi, String date, String auth) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(uid);
                    _data.writeString(mi);
                    _data.writeString(date);
                    _data.writeString(auth);
                    this.mRemote.transact(Stub.TRANSACTION_sealWritegetMing, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes uid, data, date and auth and sends code 43.
             */
            @Override
            public ReturnResult sealUpdategetMi(String uid, String data, String date, String auth) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(uid);
                    _data.writeString(data);
                    _data.writeString(date);
                    _data.writeString(auth);
                    this.mRemote.transact(Stub.TRANSACTION_sealUpdategetMi, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes eight strings, esamNo before meterNo, and sends code 44.
             */
            @Override
            public ReturnResult getRemoteControlData(String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode, String controlCmd, String timeLimit) throws RemoteException {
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

            /**
             * Writes clearrnm then password and sends code 45.
             */
            @Override
            public ReturnResult unlockSafeUnit(String clearrnm, String password) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(clearrnm);
                    _data.writeString(password);
                    this.mRemote.transact(Stub.TRANSACTION_unlockSafeUnit, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes m1 then s1 and sends code 46, the same two-string shape as loginIdauth at
             * code 4.
             */
            @Override
            public ReturnResult linkNegotiation(String m1, String s1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(m1);
                    _data.writeString(s1);
                    this.mRemote.transact(Stub.TRANSACTION_linkNegotiation, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
