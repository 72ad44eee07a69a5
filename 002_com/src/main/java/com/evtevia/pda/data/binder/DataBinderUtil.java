/*
 * Takes named requests from another process and runs the matching public handler method by
 * reflection; each handler builds a CommonResults. The login, token and bound-number handlers read
 * locally stored values through SharepreferenceUtil and ZoomSPUtils, using the Context last passed
 * to bind. saveExceptionInfo instead forwards its fields to a remote IDataManager service. One
 * shared instance owns the service connection, so bind must be called, and the connection must be
 * established, before saveExceptionInfo can work. The local handlers both return their result and
 * pass it to the callback when one is given.
 */
package com.evtevia.pda.data.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evtevia.pda.CommonResultsFactory;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.data.IDataManager;
import com.evtevia.pda.sdk.entity.table.UserInfo;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 外包跨进程通讯的对外接口类
 *
 */

public class DataBinderUtil {
    /**
     * Must equal this class's fully qualified name, because DataBinder compares incoming class
     * names against it before dispatching here.
     */
    static final String CLASS_NAME = "com.evtevia.pda.data.binder.DataBinderUtil";
    public static final String SUCCESS = "success";
    public static final String IS_SUCCESS = "isSuccess";
    /**
     * Stays null until the system delivers the connection, and is cleared again on disconnect or
     * unbind.
     */
    private IDataManager mService = null;
    private Context mContext;
    /**
     * Becomes true as soon as bindService accepts the request, which can happen before
     * onServiceConnected runs, so a true value does not yet mean mService is set.
     */
    private boolean isBind = false;
    private ServiceConnection mConnection = new ServiceConnection() {
        // Wraps the raw binder in the IDataManager proxy; this is the only place where mService
        // becomes non-null.
        public void onServiceConnected(ComponentName className, IBinder service) {
            mService =  IDataManager.Stub.asInterface(service);
            isBind = true;
        }

        public void onServiceDisconnected(ComponentName className) {
            isBind = false;
            mService = null;
        }
    };

    private DataBinderUtil(){}

    /**
     * Holder idiom: the JVM creates the single instance when getInstance first loads this nested
     * class, so no explicit locking is needed.
     */
    private static class Instance {
        private static final DataBinderUtil mInstance = new DataBinderUtil();
    }

    public static DataBinderUtil getInstance() {
        return Instance.mInstance;
    }

    /**
     * Stores the Context first, even when already bound, so that later preference reads in the
     * handlers use the most recent Context.
     */
    public boolean bind(Context context) {

        mContext = context;

        // A repeated call returns true without issuing a second bindService.
        if (isBind) {
            return isBind;
        }

        // The intent is made explicit with the action plus a fixed target package, because Android
        // requires an explicit package or component when binding to a service.
        Intent intent = new Intent("com.evtevia.pda.data.AIDL_DATA_SERVICE");
        intent.setPackage("com.evtevia.pda.mdrh");

        try {
            // Records whether the system accepted the bind request; any thrown exception is logged
            // and reported as false.
            isBind = context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            isBind = false;
            e.printStackTrace();
        }
        return isBind;
    }

