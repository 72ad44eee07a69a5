/*
 * Dispatches hardware requests from the service to one of four device families (security plugin,
 * transformer calibrator, label UHF reader and the XJuhfUtil reader), chosen by the prefix of the
 * function name. route only checks the prefix; each family method then matches the full name in a
 * switch and reads its arguments with optString, so absent keys arrive as empty strings. The
 * Bluetooth families install listeners that keep the caller's callback and call it again and again
 * as connection events or tag data arrive, so one request can produce many callbacks. Security
 * plugin and calibrator names they don't match fail with ERROR_020066, while the label UHF and
 * XJuhfUtil families do nothing for such names.
 */
package com.evtevia.pda.business.service;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.service.HardwareRouter;
import com.evtevia.pda.business.uhf.utils.BluetoothConnectListener;
import com.evtevia.pda.business.uhf.utils.InventoryWorkerUtil;

import org.json.JSONException;
import org.json.JSONObject;

import galnerix.ChatThread;
import galnerix.util.CommonUtils;
import galnerix.util.XJuhfUtil;

public class BusinessHwRouter {
    /**
     * Keys of the label UHF connection JSON; STATE is "1" for connected, "2" for a connect error
     * and "3" for disconnected.
     */
    private static final String STATE = "state";
    private static final String BLUETOOTHNAME = "bluetoothName";
    private static final String BLUETOOTHADDR = "bluetoothAddr";

    /**
     * Holder idiom: the JVM initialises this class, and so the single router, the first time
     * getInstance reads INSTANCE.
     */
    private static class Instance {
        private static BusinessHwRouter INSTANCE = new BusinessHwRouter();
    }

    private BusinessHwRouter() {
    }

    public static BusinessHwRouter getInstance() {
        return BusinessHwRouter.Instance.INSTANCE;
    }

    /**
     * paramStr is only used as error text; params is read by every family method, so it has to be
     * a real object whenever funcName matches a family.
     */
    public void route(Context context, String funcName, JSONObject params, String paramStr, IBusinessHwCallback callback) {
        // Only the prefix is tested here, e.g. "SecurityPluginManager.readMeter" enters
        // routeToSecurityPlugin, which then compares the full name.
        if (funcName.startsWith("SecurityPluginManager")) {
            routeToSecurityPlugin(context, funcName, params, paramStr, callback);
        } else if (funcName.startsWith("TransformerCalibratorManager")) {
            routeToTransformerCalibrator(context, funcName, params, paramStr, callback);

        } else if (funcName.startsWith("LableUHFManager")) {
            routeToLableUHF(context, funcName, params, paramStr, callback);
        } else if (funcName.startsWith("XJuhfUtil")) {
            routeToXJUHF(context, funcName, params, paramStr, callback);//许继盘点
        } else {
            // An empty funcName, as the service passes when the request could not be parsed,
            // matches no prefix and ends here.
            HardwareRouter.callbackFail(HZErrorCode.ERROR_020066.getCode(), "路由路径错误:" + funcName, callback);
        }
    }

