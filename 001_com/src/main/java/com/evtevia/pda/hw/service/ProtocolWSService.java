/*
 * Exposes hardware protocol operations to bound clients through an AIDL interface. An Android
 * Service hands out one binder, and each binder method that has a body passes its arguments and
 * callback unchanged to a protocol manager. Most calls go to ProtocolWSManagerNew, while the HPLC
 * group goes to ProtocolWSManager. Neither the service nor the binder keeps request or connection
 * state of its own. The manager is looked up with the application context on each forwarding call,
 * and replies reach the client only through the IWsReceiveDataCallback or
 * IBluetoothConnStatusCallback it passes in. The binder checks no arguments and enforces no call
 * order.
 */
package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.IBluetoothConnStatusCallback;
import com.evtevia.pda.hw.IProtocolWSManager;
import com.evtevia.pda.hw.IWsReceiveDataCallback;
import com.evtevia.pda.hw.app.MyApplication;

public class ProtocolWSService extends Service {
    /**
     * Created once per service instance in onCreate and returned from every onBind, so all clients
     * bound to this service instance share one binder object. The binder has no fields, so sharing
     * it shares nothing beyond what the managers hold.
     */
    private ProtocolWSBinder mBinder;
    @Override
    public void onCreate() {
        super.onCreate();
        // Built here rather than in onBind because Android always runs onCreate before any onBind
        // on the same service instance. That order means onBind does not hand back null in
        // practice, despite the @Nullable annotation.
        mBinder = new ProtocolWSBinder();
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The Intent is ignored, so no action or extra on the binding request selects a different
        // binder.
        return mBinder;
    }

    /**
     * Declared as a non-static inner class so each method can call the enclosing Service's
     * getApplicationContext. Calls from other processes arrive on binder pool threads, so several
     * methods may run at once, and any thread-safety must come from the managers. Same-process
     * calls run on the caller's thread. The callback arguments are AIDL interfaces, so replies may
     * cross back into the client's process.
     */
    public class ProtocolWSBinder extends IProtocolWSManager.Stub {

        @Override
        public void setJLWSPrames(String commandType, IWsReceiveDataCallback callback) {
            // Nearly every method follows this pattern: fetch the manager with the application
            // context, which outlives this service, and pass the arguments through untouched.
            // Nothing is returned to the client directly; any reply is delivered through callback.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).setJLWSPrames(commandType, callback);
        }

        @Override
        public void getJLWSPrames(IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getJLWSPrames(callback);
        }

        @Override
        public void setWsR485(String params, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).setWsR485(params, callback);
        }

        @Override
        public void getWsR485(IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getWsR485(callback);

        }

        @Override
        public void sendXCJYDeviceParams(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
            // Address, data and the int type are forwarded as-is, with no parsing or range check
            // at this layer. getXCJYDeviceData below takes the same three arguments in the same
            // order.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).sendXCJYDeviceParams(address, data, type, callback);
        }

        @Override
        public void getXCJYDeviceData(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getXCJYDeviceData(address, data, type, callback);
        }

        @Override
        public void sendDataByBlueTooth(String data, IWsReceiveDataCallback callback) throws RemoteException {
            // sendDataByBlueTooth and sendDataBy485 take the same raw data string and callback,
            // and differ only in which manager method they call.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).sendDataByBlueTooth(data, callback);
        }

