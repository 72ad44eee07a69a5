/*
 * Carries the outcome of a forwarded request back over Binder, as onSuccess with a result string
 * or onFailed with an error code and a string. The side that waits for the outcome subclasses
 * Stub, and the side that produced it calls through a Proxy obtained from asInterface;
 * ICommonConfigManager.httpGateWay hands such a callback over as a binder argument.
 */
package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of ICommonTransmitCallback; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ICommonTransmitCallback extends IInterface {
    void onSuccess(String result) throws RemoteException;

    void onFailed(int errCode, String result) throws RemoteException;

    public static abstract class Stub extends Binder implements ICommonTransmitCallback {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ICommonTransmitCallback";
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onFailed = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommonTransmitCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards the cast, so a local object of another interface type is
            // still reached through a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICommonTransmitCallback)) {
                return new Proxy(iBinder);
            }
            return (ICommonTransmitCallback) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answered without a token check, since this query carries no token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null string written by the Proxy is read back as null, distinct from "".
                    String result = data.readString();
                    onSuccess(result);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailed: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int is read before the string because the Proxy writes errCode first.
                    int errCode = data.readInt();
                    String result = data.readString();
                    // An exception from onFailed leaves onTransact before writeNoException and is
                    // reported to the caller instead.
                    onFailed(errCode, result);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICommonTransmitCallback {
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
            public void onSuccess(String result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(result);
                    // The sender blocks until the receiver's onSuccess returns, since flag 0 asks
                    // for a reply.
                    this.mRemote.transact(Stub.TRANSACTION_onSuccess, data, reply, 0);
                    // readException rethrows an exception recorded on the remote side, so a
                    // failure inside onSuccess reaches this caller.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailed(int errCode, String result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // errCode goes first, matching the Stub's readInt before readString.
                    data.writeInt(errCode);
                    data.writeString(result);
                    this.mRemote.transact(Stub.TRANSACTION_onFailed, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool whether or not
                    // transact succeeds.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
