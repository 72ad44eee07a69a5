/*
 * Declares the reply channel used by IBusinessHw: a Binder interface whose single method,
 * onCallback, carries one string. Stub.asInterface returns the local object when the binder
 * belongs to this process, and otherwise returns a Proxy. Proxy.onCallback parcels the descriptor
 * token and the string and makes a blocking transaction. On the other side, Stub.onTransact checks
 * the token, reads the string and calls the subclass's onCallback. The proxy's write order and the
 * stub's read order must stay in step.
 */
package com.evtevia.pda.business;

public interface IBusinessHwCallback extends android.os.IInterface
{
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.evtevia.pda.business.IBusinessHwCallback {
        /**
         * Token that Proxy writes and onTransact enforces; both sides must use this same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.evtevia.pda.business.IBusinessHwCallback";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering under DESCRIPTOR is what lets asInterface find this object locally.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBusinessHwCallback interface,
         * generating a proxy if needed.
         */
        public static com.evtevia.pda.business.IBusinessHwCallback asInterface(android.os.IBinder obj) {
            // A null binder gives a null callback, which IBusinessHw.Stub passes on unchanged.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process, onCallback is a direct method call with no parceling.
            if (((iin != null) && (iin instanceof com.evtevia.pda.business.IBusinessHwCallback))) {
                return ((com.evtevia.pda.business.IBusinessHwCallback) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override public android.os.IBinder asBinder() {
            return this;
        }


        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers a descriptor query with DESCRIPTOR, before any token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }
            switch (code) {
                case TRANSACTION_onCallback: {
                    // Rejects a transaction whose token does not match DESCRIPTOR, by throwing
                    // SecurityException.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.onCallback(_arg0);
                    // Lets the caller's readException return normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }


        private static class Proxy implements com.evtevia.pda.business.IBusinessHwCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onCallback(java.lang.String data) throws android.os.RemoteException {
                // Pooled parcels, recycled in finally whether or not the transaction throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(data);
                    // Flag 0 blocks the calling thread until the remote onCallback returns.
                    mRemote.transact(Stub.TRANSACTION_onCallback, _data, _reply, 0);
                    // Rethrows an exception that the remote side reported.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Code for onCallback, shared by Proxy and onTransact.
         */
        static final int TRANSACTION_onCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /**
     * Through a Proxy, this call blocks, and binder failures surface as RemoteException.
     */
    public void onCallback(java.lang.String data) throws android.os.RemoteException;
}