        @Override
        public void sendDataBy485(String data, IWsReceiveDataCallback callback) throws RemoteException {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).sendDataBy485(data, callback);

        }

        @Override
        public void bluetoothInit(IWsReceiveDataCallback callback) {

        }

        @Override
        public void bluetoothRelease(IWsReceiveDataCallback callback) {

        }

        @Override
        public void init485() {

        }

        @Override
        public void release485() {

        }

        @Override
        public void set485BaudRate(int baudRate) throws RemoteException {

        }

        @Override
        public void set485Params(int baudRate, int dataBits, int stopBits, int parity) throws RemoteException {

        }

        @Override
        public void setFwData(String address, int type, IWsReceiveDataCallback callback) throws RemoteException {
            // setFwData still goes to ProtocolWSManagerNew; from getHPLCXxcxData through
            // sendHPLCWltptfxData the calls switch to ProtocolWSManager.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).setFwData(address, type, callback);
        }

        @Override
        public void getHPLCXxcxData(String address, int di3, int di2, int communicationType, IWsReceiveDataCallback callback) throws RemoteException {
            // This is the first of seven HPLC methods routed to ProtocolWSManager instead of
            // ProtocolWSManagerNew. config and setOnBlueConnStatusListener hand their settings to
            // ProtocolWSManagerNew, so whether those settings affect these calls depends on how
            // the two managers relate.
            ProtocolWSManager.getInstance(getApplicationContext()).getHPLCXxcxData(address, di3, di2, communicationType, callback);
        }

        @Override
        public void getHPLCDnbXxcxData(String id, int cmd, String address, int port, IWsReceiveDataCallback callback)  throws RemoteException {
            // Unlike most methods here, cmd and port are ints while id and address stay Strings;
            // all four go through in the declared order.
            ProtocolWSManager.getInstance(getApplicationContext()).getHPLCDnbXxcxData(id, cmd, address, port, callback);

        }

        @Override
        public void sendHPLCTxgnData(String id, int state, int port, IWsReceiveDataCallback callback)  throws RemoteException {
            ProtocolWSManager.getInstance(getApplicationContext()).sendHPLCTxgnData(id, state, port, callback);
        }

        @Override
        public void sendHPLCTdsjzdsbData(String address, int meterAdd, int comunicationType, IWsReceiveDataCallback callback) throws RemoteException {
            ProtocolWSManager.getInstance(getApplicationContext()).sendHPLCTdsjzdsbData(address, meterAdd, comunicationType, callback);


        }

        @Override
        public void sendHPLCZwcsData(String id, int state, IWsReceiveDataCallback callback)  throws RemoteException {
            ProtocolWSManager.getInstance(getApplicationContext()).sendHPLCZwcsData(id, state, callback);
        }

        @Override
        public void sendHPLCXtqzwxgcsData(String address, String addressNum, int comunicationRype, IWsReceiveDataCallback callback) throws RemoteException {
            ProtocolWSManager.getInstance(getApplicationContext()).sendHPLCXtqzwxgcsData(address, addressNum, comunicationRype, callback);

        }

        @Override
        public void sendHPLCHhxcsData(String address, int meterNum, int communicationType, IWsReceiveDataCallback callback) throws RemoteException {
            ProtocolWSManager.getInstance(getApplicationContext()).sendHPLCHhxcsData(address, meterNum, communicationType, callback);
        }

        @Override
        public void sendHPLCWltptfxData(String address, int communicationType, IWsReceiveDataCallback callback) throws RemoteException {
            ProtocolWSManager.getInstance(getApplicationContext()).sendHPLCWltptfxData(address, communicationType, callback);
        }

        @Override
        public void config(int type, boolean isNeedSPP, int reConn) throws RemoteException {
            // Passes the application object from MyApplication.getInstance() and this service's
            // application context, followed by the client's type, isNeedSPP flag and reConn value
            // unchanged. It goes to ProtocolWSManagerNew, so the HPLC calls on the other manager
            // receive these settings from this binder.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).config(MyApplication.getInstance(), getApplicationContext(), type, isNeedSPP, reConn);
        }

        @Override
        public void setOnBlueConnStatusListener(IBluetoothConnStatusCallback callback) throws RemoteException {
            // The listener is registered with ProtocolWSManagerNew only. The binder keeps no
            // reference to it, so replacing or clearing it is handled entirely by the manager.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).setOnBlueConnStatusListener(callback);

        }

        @Override
        public void showBluetoothList() throws RemoteException {
            // Takes no arguments and returns nothing, so this call itself reports no result back
            // to the client.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).showBluetoothList();
        }

        @Override
        public void secretkey(String esamNum, String sourceData, IWsReceiveDataCallback callback) throws RemoteException {
            // esamNum and sourceData are forwarded as plain Strings, with no encoding, format or
            // length check at this layer.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).secretkey(esamNum, sourceData, callback);
        }

        @Override
        public void getemptyGBChoose(IWsReceiveDataCallback callback) throws RemoteException {
            // The manager method is spelled getemptyGbChoose, with a lower-case b, while the AIDL
            // name uses GB. Search for that spelling when tracing this call.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getemptyGbChoose(callback);
        }

        @Override
        public void getstopOperation(IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getstopOperation(callback);
        }
        @Override
        public void queryWSDeviceInfo(IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).queryWSDeviceInfo(callback);
        }

        @Override
        public void getCalWsTypeWd(IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCalWsTypeWd(callback);
        }

        @Override
        public void getCalWsTypeSd(IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCalWsTypeSd(callback);
        }

        @Override
        public void getCalWsTypeCQCheck(IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCalWsTypeCQCheck(callback);
        }

        @Override
        public void getCalWsTypeMeterErrorData(String testMeterAddress, String sendData, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCalWsTypeMeterErrorData(testMeterAddress, sendData, callback);
        }

        @Override
        public void getCalWsTypeMeterXBSJData(String testMeterAddress, String sendData, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCalWsTypeMeterXBSJData(testMeterAddress, sendData, callback);
        }

        @Override
        public void getCalWsTypeMeterJXCWData(String meterAddress, String meterType, String ydbh, String wdbh, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCalWsTypeMeterJXCWData(meterAddress, meterType, ydbh, wdbh, callback);
        }

        @Override
        public void getCalWsTypeDoCHJC(String sendData, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCalWsTypeDoCHJC(sendData, callback);
        }

        @Override
        public void getCalWsTypeDoTQSB(String sendData, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCalWsTypeDoTQSB(sendData, callback);
        }

        @Override
        public void getCalWsTypeDoTQSBDo(String sendData, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCalWsTypeDoTQSBDo(sendData, callback);
        }

        @Override
        public void getCalWsTypeMeterFault(String sendData, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCalWsTypeMeterFault(sendData, callback);
        }

        @Override
        public void getCjWsTypeGetSimInfo(IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCjWsTypeGetSimInfo(callback);
        }

        @Override
        public void getCjWsTypeSendSimDetentParam(String tmnlAddress, String protocolType, String webIp, String webPort, String operatorsType, String wlzsType, String apnName, String networkName, String networkPwd, String transmissionMode, IWsReceiveDataCallback callback) {
            // Ten String parameters are passed by position. Because they all share one type,
            // swapping two of them in either the AIDL or the manager signature would still
            // compile. Keep the order identical in both places.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCjWsTypeSendSimDetentParam(tmnlAddress, protocolType, webIp, webPort, operatorsType, wlzsType, apnName, networkName, networkPwd, transmissionMode, callback);
        }

        @Override
        public void getCjWsTypeGetSimDetentResult(IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCjWsTypeGetSimDetentResult(callback);
        }

        @Override
        public void getCjAndCalWsTypeQuitTask(IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCjAndCalWsTypeQuitTask(callback);
        }

        @Override
        public void getCjWsTypeCjqZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) {
            // The Cjq, Jzq and Meter self-check methods share the masterNodeAddress,
            // fromNodeAddress, moduleType and meterType parameters. Only getCjWsTypeMeterZJCheck
            // omits date.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCjWsTypeCjqZJCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
        }

        @Override
        public void getCjWsTypeJzqZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCjWsTypeJzqZJCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
        }

        @Override
        public void getCjWsTypeMeterZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCjWsTypeMeterZJCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, callback);
        }

        /**
         * All five arguments arrive as Strings and are passed through unconverted; any parsing
         * happens in the manager.
         */
        @Override
        public void getCjWsTypeMeterModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCjWsTypeMeterModuleCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
        }

        @Override
        public void getCjWsTypeJzqModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) {
            // Same six-argument shape as the meter and Cjq module checks beside it; only the
            // manager method name differs.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCjWsTypeJzqModuleCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
        }

        @Override
        public void getCjWsTypeCjqModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCjWsTypeCjqModuleCheck(masterNodeAddress, fromNodeAddress, moduleType, meterType, date, callback);
        }

        @Override
        public void getCjWsTypeDeviceCheck(IWsReceiveDataCallback callback) {
            // Takes only the callback, like getWsDeviceStatus below; the device to query is
            // whatever the manager is currently set up for.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getCjWsTypeDeviceCheck(callback);
        }

        @Override
        public void getWsDeviceStatus(IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getWsDeviceStatus(callback);
        }

        @Override
        public void getWsEPCPC(String labelSpace, String choiceSpace, String panModel, String cycleIndex, String tidLenght, IWsReceiveDataCallback callback) {
            // tidLenght, and lenght in getWsGBPC, keep their own spelling through to the manager.
            // The EPC and GB variants take five Strings in the same order.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getWsEPCPC(labelSpace, choiceSpace, panModel, cycleIndex, tidLenght, callback);
        }

        @Override
        public void getWsGBPC(String labelSpace, String choiceSpace, String panModel, String cycleIndex, String lenght, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getWsGBPC(labelSpace, choiceSpace, panModel, cycleIndex, lenght, callback);
        }

        @Override
        public void getWsxzdata(String type, String offset, String data, IWsReceiveDataCallback callback) {
            // getWsxzdata and getWsGBxzdata take identical type, offset and data Strings and
            // differ only in the manager method called.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getWsxzdata(type, offset, data, callback);
        }

        @Override
        public void getWsGBxzdata(String type, String offset, String data, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getWsGBxzdata(type, offset, data, callback);
        }

        /**
         * This method and the GB, zr and zrGB variants below share the safetype, dataspace,
         * offset, length and pswd prefix. The zr variants add a trailing data.
         */
        @Override
        public void getWsdqbcdata(String safetype, String dataspace, String offset, String length, String pswd, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getWsdqbcdata(safetype, dataspace, offset, length, pswd, callback);
        }

        @Override
        public void getWsGBdqbcdata(String safetype, String dataspace, String offset, String length, String pswd, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getWsGBdqbcdata(safetype, dataspace, offset, length, pswd, callback);
        }

        @Override
        public void getWszrbcdata(String safetype, String dataspace, String offset, String length, String pswd, String data, IWsReceiveDataCallback callback) {
            // Here data comes after pswd and before callback, matching the manager's parameter
            // order.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getWszrbcdata(safetype, dataspace, offset, length, pswd, data, callback);
        }

        @Override
        public void getWsGBzrbcdata(String safetype, String dataspace, String offset, String length, String pswd, String data, IWsReceiveDataCallback callback) {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getWsGBzrbcdata(safetype, dataspace, offset, length, pswd, data, callback);
        }

        @Override
        public void getemptyChoose(IWsReceiveDataCallback callback) {
            // Distinct from getemptyGBChoose above; each forwards to its own manager method, so
            // keep the two routes separate when editing.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getemptyChoose(callback);
        }

        @Override
        public void setTimeType(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
            // Has the same address, data, int type and callback shape as sendXCJYDeviceParams and
            // the check methods below, and forwards all four unchanged.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).setTimeType(address, data, type, callback);

        }

        @Override
        public void setMyxzDeviceType(int deviceType) throws RemoteException {
            // Only the deviceType int crosses over, with no callback, so success or failure is not
            // reported back through this call.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).setMyxzDeviceType(deviceType);
        }

        @Override
        public void sendZzwcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
            // Binder and manager names differ here: sendZzwcCheck calls sendZzwcType, and
            // getZzwcCheck below calls getZzwcData.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).sendZzwcType(address, data, type, callback);
        }

        @Override
        public void getZzwcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getZzwcData(address, data, type, callback);
        }

        @Override
        public void getJxjcCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
            // getJxjcCheck forwards to getJxwcData, whose name differs from the binder's in its
            // middle letters as well as in its suffix.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getJxwcData(address, data, type, callback);
        }

        @Override
        public void sendRjsCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
            // sendRjsCheck calls sendRjswcType and getRjsCheck calls getRjswcData, the same
            // pairing of a send-Type and a get-Data method used for the Zzwc methods above.
            ProtocolWSManagerNew.getInstance(getApplicationContext()).sendRjswcType(address, data, type, callback);

        }

        @Override
        public void getRjsCheck(String address, String data, int type, IWsReceiveDataCallback callback) throws RemoteException {
            ProtocolWSManagerNew.getInstance(getApplicationContext()).getRjswcData(address, data, type, callback);
        }
    }
}
