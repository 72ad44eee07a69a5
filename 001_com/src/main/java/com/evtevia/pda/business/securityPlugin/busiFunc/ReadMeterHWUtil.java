/*
 * Reads data from a meter: it checks the arguments, parses permission and register data from JSON,
 * and fills a ReadDataBean. It then starts one of three async read tasks, chosen by agreement and
 * SECURITY_VERSION. Each task has its own AsyncTaskCallback. On success it passes the first
 * returned data string to the binder callback, progress values are only logged, and failures go to
 * HardwareRouter.callbackFail. All three tasks are built on every call, but only the selected one
 * is executed.
 */
package com.evtevia.pda.business.securityPlugin.busiFunc;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtevia.pda.baselibrary.utils.DateUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.securityPlugin.app.asynctask.AsyncTaskCallback;
import com.evtevia.pda.business.securityPlugin.app.asynctask.ReadDataAsyncTask645By1;
import com.evtevia.pda.business.securityPlugin.app.asynctask.ReadDataAsyncTask645By2;
import com.evtevia.pda.business.securityPlugin.app.asynctask.ReadDataAsyncTask698By2;
import com.evtevia.pda.business.securityPlugin.app.config.Constant;
import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.entity.ReadDataBean;
import com.evtevia.pda.business.securityPlugin.app.entity.ReadMeterParam;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.service.HardwareRouter;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.sdk.entity.RegisterInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReadMeterHWUtil {

    /**
     * Log tag used by the three failure handlers.
     */
    private static final String TAG = "ReadMeterHWUtil";

    private ReadMeterHWUtil() {
    }

    /**
     * Lazy singleton via the holder class below; the instance holds no per-call state.
     */
    public static ReadMeterHWUtil getInstance() {
        return Instance.INSTANCE;
    }

    private static class Instance {
        private static final ReadMeterHWUtil INSTANCE = new ReadMeterHWUtil();
    }

    /**
     * 读表方法
     *
     */
    public void readMeter(final Context context, String meterAddress, String baudRate, String appType, String orderNo,
                          String commwType, String meterType, String defaultAgreement,
                          List<ReadMeterParam.ReadDate> readDateList,
                          String meterAuthInfoJson, String registerInfoJson, String meterAuthCode, final IBusinessHwCallback callback)
            throws RemoteException {
        //不允许采集
        if (defaultAgreement.equals("03") && Constant.SECURITY_VERSION == 1) {
            // This check runs before the meter address is looked at, so under version 1 agreement
            // "03" reports ERROR_010029 even when other arguments are also missing.
            HardwareRouter.callbackFail(HZErrorCode.ERROR_010029, callback);
            return;
        }
        //校验表号
        if (TextUtils.isEmpty(meterAddress)) {
            // meterAddress becomes the bean's meter address below.
            HardwareRouter.callbackFail(HZErrorCode.ERROR_020011, callback);
            return;
        }
        //校验日期
        if (readDateList == null || readDateList.isEmpty()) {
            // Null and empty lists both fail; a non-empty list goes into the bean unchanged as its
            // read dates.
            HardwareRouter.callbackFail(HZErrorCode.ERROR_020020, callback);
            return;
        }
        // Unlike MeterPowerHWUtil, a parse exception is caught and printed here, which leaves
        // authInfoList null so the next check reports ERROR_2112 instead of throwing.
        List<MeterAuthInfo> authInfoList = null;
        try {
            authInfoList = new Gson().fromJson(meterAuthInfoJson, new TypeToken<List<MeterAuthInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //校验权限数据为空
        if (authInfoList == null || authInfoList.isEmpty()) {
            HardwareRouter.callbackFail(HZErrorCode.ERROR_2112, callback);
            return;
        }
        //时间超过1天，提示重新下载
        if (DateUtil.isOverOneDay(authInfoList.get(0).getDOWNLOAD_TIME(), DateUtil.getTime_yMdHms(null))) {
            // Only the first entry's DOWNLOAD_TIME decides whether the permission data has
            // expired.
            HardwareRouter.callbackFail(HZErrorCode.ERROR_2113, callback);
            return;
        }
        RegisterInfo registerInfo = null;
        // Parsed whatever SECURITY_VERSION is, and a null result is passed on as is; only the
        // 645By1 task receives it.
        registerInfo = new Gson().fromJson(registerInfoJson, RegisterInfo.class);
        ReadDataBean bean = new ReadDataBean();
        // Every read from this method uses task type "05".
        bean.setTaskType("05");
        bean.setAppType(appType);
        bean.setOrderNo(orderNo);
        // The raw baudRate string is stored unchanged.
        bean.setBaudRate(baudRate);
        bean.setCommType(commwType);
        bean.setMeterType(meterType);
        bean.setMeterAddress(meterAddress);
        bean.setMeterAgreement(defaultAgreement);
        bean.setReadDatas(readDateList);
        // This one-item DI list is given only to the 645By1 task.
        List<String> DI = new ArrayList<>();
        DI.add("11");

        // The callbacks of the 645 tasks forward the first data string as it is; any further
        // entries in result.getDatas() are dropped.
        ReadDataAsyncTask645By1 task645By1 = new ReadDataAsyncTask645By1(context, new AsyncTaskCallback() {
            @Override
            public void onTaskExecuteFinish(ReturnResult result) {
                String readMeterAsyncTaskResultJson = result.getDatas().get(0);
                try {
                    // A RemoteException from the binder call is printed rather than rethrown,
                    // because onTaskExecuteFinish does not declare it.
                    callback.onCallback(readMeterAsyncTaskResultJson);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskUpdateProgress(String... values) {
                LogUtil.d(Arrays.toString(values));
            }

            @Override
            public void onTaskExecuteFailed(int errorCode, String errorMsg) throws RemoteException {
                Log.d(TAG, "ReadDataAsyncTask645By1.onTaskExecuteFailed() returned: " + errorMsg + errorCode);
                // errorCode and errorMsg come from the task and are passed on unchanged.
                HardwareRouter.callbackFail(errorCode, errorMsg, callback);
            }
        }, bean, authInfoList, DI, registerInfo);
        // Receives neither the DI list nor registerInfo, only the bean and permission data.
        ReadDataAsyncTask645By2 task645By2 = new ReadDataAsyncTask645By2(context, new AsyncTaskCallback() {
            @Override
            public void onTaskExecuteFinish(ReturnResult result) {
                String readMeterAsyncTaskResultJson = result.getDatas().get(0);
                try {
                    callback.onCallback(readMeterAsyncTaskResultJson);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskUpdateProgress(String... values) {
                LogUtil.d(Arrays.toString(values));
            }

            @Override
            public void onTaskExecuteFailed(int errorCode, String errorMsg) throws RemoteException {
                Log.d(TAG, "ReadDataAsyncTask645By2.onTaskExecuteFailed() returned: " + errorMsg + errorCode);
                HardwareRouter.callbackFail(errorCode, errorMsg, callback);
            }
        }, bean, authInfoList);
        // The only task that is given meterAuthCode.
        ReadDataAsyncTask698By2 task698By2 = new ReadDataAsyncTask698By2(context, new AsyncTaskCallback() {
            @Override
            public void onTaskExecuteFinish(ReturnResult result) {
                String readMeterAsyncTaskResultJson = result.getDatas().get(0);
                try {
                    // the 698 task gives the parsed text, not a JSON result: it goes out as the result's data
                    callback.onCallback(new HardwareRouter.Result(readMeterAsyncTaskResultJson).toJson());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskUpdateProgress(String... values) {
                LogUtil.d(Arrays.toString(values));
            }

            @Override
            public void onTaskExecuteFailed(int errorCode, String errorMsg) {
                // Unlike the 645 handlers, this override declares no RemoteException.
                Log.d(TAG, "ReadDataAsyncTask698By2.onTaskExecuteFailed() returned: " + errorMsg + errorCode);
                HardwareRouter.callbackFail(errorCode, errorMsg, callback);
            }
        }, bean, meterAuthCode, authInfoList);

        // "01" picks a 645 task by version, and any other agreement runs the 698 task; under
        // version 1, "03" never gets here because of the first check. The two unselected tasks are
        // built but never executed.
        if (defaultAgreement.equals( "01")) {
            if (Constant.SECURITY_VERSION == 1) {
                task645By1.execute();
            } else {
                task645By2.execute();
            }
        } else {
            task698By2.execute();
        }
    }
}
