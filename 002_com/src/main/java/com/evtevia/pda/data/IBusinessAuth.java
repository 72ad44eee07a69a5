package com.evtevia.pda.data;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of the host's business auth store (action com.evtevia.pda.data.AIDL_BUSINESS_AUTH_SERVICE).
 */
public interface IBusinessAuth extends IInterface {
    boolean saveMeterAuthInfo(String orderFlag, String codeIndex, String authNum, String meterId, String authJson, String authKey, String useFrequency, String createDatetime) throws RemoteException;

    String getMeterAuthInfoJsonByMeterAuthFlag(String business) throws RemoteException;

    boolean insertBusiInfoObject(String orderFlag, String taskType, String taskData, String meterId, String userCode, String meterDataInfo, String meterProtocol, String pWriteCardSerial, String payMoney, String dataDatetime, String readDate, String newMeterAuth) throws RemoteException;

    String getBusiInfoByOrderFlag(String orderFlag) throws RemoteException;

    public static abstract class Stub extends Binder implements IBusinessAuth {
        private static final String DESCRIPTOR = "com.evtevia.pda.data.IBusinessAuth";
        static final int TRANSACTION_saveMeterAuthInfo = 1;
        static final int TRANSACTION_getMeterAuthInfoJsonByMeterAuthFlag = 2;
        static final int TRANSACTION_insertBusiInfoObject = 3;
        static final int TRANSACTION_getBusiInfoByOrderFlag = 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBusinessAuth asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IBusinessAuth)) {
                return new Proxy(iBinder);
            }
            return (IBusinessAuth) queryLocalInterface;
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
                case TRANSACTION_saveMeterAuthInfo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    boolean result = saveMeterAuthInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getMeterAuthInfoJsonByMeterAuthFlag: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = getMeterAuthInfoJsonByMeterAuthFlag(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_insertBusiInfoObject: {
                    parcel.enforceInterface(DESCRIPTOR);
                    boolean result = insertBusiInfoObject(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getBusiInfoByOrderFlag: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = getBusiInfoByOrderFlag(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        private static class Proxy implements IBusinessAuth {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.evtevia.pda.data.IBusinessAuth
            public boolean saveMeterAuthInfo(String orderFlag, String codeIndex, String authNum, String meterId, String authJson, String authKey, String useFrequency, String createDatetime) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(orderFlag);
                    obtain.writeString(codeIndex);
                    obtain.writeString(authNum);
                    obtain.writeString(meterId);
                    obtain.writeString(authJson);
                    obtain.writeString(authKey);
                    obtain.writeString(useFrequency);
                    obtain.writeString(createDatetime);
                    this.mRemote.transact(Stub.TRANSACTION_saveMeterAuthInfo, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IBusinessAuth
            public String getMeterAuthInfoJsonByMeterAuthFlag(String business) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(business);
                    this.mRemote.transact(Stub.TRANSACTION_getMeterAuthInfoJsonByMeterAuthFlag, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IBusinessAuth
            public boolean insertBusiInfoObject(String orderFlag, String taskType, String taskData, String meterId, String userCode, String meterDataInfo, String meterProtocol, String pWriteCardSerial, String payMoney, String dataDatetime, String readDate, String newMeterAuth) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(orderFlag);
                    obtain.writeString(taskType);
                    obtain.writeString(taskData);
                    obtain.writeString(meterId);
                    obtain.writeString(userCode);
                    obtain.writeString(meterDataInfo);
                    obtain.writeString(meterProtocol);
                    obtain.writeString(pWriteCardSerial);
                    obtain.writeString(payMoney);
                    obtain.writeString(dataDatetime);
                    obtain.writeString(readDate);
                    obtain.writeString(newMeterAuth);
                    this.mRemote.transact(Stub.TRANSACTION_insertBusiInfoObject, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IBusinessAuth
            public String getBusiInfoByOrderFlag(String orderFlag) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(orderFlag);
                    this.mRemote.transact(Stub.TRANSACTION_getBusiInfoByOrderFlag, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
