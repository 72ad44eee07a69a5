/*
 * Runs the shared first half of a meter task through the 645 protocol manager, then hands off to a
 * subclass. onPreExecute sets the task's baud rate on the manager for the parameter's
 * communication type. doInBackground then runs these steps in order: it confirms the meter answers
 * at the configured address, fetches the operator code, runs infrared authentication on infrared
 * links, runs remote identity authentication unless the app type is "05", and finally calls
 * executeDiffTask. A failing step stops the chain with an error result. Otherwise, is13Meter and
 * the values taken from remote authentication are passed to the subclass.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.content.Context;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.app.config.Constant;
import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.service.CommonUtilManager2;
import com.evtevia.pda.business.securityPlugin.app.service.Protocol645Manager;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;

import java.util.List;

public abstract class BaseAsyncTask645By2<T> extends BaseAsyncTask<T, BaseMeterParamsBean> {
    public static final String TAG = "BaseAsyncTask645By2";
    /**
     * Set only by onIdentity: true after infrared authentication succeeds and false after it
     * fails. It keeps its default false on non-infrared links because onIdentity never runs there.
     * It is passed to executeDiffTask so subclasses can branch on it.
     */
    private boolean is13Meter;

    public BaseAsyncTask645By2(Context context, BaseMeterParamsBean meterParamsBean,
                               List<MeterAuthInfo> authInfoList, AsyncTaskCallback callback) {
        super(context, meterParamsBean, authInfoList, callback);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        com.evtevia.pda.business.securityPlugin.app.service.Protocol645Manager protocol645Manager ;
        int i = meterParam.getCommTypeInteger();
        protocol645Manager = Protocol645Manager.getInstance(i);
        // Must run before doInBackground so the manager for this communication type uses the
        // task's baud rate for the exchanges that follow.
        protocol645Manager.setBauRate(meterParam.getBaudRateInteger());

    }

    @Override
    protected ReturnResult doInBackground(T... param) {
        String meterAddressStr = meterParam.getMeterAddress();
        int commTypeInteger = meterParam.getCommTypeInteger();
        Protocol645Manager protocol645Manager = Protocol645Manager.getInstance(commTypeInteger);
        // A null or nonzero-code reply means the meter did not answer at the configured address,
        // and the task stops with 4020 before any authentication is tried.
        ReturnResult returnResult = protocol645Manager.getMeterNo(context, meterAddressStr);
        if (returnResult == null || returnResult.getCode() != 0) {
            return getErrorReturnResult(4020,
                    "未对准电表或者电表通信地址与任务中地址不符");
        }
        String userCode = getUserCode(context);
        if (TextUtils.isEmpty(userCode)) {
            return getErrorReturnResult(-1, "获取操作员信息失败");
        }
        // Only infrared links run onIdentity. A failed infrared exchange still comes back with
        // code 0, so only a missing authority record stops the task here. In that case the step's
        // code is kept and its message is replaced.
        if (meterParam.getCommTypeInteger() == Constant.CommType.INFRA.getValue()) {
            returnResult = onIdentity(context, meterAddressStr, userCode, returnResult);
            if (returnResult.getCode() != 0) {
                return getErrorReturnResult(returnResult.getCode(), "红外认证失败");
            }
        }

        // Both stay empty strings when the app type is "05", and executeDiffTask then receives
        // those empty values.
        String keyNum = "", dispIdentCount = "";
        //应用类型为05时不进行身份认证
        if (!meterParam.getAppType().equals("05")) {
            //身份认证
            returnResult = onRemoteIdentity(context, meterAddressStr, userCode, returnResult);
            if (returnResult.getCode() != 0  ) {
                return getErrorReturnResult(returnResult.getCode(), "身份认证失败");
            }
            // On success the remote reply's first two data entries are taken as keyNum and
            // dispIdentCount.
            keyNum = returnResult.getDatas().get(0);
            dispIdentCount = returnResult.getDatas().get(1);
        }
        // returnResult here is the last authentication result, or the meter-number result when no
        // authentication step ran.
        returnResult = executeDiffTask(meterAddressStr, keyNum,
                dispIdentCount, is13Meter, returnResult, param);
        return returnResult;

    }


    /**
     * Subclass hook that does the actual work once access is set up. Its meterNo argument is the
     * configured meter address, not a number read back from the meter.
     */
    protected abstract ReturnResult executeDiffTask(final String meterNo, final String keyNum, final String dispIdentCount,
                                                    boolean is13Meter, ReturnResult returnResult, T... param);

    //身份认证
    private ReturnResult onRemoteIdentity(Context context, String meterAddressStr,
                                          String userCode, ReturnResult returnResult) {
        // Needs the "01" authority record; without it the incoming result is tagged 4017 and no
        // exchange is made.
        MeterAuthInfo authInfo = getAuthority("01");
        if (authInfo == null) {
            return setReturnResult(returnResult, 4017, "无身份认证权限数据");
        }
        CommonUtilManager2 manager2 = CommonUtilManager2.getInstance();
        ReturnResult temp = manager2.remoteIdentity(context,
                meterAddressStr, "01", userCode, getMeterAuthrityInfo(authInfo));
        // Any failed remote exchange becomes 4023. When the reply carries data, the message adds
        // its first entry and the original code.
        if (temp == null || temp.getCode() != 0) {
            if (temp != null && temp.getDatas() != null && !temp.getDatas().isEmpty()) {
                return setReturnResult(temp, 4023,
                        "身份认证失败，" + temp.getDatas().get(0)
                                + "错误码" + temp.getCode());
            } else {
                return setReturnResult(temp, 4023, "身份认证失败");
            }
        }
        temp.setCode(0);
        return temp;

    }

    /**
     * Infrared authentication needs both the "08" and "01" authority records, and returns 4016 or
     * 4017 when either is missing. The exchange itself never fails the task: success sets
     * is13Meter true, while failure logs the first data entry, sets it false and still returns
     * code 0.
     */
    private ReturnResult onIdentity(Context context, String meterAddressStr, String userCode, ReturnResult returnResult) {
        //红外通信认证
        MeterAuthInfo authInfo = getAuthority("08");
        if (authInfo == null) {
            return setReturnResult(returnResult, 4016, "无红外权限数据");
        }
        MeterAuthInfo authInfoOne = getAuthority("01");
        if (authInfoOne == null) {
            return setReturnResult(returnResult, 4017, "无身份认证权限数据");
        }
        CommonUtilManager2 commUtilManager = CommonUtilManager2.getInstance();
        ReturnResult temp = commUtilManager.infraIdentity(context, meterAddressStr, "02",
                "08", "01", userCode, getMeterAuthrityInfo(authInfo),
                getMeterAuthrityInfo(authInfoOne));

        if (temp == null || temp.getCode() != 0) {
            if (temp != null && temp.getDatas() != null && !temp.getDatas().isEmpty()) {
                LogUtil.e(temp.getDatas().get(0));
            }
            is13Meter = false;
        } else {

            is13Meter = true;
            return setReturnResult(temp, 0,
                    "红外认证成功");
        }

        //认证失败时按09表继续执行
        return setReturnResult(temp, 0, "按09表执行");
    }
}
