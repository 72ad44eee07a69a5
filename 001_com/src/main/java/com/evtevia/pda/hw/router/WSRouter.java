/*
 * Routes a request whose method name carries a WS operation after an underscore to one call on
 * ProtocolWSManager or ProtocolWSManagerNew, decoding any parameters from the request's JSON with
 * Gson. handleResult is the entry point and delegates to getReturnResult. getReturnResult maps the
 * name to an integer command in one switch, then issues at most one manager call for that command
 * in a second switch. Results do not come back through the return value. Commands that take a
 * callback report later through IWsReceiveDataCallback, which turns each ReturnResult into a
 * status flag plus JSON for the CompleteListener; the connection-status callback reports connect
 * and disconnect events the same way. Any exception thrown while parsing or dispatching is caught
 * in handleResult, which then returns null.
 */
package com.evtevia.pda.hw.router;

import android.content.Context;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.evtevia.pda.hw.IBluetoothConnStatusCallback;
import com.evtevia.pda.hw.IWsReceiveDataCallback;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.app.MyApplication;
import com.evtevia.pda.hw.service.ProtocolWSManager;
import com.evtevia.pda.hw.service.ProtocolWSManagerNew;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.hardware.request.SingleStringDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsConfigParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetCalWsTypeMeterErrorData;
import com.evtevia.pda.model.hardware.request.ws.WsGetCalWsTypeMeterJXCWDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetCalWsTypeMeterXBSJDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetCjWsTypeCjqModuleCheckParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetCjWsTypeCjqZJCheckParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetCjWsTypeJzqModuleCheckParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetCjWsTypeJzqZJCheckParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetCjWsTypeMeterModuleCheckParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetCjWsTypeMeterZJCheckParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetCjWsTypeSendSimDetentParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetHPLCDnbXxcxDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetHPLCXxcxDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetJxwcDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetRjswcDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetWsEPCPCParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetWsGBdqbcdataParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetWsGBxzdataParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetWsGBzrbcdataParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetWsdqbcdataParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetWsxzdataParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetWszrbcdataParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetXCJYDeviceDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsGetZzwcDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsSecretKeyParam;
import com.evtevia.pda.model.hardware.request.ws.WsSendHPLCHhxcsDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsSendHPLCTdsjzdsbDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsSendHPLCTxgnDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsSendHPLCWltptfxDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsSendHPLCXtqzwxgcsDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsSendHPLCZwcsDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsSendRjswcTypeParam;
import com.evtevia.pda.model.hardware.request.ws.WsSendXCJYDeviceParam;
import com.evtevia.pda.model.hardware.request.ws.WsSendZzwcTypeParam;
import com.evtevia.pda.model.hardware.request.ws.WsSet485Param;
import com.evtevia.pda.model.hardware.request.ws.WsSetFwDataParam;
import com.evtevia.pda.model.hardware.request.ws.WsSetTimeTypeParam;

/**
 * The router keeps no state of its own. Each request builds fresh callback bridges and Gson
 * instances, and every case looks up its manager through getInstance(context).
 */
