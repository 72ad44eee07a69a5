/*
 * Binder callback that delivers one ReturnResult, possibly null, across processes through a Stub
 * and a Proxy. The Proxy writes a presence flag before the object: 1 means the object's fields
 * follow, 0 means null. Stub.onTransact reads the flag and either rebuilds the object with
 * ReturnResult.CREATOR or passes null to onScannerReceiverData.
 */
package com.evtevia.pda.hw;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScannerReceiveDataCallback extends IInterface {
    void onScannerReceiverData(ReturnResult returnResult) throws RemoteException;

    public static abstract class Stub extends Binder implements IScannerReceiveDataCallback {
        /**
         * The Proxy writes this as the token, and enforceInterface checks it before the payload is
         * read.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.IScannerReceiveDataCallback";
        static final int TRANSACTION_onScannerReceiverData = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IScannerReceiveDataCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IScannerReceiveDataCallback)) {
                return new Proxy(iBinder);
            }
            return (IScannerReceiveDataCallback) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_onScannerReceiverData) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            // The int flag comes first. 0 yields null without reading further, and nonzero lets
            // CREATOR rebuild the object from the bytes that writeToParcel wrote.
            onScannerReceiverData(data.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IScannerReceiveDataCallback {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.evtevia.pda.hw.IScannerReceiveDataCallback
            public void onScannerReceiverData(ReturnResult returnResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (returnResult != null) {
                        // The presence flag tells the Stub whether object fields follow. Leaving
                        // it out would make the Stub read the first field as the flag.
                        data.writeInt(1);
                        // ReturnResult's writeToParcel and its CREATOR must read and write the
                        // same fields in the same order, or the receiver gets corrupted values.
                        returnResult.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A two-way call: the sender waits for the receiver's handler to return before
                    // readException runs.
                    this.mRemote.transact(TRANSACTION_onScannerReceiverData, data, reply, 0);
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
