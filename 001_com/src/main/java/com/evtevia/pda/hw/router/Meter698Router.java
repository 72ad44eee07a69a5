/*
 * Routes 698-protocol meter requests to Protocol698Manager and returns the outcome as JSON.
 * handleResult delegates to getReturnResult. getReturnResult takes the part of the method name
 * after the first underscore, reads the request's parameter JSON into the matching parameter class
 * with Gson, and calls the singleton manager with the extracted fields. handleResult then
 * serializes the returned ReturnResult. A case that yields no result becomes the JSON text "null".
 * Any exception thrown while parsing or calling the manager is printed and turned into a Java
 * null. No state is kept between calls.
 */
package com.evtevia.pda.hw.router;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.service.Protocol698Manager;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.hardware.request.SingleStringDataParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698Build698FrameParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698CheckTimeParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698GetCurrentEnergyParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698GetCurrentIParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698GetCurrentReverseParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698GetCurrentUParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698GetDayFreezEnergyParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698GetEsamInfoParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698GetEsamNumParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698GetMeterAddressParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698GetMeterNumParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698GetMeterStatuParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698GetMeterTimeParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698InfraCheckRandom2CiperParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698InfraGetRandom1CiperParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698MyxzParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698MyxzsSafeTransParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698SafeTransOADParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698SafeTransParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698SafeTransScParam;
import com.evtevia.pda.model.hardware.request.meter698.Meter698SetInfraTimeOutParam;

/**
 * 698规约路由,用于进行698规约帧处理
 *
 */
public class Meter698Router extends BaseOperateRouter {

