/*
 * Defines a one-method binder callback that carries a single string across processes, with a Stub
 * that a receiver subclasses and a Proxy that a sender calls through. Stub.asInterface picks
 * between the two. Each Proxy call writes the descriptor token and the string into a Parcel and
 * transacts with code 1, and Stub.onTransact checks the token, reads the string back and calls the
 * receiver's onCallback.
 */
package com.evtevia.pda.hw;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHardwareCallback extends IInterface {
    void onCallback(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements IHardwareCallback {
        /**
         * Both sides must use this exact string. The Proxy writes it as the interface token, and
         * enforceInterface in onTransact rejects a Parcel whose token differs.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.IHardwareCallback";
        static final int TRANSACTION_onCallback = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the same process, queryLocalInterface returns the Stub itself, so calls go straight
         * to it without marshalling. Otherwise a new Proxy wraps the remote binder. A null binder
         * gives null.
         */
        public static IHardwareCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IHardwareCallback)) {
                return new Proxy(iBinder);
            }
            return (IHardwareCallback) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_onCallback) {
                // Answering INTERFACE_TRANSACTION with the descriptor lets the platform identify
                // this interface.
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // This throws SecurityException if the sender wrote a different interface token, so
            // onCallback is never reached for a foreign caller.
            data.enforceInterface(DESCRIPTOR);
            onCallback(data.readString());
            reply.writeNoException();
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IHardwareCallback {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.evtevia.pda.hw.IHardwareCallback
            public void onCallback(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    // Flags 0 makes this a two-way call, so the sender blocks until the receiver's
                    // onCallback returns. readException then rethrows any exception the receiver
                    // reported.
                    this.mRemote.transact(TRANSACTION_onCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }
    }
}
