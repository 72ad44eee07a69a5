/*
 * Runs meter operations (reading, power switching, time setting) that each need an authorisation
 * first. Each executing method defaults commType to "01" and baudRate to "1200", and turns the
 * registered account from ContentProviderUtil into JSON. It then asks SecurityPluginAuthManager
 * for an authorisation with a false flag. On success the returned strings go to ReadMeterHWUtil or
 * MeterPowerHWUtil; on a failure or a RemoteException the error goes to
 * HardwareRouter.callbackFail. The "OnLine" methods pass true instead and only hand the authParam
 * string back through HardwareRouter.callback. Every method returns void, and results arrive
 * through IBusinessHwCallback.
 */
package com.evtevia.pda.business.service;

import android.content.Context;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.entity.ReadMeterParam;
import com.evtevia.pda.business.securityPlugin.app.entity.SetMeterTimeBean;
import com.evtevia.pda.business.securityPlugin.app.service.HardwareRouter;
import com.evtevia.pda.business.securityPlugin.busiFunc.MeterPowerHWUtil;
import com.evtevia.pda.business.securityPlugin.busiFunc.ReadMeterHWUtil;
import com.evtevia.pda.business.securityPlugin.web.SecurityPluginAuthManager;
import com.evtevia.pda.sdk.entity.table.RegisterInfo;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 硬件插件业务逻辑管理
 */
public class SecurityPluginManager {

    /**
     * The class has no fields, so its single instance holds no state and calls do not share any
     * data.
     */
    private SecurityPluginManager() {
    }

