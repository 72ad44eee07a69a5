/*
 * Runs the shared first half of a meter task through the 698 protocol manager, then passes the
 * meter number to readMeterBy698. onPreExecute stores the manager for the parameter's
 * communication type in protocol698Manager and sets its baud rate. doInBackground reads the meter
 * number, runs infrared authentication unless the link type is SERIAL485, and always negotiates a
 * connection. It returns the first nonzero-coded result unchanged, so the codes set by
 * onIdentity698 and onMakeConnection698 reach the callback as they are.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.content.Context;

import com.evtevia.pda.business.securityPlugin.app.config.Constant;
import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.service.CommonUtilManager2;
import com.evtevia.pda.business.securityPlugin.app.service.Protocol698Manager;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAsyncTask698By2<T> extends BaseAsyncTask<T, BaseMeterParamsBean> {
    /**
     * Raw task payload kept for subclasses. GetMeterTimeAsyncTask698By2 sends it as the request
     * and uses its first two characters as the item code.
     */
    public final String taskData;
    /**
     * Assigned in onPreExecute, so it is null until that has run.
     */
    protected Protocol698Manager protocol698Manager;

    public BaseAsyncTask698By2(Context context, BaseMeterParamsBean baseMeterParamsBean, String taskData,
                               List<MeterAuthInfo> authInfoList, AsyncTaskCallback callback) {
        super(context, baseMeterParamsBean, authInfoList, callback);
        this.taskData = taskData;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        protocol698Manager = Protocol698Manager.getInstance(meterParam.getCommTypeInteger());
        protocol698Manager.setBauRate(meterParam.getBaudRateInteger());
    }

    @Override
    protected ReturnResult doInBackground(T... params) {
        ReturnResult returnResult;
        returnResult = Protocol698Manager.getInstance(meterParam.getCommTypeInteger())
                .getMeterNum(context, meterParam.getMeterAddress(), false);
        // Stops with 4020 when the meter does not answer at the configured address. Otherwise the
        // first data entry is the meter number that every later step uses.
        if (returnResult == null || returnResult.getCode() != 0) {
            return getErrorReturnResult(4020,
                    "未对准电表或者电表通信地址与任务中地址不符");
        }
        final String meterNo = returnResult.getDatas().get(0);
        if (Constant.CommType.SERIAL485.getValue() != meterParam.getCommTypeInteger()) {
            // Unlike the 645 base, an error here is returned as produced rather than rewrapped
            // with a new message.
            returnResult = onIdentity698(context, returnResult, meterNo);
            if (returnResult.getCode() != 0) {
                return returnResult;
            }
        }
        returnResult = onMakeConnection698(context, returnResult, meterNo);
        if (returnResult.getCode() != 0) {
            return returnResult;
        }
        // Reached only after identity and key negotiation succeeded, so subclasses start from a
        // negotiated connection.
        return readMeterBy698(meterNo, params);
    }

    public abstract ReturnResult readMeterBy698(String meterNo, T... param);

    /**
     * Negotiates the session with the "01" authority record. Failure returns 4019, and the message
     * includes the first data entry and the original code when the reply has data. Success keeps
     * the reply's data under code 0.
     */
    protected ReturnResult onMakeConnection698(Context context, ReturnResult returnResult, String meterNo) {
        List<String> returnInfo = new ArrayList<>();
        MeterAuthInfo authInfo = getAuthority("01");
        ReturnResult result = CommonUtilManager2.getInstance().makeConnection698(context, meterNo,
                getMeterAuthrityInfo(authInfo), meterParam.getCommTypeInteger(), false);
        if (result.getCode() != 0) {
            if (result.getDatas() != null && !result.getDatas().isEmpty()) {
                returnInfo.add("密钥协商失败，" + result.getDatas().get(0) + "错误码" + result.getCode());
                return setReturnResult(result, 4019, returnInfo);
            } else {
                returnInfo.add("密钥协商失败");
                return setReturnResult(result, 4019, returnInfo);
            }
        }
        return setReturnResult(result, 0, result.getDatas());
    }

    /**
     * Infrared authentication for 698 meters: a missing "08" or "01" authority record yields 4016
     * or 4017 on the incoming result. A failed exchange yields 4018 and, unlike the 645 version,
     * stops the task.
     */
    protected ReturnResult onIdentity698(Context context, ReturnResult returnResult, String meterNo) {
        List<String> returnInfo = new ArrayList<>();
        //红外通信认证
        MeterAuthInfo authInfo = getAuthority("08");
        if (authInfo == null) {
            returnInfo.add("无红外权限数据");
            return setReturnResult(returnResult, 4016, returnInfo);
        }
        MeterAuthInfo authInfoOne = getAuthority("01");
        if (authInfoOne == null) {
            returnInfo.add("无身份认证权限数据");
            return setReturnResult(returnResult, 4017, returnInfo);
        }
        CommonUtilManager2 commUtilManager = CommonUtilManager2.getInstance();
        ReturnResult result = commUtilManager.infraIdentity698(context, "01",
                meterNo, getMeterAuthrityInfo(authInfo), getMeterAuthrityInfo(authInfoOne),
                meterParam.getCommTypeInteger(), false);
        if (result.getCode() != 0) {
            if (result.getDatas() != null && !result.getDatas().isEmpty()) {
                returnInfo.add("红外认证失败，" + result.getDatas().get(0) + "错误码" + result.getCode());
                return setReturnResult(result, 4018, returnInfo);
            } else {
                returnInfo.add("红外认证失败");
                return setReturnResult(result, 4018, returnInfo);
            }

        }
        return setReturnResult(result, 0, result.getDatas());
    }

}
