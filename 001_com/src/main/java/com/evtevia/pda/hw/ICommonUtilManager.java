package com.evtevia.pda.hw;
import com.evtevia.pda.model.hardware.request.unit2Complex.MeterAuthorityInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of ICommonUtilManager; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ICommonUtilManager extends IInterface {
    ReturnResult securityRegisterInfo(SecurityUnitRegisterInfo securityInfo) throws RemoteException;

    ReturnResult meterRegisterAuthInfo(MeterAuthorityInfo meterAuthInfo) throws RemoteException;

    ReturnResult infraIdentity(String meterAddr, String regIdx, String authType) throws RemoteException;

    ReturnResult remoteIdentity(String meterAddr, String regIdx, String optCode, int timeout) throws RemoteException;

    ReturnResult onInfraInit(int connectID) throws RemoteException;

    ReturnResult onInfraDeInit(int connectID) throws RemoteException;

    void setInfraTimeOut(int timeout, int connectID) throws RemoteException;

    ReturnResult infraIdentityV1(String meterAddr, String regIdx, int connectID) throws RemoteException;

    ReturnResult sendRecordData698V1(String meterAddr, String ranciper1, int timeout, boolean resend) throws RemoteException;

    ReturnResult sendRecordData698ForFrameDataV1(String meterAddr, String ranciper1, int timeout, boolean resend) throws RemoteException;

    public static abstract class Stub extends Binder implements ICommonUtilManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ICommonUtilManager";
        static final int TRANSACTION_securityRegisterInfo = 1;
        static final int TRANSACTION_meterRegisterAuthInfo = 2;
        static final int TRANSACTION_infraIdentity = 3;
        static final int TRANSACTION_remoteIdentity = 4;
        static final int TRANSACTION_onInfraInit = 5;
        static final int TRANSACTION_onInfraDeInit = 6;
        static final int TRANSACTION_setInfraTimeOut = 7;
        static final int TRANSACTION_infraIdentityV1 = 8;
        static final int TRANSACTION_sendRecordData698V1 = 9;
        static final int TRANSACTION_sendRecordData698ForFrameDataV1 = 10;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommonUtilManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICommonUtilManager)) {
                return new Proxy(iBinder);
            }
            return (ICommonUtilManager) queryLocalInterface;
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
                case TRANSACTION_securityRegisterInfo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    SecurityUnitRegisterInfo securityInfo = parcel.readInt() != 0 ? SecurityUnitRegisterInfo.CREATOR.createFromParcel(parcel) : null;
                    ReturnResult _result = securityRegisterInfo(securityInfo);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_meterRegisterAuthInfo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    MeterAuthorityInfo meterAuthInfo = parcel.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(parcel) : null;
                    ReturnResult _result = meterRegisterAuthInfo(meterAuthInfo);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_infraIdentity: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddr = parcel.readString();
                    String regIdx = parcel.readString();
                    String authType = parcel.readString();
                    ReturnResult _result = infraIdentity(meterAddr, regIdx, authType);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_remoteIdentity: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddr = parcel.readString();
                    String regIdx = parcel.readString();
                    String optCode = parcel.readString();
                    int timeout = parcel.readInt();
                    ReturnResult _result = remoteIdentity(meterAddr, regIdx, optCode, timeout);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_onInfraInit: {
                    parcel.enforceInterface(DESCRIPTOR);
                    int connectID = parcel.readInt();
                    ReturnResult _result = onInfraInit(connectID);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_onInfraDeInit: {
                    parcel.enforceInterface(DESCRIPTOR);
                    int connectID = parcel.readInt();
                    ReturnResult _result = onInfraDeInit(connectID);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setInfraTimeOut: {
                    parcel.enforceInterface(DESCRIPTOR);
                    int timeout = parcel.readInt();
                    int connectID = parcel.readInt();
                    setInfraTimeOut(timeout, connectID);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_infraIdentityV1: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddr = parcel.readString();
                    String regIdx = parcel.readString();
                    int connectID = parcel.readInt();
                    ReturnResult _result = infraIdentityV1(meterAddr, regIdx, connectID);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendRecordData698V1: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddr = parcel.readString();
                    String ranciper1 = parcel.readString();
                    int timeout = parcel.readInt();
                    boolean resend = parcel.readInt() != 0;
                    ReturnResult _result = sendRecordData698V1(meterAddr, ranciper1, timeout, resend);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendRecordData698ForFrameDataV1: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddr = parcel.readString();
                    String ranciper1 = parcel.readString();
                    int timeout = parcel.readInt();
                    boolean resend = parcel.readInt() != 0;
                    ReturnResult _result = sendRecordData698ForFrameDataV1(meterAddr, ranciper1, timeout, resend);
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

        private static class Proxy implements ICommonUtilManager {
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
            public ReturnResult securityRegisterInfo(SecurityUnitRegisterInfo securityInfo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (securityInfo != null) {
                        obtain.writeInt(1);
                        securityInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_securityRegisterInfo, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult meterRegisterAuthInfo(MeterAuthorityInfo meterAuthInfo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (meterAuthInfo != null) {
                        obtain.writeInt(1);
                        meterAuthInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_meterRegisterAuthInfo, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult infraIdentity(String meterAddr, String regIdx, String authType) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddr);
                    obtain.writeString(regIdx);
                    obtain.writeString(authType);
                    this.mRemote.transact(Stub.TRANSACTION_infraIdentity, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult remoteIdentity(String meterAddr, String regIdx, String optCode, int timeout) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddr);
                    obtain.writeString(regIdx);
                    obtain.writeString(optCode);
                    obtain.writeInt(timeout);
                    this.mRemote.transact(Stub.TRANSACTION_remoteIdentity, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult onInfraInit(int connectID) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_onInfraInit, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult onInfraDeInit(int connectID) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_onInfraDeInit, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setInfraTimeOut(int timeout, int connectID) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(timeout);
                    obtain.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_setInfraTimeOut, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult infraIdentityV1(String meterAddr, String regIdx, int connectID) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddr);
                    obtain.writeString(regIdx);
                    obtain.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_infraIdentityV1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sendRecordData698V1(String meterAddr, String ranciper1, int timeout, boolean resend) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddr);
                    obtain.writeString(ranciper1);
                    obtain.writeInt(timeout);
                    obtain.writeInt(resend ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendRecordData698V1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sendRecordData698ForFrameDataV1(String meterAddr, String ranciper1, int timeout, boolean resend) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddr);
                    obtain.writeString(ranciper1);
                    obtain.writeInt(timeout);
                    obtain.writeInt(resend ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendRecordData698ForFrameDataV1, obtain, obtain2, 0);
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
