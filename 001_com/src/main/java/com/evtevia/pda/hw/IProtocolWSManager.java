/*
 * Defines the call surface between a client and a device service in another process or the same
 * one. Stub.asInterface turns an IBinder into an IProtocolWSManager. A local binder comes back as
 * the service's own Stub object and a remote one is wrapped in a Proxy. Proxy writes an interface
 * token, the arguments and the callback binder into a Parcel, then blocks on transact under a
 * numbered code. Stub.onTransact checks the token, reads the values back in the same order and
 * calls the abstract method. Because every method is void, results can only come back later
 * through callbacks.
 */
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
    /**
     * Every method here returns void, so a reply carries nothing but an exception or the success
     * marker. Whatever the service produces for commandType has to come back later through the
     * callback. The caller's thread waits only until the service's implementation method returns.
     */
    void setJLWSPrames(String commandType, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Takes only a callback, so the request itself carries no parameters. A null callback still
     * crosses the boundary, as a null binder, and what happens to it then is up to the
     * implementation.
     */
    void getJLWSPrames(IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * params is one String, so any structure inside it is built by the caller and parsed by the
     * service. The contract enforces no format, and a null value passes through as null.
     */
    void setWsR485(String params, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Has the same callback-only shape as getJLWSPrames. Nothing at this level ties it to an
     * earlier setWsR485 call, so any required order between the two is a rule of the service, not
     * of this interface.
     */
    void getWsR485(IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * address, data and type travel as two Strings and an int. The same shape is reused by
     * getXCJYDeviceData, setTimeType and the Zzwc, Jxjc and Rjs check methods, so their parcels
     * are alike apart from the transaction code.
     */
    void sendXCJYDeviceParams(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Differs from sendXCJYDeviceParams only in its transaction code, 6 against 5. A request sent
     * under the wrong one of the two codes would decode without error and be routed to the other
     * method.
     */
    void getXCJYDeviceData(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * The transport is chosen by calling this method rather than sendDataBy485, and so by the
     * transaction code, not by any argument. Both take the same String and callback.
     */
    void sendDataByBlueTooth(String data, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Shares its parcel layout with sendDataByBlueTooth; only code 8 against code 7 sends the data
     * to this method instead.
     */
    void sendDataBy485(String data, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * bluetoothInit and bluetoothRelease each take a callback for their outcome. init485 and
     * release485 below take none, so for those two an exception is the only signal the caller can
     * get.
     */
    void bluetoothInit(IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Like bluetoothInit, this passes a fresh callback on each call. The interface keeps no link
     * between the callback given at init and the one given at release.
     */
    void bluetoothRelease(IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Carries only the interface token. With no callback and a void return, success is shown only
     * by the reply coming back without an exception.
     */
    void init485() throws RemoteException;

    /**
     * Mirrors init485 with code 12 instead of 11. Neither side of the binder tracks whether
     * init485 was called first, so any such order is enforced, if at all, by the implementation.
     */
    void release485() throws RemoteException;

    /**
     * The rate goes as a raw int with no range check on either side of the binder, so any
     * validation belongs to the service implementation.
     */
    void set485BaudRate(int baudRate) throws RemoteException;

    /**
     * The four ints are positional. A call set485Params(9600, 8, 1, 0) reaches the service as
     * baudRate 9600, dataBits 8, stopBits 1 and parity 0. Swapping any two arguments at a call
     * site still compiles and silently swaps them.
     */
    void set485Params(int baudRate, int dataBits, int stopBits, int parity) throws RemoteException;

    /**
     * One String, one int, then the callback. Of the 68 methods it has the shortest layout that
     * mixes both value types.
     */
    void setFwData(String address, int type, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * di3 and di2 are separate ints written in that order, di3 first. Both have the same type, so
     * reversing them at a call site goes unnoticed here and the service receives them swapped.
     */
    void getHPLCXxcxData(String address, int di3, int di2, int communicationType, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Its parcel alternates types: String, int, String, int, then the callback. It is the only
     * method where a String follows an int, so any edit to the read or write order on one side
     * must be copied exactly on the other.
     */
    void getHPLCDnbXxcxData(String id, int cmd, String address, int port, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * id, state and port arrive as one String and two ints. port also appears in
     * getHPLCDnbXxcxData, but each call passes its own value, and nothing in this contract keeps a
     * port between calls.
     */
    void sendHPLCTxgnData(String id, int state, int port, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * meterAdd is an int while address is a String. The two are written by different Parcel calls,
     * so they cannot be swapped without a read mismatch.
     */
    void sendHPLCTdsjzdsbData(String address, int meterAdd, int comunicationType, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Takes the same id and state as sendHPLCTxgnData but no port, so its parcel is one int
     * shorter. The two are told apart only by code, 20 against 18.
     */
    void sendHPLCZwcsData(String id, int state, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * addressNum is a String rather than an int, so any number in it is parsed by the service.
     * comunicationRype is the only int in this call.
     */
    void sendHPLCXtqzwxgcsData(String address, String addressNum, int comunicationRype, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Same String, int, int layout as sendHPLCTdsjzdsbData, with meterNum in the slot meterAdd
     * holds there. Only code 22 against 19 distinguishes them.
     */
    void sendHPLCHhxcsData(String address, int meterNum, int communicationType, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Two values and a callback, laid out like setFwData. A request under code 23 reaches this
     * method and one under code 15 reaches setFwData.
     */
    void sendHPLCWltptfxData(String address, int communicationType, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * The parcel has no boolean slot, so isNeedSPP crosses as an int. With no callback, a
     * configuration error can reach the caller only as an exception from the transaction.
     */
    void config(int type, boolean isNeedSPP, int reConn) throws RemoteException;

    /**
     * The only method taking IBluetoothConnStatusCallback rather than IWsReceiveDataCallback. It
     * is a separate listener type with its own Stub, not interchangeable with the data callback.
     */
    void setOnBlueConnStatusListener(IBluetoothConnStatusCallback callback) throws RemoteException;

    /**
     * No arguments and no callback: the whole request is the interface token under code 26.
     */
    void showBluetoothList() throws RemoteException;

    /**
     * esamNum and sourceData are passed as two Strings in that order and reach the service
     * unchanged. This layer neither encodes nor checks them.
     */
    void secretkey(String esamNum, String sourceData, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Callback-only, like getemptyChoose further down. The two are separate methods with separate
     * codes, 28 and 61, and share nothing but their parcel shape.
     */
    void getemptyGBChoose(IWsReceiveDataCallback callback) throws RemoteException;

    void getstopOperation(IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Another callback-only query. The interface fixes neither when the callback fires nor how
     * many times, so a caller must not treat the return of this method as the arrival of the data.
     */
    void queryWSDeviceInfo(IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeWd(IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeSd(IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeCQCheck(IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * testMeterAddress and sendData are both Strings, so their order is the only thing telling
     * them apart. getCalWsTypeMeterXBSJData uses exactly the same two-String layout.
     */
    void getCalWsTypeMeterErrorData(String testMeterAddress, String sendData, IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeMeterXBSJData(String testMeterAddress, String sendData, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Four Strings before the callback, with ydbh third and wdbh fourth. All four are the same
     * type, so a mistake in their order cannot be caught by the compiler.
     */
    void getCalWsTypeMeterJXCWData(String meterAddress, String meterType, String ydbh, String wdbh, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * getCalWsTypeDoCHJC, getCalWsTypeDoTQSB, getCalWsTypeDoTQSBDo and getCalWsTypeMeterFault all
     * send one String plus a callback. They differ only in codes 37 to 40.
     */
    void getCalWsTypeDoCHJC(String sendData, IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeDoTQSB(String sendData, IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeDoTQSBDo(String sendData, IWsReceiveDataCallback callback) throws RemoteException;

    void getCalWsTypeMeterFault(String sendData, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeGetSimInfo(IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * The ten Strings form the longest parcel in the contract and are all positional. Swapping
     * webIp and webPort at a call site still compiles, and the service would receive each value in
     * the other's slot. networkPwd crosses as a plain String like the rest.
     */
    void getCjWsTypeSendSimDetentParam(String tmnlAddress, String protocolType, String webIp, String webPort, String operatorsType, String wlzsType, String apnName, String networkName, String networkPwd, String transmissionMode, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeGetSimDetentResult(IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Callback-only. Its code, 44, sits among the Cj methods, so moving it would shift the codes
     * of every method declared after it.
     */
    void getCjAndCalWsTypeQuitTask(IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * getCjWsTypeCjqZJCheck, getCjWsTypeJzqZJCheck and the three ModuleCheck methods share one
     * five-String layout ending in date. getCjWsTypeMeterZJCheck is the exception and carries no
     * date.
     */
    void getCjWsTypeCjqZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeJzqZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Has four Strings, not the five of its neighbours. A client or service that copied a
     * neighbour's layout would read or write a fifth String where the callback binder belongs.
     */
    void getCjWsTypeMeterZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeMeterModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeJzqModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException;

    void getCjWsTypeCjqModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Callback-only. It is followed by getWsDeviceStatus, which has the same shape under code 52
     * instead of 51.
     */
    void getCjWsTypeDeviceCheck(IWsReceiveDataCallback callback) throws RemoteException;

    void getWsDeviceStatus(IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Five Strings; the last is named tidLenght here and lenght in getWsGBPC, but both occupy the
     * same fifth slot. Only the code separates the two methods.
     */
    void getWsEPCPC(String labelSpace, String choiceSpace, String panModel, String cycleIndex, String tidLenght, IWsReceiveDataCallback callback) throws RemoteException;

    void getWsGBPC(String labelSpace, String choiceSpace, String panModel, String cycleIndex, String lenght, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * type, offset and data are all Strings, even where they hold numbers. Conversion is left to
     * the service, and a null in any of them crosses as null.
     */
    void getWsxzdata(String type, String offset, String data, IWsReceiveDataCallback callback) throws RemoteException;

    void getWsGBxzdata(String type, String offset, String data, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Five Strings including pswd, which crosses the binder as an ordinary String like the others.
     * getWsGBdqbcdata repeats this layout exactly.
     */
    void getWsdqbcdata(String safetype, String dataspace, String offset, String length, String pswd, IWsReceiveDataCallback callback) throws RemoteException;

    void getWsGBdqbcdata(String safetype, String dataspace, String offset, String length, String pswd, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * The same five leading Strings as getWsdqbcdata plus a sixth, data, before the callback. A
     * client built against the five-String form would leave the service reading the callback
     * binder where data should be.
     */
    void getWszrbcdata(String safetype, String dataspace, String offset, String length, String pswd, String data, IWsReceiveDataCallback callback) throws RemoteException;

    void getWsGBzrbcdata(String safetype, String dataspace, String offset, String length, String pswd, String data, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Callback-only. This is the last such method in the contract, under code 61.
     */
    void getemptyChoose(IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Uses the common address, data, type layout under code 62.
     */
    void setTimeType(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * A single int and no callback. Like set485BaudRate, its only failure signal is an exception
     * thrown back through the binder.
     */
    void setMyxzDeviceType(int deviceType) throws RemoteException;

    /**
     * The five check methods from here to the end share the address, data, type and callback
     * layout. Their codes run in declaration order from 64 to 68.
     */
    void sendZzwcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    void getZzwcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    void getJxjcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    void sendRjsCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    void getRjsCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException;

    /**
     * Service implementations extend Stub and supply all 68 methods. Incoming transactions reach
     * onTransact, which decodes them and calls those methods on binder threads, so an
     * implementation may be entered by several calls at once.
     */
    public static abstract class Stub extends Binder implements IProtocolWSManager {
        /**
         * Every Proxy request is written with this first and every Stub case checks for it first.
         * attachInterface and queryLocalInterface also use it as the key. Changing it on one side
         * only makes every call fail the interface check and stops the local lookup from matching.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.IProtocolWSManager";
        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and rise by one per
         * method in declaration order. Client and service must use the same numbers, so a new
         * method is best appended with code 69. Inserting or reordering shifts every later code,
         * and builds that disagree would call the wrong method.
         */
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
        /**
         * config sits at 24 between the HPLC methods and the Bluetooth listener. Its position sets
         * the codes of everything after it just as the data methods do.
         */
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
        /**
         * The highest code in use. onTransact sends any code above 68, and any code not listed, to
         * the Binder base class.
         */
        static final int TRANSACTION_getRjsCheck = 68;

        /**
         * attachInterface records this object under DESCRIPTOR. That is what lets
         * queryLocalInterface in asInterface find it when the client is in the same process;
         * without it every caller would get a Proxy even for a local service.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A binder that belongs to this process and implements the
         * interface comes back as itself; any other binder is wrapped in a new Proxy. In the local
         * case calls are plain Java calls with no parceling and no token check, and callbacks
         * arrive as the very objects the caller passed.
         */
        public static IProtocolWSManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns the object attached under DESCRIPTOR only when the
            // binder is local. For a remote binder it returns null, which takes the Proxy branch.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IProtocolWSManager)) {
                // A new Proxy is created on every call for a remote binder. Two asInterface calls
                // on the same binder therefore give two different Proxy objects sharing one
                // mRemote.
                return new Proxy(iBinder);
            }
            return (IProtocolWSManager) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel _data, Parcel _reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered before the switch and without enforceInterface, so
            // any caller can learn DESCRIPTOR. It is the framework's way of asking a binder which
            // interface it serves.
            if (code == INTERFACE_TRANSACTION) {
                _reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_setJLWSPrames: {
                    // enforceInterface reads the token Proxy wrote first and throws
                    // SecurityException unless it equals DESCRIPTOR. A parcel built for another
                    // interface therefore never reaches the argument reads below; every case
                    // starts with this step.
                    _data.enforceInterface(DESCRIPTOR);
                    String commandType = _data.readString();
                    // The callback arrives as a raw binder and is handed to that type's own
                    // Stub.asInterface. Whatever object that returns is passed to the
                    // implementation unchanged.
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    // The implementation runs before writeNoException. If it throws, the success
                    // marker is never written and the exception follows the Binder framework's
                    // path back to the caller instead.
                    setJLWSPrames(commandType, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Callback-only cases read just the token and one binder. The same steps recur for
                // codes 2, 4, 9, 10, 28 to 33, 41, 43, 44, 51, 52 and 61.
                case TRANSACTION_getJLWSPrames: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getJLWSPrames(callback);
                    _reply.writeNoException();
                    return true;
                }
                // readString yields null when Proxy wrote null, so params can reach the
                // implementation as null; this case substitutes no default.
                case TRANSACTION_setWsR485: {
                    _data.enforceInterface(DESCRIPTOR);
                    String params = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    setWsR485(params, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Same decoding as the getJLWSPrames case. Only the method called differs.
                case TRANSACTION_getWsR485: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getWsR485(callback);
                    _reply.writeNoException();
                    return true;
                }
                // The reads follow Proxy's write order: String, String, int, binder. Reading type
                // before data would take the start of a string as an int and misalign every value
                // after it.
                case TRANSACTION_sendXCJYDeviceParams: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    String data = _data.readString();
                    int type = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    sendXCJYDeviceParams(address, data, type, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Decodes exactly as the sendXCJYDeviceParams case. Only the code decides which of
                // the two implementations receives the values.
                case TRANSACTION_getXCJYDeviceData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    String data = _data.readString();
                    int type = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getXCJYDeviceData(address, data, type, callback);
                    _reply.writeNoException();
                    return true;
                }
                // sendDataByBlueTooth and sendDataBy485 decode identically. Choosing which case
                // runs is the whole difference between them.
                case TRANSACTION_sendDataByBlueTooth: {
                    _data.enforceInterface(DESCRIPTOR);
                    String data = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    sendDataByBlueTooth(data, callback);
                    _reply.writeNoException();
                    return true;
                }
                // data may be null here if the caller passed null. This case forwards it without
                // inspecting it.
                case TRANSACTION_sendDataBy485: {
                    _data.enforceInterface(DESCRIPTOR);
                    String data = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    sendDataBy485(data, callback);
                    _reply.writeNoException();
                    return true;
                }
                // bluetoothInit and bluetoothRelease read the same single binder. Neither case
                // records which callback belonged to which call.
                case TRANSACTION_bluetoothInit: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    bluetoothInit(callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_bluetoothRelease: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    bluetoothRelease(callback);
                    _reply.writeNoException();
                    return true;
                }
                // Nothing follows the token, so a request with code 11 carries only DESCRIPTOR.
                case TRANSACTION_init485: {
                    _data.enforceInterface(DESCRIPTOR);
                    init485();
                    _reply.writeNoException();
                    return true;
                }
                // Like init485, a token-only request. A successful reply means only that
                // release485 returned without throwing.
                case TRANSACTION_release485: {
                    _data.enforceInterface(DESCRIPTOR);
                    release485();
                    _reply.writeNoException();
                    return true;
                }
                // One int is read and passed on unchecked, so a zero or negative rate reaches the
                // implementation as is.
                case TRANSACTION_set485BaudRate: {
                    _data.enforceInterface(DESCRIPTOR);
                    int baudRate = _data.readInt();
                    set485BaudRate(baudRate);
                    _reply.writeNoException();
                    return true;
                }
                // Four ints are read in the order Proxy wrote them. All four share a type, so a
                // misordered read would show up only as wrong values in the service, not as an
                // error.
                case TRANSACTION_set485Params: {
                    _data.enforceInterface(DESCRIPTOR);
                    int baudRate = _data.readInt();
                    int dataBits = _data.readInt();
                    int stopBits = _data.readInt();
                    int parity = _data.readInt();
                    set485Params(baudRate, dataBits, stopBits, parity);
                    _reply.writeNoException();
                    return true;
                }
                // A String then an int, then the callback. The int must be read after the String
                // because Parcel reads are strictly sequential.
                case TRANSACTION_setFwData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    int type = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    setFwData(address, type, callback);
                    _reply.writeNoException();
                    return true;
                }
                // di3 is read before di2, mirroring Proxy. Both are plain ints with no range
                // checking.
                case TRANSACTION_getHPLCXxcxData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    int di3 = _data.readInt();
                    int di2 = _data.readInt();
                    int communicationType = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getHPLCXxcxData(address, di3, di2, communicationType, callback);
                    _reply.writeNoException();
                    return true;
                }
                // The reads alternate String, int, String, int before the binder. Every readString
                // here must line up with a writeString in Proxy.getHPLCDnbXxcxData, or each later
                // value lands in the wrong variable.
                case TRANSACTION_getHPLCDnbXxcxData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String id = _data.readString();
                    int cmd = _data.readInt();
                    String address = _data.readString();
                    int port = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getHPLCDnbXxcxData(id, cmd, address, port, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Reads id, then state, then port. A request under code 20 would lack the port int
                // and be decoded by the sendHPLCZwcsData case instead.
                case TRANSACTION_sendHPLCTxgnData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String id = _data.readString();
                    int state = _data.readInt();
                    int port = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    sendHPLCTxgnData(id, state, port, callback);
                    _reply.writeNoException();
                    return true;
                }
                // meterAdd and comunicationType are read as two consecutive ints after the address
                // String.
                case TRANSACTION_sendHPLCTdsjzdsbData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    int meterAdd = _data.readInt();
                    int comunicationType = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    sendHPLCTdsjzdsbData(address, meterAdd, comunicationType, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Two values before the binder: a String id and an int state.
                case TRANSACTION_sendHPLCZwcsData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String id = _data.readString();
                    int state = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    sendHPLCZwcsData(id, state, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Two Strings in a row, then one int. An extra readString here would consume the
                // int's bytes.
                case TRANSACTION_sendHPLCXtqzwxgcsData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    String addressNum = _data.readString();
                    int comunicationRype = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    sendHPLCXtqzwxgcsData(address, addressNum, comunicationRype, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Same read sequence as sendHPLCTdsjzdsbData, String, int, int, binder, under code
                // 22.
                case TRANSACTION_sendHPLCHhxcsData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    int meterNum = _data.readInt();
                    int communicationType = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    sendHPLCHhxcsData(address, meterNum, communicationType, callback);
                    _reply.writeNoException();
                    return true;
                }
                // address then communicationType. This case and setFwData read the same types and
                // differ only in the method called.
                case TRANSACTION_sendHPLCWltptfxData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    int communicationType = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    sendHPLCWltptfxData(address, communicationType, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_config: {
                    _data.enforceInterface(DESCRIPTOR);
                    int type = _data.readInt();
                    // Booleans come back from int: Proxy's 1 becomes true and 0 false, and any
                    // other nonzero value a hand-built parcel might hold also becomes true.
                    boolean isNeedSPP = _data.readInt() != 0;
                    int reConn = _data.readInt();
                    config(type, isNeedSPP, reConn);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setOnBlueConnStatusListener: {
                    _data.enforceInterface(DESCRIPTOR);
                    // Uses IBluetoothConnStatusCallback.Stub rather than
                    // IWsReceiveDataCallback.Stub, so the binder must come from an object of the
                    // listener type this method expects.
                    IBluetoothConnStatusCallback callback = IBluetoothConnStatusCallback.Stub.asInterface(_data.readStrongBinder());
                    setOnBlueConnStatusListener(callback);
                    _reply.writeNoException();
                    return true;
                }
                // No arguments and no binder follow the token. The request under code 26 is
                // complete once the interface check passes.
                case TRANSACTION_showBluetoothList: {
                    _data.enforceInterface(DESCRIPTOR);
                    showBluetoothList();
                    _reply.writeNoException();
                    return true;
                }
                // Reads esamNum, then sourceData, then the callback, and forwards all three
                // unchanged.
                case TRANSACTION_secretkey: {
                    _data.enforceInterface(DESCRIPTOR);
                    String esamNum = _data.readString();
                    String sourceData = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    secretkey(esamNum, sourceData, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Callback-only, under code 28. The decoding matches getemptyChoose, code 61.
                case TRANSACTION_getemptyGBChoose: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getemptyGBChoose(callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getstopOperation: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getstopOperation(callback);
                    _reply.writeNoException();
                    return true;
                }
                // Callback-only query. The implementation receives the callback and may reply
                // through it after this case has already returned.
                case TRANSACTION_queryWSDeviceInfo: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    queryWSDeviceInfo(callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeWd: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCalWsTypeWd(callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeSd: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCalWsTypeSd(callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeCQCheck: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCalWsTypeCQCheck(callback);
                    _reply.writeNoException();
                    return true;
                }
                // Two Strings, testMeterAddress then sendData, before the callback.
                // getCalWsTypeMeterXBSJData reads the same sequence under code 35.
                case TRANSACTION_getCalWsTypeMeterErrorData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String testMeterAddress = _data.readString();
                    String sendData = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCalWsTypeMeterErrorData(testMeterAddress, sendData, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeMeterXBSJData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String testMeterAddress = _data.readString();
                    String sendData = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCalWsTypeMeterXBSJData(testMeterAddress, sendData, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Four Strings in a fixed order: meterAddress, meterType, ydbh, wdbh. All are the
                // same type, so only the order tells them apart.
                case TRANSACTION_getCalWsTypeMeterJXCWData: {
                    _data.enforceInterface(DESCRIPTOR);
                    String meterAddress = _data.readString();
                    String meterType = _data.readString();
                    String ydbh = _data.readString();
                    String wdbh = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCalWsTypeMeterJXCWData(meterAddress, meterType, ydbh, wdbh, callback);
                    _reply.writeNoException();
                    return true;
                }
                // The four single-String cases from code 37 to 40 read one sendData and one binder
                // each.
                case TRANSACTION_getCalWsTypeDoCHJC: {
                    _data.enforceInterface(DESCRIPTOR);
                    String sendData = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCalWsTypeDoCHJC(sendData, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeDoTQSB: {
                    _data.enforceInterface(DESCRIPTOR);
                    String sendData = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCalWsTypeDoTQSB(sendData, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeDoTQSBDo: {
                    _data.enforceInterface(DESCRIPTOR);
                    String sendData = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCalWsTypeDoTQSBDo(sendData, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCalWsTypeMeterFault: {
                    _data.enforceInterface(DESCRIPTOR);
                    String sendData = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCalWsTypeMeterFault(sendData, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Callback-only, under code 41. getCjWsTypeGetSimDetentResult, code 43, decodes
                // the same way.
                case TRANSACTION_getCjWsTypeGetSimInfo: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCjWsTypeGetSimInfo(callback);
                    _reply.writeNoException();
                    return true;
                }
                // Ten Strings are read in exactly the order Proxy wrote them. A slip at any one
                // position shifts every later value, so networkPwd would land in networkName, and
                // the callback read would find string bytes where a binder belongs.
                case TRANSACTION_getCjWsTypeSendSimDetentParam: {
                    _data.enforceInterface(DESCRIPTOR);
                    String tmnlAddress = _data.readString();
                    String protocolType = _data.readString();
                    String webIp = _data.readString();
                    String webPort = _data.readString();
                    String operatorsType = _data.readString();
                    String wlzsType = _data.readString();
                    String apnName = _data.readString();
                    String networkName = _data.readString();
                    String networkPwd = _data.readString();
                    String transmissionMode = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCjWsTypeSendSimDetentParam(tmnlAddress, protocolType, webIp, webPort, operatorsType, wlzsType, apnName, networkName, networkPwd, transmissionMode, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeGetSimDetentResult: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCjWsTypeGetSimDetentResult(callback);
                    _reply.writeNoException();
                    return true;
                }
                // Callback-only. The same task-quitting entry is shared by both the Cj and Cal
                // method groups through this single code.
                case TRANSACTION_getCjAndCalWsTypeQuitTask: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCjAndCalWsTypeQuitTask(callback);
                    _reply.writeNoException();
                    return true;
                }
                // Five Strings: masterNodeAddress, fromNodeAddress, moduleType, meterType and
                // date, then the binder. Codes 45, 46, 48, 49 and 50 all read this sequence.
                case TRANSACTION_getCjWsTypeCjqZJCheck: {
                    _data.enforceInterface(DESCRIPTOR);
                    String masterNodeAddress = _data.readString();
                    String fromNodeAddress = _data.readString();
                    String moduleType = _data.readString();
                    String meterType = _data.readString();
                    String date = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCjWsTypeCjqZJCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeJzqZJCheck: {
                    _data.enforceInterface(DESCRIPTOR);
                    String masterNodeAddress = _data.readString();
                    String fromNodeAddress = _data.readString();
                    String moduleType = _data.readString();
                    String meterType = _data.readString();
                    String date = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCjWsTypeJzqZJCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Reads four Strings, not five; there is no date. Copying a neighbouring case's
                // read sequence here would consume the binder slot as a fifth String.
                case TRANSACTION_getCjWsTypeMeterZJCheck: {
                    _data.enforceInterface(DESCRIPTOR);
                    String masterNodeAddress = _data.readString();
                    String fromNodeAddress = _data.readString();
                    String moduleType = _data.readString();
                    String meterType = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCjWsTypeMeterZJCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeMeterModuleCheck: {
                    _data.enforceInterface(DESCRIPTOR);
                    String masterNodeAddress = _data.readString();
                    String fromNodeAddress = _data.readString();
                    String moduleType = _data.readString();
                    String meterType = _data.readString();
                    String date = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCjWsTypeMeterModuleCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeJzqModuleCheck: {
                    _data.enforceInterface(DESCRIPTOR);
                    String masterNodeAddress = _data.readString();
                    String fromNodeAddress = _data.readString();
                    String moduleType = _data.readString();
                    String meterType = _data.readString();
                    String date = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCjWsTypeJzqModuleCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCjWsTypeCjqModuleCheck: {
                    _data.enforceInterface(DESCRIPTOR);
                    String masterNodeAddress = _data.readString();
                    String fromNodeAddress = _data.readString();
                    String moduleType = _data.readString();
                    String meterType = _data.readString();
                    String date = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCjWsTypeCjqModuleCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Callback-only, code 51. It is followed by getWsDeviceStatus, code 52, with the
                // same decoding.
                case TRANSACTION_getCjWsTypeDeviceCheck: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getCjWsTypeDeviceCheck(callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getWsDeviceStatus: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getWsDeviceStatus(callback);
                    _reply.writeNoException();
                    return true;
                }
                // Five Strings, then the binder. The fifth is read into tidLenght here and into
                // lenght in the getWsGBPC case; the position matters, not the name.
                case TRANSACTION_getWsEPCPC: {
                    _data.enforceInterface(DESCRIPTOR);
                    String labelSpace = _data.readString();
                    String choiceSpace = _data.readString();
                    String panModel = _data.readString();
                    String cycleIndex = _data.readString();
                    String tidLenght = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getWsEPCPC(labelSpace, choiceSpace, panModel, cycleIndex, tidLenght, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Reads exactly like getWsEPCPC, so only code 54 against 53 selects this method.
                case TRANSACTION_getWsGBPC: {
                    _data.enforceInterface(DESCRIPTOR);
                    String labelSpace = _data.readString();
                    String choiceSpace = _data.readString();
                    String panModel = _data.readString();
                    String cycleIndex = _data.readString();
                    String lenght = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getWsGBPC(labelSpace, choiceSpace, panModel, cycleIndex, lenght, callback);
                    _reply.writeNoException();
                    return true;
                }
                // type, offset and data are read as Strings. getWsGBxzdata, code 56, reads the
                // same three.
                case TRANSACTION_getWsxzdata: {
                    _data.enforceInterface(DESCRIPTOR);
                    String type = _data.readString();
                    String offset = _data.readString();
                    String data = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getWsxzdata(type, offset, data, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getWsGBxzdata: {
                    _data.enforceInterface(DESCRIPTOR);
                    String type = _data.readString();
                    String offset = _data.readString();
                    String data = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getWsGBxzdata(type, offset, data, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Five Strings ending with pswd. getWsGBdqbcdata, code 58, reads an identical
                // sequence.
                case TRANSACTION_getWsdqbcdata: {
                    _data.enforceInterface(DESCRIPTOR);
                    String safetype = _data.readString();
                    String dataspace = _data.readString();
                    String offset = _data.readString();
                    String length = _data.readString();
                    String pswd = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getWsdqbcdata(safetype, dataspace, offset, length, pswd, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getWsGBdqbcdata: {
                    _data.enforceInterface(DESCRIPTOR);
                    String safetype = _data.readString();
                    String dataspace = _data.readString();
                    String offset = _data.readString();
                    String length = _data.readString();
                    String pswd = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getWsGBdqbcdata(safetype, dataspace, offset, length, pswd, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Six Strings: the five of getWsdqbcdata plus data. The extra read must sit after
                // pswd to match Proxy's order.
                case TRANSACTION_getWszrbcdata: {
                    _data.enforceInterface(DESCRIPTOR);
                    String safetype = _data.readString();
                    String dataspace = _data.readString();
                    String offset = _data.readString();
                    String length = _data.readString();
                    String pswd = _data.readString();
                    String data = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getWszrbcdata(safetype, dataspace, offset, length, pswd, data, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Same six-String read sequence as getWszrbcdata, code 59, under code 60.
                case TRANSACTION_getWsGBzrbcdata: {
                    _data.enforceInterface(DESCRIPTOR);
                    String safetype = _data.readString();
                    String dataspace = _data.readString();
                    String offset = _data.readString();
                    String length = _data.readString();
                    String pswd = _data.readString();
                    String data = _data.readString();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getWsGBzrbcdata(safetype, dataspace, offset, length, pswd, data, callback);
                    _reply.writeNoException();
                    return true;
                }
                // The last callback-only case.
                case TRANSACTION_getemptyChoose: {
                    _data.enforceInterface(DESCRIPTOR);
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getemptyChoose(callback);
                    _reply.writeNoException();
                    return true;
                }
                // address, data and type, then the binder. This is the same sequence the XCJY
                // cases and the five check cases use.
                case TRANSACTION_setTimeType: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    String data = _data.readString();
                    int type = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    setTimeType(address, data, type, callback);
                    _reply.writeNoException();
                    return true;
                }
                // One int and no binder. A result can come back only as an exception.
                case TRANSACTION_setMyxzDeviceType: {
                    _data.enforceInterface(DESCRIPTOR);
                    int deviceType = _data.readInt();
                    setMyxzDeviceType(deviceType);
                    _reply.writeNoException();
                    return true;
                }
                // Codes 64 to 68 from here on all read address, data, type and binder. Only the
                // case label routes each to its own method.
                case TRANSACTION_sendZzwcCheck: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    String data = _data.readString();
                    int type = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    sendZzwcCheck(address, data, type, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getZzwcCheck: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    String data = _data.readString();
                    int type = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getZzwcCheck(address, data, type, callback);
                    _reply.writeNoException();
                    return true;
                }
                // getJxjcCheck sits between the Zzwc and Rjs pairs at code 66. It reads the same
                // four values.
                case TRANSACTION_getJxjcCheck: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    String data = _data.readString();
                    int type = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getJxjcCheck(address, data, type, callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendRjsCheck: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    String data = _data.readString();
                    int type = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    sendRjsCheck(address, data, type, callback);
                    _reply.writeNoException();
                    return true;
                }
                // The last case, code 68. A new method appended to the interface needs its own
                // case after this one with its own code.
                case TRANSACTION_getRjsCheck: {
                    _data.enforceInterface(DESCRIPTOR);
                    String address = _data.readString();
                    String data = _data.readString();
                    int type = _data.readInt();
                    IWsReceiveDataCallback callback = IWsReceiveDataCallback.Stub.asInterface(_data.readStrongBinder());
                    getRjsCheck(address, data, type, callback);
                    _reply.writeNoException();
                    return true;
                }
                // Codes outside 1 to 68 fall to Binder.onTransact, which handles the framework's
                // own codes and returns false for the rest, marking the transaction as unknown.
                default:
                    return super.onTransact(code, _data, _reply, flags);
            }
        }

        private static class Proxy implements IProtocolWSManager {
            /**
             * The remote binder, set once in the constructor. All 68 methods send through it.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the wrapped binder rather than this. Passing a Proxy on to another
                // process therefore forwards the original service binder.
                return this.mRemote;
            }

            /**
             * Returns the same DESCRIPTOR that every request is stamped with and the stub checks.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void setJLWSPrames(String commandType, IWsReceiveDataCallback callback) throws RemoteException {
                // Parcels come from Android's pool and must be recycled exactly once. The finally
                // block does this whether transact succeeds or throws, and neither parcel may be
                // used afterwards.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token has to be written first because the stub's enforceInterface reads
                    // it before any argument.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(commandType);
                    // A null callback is written as a null binder instead of calling asBinder on
                    // null.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 make the call synchronous. The caller's thread blocks until the
                    // service's onTransact returns, which means until the service method itself
                    // has finished, so a slow implementation holds up the caller for that whole
                    // time.
                    this.mRemote.transact(Stub.TRANSACTION_setJLWSPrames, _data, _reply, 0);
                    // readException rethrows an exception the service side recorded in the reply.
                    // On a normal reply it just consumes the success marker.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes only the token and the callback binder. Every callback-only proxy method that
             * follows is built the same way, differing only in its code.
             */
            @Override
            public void getJLWSPrames(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getJLWSPrames, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes params before the callback; the stub reads them in that order.
             */
            @Override
            public void setWsR485(String params, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_setWsR485, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getWsR485(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsR485, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes String, String, int, binder. The order must match the stub's reads one for
             * one, because Parcel has no field names to realign by.
             */
            @Override
            public void sendXCJYDeviceParams(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(data);
                    _data.writeInt(type);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendXCJYDeviceParams, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same write sequence as sendXCJYDeviceParams. Only TRANSACTION_getXCJYDeviceData
             * makes the service run a different method.
             */
            @Override
            public void getXCJYDeviceData(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(data);
                    _data.writeInt(type);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getXCJYDeviceData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The data String and the callback are all it sends; the transport is fixed by the
             * code rather than by any argument.
             */
            @Override
            public void sendDataByBlueTooth(String data, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(data);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendDataByBlueTooth, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Identical to sendDataByBlueTooth apart from the code, 8.
             */
            @Override
            public void sendDataBy485(String data, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(data);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendDataBy485, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends a fresh callback binder each time it is called. The interface itself keeps no
             * registry of earlier callbacks.
             */
            @Override
            public void bluetoothInit(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_bluetoothInit, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Passes its own callback, independent of the one given to bluetoothInit.
             */
            @Override
            public void bluetoothRelease(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_bluetoothRelease, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only. A normal return means the service's init485 ran without throwing;
             * nothing else comes back.
             */
            @Override
            public void init485() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_init485, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only, under code 12. Nothing in the proxy stops it from being called before
             * init485.
             */
            @Override
            public void release485() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_release485, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int after the token, with no check on its value before sending.
             */
            @Override
            public void set485BaudRate(int baudRate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(baudRate);
                    this.mRemote.transact(Stub.TRANSACTION_set485BaudRate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes baudRate, dataBits, stopBits and parity as four consecutive ints. For
             * example, arguments (9600, 8, 1, 0) occupy the four int slots in exactly that order.
             */
            @Override
            public void set485Params(int baudRate, int dataBits, int stopBits, int parity) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(baudRate);
                    _data.writeInt(dataBits);
                    _data.writeInt(stopBits);
                    _data.writeInt(parity);
                    this.mRemote.transact(Stub.TRANSACTION_set485Params, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the address String, then the type int, then the callback.
             */
            @Override
            public void setFwData(String address, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeInt(type);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_setFwData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * di3 goes before di2, matching the stub's read order. Both are written as full ints,
             * with no narrowing.
             */
            @Override
            public void getHPLCXxcxData(String address, int di3, int di2, int communicationType, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeInt(di3);
                    _data.writeInt(di2);
                    _data.writeInt(communicationType);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getHPLCXxcxData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The only write sequence that alternates String, int, String, int. Any edit here must
             * be made identically in the matching stub case.
             */
            @Override
            public void getHPLCDnbXxcxData(String id, int cmd, String address, int port, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(id);
                    _data.writeInt(cmd);
                    _data.writeString(address);
                    _data.writeInt(port);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getHPLCDnbXxcxData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * id, state and port, then the callback. Dropping port would make the parcel look like
             * sendHPLCZwcsData's under the wrong code.
             */
            @Override
            public void sendHPLCTxgnData(String id, int state, int port, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(id);
                    _data.writeInt(state);
                    _data.writeInt(port);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendHPLCTxgnData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes one String and two ints before the binder.
             */
            @Override
            public void sendHPLCTdsjzdsbData(String address, int meterAdd, int comunicationType, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeInt(meterAdd);
                    _data.writeInt(comunicationType);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendHPLCTdsjzdsbData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * id and state only; it is one int shorter than sendHPLCTxgnData.
             */
            @Override
            public void sendHPLCZwcsData(String id, int state, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(id);
                    _data.writeInt(state);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendHPLCZwcsData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * address and addressNum both go as Strings, then one int.
             */
            @Override
            public void sendHPLCXtqzwxgcsData(String address, String addressNum, int comunicationRype, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(addressNum);
                    _data.writeInt(comunicationRype);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendHPLCXtqzwxgcsData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * address, meterNum and communicationType, in that order.
             */
            @Override
            public void sendHPLCHhxcsData(String address, int meterNum, int communicationType, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeInt(meterNum);
                    _data.writeInt(communicationType);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendHPLCHhxcsData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * A String and an int before the callback, the same layout setFwData sends under code
             * 15.
             */
            @Override
            public void sendHPLCWltptfxData(String address, int communicationType, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeInt(communicationType);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendHPLCWltptfxData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * isNeedSPP is written as 1 or 0, since the parcel has no boolean slot. The stub turns
             * it back with a nonzero test.
             */
            @Override
            public void config(int type, boolean isNeedSPP, int reConn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(type);
                    // Only 1 or 0 ever leaves this side, so the stub's treatment of other nonzero
                    // values never comes into play for calls made through Proxy.
                    _data.writeInt(isNeedSPP ? 1 : 0);
                    _data.writeInt(reConn);
                    this.mRemote.transact(Stub.TRANSACTION_config, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the listener's binder; a null listener goes as a null binder. Unlike every
             * other callback method, the argument type is IBluetoothConnStatusCallback.
             */
            @Override
            public void setOnBlueConnStatusListener(IBluetoothConnStatusCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_setOnBlueConnStatusListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only, under code 26.
             */
            @Override
            public void showBluetoothList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_showBluetoothList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * esamNum then sourceData, both as Strings, then the callback.
             */
            @Override
            public void secretkey(String esamNum, String sourceData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(esamNum);
                    _data.writeString(sourceData);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_secretkey, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Callback-only request under code 28.
             */
            @Override
            public void getemptyGBChoose(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getemptyGBChoose, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Callback-only request under code 29. The caller waits only for the service method to
             * return, not for whatever the callback later reports.
             */
            @Override
            public void getstopOperation(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getstopOperation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Callback-only request under code 30.
             */
            @Override
            public void queryWSDeviceInfo(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_queryWSDeviceInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Callback-only. getCalWsTypeWd, getCalWsTypeSd and getCalWsTypeCQCheck differ only in
             * their codes, 31 to 33.
             */
            @Override
            public void getCalWsTypeWd(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeWd, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getCalWsTypeSd(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeSd, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getCalWsTypeCQCheck(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeCQCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Two Strings, testMeterAddress then sendData. The order has to match the stub because
             * both are the same type.
             */
            @Override
            public void getCalWsTypeMeterErrorData(String testMeterAddress, String sendData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(testMeterAddress);
                    _data.writeString(sendData);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeMeterErrorData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same two-String layout as getCalWsTypeMeterErrorData, sent under code 35.
             */
            @Override
            public void getCalWsTypeMeterXBSJData(String testMeterAddress, String sendData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(testMeterAddress);
                    _data.writeString(sendData);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeMeterXBSJData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Four Strings: meterAddress, meterType, ydbh, wdbh.
             */
            @Override
            public void getCalWsTypeMeterJXCWData(String meterAddress, String meterType, String ydbh, String wdbh, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(meterAddress);
                    _data.writeString(meterType);
                    _data.writeString(ydbh);
                    _data.writeString(wdbh);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeMeterJXCWData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One sendData String and a callback. The next three methods send the same, with codes
             * 38 to 40.
             */
            @Override
            public void getCalWsTypeDoCHJC(String sendData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(sendData);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeDoCHJC, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getCalWsTypeDoTQSB(String sendData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(sendData);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeDoTQSB, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getCalWsTypeDoTQSBDo(String sendData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(sendData);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeDoTQSBDo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Last of the single-String methods, code 40.
             */
            @Override
            public void getCalWsTypeMeterFault(String sendData, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(sendData);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCalWsTypeMeterFault, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Callback-only request under code 41.
             */
            @Override
            public void getCjWsTypeGetSimInfo(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeGetSimInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes all ten Strings in parameter order. The stub relies on that exact order, so
             * any reordering here must be repeated in the matching case or values land in the
             * wrong parameters.
             */
            @Override
            public void getCjWsTypeSendSimDetentParam(String tmnlAddress, String protocolType, String webIp, String webPort, String operatorsType, String wlzsType, String apnName, String networkName, String networkPwd, String transmissionMode, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(tmnlAddress);
                    _data.writeString(protocolType);
                    _data.writeString(webIp);
                    _data.writeString(webPort);
                    _data.writeString(operatorsType);
                    _data.writeString(wlzsType);
                    _data.writeString(apnName);
                    _data.writeString(networkName);
                    _data.writeString(networkPwd);
                    _data.writeString(transmissionMode);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeSendSimDetentParam, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Callback-only request under code 43.
             */
            @Override
            public void getCjWsTypeGetSimDetentResult(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeGetSimDetentResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Callback-only request under code 44.
             */
            @Override
            public void getCjAndCalWsTypeQuitTask(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjAndCalWsTypeQuitTask, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Five Strings, ending with date, then the callback. The next two methods with the
             * same five parameters write them identically.
             */
            @Override
            public void getCjWsTypeCjqZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(masterNodeAddress);
                    _data.writeString(fromNodeAddress);
                    _data.writeString(moduleType);
                    _data.writeString(meterType);
                    _data.writeString(date);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeCjqZJCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getCjWsTypeJzqZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(masterNodeAddress);
                    _data.writeString(fromNodeAddress);
                    _data.writeString(moduleType);
                    _data.writeString(meterType);
                    _data.writeString(date);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeJzqZJCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes four Strings and no date. This is the one Cj check whose parcel is a String
             * shorter.
             */
            @Override
            public void getCjWsTypeMeterZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(masterNodeAddress);
                    _data.writeString(fromNodeAddress);
                    _data.writeString(moduleType);
                    _data.writeString(meterType);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeMeterZJCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Five Strings including date, under code 48.
             */
            @Override
            public void getCjWsTypeMeterModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(masterNodeAddress);
                    _data.writeString(fromNodeAddress);
                    _data.writeString(moduleType);
                    _data.writeString(meterType);
                    _data.writeString(date);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeMeterModuleCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same five-String layout under code 49.
             */
            @Override
            public void getCjWsTypeJzqModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(masterNodeAddress);
                    _data.writeString(fromNodeAddress);
                    _data.writeString(moduleType);
                    _data.writeString(meterType);
                    _data.writeString(date);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeJzqModuleCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same five-String layout under code 50, the last of the module checks.
             */
            @Override
            public void getCjWsTypeCjqModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(masterNodeAddress);
                    _data.writeString(fromNodeAddress);
                    _data.writeString(moduleType);
                    _data.writeString(meterType);
                    _data.writeString(date);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeCjqModuleCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Callback-only request under code 51.
             */
            @Override
            public void getCjWsTypeDeviceCheck(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCjWsTypeDeviceCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Callback-only request under code 52.
             */
            @Override
            public void getWsDeviceStatus(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsDeviceStatus, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Five Strings, the last being tidLenght, then the callback.
             */
            @Override
            public void getWsEPCPC(String labelSpace, String choiceSpace, String panModel, String cycleIndex, String tidLenght, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(labelSpace);
                    _data.writeString(choiceSpace);
                    _data.writeString(panModel);
                    _data.writeString(cycleIndex);
                    _data.writeString(tidLenght);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsEPCPC, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as getWsEPCPC, with lenght in the fifth slot.
             */
            @Override
            public void getWsGBPC(String labelSpace, String choiceSpace, String panModel, String cycleIndex, String lenght, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(labelSpace);
                    _data.writeString(choiceSpace);
                    _data.writeString(panModel);
                    _data.writeString(cycleIndex);
                    _data.writeString(lenght);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsGBPC, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * type, offset and data, all as Strings.
             */
            @Override
            public void getWsxzdata(String type, String offset, String data, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(type);
                    _data.writeString(offset);
                    _data.writeString(data);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsxzdata, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same three Strings as getWsxzdata, under code 56.
             */
            @Override
            public void getWsGBxzdata(String type, String offset, String data, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(type);
                    _data.writeString(offset);
                    _data.writeString(data);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsGBxzdata, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Five Strings ending with pswd. This layer writes pswd exactly as it writes the other
             * Strings.
             */
            @Override
            public void getWsdqbcdata(String safetype, String dataspace, String offset, String length, String pswd, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(safetype);
                    _data.writeString(dataspace);
                    _data.writeString(offset);
                    _data.writeString(length);
                    _data.writeString(pswd);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsdqbcdata, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same five-String layout as getWsdqbcdata, under code 58.
             */
            @Override
            public void getWsGBdqbcdata(String safetype, String dataspace, String offset, String length, String pswd, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(safetype);
                    _data.writeString(dataspace);
                    _data.writeString(offset);
                    _data.writeString(length);
                    _data.writeString(pswd);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsGBdqbcdata, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Six Strings, adding data after pswd, then the callback.
             */
            @Override
            public void getWszrbcdata(String safetype, String dataspace, String offset, String length, String pswd, String data, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(safetype);
                    _data.writeString(dataspace);
                    _data.writeString(offset);
                    _data.writeString(length);
                    _data.writeString(pswd);
                    _data.writeString(data);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWszrbcdata, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same six-String layout as getWszrbcdata, under code 60.
             */
            @Override
            public void getWsGBzrbcdata(String safetype, String dataspace, String offset, String length, String pswd, String data, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(safetype);
                    _data.writeString(dataspace);
                    _data.writeString(offset);
                    _data.writeString(length);
                    _data.writeString(pswd);
                    _data.writeString(data);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getWsGBzrbcdata, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Callback-only request under code 61.
             */
            @Override
            public void getemptyChoose(IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getemptyChoose, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * address, data and type, then the callback, under code 62.
             */
            @Override
            public void setTimeType(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(data);
                    _data.writeInt(type);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_setTimeType, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int and no callback, so a normal return is the only sign of success.
             */
            @Override
            public void setMyxzDeviceType(int deviceType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(deviceType);
                    this.mRemote.transact(Stub.TRANSACTION_setMyxzDeviceType, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes address, data, type and callback, the layout shared by the last five methods.
             */
            @Override
            public void sendZzwcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(data);
                    _data.writeInt(type);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendZzwcCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout under code 65.
             */
            @Override
            public void getZzwcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(data);
                    _data.writeInt(type);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getZzwcCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout under code 66.
             */
            @Override
            public void getJxjcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(data);
                    _data.writeInt(type);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getJxjcCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout under code 67.
             */
            @Override
            public void sendRjsCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(data);
                    _data.writeInt(type);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_sendRjsCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout under code 68, the highest code defined. A new method would follow with
             * code 69 and a matching stub case.
             */
            @Override
            public void getRjsCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(data);
                    _data.writeInt(type);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getRjsCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
