package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of IProtocolIECManager; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface IProtocolIECManager extends IInterface {
    ReturnResult readIECData(String meterNo, String dataIdentification) throws RemoteException;

    ReturnResult enterProgrammingMode(String meterId) throws RemoteException;

    ReturnResult loginCode(String password) throws RemoteException;

    ReturnResult readData(String readDataItem, String keepData) throws RemoteException;

    ReturnResult readEarliestTime(String readDataItem) throws RemoteException;

    ReturnResult readScaleFactor(String scaleFactorItem, String keepData) throws RemoteException;

    ReturnResult readInterval(String keepData) throws RemoteException;

    ReturnResult readLoadWithFI(String loadDayData) throws RemoteException;

    ReturnResult readLoadWithFR(String loadDayData, String count, String blockIndex, String startDate, String endDate) throws RemoteException;

    ReturnResult exitMeter(String keepData) throws RemoteException;

    void stopSeial() throws RemoteException;

    ReturnResult readCurveData(String meterAddress, String startTime, String endTime) throws RemoteException;

    public static abstract class Stub extends Binder implements IProtocolIECManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.IProtocolIECManager";
        static final int TRANSACTION_readIECData = 1;
        static final int TRANSACTION_enterProgrammingMode = 2;
        static final int TRANSACTION_loginCode = 3;
        static final int TRANSACTION_readData = 4;
        static final int TRANSACTION_readEarliestTime = 5;
        static final int TRANSACTION_readScaleFactor = 6;
        static final int TRANSACTION_readInterval = 7;
        static final int TRANSACTION_readLoadWithFI = 8;
        static final int TRANSACTION_readLoadWithFR = 9;
        static final int TRANSACTION_exitMeter = 10;
        static final int TRANSACTION_stopSeial = 11;
        static final int TRANSACTION_readCurveData = 12;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IProtocolIECManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IProtocolIECManager)) {
                return new Proxy(iBinder);
            }
            return (IProtocolIECManager) queryLocalInterface;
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
                case TRANSACTION_readIECData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterNo = parcel.readString();
                    String dataIdentification = parcel.readString();
                    ReturnResult _result = readIECData(meterNo, dataIdentification);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_enterProgrammingMode: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterId = parcel.readString();
                    ReturnResult _result = enterProgrammingMode(meterId);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_loginCode: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String password = parcel.readString();
                    ReturnResult _result = loginCode(password);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_readData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String readDataItem = parcel.readString();
                    String keepData = parcel.readString();
                    ReturnResult _result = readData(readDataItem, keepData);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_readEarliestTime: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String readDataItem = parcel.readString();
                    ReturnResult _result = readEarliestTime(readDataItem);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_readScaleFactor: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String scaleFactorItem = parcel.readString();
                    String keepData = parcel.readString();
                    ReturnResult _result = readScaleFactor(scaleFactorItem, keepData);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_readInterval: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String keepData = parcel.readString();
                    ReturnResult _result = readInterval(keepData);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_readLoadWithFI: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String loadDayData = parcel.readString();
                    ReturnResult _result = readLoadWithFI(loadDayData);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_readLoadWithFR: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String loadDayData = parcel.readString();
                    String count = parcel.readString();
                    String blockIndex = parcel.readString();
                    String startDate = parcel.readString();
                    String endDate = parcel.readString();
                    ReturnResult _result = readLoadWithFR(loadDayData, count, blockIndex, startDate, endDate);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_exitMeter: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String keepData = parcel.readString();
                    ReturnResult _result = exitMeter(keepData);
                    parcel2.writeNoException();
                    if (_result != null) {
                        parcel2.writeInt(1);
                        _result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_stopSeial: {
                    parcel.enforceInterface(DESCRIPTOR);
                    stopSeial();
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_readCurveData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String startTime = parcel.readString();
                    String endTime = parcel.readString();
                    ReturnResult _result = readCurveData(meterAddress, startTime, endTime);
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

        private static class Proxy implements IProtocolIECManager {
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
            public ReturnResult readIECData(String meterNo, String dataIdentification) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterNo);
                    obtain.writeString(dataIdentification);
                    this.mRemote.transact(Stub.TRANSACTION_readIECData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult enterProgrammingMode(String meterId) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterId);
                    this.mRemote.transact(Stub.TRANSACTION_enterProgrammingMode, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult loginCode(String password) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(password);
                    this.mRemote.transact(Stub.TRANSACTION_loginCode, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult readData(String readDataItem, String keepData) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(readDataItem);
                    obtain.writeString(keepData);
                    this.mRemote.transact(Stub.TRANSACTION_readData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult readEarliestTime(String readDataItem) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(readDataItem);
                    this.mRemote.transact(Stub.TRANSACTION_readEarliestTime, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult readScaleFactor(String scaleFactorItem, String keepData) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(scaleFactorItem);
                    obtain.writeString(keepData);
                    this.mRemote.transact(Stub.TRANSACTION_readScaleFactor, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult readInterval(String keepData) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(keepData);
                    this.mRemote.transact(Stub.TRANSACTION_readInterval, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult readLoadWithFI(String loadDayData) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(loadDayData);
                    this.mRemote.transact(Stub.TRANSACTION_readLoadWithFI, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult readLoadWithFR(String loadDayData, String count, String blockIndex, String startDate, String endDate) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(loadDayData);
                    obtain.writeString(count);
                    obtain.writeString(blockIndex);
                    obtain.writeString(startDate);
                    obtain.writeString(endDate);
                    this.mRemote.transact(Stub.TRANSACTION_readLoadWithFR, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult exitMeter(String keepData) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(keepData);
                    this.mRemote.transact(Stub.TRANSACTION_exitMeter, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void stopSeial() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_stopSeial, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public ReturnResult readCurveData(String meterAddress, String startTime, String endTime) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(startTime);
                    obtain.writeString(endTime);
                    this.mRemote.transact(Stub.TRANSACTION_readCurveData, obtain, obtain2, 0);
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
