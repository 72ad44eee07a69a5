/*
 * Defines the binder contract for a scanner service with two calls, openScan and closeScan, plus
 * the Stub that a service subclasses and the Proxy that clients get back from asInterface. A
 * client calls a Proxy method, which writes the interface token and arguments into a Parcel and
 * transacts with the remote binder. On the service side, Stub.onTransact checks the token, unpacks
 * the arguments and calls the concrete openScan or closeScan. openScan hands over a callback
 * binder so that scan results come back later through IScannerReceiveDataCallback, while closeScan
 * returns its result string directly in the reply.
 */
package com.alnoto.pda.hardware.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHandset extends IInterface {

    abstract class Stub extends android.os.Binder implements IHandset {
        /**
         * Every Proxy call writes this token and onTransact checks it with enforceInterface, so
         * both sides must use the same string or the call is rejected with an exception.
         */
        private static final String DESCRIPTOR = "com.alnoto.pda.hardware.aidl.IHandset";

        //region TRANSACTION
        static final int TRANSACTION_openScan = (IBinder.FIRST_CALL_TRANSACTION + 0);
        /**
         * Both codes are offsets from FIRST_CALL_TRANSACTION, and Proxy and onTransact must agree
         * on them, so the two sides have to be changed together.
         */
        static final int TRANSACTION_closeScan = (IBinder.FIRST_CALL_TRANSACTION + 1);
        //endregion

        public Stub() {
            // Registers this object as the local implementation for DESCRIPTOR, which is what lets
            // asInterface return it directly inside the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IHandset interface,
         * generating a proxy if needed.
         */
        public static IHandset asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Inside the same process, queryLocalInterface returns the Stub itself and calls skip
            // parceling; across processes it returns null and a Proxy is built around the binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IHandset))) {
                return ((IHandset) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query, and does not check the token
                    // first.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_openScan: {
                    data.enforceInterface(DESCRIPTOR);

                    // The callback arrives as a raw binder and is wrapped by
                    // IScannerReceiveDataCallback.Stub.asInterface, which yields null if the
                    // client sent none.
                    IBinder ibinder = data.readStrongBinder();
                    IScannerReceiveDataCallback iScannerReceiveData = IScannerReceiveDataCallback.Stub.asInterface(ibinder);
                    openScan(iScannerReceiveData);
                    // The no-exception header must be written before any payload so that the
                    // Proxy's readException finds it first.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_closeScan: {
                    data.enforceInterface(DESCRIPTOR);

                    String result = closeScan();
                    // The order matches Proxy.closeScan: the exception header first, then the
                    // result string it reads next.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IHandset {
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
            public void openScan(IScannerReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, and the service side turns it back
                    // into a null callback.
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_openScan, _data, _reply, 0);
                    // Rethrows on the client side any exception that the service wrote into the
                    // reply.
                    _reply.readException();

                } finally {
                    // Parcels come from a shared pool, so both are recycled even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String closeScan() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // If readException throws, the exception propagates and this default is never
                // returned; otherwise it is replaced by whatever readString yields.
                String result = "";
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_closeScan, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.readString();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }
        }
    }

    void openScan(IScannerReceiveDataCallback callback) throws RemoteException;

    String closeScan() throws RemoteException;

}
