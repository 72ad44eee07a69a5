package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of IProtocol698Manager; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface IProtocol698Manager extends IInterface {
    ReturnResult safeTrans(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult myxzsSafeTrans(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult myxs(String meterAddress, String dataId, String meterPubKey, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getEsamInfoFrame(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getEsamNum(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getMeterNum(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getMeterStatu(String meterAddress, String statusFlag, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getMeterAddress(int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getMeterTime(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getCurrentEnergy(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getCurrentReverse(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getCurrentU(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getCurrentI(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult checkTime(int rateType, boolean isConnect) throws RemoteException;

    ReturnResult infraGetRandom1Ciper(String meterAddress, String ciper, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult infraCheckRandom2Ciper(String meterAddress, String ciper, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getDayFreezEnergy(String meterAddress, String dataId) throws RemoteException;

    ReturnResult parserJzqBcFrame(String bcFrame) throws RemoteException;

    void setInfraTimeOut(int sendTimeOut, int receiveTimeOut) throws RemoteException;

    ReturnResult safeTransSc(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult safeTransOAD(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult build698Frame(String oad, String meterAddress) throws RemoteException;

    public static abstract class Stub extends Binder implements IProtocol698Manager {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.IProtocol698Manager";
        static final int TRANSACTION_safeTrans = 1;
        static final int TRANSACTION_myxzsSafeTrans = 2;
        static final int TRANSACTION_myxs = 3;
        static final int TRANSACTION_getEsamInfoFrame = 4;
        static final int TRANSACTION_getEsamNum = 5;
        static final int TRANSACTION_getMeterNum = 6;
        static final int TRANSACTION_getMeterStatu = 7;
        static final int TRANSACTION_getMeterAddress = 8;
        static final int TRANSACTION_getMeterTime = 9;
        static final int TRANSACTION_getCurrentEnergy = 10;
        static final int TRANSACTION_getCurrentReverse = 11;
        static final int TRANSACTION_getCurrentU = 12;
        static final int TRANSACTION_getCurrentI = 13;
        static final int TRANSACTION_checkTime = 14;
        static final int TRANSACTION_infraGetRandom1Ciper = 15;
        static final int TRANSACTION_infraCheckRandom2Ciper = 16;
        static final int TRANSACTION_getDayFreezEnergy = 17;
        static final int TRANSACTION_parserJzqBcFrame = 18;
        static final int TRANSACTION_setInfraTimeOut = 19;
        static final int TRANSACTION_safeTransSc = 20;
        static final int TRANSACTION_safeTransOAD = 21;
        static final int TRANSACTION_build698Frame = 22;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IProtocol698Manager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IProtocol698Manager)) {
                return new Proxy(iBinder);
            }
            return (IProtocol698Manager) queryLocalInterface;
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
                case TRANSACTION_safeTrans: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String dataId = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = safeTrans(meterAddress, dataId, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_myxzsSafeTrans: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String dataId = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = myxzsSafeTrans(meterAddress, dataId, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_myxs: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String dataId = parcel.readString();
                    String meterPubKey = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = myxs(meterAddress, dataId, meterPubKey, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getEsamInfoFrame: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = getEsamInfoFrame(meterAddress, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getEsamNum: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = getEsamNum(meterAddress, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getMeterNum: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = getMeterNum(meterAddress, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getMeterStatu: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String statusFlag = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = getMeterStatu(meterAddress, statusFlag, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getMeterAddress: {
                    parcel.enforceInterface(DESCRIPTOR);
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = getMeterAddress(rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getMeterTime: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = getMeterTime(meterAddress, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCurrentEnergy: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = getCurrentEnergy(meterAddress, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCurrentReverse: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = getCurrentReverse(meterAddress, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCurrentU: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = getCurrentU(meterAddress, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCurrentI: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = getCurrentI(meterAddress, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_checkTime: {
                    parcel.enforceInterface(DESCRIPTOR);
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = checkTime(rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_infraGetRandom1Ciper: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String ciper = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = infraGetRandom1Ciper(meterAddress, ciper, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_infraCheckRandom2Ciper: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String ciper = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = infraCheckRandom2Ciper(meterAddress, ciper, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getDayFreezEnergy: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String dataId = parcel.readString();
                    ReturnResult _result = getDayFreezEnergy(meterAddress, dataId);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_parserJzqBcFrame: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String bcFrame = parcel.readString();
                    ReturnResult _result = parserJzqBcFrame(bcFrame);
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
                    int sendTimeOut = parcel.readInt();
                    int receiveTimeOut = parcel.readInt();
                    setInfraTimeOut(sendTimeOut, receiveTimeOut);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_safeTransSc: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String dataId = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = safeTransSc(meterAddress, dataId, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_safeTransOAD: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String dataId = parcel.readString();
                    int rateType = parcel.readInt();
                    boolean isConnect = parcel.readInt() != 0;
                    ReturnResult _result = safeTransOAD(meterAddress, dataId, rateType, isConnect);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_build698Frame: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String oad = parcel.readString();
                    String meterAddress = parcel.readString();
                    ReturnResult _result = build698Frame(oad, meterAddress);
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

        private static class Proxy implements IProtocol698Manager {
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
            public ReturnResult safeTrans(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(dataId);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_safeTrans, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult myxzsSafeTrans(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(dataId);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_myxzsSafeTrans, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult myxs(String meterAddress, String dataId, String meterPubKey, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(dataId);
                    obtain.writeString(meterPubKey);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_myxs, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getEsamInfoFrame(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getEsamInfoFrame, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getEsamNum(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getEsamNum, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getMeterNum(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getMeterNum, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getMeterStatu(String meterAddress, String statusFlag, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(statusFlag);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getMeterStatu, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getMeterAddress(int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getMeterAddress, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getMeterTime(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getMeterTime, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getCurrentEnergy(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getCurrentEnergy, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getCurrentReverse(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getCurrentReverse, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getCurrentU(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getCurrentU, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getCurrentI(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getCurrentI, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult checkTime(int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_checkTime, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult infraGetRandom1Ciper(String meterAddress, String ciper, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(ciper);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_infraGetRandom1Ciper, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult infraCheckRandom2Ciper(String meterAddress, String ciper, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(ciper);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_infraCheckRandom2Ciper, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult getDayFreezEnergy(String meterAddress, String dataId) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(dataId);
                    this.mRemote.transact(Stub.TRANSACTION_getDayFreezEnergy, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult parserJzqBcFrame(String bcFrame) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(bcFrame);
                    this.mRemote.transact(Stub.TRANSACTION_parserJzqBcFrame, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setInfraTimeOut(int sendTimeOut, int receiveTimeOut) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(sendTimeOut);
                    obtain.writeInt(receiveTimeOut);
                    this.mRemote.transact(Stub.TRANSACTION_setInfraTimeOut, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult safeTransSc(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(dataId);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_safeTransSc, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult safeTransOAD(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(dataId);
                    obtain.writeInt(rateType);
                    obtain.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_safeTransOAD, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult build698Frame(String oad, String meterAddress) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(oad);
                    obtain.writeString(meterAddress);
                    this.mRemote.transact(Stub.TRANSACTION_build698Frame, obtain, obtain2, 0);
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