public class WSRouter extends BaseOperateRouter {
    /**
     * Entry point. It dispatches the request and serializes what getReturnResult returns. The
     * outcome of the hardware operation reaches completeListener later through the callbacks, not
     * through this return value.
     */
    @Override
    public String handleResult(final Context context, RequestBean requestBean, final CompleteListener completeListener) {
        try {
            ReturnResult returnResult = getReturnResult(context, requestBean, completeListener);
            Gson gson = new Gson();
            // getReturnResult returns null on every path that does not throw, and
            // Gson.toJson(null) produces the four-character text "null". So a successful dispatch
            // returns the string "null", not a Java null.
            return gson.toJson(returnResult);
        } catch (Exception e) {
            // Malformed method names, a missing parameter JSON and non-numeric integer strings all
            // arrive here as runtime exceptions. The stack trace is printed and the caller gets a
            // Java null, which lets it tell a failed dispatch apart from the "null" text of a
            // successful one; completeListener is not called on this path.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The order is fixed: decode the name, build the two callback bridges that feed
     * completeListener, map the name to a command, start the matching manager call, then return.
     * Nothing is computed synchronously for the caller.
     */
    private ReturnResult getReturnResult(Context context, RequestBean requestBean, final CompleteListener completeListener) {


        // The operation is the second underscore-separated token of the method name. For a name
        // such as "x_getWsR485", split gives ["x", "getWsR485"], so methodName is "getWsR485"; for
        // "a_b_c" only "b" is used. A name without an underscore yields a one-element array, so
        // the index below throws ArrayIndexOutOfBoundsException, which handleResult catches.
        String []strArray = requestBean.getMethodName().split("_");
        String methodName = strArray[1];

        // Bridge from the manager's data callback to completeListener, shared by every command
        // that passes iWsReceiveDataCallback. As an AIDL Stub it can be handed to a manager as a
        // binder callback, and each ReturnResult it receives is forwarded as a status flag plus
        // the whole result as JSON.
        IWsReceiveDataCallback.Stub iWsReceiveDataCallback = new IWsReceiveDataCallback.Stub() {
            @Override
            public void onWsReceiverData(ReturnResult result) throws RemoteException {
                if (completeListener != null) {
                    // Status inverts the code convention. A ReturnResult code of 0 becomes status
                    // 1, and any other code, for example 5 or -1, leaves status at 0. Status 1
                    // therefore signals a zero code.
                    int status = 0;
                    if (result.getCode() == 0) {
                        status = 1;
                    }
                    Gson gson = new Gson();
                    // The whole ReturnResult is serialized, not just part of it, so the listener
                    // receives the code together with the result's other fields.
                    String json = gson.toJson(result);

                    // The listener is notified once for each ReturnResult the manager delivers to
                    // this bridge. If completeListener is null, delivered results are dropped
                    // silently.
                    completeListener.complete(status, json);
                }
            }
        };

        // Bridge for connection-state events. Only the setOnBlueConnStatusListener command (64)
        // hands it to a manager, so no other command can trigger it.
        IBluetoothConnStatusCallback.Stub iBluetoothConnStatusCallback = new IBluetoothConnStatusCallback.Stub() {
            @Override
            public void connected() throws RemoteException {
                if (completeListener != null) {
                    ReturnResult result = new ReturnResult();
                    result.setCode(0);
                    completeListener.complete(1,"connected");
                }
            }

            @Override
            public void disConnected() throws RemoteException {
                if (completeListener != null) {
                    // Disconnection is also reported with status 1. A listener must inspect the
                    // message text, "connected" or "disConnected", rather than the status to tell
                    // the two events apart.
                    completeListener.complete(1,"disConnected");
                }
            }
        };

        //判断调用的方法名
        int command;
        // Maps the operation name to a command number. Matching is exact and case-sensitive, so
        // "getWsr485" falls to default. The numbers only link this switch to the one below: a new
        // operation needs the same fresh number in both switches, and reusing a number would route
        // two names to one manager call.
        switch (methodName) {
            case "bluetoothInit":
                command = 0;
                break;
            case "bluetoothRelease":
                command = 1;
                break;
            case "queryWSDeviceInfo":
                command = 2;
                break;
            case "getCalWsTypeWd":
                command = 3;
                break;
            case "getCalWsTypeSd":
                command=4;
                break;
            case "getCalWsTypeCQCheck":
                command=5;
                break;
            case "getCalWsTypeMeterErrorData":
                command=6;
                break;
            case "getCalWsTypeMeterXBSJData":
                command=7;
                break;
            case "getCalWsTypeMeterJXCWData":
                command=8;
                break;
            case "getCalWsTypeDoCHJC":
                command=9;
                break;
            case "getCalWsTypeDoTQSB":
                command=10;
                break;
            case "getCalWsTypeDoTQSBDo":
                command=11;
                break;
            case "getCalWsTypeMeterFault":
                command=12;
                break;
            case "getCjWsTypeGetSimInfo":
                command=13;
                break;
            case "getCjWsTypeSendSimDetentParam":
                command=14;
                break;
            case "getCjWsTypeGetSimDetentResult":
                command=15;
                break;
            case "getCjAndCalWsTypeQuitTask":
                command=16;
                break;
            case "getCjWsTypeCjqZJCheck":
                command=17;
                break;
            case "getCjWsTypeJzqZJCheck":
                command=18;
                break;
            case "getCjWsTypeMeterZJCheck":
                command=19;
                break;
            case "getCjWsTypeMeterModuleCheck":
                command=20;
                break;
            case "getCjWsTypeJzqModuleCheck":
                command=21;
                break;
            case "getCjWsTypeCjqModuleCheck":
                command=22;
                break;
            case "getCjWsTypeDeviceCheck":
                command=23;
                break;
            case "getWsDeviceStatus":
                command=24;
                break;
            case "getWsEPCPC":
                command=25;
                break;
            case "getWsGBPC":
                command=26;
                break;
            case "getWsxzdata":
                command=27;
                break;
            case "getWsGBxzdata":
                command=28;
                break;
            case "getWsdqbcdata":
                command=29;
                break;
            case "getWsGBdqbcdata":
                command=30;
                break;
            case "getWszrbcdata":
                command=31;
                break;
            case "getWsGBzrbcdata":
                command=32;
                break;
            case "getemptyChoose":
                command=33;
                break;
            case "getstopOperation":
                command=34;
                break;
            case "setJLWSPrames":
                command=35;
                break;
            case "getJLWSPrames":
                command=36;
                break;
            case "setWsR485":
                command=37;
                break;
            case "getWsR485":
                command=38;
                break;
            case "sendXCJYDeviceParams":
                command=39;
                break;
            case "getXCJYDeviceData":
                command=40;
                break;
            case "sendDataByBlueTooth":
                command=41;
                break;
            case "sendDataBy485":
                command=42;
                break;
            case "set485BaudRate":
                command=43;
                break;
            case "setMyxzDeviceType":
                command=44;
                break;
            case "init485":
                command=45;
                break;
            case "release485":
                command=46;
                break;
            case "set485Params":
                command=47;
                break;
            case "setTimeType":
                command=48;
                break;
            case "sendZzwcCheck":
                command=49;
                break;
            case "getZzwcCheck":
                command=50;
                break;
            case "getJxjcCheck":
                command=51;
                break;
            case "sendRjsCheck":
                command=52;
                break;
            case "getRjsCheck":
                command=53;
                break;
            case "setFwData":
                command=54;
                break;
            case "getHPLCXxcxData":
                command=55;
                break;
            case "getHPLCDnbXxcxData":
                command=56;
                break;
            case "sendHPLCTxgnData":
                command=57;
                break;
            case "sendHPLCTdsjzdsbData":
                command=58;
                break;
            case "sendHPLCZwcsData":
                command=59;
                break;
            case "sendHPLCXtqzwxgcsData":
                command=60;
                break;
            case "sendHPLCHhxcsData":
                command=61;
                break;
            case "sendHPLCWltptfxData":
                command=62;
                break;
            case "config":
                command=63;
                break;
            case "setOnBlueConnStatusListener":
                command=64;
                break;
            case "showBluetoothList":
                command=65;
                break;
            case "secretkey":
                command=66;
                break;
            case "getemptyGbChoose":
                command=67;
                break;
            default:
                // Unknown names become -1, which the second switch ignores. Such a request
                // completes without calling any manager and without ever notifying
                // completeListener.
                command = -1;
                break;
        }



        //分析对应方法名执行对应的操作
        switch (command) {
            // Does nothing for unrecognized operations; execution continues to the final return
            // null.
            case -1:
                break;
            case 0:
                // Commands without parameters ignore the request's parameter JSON and pass only
                // the shared data callback.
                ProtocolWSManager.getInstance(context).bluetoothInit(iWsReceiveDataCallback);
                break;
            case 1:
                ProtocolWSManager.getInstance(context).bluetoothRelease(iWsReceiveDataCallback);
                break;
            case 2:
                ProtocolWSManager.getInstance(context).queryWSDeviceInfo(iWsReceiveDataCallback);
                break;
            case 3:
                ProtocolWSManager.getInstance(context).getCalWsTypeWd(iWsReceiveDataCallback);
                break;
            case 4:
                ProtocolWSManager.getInstance(context).getCalWsTypeSd(iWsReceiveDataCallback);
                break;
            case 5:
                ProtocolWSManager.getInstance(context).getCalWsTypeCQCheck(iWsReceiveDataCallback);
                break;
            case 6:
                // This declaration of gson is in scope for every later case label of the switch,
                // and those cases assign it without redeclaring it. Moving or deleting this case
                // would leave those assignments without a declaration and stop compilation.
                Gson gson = new Gson();
                // Parameter-bearing commands decode getParamJson into a command-specific bean. A
                // null parameter string makes fromJson return null, and the getter calls below
                // then throw NullPointerException, which handleResult catches. JSON keys that
                // match no bean field are ignored, and fields absent from the JSON stay at their
                // Java defaults.
                WsGetCalWsTypeMeterErrorData calWsTypeMeterErrorData=gson.fromJson(requestBean.getParamJson(),WsGetCalWsTypeMeterErrorData.class);
                // Meter address and pulse count are forwarded as they are; this router does not
                // check their format or range.
                ProtocolWSManager.getInstance(context).getCalWsTypeMeterErrorData(calWsTypeMeterErrorData.getTestMeterAddress(),calWsTypeMeterErrorData.getPulseNum(),iWsReceiveDataCallback);
                break;
            case 7:
                gson = new Gson();
                WsGetCalWsTypeMeterXBSJDataParam meterXBSJDataParam=gson.fromJson(requestBean.getParamJson(),WsGetCalWsTypeMeterXBSJDataParam.class);
                ProtocolWSManager.getInstance(context).getCalWsTypeMeterXBSJData(meterXBSJDataParam.getTestMeterAddress(),meterXBSJDataParam.getXbsjlx(),iWsReceiveDataCallback);
                break;
            case 8:
                gson = new Gson();
                WsGetCalWsTypeMeterJXCWDataParam meterJXCWDataParam=gson.fromJson(requestBean.getParamJson(),WsGetCalWsTypeMeterJXCWDataParam.class);
                // Four bean values are passed by position, so the getter order must match the
                // manager method's parameter order. Swapping the two glys arguments would still
                // compile if they share a type, but would reverse them silently.
                ProtocolWSManager.getInstance(context).getCalWsTypeMeterJXCWData(meterJXCWDataParam.getTestMeterAddress(),meterJXCWDataParam.getFzlx(),meterJXCWDataParam.getGlys1(),meterJXCWDataParam.getGlys2(),iWsReceiveDataCallback);
                break;
            case 9:
                gson = new Gson();
                // Commands 9 to 12, 35, 37 and 41 to 44 all use SingleStringDataParam, where one
                // getData() value carries the entire argument. Here it is passed straight through.
                SingleStringDataParam doCHJCParam=gson.fromJson(requestBean.getParamJson(),SingleStringDataParam.class);
                ProtocolWSManager.getInstance(context).getCalWsTypeDoCHJC(doCHJCParam.getData(),iWsReceiveDataCallback);
                break;
            case 10:
                gson = new Gson();
                SingleStringDataParam doTQSBParam=gson.fromJson(requestBean.getParamJson(),SingleStringDataParam.class);
                ProtocolWSManager.getInstance(context).getCalWsTypeDoTQSB(doTQSBParam.getData(),iWsReceiveDataCallback);
                break;
            case 11:
                gson = new Gson();
                SingleStringDataParam doTQSBDoParam=gson.fromJson(requestBean.getParamJson(),SingleStringDataParam.class);
                ProtocolWSManager.getInstance(context).getCalWsTypeDoTQSBDo(doTQSBDoParam.getData(),iWsReceiveDataCallback);
                break;
            case 12:
                gson = new Gson();
                SingleStringDataParam meterFaultParam=gson.fromJson(requestBean.getParamJson(),SingleStringDataParam.class);
                ProtocolWSManager.getInstance(context).getCalWsTypeMeterFault(meterFaultParam.getData(),iWsReceiveDataCallback);
                break;
            case 13:
                // The SIM information query needs no parameters; its result arrives only through
                // the data callback.
                ProtocolWSManager.getInstance(context).getCjWsTypeGetSimInfo(iWsReceiveDataCallback);
                break;
            case 14:
                gson = new Gson();
                WsGetCjWsTypeSendSimDetentParam sendSimDetentParam=gson.fromJson(requestBean.getParamJson(),WsGetCjWsTypeSendSimDetentParam.class);
                // Ten SIM and network values plus the callback are passed by position in a fixed
                // order. A value missing from the JSON arrives as null or its default instead of
                // causing an error here.
                ProtocolWSManager.getInstance(context).getCjWsTypeSendSimDetentParam(sendSimDetentParam.getTmnl_address(),
                        sendSimDetentParam.getProtocol_type(),sendSimDetentParam.getWeb_ip(),sendSimDetentParam.getWeb_port(),
                        sendSimDetentParam.getOperators_type(),sendSimDetentParam.getWlzs_type(),
                        sendSimDetentParam.getApn_name(),sendSimDetentParam.getNetwork_name(),
                        sendSimDetentParam.getNetwork_pwd(),sendSimDetentParam.getTransmission_mode(),iWsReceiveDataCallback);
                break;
            case 15:
                // Commands 15 and 16 take no parameters; 16 goes to a single quit-task method
                // whose name covers both the Cj and Cal groups.
                ProtocolWSManager.getInstance(context).getCjWsTypeGetSimDetentResult(iWsReceiveDataCallback);
                break;
            case 16:
                ProtocolWSManager.getInstance(context).getCjAndCalWsTypeQuitTask(iWsReceiveDataCallback);
                break;
            case 17:
                gson = new Gson();
                WsGetCjWsTypeCjqZJCheckParam cjqZJCheckParam=gson.fromJson(requestBean.getParamJson(),WsGetCjWsTypeCjqZJCheckParam.class);
                // Commands 17, 18, 20, 21 and 22 take the same five values from differently typed
                // beans: master node address, from-node address, module type, meter type and date.
                // Only the target manager method differs.
                ProtocolWSManager.getInstance(context).getCjWsTypeCjqZJCheck(cjqZJCheckParam.getMasterNodeAddress(),
                        cjqZJCheckParam.getFromNodeAddress(),
                        cjqZJCheckParam.getModuleType(),
                        cjqZJCheckParam.getMeter_type(),
                        cjqZJCheckParam.getDate(),iWsReceiveDataCallback);
                break;
            case 18:
                gson = new Gson();
                WsGetCjWsTypeJzqZJCheckParam jzqZJCheckParam=gson.fromJson(requestBean.getParamJson(),WsGetCjWsTypeJzqZJCheckParam.class);
                ProtocolWSManager.getInstance(context).getCjWsTypeJzqZJCheck(jzqZJCheckParam.getMasterNodeAddress(),
                        jzqZJCheckParam.getFromNodeAddress(),
                        jzqZJCheckParam.getModuleType(),
                        jzqZJCheckParam.getMeter_type(),
                        jzqZJCheckParam.getDate(),iWsReceiveDataCallback);
                break;
            case 19:
                gson = new Gson();
                WsGetCjWsTypeMeterZJCheckParam meterZJCheckParam=gson.fromJson(requestBean.getParamJson(),WsGetCjWsTypeMeterZJCheckParam.class);
                // Unlike its neighbors, this meter check passes no date: only the two node
                // addresses, the module type and the meter type.
                ProtocolWSManager.getInstance(context).getCjWsTypeMeterZJCheck(meterZJCheckParam.getMasterNodeAddress(),
                        meterZJCheckParam.getFromNodeAddress(),
                        meterZJCheckParam.getModuleType(),
                        meterZJCheckParam.getMeter_type(),iWsReceiveDataCallback);
                break;
            case 20:
                gson = new Gson();
                WsGetCjWsTypeMeterModuleCheckParam meterModuleCheckParam=gson.fromJson(requestBean.getParamJson(),WsGetCjWsTypeMeterModuleCheckParam.class);
                ProtocolWSManager.getInstance(context).getCjWsTypeMeterModuleCheck(meterModuleCheckParam.getMasterNodeAddress(),
                        meterModuleCheckParam.getFromNodeAddress(),
                        meterModuleCheckParam.getModuleType(),
                        meterModuleCheckParam.getMeter_type(),
                        meterModuleCheckParam.getDate(),iWsReceiveDataCallback);
                break;
            case 21:
                gson = new Gson();
                WsGetCjWsTypeJzqModuleCheckParam jzqModuleCheckParam=gson.fromJson(requestBean.getParamJson(),WsGetCjWsTypeJzqModuleCheckParam.class);
                ProtocolWSManager.getInstance(context).getCjWsTypeJzqModuleCheck(jzqModuleCheckParam.getMasterNodeAddress(),
                        jzqModuleCheckParam.getFromNodeAddress(),
                        jzqModuleCheckParam.getModuleType(),
                        jzqModuleCheckParam.getMeter_type(),
                        jzqModuleCheckParam.getDate(),iWsReceiveDataCallback);
                break;
            case 22:
                gson = new Gson();
                WsGetCjWsTypeCjqModuleCheckParam cjqModuleCheckParam=gson.fromJson(requestBean.getParamJson(),WsGetCjWsTypeCjqModuleCheckParam.class);
                ProtocolWSManager.getInstance(context).getCjWsTypeCjqModuleCheck(cjqModuleCheckParam.getMasterNodeAddress(),
                        cjqModuleCheckParam.getFromNodeAddress(),
                        cjqModuleCheckParam.getModuleType(),
                        cjqModuleCheckParam.getMeter_type(),
                        cjqModuleCheckParam.getDate(),iWsReceiveDataCallback);
                break;
            case 23:
                // Commands 23 and 24 are parameterless queries that report through the shared data
                // callback.
                ProtocolWSManager.getInstance(context).getCjWsTypeDeviceCheck(iWsReceiveDataCallback);
                break;
            case 24:
                ProtocolWSManager.getInstance(context).getWsDeviceStatus(iWsReceiveDataCallback);
                break;
            case 25:
                gson = new Gson();
                // Commands 25 and 26 decode the same WsGetWsEPCPCParam shape and pass the same
                // five values. They differ only in calling getWsEPCPC versus getWsGBPC.
                WsGetWsEPCPCParam wsEPCPCParam = gson.fromJson(requestBean.getParamJson(), WsGetWsEPCPCParam.class);
                ProtocolWSManager.getInstance(context).getWsEPCPC(wsEPCPCParam.getBqqy_sp(),wsEPCPCParam.getXzbz_sp(),wsEPCPCParam.getPcms_sp(),wsEPCPCParam.getPczq_et(),wsEPCPCParam.getTidlenth_et(),iWsReceiveDataCallback);
                break;
            case 26:
                gson = new Gson();
                // wsEPCPCParam is declared in case 25 and only assigned here, so the two cases are
                // tied together at compile time in the same way as gson.
                wsEPCPCParam = gson.fromJson(requestBean.getParamJson(), WsGetWsEPCPCParam.class);
                ProtocolWSManager.getInstance(context).getWsGBPC(wsEPCPCParam.getBqqy_sp(),wsEPCPCParam.getXzbz_sp(),wsEPCPCParam.getPcms_sp(),wsEPCPCParam.getPczq_et(),wsEPCPCParam.getTidlenth_et(),iWsReceiveDataCallback);
                break;
            case 27:
                gson = new Gson();
                WsGetWsxzdataParam wsxzdataParam=gson.fromJson(requestBean.getParamJson(),WsGetWsxzdataParam.class);
                // The xzdata commands 27 and 28 use separate bean classes but forward the same
                // three getters in the same order, to getWsxzdata and getWsGBxzdata respectively.
                ProtocolWSManager.getInstance(context).getWsxzdata(wsxzdataParam.getLxSp(),wsxzdataParam.getPxwz(),wsxzdataParam.getPpsjEt(),iWsReceiveDataCallback);
                break;
            case 28:
                gson = new Gson();
                WsGetWsGBxzdataParam wsGBxzdataParam = gson.fromJson(requestBean.getParamJson(), WsGetWsGBxzdataParam.class);
                ProtocolWSManager.getInstance(context).getWsGBxzdata(wsGBxzdataParam.getLxSp(),wsGBxzdataParam.getPxwz(),wsGBxzdataParam.getPpsjEt(),iWsReceiveDataCallback);
                break;
            case 29:
                gson = new Gson();
                WsGetWsdqbcdataParam wsdqbcdataParam=gson.fromJson(requestBean.getParamJson(),WsGetWsdqbcdataParam.class);
                // Commands 29 and 30 mirror each other: the same five getters go to the ordinary
                // or the GB manager method. Commands 31 and 32 below pair up the same way, with
                // six values that include getBcData.
                ProtocolWSManager.getInstance(context).getWsdqbcdata(wsdqbcdataParam.getAqbsDataSp(),wsdqbcdataParam.getEPCsjq(),wsdqbcdataParam.getEPCpyEt(),wsdqbcdataParam.getEPCcdEt(),wsdqbcdataParam.getMmEt(),iWsReceiveDataCallback);
                break;
            case 30:
                gson = new Gson();
                WsGetWsGBdqbcdataParam wsGBdqbcdata = gson.fromJson(requestBean.getParamJson(), WsGetWsGBdqbcdataParam.class);
                ProtocolWSManager.getInstance(context).getWsGBdqbcdata(wsGBdqbcdata.getAqbsDataSp(),wsGBdqbcdata.getEPCsjq(),wsGBdqbcdata.getEPCpyEt(),wsGBdqbcdata.getEPCcdEt(),wsGBdqbcdata.getMmEt(),iWsReceiveDataCallback);
                break;
            case 31:
                gson = new Gson();
                WsGetWszrbcdataParam wszrbcdataParam=gson.fromJson(requestBean.getParamJson(),WsGetWszrbcdataParam.class);
                ProtocolWSManager.getInstance(context).getWszrbcdata(wszrbcdataParam.getEpcaqid(),wszrbcdataParam.getEpcsjq(),wszrbcdataParam.getEpcpyEt(),wszrbcdataParam.getEpccdEt(),wszrbcdataParam.getMmEt(),wszrbcdataParam.getBcData(),iWsReceiveDataCallback);
                break;
            case 32:
                gson = new Gson();
                WsGetWsGBzrbcdataParam wsGBzrbcdata = gson.fromJson(requestBean.getParamJson(), WsGetWsGBzrbcdataParam.class);
                ProtocolWSManager.getInstance(context).getWsGBzrbcdata(wsGBzrbcdata.getEpcaqid(),wsGBzrbcdata.getEpcsjq(),wsGBzrbcdata.getEpcpyEt(),wsGBzrbcdata.getEpccdEt(),wsGBzrbcdata.getMmEt(),wsGBzrbcdata.getBcData(),iWsReceiveDataCallback);
                break;
            case 33:
                // Commands 33 and 34 carry no parameters and only hand over the data callback.
                ProtocolWSManager.getInstance(context).getemptyChoose(iWsReceiveDataCallback);
                break;
            case 34:
                ProtocolWSManager.getInstance(context).getstopOperation(iWsReceiveDataCallback);
                break;
            case 35:
                gson = new Gson();
                SingleStringDataParam jlwsPrames = gson.fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                // The string from getData is passed without parsing, so any structure inside it is
                // interpreted by the manager, not here.
                ProtocolWSManager.getInstance(context).setJLWSPrames(jlwsPrames.getData(),iWsReceiveDataCallback);
                break;
            case 36:
                // Read counterpart of command 35; it needs no parameters and returns its value
                // through the callback.
                ProtocolWSManager.getInstance(context).getJLWSPrames(iWsReceiveDataCallback);
                break;
            case 37:
                gson = new Gson();
                SingleStringDataParam setWsR485 = gson.fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                ProtocolWSManager.getInstance(context).setWsR485(setWsR485.getData(),iWsReceiveDataCallback);
                break;
            case 38:
                // Read counterpart of command 37; it needs no parameters.
                ProtocolWSManager.getInstance(context).getWsR485(iWsReceiveDataCallback);
                break;
            case 39:
                gson = new Gson();
                WsSendXCJYDeviceParam xcjyDeviceParam=gson.fromJson(requestBean.getParamJson(),WsSendXCJYDeviceParam.class);
                // Commands 39, 40 and 48 to 53 share one pattern: an address, a middle value
                // (sendData or orderNum) and a mode. The getter order here must stay aligned with
                // each manager signature.
                ProtocolWSManager.getInstance(context).sendXCJYDeviceParams(xcjyDeviceParam.getAddress(),xcjyDeviceParam.getSendData(),xcjyDeviceParam.getMode(),iWsReceiveDataCallback);
                break;
            case 40:
                gson = new Gson();
                WsGetXCJYDeviceDataParam xcjyDeviceDataParam=gson.fromJson(requestBean.getParamJson(),WsGetXCJYDeviceDataParam.class);
                ProtocolWSManager.getInstance(context).getXCJYDeviceData(xcjyDeviceDataParam.getAddress(),xcjyDeviceDataParam.getOrderNum(),xcjyDeviceDataParam.getMode(),iWsReceiveDataCallback);
                break;
            case 41:
                gson = new Gson();
                SingleStringDataParam sendDataByBlueTooth = gson.fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                // Commands 41 and 42 forward one raw data string, over the Bluetooth or the 485
                // path named by the method, with results arriving through the shared callback.
                ProtocolWSManager.getInstance(context).sendDataByBlueTooth(sendDataByBlueTooth.getData(),iWsReceiveDataCallback);
                break;
            case 42:
                gson = new Gson();
                SingleStringDataParam sendDataBy485 = gson.fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                ProtocolWSManager.getInstance(context).sendDataBy485(sendDataBy485.getData(),iWsReceiveDataCallback);
                break;
            case 43:
                gson = new Gson();
                SingleStringDataParam set485BaudRate = gson.fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                // The baud rate arrives as a string in data and is converted with
                // Integer.parseInt. "9600" becomes 9600, while "9600bps", "" or a missing value
                // throws NumberFormatException, which handleResult catches. No callback is passed,
                // so completeListener is never told the setting was applied.
                ProtocolWSManager.getInstance(context).set485BaudRate(Integer.parseInt(set485BaudRate.getData()));
                break;
            case 44:
                gson = new Gson();
                SingleStringDataParam setMyxzDeviceType = gson.fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                // Uses the same integer conversion as command 43. A value such as "2" becomes 2,
                // and non-numeric text throws before the manager is called.
                ProtocolWSManager.getInstance(context).setMyxzDeviceType(Integer.parseInt(setMyxzDeviceType.getData()));
                break;
            case 45:
                // Commands 45 and 46 take neither parameters nor a callback, so these requests
                // give no asynchronous feedback.
                ProtocolWSManager.getInstance(context).init485();
                break;
            case 46:
                ProtocolWSManager.getInstance(context).release485();
                break;
            case 47:
                gson = new Gson();
                WsSet485Param set485Param=gson.fromJson(requestBean.getParamJson(),WsSet485Param.class);
                // All four line settings come from one WsSet485Param bean: baud rate, data bits,
                // parity and stop bits. Like command 43, it passes no callback and reports nothing
                // to completeListener.
                ProtocolWSManager.getInstance(context).set485Params(set485Param.getBaudRate(),set485Param.getDatabits(),set485Param.getParity(),set485Param.getStopbits());
                break;
            case 48:
                gson = new Gson();
                WsSetTimeTypeParam setTimeTypeParam=gson.fromJson(requestBean.getParamJson(),WsSetTimeTypeParam.class);
                ProtocolWSManager.getInstance(context).setTimeType(setTimeTypeParam.getAddress(),setTimeTypeParam.getSendData(),setTimeTypeParam.getMode(),iWsReceiveDataCallback);
                break;
            case 49:
                gson = new Gson();
                WsSendZzwcTypeParam sendZzwcTypeParam=gson.fromJson(requestBean.getParamJson(),WsSendZzwcTypeParam.class);
                // Follows the address, sendData, mode pattern; results arrive through the shared
                // data callback.
                ProtocolWSManager.getInstance(context).sendZzwcType(sendZzwcTypeParam.getAddress(),sendZzwcTypeParam.getSendData(),sendZzwcTypeParam.getMode(),iWsReceiveDataCallback);
                break;
            case 50:
                gson = new Gson();
                WsGetZzwcDataParam getZzwcDataParam=gson.fromJson(requestBean.getParamJson(),WsGetZzwcDataParam.class);
                ProtocolWSManager.getInstance(context).getZzwcData(getZzwcDataParam.getAddress(),getZzwcDataParam.getOrderNum(),getZzwcDataParam.getMode(),iWsReceiveDataCallback);
                break;
            case 51:
                gson = new Gson();
                WsGetJxwcDataParam getJxwcDataParam=gson.fromJson(requestBean.getParamJson(),WsGetJxwcDataParam.class);
                ProtocolWSManager.getInstance(context).getJxwcData(getJxwcDataParam.getAddress(),getJxwcDataParam.getSendData(),getJxwcDataParam.getMode(),iWsReceiveDataCallback);
                break;
            case 52:
                gson = new Gson();
                WsSendRjswcTypeParam sendRjswcTypeParam=gson.fromJson(requestBean.getParamJson(),WsSendRjswcTypeParam.class);
                ProtocolWSManager.getInstance(context).sendRjswcType(sendRjswcTypeParam.getAddress(),sendRjswcTypeParam.getSendData(),sendRjswcTypeParam.getMode(),iWsReceiveDataCallback);
                break;
            case 53:
                gson = new Gson();
                WsGetRjswcDataParam getRjswcDataParam=gson.fromJson(requestBean.getParamJson(),WsGetRjswcDataParam.class);
                ProtocolWSManager.getInstance(context).getRjswcData(getRjswcDataParam.getAddress(),getRjswcDataParam.getOrderNum(),getRjswcDataParam.getMode(),iWsReceiveDataCallback);
                break;
            case 54:
                gson = new Gson();
                WsSetFwDataParam setFwDataParam=gson.fromJson(requestBean.getParamJson(),WsSetFwDataParam.class);
                // setFwData needs only an address and a mode, with no middle value.
                ProtocolWSManager.getInstance(context).setFwData(setFwDataParam.getAddress(),setFwDataParam.getMode(),iWsReceiveDataCallback);
                break;
            case 55:
                gson = new Gson();
                WsGetHPLCXxcxDataParam getHPLCXxcxDataParam=gson.fromJson(requestBean.getParamJson(),WsGetHPLCXxcxDataParam.class);
                // The start number and total are forwarded unchanged; for example, startNum 0 and
                // total 10 in the JSON reach the manager as 0 and 10. This router does not check
                // that they form a valid range.
                ProtocolWSManager.getInstance(context).getHPLCXxcxData(getHPLCXxcxDataParam.getAddress(),getHPLCXxcxDataParam.getStartNum(),getHPLCXxcxDataParam.getTotal(),getHPLCXxcxDataParam.getMode(),iWsReceiveDataCallback);
                break;
            case 56:
                gson = new Gson();
                WsGetHPLCDnbXxcxDataParam getHPLCDnbXxcxDataParam=gson.fromJson(requestBean.getParamJson(),WsGetHPLCDnbXxcxDataParam.class);
                // The type and data values are forwarded as they arrive; this router does not
                // interpret them.
                ProtocolWSManager.getInstance(context).getHPLCDnbXxcxData(getHPLCDnbXxcxDataParam.getAddress(),getHPLCDnbXxcxDataParam.getType(),getHPLCDnbXxcxDataParam.getData(),getHPLCDnbXxcxDataParam.getMode(),iWsReceiveDataCallback);
                break;
            case 57:
                gson = new Gson();
                WsSendHPLCTxgnDataParam sendHPLCTxgnDataParam=gson.fromJson(requestBean.getParamJson(),WsSendHPLCTxgnDataParam.class);
                // Commands 57, 58 and 61 share the address, type, mode order.
                ProtocolWSManager.getInstance(context).sendHPLCTxgnData(sendHPLCTxgnDataParam.getAddress(),sendHPLCTxgnDataParam.getType(),sendHPLCTxgnDataParam.getMode(),iWsReceiveDataCallback);
                break;
            case 58:
                gson = new Gson();
                WsSendHPLCTdsjzdsbDataParam sendHPLCTdsjzdsbDataParam=gson.fromJson(requestBean.getParamJson(),WsSendHPLCTdsjzdsbDataParam.class);
                ProtocolWSManager.getInstance(context).sendHPLCTdsjzdsbData(sendHPLCTdsjzdsbDataParam.getAddress(),sendHPLCTdsjzdsbDataParam.getType(),sendHPLCTdsjzdsbDataParam.getMode(),iWsReceiveDataCallback);
                break;
            case 59:
                gson = new Gson();
                WsSendHPLCZwcsDataParam sendHPLCZwcsDataParam=gson.fromJson(requestBean.getParamJson(),WsSendHPLCZwcsDataParam.class);
                // Commands 59 and 62 send only an address and a mode.
                ProtocolWSManager.getInstance(context).sendHPLCZwcsData(sendHPLCZwcsDataParam.getAddress(),sendHPLCZwcsDataParam.getMode(),iWsReceiveDataCallback);
                break;
            case 60:
                gson = new Gson();
                WsSendHPLCXtqzwxgcsDataParam sendHPLCXtqzwxgcsDataParam=gson.fromJson(requestBean.getParamJson(),WsSendHPLCXtqzwxgcsDataParam.class);
                // The extra postal address value sits between the address and the mode.
                ProtocolWSManager.getInstance(context).sendHPLCXtqzwxgcsData(sendHPLCXtqzwxgcsDataParam.getAddress(),sendHPLCXtqzwxgcsDataParam.getPostalAddress(),sendHPLCXtqzwxgcsDataParam.getMode(),iWsReceiveDataCallback);
                break;
            case 61:
                gson = new Gson();
                WsSendHPLCHhxcsDataParam sendHPLCHhxcsDataParam=gson.fromJson(requestBean.getParamJson(),WsSendHPLCHhxcsDataParam.class);
                ProtocolWSManager.getInstance(context).sendHPLCHhxcsData(sendHPLCHhxcsDataParam.getAddress(),sendHPLCHhxcsDataParam.getType(),sendHPLCHhxcsDataParam.getMode(),iWsReceiveDataCallback);
                break;
            case 62:
                gson = new Gson();
                WsSendHPLCWltptfxDataParam sendHPLCWltptfxDataParam=gson.fromJson(requestBean.getParamJson(),WsSendHPLCWltptfxDataParam.class);
                ProtocolWSManager.getInstance(context).sendHPLCWltptfxData(sendHPLCWltptfxDataParam.getAddress(),sendHPLCWltptfxDataParam.getMode(),iWsReceiveDataCallback);
                break;
            case 63:
                gson = new Gson();
                WsConfigParam configParam=gson.fromJson(requestBean.getParamJson(),WsConfigParam.class);
                // Commands 63 to 67 go to ProtocolWSManagerNew. config receives both the
                // application instance and the request context, plus the mode and the reconnect
                // flag and count from the bean. No callback is passed, so configuring produces no
                // completeListener call.
                ProtocolWSManagerNew.getInstance(context).config(MyApplication.getInstance(),context,configParam.getMode(),configParam.isAutoReConn(),configParam.getReConnCount());
                break;
            case 64:
                // Registers the connection-status bridge with the manager. Any connect or
                // disconnect event the manager reports through it reaches the completeListener of
                // this request as status 1 with "connected" or "disConnected".
                ProtocolWSManagerNew.getInstance(context).setOnBlueConnStatusListener(iBluetoothConnStatusCallback);
                break;
            case 65:
                // Takes no parameters and no callback; the router returns right after the call.
                ProtocolWSManagerNew.getInstance(context).showBluetoothList();
                break;
            case 66:
                gson = new Gson();
                WsSecretKeyParam secretKeyParam=gson.fromJson(requestBean.getParamJson(),WsSecretKeyParam.class);
                // The two bean values are forwarded with the shared data callback, so the outcome
                // arrives as a status plus ReturnResult JSON, just as for the ProtocolWSManager
                // commands.
                ProtocolWSManagerNew.getInstance(context).secretkey(secretKeyParam.getEsamNum(),secretKeyParam.getJsq(),iWsReceiveDataCallback);
                break;
            case 67:
                // Parameterless like getemptyChoose (command 33), but routed to
                // ProtocolWSManagerNew.
                ProtocolWSManagerNew.getInstance(context).getemptyGbChoose(iWsReceiveDataCallback);
                break;
        }
        // Every path that does not throw ends here with null. The caller sees only the "null" text
        // produced in handleResult; real results come through the callbacks built above.
        return null;
    }
}