    /**
     * Errors from unbindService, for example when nothing was bound, are logged and ignored, and
     * the local state is reset in every case.
     */
    public void unbind(Context context) {
        try {
            context.unbindService(mConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isBind = false;
        mService = null;
    }

    /**
     * Finds a public method whose name comes from the request and whose parameters are exactly
     * (CommonParams, CommonCallback), then invokes it on this instance. For example, methodName
     * "getSystemToken" runs getSystemToken(params, callback). An unknown name, a null name, or any
     * exception thrown inside the handler all end in the generic method-invoke error result.
     */
    public CommonResults execute(CommonParams params, CommonCallback callback) {
        String methodName = params.getMethodName();
        try {
            Method method = this.getClass().getMethod(methodName, CommonParams.class, CommonCallback.class);
            return (CommonResults)method.invoke(this, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return CommonResultsFactory.methodInvokeExceptionResults();
        }
    }


    /**
     *<p>功能描述：保存异常信息</p>    
     * @return CommonResults    
     * @throws RemoteException 
     */
    public CommonResults saveExceptionInfo(CommonParams params, CommonCallback callback) throws RemoteException{
        // All five fields are read as Strings and passed to the remote service unchanged.
        String userId = params.getString("userid");
        String detail = params.getString("detail");
        String data = params.getString("data");
        String status = params.getString("status");
        String etype = params.getString("etype");

        // Requires a connected service. A RemoteException thrown here, when this is reached
        // through execute, is turned into the generic invoke error.
        boolean result = mService.saveExceptionInfo(userId, detail, data, status, etype);
        // The outer result is always success; whether the remote save worked is reported
        // separately under isSuccess.
        CommonResults results = CommonResultsFactory.successResults();
        results.addResult(IS_SUCCESS, result);
        return results;
    }

    /**
     *<p>功能描述：获取登录信息</p>   
     *@param params 传入参数
     * @param callback 回调
     * @return CommonResults    
     */
    public CommonResults getLoginUserInfo(CommonParams params, @Nullable CommonCallback callback) {

        // Starts as a success result and is replaced by an error result only if building the JSON
        // throws.
        CommonResults results = CommonResultsFactory.successResults();
        JSONObject userInfo = new JSONObject();
        try {
            // userId is taken from the first stored user whose code equals the saved user code. If
            // the list is null or empty, or no user matches, the userId key is simply left out.
            List<UserInfo.User> userList = ZoomSPUtils.getPerson();
            String saveUserCode = SharepreferenceUtil.getUserCode(mContext);
            if (null != userList && userList.size() != 0) {
                for (UserInfo.User usr : userList) {
                    if (TextUtils.equals(usr.getUSER_CODE(), saveUserCode)) {
                        userInfo.put("userId", usr.getUSER_ID());
                        break;
                    }
                }
            }
            // The remaining fields are copied from preferences whether or not a userId was found.
            userInfo.put("userName", SharepreferenceUtil.getUserName(mContext));
            userInfo.put("userCode", saveUserCode);
            // 部门代码，部门名称，单位代码，单位名称
            userInfo.put("deptCode", SharepreferenceUtil.getDeptCode(mContext));
            userInfo.put("deptName", SharepreferenceUtil.getDeptName(mContext));
            userInfo.put("orgCode", SharepreferenceUtil.getOrgCode(mContext));
            userInfo.put("orgName", SharepreferenceUtil.getOrgName(mContext));
            //处理员编号
            userInfo.put("operatorNo", SharepreferenceUtil.getOperatorno(mContext));
            //业务受理部门
            userInfo.put("operationNo", SharepreferenceUtil.getOperationno(mContext));
            //操作员编码
            userInfo.put("operator", SharepreferenceUtil.getOperator(mContext));
            //他行对公账号部门
            userInfo.put("othAcctDept", SharepreferenceUtil.getOthAcctDept(mContext));
            //他行对公账号
            userInfo.put("othAcctNo", SharepreferenceUtil.getOthAcctNo(mContext));
            //他行对公账号所在单位
            userInfo.put("othAcctOrg", SharepreferenceUtil.getOthAcctOrg(mContext));
            //当前登录用户缺省系统
            userInfo.put("sysRoleId", SharepreferenceUtil.getSysRoleId(mContext));
            //系统角色类型
            userInfo.put("sysRoleType", SharepreferenceUtil.getSysRoleType(mContext));
            //权限控制生效单位代码
            userInfo.put("perOrgCode", SharepreferenceUtil.getPerOrgCode(mContext));
            //单位类型（营业/农信）
            userInfo.put("orgType", SharepreferenceUtil.getOrgType(mContext));
            results.addResult("userInfo", userInfo);
        } catch (Exception e) {
            e.printStackTrace();
            // The error message appends whatever fields were put before the failure, to help
            // diagnose it.
            results = CommonResultsFactory.customErrorResults("数据异常" + e.getLocalizedMessage() + userInfo.toString());
        }
        // The callback receives the same object that is returned, whether success or error, and is
        // skipped when null.
        if (callback != null) {
            callback.callback(results);
        }
        return results;
    }

    /**
     *<p>功能描述：获取系统token</p>   
     *@param params 传入参数
     * @param callback 回调
     * @return CommonResults    
     */
    public CommonResults getSystemToken(CommonParams params, @Nullable CommonCallback callback) {

        // Follows the same pattern as getLoginUserInfo: success by default, an error carrying the
        // partial JSON on failure, then the callback, then the return.
        CommonResults results = CommonResultsFactory.successResults();
        JSONObject systemTokenInfo = new JSONObject();
        try {
            // The token is looked up by the systemId supplied in the request and is nested under
            // systemTokenInfo.systemToken.
            systemTokenInfo.put("systemToken", SharepreferenceUtil
                    .getSystemToken(mContext, params.getString("systemId")));
            results.addResult("systemTokenInfo", systemTokenInfo);
        } catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults("数据异常" + e.getLocalizedMessage() + systemTokenInfo.toString());
        }
        if (callback != null) {
            callback.callback(results);
        }
        return results;
    }

    /**
     * <p>功能描述：获取绑定编号信息</p>
     * @param params 传入参数
     * @param callback 回调
     * @return CommonResults
     */
    public CommonResults getBindNumberInfo(CommonParams params, @Nullable CommonCallback callback) {

        CommonResults results = CommonResultsFactory.successResults();
        JSONObject systemNumberInfo = new JSONObject();
        try {
            // Looks up the bound number for the request's systemId; callers read it from
            // systemNumberInfo.systemNumber.
            systemNumberInfo.put("systemNumber", SharepreferenceUtil
                    .getBindNumInfo(mContext, params.getString("systemId")));
            results.addResult("systemNumberInfo", systemNumberInfo);
        } catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults("数据异常" + e.getLocalizedMessage() + systemNumberInfo.toString());
        }
        if (callback != null) {
            callback.callback(results);
        }
        return results;
    }
}
