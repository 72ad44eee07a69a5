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
    boolean saveExceptionInfo(String userId, String detail, String data, String status, String etype) throws RemoteException;

    public static abstract class Stub extends Binder implements IDataManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.data.IDataManager";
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
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == INTERFACE_TRANSACTION) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            switch (i) {
                case TRANSACTION_saveExceptionInfo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    boolean result = saveExceptionInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeInt(result ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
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
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(userId);
                    obtain.writeString(detail);
                    obtain.writeString(data);
                    obtain.writeString(status);
                    obtain.writeString(etype);
                    this.mRemote.transact(Stub.TRANSACTION_saveExceptionInfo, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
