/*
 * Carries one ReturnResult back to the process that implemented the callback, from whichever
 * process holds its binder. The implementer subclasses Stub and passes the object as an argument,
 * for example to ISealManager.write or update. The receiving side wraps that binder with
 * asInterface and calls onCallback through the Proxy, which marshals the result as a null marker
 * followed by its fields.
 */
package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of ISealCallback; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ISealCallback extends IInterface {
    void onCallback(ReturnResult result) throws RemoteException;

    public static abstract class Stub extends Binder implements ISealCallback {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ISealCallback";
        static final int TRANSACTION_onCallback = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISealCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ISealCallback)) {
                return new Proxy(iBinder);
            }
            return (ISealCallback) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the marker the Proxy wrote first: a nonzero value means ReturnResult
                    // fields follow, and zero means onCallback receives null.
                    ReturnResult result = data.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(data) : null;
                    // When the caller is in another process, this runs on a binder thread of the
                    // callback owner's process, not on that process's main thread.
                    onCallback(result);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISealCallback {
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
            public void onCallback(ReturnResult result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (result != null) {
                        data.writeInt(1);
                        // Flag 0 is used here, unlike the 1 the Stubs pass for return values,
                        // because the object is an argument; writeToParcel receives whichever flag
                        // is passed.
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // This is a two-way call, so whichever thread invoked onCallback waits until
                    // the implementation returns.
                    this.mRemote.transact(Stub.TRANSACTION_onCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
