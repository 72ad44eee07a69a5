/*
 * Binder IPC contract for reporting HTTP results back across processes. A caller holding a Proxy
 * calls onSuccess or onFailed, which writes the interface token and arguments into a Parcel and
 * sends them with a transaction code. The receiving Stub's onTransact reads them back in the same
 * order and dispatches to its own implementation. asInterface returns the local object when the
 * binder lives in the same process and a Proxy otherwise. Both sides must agree on the descriptor,
 * the transaction codes and the order in which fields are written.
 */
package com.evtevia.pda.web;

import android.os.Parcel;

public interface IHttpCallbackInterface extends android.os.IInterface {
    void onSuccess(String resultStr) throws android.os.RemoteException;

    void onFailed(int statusCode, String error) throws android.os.RemoteException;


    public static abstract class Stub extends android.os.Binder implements IHttpCallbackInterface {
        /**
         * Proxy writes this as the interface token and onTransact checks it with enforceInterface,
         * so a mismatch between the two sides makes the call fail.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.web.IHttpCallbackInterface";

        /**
         * Sender and receiver must use the same codes. Values 1 and 2 sit in the user range that
         * starts at IBinder.FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onFailed = 2;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface return it, so
            // in-process callers skip the Proxy and Parcel round trip.
            attachInterface(this, DESCRIPTOR);
        }

        public static IHttpCallbackInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // This is non-null only when the binder is a local object registered under this
            // descriptor. A binder from another process is wrapped in a Proxy instead.
            android.os.IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (((iInterface != null) && (iInterface instanceof IHttpCallbackInterface))) {
                return ((IHttpCallbackInterface) iInterface);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (transactionCode) {
                // Answers a remote request for the interface descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSuccess:
                    // Reads mirror Proxy.onSuccess: the token first, then the result string.
                    data.enforceInterface(DESCRIPTOR);
                    String result = data.readString();
                    this.onSuccess(result);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFailed:
                    data.enforceInterface(DESCRIPTOR);
                    // The int must be read before the string because Proxy.onFailed writes them in
                    // that order.
                    int statusCode = data.readInt();
                    String error = data.readString();
                    this.onFailed(statusCode, error);
                    reply.writeNoException();
                    return true;
            }
            // Codes not handled here fall through to Binder's default handling.
            return super.onTransact(transactionCode, data, reply, flags);
        }

        private static class Proxy implements IHttpCallbackInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSuccess(String result) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(result);
                    // Flag 0 makes this a blocking two-way call. readException then rethrows any
                    // exception the remote side wrote into the reply.
                    mRemote.transact(Stub.TRANSACTION_onSuccess, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled even when transact or readException throws, which
                    // returns them to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailed(int statusCode, String error) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(statusCode);
                    data.writeString(error);
                    mRemote.transact(Stub.TRANSACTION_onFailed, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
