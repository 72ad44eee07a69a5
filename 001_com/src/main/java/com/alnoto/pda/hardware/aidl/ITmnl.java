package com.alnoto.pda.hardware.aidl;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.evtevia.pda.hw.ReturnResult;

/**
 * Binder contract of ITmnl; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ITmnl extends IInterface {
    String getTmnl376_IRAfn0AData(String params, String address, String say, String soh) throws RemoteException;

    String getTmnl376_LASERIRAfn0AData(String params, String address, String say, String soh) throws RemoteException;

    String getTmnl376_IRAfn0BData(String params, String address, String say, String soh) throws RemoteException;

    String getTmnl376_LASERIRAfn0BData(String params, String address, String say, String soh) throws RemoteException;

    String getTmnl376_IRAfn0CData(String params, String address, String say) throws RemoteException;

    String getTmnl376_LASERIRAfn0CData(String params, String address, String say) throws RemoteException;

    String getTmnl376_IRAfn0DData(String params, String commId, String address, int level, String fileAddress) throws RemoteException;

    String getTmnl376_LASERIRAfn0DData(String params, String commId, String address, int level, String fileAddress) throws RemoteException;

    String getTmnl376_IRAfn0EData(String params, String address, String serialNumber, String say) throws RemoteException;

    String getTmnl376_LASERIRAfn0EData(String params, String address, String serialNumber, String say) throws RemoteException;

    String getTmnl376_IRZhaoCeMeterDate(String params, String commId, boolean checkFlag) throws RemoteException;

    String getTmnl376_LASERIRZhaoCeMeterDate(String params, String commId, boolean checkFlag) throws RemoteException;

    String setTmnl376_IRAfn04Data(String doubt, String char43, String key, String soh) throws RemoteException;

    String setTmnl376_LASERIRAfn04Data(String doubt, String char43, String key, String soh) throws RemoteException;

    String controlTmnl376_IRAfn05Data(String doubt, String char43, String key, String soh) throws RemoteException;

    String controlTmnl376_LASERIRAfn05Data(String doubt, String char43, String key, String soh) throws RemoteException;

    String setTmnl376_IRParam(String doubt, String char43, String key, String soh, String period) throws RemoteException;

    String setTmnl376_LASERIRParam(String doubt, String char43, String key, String soh, String period) throws RemoteException;

    String setTmnl376_IRPower(String doubt, String commId, String char43, String key, String say, String soh, String seq, boolean flag) throws RemoteException;

    String setTmnl376_LASERIRPower(String doubt, String commId, String char43, String key, String say, String soh, String seq, boolean flag) throws RemoteException;

    String setTmnl376_IRTime(String params) throws RemoteException;

    String setTmnl376_LASERIRTime(String params) throws RemoteException;

    public static abstract class Stub extends Binder implements ITmnl {
        private static final String DESCRIPTOR = "com.alnoto.pda.hardware.aidl.ITmnl";
        static final int TRANSACTION_getTmnl376_IRAfn0AData = 1;
        static final int TRANSACTION_getTmnl376_LASERIRAfn0AData = 2;
        static final int TRANSACTION_getTmnl376_IRAfn0BData = 3;
        static final int TRANSACTION_getTmnl376_LASERIRAfn0BData = 4;
        static final int TRANSACTION_getTmnl376_IRAfn0CData = 5;
        static final int TRANSACTION_getTmnl376_LASERIRAfn0CData = 6;
        static final int TRANSACTION_getTmnl376_IRAfn0DData = 7;
        static final int TRANSACTION_getTmnl376_LASERIRAfn0DData = 8;
        static final int TRANSACTION_getTmnl376_IRAfn0EData = 9;
        static final int TRANSACTION_getTmnl376_LASERIRAfn0EData = 10;
        static final int TRANSACTION_getTmnl376_IRZhaoCeMeterDate = 11;
        static final int TRANSACTION_getTmnl376_LASERIRZhaoCeMeterDate = 12;
        static final int TRANSACTION_setTmnl376_IRAfn04Data = 13;
        static final int TRANSACTION_setTmnl376_LASERIRAfn04Data = 14;
        static final int TRANSACTION_controlTmnl376_IRAfn05Data = 15;
        static final int TRANSACTION_controlTmnl376_LASERIRAfn05Data = 16;
        static final int TRANSACTION_setTmnl376_IRParam = 17;
        static final int TRANSACTION_setTmnl376_LASERIRParam = 18;
        static final int TRANSACTION_setTmnl376_IRPower = 19;
        static final int TRANSACTION_setTmnl376_LASERIRPower = 20;
        static final int TRANSACTION_setTmnl376_IRTime = 21;
        static final int TRANSACTION_setTmnl376_LASERIRTime = 22;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITmnl asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ITmnl)) {
                return new Proxy(iBinder);
            }
            return (ITmnl) queryLocalInterface;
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
                case TRANSACTION_getTmnl376_IRAfn0AData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String say = parcel.readString();
                    String soh = parcel.readString();
                    String _result = getTmnl376_IRAfn0AData(params, address, say, soh);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRAfn0AData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String say = parcel.readString();
                    String soh = parcel.readString();
                    String _result = getTmnl376_LASERIRAfn0AData(params, address, say, soh);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_IRAfn0BData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String say = parcel.readString();
                    String soh = parcel.readString();
                    String _result = getTmnl376_IRAfn0BData(params, address, say, soh);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRAfn0BData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String say = parcel.readString();
                    String soh = parcel.readString();
                    String _result = getTmnl376_LASERIRAfn0BData(params, address, say, soh);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_IRAfn0CData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String say = parcel.readString();
                    String _result = getTmnl376_IRAfn0CData(params, address, say);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRAfn0CData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String say = parcel.readString();
                    String _result = getTmnl376_LASERIRAfn0CData(params, address, say);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_IRAfn0DData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String commId = parcel.readString();
                    String address = parcel.readString();
                    int level = parcel.readInt();
                    String fileAddress = parcel.readString();
                    String _result = getTmnl376_IRAfn0DData(params, commId, address, level, fileAddress);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRAfn0DData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String commId = parcel.readString();
                    String address = parcel.readString();
                    int level = parcel.readInt();
                    String fileAddress = parcel.readString();
                    String _result = getTmnl376_LASERIRAfn0DData(params, commId, address, level, fileAddress);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_IRAfn0EData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String serialNumber = parcel.readString();
                    String say = parcel.readString();
                    String _result = getTmnl376_IRAfn0EData(params, address, serialNumber, say);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRAfn0EData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String serialNumber = parcel.readString();
                    String say = parcel.readString();
                    String _result = getTmnl376_LASERIRAfn0EData(params, address, serialNumber, say);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_IRZhaoCeMeterDate: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String commId = parcel.readString();
                    boolean checkFlag = parcel.readInt() != 0;
                    String _result = getTmnl376_IRZhaoCeMeterDate(params, commId, checkFlag);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRZhaoCeMeterDate: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String commId = parcel.readString();
                    boolean checkFlag = parcel.readInt() != 0;
                    String _result = getTmnl376_LASERIRZhaoCeMeterDate(params, commId, checkFlag);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_IRAfn04Data: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String doubt = parcel.readString();
                    String char43 = parcel.readString();
                    String key = parcel.readString();
                    String soh = parcel.readString();
                    String _result = setTmnl376_IRAfn04Data(doubt, char43, key, soh);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_LASERIRAfn04Data: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String doubt = parcel.readString();
                    String char43 = parcel.readString();
                    String key = parcel.readString();
                    String soh = parcel.readString();
                    String _result = setTmnl376_LASERIRAfn04Data(doubt, char43, key, soh);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_controlTmnl376_IRAfn05Data: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String doubt = parcel.readString();
                    String char43 = parcel.readString();
                    String key = parcel.readString();
                    String soh = parcel.readString();
                    String _result = controlTmnl376_IRAfn05Data(doubt, char43, key, soh);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_controlTmnl376_LASERIRAfn05Data: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String doubt = parcel.readString();
                    String char43 = parcel.readString();
                    String key = parcel.readString();
                    String soh = parcel.readString();
                    String _result = controlTmnl376_LASERIRAfn05Data(doubt, char43, key, soh);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_IRParam: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String doubt = parcel.readString();
                    String char43 = parcel.readString();
                    String key = parcel.readString();
                    String soh = parcel.readString();
                    String period = parcel.readString();
                    String _result = setTmnl376_IRParam(doubt, char43, key, soh, period);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_LASERIRParam: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String doubt = parcel.readString();
                    String char43 = parcel.readString();
                    String key = parcel.readString();
                    String soh = parcel.readString();
                    String period = parcel.readString();
                    String _result = setTmnl376_LASERIRParam(doubt, char43, key, soh, period);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_IRPower: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String doubt = parcel.readString();
                    String commId = parcel.readString();
                    String char43 = parcel.readString();
                    String key = parcel.readString();
                    String say = parcel.readString();
                    String soh = parcel.readString();
                    String seq = parcel.readString();
                    boolean flag = parcel.readInt() != 0;
                    String _result = setTmnl376_IRPower(doubt, commId, char43, key, say, soh, seq, flag);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_LASERIRPower: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String doubt = parcel.readString();
                    String commId = parcel.readString();
                    String char43 = parcel.readString();
                    String key = parcel.readString();
                    String say = parcel.readString();
                    String soh = parcel.readString();
                    String seq = parcel.readString();
                    boolean flag = parcel.readInt() != 0;
                    String _result = setTmnl376_LASERIRPower(doubt, commId, char43, key, say, soh, seq, flag);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_IRTime: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String _result = setTmnl376_IRTime(params);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_LASERIRTime: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String _result = setTmnl376_LASERIRTime(params);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        private static class Proxy implements ITmnl {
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
            public String getTmnl376_IRAfn0AData(String params, String address, String say, String soh) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(say);
                    obtain.writeString(soh);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0AData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0AData(String params, String address, String say, String soh) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(say);
                    obtain.writeString(soh);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRAfn0AData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_IRAfn0BData(String params, String address, String say, String soh) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(say);
                    obtain.writeString(soh);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0BData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0BData(String params, String address, String say, String soh) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(say);
                    obtain.writeString(soh);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRAfn0BData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_IRAfn0CData(String params, String address, String say) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(say);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0CData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0CData(String params, String address, String say) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(say);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRAfn0CData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_IRAfn0DData(String params, String commId, String address, int level, String fileAddress) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(commId);
                    obtain.writeString(address);
                    obtain.writeInt(level);
                    obtain.writeString(fileAddress);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0DData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0DData(String params, String commId, String address, int level, String fileAddress) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(commId);
                    obtain.writeString(address);
                    obtain.writeInt(level);
                    obtain.writeString(fileAddress);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRAfn0DData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_IRAfn0EData(String params, String address, String serialNumber, String say) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(serialNumber);
                    obtain.writeString(say);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0EData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0EData(String params, String address, String serialNumber, String say) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(serialNumber);
                    obtain.writeString(say);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRAfn0EData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_IRZhaoCeMeterDate(String params, String commId, boolean checkFlag) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(commId);
                    obtain.writeInt(checkFlag ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRZhaoCeMeterDate, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRZhaoCeMeterDate(String params, String commId, boolean checkFlag) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(commId);
                    obtain.writeInt(checkFlag ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRZhaoCeMeterDate, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String setTmnl376_IRAfn04Data(String doubt, String char43, String key, String soh) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(doubt);
                    obtain.writeString(char43);
                    obtain.writeString(key);
                    obtain.writeString(soh);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_IRAfn04Data, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String setTmnl376_LASERIRAfn04Data(String doubt, String char43, String key, String soh) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(doubt);
                    obtain.writeString(char43);
                    obtain.writeString(key);
                    obtain.writeString(soh);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_LASERIRAfn04Data, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String controlTmnl376_IRAfn05Data(String doubt, String char43, String key, String soh) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(doubt);
                    obtain.writeString(char43);
                    obtain.writeString(key);
                    obtain.writeString(soh);
                    this.mRemote.transact(Stub.TRANSACTION_controlTmnl376_IRAfn05Data, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String controlTmnl376_LASERIRAfn05Data(String doubt, String char43, String key, String soh) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(doubt);
                    obtain.writeString(char43);
                    obtain.writeString(key);
                    obtain.writeString(soh);
                    this.mRemote.transact(Stub.TRANSACTION_controlTmnl376_LASERIRAfn05Data, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String setTmnl376_IRParam(String doubt, String char43, String key, String soh, String period) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(doubt);
                    obtain.writeString(char43);
                    obtain.writeString(key);
                    obtain.writeString(soh);
                    obtain.writeString(period);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_IRParam, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String setTmnl376_LASERIRParam(String doubt, String char43, String key, String soh, String period) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(doubt);
                    obtain.writeString(char43);
                    obtain.writeString(key);
                    obtain.writeString(soh);
                    obtain.writeString(period);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_LASERIRParam, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String setTmnl376_IRPower(String doubt, String commId, String char43, String key, String say, String soh, String seq, boolean flag) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(doubt);
                    obtain.writeString(commId);
                    obtain.writeString(char43);
                    obtain.writeString(key);
                    obtain.writeString(say);
                    obtain.writeString(soh);
                    obtain.writeString(seq);
                    obtain.writeInt(flag ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_IRPower, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String setTmnl376_LASERIRPower(String doubt, String commId, String char43, String key, String say, String soh, String seq, boolean flag) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(doubt);
                    obtain.writeString(commId);
                    obtain.writeString(char43);
                    obtain.writeString(key);
                    obtain.writeString(say);
                    obtain.writeString(soh);
                    obtain.writeString(seq);
                    obtain.writeInt(flag ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_LASERIRPower, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String setTmnl376_IRTime(String params) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_IRTime, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String setTmnl376_LASERIRTime(String params) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_LASERIRTime, obtain, obtain2, 0);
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
