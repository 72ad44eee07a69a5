/*
 * Binder contract for the reverse direction: the scanner service holds a Proxy of this interface
 * and calls onScannerReceiverData to push a scan result string to the client, whose Stub subclass
 * receives it in onTransact. The Stub, Proxy and asInterface follow the same pattern as IHandset,
 * with a single transaction code.
 */
package com.alnoto.pda.hardware.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScannerReceiveDataCallback extends IInterface {

    abstract class Stub extends android.os.Binder implements IScannerReceiveDataCallback {
        /**
         * Must match the token the Proxy writes; a caller that sends another descriptor fails
         * enforceInterface.
         */
        private static final String DESCRIPTOR = "com.alnoto.pda.hardware.aidl.IScannerReceiveDataCallback";

        //region TRANSACTION
        static final int TRANSACTION_onScannerReceiverData = (IBinder.FIRST_CALL_TRANSACTION + 0);
        //endregion

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IScannerReceiveDataCallback interface,
         * generating a proxy if needed.
         */
        public static IScannerReceiveDataCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Returns the local Stub when the callback lives in the same process as the service,
            // so it is called directly without any Parcel.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IScannerReceiveDataCallback))) {
                return ((IScannerReceiveDataCallback) iin);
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
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onScannerReceiverData: {
                    data.enforceInterface(DESCRIPTOR);
                    // The string is read from the same position the Proxy wrote it, right after
                    // the interface token.
                    onScannerReceiverData(data.readString());
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IScannerReceiveDataCallback {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onScannerReceiverData(String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null data string is written, and read back on the other side, as null.
                    _data.writeString(data);
                    // Flags 0 makes this a blocking two-way call, so the calling thread waits
                    // until the client's implementation returns or throws.
                    mRemote.transact(TRANSACTION_onScannerReceiverData, _data, _reply, 0);
                    _reply.readException();

                } finally {
                    // Both pooled parcels are released even if transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void onScannerReceiverData(String data) throws RemoteException;

}
