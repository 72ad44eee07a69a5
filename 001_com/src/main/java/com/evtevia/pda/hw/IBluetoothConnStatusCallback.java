/*
 * Lets one process tell another over Binder that a Bluetooth link came up or went down. The
 * receiving side subclasses Stub and implements connected and disConnected; the sending side calls
 * asInterface on the binder it was handed and then calls those methods, which a Proxy turns into
 * transactions carrying no arguments. Both calls are two-way, so the sender waits until the
 * receiver's method has returned.
 */
package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of IBluetoothConnStatusCallback; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface IBluetoothConnStatusCallback extends IInterface {
    void connected() throws RemoteException;

    void disConnected() throws RemoteException;

    public static abstract class Stub extends Binder implements IBluetoothConnStatusCallback {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.IBluetoothConnStatusCallback";
        static final int TRANSACTION_connected = 1;
        static final int TRANSACTION_disConnected = 2;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object when caller
            // and Stub share a process, so asInterface then skips the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static IBluetoothConnStatusCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Any other binder, such as one from another process, is wrapped in a Proxy; a null
            // binder gives null.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IBluetoothConnStatusCallback)) {
                return new Proxy(iBinder);
            }
            return (IBluetoothConnStatusCallback) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's query for the descriptor and is answered
            // before any token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_connected: {
                    // enforceInterface compares the token the Proxy wrote with writeInterfaceToken
                    // and throws when the descriptor differs.
                    data.enforceInterface(DESCRIPTOR);
                    connected();
                    // Reached only when connected returned normally; an exception from it leaves
                    // onTransact before this marker and is passed back to the caller by the Binder
                    // framework.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_disConnected: {
                    data.enforceInterface(DESCRIPTOR);
                    disConnected();
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes other than the two above go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBluetoothConnStatusCallback {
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
            public void connected() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Flag 0 makes this a two-way call, so transact blocks until the remote
                    // onTransact has returned.
                    this.mRemote.transact(Stub.TRANSACTION_connected, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels come from a shared pool and go back in finally even when
                    // transact throws a RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void disConnected() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_disConnected, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
