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
    String getTmnl376_IRAfn0AData(String params, String address, String pn, String data) throws RemoteException;

    String getTmnl376_LASERIRAfn0AData(String params, String address, String pn, String data) throws RemoteException;

    String getTmnl376_IRAfn0BData(String params, String address, String pn, String data) throws RemoteException;

    String getTmnl376_LASERIRAfn0BData(String params, String address, String pn, String data) throws RemoteException;

    String getTmnl376_IRAfn0CData(String params, String address, String pn) throws RemoteException;

    String getTmnl376_LASERIRAfn0CData(String params, String address, String pn) throws RemoteException;

    String getTmnl376_IRAfn0DData(String params, String commId, String address, int level, String fileAddress) throws RemoteException;

    String getTmnl376_LASERIRAfn0DData(String params, String commId, String address, int level, String fileAddress) throws RemoteException;

    String getTmnl376_IRAfn0EData(String params, String address, String serialNumber, String data) throws RemoteException;

    String getTmnl376_LASERIRAfn0EData(String params, String address, String serialNumber, String data) throws RemoteException;

    String getTmnl376_IRZhaoCeMeterDate(String params, String commId, boolean checkFlag) throws RemoteException;

    String getTmnl376_LASERIRZhaoCeMeterDate(String params, String commId, boolean checkFlag) throws RemoteException;

    String setTmnl376_IRAfn04Data(String title, String afnFn, String pn, String data) throws RemoteException;

    String setTmnl376_LASERIRAfn04Data(String title, String afnFn, String pn, String data) throws RemoteException;

    String controlTmnl376_IRAfn05Data(String title, String afnType, String pn, String data) throws RemoteException;

    String controlTmnl376_LASERIRAfn05Data(String title, String afnType, String pn, String data) throws RemoteException;

    String setTmnl376_IRParam(String title, String heartCycle, String ipAndApn, String upstreamCommunication, String apnNameAndPwd) throws RemoteException;

    String setTmnl376_LASERIRParam(String title, String heartCycle, String ipAndApn, String upstreamCommunication, String apnNameAndPwd) throws RemoteException;

    String setTmnl376_IRPower(String title, String commId, String pn, String orderNum, String buyValue, String tiaoZhaValue, String warningValue, boolean freshFlag) throws RemoteException;

    String setTmnl376_LASERIRPower(String title, String commId, String pn, String orderNum, String buyValue, String tiaoZhaValue, String warningValue, boolean freshFlag) throws RemoteException;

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
                    String pn = parcel.readString();
                    String data = parcel.readString();
                    String _result = getTmnl376_IRAfn0AData(params, address, pn, data);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRAfn0AData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String pn = parcel.readString();
                    String data = parcel.readString();
                    String _result = getTmnl376_LASERIRAfn0AData(params, address, pn, data);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_IRAfn0BData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String pn = parcel.readString();
                    String data = parcel.readString();
                    String _result = getTmnl376_IRAfn0BData(params, address, pn, data);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRAfn0BData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String pn = parcel.readString();
                    String data = parcel.readString();
                    String _result = getTmnl376_LASERIRAfn0BData(params, address, pn, data);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_IRAfn0CData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String pn = parcel.readString();
                    String _result = getTmnl376_IRAfn0CData(params, address, pn);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRAfn0CData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String pn = parcel.readString();
                    String _result = getTmnl376_LASERIRAfn0CData(params, address, pn);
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
                    String data = parcel.readString();
                    String _result = getTmnl376_IRAfn0EData(params, address, serialNumber, data);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmnl376_LASERIRAfn0EData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    String address = parcel.readString();
                    String serialNumber = parcel.readString();
                    String data = parcel.readString();
                    String _result = getTmnl376_LASERIRAfn0EData(params, address, serialNumber, data);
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
                    String title = parcel.readString();
                    String afnFn = parcel.readString();
                    String pn = parcel.readString();
                    String data = parcel.readString();
                    String _result = setTmnl376_IRAfn04Data(title, afnFn, pn, data);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_LASERIRAfn04Data: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String title = parcel.readString();
                    String afnFn = parcel.readString();
                    String pn = parcel.readString();
                    String data = parcel.readString();
                    String _result = setTmnl376_LASERIRAfn04Data(title, afnFn, pn, data);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_controlTmnl376_IRAfn05Data: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String title = parcel.readString();
                    String afnType = parcel.readString();
                    String pn = parcel.readString();
                    String data = parcel.readString();
                    String _result = controlTmnl376_IRAfn05Data(title, afnType, pn, data);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_controlTmnl376_LASERIRAfn05Data: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String title = parcel.readString();
                    String afnType = parcel.readString();
                    String pn = parcel.readString();
                    String data = parcel.readString();
                    String _result = controlTmnl376_LASERIRAfn05Data(title, afnType, pn, data);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_IRParam: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String title = parcel.readString();
                    String heartCycle = parcel.readString();
                    String ipAndApn = parcel.readString();
                    String upstreamCommunication = parcel.readString();
                    String apnNameAndPwd = parcel.readString();
                    String _result = setTmnl376_IRParam(title, heartCycle, ipAndApn, upstreamCommunication, apnNameAndPwd);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_LASERIRParam: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String title = parcel.readString();
                    String heartCycle = parcel.readString();
                    String ipAndApn = parcel.readString();
                    String upstreamCommunication = parcel.readString();
                    String apnNameAndPwd = parcel.readString();
                    String _result = setTmnl376_LASERIRParam(title, heartCycle, ipAndApn, upstreamCommunication, apnNameAndPwd);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_IRPower: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String title = parcel.readString();
                    String commId = parcel.readString();
                    String pn = parcel.readString();
                    String orderNum = parcel.readString();
                    String buyValue = parcel.readString();
                    String tiaoZhaValue = parcel.readString();
                    String warningValue = parcel.readString();
                    boolean freshFlag = parcel.readInt() != 0;
                    String _result = setTmnl376_IRPower(title, commId, pn, orderNum, buyValue, tiaoZhaValue, warningValue, freshFlag);
                    parcel2.writeNoException();
                    parcel2.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTmnl376_LASERIRPower: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String title = parcel.readString();
                    String commId = parcel.readString();
                    String pn = parcel.readString();
                    String orderNum = parcel.readString();
                    String buyValue = parcel.readString();
                    String tiaoZhaValue = parcel.readString();
                    String warningValue = parcel.readString();
                    boolean freshFlag = parcel.readInt() != 0;
                    String _result = setTmnl376_LASERIRPower(title, commId, pn, orderNum, buyValue, tiaoZhaValue, warningValue, freshFlag);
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
            public String getTmnl376_IRAfn0AData(String params, String address, String pn, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(pn);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0AData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0AData(String params, String address, String pn, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(pn);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRAfn0AData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_IRAfn0BData(String params, String address, String pn, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(pn);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0BData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0BData(String params, String address, String pn, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(pn);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_LASERIRAfn0BData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_IRAfn0CData(String params, String address, String pn) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(pn);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0CData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0CData(String params, String address, String pn) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(pn);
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
            public String getTmnl376_IRAfn0EData(String params, String address, String serialNumber, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(serialNumber);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_getTmnl376_IRAfn0EData, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getTmnl376_LASERIRAfn0EData(String params, String address, String serialNumber, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeString(address);
                    obtain.writeString(serialNumber);
                    obtain.writeString(data);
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
            public String setTmnl376_IRAfn04Data(String title, String afnFn, String pn, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(title);
                    obtain.writeString(afnFn);
                    obtain.writeString(pn);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_IRAfn04Data, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String setTmnl376_LASERIRAfn04Data(String title, String afnFn, String pn, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(title);
                    obtain.writeString(afnFn);
                    obtain.writeString(pn);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_LASERIRAfn04Data, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String controlTmnl376_IRAfn05Data(String title, String afnType, String pn, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(title);
                    obtain.writeString(afnType);
                    obtain.writeString(pn);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_controlTmnl376_IRAfn05Data, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String controlTmnl376_LASERIRAfn05Data(String title, String afnType, String pn, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(title);
                    obtain.writeString(afnType);
                    obtain.writeString(pn);
                    obtain.writeString(data);
                    this.mRemote.transact(Stub.TRANSACTION_controlTmnl376_LASERIRAfn05Data, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String setTmnl376_IRParam(String title, String heartCycle, String ipAndApn, String upstreamCommunication, String apnNameAndPwd) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(title);
                    obtain.writeString(heartCycle);
                    obtain.writeString(ipAndApn);
                    obtain.writeString(upstreamCommunication);
                    obtain.writeString(apnNameAndPwd);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_IRParam, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String setTmnl376_LASERIRParam(String title, String heartCycle, String ipAndApn, String upstreamCommunication, String apnNameAndPwd) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(title);
                    obtain.writeString(heartCycle);
                    obtain.writeString(ipAndApn);
                    obtain.writeString(upstreamCommunication);
                    obtain.writeString(apnNameAndPwd);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_LASERIRParam, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String setTmnl376_IRPower(String title, String commId, String pn, String orderNum, String buyValue, String tiaoZhaValue, String warningValue, boolean freshFlag) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(title);
                    obtain.writeString(commId);
                    obtain.writeString(pn);
                    obtain.writeString(orderNum);
                    obtain.writeString(buyValue);
                    obtain.writeString(tiaoZhaValue);
                    obtain.writeString(warningValue);
                    obtain.writeInt(freshFlag ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_setTmnl376_IRPower, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String setTmnl376_LASERIRPower(String title, String commId, String pn, String orderNum, String buyValue, String tiaoZhaValue, String warningValue, boolean freshFlag) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(title);
                    obtain.writeString(commId);
                    obtain.writeString(pn);
                    obtain.writeString(orderNum);
                    obtain.writeString(buyValue);
                    obtain.writeString(tiaoZhaValue);
                    obtain.writeString(warningValue);
                    obtain.writeInt(freshFlag ? 1 : 0);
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
