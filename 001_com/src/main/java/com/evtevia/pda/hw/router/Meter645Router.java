/*
 * Turns a request that names a 645 meter operation into a call on the Protocol645Manager singleton
 * and returns that call's ReturnResult as JSON text. handleResult is the entry point. It delegates
 * to getReturnResult, which takes the operation name from the request's method name and switches
 * on it. Each case parses the request's parameter JSON with Gson into its own parameter class,
 * then passes that object's fields, in order, to the manager method of the same name. Exceptions
 * from any step are caught in handleResult. Unmatched names and the setInfraTimeOut case give no
 * result object.
 */
package com.evtevia.pda.hw.router;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.service.Protocol645Manager;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.hardware.request.meter645.M645BroadcastTimingParam;
import com.evtevia.pda.model.hardware.request.meter645.M645CommonOperateParam;
import com.evtevia.pda.model.hardware.request.meter645.M645CommonReadIsNot97Param;
import com.evtevia.pda.model.hardware.request.meter645.M645CommonReadParam;
import com.evtevia.pda.model.hardware.request.meter645.M645CommonWriteParam;
import com.evtevia.pda.model.hardware.request.meter645.M645ConnectParam;
import com.evtevia.pda.model.hardware.request.meter645.M645EventClearParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetAllNaPowerParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetAllNrPowerParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetAllPaPowerParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetAllPrPowerParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetConsNoParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetFreezeDateParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetFreezeDayNaPowerParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetFreezeDayNrPowerParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetFreezeDayPaPowerParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetFreezeDayPrPowerParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetFreezePowerDataParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetFreezenDayTimeParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetMaxDemandAndTimeParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetMeterAddressParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetMeterFlInfoParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetMeterNoParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetMeterSqSdInfoParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetMeterTimeParam;
import com.evtevia.pda.model.hardware.request.meter645.M645GetPowerDataParam;
import com.evtevia.pda.model.hardware.request.meter645.M645IdentityAuthenticationParam;
import com.evtevia.pda.model.hardware.request.meter645.M645InfraIdentityParam;
import com.evtevia.pda.model.hardware.request.meter645.M645InfraIdentityReqParam;
import com.evtevia.pda.model.hardware.request.meter645.M645KeyUpdate13Param;
import com.evtevia.pda.model.hardware.request.meter645.M645KeyUpdate2Param;
import com.evtevia.pda.model.hardware.request.meter645.M645KeyUpdateParam;
import com.evtevia.pda.model.hardware.request.meter645.M645MeterClearParam;
import com.evtevia.pda.model.hardware.request.meter645.M645OpenAccountOrRechargeParam;
import com.evtevia.pda.model.hardware.request.meter645.M645PowerOperate97Param;
import com.evtevia.pda.model.hardware.request.meter645.M645PowerOperateParam;
import com.evtevia.pda.model.hardware.request.meter645.M645ReadLoadDataParam;
import com.evtevia.pda.model.hardware.request.meter645.M645ReadMeterPriodAmountParam;
import com.evtevia.pda.model.hardware.request.meter645.M645ReadOverdrawAmountParam;
import com.evtevia.pda.model.hardware.request.meter645.M645ReadRate1Param;
import com.evtevia.pda.model.hardware.request.meter645.M645ReadRate2Param;
import com.evtevia.pda.model.hardware.request.meter645.M645ReadRateParam;
import com.evtevia.pda.model.hardware.request.meter645.M645ReadRechargeInfoParam;
import com.evtevia.pda.model.hardware.request.meter645.M645ReadResidualAmountParam;
import com.evtevia.pda.model.hardware.request.meter645.M645RechargeParam;
import com.evtevia.pda.model.hardware.request.meter645.M645SetInfraTimeOutParam;
import com.evtevia.pda.model.hardware.request.meter645.M645SetTbt1Param;
import com.evtevia.pda.model.hardware.request.meter645.M645TimingParam;
import com.evtevia.pda.model.hardware.request.meter645.M645WriteClass1DataParam;
import com.evtevia.pda.model.hardware.request.meter645.M645WriteClass2DataParam;
import com.evtevia.pda.model.hardware.request.meter645.M645WriteClass3DataParam;
import com.evtevia.pda.model.hardware.request.meter645.M645WriteConsNoParam;
import com.evtevia.pda.model.hardware.request.meter645.M645WriteMeterAddressParam;

