/*
 * Serves data requests by method name, mostly from the login user's stored profile and per-system
 * values read through SharepreferenceUtil. One shared instance is created lazily, and init must
 * store a Context before any getter runs, because every SharepreferenceUtil call is given
 * mContext. execute resolves a method by name through reflection and invokes it. Each getter
 * builds a JSONObject, wraps it in a CommonResults, passes that same result to the optional
 * callback and also returns it. Any exception inside a getter turns the result into an error that
 * carries the partial JSON built so far.
 */
package com.evtevia.pda.mdrh.h5.provider;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evtevia.pda.CommonResultsFactory;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.sdk.entity.table.UserInfo;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class DataProviderUtil {
    public Context mContext;
    /**
     * Holder-class idiom: the JVM creates INSTANCE only when getInstance first touches Instance,
     * and class initialisation makes that creation happen once even across threads.
     */
    private static class Instance {
        private static final DataProviderUtil INSTANCE = new DataProviderUtil();
    }
    /**
     * Must be called before any getter, since they all read stored values through this context.
     */
    public void init(Context context) {
        this.mContext = context;
    }
    public static DataProviderUtil getInstance() {
        return Instance.INSTANCE;
    }
    /**
     * Dispatches by name, so a methodName of "getSystemToken" runs getSystemToken(params,
     * callback); only public methods with exactly the (CommonParams, CommonCallback) parameter
     * list can be reached.
     */
    public CommonResults execute(CommonParams params, final CommonCallback callback) {
        String methodName = params.getMethodName();
        try {
            // getMethod also searches public inherited methods; a misspelt or non-public name
            // throws NoSuchMethodException and lands in the catch.
            Method method = this.getClass().getMethod(methodName, CommonParams.class, CommonCallback.class);
            return (CommonResults) method.invoke(this, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Lookup and invocation failures both come back as code "-2" rather than being thrown;
            // the target's callback is not called on this path.
            return new CommonResults("-2", e.getMessage());
        }
    }

    /**
     * The userInfo result always carries the profile keys, but userId appears only when a cached
     * person's USER_CODE matches the stored user code.
     */
    public CommonResults getLoginUserInfo(CommonParams params, @Nullable CommonCallback callback) {
        CommonResults results = CommonResultsFactory.successResults();
        JSONObject object = new JSONObject();
        try {
            List<UserInfo.User> persons = ZoomSPUtils.getPerson();
            String userCode = SharepreferenceUtil.getUserCode(mContext);
            // A null or empty cached list just skips the userId lookup; the remaining fields are
            // still filled in.
            if (persons != null && persons.size() != 0){
                for (UserInfo.User user : persons) {
                    // TextUtils.equals also counts two nulls as equal; the first match wins
                    // because of the break.
                    if (TextUtils.equals(user.getUSER_CODE(), userCode)) {
                        object.put("userId", user.getUSER_ID());
                        break;
                    }
                }
            }
            object.put("userName", SharepreferenceUtil.getUserName(mContext));
            object.put("userCode", userCode);
            object.put("deptCode", SharepreferenceUtil.getDeptCode(mContext));
            object.put("deptName", SharepreferenceUtil.getDeptName(mContext));
            object.put("orgCode", SharepreferenceUtil.getOrgCode(mContext));
            object.put("orgName", SharepreferenceUtil.getOrgName(mContext));
            object.put("operatorNo", SharepreferenceUtil.getOperatorno(mContext));
            object.put("operationNo", SharepreferenceUtil.getOperationno(mContext));
            object.put("operator", SharepreferenceUtil.getOperator(mContext));
            object.put("othAcctDept", SharepreferenceUtil.getOthAcctDept(mContext));
            object.put("othAcctNo", SharepreferenceUtil.getOthAcctNo(mContext));
            object.put("othAcctOrg", SharepreferenceUtil.getOthAcctOrg(mContext));
            object.put("sysRoleId", SharepreferenceUtil.getSysRoleId(mContext));
            object.put("sysRoleType", SharepreferenceUtil.getSysRoleType(mContext));
            object.put("perOrgCode", SharepreferenceUtil.getPerOrgCode(mContext));
            object.put("orgType", SharepreferenceUtil.getOrgType(mContext));
            results.addResult("userInfo", object);
        } catch (Exception e) {
            e.printStackTrace();
            // The message appends whatever the object already holds, so a failure partway through
            // shows which fields were filled before it.
            results = CommonResultsFactory.customErrorResults("数据异常" + e.getLocalizedMessage() + object.toString());
        }
        // The callback gets the same object that is returned, whether it is a success or an error,
        // so callers can use either path.
        if (callback != null) {
            callback.callback(results);
        }
        return results;
    }

    /**
     * Reads "systemId" from params and returns the stored token for that system under
     * systemTokenInfo.systemToken.
     */
    public CommonResults getSystemToken(CommonParams params, @Nullable CommonCallback callback) {
        CommonResults results = CommonResultsFactory.successResults();
        JSONObject object = new JSONObject();
        try {
            String systemId = params.getString("systemId");
            object.put("systemToken", SharepreferenceUtil.getSystemToken(mContext, systemId));
            results.addResult("systemTokenInfo", object);
        } catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults("数据异常" + e.getLocalizedMessage() + object.toString());
        }
        if (callback != null) {
            callback.callback(results);
        }
        return results;
    }

    /**
     * Same shape as getSystemToken, but the value is the bound number for the system, returned
     * under systemNumberInfo.systemNumber.
     */
    public CommonResults getBindNumberInfo(CommonParams params, @Nullable CommonCallback callback) {
        CommonResults results = CommonResultsFactory.successResults();
        JSONObject object = new JSONObject();
        try {
            String systemId = params.getString("systemId");
            object.put("systemNumber", SharepreferenceUtil.getBindNumInfo(mContext, systemId));
            results.addResult("systemNumberInfo", object);
        } catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults("数据异常" + e.getLocalizedMessage() + object.toString());
        }
        if (callback != null) {
            callback.callback(results);
        }
        return results;
    }
}
