package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of ICommonConfigManager; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ICommonConfigManager extends IInterface {
    ReturnResult getLoginInfo() throws RemoteException;

    void httpGateWay(String appType, String paraEncryption, String files, ICommonTransmitCallback iCommonTransmitCallback) throws RemoteException;

    public static abstract class Stub extends Binder implements ICommonConfigManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ICommonConfigManager";
        static final int TRANSACTION_getLoginInfo = 1;
        static final int TRANSACTION_httpGateWay = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommonConfigManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICommonConfigManager)) {
                return new Proxy(iBinder);
            }
            return (ICommonConfigManager) queryLocalInterface;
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
                case TRANSACTION_getLoginInfo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ReturnResult _result = getLoginInfo();
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_httpGateWay: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String appType = parcel.readString();
                    String paraEncryption = parcel.readString();
                    String files = parcel.readString();
                    ICommonTransmitCallback iCommonTransmitCallback = ICommonTransmitCallback.Stub.asInterface(parcel.readStrongBinder());
                    httpGateWay(appType, paraEncryption, files, iCommonTransmitCallback);
                    parcel2.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        private static class Proxy implements ICommonConfigManager {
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
            public ReturnResult getLoginInfo() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getLoginInfo, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void httpGateWay(String appType, String paraEncryption, String files, ICommonTransmitCallback iCommonTransmitCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(appType);
                    obtain.writeString(paraEncryption);
                    obtain.writeString(files);
                    obtain.writeStrongBinder(iCommonTransmitCallback != null ? iCommonTransmitCallback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_httpGateWay, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
