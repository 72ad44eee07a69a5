/*
 * Validates an incoming JSON request for the security plugin and reports any rejection through
 * HardwareRouter.callbackFail. plugInBridge first stores device data in DataConfig and the
 * progress flag in Constant. It then checks userCode, appPageName and functionCode in turn and
 * passes functionCode and paraData to checkParams for function-specific checks. checkParams hands
 * most functions to a new TaskParamsChecker and checks the two HZSsal functions itself. A function
 * code not listed in plugInBridge fails with ERROR_020066.
 */
package com.evtevia.pda.business.securityPlugin.app.service;

import android.content.Context;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.securityPlugin.app.config.Constant;
import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.util.DataConfig;
import com.evtevia.pda.business.securityPlugin.app.util.JsonUtils;
import com.evtevia.pda.business.securityPlugin.app.util.TaskParamsChecker;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.utils.NumberConvert;

public class HZPlugnBridgeTest {
    private static HZPlugnBridgeTest mInstance = null;

    /**
     * Double-checked creation: the class lock is taken only while no instance exists, and the
     * second null check keeps two threads from both creating one.
     */
    public static HZPlugnBridgeTest getInstance() {
        if (mInstance == null) {
            synchronized (HZPlugnBridgeTest.class) {
                if (mInstance == null) {
                    mInstance = new HZPlugnBridgeTest();
                }
            }
        }
        return mInstance;
    }

    /**
     * 验证字符串是否是一个包名
     */
    public static boolean isPackageName(String packageName) {
        // Null or empty input fails before the pattern is tried.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // matches tests the whole string: one or more segments joined by single dots, each
        // starting with a letter or underscore followed by letters, digits or underscores. For
        // example "a.b_c.d1" and the single segment "app" pass, while "1a.b", "a..b" and "a.b."
        // fail.
        if (packageName.matches("([a-zA-Z_][a-zA-Z0-9_]*[.])*([a-zA-Z_][a-zA-Z0-9_]*)$")) {
            return true;
        }

        return false;
    }

    /**
     * 解析请求并校验参数，失败时通过回调返回错误
     *
     * @param context
     * @param json
     * @param callback
     */
    public void plugInBridge(Context context, String json, final IBusinessHwCallback callback) {
        LogUtil.e("json_router", JsonUtils.getString(json, "params"));
        String params = JsonUtils.getString(json, "params");
        // The five top-level fields are joined with single spaces in the order deviceId, token,
        // os, target, url. This happens before any validation, so it is set even for a request
        // that is rejected below.
        DataConfig.setURL(JsonUtils.getString(json, "deviceId") + " " + JsonUtils.getString(json, "token") + " " +
                JsonUtils.getString(json, "os") + " " + JsonUtils.getString(json, "target") + " " +
                JsonUtils.getString(json, "url"));

        /**
         * 下面是在表中业务的参数。
         */
        String userCode = JsonUtils.getString(params, "userCode");
        String appPageName = JsonUtils.getString(params, "appPageName");
        String functionCode = JsonUtils.getString(params, "functionCode");
        String paraData = JsonUtils.getString(params, "paraData");
        
        // Progress stays on for any showProgress value other than "0", including a missing one.
        // The flag is global and is later read by HardwareRouter.callbackProgress.
        boolean show_progress = !"0".equalsIgnoreCase(JsonUtils.getString(paraData, "showProgress"));
        Constant.SHOW_PROGRESS = show_progress;

        // The order of the checks decides which error a caller sees when several fields are bad:
        // userCode first, then the package name, then functionCode.
        if (NumberConvert.isEmpty(userCode)) {
            HardwareRouter.callbackFail(HZErrorCode.ERROR_020061, callback);
            return;
        }
        if (!isPackageName(appPageName)) {
            HardwareRouter.callbackFail(HZErrorCode.ERROR_020062, callback);
            return;
        }
        if (NumberConvert.isEmpty(functionCode)) {
            HardwareRouter.callbackFail(HZErrorCode.ERROR_020063, callback);
            return;
        }
        // User code and package name are saved only after all three basic checks pass.
        DataConfig.setUserCode(userCode);
        DataConfig.setAppPageName(appPageName);
        LogUtil.e("json_router", "functionCode: " + functionCode + "paraData: " + paraData);

        /**
         * 第二次校验，主要对每个接口的参数进行校验。
         */

        HZErrorCode hzErrorCode = checkParams(functionCode, paraData);
        // ERROR_000000 is checkParams' success value; any other code is sent back unchanged as the
        // failure.
        if(hzErrorCode !=HZErrorCode.ERROR_000000){
            HardwareRouter.callbackFail(hzErrorCode, callback);
            return;
        }

        String errorMsg;
        switch (functionCode) {
            case "HZMeterScanner.scan":
            case "HZMeterFill.fillMoney":
            case "HZMeterFill.openAccount":
            case "HZMeterSetBalaneDay.setBalaneDay":
            case "HZMeterAuth.getBusiAuth":
            case "HZMeterAuth.updateBusiAuth":
            case "HZMeterAuth.clearAuth":
            case "HZEsamAuth.esamAuth":
            case "HZMeter.readData":
            case "HZMeterPower.switchOn":
            case "HZMeterPower.switchOff":
            case "HZMeterPower.powerRelease":
            case "HZMeterPower.setMeterTime":
            case "HZMeterPower.getMeterTime":
            case "HZMeterAdjustPrice.adjustPrice":
            case "HZSsal.encodedData":
            case "HZSsal.decodeData":
            case "HZMeterClearDemand.clearDemand":
            case "HZTmnlRead.readDate":
            case "HZTmnlRead.setDate":
                break;

            default:

                // An unknown code gets ERROR_020066's numeric code with a message naming the
                // requested function instead of the enum's own message.
                errorMsg = String.format("未找到方法(%1$s)", functionCode);
                HardwareRouter.callbackFail(HZErrorCode.ERROR_020066.getCode(), errorMsg, callback);
                break;
        }
    }


