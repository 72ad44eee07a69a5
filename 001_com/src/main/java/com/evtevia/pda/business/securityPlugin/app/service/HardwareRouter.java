/*
 * Delivers plugin results to the caller as JSON strings through IBusinessHwCallback and passes
 * incoming requests on to HZPlugnBridgeTest. Success, progress and failure each have their own
 * JSON shape: a Gson-serialised Result, an object with ret 2, and a Gson-serialised Failed. A
 * RemoteException raised by onCallback is caught and printed in the methods that call it here, so
 * the sender gets no error back.
 */
package com.evtevia.pda.business.securityPlugin.app.service;

import android.content.Context;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.securityPlugin.app.HardwareStatus;
import com.evtevia.pda.business.securityPlugin.app.config.Constant;
import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.entity.SuccessResult;
import com.evtevia.pda.business.securityPlugin.app.interfaces.JsonAble;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.utils.NumberConvert;
import com.evtevia.pda.business.securityPlugin.hardware.util.ErrorManager;

import org.json.JSONException;
import org.json.JSONObject;

public class HardwareRouter implements HardwareStatus {

    /**
     * Any exception thrown while parsing or validating the request reaches the caller of post.
     */
    public static void post(Context context,String json, IBusinessHwCallback callback) throws Exception{
            HZPlugnBridgeTest.getInstance().plugInBridge(context, json, callback);
    }


    /**
     * Sends json.toJson() as it is, without wrapping it in a Result.
     */
    public static void callbackSuccess(JsonAble json, IBusinessHwCallback callback) {
        try {
            callback.onCallback(json.toJson());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public static void callbackSuccess(String message, IBusinessHwCallback callback) {
        // The message becomes the data field of a Result, serialised by Gson together with the
        // fields Result inherits from SuccessResult.
        callback(new Result(message).toString(), callback);
    }

    public static void callbackSuccess(IBusinessHwCallback callback) {
        callbackSuccess("执行成功！", callback);
    }


    /**
     * 返回状态码：2
     * @param progress
     * @param callback
     */
    public static void callbackProgress(String progress, IBusinessHwCallback callback) {
        // The log line is always written, but the callback fires only when the request's
        // showProgress flag is on and a callback exists. A null progress text is replaced by a
        // default "task in progress" message.
        LogUtil.e("ret = 2, progress = " + (progress != null ? progress : "业务任务执行中..."));
        if(Constant.SHOW_PROGRESS && callback !=null) {
            JSONObject result = new JSONObject();
            try {
                result.put("ret", 2);
                result.put("progress", progress == null ? "业务任务执行中..." : progress);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            callback(callback, result);
        }
    }


    private static void callback(IBusinessHwCallback callback, JSONObject result) {
        callback(result.toString(), callback);
    }

    public static void callback(String response, IBusinessHwCallback callback) {
        try {
            LogUtil.e("response = " + response);
            // Logs and then sends the raw string. A RemoteException is printed and swallowed, so
            // the caller gets no sign that delivery failed.
            callback.onCallback(response);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回错误码
     * @param errorMessage
     * @param callback
     */
    public static void callbackFail(String errorMessage, IBusinessHwCallback callback) {
        // Uses ERROR_UNKNOWN's numeric code with the given text.
        callbackFail(HZErrorCode.ERROR_UNKNOWN.getCode(), errorMessage, callback);
    }
    public static void callbackFail(HZErrorCode errorCode, IBusinessHwCallback callback) {
        callbackFail(errorCode.getCode(), errorCode.getErrMessage(), callback);
    }
    public static void callbackFail(int errorCode, String errorMessage, IBusinessHwCallback callback) {
        // Nothing is sent when callback is null. An empty message is replaced by ErrorManager's
        // text for the code under Constant.SECURITY_VERSION. The code is zero-padded to six
        // digits, so 42 becomes "000042", and two identical Failed objects are built, one to log
        // and one to send.
        if (callback != null) {
            try {
                if(NumberConvert.isEmpty(errorMessage)){
                    errorMessage = ErrorManager.getErrorMessage(errorCode, Constant.SECURITY_VERSION);
                }
                LogUtil.e(new HardwareRouter.Failed(String.format("%06d", (errorCode)), errorMessage).toJson());
                callback.onCallback(new HardwareRouter.Failed(String.format("%06d", (errorCode)), errorMessage).toJson());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * toString and toJson produce the same Gson output, so either one can be passed to the
     * callback.
     */
    public static final class Result extends SuccessResult implements JsonAble{
        private Object data;

        public Result(Object data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }

        @Override
        public String toJson() {
            return new Gson().toJson(this);
        }
    }

    public static class Failed implements JsonAble {
        /**
         * ret is a constant 0 in every Failed; the failure is carried by errorCode and errorMsg.
         */
        private final int ret=0;
        private final String errorCode;
        private final String errorMsg;

        /**
         * The one-argument form fills errorCode with "1".
         */
        public Failed(String errorMsg) {
            errorCode = "1";
            this.errorMsg = errorMsg;
        }
        public Failed(String errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        @Override
        public String toJson() {
            return new Gson().toJson(this);
        }
    }
}