    /**
     * Connection results for this family reach only the callback given with "initBluetooth",
     * because connectBluetooth and disConnectBluetooth are passed no callback; initBluetooth
     * therefore has to come first for a caller to learn whether a connection worked.
     */
    private void routeToLableUHF(Context context, String funcName, JSONObject params, @Nullable String paramStr, IBusinessHwCallback callback) {
        switch (funcName) {
            case "LableUHFManager.initBluetooth":
                LableUHFManager.getInstance().init(context);
                LableUHFManager.getInstance().registerBluetoothReceiver(context);
                // The listener keeps this request's callback, so every later connect, error or
                // disconnect event is sent to it; success goes through callbackSuccess, the other
                // two states through callbackFail with code -1 and the JSON text as the message.
                LableUHFManager.getInstance().setConnectListener(new BluetoothConnectListener() {
                    //设置 UHF 接入定制机的监听。
                    // 绑定 定制机连接后执行的代码。
                    @Override
                    public void onConnectedSuccess(BluetoothDevice device) {
                        JSONObject result = new JSONObject();
                        try {
                            // A null device still yields both keys, set to empty strings, so the
                            // receiver always sees the same shape.
                            result.put(BLUETOOTHADDR, device == null ? "" : device.getAddress());
                            result.put(BLUETOOTHNAME, device == null ? "" : device.getName());
                            result.put(STATE, "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HardwareRouter.callbackSuccess(result.toString(), callback);
                    }

                    // 定制机断开连接后需要执行的代码。
                    @Override
                    public void onDisconnected(BluetoothDevice mDevice) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put(BLUETOOTHADDR, mDevice == null ? "" : mDevice.getAddress());
                            result.put(BLUETOOTHNAME, mDevice == null ? "" : mDevice.getName());
                            result.put(STATE, "3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HardwareRouter.callbackFail(-1, result.toString(), callback);
                    }

                    @Override
                    public void onConnectedError(String error, BluetoothDevice mDevice) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put(BLUETOOTHADDR, mDevice == null ? "" : mDevice.getAddress());
                            result.put(BLUETOOTHNAME, mDevice == null ? "" : mDevice.getName());
                            result.put(STATE, "2");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HardwareRouter.callbackFail(-1, result.toString(), callback);
                    }
                });
                break;
            case "LableUHFManager.connectBluetooth":
                // optString gives "" for a missing key, so a missing and an empty address both
                // take the failure branch.
                String bluetoothAddr = params.optString("bluetoothAddr");
                if (!TextUtils.isEmpty(bluetoothAddr)) {
                    LableUHFManager.getInstance().connectBluetooth(bluetoothAddr);

                } else {
                    HardwareRouter.callbackFail("蓝牙地址为空", callback);
                }
                break;
            case "LableUHFManager.disConnectBluetooth":
                LableUHFManager.getInstance().disConnectBluetooth();
                break;
            case "LableUHFManager.inventory":
                // Each tag read is sent as its own success callback carrying the raw tag string;
                // the index is dropped and onFinished only logs, so the caller gets no
                // end-of-inventory message through the callback.
                LableUHFManager.getInstance().inventory(new InventoryWorkerUtil.InventroryListener() {
                    @Override
                    public void onTagInventory(String uhfTagInfo, int index) {
                        HardwareRouter.callbackSuccess(uhfTagInfo, callback);
                        //绑定 盘点返回的数据及索引。
                    }

                    @Override
                    public void onFinished() {
                        //绑定 所有数据盘点完毕后执行的代码
                        LogUtil.d("");
                    }
                });
                break;
            case "LableUHFManager.disInventory":
                LableUHFManager.getInstance().disInventory();

                break;
            case "LableUHFManager.unRegisterBluetoothListener":
                LableUHFManager.getInstance().unRegisterBluetoothListener(context);

                break;
            // Neither this empty name nor an unknown one sends a callback, so the caller hears
            // nothing back.
            case "":

                break;
            default:

                break;

        }
    }

    /**
     * All seven meter fields are read before the switch; meterAddr and orderNo are required by
     * every method here, and each matched manager call is handed the callback and reports its own
     * result.
     */
    public void routeToSecurityPlugin(Context context, String funcName, JSONObject params, @Nullable String paramStr, IBusinessHwCallback callback) {


        String meterAddr = params.optString("meterAddr");
        String meterAgreement = params.optString("meterAgreement");
        String orderNo = params.optString("orderNo");
        String meterType = params.optString("meterType");
        String meterNo = params.optString("meterNo");
        String commType = params.optString("commType");
        String baudRate = params.optString("baudRate");

        // Example: {"meterAddr":"01","orderNo":""} fails at the else branch, with the whole
        // request text appended to the message.
        if (!TextUtils.isEmpty(meterAddr) && !TextUtils.isEmpty(orderNo)) {
            switch (funcName) {
                case "SecurityPluginManager.powerControl": {
                    String taskType = params.optString("taskType");
                    // powerControl and getAuthOnLine also need taskType; this failure uses the
                    // overload that takes the error code enum itself.
                    if (TextUtils.isEmpty(taskType)) {
                        HardwareRouter.callbackFail(HZErrorCode.ERROR_020007, callback);
                        return;
                    }
                    SecurityPluginManager.getInstance().powerControl(
                            context, meterAddr, meterNo, meterAgreement, taskType, orderNo,
                            meterType, commType, baudRate, callback);
                    break;
                }
                case "SecurityPluginManager.calibrationTime": {
                    SecurityPluginManager.getInstance().calibrationTime(
                            context, meterAddr, meterNo, meterAgreement, orderNo,
                            meterType, commType, baudRate, callback);
                    break;
                }
                //读表
                case "SecurityPluginManager.readMeter": {
                    // readDatesJson is passed on as text without being parsed here, and is "" when
                    // absent.
                    String readDatesJson = params.optString("readDatesJson");
                    SecurityPluginManager.getInstance().readMeter(context,
                            meterAddr, meterNo, meterAgreement, readDatesJson, orderNo,
                            meterType, commType, baudRate, callback);
                    break;
                }
                case "SecurityPluginManager.getAuthOnLine": {
                    String taskType = params.optString("taskType");
                    if (TextUtils.isEmpty(taskType)) {
                        HardwareRouter.callbackFail(HZErrorCode.ERROR_020007, callback);
                        return;
                    }
                    String readDatesJson = params.optString("readDatesJson");
                    // getAuthOnLine takes orderNo before readDatesJson and gets no meterType,
                    // commType or baudRate.
                    SecurityPluginManager.getInstance().getAuthOnLine(context, meterAddr, meterNo, meterAgreement, orderNo, readDatesJson,
                            taskType, callback);
                    break;
                }
                default:
                    HardwareRouter.callbackFail(HZErrorCode.ERROR_020066.getCode(),
                            "没有此方法:" + funcName, callback);
            }
        } else {
            HardwareRouter.callbackFail(HZErrorCode.ERROR_020066.getCode(), "表地址或订单号为空：" + paramStr, callback);
        }

    }

    /**
     * Only getDeviceInfo and the failure paths use the callback here; connection outcomes go to
     * the callback given with "setConnectListener", and init, showSearchDialog and setParams
     * report nothing back from this method.
     */
    public void routeToTransformerCalibrator(Context context, String funcName, JSONObject params, @Nullable String paramStr, IBusinessHwCallback callback) {
        switch (funcName) {
            case "TransformerCalibratorManager.init":
                String commType = params.optString("commType");
                String address = params.optString("address");
                TransformerCalibratorManager.getInstance().init(context, commType, address);
                break;
            case "TransformerCalibratorManager.setConnectListener":

                // Fully qualified because the other BluetoothConnectListener, from uhf.utils, is
                // imported; states use the same "1", "2" and "3" codes as the label UHF family,
                // but all go through setConnectBluetoothCallback under the key connectState.
                TransformerCalibratorManager.getInstance().setConnectListener(new com.evtevia.pda.business.transformerCalibrator.BluetoothConnectListener() {
                    @Override
                    public void onDisconnected(BluetoothDevice device) {
                        String bluetoothName = device != null ? device.getName() : "";
                        String bluetoothAddr = device != null ? device.getAddress() : "";
                        setConnectBluetoothCallback("3", bluetoothName, bluetoothAddr, callback);
                    }

                    @Override
                    public void onConnectedSuccess(BluetoothDevice device) {
                        String bluetoothName = device != null ? device.getName() : "";
                        String bluetoothAddr = device != null ? device.getAddress() : "";
                        setConnectBluetoothCallback("1", bluetoothName, bluetoothAddr, callback);
                    }

                    @Override
                    public void onConnectedError(String error, BluetoothDevice device) {
                        String bluetoothName = device != null ? device.getName() : "";
                        String bluetoothAddr = device != null ? device.getAddress() : "";
                        setConnectBluetoothCallback("2", bluetoothName, bluetoothAddr, callback);

                    }
                });
                break;
            case "TransformerCalibratorManager.showSearchDialog":
                TransformerCalibratorManager.getInstance().showSearchDialog(context);

                break;
            case "TransformerCalibratorManager.getDeviceInfo":
                TransformerCalibratorManager.getInstance().getDeviceInfo(context, callback);

                break;
            case "TransformerCalibratorManager.setParams":
                // The function code for setting parameters is always "18"; the sixteen values are
                // passed as plain strings, with absent ones as "".
                String functionCode = "18";
                String name = params.optString("name");
                String model = params.optString("model");
                String number = params.optString("number");
                String factoryNo = params.optString("factoryNo");
                String onOffNo = params.optString("onOffNo");
                String oneElectric = params.optString("oneElectric");
                String twoElectric = params.optString("twoElectric");
                String oneVoltage = params.optString("oneVoltage");
                String twoVoltage = params.optString("twoVoltage");
                String ratedLoad = params.optString("ratedLoad");
                String downLoad = params.optString("downLoad");
                String accuracyGrade = params.optString("accuracyGrade");
                String powerFactor = params.optString("powerFactor");
                String ratedVoltage = params.optString("ratedVoltage");
                String ratedFrequency = params.optString("ratedFrequency");
                String voltageGear = params.optString("voltageGear");
                TransformerCalibratorManager.getInstance().setParameters(functionCode, name, model, number, factoryNo, onOffNo, oneElectric,
                        twoElectric, oneVoltage, twoVoltage, ratedLoad, downLoad, accuracyGrade, powerFactor,
                        ratedVoltage, ratedFrequency, voltageGear);
                break;
            case "TransformerCalibratorManager.functionTest":
                // The code is read from the "name" key and parsed as hex, e.g. "0601" becomes 1537
                // and goes to enterMeasure, "0701" becomes 1793 and goes to sendMeasureCMD, while
                // "0801" parses but fails the prefix test and "" fails to parse.
                String functionCodeHex = params.optString("name");
                int functionCodeValue;
                try {
                    functionCodeValue = Integer.parseInt(functionCodeHex, 16);
                } catch (NumberFormatException e) {
                    HardwareRouter.callbackFail(HZErrorCode.ERROR_020066.getCode(), "错误的功能码：" + functionCodeHex, callback);
                    // Leaving the switch here keeps the prefix checks from running without a
                    // parsed value.
                    break;
                }
                // The prefix is tested on the text, not the number, so "6" parses to 6 but is
                // still refused because it lacks the leading zero.
                if (functionCodeHex.startsWith("06")) {

                    TransformerCalibratorManager.getInstance().enterMeasure(functionCodeValue);
                } else if (functionCodeHex.startsWith("07")) {
                    TransformerCalibratorManager.getInstance().sendMeasureCMD(functionCodeValue);
                } else {
                    HardwareRouter.callbackFail(HZErrorCode.ERROR_020066.getCode(), "错误的功能码：" + functionCodeHex, callback);
                }

                break;

            default:
                HardwareRouter.callbackFail(HZErrorCode.ERROR_020066.getCode(), "没有此方法:" + funcName, callback);
        }
    }

    /**
     * Unlike callbackSuccess and callbackFail, this always calls onCallback directly, so connect,
     * error and disconnect all come back as one kind of message; a RemoteException from a client
     * that is gone is only printed.
     */
    public void setConnectBluetoothCallback(String connectState, String bluetoothName, String bluetoothAddr, IBusinessHwCallback callback) {
        JSONObject result = new JSONObject();
        try {
            result.put("connectState", connectState);
            result.put("bluetoothName", bluetoothName);
            result.put("bluetoothAddr", bluetoothAddr);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            callback.onCallback(result.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only "startInventory" uses the callback; the other three names act on the reader and send
     * nothing back, and there is no default, so unknown names are ignored.
     */
    public void routeToXJUHF(Context context, String funcName, JSONObject params, @Nullable String paramStr, IBusinessHwCallback callback) {

        switch (funcName) {
            case "XJuhfUtil.DisBluetooth"://关闭蓝牙连接
                ChatThread.getInstance().close(false);
                LogUtil.e("zh", "XJUHF_DisBluetooth");
                break;
            case "XJuhfUtil.startInventory"://盘点
                startInventory(context,callback);
                LogUtil.e("zh", "XJUHF_startInventory");
                break;
            case "XJuhfUtil.stopInventory"://停止盘点
                XJuhfUtil.getInstance().stopInventory();
                LogUtil.e("zh", "XJUHF_stopInventory");
                break;
            case "XJuhfUtil.setPower"://设置功率
                // Both values are passed on unchecked, as "" when absent.
                String frequencyBand = params.optString("frequencyBand"); //频率
                String power= params.optString("power"); //功率
                XJuhfUtil.getInstance().setPower(frequencyBand,power);
                LogUtil.e("zh", "XJUHF_setPower");
                break;
        }


    }


    /**
     * Installs a new listener on every call, so tag data goes to the latest caller's callback, and
     * then either starts inventory right away or starts the connection. When connecting, the
     * listener drives the sequence: isConnect(true) asks for the device address, then
     * isGetBasicInfo(true) starts inventory on the UI thread.
     */
    private void startInventory(Context context,IBusinessHwCallback callback) { 
        XJuhfUtil.getInstance().setXJuhfInventoryListener(new XJuhfUtil.XJuhfInventoryListener() {
            @Override
            public void inventory(String dotNum, int inventoryType) {
                JSONObject json = new JSONObject();
                try {
                    json.put("barCode", dotNum);
                    // The "rssi" key carries the inventoryType value as received.
                    json.put("rssi", inventoryType);
                    // The catch below also covers a RemoteException from onCallback, so a failed
                    // delivery is only printed and later tags keep coming.
                    if (callback != null){
                        callback.onCallback(json.toString());
                    }
                }catch (Exception e ){
                    e.printStackTrace();
                }
                LogUtil.e("zh","盘点数据："+dotNum+"***"+inventoryType);
            }

            @Override
            public void isInventory(boolean isInventory) {
                //是否正在盘点
                CommonUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("zh","是否正在盘点"+isInventory);
                    }
                });

            }

            @Override
            public void isConnect(boolean isConnect) {
                //蓝牙是否已连接
                if (isConnect){
                    XJuhfUtil.getInstance().getXJAdress();//获取外设通信地址
                    LogUtil.e("zh","获取地址");
                }
            }

            @Override
            public void isGetBasicInfo(boolean isGetBasicInfo) {
                //获取外设通信地址
                if (isGetBasicInfo){
                    CommonUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            XJuhfUtil.getInstance().startInventory();//开始盘点
                            LogUtil.e("zh","外设通信地址获取成功,开始盘点");
                        }
                    });

                }
            }
        });
        // Three cases: open, connected and already reading only logs; open and connected but idle
        // starts at once; anything else calls initBluetooth, and inventory starts later through
        // the listener.
        if(XJuhfUtil.getInstance().isOpen() && XJuhfUtil.getInstance().isConnect()){
            if (XJuhfUtil.getInstance().isInventroy()){
                LogUtil.e("zh","蓝牙已连接，并且正在盘点");
            }else {
                LogUtil.e("zh","蓝牙已连接，开始盘点");
                XJuhfUtil.getInstance().startInventory();
            }
        }else{
            LogUtil.e("zh","蓝牙未连接，连接蓝牙");
            XJuhfUtil.getInstance().initBluetooth(context);
        }
    }



}
