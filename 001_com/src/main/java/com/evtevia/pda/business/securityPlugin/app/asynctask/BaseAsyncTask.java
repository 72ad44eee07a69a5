/*
 * Base for background tasks that work from a meter parameter bean and a list of MeterAuthInfo
 * records, and report to an AsyncTaskCallback. Subclasses build ReturnResult values with the
 * setReturnResult and getErrorReturnResult helpers, each of which sets a code and a list of data
 * strings. onPostExecute sends a result with code 0 to onTaskExecuteFinish. Any other code goes to
 * onTaskExecuteFailed, with the first data string as the message. Progress strings published by
 * subclasses are forwarded to onTaskUpdateProgress. getAuthority selects an authority record by
 * type from the list, and getMeterAuthrityInfo copies that record's fields into a
 * MeterAuthorityInfo.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.EmptyUtils;
import com.evtevia.pda.business.securityPlugin.app.config.Constant;
import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.MeterAuthorityInfo;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.util.SharedPrefsUtils;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.utils.NumberConvert;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the type of the execute arguments, String is the progress type, and ReturnResult is the
 * value that doInBackground hands to onPostExecute.
 */
public abstract class BaseAsyncTask<T, U extends BaseMeterParamsBean> extends AsyncTask<T, String, ReturnResult> {
    public final Context context;
    public final U meterParam;
    public final List<MeterAuthInfo> meterAuthInfos;
    public final AsyncTaskCallback callback;

    public BaseAsyncTask(Context context, U taskParam, List<MeterAuthInfo> meterAuthInfos, AsyncTaskCallback callback) {
        this.context = context;
        this.callback = callback;
        this.meterParam = taskParam;
        this.meterAuthInfos = meterAuthInfos;
    }

    /**
     * True when the bean's comm type equals Constant.CommType.SERIAL485.
     */
    protected boolean isSerialComm() {
        return meterParam.getCommTypeInteger() == Constant.CommType.SERIAL485.getValue();
    }

    @Override
    protected void onPostExecute(ReturnResult result) {
        super.onPostExecute(result);
        // Only code 0 counts as success, the same rule that isSuccess applies.
        if (result.getCode() == 0) {
            callback.onTaskExecuteFinish(result);
        } else {
            try {
                // The failure message is entry 0 of the data list, or "" when the list is empty.
                callback.onTaskExecuteFailed(result.getCode(), getErrorResultString(result, 0));
            } catch (RemoteException e) {
                // A RemoteException from the callback is printed and swallowed, so it never
                // escapes onPostExecute.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        // Runs on the main thread after publishProgress and forwards the values unchanged.
        callback.onTaskUpdateProgress(values);
    }

    /**
     * Reuses a non-null result, overwriting its code and data list; a null result is replaced by a
     * new one.
     */
    public ReturnResult setReturnResult(ReturnResult returnResult, int code, List<String> strings) {
        if (returnResult == null) {
            returnResult = new ReturnResult();
        }
        returnResult.setCode(code);
        returnResult.setDatas(strings);
        return returnResult;
    }


    /**
     * Returns entry i only for a successful result. A negative i, a failed or null result, an
     * empty list or a list shorter than i+1 gives "". For example, i=1 with one entry gives "".
     */
    public String getResultString(ReturnResult returnResult, int i) {
        if (i < 0) return "";
        if (!isSuccess(returnResult)) return "";
        List<String> strings = returnResult.getDatas();
        if (EmptyUtils.isEmpty(strings)) return "";
        if (strings.size() < i + 1) return "";
        return returnResult.getDatas().get(i);
    }

    /**
     * Uses the same bounds checks as getResultString but ignores the code, so it can read the
     * message of a failed result.
     */
    public String getErrorResultString(ReturnResult returnResult, int i) {
        if (i < 0) return "";
        if (returnResult == null) return "";
        List<String> strings = returnResult.getDatas();
        if (EmptyUtils.isEmpty(strings)) return "";
        if (strings.size() < i + 1) return "";
        return returnResult.getDatas().get(i);
    }

    public boolean isSuccess(ReturnResult returnResult) {
        if (returnResult == null || returnResult.getCode() != 0) return false;
        return true;
    }

    public String getStringNull2Blank(String value) {
        // Values that NumberConvert.isEmpty rejects become ""; all others pass through.
        return NumberConvert.isEmpty(value) ? "" : value;
    }

    /**
     * Like the list overload, but wraps message as the only data entry, which a later read at
     * index 0 returns.
     */
    public ReturnResult setReturnResult(ReturnResult returnResult, int code, String message) {
        if (returnResult == null) {
            returnResult = new ReturnResult();
        }
        List<String> strings = new ArrayList<>();
        strings.add(message);
        returnResult.setCode(code);
        returnResult.setDatas(strings);
        return returnResult;
    }

    public ReturnResult getErrorReturnResult(HZErrorCode hzErrorCode) {
        // Uses the error code's own message as the single data entry.
        return getErrorReturnResult(hzErrorCode.getCode(), hzErrorCode.getErrMessage());
    }

    public ReturnResult getErrorReturnResult(HZErrorCode hzErrorCode, String message) {
        return getErrorReturnResult(hzErrorCode.getCode(), message);
    }

    /**
     * Always returns a new result whose data list holds only message.
     */
    public ReturnResult getErrorReturnResult(int code, String message) {
        ReturnResult result = new ReturnResult();
        List<String> strings = new ArrayList<>();
        strings.add(message);
        result.setCode(code);
        result.setDatas(strings);
        return result;
    }


    /**
     * 获取用户权限
     *
     * @param type 权限类型
     * @return 最后一个类型匹配且权限数据非空的权限, 没有则为 null
     */
    public MeterAuthInfo getAuthority(String type) {
        MeterAuthInfo authInfo = null;
        if (meterAuthInfos != null) {
            for (MeterAuthInfo info : meterAuthInfos) {
                // equals is called on each record's AUTH_TYPE, so every record needs a non-null
                // type; records with empty AUTH_DATA never match.
                if (info.getAUTH_TYPE().equals(type) && !TextUtils.isEmpty(info.getAUTH_DATA())) {
                    authInfo = info;
                }
            }
        }
        return authInfo;
    }


    /**
     * Copies the fields one by one into a new object; info must not be null.
     */
    public MeterAuthorityInfo getMeterAuthrityInfo(MeterAuthInfo info) {
        MeterAuthorityInfo authorityInfo = new MeterAuthorityInfo();
        authorityInfo.setAUTH_IDX(info.getAUTH_IDX());
        authorityInfo.setAUTH_NUM(info.getAUTH_NUM());
        authorityInfo.setAUTH_TYPE(info.getAUTH_TYPE());
        authorityInfo.setAUTH_DATA(info.getAUTH_DATA());
        authorityInfo.setCODE(info.getCODE());
        authorityInfo.setCODE_IDX(info.getCODE_IDX());
        authorityInfo.setDIS_FACTOR(info.getDIS_FACTOR());
        authorityInfo.setPERSIST(info.getPERSIST());
        authorityInfo.setIDX(info.getIDX());
        authorityInfo.setKEY(info.getKEY());
        authorityInfo.setKEY_TYPE(info.getKEY_TYPE());
        authorityInfo.setAUTH_DATA(info.getAUTH_DATA());
        return authorityInfo;
    }

    public String getUserCode(Context context) {
        String code = null;
        // Returns null when Constant.SECURITY_VERSION is 1, and otherwise the operator that
        // SharedPrefsUtils holds for this context.
        if (Constant.SECURITY_VERSION != 1) {
            code = SharedPrefsUtils.getOperator(context);
        }
        return code;
    }

}