/**
 * 执行hw包com.sgcc.pda.hw.service.Protocol645Manager类的方法
 */
public class Meter645Router extends BaseOperateRouter {

    /**
     * Returns one of three shapes. A serialized ReturnResult comes back when a case returns an
     * object. Gson turns a null ReturnResult into the four-character text "null", which happens
     * for setInfraTimeOut and for unknown names. A real null reference comes back when any
     * exception escapes getReturnResult, so callers can tell a failed parse or call apart from an
     * unmatched name.
     */
    @Override
    public String handleResult(Context context, RequestBean requestBean, CompleteListener completeListener) {
        try {
            // This can throw in several ways. The method name may lack an underscore, which makes
            // split index 1 out of range. The parameter JSON may be malformed for Gson. A null
            // parsed object may be dereferenced. The manager call may fail. All of these land in
            // the catch below.
            ReturnResult returnResult = getReturnResult(context, requestBean, completeListener);
            Gson gson = new Gson();
            // Gson serializes whatever fields ReturnResult holds. If returnResult is null, toJson
            // yields the text "null" rather than a null reference.
            return gson.toJson(returnResult);
        } catch (Exception e) {
            e.printStackTrace();
            // The stack trace is printed and a null reference is returned, so no exception reaches
            // the caller of handleResult.
            return null;
        }
    }

