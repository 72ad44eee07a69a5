/*
 * Dispatches integrated security-unit and infrared requests to CommonUtilManager, choosing the
 * call from the method name's token after the first underscore. handleResult calls getReturnResult
 * and serializes the returned ReturnResult with Gson. A case with no result gives the JSON text
 * "null". Any exception, such as malformed JSON or a non-numeric init value, is printed and gives
 * a Java null. Parameters are read from the request JSON, either into a dedicated parameter class
 * or, for the two registration calls, into the entity passed straight to the manager.
 */
package com.evtevia.pda.hw.router;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.pda.model.hardware.request.unit2Complex.MeterAuthorityInfo;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.SecurityUnitRegisterInfo;
import com.evtevia.pda.hw.service.CommonUtilManager;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.hardware.request.SingleStringDataParam;
import com.evtevia.pda.model.hardware.request.unit1Complex.Unit1ComplexInfraIdentityParam;
import com.evtevia.pda.model.hardware.request.unit1Complex.Unit1ComplexInfraIdentityV1Param;
import com.evtevia.pda.model.hardware.request.unit1Complex.Unit1ComplexRemoteIdentityParam;
import com.evtevia.pda.model.hardware.request.unit1Complex.Unit1ComplexSendRecordData698ForFrameDataV1Param;
import com.evtevia.pda.model.hardware.request.unit1Complex.Unit1ComplexSendRecordData698V1Param;
import com.evtevia.pda.model.hardware.request.unit1Complex.Unit1ComplexSetInfraTimeOutParam;

/**
 * 一体化路由
 *
 */
public class Unit1ComplexRouter extends BaseOperateRouter {

    @Override
    public String handleResult(Context context, RequestBean info, CompleteListener listener) {
        // Parsing, the manager call and serialization share one try, so a failure at any of these
        // steps produces the same null response.
        try {
            ReturnResult result = getReturnResult(context, info, listener);
            return new Gson().toJson(result);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each case deserializes with a fresh Gson instance and forwards the fields to the
     * CommonUtilManager singleton. Returns null when the case produces no ReturnResult.
     */
    private ReturnResult getReturnResult(Context context, RequestBean info, CompleteListener listener) {
        // For "x_infraIdentity" this yields "infraIdentity". Without an underscore the index
        // throws, and handleResult returns null.
        String method = info.getMethodName().split("_")[1];
        switch (method) {
            case "securityRegisterInfo":
                // The parameter JSON is read directly as a SecurityUnitRegisterInfo and handed
                // over whole, so its field names must match that class. meterRegisterAuthInfo does
                // the same with MeterAuthorityInfo.
                SecurityUnitRegisterInfo securityUnitRegisterInfo = new Gson().fromJson(info.getParamJson(), SecurityUnitRegisterInfo.class);
                return CommonUtilManager.getInstance().securityRegisterInfo(context, securityUnitRegisterInfo);
            case "meterRegisterAuthInfo":
                MeterAuthorityInfo meterAuthorityInfo = new Gson().fromJson(info.getParamJson(), MeterAuthorityInfo.class);
                return CommonUtilManager.getInstance().meterRegisterAuthInfo(context, meterAuthorityInfo);
            case "infraIdentity":
                Unit1ComplexInfraIdentityParam unit1ComplexInfraIdentityParam = new Gson().fromJson(info.getParamJson(), Unit1ComplexInfraIdentityParam.class);
                // infraIdentity passes the operator but no mode. remoteIdentity below passes both,
                // and infraIdentityV1 passes mode but no operator.
                return CommonUtilManager.getInstance().infraIdentity(context, unit1ComplexInfraIdentityParam.getMeterAddress(), unit1ComplexInfraIdentityParam.getKeyType(), unit1ComplexInfraIdentityParam.getOperator());
            case "remoteIdentity":
                Unit1ComplexRemoteIdentityParam unit1ComplexRemoteIdentityParam = new Gson().fromJson(info.getParamJson(), Unit1ComplexRemoteIdentityParam.class);
                return CommonUtilManager.getInstance().remoteIdentity(context, unit1ComplexRemoteIdentityParam.getMeterAddress(), unit1ComplexRemoteIdentityParam.getKeyType(), unit1ComplexRemoteIdentityParam.getOperator(), unit1ComplexRemoteIdentityParam.getMode());
            case "onInfraInit":
                SingleStringDataParam meterAddress = new Gson().fromJson(info.getParamJson(), SingleStringDataParam.class);
                // The data string must be a decimal integer: "2" becomes 2, while "" or "abc"
                // throws NumberFormatException and the request answers null.
                return CommonUtilManager.getInstance().onInfraInit(context, Integer.parseInt(meterAddress.getData()));
            case "onInfraDeInit":
                // Reuses the variable declared in the onInfraInit case and parses its data the
                // same way.
                meterAddress = new Gson().fromJson(info.getParamJson(), SingleStringDataParam.class);
                return CommonUtilManager.getInstance().onInfraDeInit(context, Integer.parseInt(meterAddress.getData()));
            case "setInfraTimeOut":
                Unit1ComplexSetInfraTimeOutParam unit1ComplexSetInfraTimeOutParam = new Gson().fromJson(info.getParamJson(), Unit1ComplexSetInfraTimeOutParam.class);
                // No result is built here: the timeouts are passed to the manager and control
                // falls to the final return null, so the caller receives "null".
                CommonUtilManager.getInstance().setInfraTimeOut(unit1ComplexSetInfraTimeOutParam.getSendTimeOut(), unit1ComplexSetInfraTimeOutParam.getReceiveTimeOut());
                break;
            case "infraIdentityV1":
                Unit1ComplexInfraIdentityV1Param unit1ComplexInfraIdentityV1Param = new Gson().fromJson(info.getParamJson(), Unit1ComplexInfraIdentityV1Param.class);
                return CommonUtilManager.getInstance().infraIdentityV1(context, unit1ComplexInfraIdentityV1Param.getMeterAddress(), unit1ComplexInfraIdentityV1Param.getKeyType(), unit1ComplexInfraIdentityV1Param.getMode());
            case "sendRecordData698V1":
                Unit1ComplexSendRecordData698V1Param unit1ComplexSendRecordData698V1Param = new Gson().fromJson(info.getParamJson(), Unit1ComplexSendRecordData698V1Param.class);
                // Both 698 record-sending cases take meter address, task data, mode and checkDar
                // in the same order.
                return CommonUtilManager.getInstance().sendRecordData698V1(context, unit1ComplexSendRecordData698V1Param.getMeterAddress(), unit1ComplexSendRecordData698V1Param.getTaskData(), unit1ComplexSendRecordData698V1Param.getMode(),unit1ComplexSendRecordData698V1Param.isCheckDar());
            case "sendRecordData698ForFrameDataV1":
                Unit1ComplexSendRecordData698ForFrameDataV1Param unit1ComplexSendRecordData698ForFrameDataV1Param = new Gson().fromJson(info.getParamJson(), Unit1ComplexSendRecordData698ForFrameDataV1Param.class);
                return CommonUtilManager.getInstance().sendRecordData698ForFrameDataV1(context, unit1ComplexSendRecordData698ForFrameDataV1Param.getMeterAddress(), unit1ComplexSendRecordData698ForFrameDataV1Param.getTaskData(), unit1ComplexSendRecordData698ForFrameDataV1Param.getMode(),unit1ComplexSendRecordData698ForFrameDataV1Param.isCheckDar());
            default:
                // An unknown method name also yields null, and so the "null" JSON text.
                return null;
        }
        // Reached only through the setInfraTimeOut break, since every other case returns directly.
        return null;
    }
}
