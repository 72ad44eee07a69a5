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
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.IScannerManager";
        static final int TRANSACTION_decodeScan = 1;
        static final int TRANSACTION_Scanner_deInit = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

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
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == INTERFACE_TRANSACTION) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            switch (i) {
                case TRANSACTION_decodeScan: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IScannerReceiveDataCallback iScannerReceiveDataCallback = IScannerReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    decodeScan(iScannerReceiveDataCallback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_Scanner_deInit: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = Scanner_deInit();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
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
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(iScannerReceiveDataCallback != null ? iScannerReceiveDataCallback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_decodeScan, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult Scanner_deInit() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_Scanner_deInit, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
