/*
 * Binder interface for four seal operations, marshalled the same way as the other interfaces in
 * this package. readByAddr and read carry their ReturnResult in the reply. write and update return
 * nothing and take an ISealCallback binder, so their outcome can only reach the caller through
 * onCallback. Every call is two-way, so the client thread is held until the service method
 * returns. Arguments travel as positional strings, and each Stub case reads them in exactly the
 * order the matching Proxy method writes them.
 */
package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of ISealManager; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ISealManager extends IInterface {
    ReturnResult readByAddr(String sealKeyType, String addr) throws RemoteException;

    ReturnResult read(String sealKeyType) throws RemoteException;

    void write(String sealKeyType, String sealNo, String data, String addr, ISealCallback iSealCallback) throws RemoteException;

    void update(String operType, String sealKeyNo, ISealCallback iSealCallback) throws RemoteException;

    public static abstract class Stub extends Binder implements ISealManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ISealManager";
        static final int TRANSACTION_readByAddr = 1;
        static final int TRANSACTION_read = 2;
        static final int TRANSACTION_write = 3;
        static final int TRANSACTION_update = 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISealManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ISealManager)) {
                return new Proxy(iBinder);
            }
            return (ISealManager) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * The parcels are named with underscores because write has a String parameter called data,
         * which the write case copies into a local of that name.
         */
        @Override
        public boolean onTransact(int code, Parcel _data, Parcel _reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                _reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_readByAddr: {
                    _data.enforceInterface(DESCRIPTOR);
                    // Strings carry no names on the wire. Reading addr before sealKeyType here
                    // would still compile and run, but it would swap the two values.
                    String sealKeyType = _data.readString();
                    String addr = _data.readString();
                    ReturnResult _result = readByAddr(sealKeyType, addr);
                    _reply.writeNoException();
                    // Flag 1 tells ReturnResult's writeToParcel that the object is a return value.
                    // The int written just before it lets the Proxy tell null from present.
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_read: {
                    _data.enforceInterface(DESCRIPTOR);
                    String sealKeyType = _data.readString();
                    ReturnResult _result = read(sealKeyType);
                    _reply.writeNoException();
                    if (_result != null) {
                        _reply.writeInt(1);
                        _result.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_write: {
                    _data.enforceInterface(DESCRIPTOR);
                    String sealKeyType = _data.readString();
                    String sealNo = _data.readString();
                    String data = _data.readString();
                    String addr = _data.readString();
                    // A callback that lives in this process comes back as the local Stub object,
                    // one from another process becomes an ISealCallback.Proxy, and a missing one
                    // becomes null.
                    ISealCallback iSealCallback = ISealCallback.Stub.asInterface(_data.readStrongBinder());
                    // write's outcome is not in the reply, since only writeNoException follows.
                    // The client's call therefore returns as soon as this method returns, whether
                    // or not onCallback has run yet.
                    write(sealKeyType, sealNo, data, addr, iSealCallback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_update: {
                    _data.enforceInterface(DESCRIPTOR);
                    String operType = _data.readString();
                    String sealKeyNo = _data.readString();
                    ISealCallback iSealCallback = ISealCallback.Stub.asInterface(_data.readStrongBinder());
                    // update uses the same reply shape as write. The argument order here is
                    // operType, sealKeyNo, then the callback binder, matching the Proxy.
                    update(operType, sealKeyNo, iSealCallback);
                    _reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, _data, _reply, flags);
            }
        }

        private static class Proxy implements ISealManager {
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
            public ReturnResult readByAddr(String sealKeyType, String addr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(sealKeyType);
                    _data.writeString(addr);
                    // Example: readByAddr("A", "B") sends the token, then "A", then "B" under code
                    // 1, and the Stub reads "A" into sealKeyType and "B" into addr.
                    this.mRemote.transact(Stub.TRANSACTION_readByAddr, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReturnResult read(String sealKeyType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(sealKeyType);
                    this.mRemote.transact(Stub.TRANSACTION_read, _data, _reply, 0);
                    _reply.readException();
                    // The ReturnResult is built inside try, so it has been read out in full before
                    // _reply is recycled in finally.
                    return _reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void write(String sealKeyType, String sealNo, String data, String addr, ISealCallback iSealCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(sealKeyType);
                    _data.writeString(sealNo);
                    _data.writeString(data);
                    _data.writeString(addr);
                    // asBinder of a local Stub is the Stub itself, and of a Proxy it is the remote
                    // binder, so an ISealCallback received from another process can be forwarded
                    // unchanged.
                    _data.writeStrongBinder(iSealCallback != null ? iSealCallback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_write, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void update(String operType, String sealKeyNo, ISealCallback iSealCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(operType);
                    _data.writeString(sealKeyNo);
                    _data.writeStrongBinder(iSealCallback != null ? iSealCallback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_update, _data, _reply, 0);
                    // readException rethrows here an exception the service wrote into the reply
                    // header. A transport failure instead surfaces from transact as
                    // RemoteException, and the parcels are still recycled.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
