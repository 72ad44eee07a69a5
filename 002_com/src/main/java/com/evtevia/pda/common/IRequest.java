package com.evtevia.pda.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 请求AIDL接口：get(Value 的 JSON) 同步返回 Value 的 JSON；post(Value 的 JSON, 回调) 结果经回调返回
 */
public interface IRequest extends IInterface {
    String get(String request) throws RemoteException;

    void post(String request, ICallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IRequest {
        private static final String DESCRIPTOR = "com.evtevia.pda.common.IRequest";
        static final int TRANSACTION_get = 1;
        static final int TRANSACTION_post = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRequest asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRequest)) {
                return new Proxy(iBinder);
            }
            return (IRequest) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                case INTERFACE_TRANSACTION:
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_get:
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = get(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                case TRANSACTION_post:
                    parcel.enforceInterface(DESCRIPTOR);
                    post(parcel.readString(), ICallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IRequest {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String get(String request) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(request);
                    this.mRemote.transact(TRANSACTION_get, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void post(String request, ICallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(request);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_post, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
