/*
 * Declares a one-method remote contract for storing an exception record, with its Binder stub and
 * proxy. The Proxy writes the token and five strings, sends code 1 and reads back a boolean
 * encoded as an int. The Stub checks the token, reads the strings in the same order and answers
 * with 1 or 0. Write and read order, DESCRIPTOR and the code must match on both ends.
 */
package com.evtevia.pda.data;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of DataService (action com.evtevia.pda.data.AIDL_DATA_SERVICE).
 */
public interface IDataManager extends IInterface {
    /**
     * All five fields are Strings, so the order of the arguments is the only thing that tells them
     * apart across the Binder call.
     */
    boolean saveExceptionInfo(String userId, String detail, String data, String status, String etype) throws RemoteException;

    public static abstract class Stub extends Binder implements IDataManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.data.IDataManager";
        /**
         * Equals IBinder.FIRST_CALL_TRANSACTION; the proxy and the stub must agree on it.
         */
        static final int TRANSACTION_saveExceptionInfo = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDataManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDataManager)) {
                return new Proxy(iBinder);
            }
            return (IDataManager) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel _data, Parcel _reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                _reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_saveExceptionInfo: {
                    _data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the five reads match the proxy's
                    // write order: userId, detail, data, status, etype.
                    boolean result = saveExceptionInfo(_data.readString(), _data.readString(), _data.readString(), _data.readString(), _data.readString());
                    _reply.writeNoException();
                    // Parcel has no boolean write in this form, so the result is encoded as 1 for
                    // true and 0 for false.
                    _reply.writeInt(result ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, _data, _reply, flags);
            }
        }

        private static class Proxy implements IDataManager {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.evtevia.pda.data.IDataManager
            public boolean saveExceptionInfo(String userId, String detail, String data, String status, String etype) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(userId);
                    _data.writeString(detail);
                    _data.writeString(data);
                    _data.writeString(status);
                    _data.writeString(etype);
                    this.mRemote.transact(Stub.TRANSACTION_saveExceptionInfo, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int is read as true, mirroring the 1 or 0 written by the stub.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
