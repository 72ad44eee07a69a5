/*
 * Exposes a set of meter operations across an Android Binder boundary, with one interface used by
 * both the implementing service and its callers. Stub is the server side: a subclass supplies the
 * operations, and onTransact unpacks each incoming Parcel by transaction code, calls the matching
 * method and writes the result back. Proxy is the client side: it writes the arguments into a
 * Parcel in a fixed order, sends it through the remote IBinder and rebuilds the ReturnResult from
 * the reply. Each Stub case must read fields in exactly the order its Proxy method writes them,
 * because Parcel fields carry no names.
 */
package com.evtevia.pda.hw;
import com.evtevia.pda.model.hardware.request.unit2Complex.MeterAuthorityInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of ICommonUtilManager2; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ICommonUtilManager2 extends IInterface {
    /**
     * Any of the five strings may be null, since Parcel.writeString carries null. Either
     * MeterAuthorityInfo may also be null because it is sent behind a presence marker. A null
     * ReturnResult from the implementation reaches the caller as null rather than as an error.
     */
    ReturnResult infraIdentity(String meterAddress, String random1Type, String random1Len, String terminalInfoDes, String meterKeyType, MeterAuthorityInfo meterAuthInfo1, MeterAuthorityInfo meterAuthInfo2, int connectID) throws RemoteException;

    /**
     * The single MeterAuthorityInfo is sent between sourcePassword and connectID. When it is
     * absent, only a 0 marker takes its place on the wire.
     */
    ReturnResult remoteIdentity(String srcAddr, String serverAddr, String sourcePassword, MeterAuthorityInfo meterAuthInfo, int connectID) throws RemoteException;

    /**
     * needCheckFirmwareVerion is carried as an int, 1 or 0, after connectID, so the implementation
     * sees it as false whenever the marker is 0.
     */
    ReturnResult makeConnection698(String connectCode, MeterAuthorityInfo meterAuthInfo, int connectID, boolean needCheckFirmwareVerion) throws RemoteException;

    /**
     * sendRecordData698, sendRecordData698ForFrameData and sendData698Fz use this same five-field
     * layout, and only the transaction code tells them apart.
     */
    ReturnResult sendData698(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException;

    ReturnResult sendRecordData698(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException;

    ReturnResult infraIdentity698(String cmd, String meterAddr, MeterAuthorityInfo meterAuthInfo1, MeterAuthorityInfo meterAuthInfo2, int connectID, boolean secondRead) throws RemoteException;

    /**
     * The fifth slot here is secondRead, in the same position and encoding that resend takes in
     * the other five-field calls.
     */
    ReturnResult sendReadData698(String meterAddress, String data698, String securityFlag, int timeout, boolean secondRead) throws RemoteException;

    ReturnResult sendRecordData698ForFrameData(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException;

    /**
     * Only connectID crosses the binder for this call and for onInfraDeInit.
     */
    ReturnResult onInfraInit(int connectID) throws RemoteException;

    ReturnResult onInfraDeInit(int connectID) throws RemoteException;

    /**
     * Returns nothing, so the reply carries only the exception status written by the Stub.
     */
    void setInfraTimeOut(int newTimeoutMs, int connectID) throws RemoteException;

    /**
     * Takes no securityFlag or timeout, and writes connectID before secondRead; the Stub case must
     * read them in that order.
     */
    ReturnResult sendPlainReadData698(String meterAddress, String data698, int connectID, boolean secondRead) throws RemoteException;

    ReturnResult sendData698Fz(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException;

    /**
     * Subclassed by the service to supply the operations. An instance is both the local object and
     * the Binder handed to clients.
     */
    public static abstract class Stub extends Binder implements ICommonUtilManager2 {
        /**
         * Written as the interface token of every call and checked by enforceInterface on arrival.
         * It is also the key under which the constructor registers the local object. Both sides
         * must hold the identical string, or every call fails the token check.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ICommonUtilManager2";
        /**
         * Numbering starts at 1, the value of IBinder.FIRST_CALL_TRANSACTION. A peer built with
         * different numbers would dispatch calls to the wrong method.
         */
        static final int TRANSACTION_infraIdentity = 1;
        static final int TRANSACTION_remoteIdentity = 2;
        static final int TRANSACTION_makeConnection698 = 3;
        static final int TRANSACTION_sendData698 = 4;
        static final int TRANSACTION_sendRecordData698 = 5;
        static final int TRANSACTION_infraIdentity698 = 6;
        static final int TRANSACTION_sendReadData698 = 7;
        static final int TRANSACTION_sendRecordData698ForFrameData = 8;
        static final int TRANSACTION_onInfraInit = 9;
        static final int TRANSACTION_onInfraDeInit = 10;
        static final int TRANSACTION_setInfraTimeOut = 11;
        static final int TRANSACTION_sendPlainReadData698 = 12;
        static final int TRANSACTION_sendData698Fz = 13;

        /**
         * Registers this object under DESCRIPTOR, so that queryLocalInterface in asInterface
         * returns it for same-process callers.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw IBinder into the interface. A null binder yields null, the local Stub is
         * returned directly with no parceling, and any other binder is wrapped in a Proxy.
         */
        public static ICommonUtilManager2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local interface of some other type under the same descriptor is not cast. It falls
            // through to a Proxy, which talks to it through transact.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICommonUtilManager2)) {
                return new Proxy(iBinder);
            }
            return (ICommonUtilManager2) queryLocalInterface;
        }

        /**
         * Returns the Stub itself, because the Stub is the Binder that clients receive.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on a binder thread for each incoming call. It returns true once a known code has
         * been handled and its reply written.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the descriptor query that IBinder.getInterfaceDescriptor sends, before any
            // method dispatch happens.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_infraIdentity: {
                    // Reads and checks the token that the Proxy wrote first. A mismatch throws
                    // SecurityException before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String random1Type = data.readString();
                    String random1Len = data.readString();
                    String terminalInfoDes = data.readString();
                    String meterKeyType = data.readString();
                    // Each MeterAuthorityInfo is preceded by an int marker. For example, if the
                    // proxy sends null for the first info and a value for the second, it writes 0,
                    // then 1 followed by the body. The first read here sees 0 and yields null, and
                    // the second sees 1 and rebuilds the object. Skipping a marker would shift
                    // connectID onto the wrong bytes.
                    MeterAuthorityInfo meterAuthInfo1 = data.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(data) : null;
                    MeterAuthorityInfo meterAuthInfo2 = data.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(data) : null;
                    // connectID is read only after both optional infos, matching the Proxy's write
                    // order.
                    int connectID = data.readInt();
                    ReturnResult _result = infraIdentity(meterAddress, random1Type, random1Len, terminalInfoDes, meterKeyType, meterAuthInfo1, meterAuthInfo2, connectID);
                    // The status must come before the result, because the Proxy's readException
                    // consumes it first and only then reads the result marker.
                    reply.writeNoException();
                    // A non-null result is sent as marker 1 followed by its fields, and a null
                    // result as a lone 0. The 1 passed to writeToParcel is
                    // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_remoteIdentity: {
                    data.enforceInterface(DESCRIPTOR);
                    String srcAddr = data.readString();
                    String serverAddr = data.readString();
                    String sourcePassword = data.readString();
                    // remoteIdentity has a single optional info, so only one marker is read here,
                    // just before connectID.
                    MeterAuthorityInfo meterAuthInfo = data.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(data) : null;
                    int connectID = data.readInt();
                    ReturnResult _result = remoteIdentity(srcAddr, serverAddr, sourcePassword, meterAuthInfo, connectID);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_makeConnection698: {
                    data.enforceInterface(DESCRIPTOR);
                    String connectCode = data.readString();
                    MeterAuthorityInfo meterAuthInfo = data.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(data) : null;
                    int connectID = data.readInt();
                    // Any non-zero int counts as true, and the Proxy always writes 1 or 0.
                    boolean needCheckFirmwareVerion = data.readInt() != 0;
                    ReturnResult _result = makeConnection698(connectCode, meterAuthInfo, connectID, needCheckFirmwareVerion);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendData698: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String data698 = data.readString();
                    String securityFlag = data.readString();
                    int timeout = data.readInt();
                    // resend is the last field, after the int timeout. The same five reads recur
                    // in the cases for codes 5, 7, 8 and 13.
                    boolean resend = data.readInt() != 0;
                    ReturnResult _result = sendData698(meterAddress, data698, securityFlag, timeout, resend);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendRecordData698: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String data698 = data.readString();
                    String securityFlag = data.readString();
                    int timeout = data.readInt();
                    boolean resend = data.readInt() != 0;
                    ReturnResult _result = sendRecordData698(meterAddress, data698, securityFlag, timeout, resend);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_infraIdentity698: {
                    data.enforceInterface(DESCRIPTOR);
                    String cmd = data.readString();
                    String meterAddr = data.readString();
                    MeterAuthorityInfo meterAuthInfo1 = data.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(data) : null;
                    MeterAuthorityInfo meterAuthInfo2 = data.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(data) : null;
                    int connectID = data.readInt();
                    // secondRead follows connectID here, the reverse of sendPlainReadData698's
                    // strings-then-ints layout that also ends in secondRead.
                    boolean secondRead = data.readInt() != 0;
                    ReturnResult _result = infraIdentity698(cmd, meterAddr, meterAuthInfo1, meterAuthInfo2, connectID, secondRead);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendReadData698: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String data698 = data.readString();
                    String securityFlag = data.readString();
                    int timeout = data.readInt();
                    // The fifth field is named secondRead here but is decoded the same way as
                    // resend in the neighbouring cases.
                    boolean secondRead = data.readInt() != 0;
                    ReturnResult _result = sendReadData698(meterAddress, data698, securityFlag, timeout, secondRead);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendRecordData698ForFrameData: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String data698 = data.readString();
                    String securityFlag = data.readString();
                    int timeout = data.readInt();
                    boolean resend = data.readInt() != 0;
                    ReturnResult _result = sendRecordData698ForFrameData(meterAddress, data698, securityFlag, timeout, resend);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_onInfraInit: {
                    data.enforceInterface(DESCRIPTOR);
                    // Only connectID is read; onInfraDeInit below follows the same shape.
                    int connectID = data.readInt();
                    ReturnResult _result = onInfraInit(connectID);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_onInfraDeInit: {
                    data.enforceInterface(DESCRIPTOR);
                    int connectID = data.readInt();
                    ReturnResult _result = onInfraDeInit(connectID);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setInfraTimeOut: {
                    data.enforceInterface(DESCRIPTOR);
                    // newTimeoutMs is read before connectID, matching the Proxy's write order.
                    int newTimeoutMs = data.readInt();
                    int connectID = data.readInt();
                    setInfraTimeOut(newTimeoutMs, connectID);
                    // Because the method is void, no result marker follows the status, and the
                    // Proxy does not try to read one.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendPlainReadData698: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String data698 = data.readString();
                    // Two strings are followed directly by connectID and secondRead. There is no
                    // securityFlag or timeout in this layout.
                    int connectID = data.readInt();
                    boolean secondRead = data.readInt() != 0;
                    ReturnResult _result = sendPlainReadData698(meterAddress, data698, connectID, secondRead);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendData698Fz: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String data698 = data.readString();
                    String securityFlag = data.readString();
                    int timeout = data.readInt();
                    boolean resend = data.readInt() != 0;
                    ReturnResult _result = sendData698Fz(meterAddress, data698, securityFlag, timeout, resend);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Unknown codes go to Binder.onTransact, which handles system codes and reports
                // any other code as not handled.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICommonUtilManager2 {
            /**
             * The remote binder that every call is sent through; set once in the constructor and
             * never replaced.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the remote binder rather than this object, so the Proxy can be passed
                // back through asInterface or across another binder.
                return this.mRemote;
            }

            /**
             * Returns the same descriptor that the Stub registers. It is not part of the interface
             * and nothing in this class calls it.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public ReturnResult infraIdentity(String meterAddress, String random1Type, String random1Len, String terminalInfoDes, String meterKeyType, MeterAuthorityInfo meterAuthInfo1, MeterAuthorityInfo meterAuthInfo2, int connectID) throws RemoteException {
                // Both parcels come from Parcel's pool and are returned in the finally block.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first, because the Stub's enforceInterface reads
                    // it before any argument.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(random1Type);
                    data.writeString(random1Len);
                    data.writeString(terminalInfoDes);
                    data.writeString(meterKeyType);
                    // The 1 or 0 marker lets the Stub tell a present info from a null one. The 0
                    // passed to writeToParcel marks an ordinary argument rather than a return
                    // value.
                    if (meterAuthInfo1 != null) {
                        data.writeInt(1);
                        meterAuthInfo1.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (meterAuthInfo2 != null) {
                        data.writeInt(1);
                        meterAuthInfo2.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(connectID);
                    // Flags 0 makes the call synchronous, so the thread blocks until the Stub has
                    // written its reply. Failure of the remote process surfaces as
                    // RemoteException.
                    this.mRemote.transact(Stub.TRANSACTION_infraIdentity, data, reply, 0);
                    // Rethrows on this side an exception the Stub recorded in the reply, before
                    // any result bytes are read.
                    reply.readException();
                    // Reads the marker written by the Stub: 0 yields null, and a non-zero marker
                    // rebuilds the ReturnResult from the bytes that follow.
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult remoteIdentity(String srcAddr, String serverAddr, String sourcePassword, MeterAuthorityInfo meterAuthInfo, int connectID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(srcAddr);
                    data.writeString(serverAddr);
                    data.writeString(sourcePassword);
                    // Only one info is optional here. Its marker and body sit between the three
                    // strings and connectID.
                    if (meterAuthInfo != null) {
                        data.writeInt(1);
                        meterAuthInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_remoteIdentity, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult makeConnection698(String connectCode, MeterAuthorityInfo meterAuthInfo, int connectID, boolean needCheckFirmwareVerion) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(connectCode);
                    if (meterAuthInfo != null) {
                        data.writeInt(1);
                        meterAuthInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(connectID);
                    // The boolean is sent as 1 or 0 after connectID, the position where the Stub
                    // reads it.
                    data.writeInt(needCheckFirmwareVerion ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_makeConnection698, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult sendData698(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(data698);
                    data.writeString(securityFlag);
                    // The timeout travels as a plain int and is not checked here, so zero or
                    // negative values reach the implementation unchanged.
                    data.writeInt(timeout);
                    // resend is sent as 1 or 0 in the last slot.
                    data.writeInt(resend ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendData698, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult sendRecordData698(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(data698);
                    data.writeString(securityFlag);
                    data.writeInt(timeout);
                    // Same layout as sendData698. Only TRANSACTION_sendRecordData698 sets the two
                    // calls apart.
                    data.writeInt(resend ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendRecordData698, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult infraIdentity698(String cmd, String meterAddr, MeterAuthorityInfo meterAuthInfo1, MeterAuthorityInfo meterAuthInfo2, int connectID, boolean secondRead) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(cmd);
                    data.writeString(meterAddr);
                    if (meterAuthInfo1 != null) {
                        data.writeInt(1);
                        meterAuthInfo1.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The second info gets its own marker, so either one can be null independently
                    // of the other.
                    if (meterAuthInfo2 != null) {
                        data.writeInt(1);
                        meterAuthInfo2.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(connectID);
                    // secondRead is written after connectID, the order in which the Stub's
                    // infraIdentity698 case reads them.
                    data.writeInt(secondRead ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_infraIdentity698, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult sendReadData698(String meterAddress, String data698, String securityFlag, int timeout, boolean secondRead) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(data698);
                    data.writeString(securityFlag);
                    data.writeInt(timeout);
                    // secondRead fills the slot that resend occupies in the other five-field
                    // calls.
                    data.writeInt(secondRead ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendReadData698, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult sendRecordData698ForFrameData(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(data698);
                    data.writeString(securityFlag);
                    data.writeInt(timeout);
                    data.writeInt(resend ? 1 : 0);
                    // The arguments are the same as sendRecordData698's, but
                    // TRANSACTION_sendRecordData698ForFrameData routes the call to a different
                    // Stub method.
                    this.mRemote.transact(Stub.TRANSACTION_sendRecordData698ForFrameData, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult onInfraInit(int connectID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // connectID is the only argument, and the reply holds the exception status and
                    // an optional ReturnResult.
                    data.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_onInfraInit, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult onInfraDeInit(int connectID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same shape as onInfraInit, sent under TRANSACTION_onInfraDeInit.
                    data.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_onInfraDeInit, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setInfraTimeOut(int newTimeoutMs, int connectID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // newTimeoutMs goes first and connectID second, the order the Stub's
                    // setInfraTimeOut case reads them.
                    data.writeInt(newTimeoutMs);
                    data.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_setInfraTimeOut, data, reply, 0);
                    // Only the exception status is read, because the Stub writes no result for
                    // this void call.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult sendPlainReadData698(String meterAddress, String data698, int connectID, boolean secondRead) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(data698);
                    // connectID follows the two strings directly, since this call carries no
                    // securityFlag or timeout.
                    data.writeInt(connectID);
                    data.writeInt(secondRead ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendPlainReadData698, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult sendData698Fz(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(data698);
                    data.writeString(securityFlag);
                    data.writeInt(timeout);
                    // Same five-field layout as sendData698, sent under TRANSACTION_sendData698Fz.
                    data.writeInt(resend ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendData698Fz, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