    /**
     * 任务参数校验
     * @param functionCode
     * @param paraData
     * @return
     */
    public HZErrorCode checkParams(String functionCode, String paraData) {
        TaskParamsChecker CHECKER = new TaskParamsChecker();
        // A code missing from this switch reaches default and passes, so checkParams never rejects
        // an unknown function; plugInBridge does that afterwards.
        switch (functionCode) {
            case "HZMeterAuth.updateBusiAuth":
            case "HZMeterAuth.clearAuth":
                return CHECKER.checkAppTypeAndOrderNo(paraData);
            case "HZMeterScanner.scan":
            case "HZMeterAuth.getBusiAuth":
                return HZErrorCode.ERROR_000000;
            case "HZMeter.readData":
                // readData passes an extra true to checkMeter, unlike the meter functions below,
                // which use the one-argument form.
                return CHECKER.checkMeter(paraData, true);
            case "HZMeterFill.fillMoney":
            case "HZMeterFill.openAccount":
            case "HZMeterSetBalaneDay.setBalaneDay":
            case "HZMeterPower.switchOn":
            case "HZMeterPower.switchOff":
            case "HZMeterPower.powerRelease":
            case "HZMeterPower.setMeterTime":
            case "HZMeterPower.getMeterTime":
            case "HZMeterAdjustPrice.adjustPrice":
            case "HZMeterClearDemand.clearDemand":
                return CHECKER.checkMeter(paraData);

            case "HZSsal.encodedData":
                // The HZSsal functions only require a non-empty data or encryptData field; after
                // break they reach the final success return.
                String data = JsonUtils.getString(paraData, "data");
                if (NumberConvert.isEmpty(data)) {
                    return HZErrorCode.ERROR_020070;
                }
                break;
            case "HZSsal.decodeData":
                String encryptData = JsonUtils.getString(paraData, "encryptData");
                if (NumberConvert.isEmpty(encryptData)) {
                    return HZErrorCode.ERROR_020071;
                }
                break;
            case "HZTmnlRead.readDate":
            case "HZTmnlRead.setDate":
                return CHECKER.checkTerminal(paraData);
            default:
                return HZErrorCode.ERROR_000000;
        }
        return HZErrorCode.ERROR_000000;
    }
}
