/*
 * Defines a one-method Binder interface. Stub is the receiving side: it unpacks a transaction and
 * calls onResult. Proxy is the sending side: it packs the two doubles and calls transact.
 * asInterface picks between the local object and a Proxy, so callers use one type both in and out
 * of process.
 */
package com.evtevia.pda.gis;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback that delivers one location fix (latitude, longitude).
 */
public interface LocationCallback extends IInterface {
    void onResult(double lat, double lon) throws RemoteException;

    public static abstract class Stub extends Binder implements LocationCallback {
        private static final String DESCRIPTOR = "com.evtevia.pda.gis.LocationCallback";
        /**
         * Equals IBinder.FIRST_CALL_TRANSACTION; both sides must agree on it and on DESCRIPTOR.
         */
        static final int TRANSACTION_onResult = 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it in the
            // same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static LocationCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Only a binder from another process lacks a local interface and gets wrapped in a
            // Proxy; a local one is returned as is, and its calls skip parceling.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof LocationCallback)) {
                return new Proxy(iBinder);
            }
            return (LocationCallback) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_onResult) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            // Read in the order Proxy writes them, latitude then longitude; changing either side
            // swaps the values.
            double lat = data.readDouble();
            onResult(lat, data.readDouble());
            reply.writeNoException();
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements LocationCallback {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.evtevia.pda.gis.LocationCallback
            public void onResult(double lat, double lon) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeDouble(lat);
                    data.writeDouble(lon);
                    // Flags 0 makes the call synchronous, so the caller blocks until onResult
                    // returns; readException then rethrows an exception reported by the other
                    // side.
                    this.mRemote.transact(TRANSACTION_onResult, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels come from a pool and go back in finally, even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