    /**
     * Synchronous entry point: the whole request is answered within this call, and the returned
     * string is the JSON form of the manager's ReturnResult.
     */
    @Override
    public String handleResult(Context context, RequestBean info, CompleteListener listener) {
        // The try covers both dispatch and serialization. A bad method name, malformed parameter
        // JSON, a missing parameter body or a failure inside Protocol698Manager all end in the
        // catch below.
        try {
            ReturnResult result = getReturnResult(context, info, listener);
            // Gson writes a null result as the text "null", so an unknown method or
            // setInfraTimeOut returns that string rather than a Java null.
            return new Gson().toJson(result);
        } catch (Exception e) {
            // The caller cannot tell which step failed: the stack trace goes to standard error and
            // a Java null is returned, which differs from the "null" text produced for an
            // unmatched method.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps one request to one Protocol698Manager call. Each case builds a fresh Gson, reads its
     * own parameter class from info.getParamJson() and forwards the getters in the order the
     * manager method expects. Returns null when no ReturnResult is produced.
     */
    private ReturnResult getReturnResult(Context context, RequestBean info, CompleteListener listener) {
        // Takes the second underscore-separated token, so both "x_getMeterTime" and
        // "x_getMeterTime_y" give "getMeterTime". A name with no underscore throws
        // ArrayIndexOutOfBoundsException, which handleResult catches.
        String method = info.getMethodName().split("_")[1];
        switch (method) {
            case "safeTrans":
                // If the parameter JSON is null, Gson returns null here and the getter calls on
                // the next line throw. handleResult turns that into a null response.
                Meter698SafeTransParam meter698SafeTransParam = new Gson().fromJson(info.getParamJson(), Meter698SafeTransParam.class);
                // Most cases follow this shape: meter address, then the case-specific payload,
                // then mode and the checkDar flag as the last two arguments.
                return Protocol698Manager.getInstance().safeTrans(context, meter698SafeTransParam.getMeterAddress(), meter698SafeTransParam.getTaskData(), meter698SafeTransParam.getMode(),meter698SafeTransParam.isCheckDar());
            case "myxzsSafeTrans":
                Meter698MyxzsSafeTransParam meter698MyxzsSafeTransParam = new Gson().fromJson(info.getParamJson(), Meter698MyxzsSafeTransParam.class);
                return Protocol698Manager.getInstance().myxzsSafeTrans(context, meter698MyxzsSafeTransParam.getMeterAddress(), meter698MyxzsSafeTransParam.getTaskData(), meter698MyxzsSafeTransParam.getMode(),meter698MyxzsSafeTransParam.isCheckDar());
            case "myxs":
                Meter698MyxzParam meter698MyxzParam = new Gson().fromJson(info.getParamJson(), Meter698MyxzParam.class);
                // myxs reads the Meter698MyxzParam class and sends its M1 and S1 values between
                // the meter address and the mode.
                return Protocol698Manager.getInstance().myxs(context, meter698MyxzParam.getMeterAddress(), meter698MyxzParam.getM1(), meter698MyxzParam.getS1(),meter698MyxzParam.getMode(),meter698MyxzParam.isCheckDar());
            case "getEsamInfoFrame":
                Meter698GetEsamInfoParam meter698GetEsamInfoParam = new Gson().fromJson(info.getParamJson(), Meter698GetEsamInfoParam.class);
                return Protocol698Manager.getInstance().getEsamInfoFrame(context, meter698GetEsamInfoParam.getMeterAddress(),meter698GetEsamInfoParam.getMode(),meter698GetEsamInfoParam.isCheckDar());
            case "getEsamNum":
                Meter698GetEsamNumParam meter698GetEsamNumParam = new Gson().fromJson(info.getParamJson(), Meter698GetEsamNumParam.class);
                return Protocol698Manager.getInstance().getEsamNum(context, meter698GetEsamNumParam.getMeterAddress(),meter698GetEsamNumParam.getMode(),meter698GetEsamNumParam.isCheckDar());
            case "getMeterNum":
                Meter698GetMeterNumParam meter698GetMeterNumParam = new Gson().fromJson(info.getParamJson(), Meter698GetMeterNumParam.class);
                return Protocol698Manager.getInstance().getMeterNum(context, meter698GetMeterNumParam.getMeterAddress(),meter698GetMeterNumParam.getMode(),meter698GetMeterNumParam.isCheckDar());
            case "getMeterStatu":
                Meter698GetMeterStatuParam meter698GetMeterStatuParam = new Gson().fromJson(info.getParamJson(), Meter698GetMeterStatuParam.class);
                return Protocol698Manager.getInstance().getMeterStatu(context, meter698GetMeterStatuParam.getMeterAddress(), meter698GetMeterStatuParam.getTaskData(),meter698GetMeterStatuParam.getMode(),meter698GetMeterStatuParam.isCheckDar());
            case "getMeterAddress":
                Meter698GetMeterAddressParam meter698GetMeterAddressParam = new Gson().fromJson(info.getParamJson(), Meter698GetMeterAddressParam.class);
                // getMeterAddress takes no meter address from the request, only mode and checkDar;
                // checkTime below has the same shape.
                return Protocol698Manager.getInstance().getMeterAddress(context, meter698GetMeterAddressParam.getMode(),meter698GetMeterAddressParam.isCheckDar());
            case "getMeterTime":
                Meter698GetMeterTimeParam meter698GetMeterTimeParam = new Gson().fromJson(info.getParamJson(), Meter698GetMeterTimeParam.class);
                return Protocol698Manager.getInstance().getMeterTime(context, meter698GetMeterTimeParam.getMeterAddress(),meter698GetMeterTimeParam.getMode(),meter698GetMeterTimeParam.isCheckDar());
            case "getCurrentEnergy":
                Meter698GetCurrentEnergyParam meter698GetCurrentEnergyParam = new Gson().fromJson(info.getParamJson(), Meter698GetCurrentEnergyParam.class);
                return Protocol698Manager.getInstance().getCurrentEnergy(context, meter698GetCurrentEnergyParam.getMeterAddress(),meter698GetCurrentEnergyParam.getMode(),meter698GetCurrentEnergyParam.isCheckDar());
            case "getCurrentReverse":
                Meter698GetCurrentReverseParam meter698GetCurrentReverseParam = new Gson().fromJson(info.getParamJson(), Meter698GetCurrentReverseParam.class);
                return Protocol698Manager.getInstance().getCurrentReverse(context, meter698GetCurrentReverseParam.getMeterAddress(),meter698GetCurrentReverseParam.getMode(),meter698GetCurrentReverseParam.isCheckDar());
            case "getCurrentU":
                Meter698GetCurrentUParam meter698GetCurrentUParam = new Gson().fromJson(info.getParamJson(), Meter698GetCurrentUParam.class);
                return Protocol698Manager.getInstance().getCurrentU(context, meter698GetCurrentUParam.getMeterAddress(),meter698GetCurrentUParam.getMode(),meter698GetCurrentUParam.isCheckDar());
            case "getCurrentI":
                Meter698GetCurrentIParam meter698GetCurrentIParam = new Gson().fromJson(info.getParamJson(), Meter698GetCurrentIParam.class);
                return Protocol698Manager.getInstance().getCurrentI(context, meter698GetCurrentIParam.getMeterAddress(),meter698GetCurrentIParam.getMode(),meter698GetCurrentIParam.isCheckDar());
            case "checkTime":
                Meter698CheckTimeParam meter698CheckTimeParam = new Gson().fromJson(info.getParamJson(), Meter698CheckTimeParam.class);
                return Protocol698Manager.getInstance().checkTime(context,meter698CheckTimeParam.getMode(),meter698CheckTimeParam.isCheckDar());
            case "infraGetRandom1Ciper":
                Meter698InfraGetRandom1CiperParam meter698InfraGetRandom1CiperParam = new Gson().fromJson(info.getParamJson(), Meter698InfraGetRandom1CiperParam.class);
                // The random1 value is passed between the meter address and the mode;
                // infraCheckRandom2Ciper does the same with random2Cipher.
                return Protocol698Manager.getInstance().infraGetRandom1Ciper(context,meter698InfraGetRandom1CiperParam.getMeterAddress(), meter698InfraGetRandom1CiperParam.getRandom1(),meter698InfraGetRandom1CiperParam.getMode(),meter698InfraGetRandom1CiperParam.isCheckDar());
            case "infraCheckRandom2Ciper":
                Meter698InfraCheckRandom2CiperParam meter698InfraCheckRandom2CiperParam = new Gson().fromJson(info.getParamJson(), Meter698InfraCheckRandom2CiperParam.class);
                return Protocol698Manager.getInstance().infraCheckRandom2Ciper(context,meter698InfraCheckRandom2CiperParam.getMeterAddress(),meter698InfraCheckRandom2CiperParam.getRandom2Cipher(), meter698InfraCheckRandom2CiperParam.getMode(),meter698InfraCheckRandom2CiperParam.isCheckDar());
            case "getDayFreezEnergy":
                Meter698GetDayFreezEnergyParam meter698GetDayFreezEnergyParam = new Gson().fromJson(info.getParamJson(), Meter698GetDayFreezEnergyParam.class);
                // getDayFreezEnergy passes only the address and task data, with no mode or
                // checkDar. It reads the address through getMeterAdress on its parameter class.
                return Protocol698Manager.getInstance().getDayFreezEnergy(context,meter698GetDayFreezEnergyParam.getMeterAdress(),meter698GetDayFreezEnergyParam.getTaskData());
            case "parserJzqBcFrame":
                SingleStringDataParam meter698ParserJzgBcParam = new Gson().fromJson(info.getParamJson(), SingleStringDataParam.class);
                // The request's single data string is handed over unchanged as the frame to parse.
                return Protocol698Manager.getInstance().parserJzqBcFrame(context, meter698ParserJzgBcParam.getData());
            case "setInfraTimeOut":
                Meter698SetInfraTimeOutParam meter698SetInfraTimeOutParam = new Gson().fromJson(info.getParamJson(), Meter698SetInfraTimeOutParam.class);
                // setInfraTimeOut gives no ReturnResult: the two timeouts are passed to the
                // manager, and the break leads to the final return null.
                Protocol698Manager.getInstance().setInfraTimeOut(meter698SetInfraTimeOutParam.getSendTimeOut(), meter698SetInfraTimeOutParam.getReceiveTimeOut());
                break;
            case "safeTransSc":
                Meter698SafeTransScParam meter698SafeTransScParam = new Gson().fromJson(info.getParamJson(), Meter698SafeTransScParam.class);
                return Protocol698Manager.getInstance().safeTransSc(context, meter698SafeTransScParam.getMeterAddress(), meter698SafeTransScParam.getTaskData(), meter698SafeTransScParam.getMode(),meter698SafeTransScParam.isCheckDar());
            case "safeTransOAD":
                Meter698SafeTransOADParam meter698SafeTransOADParam = new Gson().fromJson(info.getParamJson(), Meter698SafeTransOADParam.class);
                // safeTransOAD sends the OI value in the payload position instead of task data.
                return Protocol698Manager.getInstance().safeTransOAD(context, meter698SafeTransOADParam.getMeterAddress(), meter698SafeTransOADParam.getOi(), meter698SafeTransOADParam.getMode(),meter698SafeTransOADParam.isCheckDar());
            case "build698Frame":
                Meter698Build698FrameParam meter698Build698FrameParam = new Gson().fromJson(info.getParamJson(), Meter698Build698FrameParam.class);
                // Like setInfraTimeOut, build698Frame is called without the Context; it passes
                // only the data space and the communication address.
                return Protocol698Manager.getInstance().build698Frame(meter698Build698FrameParam.getDataSpace(), meter698Build698FrameParam.getComAddr());
            default:
                // An unrecognized method name returns null, which handleResult serializes as
                // "null".
                return null;
        }
        // Reached only through the setInfraTimeOut break, since every other case returns directly.
        return null;
    }
}
