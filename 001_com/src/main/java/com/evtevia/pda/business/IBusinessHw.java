/*
 * Defines a Binder interface with one call, post, which sends a string and an IBusinessHwCallback
 * to another process. A caller gets the interface from an IBinder through Stub.asInterface. That
 * returns the binder's own object when it lives in this process, and otherwise wraps the binder in
 * Proxy. Proxy.post writes the descriptor token, the string and the callback's binder into a
 * Parcel and transacts with TRANSACTION_post. On the receiving side, Stub.onTransact checks the
 * token, reads the fields back in the same order, rebuilds the callback and calls the subclass's
 * post. The write order and the read order must stay matched.
 */
package com.evtevia.pda.business;

public interface IBusinessHw extends android.os.IInterface
{
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.evtevia.pda.business.IBusinessHw {
        /**
         * Interface token for both sides: Proxy writes it at the start of every call and
         * onTransact checks it, so both must use this exact string.
         */
        private static final java.lang.String DESCRIPTOR = "com.evtevia.pda.business.IBusinessHw";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it, so callers in the same process get the object itself instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBusinessHw interface,
         * generating a proxy if needed.
         */
        public static com.evtevia.pda.business.IBusinessHw asInterface(android.os.IBinder obj) {
            // A null binder yields a null interface rather than a Proxy that wraps nothing.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same-process case, calls go straight to the implementation and skip
            // parceling.
            if (((iin != null) && (iin instanceof com.evtevia.pda.business.IBusinessHw))) {
                return ((com.evtevia.pda.business.IBusinessHw) iin);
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
                // Answered before any token check: the reply holds the descriptor, so a remote
                // side can ask which interface this binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }
            switch (code) {
                case TRANSACTION_post: {
                    // enforceInterface throws SecurityException when the token the caller wrote
                    // differs from DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    com.evtevia.pda.business.IBusinessHwCallback _arg1;
                    // A null binder read here becomes a null callback, which matches the proxy
                    // writing null when no callback was passed.
                    _arg1 = com.evtevia.pda.business.IBusinessHwCallback.Stub.asInterface(data.readStrongBinder());
                    this.post(_arg0, _arg1);
                    // Marks the reply as successful, so the proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes this interface does not know go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }


        private static class Proxy implements com.evtevia.pda.business.IBusinessHw {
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
            public void post(java.lang.String data, com.evtevia.pda.business.IBusinessHwCallback callback) throws android.os.RemoteException {
                // Both parcels come from the pool and go back in finally, even when transact or
                // readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(data);
                    // A null callback is sent as a null binder.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Flag 0 makes this a two-way call: the calling thread waits until the remote
                    // post has returned.
                    mRemote.transact(Stub.TRANSACTION_post, _data, _reply, 0);
                    // Rethrows on this side an exception that the remote side recorded in the
                    // reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Transaction code for post; Proxy.post and onTransact must use the same value.
         */
        static final int TRANSACTION_post = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /**
     * Through a Proxy, this call blocks until the remote implementation returns, and binder
     * failures surface as RemoteException.
     */
    public void post(java.lang.String data, com.evtevia.pda.business.IBusinessHwCallback callback) throws android.os.RemoteException;
}