    public static SecurityPluginManager getInstance() {
        return Instance.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialisation
     * guarantees exactly one instance.
     */
    private static class Instance {
        private final static SecurityPluginManager INSTANCE = new SecurityPluginManager();
    }

    /**
     * 抄表后返回密码机厂家返回数据
     *
     * @param meterAddr        表地址
     * @param meterNo          表号
     * @param meterAgreement   表规约
     * @param readDatas        读取数据项
     * @param orderNo          订单编号
     * @param meterWiringMode  表接线模式
     * @param commType         通信方式，为空时取 01
     * @param baudRate         波特率，为空时取 1200
     * @param businessCallBack 回调
     */
    public void readMeter(final Context mContext, final String meterAddr,
                          final String meterNo, final String meterAgreement,
                          final String readDatas, final String orderNo,
                          final String meterWiringMode, final String commType,
                          final String baudRate, final IBusinessHwCallback businessCallBack) {

        // TextUtils.isEmpty is true for both null and "". For example, commType null or "" becomes
        // "01", while "02" passes through unchanged. The same rule sends an empty baudRate to
        // "1200".
        final String tempCommType;
        if (TextUtils.isEmpty(commType)) {
            tempCommType = "01";
        } else {
            tempCommType = commType;
        }
        final String tempBaudRate;
        if (TextUtils.isEmpty(baudRate)) {
            tempBaudRate = "1200";
        } else {
            tempBaudRate = baudRate;
        }
        //解析读取数据项
        final List<ReadMeterParam.ReadDate> list = JsonUtil.parseList(readDatas, ReadMeterParam.ReadDate.class);
        //静态账户信息
        RegisterInfo userInfo = ContentProviderUtil.getRegisterInfo(mContext);
        final String infoJson = JsonUtil.beanToString(userInfo, RegisterInfo.class);
        //获取授权信息
        SecurityPluginAuthManager.getInstance().getReadMeterAuth(false, mContext, meterAddr, meterNo, meterAgreement, readDatas, orderNo, new SecurityPluginAuthManager.GetAuthCallback() {
            @Override
            public void onFailed(int failrueNumber, String failureReason) {
                //调用返回错误提示
                HardwareRouter.callbackFail(failrueNumber, failureReason, businessCallBack);
            }

            @Override
            public void onSuccess(String authInfo, String executionInfo, String sendInfo, String authParam) {
                try {
                    // The fixed code "0001" is passed as-is in this position. The other operations
                    // set the app type to "0004" for power control and "0006" for time setting.
                    ReadMeterHWUtil.getInstance().readMeter(mContext, meterAddr, tempBaudRate, "0001", orderNo,
                            tempCommType, meterWiringMode, meterAgreement, list,
                            authInfo, infoJson, sendInfo, businessCallBack);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    HardwareRouter.callbackFail(HZErrorCode.ERROR_020066.getCode(), e.getMessage(), businessCallBack);
                }
            }
        });

    }

    /**
     * 功控操作
     *
     * @param meterAddr        表地址
     * @param meterNo          表号
     * @param meterAgreement   表规约
     * @param taskType         功控操作标识 03-跳闸 04-合闸 07-解除保电
     * @param orderNo          订单编号
     * @param meterWiringMode  表接线模式
     * @param commType         通信方式，为空时取 01
     * @param baudRate         波特率，为空时取 1200
     * @param businessCallBack 回调
     */
    public void powerControl(Context context, String meterAddr,
                             String meterNo, String meterAgreement,
                             final String taskType, String orderNo,
                             String meterWiringMode, String commType,
                             String baudRate, final IBusinessHwCallback businessCallBack) {
        // The account JSON is captured before the defaults are applied. Field order here does not
        // matter, because nothing is sent until authorisation succeeds.
        RegisterInfo userInfo = ContentProviderUtil.getRegisterInfo(context);
        final String infoJson = JsonUtil.beanToString(userInfo, RegisterInfo.class);

        final String tempCommType;
        if (TextUtils.isEmpty(commType)) {
            tempCommType = "01";
        } else {
            tempCommType = commType;
        }
        final String tempBaudRate;
        if (TextUtils.isEmpty(baudRate)) {
            tempBaudRate = "1200";
        } else {
            tempBaudRate = baudRate;
        }
        final String tempAppType = "0004";
        // The request bean is filled once, before authorisation, and serialised with Gson only
        // inside onSuccess; taskType is copied unchanged into it.
        final SetMeterTimeBean paramObject = new SetMeterTimeBean();
        paramObject.setAppType(tempAppType);
        paramObject.setBaudRate(tempBaudRate);
        paramObject.setCommType(tempCommType);
        paramObject.setMeterAddress(meterAddr);
        paramObject.setOrderNo(orderNo);
        paramObject.setTaskType(taskType);
        paramObject.setMeterAgreement(meterAgreement);
        paramObject.setMeterType(meterWiringMode);


        //获取授权信息
        SecurityPluginAuthManager.getInstance().getSwitchPowerAuth(false, context, taskType, meterAddr, meterNo, meterAgreement, orderNo, new SecurityPluginAuthManager.GetAuthCallback() {
            @Override
            public void onFailed(int failureCode, String failureReason) {
                HardwareRouter.callbackFail(failureCode, failureReason, businessCallBack);
            }

            @Override
            public void onSuccess(String authInfo, String sendInfo, String executionInfo, String authParam) {
                String modelName;
                // taskType is mapped only after authorisation has succeeded. For example, "04"
                // becomes "switchOn". Any code other than "03", "04" and "07", for example "01",
                // is reported as ERROR_020008 even though an authorisation was already obtained.
                switch (taskType) {
                    case "03":
                        modelName = "switchOff";
                        break;
                    case "04":
                        modelName = "switchOn";
                        break;
                    case "07":
                        modelName = "powerRelease";
                        break;
                    default:
                        HardwareRouter.callbackFail(HZErrorCode.ERROR_020008, businessCallBack);
                        return;
                }
                try {
                    // Logs the second positional callback value, which is the value passed to
                    // doRouting below.
                    LogUtil.i(modelName + "[busiInfo] = " + sendInfo);
                    MeterPowerHWUtil.getInstance().doRouting(context, modelName, new Gson().toJson(paramObject), authInfo, sendInfo, infoJson, businessCallBack);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    HardwareRouter.callbackFail(HZErrorCode.ERROR_020066.getCode(), e.getMessage(), businessCallBack);
                }
            }
        });

    }

    /**
     * 校时操作
     *
     * @param meterAddr        表地址
     * @param meterNo          表号
     * @param meterAgreement   表规约
     * @param orderNo          订单编号
     * @param meterWiringMode  表接线模式
     * @param commType         通信方式，为空时取 01
     * @param baudRate         波特率，为空时取 1200
     * @param businessCallBack 回调
     */
    public void calibrationTime(Context context, String meterAddr,
                                String meterNo, String meterAgreement,
                                String orderNo, String meterWiringMode,
                                String commType, String baudRate,
                                final IBusinessHwCallback businessCallBack) {
        RegisterInfo userInfo = ContentProviderUtil.getRegisterInfo(context);
        final String infoJson = JsonUtil.beanToString(userInfo, RegisterInfo.class);

        // Time setting always uses app type "0006" and task type "01". "01" is also the code
        // getAuthOnLine uses for a time-setting authorisation.
        final String appType = "0006";
        final String tempCommType;
        if (TextUtils.isEmpty(commType)) {
            tempCommType = "01";
        } else {
            tempCommType = commType;
        }
        final String tempBaudRate;
        if (TextUtils.isEmpty(baudRate)) {
            tempBaudRate = "1200";
        } else {
            tempBaudRate = baudRate;
        }
        SetMeterTimeBean paramObject = new SetMeterTimeBean();


        paramObject.setAppType(appType);
        paramObject.setBaudRate(tempBaudRate);
        paramObject.setCommType(tempCommType);
        paramObject.setMeterAddress(meterAddr);
        paramObject.setOrderNo(orderNo);
        paramObject.setTaskType("01");
        paramObject.setMeterAgreement(meterAgreement);
        paramObject.setMeterType(meterWiringMode);

        //获取授权信息
        SecurityPluginAuthManager.getInstance().getMeterCalibrationTimeAuth(false, context, meterAddr, meterNo, meterAgreement, orderNo, new SecurityPluginAuthManager.GetAuthCallback() {
            @Override
            public void onFailed(int failureCode, String failureReason) {
                HardwareRouter.callbackFail(failureCode, failureReason, businessCallBack);
            }

            @Override
            public void onSuccess(String authInfo, String authParam, String executionInfo, String sendInfo) {
                // The value named authParam here is the second positional callback value, the same
                // position powerControl logs and forwards as sendInfo.
                LogUtil.i("校时[busiInfo] = " + authParam);
                try {
                    MeterPowerHWUtil.getInstance().doRouting(context, "setMeterTime", new Gson().toJson(paramObject), authInfo, authParam, infoJson, businessCallBack);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    HardwareRouter.callbackFail(HZErrorCode.ERROR_020066.getCode(), e.getMessage(), businessCallBack);
                }
            }
        });
    }

    /**
     * 联网获取授权
     *
     * @param meterAddress     表地址
     * @param meterNo          表号
     * @param meterAgreement   表规约
     * @param orderNo          订单编号
     * @param readData         读取数据项
     * @param taskType         业务标识 01-校时 03-跳闸 04-合闸 05-抄表
     * @param businessCallBack 回调
     */
    public void getAuthOnLine(Context context,
                              String meterAddress, @Nullable String meterNo,
                              String meterAgreement, String orderNo,
                              String readData, String taskType,
                              final IBusinessHwCallback businessCallBack) {
        // Shared by every branch below. On success, only the fourth positional value (authParam)
        // reaches the caller, and the other three strings are dropped.
        SecurityPluginAuthManager.GetAuthCallback authCallback = new SecurityPluginAuthManager.GetAuthCallback() {
            @Override
            public void onFailed(int failrueNumber, String failureReason) {
                //调用返回错误提示
                HardwareRouter.callbackFail(failrueNumber, failureReason, businessCallBack);
            }

            @Override
            public void onSuccess(String authInfo, String sendInfo, String executionInfo, String authParam) {
                HardwareRouter.callback(authParam, businessCallBack);
            }
        };
        // Only "05", "01", "03" and "04" are handled. Any other code, including "07", which
        // powerControl accepts, falls into default, where businessCallBack is never invoked.
        switch (taskType) {
            case "05"://抄表
                SecurityPluginAuthManager.getInstance().getReadMeterAuth(true, context, meterAddress, meterNo, meterAgreement,
                        readData, orderNo, authCallback);
                break;
            case "01"://校时
                SecurityPluginAuthManager.getInstance().getMeterCalibrationTimeAuth(true, context, meterAddress, meterNo, meterAgreement,
                        orderNo, authCallback);
                break;
            case "03"://跳闸
            case "04"://合闸
                SecurityPluginAuthManager.getInstance().getSwitchPowerAuth(true, context, taskType, meterAddress, meterNo,
                        meterAgreement, orderNo, authCallback);
                break;
            default:
                break;
        }
    }

    /**
     * 联网获取抄表授权
     *
     * @param meterAddress     表地址
     * @param meterNo          表号
     * @param meterAgreement   表规约
     * @param orderNo          订单编号
     * @param readData         读取数据项
     * @param businessCallBack 回调
     */
    @Deprecated
    public void getReadMeterAuthOnLine(Context context,
                                       String meterAddress, @Nullable String meterNo,
                                       String meterAgreement,
                                       String readData, String orderNo,
                                       final IBusinessHwCallback businessCallBack) {
        // Same request as getAuthOnLine with "05". Note that this method takes readData before
        // orderNo, while getAuthOnLine takes orderNo before readData.
        SecurityPluginAuthManager.getInstance().getReadMeterAuth(true, context, meterAddress, meterNo, meterAgreement,
                readData, orderNo, new SecurityPluginAuthManager.GetAuthCallback() {
                    @Override
                    public void onFailed(int failrueNumber, String failureReason) {
                        //调用返回错误提示
                        HardwareRouter.callbackFail(failrueNumber, failureReason, businessCallBack);
                    }

                    @Override
                    public void onSuccess(String authInfo, String sendInfo, String executionInfo, String authParam) {
                        HardwareRouter.callback(authParam, businessCallBack);
                    }
                });
    }

    /**
     * 联网获取校时授权
     *
     * @param meterAddress     表地址
     * @param meterNo          表号
     * @param meterAgreement   表规约
     * @param orderNo          订单编号
     * @param businessCallBack 回调
     */
    @Deprecated
    public void getCalibrationTimeAuthOnLine(Context context,
                                             String meterAddress, @Nullable String meterNo,
                                             String meterAgreement,
                                             String orderNo,
                                             final IBusinessHwCallback businessCallBack) {
        // Same request as getAuthOnLine with task type "01"; the result goes back only through
        // HardwareRouter.
        SecurityPluginAuthManager.getInstance().getMeterCalibrationTimeAuth(true, context, meterAddress, meterNo, meterAgreement,
                orderNo, new SecurityPluginAuthManager.GetAuthCallback() {
                    @Override
                    public void onFailed(int failrueNumber, String failureReason) {
                        //调用返回错误提示
                        HardwareRouter.callbackFail(failrueNumber, failureReason, businessCallBack);
                    }

                    @Override
                    public void onSuccess(String authInfo, String sendInfo, String executionInfo, String authParam) {
                        HardwareRouter.callback(authParam, businessCallBack);
                    }
                });
    }

    /**
     * 联网获取功控授权
     *
     * @param context          context
     * @param taskType         功控操作标识
     * @param meterAddress     表地址
     * @param meterNo          表号
     * @param meterAgreement   表规约
     * @param orderNo          订单编号
     * @param businessCallBack 回调
     */
    @Deprecated
    public void getSwitchPowerAuthOnLine(Context context, String taskType,
                                         String meterAddress, String meterNo,
                                         String meterAgreement, String orderNo,
                                         final IBusinessHwCallback businessCallBack) {
        // Same as the "03" and "04" branches of getAuthOnLine, except that taskType is not checked
        // here, so any code, including "07", is forwarded to getSwitchPowerAuth.
        SecurityPluginAuthManager.getInstance().getSwitchPowerAuth(true, context, taskType, meterAddress, meterNo,
                meterAgreement, orderNo, new SecurityPluginAuthManager.GetAuthCallback() {
                    @Override
                    public void onFailed(int failrueNumber, String failureReason) {
                        //调用返回错误提示
                        HardwareRouter.callbackFail(failrueNumber, failureReason, businessCallBack);
                    }

                    @Override
                    public void onSuccess(String authInfo, String sendInfo, String executionInfo, String authParam) {
                        HardwareRouter.callback(authParam, businessCallBack);
                    }
                });
    }

    /**
     * 生成虚拟订单号：补足12位的表地址 + 表号 + "05" + 各抄表项的 readDataCode
     *
     * @param meterAddress 表地址
     * @param meterNo      表号
     * @param readData     抄表项
     */
    @Deprecated
    private String generateFictitiousOrderNo(String meterAddress, String meterNo, String readData) {
        // Addresses shorter than 12 characters get leading zeros, and longer or empty ones are
        // used as given. For example, address "12345", meterNo "9" and readData
        // [{"readDataCode":"A"},{"readDataCode":"B"}] give "000000012345" + "9" + "05" + "AB" =
        // "000000012345905AB".
        StringBuffer orderNoBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(meterAddress) && meterAddress.length() < 12) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < 12 - meterAddress.length(); i++) {
                buffer.append(0);
            }
            meterAddress = buffer.append(meterAddress).toString();
        }
        orderNoBuffer.append(meterAddress);
        orderNoBuffer.append(meterNo);
        orderNoBuffer.append("05");
        try {
            // A JSON parse error, or an entry without "readDataCode", stops the loop. It is only
            // printed, and the codes appended before that point stay in the result.
            JSONArray jsonArray = new JSONArray(readData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                orderNoBuffer.append(jsonObject.get("readDataCode"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderNoBuffer.toString();
    }

}
