package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of IProtocolWSManager; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface IProtocolWSManager extends IInterface {
    void setJLWSPrames(String commandType, IWsReceiveDataCallback callback) throws RemoteException;

    void getJLWSPrames(IWsReceiveDataCallback callback) throws RemoteException;

    void setWsR485(String params, IWsReceiveDataCallback callback) throws RemoteException;

    void getWsR485(IWsReceiveDataCallback callback) throws RemoteException;

    void sendXCJYDeviceParams(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    void getXCJYDeviceData(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    void sendDataByBlueTooth(String data, IWsReceiveDataCallback callback) throws RemoteException;

    void sendDataBy485(String data, IWsReceiveDataCallback callback) throws RemoteException;

    void bluetoothInit(IWsReceiveDataCallback callback) throws RemoteException;

    void bluetoothRelease(IWsReceiveDataCallback callback) throws RemoteException;

    void init485() throws RemoteException;

    void release485() throws RemoteException;

    void set485BaudRate(int baudRate) throws RemoteException;

    void set485Params(int baudRate, int dataBits, int stopBits, int parity) throws RemoteException;

    void setFwData(String address, int type, IWsReceiveDataCallback callback) throws RemoteException;

    void getHPLCXxcxData(String address, int di3, int di2, int communicationType, IWsReceiveDataCallback callback) throws RemoteException;

    void getHPLCDnbXxcxData(String id, int cmd, String address, int port, IWsReceiveDataCallback callback) throws RemoteException;

    void sendHPLCTxgnData(String id, int state, int port, IWsReceiveDataCallback callback) throws RemoteException;

    void sendHPLCTdsjzdsbData(String address, int meterAdd, int comunicationType, IWsReceiveDataCallback callback) throws RemoteException;

    void sendHPLCZwcsData(String id, int state, IWsReceiveDataCallback callback) throws RemoteException;

    void sendHPLCXtqzwxgcsData(String address, String addressNum, int comunicationRype, IWsReceiveDataCallback callback) throws RemoteException;

    void sendHPLCHhxcsData(String address, int meterNum, int communicationType, IWsReceiveDataCallback callback) throws RemoteException;

    void sendHPLCWltptfxData(String address, int communicationType, IWsReceiveDataCallback callback) throws RemoteException;

    void config(int type, boolean isNeedSPP, int reConn) throws RemoteException;

    void setOnBlueConnStatusListener(IBluetoothConnStatusCallback callback) throws RemoteException;

    void showBluetoothList() throws RemoteException;

    void secretkey(String esamNum, String sourceData, IWsReceiveDataCallback callback) throws RemoteException;

    void getemptyGBChoose(IWsReceiveDataCallback callback) throws RemoteException;

    void getstopOperation(IWsReceiveDataCallback callback) throws RemoteException;

    void queryWSDeviceInfo(IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeWd(IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeSd(IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeCQCheck(IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeMeterErrorData(String testMeterAddress, String sendData, IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeMeterXBSJData(String testMeterAddress, String sendData, IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeMeterJXCWData(String meterAddress, String meterType, String ydbh, String wdbh, IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeDoCHJC(String sendData, IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeDoTQSB(String sendData, IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeDoTQSBDo(String sendData, IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeMeterFault(String sendData, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeGetSimInfo(IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeSendSimDetentParam(String tmnlAddress, String protocolType, String webIp, String webPort, String operatorsType, String wlzsType, String apnName, String networkName, String networkPwd, String transmissionMode, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeGetSimDetentResult(IWsReceiveDataCallback callback) throws RemoteException;

    void getCjAndCalWsTypeQuitTask(IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeCjqZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeJzqZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeMeterZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeMeterModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeJzqModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeCjqModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeDeviceCheck(IWsReceiveDataCallback callback) throws RemoteException;

    void getWsDeviceStatus(IWsReceiveDataCallback callback) throws RemoteException;

    void getWsEPCPC(String labelSpace, String choiceSpace, String panModel, String cycleIndex, String tidLenght, IWsReceiveDataCallback callback) throws RemoteException;

    void getWsGBPC(String labelSpace, String choiceSpace, String panModel, String cycleIndex, String lenght, IWsReceiveDataCallback callback) throws RemoteException;

    void getWsxzdata(String type, String offset, String data, IWsReceiveDataCallback callback) throws RemoteException;

    void getWsGBxzdata(String type, String offset, String data, IWsReceiveDataCallback callback) throws RemoteException;

    void getWsdqbcdata(String safetype, String dataspace, String offset, String length, String pswd, IWsReceiveDataCallback callback) throws RemoteException;

    void getWsGBdqbcdata(String safetype, String dataspace, String offset, String length, String pswd, IWsReceiveDataCallback callback) throws RemoteException;

    void getWszrbcdata(String safetype, String dataspace, String offset, String length, String pswd, String data, IWsReceiveDataCallback callback) throws RemoteException;

    void getWsGBzrbcdata(String safetype, String dataspace, String offset, String length, String pswd, String data, IWsReceiveDataCallback callback) throws RemoteException;

    void getemptyChoose(IWsReceiveDataCallback callback) throws RemoteException;

    void setTimeType(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    void setMyxzDeviceType(int deviceType) throws RemoteException;

    void sendZzwcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    void getZzwcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    void getJxjcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    void sendRjsCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    void getRjsCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IProtocolWSManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.IProtocolWSManager";
        static final int TRANSACTION_setJLWSPrames = 1;
        static final int TRANSACTION_getJLWSPrames = 2;
        static final int TRANSACTION_setWsR485 = 3;
        static final int TRANSACTION_getWsR485 = 4;
        static final int TRANSACTION_sendXCJYDeviceParams = 5;
        static final int TRANSACTION_getXCJYDeviceData = 6;
        static final int TRANSACTION_sendDataByBlueTooth = 7;
        static final int TRANSACTION_sendDataBy485 = 8;
        static final int TRANSACTION_bluetoothInit = 9;
        static final int TRANSACTION_bluetoothRelease = 10;
        static final int TRANSACTION_init485 = 11;
        static final int TRANSACTION_release485 = 12;
        static final int TRANSACTION_set485BaudRate = 13;
        static final int TRANSACTION_set485Params = 14;
        static final int TRANSACTION_setFwData = 15;
        static final int TRANSACTION_getHPLCXxcxData = 16;
        static final int TRANSACTION_getHPLCDnbXxcxData = 17;
        static final int TRANSACTION_sendHPLCTxgnData = 18;
        static final int TRANSACTION_sendHPLCTdsjzdsbData = 19;
        static final int TRANSACTION_sendHPLCZwcsData = 20;
        static final int TRANSACTION_sendHPLCXtqzwxgcsData = 21;
        static final int TRANSACTION_sendHPLCHhxcsData = 22;
        static final int TRANSACTION_sendHPLCWltptfxData = 23;
        static final int TRANSACTION_config = 24;
        static final int TRANSACTION_setOnBlueConnStatusListener = 25;
        static final int TRANSACTION_showBluetoothList = 26;
        static final int TRANSACTION_secretkey = 27;
        static final int TRANSACTION_getemptyGBChoose = 28;
        static final int TRANSACTION_getstopOperation = 29;
        static final int TRANSACTION_queryWSDeviceInfo = 30;
        static final int TRANSACTION_getCalWsTypeWd = 31;
        static final int TRANSACTION_getCalWsTypeSd = 32;
        static final int TRANSACTION_getCalWsTypeCQCheck = 33;
        static final int TRANSACTION_getCalWsTypeMeterErrorData = 34;
        static final int TRANSACTION_getCalWsTypeMeterXBSJData = 35;
        static final int TRANSACTION_getCalWsTypeMeterJXCWData = 36;
        static final int TRANSACTION_getCalWsTypeDoCHJC = 37;
        static final int TRANSACTION_getCalWsTypeDoTQSB = 38;
        static final int TRANSACTION_getCalWsTypeDoTQSBDo = 39;
        static final int TRANSACTION_getCalWsTypeMeterFault = 40;
        static final int TRANSACTION_getCjWsTypeGetSimInfo = 41;
        static final int TRANSACTION_getCjWsTypeSendSimDetentParam = 42;
        static final int TRANSACTION_getCjWsTypeGetSimDetentResult = 43;
        static final int TRANSACTION_getCjAndCalWsTypeQuitTask = 44;
        static final int TRANSACTION_getCjWsTypeCjqZJCheck = 45;
        static final int TRANSACTION_getCjWsTypeJzqZJCheck = 46;
        static final int TRANSACTION_getCjWsTypeMeterZJCheck = 47;
        static final int TRANSACTION_getCjWsTypeMeterModuleCheck = 48;
        static final int TRANSACTION_getCjWsTypeJzqModuleCheck = 49;
        static final int TRANSACTION_getCjWsTypeCjqModuleCheck = 50;
        static final int TRANSACTION_getCjWsTypeDeviceCheck = 51;
        static final int TRANSACTION_getWsDeviceStatus = 52;
        static final int TRANSACTION_getWsEPCPC = 53;
        static final int TRANSACTION_getWsGBPC = 54;
        static final int TRANSACTION_getWsxzdata = 55;
        static final int TRANSACTION_getWsGBxzdata = 56;
        static final int TRANSACTION_getWsdqbcdata = 57;
        static final int TRANSACTION_getWsGBdqbcdata = 58;
        static final int TRANSACTION_getWszrbcdata = 59;
        static final int TRANSACTION_getWsGBzrbcdata = 60;
        static final int TRANSACTION_getemptyChoose = 61;
        static final int TRANSACTION_setTimeType = 62;
        static final int TRANSACTION_setMyxzDeviceType = 63;
        static final int TRANSACTION_sendZzwcCheck = 64;
        static final int TRANSACTION_getZzwcCheck = 65;
        static final int TRANSACTION_getJxjcCheck = 66;
        static final int TRANSACTION_sendRjsCheck = 67;
        static final int TRANSACTION_getRjsCheck = 68;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IProtocolWSManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IProtocolWSManager)) {
                return new Proxy(iBinder);
            }
            return (IProtocolWSManager) queryLocalInterface;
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
                case TRANSACTION_setJLWSPrames: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String commandType = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    setJLWSPrames(commandType, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getJLWSPrames: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getJLWSPrames(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_setWsR485: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String params = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    setWsR485(params, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getWsR485: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getWsR485(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_sendXCJYDeviceParams: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    String data = parcel.readString();
                    int type = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    sendXCJYDeviceParams(address, data, type, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getXCJYDeviceData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    String data = parcel.readString();
                    int type = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getXCJYDeviceData(address, data, type, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_sendDataByBlueTooth: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String data = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    sendDataByBlueTooth(data, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_sendDataBy485: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String data = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    sendDataBy485(data, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_bluetoothInit: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    bluetoothInit(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_bluetoothRelease: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    bluetoothRelease(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_init485: {
                    parcel.enforceInterface(DESCRIPTOR);
                    init485();
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_release485: {
                    parcel.enforceInterface(DESCRIPTOR);
                    release485();
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_set485BaudRate: {
                    parcel.enforceInterface(DESCRIPTOR);
                    int baudRate = parcel.readInt();
                    set485BaudRate(baudRate);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_set485Params: {
                    parcel.enforceInterface(DESCRIPTOR);
                    int baudRate = parcel.readInt();
                    int dataBits = parcel.readInt();
                    int stopBits = parcel.readInt();
                    int parity = parcel.readInt();
                    set485Params(baudRate, dataBits, stopBits, parity);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_setFwData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    int type = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    setFwData(address, type, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getHPLCXxcxData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    int di3 = parcel.readInt();
                    int di2 = parcel.readInt();
                    int communicationType = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getHPLCXxcxData(address, di3, di2, communicationType, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getHPLCDnbXxcxData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String id = parcel.readString();
                    int cmd = parcel.readInt();
                    String address = parcel.readString();
                    int port = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getHPLCDnbXxcxData(id, cmd, address, port, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_sendHPLCTxgnData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String id = parcel.readString();
                    int state = parcel.readInt();
                    int port = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    sendHPLCTxgnData(id, state, port, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_sendHPLCTdsjzdsbData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    int meterAdd = parcel.readInt();
                    int comunicationType = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    sendHPLCTdsjzdsbData(address, meterAdd, comunicationType, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_sendHPLCZwcsData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String id = parcel.readString();
                    int state = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    sendHPLCZwcsData(id, state, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_sendHPLCXtqzwxgcsData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    String addressNum = parcel.readString();
                    int comunicationRype = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    sendHPLCXtqzwxgcsData(address, addressNum, comunicationRype, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_sendHPLCHhxcsData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    int meterNum = parcel.readInt();
                    int communicationType = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    sendHPLCHhxcsData(address, meterNum, communicationType, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_sendHPLCWltptfxData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    int communicationType = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    sendHPLCWltptfxData(address, communicationType, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_config: {
                    parcel.enforceInterface(DESCRIPTOR);
                    int type = parcel.readInt();
                    boolean isNeedSPP = parcel.readInt() != 0;
                    int reConn = parcel.readInt();
                    config(type, isNeedSPP, reConn);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_setOnBlueConnStatusListener: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IBluetoothConnStatusCallback callback = IBluetoothConnStatusCallback.Stub.asInterface(parcel.readStrongBinder());
                    setOnBlueConnStatusListener(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_showBluetoothList: {
                    parcel.enforceInterface(DESCRIPTOR);
                    showBluetoothList();
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_secretkey: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String esamNum = parcel.readString();
                    String sourceData = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    secretkey(esamNum, sourceData, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getemptyGBChoose: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getemptyGBChoose(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getstopOperation: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getstopOperation(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_queryWSDeviceInfo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    queryWSDeviceInfo(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeWd: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCalWsTypeWd(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeSd: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCalWsTypeSd(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeCQCheck: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCalWsTypeCQCheck(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeMeterErrorData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String testMeterAddress = parcel.readString();
                    String sendData = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCalWsTypeMeterErrorData(testMeterAddress, sendData, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeMeterXBSJData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String testMeterAddress = parcel.readString();
                    String sendData = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCalWsTypeMeterXBSJData(testMeterAddress, sendData, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeMeterJXCWData: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String meterAddress = parcel.readString();
                    String meterType = parcel.readString();
                    String ydbh = parcel.readString();
                    String wdbh = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCalWsTypeMeterJXCWData(meterAddress, meterType, ydbh, wdbh, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeDoCHJC: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String sendData = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCalWsTypeDoCHJC(sendData, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeDoTQSB: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String sendData = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCalWsTypeDoTQSB(sendData, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeDoTQSBDo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String sendData = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCalWsTypeDoTQSBDo(sendData, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeMeterFault: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String sendData = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCalWsTypeMeterFault(sendData, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeGetSimInfo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCjWsTypeGetSimInfo(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeSendSimDetentParam: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String tmnlAddress = parcel.readString();
                    String protocolType = parcel.readString();
                    String webIp = parcel.readString();
                    String webPort = parcel.readString();
                    String operatorsType = parcel.readString();
                    String wlzsType = parcel.readString();
                    String apnName = parcel.readString();
                    String networkName = parcel.readString();
                    String networkPwd = parcel.readString();
                    String transmissionMode = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCjWsTypeSendSimDetentParam(tmnlAddress, protocolType, webIp, webPort, operatorsType, wlzsType, apnName, networkName, networkPwd, transmissionMode, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeGetSimDetentResult: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCjWsTypeGetSimDetentResult(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjAndCalWsTypeQuitTask: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCjAndCalWsTypeQuitTask(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeCjqZJCheck: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String masterNodeAddress = parcel.readString();
                    String fromNodeAddress = parcel.readString();
                    String moduleType = parcel.readString();
                    String meterType = parcel.readString();
                    String date = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCjWsTypeCjqZJCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeJzqZJCheck: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String masterNodeAddress = parcel.readString();
                    String fromNodeAddress = parcel.readString();
                    String moduleType = parcel.readString();
                    String meterType = parcel.readString();
                    String date = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCjWsTypeJzqZJCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeMeterZJCheck: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String masterNodeAddress = parcel.readString();
                    String fromNodeAddress = parcel.readString();
                    String moduleType = parcel.readString();
                    String meterType = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCjWsTypeMeterZJCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeMeterModuleCheck: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String masterNodeAddress = parcel.readString();
                    String fromNodeAddress = parcel.readString();
                    String moduleType = parcel.readString();
                    String meterType = parcel.readString();
                    String date = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCjWsTypeMeterModuleCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeJzqModuleCheck: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String masterNodeAddress = parcel.readString();
                    String fromNodeAddress = parcel.readString();
                    String moduleType = parcel.readString();
                    String meterType = parcel.readString();
                    String date = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCjWsTypeJzqModuleCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeCjqModuleCheck: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String masterNodeAddress = parcel.readString();
                    String fromNodeAddress = parcel.readString();
                    String moduleType = parcel.readString();
                    String meterType = parcel.readString();
                    String date = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCjWsTypeCjqModuleCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeDeviceCheck: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getCjWsTypeDeviceCheck(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getWsDeviceStatus: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getWsDeviceStatus(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getWsEPCPC: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String labelSpace = parcel.readString();
                    String choiceSpace = parcel.readString();
                    String panModel = parcel.readString();
                    String cycleIndex = parcel.readString();
                    String tidLenght = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getWsEPCPC(labelSpace, choiceSpace, panModel, cycleIndex, tidLenght, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getWsGBPC: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String labelSpace = parcel.readString();
                    String choiceSpace = parcel.readString();
                    String panModel = parcel.readString();
                    String cycleIndex = parcel.readString();
                    String lenght = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getWsGBPC(labelSpace, choiceSpace, panModel, cycleIndex, lenght, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getWsxzdata: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String type = parcel.readString();
                    String offset = parcel.readString();
                    String data = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getWsxzdata(type, offset, data, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getWsGBxzdata: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String type = parcel.readString();
                    String offset = parcel.readString();
                    String data = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getWsGBxzdata(type, offset, data, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getWsdqbcdata: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String safetype = parcel.readString();
                    String dataspace = parcel.readString();
                    String offset = parcel.readString();
                    String length = parcel.readString();
                    String pswd = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getWsdqbcdata(safetype, dataspace, offset, length, pswd, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getWsGBdqbcdata: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String safetype = parcel.readString();
                    String dataspace = parcel.readString();
                    String offset = parcel.readString();
                    String length = parcel.readString();
                    String pswd = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getWsGBdqbcdata(safetype, dataspace, offset, length, pswd, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getWszrbcdata: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String safetype = parcel.readString();
                    String dataspace = parcel.readString();
                    String offset = parcel.readString();
                    String length = parcel.readString();
                    String pswd = parcel.readString();
                    String data = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getWszrbcdata(safetype, dataspace, offset, length, pswd, data, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getWsGBzrbcdata: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String safetype = parcel.readString();
                    String dataspace = parcel.readString();
                    String offset = parcel.readString();
                    String length = parcel.readString();
                    String pswd = parcel.readString();
                    String data = parcel.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getWsGBzrbcdata(safetype, dataspace, offset, length, pswd, data, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getemptyChoose: {
                    parcel.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getemptyChoose(callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_setTimeType: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    String data = parcel.readString();
                    int type = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    setTimeType(address, data, type, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_setMyxzDeviceType: {
                    parcel.enforceInterface(DESCRIPTOR);
                    int deviceType = parcel.readInt();
                    setMyxzDeviceType(deviceType);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_sendZzwcCheck: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    String data = parcel.readString();
                    int type = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    sendZzwcCheck(address, data, type, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getZzwcCheck: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    String data = parcel.readString();
                    int type = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getZzwcCheck(address, data, type, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getJxjcCheck: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    String data = parcel.readString();
                    int type = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getJxjcCheck(address, data, type, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_sendRjsCheck: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    String data = parcel.readString();
                    int type = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    sendRjsCheck(address, data, type, callback);
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getRjsCheck: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String address = parcel.readString();
                    String data = parcel.readString();
                    int type = parcel.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(parcel.readStrongBinder());
                    getRjsCheck(address, data, type, callback);
                    parcel2.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        private static class Proxy implements IProtocolWSManager {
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
            public void setJLWSPrames(String commandType, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(commandType);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_setJLWSPrames, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getJLWSPrames(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getJLWSPrames, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setWsR485(String params, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(params);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_setWsR485, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getWsR485(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsR485, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void sendXCJYDeviceParams(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeString(data);
                    obtain.writeInt(type);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendXCJYDeviceParams, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getXCJYDeviceData(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeString(data);
                    obtain.writeInt(type);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getXCJYDeviceData, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void sendDataByBlueTooth(String data, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(data);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendDataByBlueTooth, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void sendDataBy485(String data, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(data);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendDataBy485, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void bluetoothInit(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_bluetoothInit, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void bluetoothRelease(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_bluetoothRelease, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void init485() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_init485, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void release485() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_release485, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void set485BaudRate(int baudRate) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(baudRate);
                    this.mRemote.transact(Stub.TRANSACTION_set485BaudRate, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void set485Params(int baudRate, int dataBits, int stopBits, int parity) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(baudRate);
                    obtain.writeInt(dataBits);
                    obtain.writeInt(stopBits);
                    obtain.writeInt(parity);
                    this.mRemote.transact(Stub.TRANSACTION_set485Params, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setFwData(String address, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeInt(type);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_setFwData, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getHPLCXxcxData(String address, int di3, int di2, int communicationType, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeInt(di3);
                    obtain.writeInt(di2);
                    obtain.writeInt(communicationType);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getHPLCXxcxData, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getHPLCDnbXxcxData(String id, int cmd, String address, int port, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(id);
                    obtain.writeInt(cmd);
                    obtain.writeString(address);
                    obtain.writeInt(port);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getHPLCDnbXxcxData, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void sendHPLCTxgnData(String id, int state, int port, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(id);
                    obtain.writeInt(state);
                    obtain.writeInt(port);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendHPLCTxgnData, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void sendHPLCTdsjzdsbData(String address, int meterAdd, int comunicationType, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeInt(meterAdd);
                    obtain.writeInt(comunicationType);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendHPLCTdsjzdsbData, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void sendHPLCZwcsData(String id, int state, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(id);
                    obtain.writeInt(state);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendHPLCZwcsData, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void sendHPLCXtqzwxgcsData(String address, String addressNum, int comunicationRype, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeString(addressNum);
                    obtain.writeInt(comunicationRype);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendHPLCXtqzwxgcsData, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void sendHPLCHhxcsData(String address, int meterNum, int communicationType, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeInt(meterNum);
                    obtain.writeInt(communicationType);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendHPLCHhxcsData, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void sendHPLCWltptfxData(String address, int communicationType, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeInt(communicationType);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendHPLCWltptfxData, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void config(int type, boolean isNeedSPP, int reConn) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(type);
                    obtain.writeInt(isNeedSPP ? 1 : 0);
                    obtain.writeInt(reConn);
                    this.mRemote.transact(Stub.TRANSACTION_config, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setOnBlueConnStatusListener(IBluetoothConnStatusCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_setOnBlueConnStatusListener, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void showBluetoothList() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_showBluetoothList, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void secretkey(String esamNum, String sourceData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(esamNum);
                    obtain.writeString(sourceData);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_secretkey, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getemptyGBChoose(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getemptyGBChoose, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getstopOperation(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getstopOperation, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void queryWSDeviceInfo(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_queryWSDeviceInfo, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCalWsTypeWd(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeWd, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCalWsTypeSd(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeSd, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCalWsTypeCQCheck(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeCQCheck, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCalWsTypeMeterErrorData(String testMeterAddress, String sendData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(testMeterAddress);
                    obtain.writeString(sendData);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeMeterErrorData, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCalWsTypeMeterXBSJData(String testMeterAddress, String sendData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(testMeterAddress);
                    obtain.writeString(sendData);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeMeterXBSJData, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCalWsTypeMeterJXCWData(String meterAddress, String meterType, String ydbh, String wdbh, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(meterAddress);
                    obtain.writeString(meterType);
                    obtain.writeString(ydbh);
                    obtain.writeString(wdbh);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeMeterJXCWData, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCalWsTypeDoCHJC(String sendData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(sendData);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeDoCHJC, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCalWsTypeDoTQSB(String sendData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(sendData);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeDoTQSB, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCalWsTypeDoTQSBDo(String sendData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(sendData);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeDoTQSBDo, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCalWsTypeMeterFault(String sendData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(sendData);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeMeterFault, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCjWsTypeGetSimInfo(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeGetSimInfo, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCjWsTypeSendSimDetentParam(String tmnlAddress, String protocolType, String webIp, String webPort, String operatorsType, String wlzsType, String apnName, String networkName, String networkPwd, String transmissionMode, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(tmnlAddress);
                    obtain.writeString(protocolType);
                    obtain.writeString(webIp);
                    obtain.writeString(webPort);
                    obtain.writeString(operatorsType);
                    obtain.writeString(wlzsType);
                    obtain.writeString(apnName);
                    obtain.writeString(networkName);
                    obtain.writeString(networkPwd);
                    obtain.writeString(transmissionMode);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeSendSimDetentParam, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCjWsTypeGetSimDetentResult(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeGetSimDetentResult, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCjAndCalWsTypeQuitTask(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjAndCalWsTypeQuitTask, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCjWsTypeCjqZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(masterNodeAddress);
                    obtain.writeString(fromNodeAddress);
                    obtain.writeString(moduleType);
                    obtain.writeString(meterType);
                    obtain.writeString(date);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeCjqZJCheck, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCjWsTypeJzqZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(masterNodeAddress);
                    obtain.writeString(fromNodeAddress);
                    obtain.writeString(moduleType);
                    obtain.writeString(meterType);
                    obtain.writeString(date);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeJzqZJCheck, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCjWsTypeMeterZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(masterNodeAddress);
                    obtain.writeString(fromNodeAddress);
                    obtain.writeString(moduleType);
                    obtain.writeString(meterType);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeMeterZJCheck, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCjWsTypeMeterModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(masterNodeAddress);
                    obtain.writeString(fromNodeAddress);
                    obtain.writeString(moduleType);
                    obtain.writeString(meterType);
                    obtain.writeString(date);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeMeterModuleCheck, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCjWsTypeJzqModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(masterNodeAddress);
                    obtain.writeString(fromNodeAddress);
                    obtain.writeString(moduleType);
                    obtain.writeString(meterType);
                    obtain.writeString(date);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeJzqModuleCheck, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCjWsTypeCjqModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(masterNodeAddress);
                    obtain.writeString(fromNodeAddress);
                    obtain.writeString(moduleType);
                    obtain.writeString(meterType);
                    obtain.writeString(date);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeCjqModuleCheck, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getCjWsTypeDeviceCheck(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeDeviceCheck, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getWsDeviceStatus(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsDeviceStatus, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getWsEPCPC(String labelSpace, String choiceSpace, String panModel, String cycleIndex, String tidLenght, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(labelSpace);
                    obtain.writeString(choiceSpace);
                    obtain.writeString(panModel);
                    obtain.writeString(cycleIndex);
                    obtain.writeString(tidLenght);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsEPCPC, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getWsGBPC(String labelSpace, String choiceSpace, String panModel, String cycleIndex, String lenght, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(labelSpace);
                    obtain.writeString(choiceSpace);
                    obtain.writeString(panModel);
                    obtain.writeString(cycleIndex);
                    obtain.writeString(lenght);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsGBPC, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getWsxzdata(String type, String offset, String data, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(type);
                    obtain.writeString(offset);
                    obtain.writeString(data);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsxzdata, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getWsGBxzdata(String type, String offset, String data, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(type);
                    obtain.writeString(offset);
                    obtain.writeString(data);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsGBxzdata, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getWsdqbcdata(String safetype, String dataspace, String offset, String length, String pswd, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(safetype);
                    obtain.writeString(dataspace);
                    obtain.writeString(offset);
                    obtain.writeString(length);
                    obtain.writeString(pswd);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsdqbcdata, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getWsGBdqbcdata(String safetype, String dataspace, String offset, String length, String pswd, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(safetype);
                    obtain.writeString(dataspace);
                    obtain.writeString(offset);
                    obtain.writeString(length);
                    obtain.writeString(pswd);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsGBdqbcdata, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getWszrbcdata(String safetype, String dataspace, String offset, String length, String pswd, String data, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(safetype);
                    obtain.writeString(dataspace);
                    obtain.writeString(offset);
                    obtain.writeString(length);
                    obtain.writeString(pswd);
                    obtain.writeString(data);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWszrbcdata, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getWsGBzrbcdata(String safetype, String dataspace, String offset, String length, String pswd, String data, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(safetype);
                    obtain.writeString(dataspace);
                    obtain.writeString(offset);
                    obtain.writeString(length);
                    obtain.writeString(pswd);
                    obtain.writeString(data);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsGBzrbcdata, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getemptyChoose(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getemptyChoose, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setTimeType(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeString(data);
                    obtain.writeInt(type);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_setTimeType, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setMyxzDeviceType(int deviceType) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(deviceType);
                    this.mRemote.transact(Stub.TRANSACTION_setMyxzDeviceType, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void sendZzwcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeString(data);
                    obtain.writeInt(type);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendZzwcCheck, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getZzwcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeString(data);
                    obtain.writeInt(type);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getZzwcCheck, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getJxjcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeString(data);
                    obtain.writeInt(type);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getJxjcCheck, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void sendRjsCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeString(data);
                    obtain.writeInt(type);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendRjsCheck, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void getRjsCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(address);
                    obtain.writeString(data);
                    obtain.writeInt(type);
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getRjsCheck, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