    /**
     * Dispatches on the second underscore-separated segment of the method name. For example,
     * "m645_getMeterTime" splits into ["m645", "getMeterTime"] and selects the getMeterTime case.
     * "a_getMeterNo_x" also selects getMeterNo, because only index 1 is read. Every matching case
     * except setInfraTimeOut returns the manager's ReturnResult directly.
     */
    private ReturnResult getReturnResult(Context context, RequestBean requestBean, CompleteListener completeListener) {
        // 方法名取下划线后的第二段
        String methodName = requestBean.getMethodName().split("_")[1];
        // Only the default and setInfraTimeOut paths reach the final return, so this value is what
        // those two paths yield.
        ReturnResult ret = null;
        // One Gson instance serves the single fromJson call of whichever case matches. If the
        // request's parameter JSON is null, Gson returns null here and the first getter call
        // throws a NullPointerException, which handleResult catches.
        Gson gson = new Gson();
        // String switch matching is exact and case-sensitive. "Timing" and "Connect" start with
        // capitals to match the manager methods of those names, so a request segment of "timing"
        // or "connect" falls to default and returns null.
        switch (methodName) {
            case "infraIdentityReq":
                M645InfraIdentityReqParam infraIdentityReqParam = gson.fromJson(requestBean.getParamJson(), M645InfraIdentityReqParam.class);
                // Each case fetches the manager through getInstance and passes context first, then
                // the parsed fields positionally. If a manager signature changes, the argument
                // order here must change with it, because same-typed fields would not fail to
                // compile if swapped.
                return Protocol645Manager.getInstance().infraIdentityReq(context, infraIdentityReqParam.getMeterAddress(), infraIdentityReqParam.getRandom1(), infraIdentityReqParam.getOperator());
            case "infraIdentity":
                M645InfraIdentityParam infraIdentityParam = gson.fromJson(requestBean.getParamJson(), M645InfraIdentityParam.class);
                // Passes enRandom2 where infraIdentityReq passes random1. Otherwise the argument
                // shape is the same: meter address, one random value, operator.
                return Protocol645Manager.getInstance().infraIdentity(context, infraIdentityParam.getMeterAddress(), infraIdentityParam.getEnRandom2(), infraIdentityParam.getOperator());
            case "identityAuthentication":
                M645IdentityAuthenticationParam identityAuthenticationParam = gson.fromJson(requestBean.getParamJson(), M645IdentityAuthenticationParam.class);
                // Carries six values after context: meter address, cipher, random1, meter number,
                // operator and mode, in that order.
                return Protocol645Manager.getInstance().identityAuthentication(context, identityAuthenticationParam.getMeterAddress(), identityAuthenticationParam.getCipher(), identityAuthenticationParam.getRandom1(), identityAuthenticationParam.getMeterNo(), identityAuthenticationParam.getOperator(), identityAuthenticationParam.getMode());
            case "writeClass1Data":
                M645WriteClass1DataParam writeClass1DataParam = gson.fromJson(requestBean.getParamJson(), M645WriteClass1DataParam.class);
                // Class 1 and class 2 writes pass the same seven fields, including a mac, in the
                // same order. Only the parameter class and target method differ.
                return Protocol645Manager.getInstance().writeClass1Data(context, writeClass1DataParam.getMeterAddress(), writeClass1DataParam.getDataSign(), writeClass1DataParam.getPassword(), writeClass1DataParam.getOperator(), writeClass1DataParam.getData(), writeClass1DataParam.getMac(), writeClass1DataParam.getMode());
            case "writeClass2Data":
                M645WriteClass2DataParam writeClass2DataParam = gson.fromJson(requestBean.getParamJson(), M645WriteClass2DataParam.class);
                return Protocol645Manager.getInstance().writeClass2Data(context, writeClass2DataParam.getMeterAddress(), writeClass2DataParam.getDataSign(), writeClass2DataParam.getPassword(), writeClass2DataParam.getOperator(), writeClass2DataParam.getData(), writeClass2DataParam.getMac(), writeClass2DataParam.getMode());
            case "writeClass3Data":
                M645WriteClass3DataParam writeClass3DataParam = gson.fromJson(requestBean.getParamJson(), M645WriteClass3DataParam.class);
                // Unlike the class 1 and class 2 cases, this passes no mac. The data field goes
                // straight before mode.
                return Protocol645Manager.getInstance().writeClass3Data(context, writeClass3DataParam.getMeterAddress(), writeClass3DataParam.getDataSign(), writeClass3DataParam.getPassword(), writeClass3DataParam.getOperator(), writeClass3DataParam.getData(), writeClass3DataParam.getMode());
            case "broadcastTiming":
                M645BroadcastTimingParam broadcastTimingParam = gson.fromJson(requestBean.getParamJson(), M645BroadcastTimingParam.class);
                // The only call here that takes no meter address; mode is the sole field passed.
                return Protocol645Manager.getInstance().broadcastTiming(context, broadcastTimingParam.getMode());
            case "Timing":
                M645TimingParam timingParam = gson.fromJson(requestBean.getParamJson(), M645TimingParam.class);
                // Passes keyLevel and time between the meter address and the password. The same
                // keyLevel-then-password pattern appears in eventClear and meterClear.
                return Protocol645Manager.getInstance().Timing(context, timingParam.getMeterAddress(), timingParam.getKeyLevel(), timingParam.getTime(), timingParam.getPassword(), timingParam.getOperator(), timingParam.getMode());
            case "writeConsNo":
                M645WriteConsNoParam writeConsNoParam = gson.fromJson(requestBean.getParamJson(), M645WriteConsNoParam.class);
                // The consumer number goes after the address, and a mac precedes mode, as in the
                // class 1 and class 2 writes.
                return Protocol645Manager.getInstance().writeConsNo(context, writeConsNoParam.getMeterAddress(), writeConsNoParam.getConsNo(), writeConsNoParam.getPassword(), writeConsNoParam.getOperator(), writeConsNoParam.getMac(), writeConsNoParam.getMode());
            case "getMeterAddress":
                M645GetMeterAddressParam getMeterAddressParam = gson.fromJson(requestBean.getParamJson(), M645GetMeterAddressParam.class);
                // Takes a cover field instead of a meter address, so the request identifies no
                // target address for this read.
                return Protocol645Manager.getInstance().getMeterAddress(context, getMeterAddressParam.getCover(), getMeterAddressParam.getMode());
            case "getMeterNo":
                M645GetMeterNoParam getMeterNoParam = gson.fromJson(requestBean.getParamJson(), M645GetMeterNoParam.class);
                return Protocol645Manager.getInstance().getMeterNo(context, getMeterNoParam.getMeterAddress(), getMeterNoParam.getMode());
            case "getConsNo":
                M645GetConsNoParam getConsNoParam = gson.fromJson(requestBean.getParamJson(), M645GetConsNoParam.class);
                return Protocol645Manager.getInstance().getConsNo(context, getConsNoParam.getMeterAddress(), getConsNoParam.getMode());
            case "Connect":
                M645ConnectParam connectParam = gson.fromJson(requestBean.getParamJson(), M645ConnectParam.class);
                // Passes a data sign with the address, giving the same three-field shape as
                // getPowerData.
                return Protocol645Manager.getInstance().Connect(context, connectParam.getMeterAddress(), connectParam.getDataSign(), connectParam.getMode());
            case "getMeterTime":
                M645GetMeterTimeParam getMeterTimeParam = gson.fromJson(requestBean.getParamJson(), M645GetMeterTimeParam.class);
                return Protocol645Manager.getInstance().getMeterTime(context, getMeterTimeParam.getMeterAddress(), getMeterTimeParam.getMode());
            case "readMeterPriodAmount":
                M645ReadMeterPriodAmountParam readMeterPriodAmountParam = gson.fromJson(requestBean.getParamJson(), M645ReadMeterPriodAmountParam.class);
                // The getter is spelled getDatasign with a lowercase s, as on the keyUpdate
                // parameter classes, unlike the getDataSign used elsewhere.
                return Protocol645Manager.getInstance().readMeterPriodAmount(context, readMeterPriodAmountParam.getMeterAddress(), readMeterPriodAmountParam.getDatasign(), readMeterPriodAmountParam.getMode());
            case "getPowerData":
                M645GetPowerDataParam getPowerDataParam = gson.fromJson(requestBean.getParamJson(), M645GetPowerDataParam.class);
                return Protocol645Manager.getInstance().getPowerData(context, getPowerDataParam.getMeterAddress(), getPowerDataParam.getDataSign(), getPowerDataParam.getMode());
            case "getAllPaPower":
                M645GetAllPaPowerParam getAllPaPowerParam = gson.fromJson(requestBean.getParamJson(), M645GetAllPaPowerParam.class);
                // The four getAll cases below share one shape, meter address plus mode. Each has
                // its own parameter class and manager method.
                return Protocol645Manager.getInstance().getAllPaPower(context, getAllPaPowerParam.getMeterAddress(), getAllPaPowerParam.getMode());
            case "getAllNaPower":
                M645GetAllNaPowerParam getAllNaPowerParam = gson.fromJson(requestBean.getParamJson(), M645GetAllNaPowerParam.class);
                return Protocol645Manager.getInstance().getAllNaPower(context, getAllNaPowerParam.getMeterAddress(), getAllNaPowerParam.getMode());
            case "getAllPrPower":
                M645GetAllPrPowerParam getAllPrPowerParam = gson.fromJson(requestBean.getParamJson(), M645GetAllPrPowerParam.class);
                return Protocol645Manager.getInstance().getAllPrPower(context, getAllPrPowerParam.getMeterAddress(), getAllPrPowerParam.getMode());
            case "getAllNrPower":
                M645GetAllNrPowerParam getAllNrPowerParam = gson.fromJson(requestBean.getParamJson(), M645GetAllNrPowerParam.class);
                return Protocol645Manager.getInstance().getAllNrPower(context, getAllNrPowerParam.getMeterAddress(), getAllNrPowerParam.getMode());
            case "getMaxDemandAndTime":
                M645GetMaxDemandAndTimeParam getMaxDemandAndTimeParam = gson.fromJson(requestBean.getParamJson(), M645GetMaxDemandAndTimeParam.class);
                return Protocol645Manager.getInstance().getMaxDemandAndTime(context, getMaxDemandAndTimeParam.getMeterAddress(), getMaxDemandAndTimeParam.getMode());
            case "getFreezenDayTime":
                M645GetFreezenDayTimeParam getFreezenDayTimeParam = gson.fromJson(requestBean.getParamJson(), M645GetFreezenDayTimeParam.class);
                // Takes only the address and mode. The neighbouring freeze-date and freeze-power
                // cases add a dayIndex.
                return Protocol645Manager.getInstance().getFreezenDayTime(context, getFreezenDayTimeParam.getMeterAddress(), getFreezenDayTimeParam.getMode());
            case "getFreezeDate":
                M645GetFreezeDateParam getFreezeDateParam = gson.fromJson(requestBean.getParamJson(), M645GetFreezeDateParam.class);
                // dayIndex selects which frozen day to query. It is forwarded unchanged, so any
                // range check is left to the manager.
                return Protocol645Manager.getInstance().getFreezeDate(context, getFreezeDateParam.getMeterAddress(), getFreezeDateParam.getDayIndex(), getFreezeDateParam.getMode());
            case "getFreezePowerData":
                M645GetFreezePowerDataParam getFreezePowerDataParam = gson.fromJson(requestBean.getParamJson(), M645GetFreezePowerDataParam.class);
                // Besides dayIndex, this case forwards dataSignBase rather than a full data sign,
                // so the caller supplies only the base value.
                return Protocol645Manager.getInstance().getFreezePowerData(context, getFreezePowerDataParam.getMeterAddress(), getFreezePowerDataParam.getDayIndex(), getFreezePowerDataParam.getDataSignBase(), getFreezePowerDataParam.getMode());
            case "getFreezeDayPaPower":
                M645GetFreezeDayPaPowerParam getFreezeDayPaPowerParam = gson.fromJson(requestBean.getParamJson(), M645GetFreezeDayPaPowerParam.class);
                // The four getFreezeDay cases share one shape, meter address, dayIndex and mode,
                // differing only in parameter class and manager method.
                return Protocol645Manager.getInstance().getFreezeDayPaPower(context, getFreezeDayPaPowerParam.getMeterAddress(), getFreezeDayPaPowerParam.getDayIndex(), getFreezeDayPaPowerParam.getMode());
            case "getFreezeDayNaPower":
                M645GetFreezeDayNaPowerParam getFreezeDayNaPowerParam = gson.fromJson(requestBean.getParamJson(), M645GetFreezeDayNaPowerParam.class);
                return Protocol645Manager.getInstance().getFreezeDayNaPower(context, getFreezeDayNaPowerParam.getMeterAddress(), getFreezeDayNaPowerParam.getDayIndex(), getFreezeDayNaPowerParam.getMode());
            case "getFreezeDayPrPower":
                M645GetFreezeDayPrPowerParam getFreezeDayPrPowerParam = gson.fromJson(requestBean.getParamJson(), M645GetFreezeDayPrPowerParam.class);
                return Protocol645Manager.getInstance().getFreezeDayPrPower(context, getFreezeDayPrPowerParam.getMeterAddress(), getFreezeDayPrPowerParam.getDayIndex(), getFreezeDayPrPowerParam.getMode());
            case "getFreezeDayNrPower":
                M645GetFreezeDayNrPowerParam getFreezeDayNrPowerParam = gson.fromJson(requestBean.getParamJson(), M645GetFreezeDayNrPowerParam.class);
                return Protocol645Manager.getInstance().getFreezeDayNrPower(context, getFreezeDayNrPowerParam.getMeterAddress(), getFreezeDayNrPowerParam.getDayIndex(), getFreezeDayNrPowerParam.getMode());
            case "keyUpdate":
                M645KeyUpdateParam keyUpdateParam = gson.fromJson(requestBean.getParamJson(), M645KeyUpdateParam.class);
                // keyUpdate and keyUpdate2 pass datasign, msg, cipher, operator in that order.
                return Protocol645Manager.getInstance().keyUpdate(context, keyUpdateParam.getMeterAddress(), keyUpdateParam.getDatasign(), keyUpdateParam.getMsg(), keyUpdateParam.getCipher(), keyUpdateParam.getOperator(), keyUpdateParam.getMode());
            case "keyUpdate2":
                M645KeyUpdate2Param keyUpdate2Param = gson.fromJson(requestBean.getParamJson(), M645KeyUpdate2Param.class);
                return Protocol645Manager.getInstance().keyUpdate2(context, keyUpdate2Param.getMeterAddress(), keyUpdate2Param.getDatasign(), keyUpdate2Param.getMsg(), keyUpdate2Param.getCipher(), keyUpdate2Param.getOperator(), keyUpdate2Param.getMode());
            case "keyUpdate13":
                M645KeyUpdate13Param keyUpdate13Param = gson.fromJson(requestBean.getParamJson(), M645KeyUpdate13Param.class);
                // keyUpdate13 reverses part of that order, passing datasign, operator, cipher,
                // msg. Copying arguments between these cases without checking would silently swap
                // operator and msg.
                return Protocol645Manager.getInstance().keyUpdate13(context, keyUpdate13Param.getMeterAddress(), keyUpdate13Param.getDatasign(), keyUpdate13Param.getOperator(), keyUpdate13Param.getCipher(), keyUpdate13Param.getMsg(), keyUpdate13Param.getMode());
            case "recharge":
                M645RechargeParam rechargeParam = gson.fromJson(requestBean.getParamJson(), M645RechargeParam.class);
                // Forwards money, time, mac1, consumer number, mac2 and operator in that sequence.
                // openAccountOrRecharge uses the same sequence with an extra type value after the
                // address.
                return Protocol645Manager.getInstance().recharge(context, rechargeParam.getMeterAddress(), rechargeParam.getMoney(), rechargeParam.getTime(), rechargeParam.getMac1(), rechargeParam.getConsNo(), rechargeParam.getMac2(), rechargeParam.getOperator(), rechargeParam.getMode());
            case "eventClear":
                M645EventClearParam eventClearParam = gson.fromJson(requestBean.getParamJson(), M645EventClearParam.class);
                // Clears events selected by a data sign, then passes keyLevel, password and
                // operator before mode.
                return Protocol645Manager.getInstance().eventClear(context, eventClearParam.getMeterAddress(), eventClearParam.getDataSign(), eventClearParam.getKeyLevel(), eventClearParam.getPassword(), eventClearParam.getOperator(), eventClearParam.getMode());
            case "meterClear":
                M645MeterClearParam meterClearParam = gson.fromJson(requestBean.getParamJson(), M645MeterClearParam.class);
                // Like eventClear but with no data sign. The whole meter is addressed with
                // keyLevel, password and operator.
                return Protocol645Manager.getInstance().meterClear(context, meterClearParam.getMeterAddress(), meterClearParam.getKeyLevel(), meterClearParam.getPassword(), meterClearParam.getOperator(), meterClearParam.getMode());
            // The case label is "setTbtl", ending in a lowercase letter l, while the parameter
            // class name ends in the digit 1. Requests must send the label's spelling to match.
            case "setTbtl":
                M645SetTbt1Param setTbt1Param = gson.fromJson(requestBean.getParamJson(), M645SetTbt1Param.class);
                return Protocol645Manager.getInstance().setTbtl(context, setTbt1Param.getMeterAddress(), setTbt1Param.getBaud(), setTbt1Param.getMode());
            case "writeMeterAddress":
                M645WriteMeterAddressParam writeMeterAddressParam = gson.fromJson(requestBean.getParamJson(), M645WriteMeterAddressParam.class);
                // Passes the current address and the new one. The first addresses the meter and
                // the second is the value written.
                return Protocol645Manager.getInstance().writeMeterAddress(context, writeMeterAddressParam.getMeterAddress(), writeMeterAddressParam.getNewMeterAddress(), writeMeterAddressParam.getMode());
            case "readRate":
                M645ReadRateParam readRateParam = gson.fromJson(requestBean.getParamJson(), M645ReadRateParam.class);
                // Takes both a data sign and an index. readRate1 and readRate2 below take only a
                // rateIndex.
                return Protocol645Manager.getInstance().readRate(context, readRateParam.getMeterAddress(), readRateParam.getDataSign(), readRateParam.getIndex(), readRateParam.getMode());
            case "readRate1":
                M645ReadRate1Param readRate1Param = gson.fromJson(requestBean.getParamJson(), M645ReadRate1Param.class);
                return Protocol645Manager.getInstance().readRate1(context, readRate1Param.getMeterAddress(), readRate1Param.getRateIndex(), readRate1Param.getMode());
            case "readRate2":
                M645ReadRate2Param readRate2Param = gson.fromJson(requestBean.getParamJson(), M645ReadRate2Param.class);
                return Protocol645Manager.getInstance().readRate2(context, readRate2Param.getMeterAddress(), readRate2Param.getRateIndex(), readRate2Param.getMode());
            case "readResidualAmount":
                M645ReadResidualAmountParam residualAmountParam = gson.fromJson(requestBean.getParamJson(), M645ReadResidualAmountParam.class);
                // Reads with just the address and mode. The similar readRechargeInfo case also
                // passes an operator.
                return Protocol645Manager.getInstance().readResidualAmount(context, residualAmountParam.getMeterAddress(), residualAmountParam.getMode());
            case "readRechargeInfo":
                M645ReadRechargeInfoParam rechargeInfoParam = gson.fromJson(requestBean.getParamJson(), M645ReadRechargeInfoParam.class);
                return Protocol645Manager.getInstance().readRechargeInfo(context, rechargeInfoParam.getMeterAddress(), rechargeInfoParam.getOperator(), rechargeInfoParam.getMode());
            case "readOverdrawAmount":
                M645ReadOverdrawAmountParam readOverdrawAmountParam = gson.fromJson(requestBean.getParamJson(), M645ReadOverdrawAmountParam.class);
                return Protocol645Manager.getInstance().readOverdrawAmount(context, readOverdrawAmountParam.getMeterAddress(), readOverdrawAmountParam.getMode());
            case "powerOperate":
                M645PowerOperateParam powerOperateParam = gson.fromJson(requestBean.getParamJson(), M645PowerOperateParam.class);
                // Passes operator then cipherText. powerOperate97 below replaces the operator with
                // a password.
                return Protocol645Manager.getInstance().powerOperate(context, powerOperateParam.getMeterAddress(), powerOperateParam.getOperator(), powerOperateParam.getCipherText(), powerOperateParam.getMode());
            case "commonReadIsNot97":
                M645CommonReadIsNot97Param commonReadIsNot97Param = gson.fromJson(requestBean.getParamJson(), M645CommonReadIsNot97Param.class);
                // Routes reads without a 97 flag. commonRead below carries the isMeter97 boolean
                // so one entry can serve both meter kinds.
                return Protocol645Manager.getInstance().commonReadIsNot97(context, commonReadIsNot97Param.getMeterAddress(), commonReadIsNot97Param.getDataSign(), commonReadIsNot97Param.getMode());
            case "commonRead":
                M645CommonReadParam commonReadParam = gson.fromJson(requestBean.getParamJson(), M645CommonReadParam.class);
                // isMeter97 is read through a boolean-style getter. Gson leaves a missing field at
                // the class's default value, and that value is what gets forwarded.
                return Protocol645Manager.getInstance().commonRead(context, commonReadParam.getMeterAddress(), commonReadParam.getDataSign(), commonReadParam.isMeter97(), commonReadParam.getMode());
            case "getMeterSqSdInfo":
                M645GetMeterSqSdInfoParam meterSqSdInfoParam = gson.fromJson(requestBean.getParamJson(), M645GetMeterSqSdInfoParam.class);
                // The two info reads below take only the address and mode, each through its own
                // parameter class.
                return Protocol645Manager.getInstance().getMeterSqSdInfo(context, meterSqSdInfoParam.getMeterAddress(), meterSqSdInfoParam.getMode());
            case "getMeterFlInfo":
                M645GetMeterFlInfoParam meterFlInfoParam = gson.fromJson(requestBean.getParamJson(), M645GetMeterFlInfoParam.class);
                return Protocol645Manager.getInstance().getMeterFlInfo(context, meterFlInfoParam.getMeterAddress(), meterFlInfoParam.getMode());

            // Unlike every other case, this calls the manager without context and discards any
            // return value. It then breaks out of the switch, so the method returns null and
            // handleResult reports the text "null" even when the timeouts were applied.
            case "setInfraTimeOut":
                M645SetInfraTimeOutParam infraTimeOutParam = gson.fromJson(requestBean.getParamJson(), M645SetInfraTimeOutParam.class);
                // Send and receive timeouts are forwarded as parsed. Any units or limits are
                // whatever the manager applies.
                Protocol645Manager.getInstance().setInfraTimeOut(infraTimeOutParam.getSendTimeOut(), infraTimeOutParam.getReceiveTimeOut());
                break;

            case "commonWrite":
                M645CommonWriteParam commonWriteParam = gson.fromJson(requestBean.getParamJson(), M645CommonWriteParam.class);
                // Passes the most fields of any write: data sign, keyLevel, password, operator,
                // data and mac. Password comes before operator here.
                return Protocol645Manager.getInstance().commonWrite(context, commonWriteParam.getMeterAddress(), commonWriteParam.getDataSign(), commonWriteParam.getKeyLevel(), commonWriteParam.getPassword(), commonWriteParam.getOperator(), commonWriteParam.getData(), commonWriteParam.getMac(), commonWriteParam.getMode());
            case "commonOperate":
                M645CommonOperateParam commonOperateParam = gson.fromJson(requestBean.getParamJson(), M645CommonOperateParam.class);
                // Passes operator before password, the reverse of commonWrite, followed by
                // cipherText and mode.
                return Protocol645Manager.getInstance().commonOperate(context, commonOperateParam.getMeterAddress(), commonOperateParam.getKeyLevel(), commonOperateParam.getOperator(), commonOperateParam.getPassword(), commonOperateParam.getCipherText(), commonOperateParam.getMode());
            case "powerOperate97":
                M645PowerOperate97Param powerOperate97gPar = gson.fromJson(requestBean.getParamJson(), M645PowerOperate97Param.class);
                // Carries password and cipherText with no operator or key level.
                return Protocol645Manager.getInstance().powerOperate97(context, powerOperate97gPar.getMeterAddress(), powerOperate97gPar.getPassword(), powerOperate97gPar.getCipherText(), powerOperate97gPar.getMode());
            case "readLoadData":
                M645ReadLoadDataParam readLoadDataParam = gson.fromJson(requestBean.getParamJson(), M645ReadLoadDataParam.class);
                // dataNum and dateTime follow the data sign, and all three are forwarded unchanged
                // as the read's count and start time.
                return Protocol645Manager.getInstance().readLoadData(context, readLoadDataParam.getMeterAddress(), readLoadDataParam.getDataSign(), readLoadDataParam.getDataNum(), readLoadDataParam.getDateTime(), readLoadDataParam.getMode());
            case "openAccountOrRecharge":
                M645OpenAccountOrRechargeParam openAccountOrRechargeParam = gson.fromJson(requestBean.getParamJson(), M645OpenAccountOrRechargeParam.class);
                // Same money, time, mac1, consumer number, mac2, operator sequence as recharge,
                // with type inserted right after the address.
                return Protocol645Manager.getInstance().openAccountOrRecharge(context, openAccountOrRechargeParam.getMeterAddress(), openAccountOrRechargeParam.getType(), openAccountOrRechargeParam.getMoney(), openAccountOrRechargeParam.getTime(), openAccountOrRechargeParam.getMac1(), openAccountOrRechargeParam.getConsNo(), openAccountOrRechargeParam.getMac2(), openAccountOrRechargeParam.getOperator(), openAccountOrRechargeParam.getMode());
            // An unrecognized name is not an error here. It leaves the switch and the method
            // returns null, which handleResult serializes as "null".
            default:
                break;
        }
        // Reached only from default or setInfraTimeOut, so the value returned here is null.
        return ret;
    }

}
