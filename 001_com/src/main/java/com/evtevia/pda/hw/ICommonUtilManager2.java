package com.evtevia.pda.hw;
import com.evtevia.pda.model.hardware.request.unit2Complex.MeterAuthorityInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of ICommonUtilManager2; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ICommonUtilManager2 extends IInterface {
    ReturnResult infraIdentity(String meterAddress, String random1Type, String random1Len, String terminalInfoDes, String meterKeyType, MeterAuthorityInfo meterAuthInfo1, MeterAuthorityInfo meterAuthInfo2, int connectID) throws RemoteException;

    ReturnResult remoteIdentity(String srcAddr, String serverAddr, String sourcePassword, MeterAuthorityInfo meterAuthInfo, int connectID) throws RemoteException;

    ReturnResult makeConnection698(String connectCode, MeterAuthorityInfo meterAuthInfo, int connectID, boolean needCheckFirmwareVerion) throws RemoteException;

    ReturnResult sendData698(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException;

    ReturnResult sendRecordData698(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException;

    ReturnResult infraIdentity698(String cmd, String meterAddr, MeterAuthorityInfo meterAuthInfo1, MeterAuthorityInfo meterAuthInfo2, int connectID, boolean secondRead) throws RemoteException;

    ReturnResult sendReadData698(String meterAddress, String data698, String securityFlag, int timeout, boolean secondRead) throws RemoteException;

    ReturnResult sendRecordData698ForFrameData(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException;

    ReturnResult onInfraInit(int connectID) throws RemoteException;

    ReturnResult onInfraDeInit(int connectID) throws RemoteException;

    void setInfraTimeOut(int newTimeoutMs, int connectID) throws RemoteException;

    ReturnResult sendPlainReadData698(String meterAddress, String data698, int connectID, boolean secondRead) throws RemoteException;

    ReturnResult sendData698Fz(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException;

    public static abstract class Stub extends Binder implements ICommonUtilManager2 {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ICommonUtilManager2";
        static final int TRANSACTION_infraIdentity = 1;
        static final int TRANSACTION_remoteIdentity = 2;
        static final int TRANSACTION_makeConnection698 = 3;
        static final int TRANSACTION_sendData698 = 4;
        static final int TRANSACTION_sendRecordData698 = 5;
        static final int TRANSACTION_infraIdentity698 = 6;
        static final int TRANSACTION_sendReadData698 = 7;
        static final int TRANSACTION_sendRecordData698ForFrameData = 8;
        static final int TRANSACTION_onInfraInit = 9;
        static final int TRANSACTION_onInfraDeInit = 10;
        static final int TRANSACTION_setInfraTimeOut = 11;
        static final int TRANSACTION_sendPlainReadData698 = 12;
        static final int TRANSACTION_sendData698Fz = 13;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommonUtilManager2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICommonUtilManager2)) {
                return new Proxy(iBinder);
            }
            return (ICommonUtilManager2) queryLocalInterface;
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
                case TRANSACTION_infraIdentity: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String random1Type = parcel.readString();
                    String random1Len = parcel.readString();
                    String terminalInfoDes = parcel.readString();
                    String meterKeyType = parcel.readString();
                    MeterAuthorityInfo meterAuthInfo1 = parcel.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(parcel) : null;
                    MeterAuthorityInfo meterAuthInfo2 = parcel.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(parcel) : null;
                    int connectID = parcel.readInt();
                    ReturnResult _result = infraIdentity(meterAddress, random1Type, random1Len, terminalInfoDes, meterKeyType, meterAuthInfo1, meterAuthInfo2, connectID);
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
                    String srcAddr = parcel.readString();
                    String serverAddr = parcel.readString();
                    String sourcePassword = parcel.readString();
                    MeterAuthorityInfo meterAuthInfo = parcel.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(parcel) : null;
                    int connectID = parcel.readInt();
                    ReturnResult _result = remoteIdentity(srcAddr, serverAddr, sourcePassword, meterAuthInfo, connectID);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_makeConnection698: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String connectCode = parcel.readString();
                    MeterAuthorityInfo meterAuthInfo = parcel.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(parcel) : null;
                    int connectID = parcel.readInt();
                    boolean needCheckFirmwareVerion = parcel.readInt() != 0;
                    ReturnResult _result = makeConnection698(connectCode, meterAuthInfo, connectID, needCheckFirmwareVerion);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendData698: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String data698 = parcel.readString();
                    String securityFlag = parcel.readString();
                    int timeout = parcel.readInt();
                    boolean resend = parcel.readInt() != 0;
                    ReturnResult _result = sendData698(meterAddress, data698, securityFlag, timeout, resend);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendRecordData698: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String data698 = parcel.readString();
                    String securityFlag = parcel.readString();
                    int timeout = parcel.readInt();
                    boolean resend = parcel.readInt() != 0;
                    ReturnResult _result = sendRecordData698(meterAddress, data698, securityFlag, timeout, resend);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_infraIdentity698: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String cmd = parcel.readString();
                    String meterAddr = parcel.readString();
                    MeterAuthorityInfo meterAuthInfo1 = parcel.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(parcel) : null;
                    MeterAuthorityInfo meterAuthInfo2 = parcel.readInt() != 0 ? MeterAuthorityInfo.CREATOR.createFromParcel(parcel) : null;
                    int connectID = parcel.readInt();
                    boolean secondRead = parcel.readInt() != 0;
                    ReturnResult _result = infraIdentity698(cmd, meterAddr, meterAuthInfo1, meterAuthInfo2, connectID, secondRead);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendReadData698: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String data698 = parcel.readString();
                    String securityFlag = parcel.readString();
                    int timeout = parcel.readInt();
                    boolean secondRead = parcel.readInt() != 0;
                    ReturnResult _result = sendReadData698(meterAddress, data698, securityFlag, timeout, secondRead);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendRecordData698ForFrameData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String data698 = parcel.readString();
                    String securityFlag = parcel.readString();
                    int timeout = parcel.readInt();
                    boolean resend = parcel.readInt() != 0;
                    ReturnResult _result = sendRecordData698ForFrameData(meterAddress, data698, securityFlag, timeout, resend);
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
                    int newTimeoutMs = parcel.readInt();
                    int connectID = parcel.readInt();
                    setInfraTimeOut(newTimeoutMs, connectID);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_sendPlainReadData698: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String data698 = parcel.readString();
                    int connectID = parcel.readInt();
                    boolean secondRead = parcel.readInt() != 0;
                    ReturnResult _result = sendPlainReadData698(meterAddress, data698, connectID, secondRead);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendData698Fz: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String data698 = parcel.readString();
                    String securityFlag = parcel.readString();
                    int timeout = parcel.readInt();
                    boolean resend = parcel.readInt() != 0;
                    ReturnResult _result = sendData698Fz(meterAddress, data698, securityFlag, timeout, resend);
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

        private static class Proxy implements ICommonUtilManager2 {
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
            public ReturnResult infraIdentity(String meterAddress, String random1Type, String random1Len, String terminalInfoDes, String meterKeyType, MeterAuthorityInfo meterAuthInfo1, MeterAuthorityInfo meterAuthInfo2, int connectID) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(random1Type);
                    obtain.writeString(random1Len);
                    obtain.writeString(terminalInfoDes);
                    obtain.writeString(meterKeyType);
                    if (meterAuthInfo1 != null) {
                        obtain.writeInt(1);
                        meterAuthInfo1.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (meterAuthInfo2 != null) {
                        obtain.writeInt(1);
                        meterAuthInfo2.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_infraIdentity, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult remoteIdentity(String srcAddr, String serverAddr, String sourcePassword, MeterAuthorityInfo meterAuthInfo, int connectID) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(srcAddr);
                    obtain.writeString(serverAddr);
                    obtain.writeString(sourcePassword);
                    if (meterAuthInfo != null) {
                        obtain.writeInt(1);
                        meterAuthInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_remoteIdentity, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult makeConnection698(String connectCode, MeterAuthorityInfo meterAuthInfo, int connectID, boolean needCheckFirmwareVerion) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(connectCode);
                    if (meterAuthInfo != null) {
                        obtain.writeInt(1);
                        meterAuthInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeInt(connectID);
                    obtain.writeInt(needCheckFirmwareVerion ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_makeConnection698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sendData698(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(data698);
                    obtain.writeString(securityFlag);
                    obtain.writeInt(timeout);
                    obtain.writeInt(resend ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendData698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sendRecordData698(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(data698);
                    obtain.writeString(securityFlag);
                    obtain.writeInt(timeout);
                    obtain.writeInt(resend ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendRecordData698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult infraIdentity698(String cmd, String meterAddr, MeterAuthorityInfo meterAuthInfo1, MeterAuthorityInfo meterAuthInfo2, int connectID, boolean secondRead) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(cmd);
                    obtain.writeString(meterAddr);
                    if (meterAuthInfo1 != null) {
                        obtain.writeInt(1);
                        meterAuthInfo1.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (meterAuthInfo2 != null) {
                        obtain.writeInt(1);
                        meterAuthInfo2.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeInt(connectID);
                    obtain.writeInt(secondRead ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_infraIdentity698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sendReadData698(String meterAddress, String data698, String securityFlag, int timeout, boolean secondRead) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(data698);
                    obtain.writeString(securityFlag);
                    obtain.writeInt(timeout);
                    obtain.writeInt(secondRead ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendReadData698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sendRecordData698ForFrameData(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(data698);
                    obtain.writeString(securityFlag);
                    obtain.writeInt(timeout);
                    obtain.writeInt(resend ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendRecordData698ForFrameData, obtain, obtain2, 0);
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
            public void setInfraTimeOut(int newTimeoutMs, int connectID) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(newTimeoutMs);
                    obtain.writeInt(connectID);
                    this.mRemote.transact(Stub.TRANSACTION_setInfraTimeOut, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sendPlainReadData698(String meterAddress, String data698, int connectID, boolean secondRead) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(data698);
                    obtain.writeInt(connectID);
                    obtain.writeInt(secondRead ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendPlainReadData698, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult sendData698Fz(String meterAddress, String data698, String securityFlag, int timeout, boolean resend) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(data698);
                    obtain.writeString(securityFlag);
                    obtain.writeInt(timeout);
                    obtain.writeInt(resend ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_sendData698Fz, obtain, obtain2, 0);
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
