/*
 * Defines a two-call Binder interface for a scanner service, together with the marshalling code
 * for both ends. A client wraps the service's IBinder with Stub.asInterface and gets either the
 * in-process implementation or a Proxy. Each Proxy method writes the interface token and its
 * arguments into a Parcel, sends them under a fixed transaction code, then reads an exception
 * header and an optional ReturnResult. The service subclasses Stub, whose onTransact checks the
 * token, reads the arguments in the same order and calls the subclass method. decodeScan returns
 * nothing and only passes an IScannerReceiveDataCallback binder, so anything the service reports
 * for it must come back through that callback.
 */
package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of IScannerManager; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface IScannerManager extends IInterface {
    void decodeScan(IScannerReceiveDataCallback iScannerReceiveDataCallback) throws RemoteException;

    ReturnResult Scanner_deInit() throws RemoteException;

    public static abstract class Stub extends Binder implements IScannerManager {
        /**
         * The Proxy writes this string as its token and onTransact checks against it, so changing
         * it on one side only makes every call fail the interface check.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.IScannerManager";
        static final int TRANSACTION_decodeScan = 1;
        static final int TRANSACTION_Scanner_deInit = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder that is a Stub in this process is returned by
         * queryLocalInterface, so calls become direct Java calls with no parceling. Any other
         * binder is wrapped in a new Proxy.
         */
        public static IScannerManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IScannerManager)) {
                return new Proxy(iBinder);
            }
            return (IScannerManager) queryLocalInterface;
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
                case TRANSACTION_decodeScan: {
                    data.enforceInterface(DESCRIPTOR);
                    IScannerReceiveDataCallback iScannerReceiveDataCallback = IScannerReceiveDataCallback.Stub.asInterface(data.readStrongBinder());
                    decodeScan(iScannerReceiveDataCallback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_Scanner_deInit: {
                    data.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = Scanner_deInit();
                    reply.writeNoException();
                    // The leading int tells whether a ReturnResult follows: 1 is followed by its
                    // fields, and 0 stands alone for null. The Proxy reads this int before it
                    // decides whether to call CREATOR.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IScannerManager {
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
            public void decodeScan(IScannerReceiveDataCallback iScannerReceiveDataCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(iScannerReceiveDataCallback != null ? iScannerReceiveDataCallback.asBinder() : null);
                    // Flags 0 make this a two-way call, so the calling thread waits until the
                    // service's decodeScan has returned, even though no value comes back.
                    this.mRemote.transact(Stub.TRANSACTION_decodeScan, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult Scanner_deInit() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_Scanner_deInit, data, reply, 0);
                    reply.readException();
                    // Example: if the service's Scanner_deInit returns null, the reply holds 0
                    // after the exception header, so this returns null without touching CREATOR.
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
