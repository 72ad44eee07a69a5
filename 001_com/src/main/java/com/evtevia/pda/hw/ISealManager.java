package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of ISealManager; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ISealManager extends IInterface {
    ReturnResult readByAddr(String sealKeyType, String addr) throws RemoteException;

    ReturnResult read(String sealKeyType) throws RemoteException;

    void write(String sealKeyType, String sealNo, String data, String addr, ISealCallback iSealCallback) throws RemoteException;

    void update(String operType, String sealKeyNo, ISealCallback iSealCallback) throws RemoteException;

    public static abstract class Stub extends Binder implements ISealManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ISealManager";
        static final int TRANSACTION_readByAddr = 1;
        static final int TRANSACTION_read = 2;
        static final int TRANSACTION_write = 3;
        static final int TRANSACTION_update = 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISealManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ISealManager)) {
                return new Proxy(iBinder);
            }
            return (ISealManager) queryLocalInterface;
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
                case TRANSACTION_readByAddr: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String sealKeyType = parcel.readString();
                    String addr = parcel.readString();
                    ReturnResult _result = readByAddr(sealKeyType, addr);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_read: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String sealKeyType = parcel.readString();
                    ReturnResult _result = read(sealKeyType);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_write: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String sealKeyType = parcel.readString();
                    String sealNo = parcel.readString();
                    String data = parcel.readString();
                    String addr = parcel.readString();
                    ISealCallback iSealCallback = ISealCallback.Stub.asInterface(parcel.readStrongBinder());
                    write(sealKeyType, sealNo, data, addr, iSealCallback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_update: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String operType = parcel.readString();
                    String sealKeyNo = parcel.readString();
                    ISealCallback iSealCallback = ISealCallback.Stub.asInterface(parcel.readStrongBinder());
                    update(operType, sealKeyNo, iSealCallback);
                    parcel2.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        private static class Proxy implements ISealManager {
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
            public ReturnResult readByAddr(String sealKeyType, String addr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(sealKeyType);
                    obtain.writeString(addr);
                    this.mRemote.transact(Stub.TRANSACTION_readByAddr, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult read(String sealKeyType) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(sealKeyType);
                    this.mRemote.transact(Stub.TRANSACTION_read, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void write(String sealKeyType, String sealNo, String data, String addr, ISealCallback iSealCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(sealKeyType);
                    obtain.writeString(sealNo);
                    obtain.writeString(data);
                    obtain.writeString(addr);
                    obtain.writeStrongBinder(iSealCallback != null ? iSealCallback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_write, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void update(String operType, String sealKeyNo, ISealCallback iSealCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(operType);
                    obtain.writeString(sealKeyNo);
                    obtain.writeStrongBinder(iSealCallback != null ? iSealCallback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_update, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
