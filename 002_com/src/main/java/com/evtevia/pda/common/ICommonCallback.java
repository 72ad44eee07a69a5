/*
 * The Binder contract the service uses to push a CommonResults JSON back to the caller of
 * ICommonBinder.execute. The caller supplies a Stub subclass. The service gets a Proxy through
 * asInterface and calls callback with one string, which onTransact hands unchanged to the
 * implementation after checking the interface token.
 */
package com.evtevia.pda.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 统一AIDL回调：callback(json)，json 为 CommonResults 的 JSON
 */
public interface ICommonCallback extends IInterface {
    void callback(String json) throws RemoteException;

    public static abstract class Stub extends Binder implements ICommonCallback {
        private static final String DESCRIPTOR = "com.evtevia.pda.common.ICommonCallback";
        static final int TRANSACTION_callback = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local Stub when caller and service share a process; otherwise it returns a
         * Proxy, and null for null.
         */
        public static ICommonCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICommonCallback)) {
                return new Proxy(iBinder);
            }
            return (ICommonCallback) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_callback:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the single string Proxy wrote after the token; a null JSON arrives as
                    // null.
                    callback(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ICommonCallback {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void callback(String json) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(json);
                    // Synchronous: the service thread waits until the caller's callback returns,
                    // and readException rethrows anything it reported.
                    this.mRemote.transact(TRANSACTION_callback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
