/*
 * Runs a fixed sequence of meter checks before handing control to a subclass's executeDiffTask.
 * onPreExecute sets the baud rate on the Protocol645Manager for the bean's comm type.
 * doInBackground then reads the meter number and registers the operator through CommonUtilManager.
 * Unless the link is SERIAL485, it next runs infrared identity and sends each requested authority
 * through SecurityUnitManager. Unless the app type is "05", remote identity follows, and its first
 * two data entries become userCard and eleCard. The first step that fails returns an error result;
 * onIdentity also records in is13Meter whether infrared identity succeeded.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evtevia.pda.business.securityPlugin.app.config.Constant;
import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.entity.SecurityUnitRegisterInfo;
import com.evtevia.pda.business.securityPlugin.app.service.CommonUtilManager;
import com.evtevia.pda.business.securityPlugin.app.service.Protocol645Manager;
import com.evtevia.pda.business.securityPlugin.app.service.SecurityUnitManager;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.sdk.entity.RegisterInfo;

import java.util.List;

public abstract class BaseAsyncTask645By1<T> extends BaseAsyncTask<T, BaseMeterParamsBean> {

    public static final String TAG = "BaseAsyncTask645By1";
    /**
     * Supplies the cipher, MAC, operator code, random value and index that are copied into the
     * security unit registration.
     */
    protected final RegisterInfo registerInfo;
    /**
     * Authority types to send after infrared identity; null or empty skips that step.
     */
    private final List<String> powerTypes;
    /**
     * Set by onIdentity inside doInBackground and read at its end; it stays false on serial links,
     * where onIdentity does not run.
     */
    private boolean is13Meter;

    public BaseAsyncTask645By1(Context context, BaseMeterParamsBean taskParam, List<MeterAuthInfo> meterAuthInfos, RegisterInfo registerInfo, @Nullable List<String> powerTypes, AsyncTaskCallback callback) {
        super(context, taskParam, meterAuthInfos, callback);
        this.registerInfo = registerInfo;
        this.powerTypes = powerTypes;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground, so later exchanges through the manager
        // for this comm type use the bean's baud rate.
        Protocol645Manager.getInstance(meterParam.getCommTypeInteger()).setBauRate(meterParam.getBaudRateInteger());
    }

    @Override
    protected ReturnResult doInBackground(T... params) {
        String address = meterParam.getMeterAddress();
        //0.获取电表表号
        ReturnResult meterNo = Protocol645Manager.getInstance(meterParam.getCommTypeInteger())
                .getMeterNo(context, address);
        // A null or non-zero meter-number result stops the task with code 4020, before any
        // security step.
        if (meterNo == null || meterNo.getCode() != 0) {
            return getErrorReturnResult(4020, "未对准电表或者电表通信地址与任务中地址不符");
        }
        //1.获取操作员返回信息
        SecurityUnitRegisterInfo info = getSecurityUnitRegisterInfo();
        ReturnResult operatorBack = CommonUtilManager.getInstance().securityRegisterInfo(context, info);
        // Entry 0 of a successful registration is the operator data used by both identity steps
        // and by executeDiffTask; a failure or missing data gives "" and ends the task with -1.
        String operatorBackData = getResultString(operatorBack, 0);
        if (TextUtils.isEmpty(operatorBackData)) {
            return getErrorReturnResult(-1, "获取操作员信息失败");
        }
        ReturnResult result = operatorBack;
        //2.对于485通信,不需要本地/红外身份认证
        if (meterParam.getCommTypeInteger() != Constant.CommType.SERIAL485.getValue()) {
            //2.1红外认证
            result = onIdentity(context, address, operatorBackData, operatorBack);
            // onIdentity returns non-zero only when the "11" authority cannot be sent; a failed
            // infrared call still returns 0, so the task continues.
            if (result.getCode() != 0) {
                return getErrorReturnResult(result.getCode(), "红外认证失败");
            }
            //2.2	注册表号权限
            if (powerTypes != null && !powerTypes.isEmpty()) {
                // Stops at the first type that has no usable record or fails to send, returning
                // code 4040; after each successful send the thread sleeps 100 ms.
                for (String power : powerTypes) {
                    MeterAuthInfo meterAuthInfo = authorityOperator(context, power);
                    if (meterAuthInfo == null) {
                        return setReturnResult(result, 4040, "权限注册失败失败,权限code" + power);
                    } else {
                        SystemClock.sleep(100);
                    }
                }
            }
        }


        //3.判断是否远程身份认证
        String userCard = "";
        String eleCard = "";
        // App type "05" skips remote identity, and userCard and eleCard stay "".
        if (!meterParam.getAppType().equals("05")) {
            result = onRemoteIdentity(context, address, operatorBackData, result);
            if (result.getCode() != 0) {
                return getErrorReturnResult(result.getCode(), "身份认证失败");
            }
            // A successful remote identity must return at least two data entries.
            userCard = result.getDatas().get(0);
            eleCard = result.getDatas().get(1);
        }
        //4.进行任务的数据部分操作
        return executeDiffTask(address, userCard, eleCard, is13Meter, operatorBackData, result, params);
    }

    private SecurityUnitRegisterInfo getSecurityUnitRegisterInfo() {
        // Only these five registration fields are copied.
        SecurityUnitRegisterInfo info = new SecurityUnitRegisterInfo();
        info.setCODE_CIPHER(registerInfo.getCODE_CIPHER());
        info.setMAC(registerInfo.getMAC());
        info.setOPT_CODE(registerInfo.getOPT_CODE());
        info.setRandomM(registerInfo.getRandomM());
        info.setREG_IDX(registerInfo.getREG_IDX());
        return info;
    }

    private ReturnResult onRemoteIdentity(Context context, String address, String information, ReturnResult result) {
        // The result argument is discarded; it is overwritten by the remote call.
        result = CommonUtilManager.getInstance().remoteIdentity(context, address, "01", information);
        if (result == null || result.getCode() != 0) {
            // On failure the code becomes 4023. When data is present, the message includes entry 0
            // and the code from before that overwrite: data ["X"] with code 5 gives a message
            // ending in X, then 错误码, then 5.
            if (result != null && result.getDatas() != null && !result.getDatas().isEmpty()) {
                return setReturnResult(result, 4023, "身份认证失败，" + result.getDatas().get(0) + "错误码" + result.getCode());
            }
            return setReturnResult(result, 4023, "身份认证失败");
        }
        result.setCode(0);
        return result;
    }

    private ReturnResult onIdentity(Context context, String address, String identification, ReturnResult result) {

        // The "11" authority must be sent before infrared identity; without it the task fails with
        // 4022.
        if (authorityOperator(context, "11") == null) {
            is13Meter = false;
            return setReturnResult(result, 4022, "红外权限注册失败");
        }

        result = CommonUtilManager.getInstance().infraIdentity(context, address, "01", identification);
        // A failed infrared call is not an error here: code 0 is returned and is13Meter stays
        // false.
        if (result == null || result.getCode() != 0) {
            is13Meter = false;
            return setReturnResult(result, 0, "按09表执行");
        }
        is13Meter = true;
        return setReturnResult(result, 0, "红外认证成功");
    }

    /**
     * 权限操作
     *
     * @param context 上下文
     * @param type    权限类型
     * @return 下发成功的权限, 失败为 null
     */
    public MeterAuthInfo authorityOperator(Context context, String type) {
        // With no matching record that has non-empty AUTH_DATA, this returns null without
        // contacting the security unit.
        MeterAuthInfo authInfo = getAuthority(type);
        if (authInfo == null) {
            return null;
        }
        ReturnResult result = null;
        try {
            result = downWorkCardKeyCipher(context, authInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
        // Only code 0 from the download counts as success.
        if (result.getCode() == 0) {
            return authInfo;
        }
        return null;
    }

    /**
     * 下载协商秘钥的密文 权限秘钥
     */
    private ReturnResult downWorkCardKeyCipher(Context context, MeterAuthInfo authInfo) throws RemoteException {
        String keyIndex = authInfo.getCODE_IDX();
        // Concatenates six record fields in this fixed order; changing the order changes the
        // string that the security unit receives.
        String keyCiphertext = authInfo.getDIS_FACTOR()
                + authInfo.getAUTH_TYPE()
                + authInfo.getPERSIST()
                + authInfo.getIDX()
                + authInfo.getAUTH_IDX()
                + authInfo.getAUTH_DATA();
        // The record's CODE is sent as ciphertextMac, and its CODE_IDX as keyIndex.
        String ciphertextMac = authInfo.getCODE();
        return SecurityUnitManager.getInstance().downWorkCardKeyCiphertext(context, keyIndex, keyCiphertext, ciphertextMac);
    }


    /**
     * 进行不同的任务类型操作
     *
     * @param address   表地址
     * @param userCard  远程身份认证返回数据的第一项
     * @param eleCard   远程身份认证返回数据的第二项
     * @param is13Meter 红外认证结果
     * @param userData  操作人员相关数据
     * @param result    身份认证中获取的数据
     * @param t         其他参数
     * @return ReturnResult
     */
    protected abstract ReturnResult executeDiffTask(String address, String userCard, String eleCard, boolean is13Meter, String userData, ReturnResult result, T... t);


}
