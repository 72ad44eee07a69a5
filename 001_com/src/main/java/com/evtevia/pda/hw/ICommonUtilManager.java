/*
 * Carries registration, identity, connection set-up and tear-down, and record-sending calls to a
 * service over Binder. Callers take a Proxy from asInterface, and every call is synchronous. For
 * each call the Stub reads the arguments in the order the Proxy wrote them, runs the
 * implementation and writes back a ReturnResult behind a 1/0 presence marker; setInfraTimeOut is
 * the one call that sends back only the exception status. Parcelable arguments travel with the
 * same marker, and booleans travel as ints.
 */
package com.evtevia.pda.hw;
import com.evtevia.pda.model.hardware.request.unit2Complex.MeterAuthorityInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of ICommonUtilManager; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ICommonUtilManager extends IInterface {
    ReturnResult securityRegisterInfo(SecurityUnitRegisterInfo securityInfo) throws RemoteException;

    ReturnResult meterRegisterAuthInfo(MeterAuthorityInfo meterAuthInfo) throws RemoteException;

    ReturnResult infraIdentity(String meterAddr, String regIdx, String authType) throws RemoteException;

    ReturnResult remoteIdentity(String meterAddr, String regIdx, String optCode, int timeout) throws RemoteException;

    ReturnResult onInfraInit(int connectID) throws RemoteException;

    ReturnResult onInfraDeInit(int connectID) throws RemoteException;

    void setInfraTimeOut(int timeout, int connectID) throws RemoteException;

    ReturnResult infraIdentityV1(String meterAddr, String regIdx, int connectID) throws RemoteException;

    ReturnResult sendRecordData698V1(String meterAddr, String ranciper1, int timeout, boolean resend) throws RemoteException;

    ReturnResult sendRecordData698ForFrameDataV1(String meterAddr, String ranciper1, int timeout, boolean resend) throws RemoteException;

    /**
     * Subclassed by the service; the number alone picks the method on the receiving side, so the
     * constants below must be equal on both ends and distinct from each other.
     */
    public static abstract class Stub extends Binder implements ICommonUtilManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ICommonUtilManager";
        static final int TRANSACTION_securityRegisterInfo = 1;
        static final int TRANSACTION_meterRegisterAuthInfo = 2;
        static final int TRANSACTION_infraIdentity = 3;
        static final int TRANSACTION_remoteIdentity = 4;
        static final int TRANSACTION_onInfraInit = 5;
        static final int TRANSACTION_onInfraDeInit = 6;
        static final int TRANSACTION_setInfraTimeOut = 7;
        static final int TRANSACTION_infraIdentityV1 = 8;
        static final int TRANSACTION_sendRecordData698V1 = 9;
        static final int TRANSACTION_sendRecordData698ForFrameDataV1 = 10;

        public Stub() {
            // Registering by descriptor lets asInterface find this object directly for callers in
            // the same process, skipping parcels entirely.
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommonUtilManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Cross-process binders have no local interface here, so they always get a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICommonUtilManager)) {
                return new Proxy(iBinder);
            }
            return (ICommonUtilManager) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query carries no token and is answered before any token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_securityRegisterInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // A Parcelable argument is preceded by a 1/0 marker; on 0 the implementation
                    // receives null and has to cope with it.
                    SecurityUnitRegisterInfo securityInfo = data.readInt() != 0 ? SecurityUnitRegisterInfo.CREATOR.createFromParcel(data) : null;
                    // Runs on a Binder thread of this process, not on the caller's thread.
                    ReturnResult _result = securityRegisterInfo(securityInfo);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, telling
                        // writeToParcel the object is a return value.
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterRegisterAuthInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // MeterAuthorityInfo uses the same marker, and its createFromParcel must read
                    // fields in the order its writeToParcel wrote them.
                    MeterAuthorityInfo meterAuthInfo = data.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(data) : null;
                    ReturnResult _result = meterRegisterAuthInfo(meterAuthInfo);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_infraIdentity: {
                    data.enforceInterface(DESCRIPTOR);
                    // meterAddr, regIdx and authType are read in the Proxy's write order; a null
                    // string arrives as null.
                    String meterAddr = data.readString();
                    String regIdx = data.readString();
                    String authType = data.readString();
                    ReturnResult _result = infraIdentity(meterAddr, regIdx, authType);
                    reply.writeNoException();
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
                    String meterAddr = data.readString();
                    String regIdx = data.readString();
                    String optCode = data.readString();
                    // The timeout int comes after the three strings; reading it earlier would
                    // misalign every later value.
                    int timeout = data.readInt();
                    ReturnResult _result = remoteIdentity(meterAddr, regIdx, optCode, timeout);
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
                    // connectID is the only argument; onInfraInit and onInfraDeInit share this
                    // layout and differ only by transaction code.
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
                    // timeout is read before connectID, as the Proxy writes them; both are ints,
                    // so swapping them at one end would still compile and pass wrong values.
                    int timeout = data.readInt();
                    int connectID = data.readInt();
                    setInfraTimeOut(timeout, connectID);
                    // With no return value, the reply holds only the exception status.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_infraIdentityV1: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddr = data.readString();
                    String regIdx = data.readString();
                    // Takes an int connectID where infraIdentity takes the string authType.
                    int connectID = data.readInt();
                    ReturnResult _result = infraIdentityV1(meterAddr, regIdx, connectID);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendRecordData698V1: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddr = data.readString();
                    String ranciper1 = data.readString();
                    int timeout = data.readInt();
                    // The boolean travels as an int, and any non-zero value reads as true.
                    boolean resend = data.readInt() != 0;
                    ReturnResult _result = sendRecordData698V1(meterAddr, ranciper1, timeout, resend);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendRecordData698ForFrameDataV1: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddr = data.readString();
                    String ranciper1 = data.readString();
                    int timeout = data.readInt();
                    boolean resend = data.readInt() != 0;
                    // Same argument layout as sendRecordData698V1; only the transaction code
                    // decides which implementation method runs.
                    ReturnResult _result = sendRecordData698ForFrameDataV1(meterAddr, ranciper1, timeout, resend);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default:
                    // Codes outside 1..10 go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICommonUtilManager {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                // Every method of this Proxy sends its transaction through this binder.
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
            public ReturnResult securityRegisterInfo(SecurityUnitRegisterInfo securityInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (securityInfo != null) {
                        data.writeInt(1);
                        // Flag 0 writes the argument as a plain value, not as a return value.
                        securityInfo.writeToParcel(data, 0);
                    } else {
                        // The 0 marker tells the Stub to pass null instead of reading an object.
                        data.writeInt(0);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_securityRegisterInfo, data, reply, 0);
                    // readException comes first and throws if the remote side failed, so no
                    // ReturnResult is read in that case.
                    reply.readException();
                    // Gives null when the Stub wrote marker 0, that is when the implementation
                    // returned null.
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult meterRegisterAuthInfo(MeterAuthorityInfo meterAuthInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (meterAuthInfo != null) {
                        data.writeInt(1);
                        // The Stub reads this object with MeterAuthorityInfo.CREATOR right after
                        // the marker, so nothing may be written between the two.
                        meterAuthInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_meterRegisterAuthInfo, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult infraIdentity(String meterAddr, String regIdx, String authType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddr);
                    data.writeString(regIdx);
                    data.writeString(authType);
                    // The caller's thread blocks until the remote infraIdentity returns.
                    this.mRemote.transact(Stub.TRANSACTION_infraIdentity, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult remoteIdentity(String meterAddr, String regIdx, String optCode, int timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddr);
                    data.writeString(regIdx);
                    data.writeString(optCode);
                    // timeout is only carried across here; what it limits is decided by the
                    // implementation.
                    data.writeInt(timeout);
                    this.mRemote.transact(Stub.TRANSACTION_remoteIdentity, data, reply, 0);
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
                    // connectID is the only value after the token, matching the Stub's single
                    // readInt.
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
                    data.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_onInfraDeInit, data, reply, 0);
                    reply.readException();
                    // A null reply marker maps back to null exactly as for the other ReturnResult
                    // calls.
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setInfraTimeOut(int timeout, int connectID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(timeout);
                    data.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_setInfraTimeOut, data, reply, 0);
                    // Still read although nothing is returned, so an exception thrown by the
                    // remote setInfraTimeOut reaches the caller.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult infraIdentityV1(String meterAddr, String regIdx, int connectID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddr);
                    data.writeString(regIdx);
                    // connectID is written last, after the two strings, as the Stub reads it.
                    data.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_infraIdentityV1, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult sendRecordData698V1(String meterAddr, String ranciper1, int timeout, boolean resend) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddr);
                    data.writeString(ranciper1);
                    data.writeInt(timeout);
                    // resend goes out as 1 or 0 because the Stub reads it back with readInt.
                    data.writeInt(resend ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendRecordData698V1, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult sendRecordData698ForFrameDataV1(String meterAddr, String ranciper1, int timeout, boolean resend) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddr);
                    data.writeString(ranciper1);
                    data.writeInt(timeout);
                    data.writeInt(resend ? 1 : 0);
                    // On the wire only this transaction code separates the call from
                    // sendRecordData698V1, since both carry the same arguments.
                    this.mRemote.transact(Stub.TRANSACTION_sendRecordData698ForFrameDataV1, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // finally recycles the parcels even when transact or createFromParcel throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
