/*
 * Defines a binder interface with one post call that takes a request string and a SafeAidlCallback
 * and returns a string. Stub is the service-side base: asInterface turns a binder into either the
 * local object or a Proxy, and onTransact unpacks a post transaction and calls the implementation.
 * Proxy is the client side: it writes the interface token, the request and the callback binder
 * into a Parcel in the order onTransact reads them, so both sides must stay in step.
 */
package com.evtevia.pda.safe;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SafeAidl extends IInterface {
    abstract class Stub extends Binder implements SafeAidl{
        private static final String DESCRIPTOR = "com.evtevia.pda.safe.SafeAidl";
        public Stub(){
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The only call code; Proxy and onTransact must agree on it.
         */
        static final int TRANSACTION_post = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static SafeAidl asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder from the same process yields the local object and calls skip marshalling;
            // any other binder is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof SafeAidl))) {
                return ((SafeAidl) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code){
                case INTERFACE_TRANSACTION:
                    // Answers the framework's query for the interface name.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_post:{
                    // A parcel whose interface token does not match DESCRIPTOR makes this throw
                    // SecurityException.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    SafeAidlCallback _arg1;
                    // A null binder becomes a null callback, which matches Proxy writing null when
                    // no callback is given.
                    _arg1 = SafeAidlCallback.Stub.asInterface(data.readStrongBinder());
                    String _result = this.post(_arg0, _arg1);
                    // The no-exception marker must come before the result, because Proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements SafeAidl {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }


            @Override
            public String post(String req, SafeAidlCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(req);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Flags 0 make this a two-way call: the thread blocks until the service
                    // replies.
                    mRemote.transact(Stub.TRANSACTION_post, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    public String post(String req, SafeAidlCallback callback) throws RemoteException;

}
