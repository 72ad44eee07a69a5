/*
 * Defines a Binder IPC contract of twenty-two calls, together with the Stub that a service extends
 * and the Proxy that clients talk through. Each call takes strings, plus an occasional int or
 * boolean, and returns one string. A client gets an ITmnl from Stub.asInterface: inside the same
 * process it receives the implementing object itself, and otherwise a Proxy that packs the
 * arguments into a Parcel, sends it under a numeric transaction code and reads back the string
 * result. On the receiving side, Stub.onTransact matches the code, checks the interface token,
 * reads the arguments in the order they were written, calls the abstract method and writes the
 * result. The Proxy's write order, the Stub's read order and the codes must stay in step, or one
 * side reads values into the wrong parameters.
 */
package com.alnoto.pda.hardware.aidl;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.evtevia.pda.hw.ReturnResult;

/**
 * Binder contract of ITmnl; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ITmnl extends IInterface {
    /**
     * IR and LASERIR methods come in adjacent pairs with identical parameter lists. On the wire a
     * pair differs only in its transaction code: the IR form takes the odd number and the LASERIR
     * form the next even one, here 1 and 2.
     */
    String getTmnl376_IRAfn0AData(String params, String address, String pn, String data) throws RemoteException;

    /**
     * Twin of the call above; the Stub routes code 2 here, so the two can be implemented
     * differently even though their arguments travel the same way.
     */
    String getTmnl376_LASERIRAfn0AData(String params, String address, String pn, String data) throws RemoteException;

    String getTmnl376_IRAfn0BData(String params, String address, String pn, String data) throws RemoteException;

    String getTmnl376_LASERIRAfn0BData(String params, String address, String pn, String data) throws RemoteException;

    /**
     * The 0C pair is the only get pair without a fourth data string: three strings go out and one
     * string comes back.
     */
    String getTmnl376_IRAfn0CData(String params, String address, String pn) throws RemoteException;

    String getTmnl376_LASERIRAfn0CData(String params, String address, String pn) throws RemoteException;

    /**
     * level is the only plain int argument in the contract. It travels by writeInt/readInt between
     * commId and fileAddress, so unlike the string arguments it can never arrive as null.
     */
    String getTmnl376_IRAfn0DData(String params, String commId, String address, int level, String fileAddress) throws RemoteException;

    String getTmnl376_LASERIRAfn0DData(String params, String commId, String address, int level, String fileAddress) throws RemoteException;

    /**
     * Same wire shape as the 0A and 0B calls, but the third string is named serialNumber instead
     * of pn; the parcel does not record names, only the position of each string.
     */
    String getTmnl376_IRAfn0EData(String params, String address, String serialNumber, String data) throws RemoteException;

    String getTmnl376_LASERIRAfn0EData(String params, String address, String serialNumber, String data) throws RemoteException;

    /**
     * checkFlag is sent as an int, 1 for true and 0 for false, and the Stub turns any non-zero
     * value back into true.
     */
    String getTmnl376_IRZhaoCeMeterDate(String params, String commId, boolean checkFlag) throws RemoteException;

    String getTmnl376_LASERIRZhaoCeMeterDate(String params, String commId, boolean checkFlag) throws RemoteException;

    /**
     * The set, control, param and power calls lead with a title string instead of params; like
     * every call in this contract they return a single string.
     */
    String setTmnl376_IRAfn04Data(String title, String afnFn, String pn, String data) throws RemoteException;

    String setTmnl376_LASERIRAfn04Data(String title, String afnFn, String pn, String data) throws RemoteException;

    String controlTmnl376_IRAfn05Data(String title, String afnType, String pn, String data) throws RemoteException;

    String controlTmnl376_LASERIRAfn05Data(String title, String afnType, String pn, String data) throws RemoteException;

    /**
     * Five strings, written and read in the declared order: title, heartCycle, ipAndApn,
     * upstreamCommunication, apnNameAndPwd.
     */
    String setTmnl376_IRParam(String title, String heartCycle, String ipAndApn, String upstreamCommunication, String apnNameAndPwd) throws RemoteException;

    String setTmnl376_LASERIRParam(String title, String heartCycle, String ipAndApn, String upstreamCommunication, String apnNameAndPwd) throws RemoteException;

    /**
     * Longest argument list: seven strings followed by freshFlag, which is encoded as an int after
     * them and read back by the Stub in exactly that position.
     */
    String setTmnl376_IRPower(String title, String commId, String pn, String orderNum, String buyValue, String tiaoZhaValue, String warningValue, boolean freshFlag) throws RemoteException;

    String setTmnl376_LASERIRPower(String title, String commId, String pn, String orderNum, String buyValue, String tiaoZhaValue, String warningValue, boolean freshFlag) throws RemoteException;

    /**
     * Smallest calls in the contract: one string goes in and one string comes out, under codes 21
     * and 22.
     */
    String setTmnl376_IRTime(String params) throws RemoteException;

    String setTmnl376_LASERIRTime(String params) throws RemoteException;

    /**
     * Base class for the service side. A subclass supplies the twenty-two methods, and the Stub
     * turns each incoming transaction into a call on one of them. Remote callers are served on
     * Binder threads, so an implementation may be entered by several callers at the same time.
     */
    public static abstract class Stub extends Binder implements ITmnl {
        /**
         * Interface token that every Proxy call writes first and every Stub case checks first.
         * Both sides must use the identical string, or enforceInterface rejects the call before
         * any argument is read.
         */
        private static final String DESCRIPTOR = "com.alnoto.pda.hardware.aidl.ITmnl";
        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and run to 22. Inserting
         * or renumbering a code without updating both the switch and the matching Proxy method
         * would route a call to a different method with a different argument layout.
         */
        static final int TRANSACTION_getTmnl376_IRAfn0AData = 1;
        static final int TRANSACTION_getTmnl376_LASERIRAfn0AData = 2;
        static final int TRANSACTION_getTmnl376_IRAfn0BData = 3;
        static final int TRANSACTION_getTmnl376_LASERIRAfn0BData = 4;
        static final int TRANSACTION_getTmnl376_IRAfn0CData = 5;
        static final int TRANSACTION_getTmnl376_LASERIRAfn0CData = 6;
        static final int TRANSACTION_getTmnl376_IRAfn0DData = 7;
        static final int TRANSACTION_getTmnl376_LASERIRAfn0DData = 8;
        static final int TRANSACTION_getTmnl376_IRAfn0EData = 9;
        static final int TRANSACTION_getTmnl376_LASERIRAfn0EData = 10;
        static final int TRANSACTION_getTmnl376_IRZhaoCeMeterDate = 11;
        static final int TRANSACTION_getTmnl376_LASERIRZhaoCeMeterDate = 12;
        static final int TRANSACTION_setTmnl376_IRAfn04Data = 13;
        static final int TRANSACTION_setTmnl376_LASERIRAfn04Data = 14;
        static final int TRANSACTION_controlTmnl376_IRAfn05Data = 15;
        static final int TRANSACTION_controlTmnl376_LASERIRAfn05Data = 16;
        static final int TRANSACTION_setTmnl376_IRParam = 17;
        static final int TRANSACTION_setTmnl376_LASERIRParam = 18;
        static final int TRANSACTION_setTmnl376_IRPower = 19;
        static final int TRANSACTION_setTmnl376_LASERIRPower = 20;
        static final int TRANSACTION_setTmnl376_IRTime = 21;
        static final int TRANSACTION_setTmnl376_LASERIRTime = 22;

        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface find it, so
         * in-process callers of asInterface get direct method calls and skip parceling entirely.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder lives in this process and holds an ITmnl
         * under DESCRIPTOR, that object is returned as is. Otherwise a new Proxy wraps the binder,
         * so each call becomes a transaction, and calling asInterface twice on a remote binder
         * yields two separate Proxy objects.
         */
        public static ITmnl asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test covers a local object registered under the same descriptor that
            // does not implement ITmnl; such a binder is treated as remote and wrapped.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ITmnl)) {
                return new Proxy(iBinder);
            }
            // The cast is checked by the condition above, so it cannot fail here.
            return (ITmnl) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // The Stub is itself the Binder object, so it hands back this rather than a separate
            // binder.
            return this;
        }

        /**
         * Dispatches one incoming transaction by its code. Every case follows the same steps:
         * check the token, read the arguments in the Proxy's write order, call the implementation,
         * write a no-exception marker and then the string result, and return true to report the
         * code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel _data, Parcel _reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query. Answering it with
            // DESCRIPTOR needs no token check and reads no arguments.
            if (code == INTERFACE_TRANSACTION) {
                _reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_getTmnl376_IRAfn0AData: {
                    // enforceInterface consumes the token at the head of the parcel. If it does
                    // not match DESCRIPTOR, the call is rejected with a SecurityException and the
                    // implementation is never reached.
                    _data.enforceInterface(DESCRIPTOR);
                    // Reads mirror the Proxy's writes: params, address, pn, data. A string the
                    // caller wrote as null is read back as null, so the implementation has to
                    // accept null for any string argument.
                    String params = _data.readString();
                    String address = _data.readString();
                    String pn = _data.readString();
                    String data = _data.readString();
                    String _result = getTmnl376_IRAfn0AData(params, address, pn, data);
                    // The no-exception marker must come before the result, because the Proxy calls
                    // readException before readString. An exception thrown by the implementation
                    // is not caught in this method, so no marker or result is written when that
                    // happens.
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                // From here on each LASERIR case is a copy of the IR case above it, differing only
                // in the method it calls.
                case TRANSACTION_getTmnl376_LASERIRAfn0AData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    String address = _data.readString();
                    String pn = _data.readString();
                    String data = _data.readString();
                    String _result = getTmnl376_LASERIRAfn0AData(params, address, pn, data);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_IRAfn0BData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    String address = _data.readString();
                    String pn = _data.readString();
                    String data = _data.readString();
                    String _result = getTmnl376_IRAfn0BData(params, address, pn, data);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRAfn0BData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    String address = _data.readString();
                    String pn = _data.readString();
                    String data = _data.readString();
                    String _result = getTmnl376_LASERIRAfn0BData(params, address, pn, data);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_IRAfn0CData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    String address = _data.readString();
                    String pn = _data.readString();
                    // The 0C cases read only three strings, matching the Proxy, which writes no
                    // data argument for them.
                    String _result = getTmnl376_IRAfn0CData(params, address, pn);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRAfn0CData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    String address = _data.readString();
                    String pn = _data.readString();
                    String _result = getTmnl376_LASERIRAfn0CData(params, address, pn);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_IRAfn0DData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    String commId = _data.readString();
                    String address = _data.readString();
                    // The int sits between two strings, so it has to be read at exactly this
                    // point. With an 8-byte parcel offset error, for example, every following
                    // field would be misread.
                    int level = _data.readInt();
                    String fileAddress = _data.readString();
                    String _result = getTmnl376_IRAfn0DData(params, commId, address, level, fileAddress);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRAfn0DData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    String commId = _data.readString();
                    String address = _data.readString();
                    int level = _data.readInt();
                    String fileAddress = _data.readString();
                    String _result = getTmnl376_LASERIRAfn0DData(params, commId, address, level, fileAddress);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_IRAfn0EData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    String address = _data.readString();
                    String serialNumber = _data.readString();
                    String data = _data.readString();
                    // Positionally the same as the 0A case; only the third parameter's name
                    // differs.
                    String _result = getTmnl376_IRAfn0EData(params, address, serialNumber, data);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRAfn0EData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    String address = _data.readString();
                    String serialNumber = _data.readString();
                    String data = _data.readString();
                    String _result = getTmnl376_LASERIRAfn0EData(params, address, serialNumber, data);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_IRZhaoCeMeterDate: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    String commId = _data.readString();
                    // The Proxy writes 1 or 0 here; any non-zero int becomes true, so a value of 5
                    // from another writer would also count as true.
                    boolean checkFlag = _data.readInt() != 0;
                    String _result = getTmnl376_IRZhaoCeMeterDate(params, commId, checkFlag);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRZhaoCeMeterDate: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    String commId = _data.readString();
                    boolean checkFlag = _data.readInt() != 0;
                    String _result = getTmnl376_LASERIRZhaoCeMeterDate(params, commId, checkFlag);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_IRAfn04Data: {
                    _data.enforceInterface(DESCRIPTOR);
                    String title = _data.readString();
                    String afnFn = _data.readString();
                    String pn = _data.readString();
                    String data = _data.readString();
                    // Here the first string is title rather than params; the order is title,
                    // afnFn, pn, data, as written by the Proxy.
                    String _result = setTmnl376_IRAfn04Data(title, afnFn, pn, data);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_LASERIRAfn04Data: {
                    _data.enforceInterface(DESCRIPTOR);
                    String title = _data.readString();
                    String afnFn = _data.readString();
                    String pn = _data.readString();
                    String data = _data.readString();
                    String _result = setTmnl376_LASERIRAfn04Data(title, afnFn, pn, data);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_controlTmnl376_IRAfn05Data: {
                    _data.enforceInterface(DESCRIPTOR);
                    String title = _data.readString();
                    String afnType = _data.readString();
                    String pn = _data.readString();
                    String data = _data.readString();
                    // afnType takes the slot that afnFn holds in the 04 calls; both are plain
                    // strings in second position.
                    String _result = controlTmnl376_IRAfn05Data(title, afnType, pn, data);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_controlTmnl376_LASERIRAfn05Data: {
                    _data.enforceInterface(DESCRIPTOR);
                    String title = _data.readString();
                    String afnType = _data.readString();
                    String pn = _data.readString();
                    String data = _data.readString();
                    String _result = controlTmnl376_LASERIRAfn05Data(title, afnType, pn, data);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_IRParam: {
                    _data.enforceInterface(DESCRIPTOR);
                    String title = _data.readString();
                    String heartCycle = _data.readString();
                    String ipAndApn = _data.readString();
                    String upstreamCommunication = _data.readString();
                    String apnNameAndPwd = _data.readString();
                    // Five strings, passed on in the order the Proxy's setTmnl376_IRParam writes
                    // them.
                    String _result = setTmnl376_IRParam(title, heartCycle, ipAndApn, upstreamCommunication, apnNameAndPwd);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_LASERIRParam: {
                    _data.enforceInterface(DESCRIPTOR);
                    String title = _data.readString();
                    String heartCycle = _data.readString();
                    String ipAndApn = _data.readString();
                    String upstreamCommunication = _data.readString();
                    String apnNameAndPwd = _data.readString();
                    String _result = setTmnl376_LASERIRParam(title, heartCycle, ipAndApn, upstreamCommunication, apnNameAndPwd);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_IRPower: {
                    _data.enforceInterface(DESCRIPTOR);
                    String title = _data.readString();
                    String commId = _data.readString();
                    String pn = _data.readString();
                    String orderNum = _data.readString();
                    String buyValue = _data.readString();
                    String tiaoZhaValue = _data.readString();
                    String warningValue = _data.readString();
                    // freshFlag comes last, after the seven strings, matching the Proxy's writeInt
                    // at the end of its argument list.
                    boolean freshFlag = _data.readInt() != 0;
                    String _result = setTmnl376_IRPower(title, commId, pn, orderNum, buyValue, tiaoZhaValue, warningValue, freshFlag);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_LASERIRPower: {
                    _data.enforceInterface(DESCRIPTOR);
                    String title = _data.readString();
                    String commId = _data.readString();
                    String pn = _data.readString();
                    String orderNum = _data.readString();
                    String buyValue = _data.readString();
                    String tiaoZhaValue = _data.readString();
                    String warningValue = _data.readString();
                    boolean freshFlag = _data.readInt() != 0;
                    String _result = setTmnl376_LASERIRPower(title, commId, pn, orderNum, buyValue, tiaoZhaValue, warningValue, freshFlag);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_IRTime: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    // Codes 21 and 22 carry a single string; the whole parcel after the token is
                    // that one value.
                    String _result = setTmnl376_IRTime(params);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_LASERIRTime: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    String _result = setTmnl376_LASERIRTime(params);
                    _reply.writeNoException();
                    _reply.writeString(_result);
                    return true;
                }
                default:
                    // Codes outside 1 to 22 are passed to Binder.onTransact, which handles the
                    // framework's own codes and returns false for any code it does not recognise.
                    return super.onTransact(code, _data, _reply, flags);
            }
        }

        /**
         * Client-side view of a remote ITmnl. It keeps no per-call state in fields, and each
         * method builds and releases its own pair of parcels.
         */
        private static class Proxy implements ITmnl {
            /**
             * Remote binder that every call is sent through; it is set once in the constructor and
             * never replaced.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than this, so passing it to asInterface
                // again produces another Proxy around the same binder.
                return this.mRemote;
            }

            /**
             * Not declared by ITmnl; it reports the same token that each call writes at the head
             * of its parcel.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public String getTmnl376_IRAfn0AData(String params, String address, String pn, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token has to be written first, because Stub's enforceInterface reads it
                    // before any argument.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeString(address);
                    _data.writeString(pn);
                    _data.writeString(data);
                    // Code 1 selects getTmnl376_IRAfn0AData in the Stub's switch; the LASERIR twin
                    // below differs only in sending code 2.
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0AData, _data, _reply, 0);
                    // readException throws if the reply begins with an exception record, and the
                    // result string is read only after it returns normally.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0AData(String params, String address, String pn, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeString(address);
                    _data.writeString(pn);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRAfn0AData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTmnl376_IRAfn0BData(String params, String address, String pn, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeString(address);
                    _data.writeString(pn);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0BData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0BData(String params, String address, String pn, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeString(address);
                    _data.writeString(pn);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRAfn0BData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTmnl376_IRAfn0CData(String params, String address, String pn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeString(address);
                    _data.writeString(pn);
                    // Only three strings are written for the 0C call, which is exactly what the
                    // Stub's case 5 reads.
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0CData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0CData(String params, String address, String pn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeString(address);
                    _data.writeString(pn);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRAfn0CData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTmnl376_IRAfn0DData(String params, String commId, String address, int level, String fileAddress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeString(commId);
                    _data.writeString(address);
                    // level is written with writeInt in fourth position; the Stub reads it with
                    // readInt at the same point.
                    _data.writeInt(level);
                    _data.writeString(fileAddress);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0DData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0DData(String params, String commId, String address, int level, String fileAddress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeString(commId);
                    _data.writeString(address);
                    _data.writeInt(level);
                    _data.writeString(fileAddress);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRAfn0DData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTmnl376_IRAfn0EData(String params, String address, String serialNumber, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeString(address);
                    _data.writeString(serialNumber);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0EData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0EData(String params, String address, String serialNumber, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeString(address);
                    _data.writeString(serialNumber);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRAfn0EData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTmnl376_IRZhaoCeMeterDate(String params, String commId, boolean checkFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeString(commId);
                    // checkFlag is encoded as int 1 or 0, the form the Stub's readInt() != 0
                    // decodes.
                    _data.writeInt(checkFlag ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRZhaoCeMeterDate, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRZhaoCeMeterDate(String params, String commId, boolean checkFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeString(commId);
                    _data.writeInt(checkFlag ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRZhaoCeMeterDate, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String setTmnl376_IRAfn04Data(String title, String afnFn, String pn, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(title);
                    _data.writeString(afnFn);
                    _data.writeString(pn);
                    _data.writeString(data);
                    // Code 13; the LASERIR version below sends 14 with the same four strings.
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_IRAfn04Data, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String setTmnl376_LASERIRAfn04Data(String title, String afnFn, String pn, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(title);
                    _data.writeString(afnFn);
                    _data.writeString(pn);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_LASERIRAfn04Data, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String controlTmnl376_IRAfn05Data(String title, String afnType, String pn, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(title);
                    _data.writeString(afnType);
                    _data.writeString(pn);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_controlTmnl376_IRAfn05Data, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String controlTmnl376_LASERIRAfn05Data(String title, String afnType, String pn, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(title);
                    _data.writeString(afnType);
                    _data.writeString(pn);
                    _data.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_controlTmnl376_LASERIRAfn05Data, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String setTmnl376_IRParam(String title, String heartCycle, String ipAndApn, String upstreamCommunication, String apnNameAndPwd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(title);
                    _data.writeString(heartCycle);
                    _data.writeString(ipAndApn);
                    _data.writeString(upstreamCommunication);
                    _data.writeString(apnNameAndPwd);
                    // Code 17; the Stub reads the five strings back in the order written here.
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_IRParam, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String setTmnl376_LASERIRParam(String title, String heartCycle, String ipAndApn, String upstreamCommunication, String apnNameAndPwd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(title);
                    _data.writeString(heartCycle);
                    _data.writeString(ipAndApn);
                    _data.writeString(upstreamCommunication);
                    _data.writeString(apnNameAndPwd);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_LASERIRParam, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String setTmnl376_IRPower(String title, String commId, String pn, String orderNum, String buyValue, String tiaoZhaValue, String warningValue, boolean freshFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(title);
                    _data.writeString(commId);
                    _data.writeString(pn);
                    _data.writeString(orderNum);
                    _data.writeString(buyValue);
                    _data.writeString(tiaoZhaValue);
                    _data.writeString(warningValue);
                    // freshFlag goes last, as 1 or 0, after the seven strings, matching the Stub's
                    // final readInt.
                    _data.writeInt(freshFlag ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_IRPower, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String setTmnl376_LASERIRPower(String title, String commId, String pn, String orderNum, String buyValue, String tiaoZhaValue, String warningValue, boolean freshFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(title);
                    _data.writeString(commId);
                    _data.writeString(pn);
                    _data.writeString(orderNum);
                    _data.writeString(buyValue);
                    _data.writeString(tiaoZhaValue);
                    _data.writeString(warningValue);
                    _data.writeInt(freshFlag ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_LASERIRPower, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String setTmnl376_IRTime(String params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    // Code 21; the LASERIR version below sends 22 with the same single string.
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_IRTime, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String setTmnl376_LASERIRTime(String params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    // Code 22 is the highest in use, and any higher code falls through to
                    // Binder.onTransact on the Stub side.
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_LASERIRTime, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
