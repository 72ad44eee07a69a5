/*
 * Checks a meter time-setting request passed in as JSON strings and hands it to one of three
 * protocol executables. doRouting parses the SetMeterTimeBean, the MeterAuthInfo list, the
 * BusiInfo and, under SECURITY_VERSION 1, the RegisterInfo. On the first failed check it reports
 * through HardwareRouter.callbackFail and returns. route then picks the executable from the meter
 * agreement and SECURITY_VERSION, and results reach the caller through the same
 * IBusinessHwCallback. The singleton keeps no state, so every call parses its inputs again.
 */
package com.evtevia.pda.business.securityPlugin.busiFunc;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtevia.pda.baselibrary.utils.DateUtil;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.securityPlugin.app.config.Constant;
import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.entity.SetMeterTimeBean;
import com.evtevia.pda.business.securityPlugin.app.service.HardwareRouter;
import com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.ExecutTaskCallback;
import com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Executable645By1;
import com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Executable645By2;
import com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Executable698By2;
import com.evtevia.pda.business.securityPlugin.greendao.entity.BusiInfo;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.sdk.entity.RegisterInfo;

import java.util.List;

@SuppressWarnings("unchecked")
public class MeterPowerHWUtil {

    /**
     * Private so that the holder below is the only place an instance is created.
     */
    private MeterPowerHWUtil() {
    }

    public static MeterPowerHWUtil getInstance() {
        return Instance.INSTANCE;
    }

    /**
     * Holder class: the JVM initialises it on the first getInstance call, so INSTANCE is built
     * lazily and exactly once without explicit locking.
     */
    private static class Instance {
        private static final MeterPowerHWUtil INSTANCE = new MeterPowerHWUtil();
    }

    /**
     * Checks run in a fixed order and the first failure wins; for example, an empty appType gives
     * ERROR_2111 even if every other JSON argument is also missing, and route runs only after all
     * checks pass.
     */
    public void doRouting(final Context context, String methodName, String setMeterTimeBeanJson, String meterAuthInfoJson, String busiInfoJson, String registerInfoJson, IBusinessHwCallback callback) throws RemoteException {
        SetMeterTimeBean bean = new Gson().fromJson(setMeterTimeBeanJson, SetMeterTimeBean.class);
        if (TextUtils.isEmpty(bean.getAppType()) || TextUtils.isEmpty(bean.getOrderNo())) {
            HardwareRouter.callbackFail(HZErrorCode.ERROR_2111, callback);
            return;
        }
        // Meter type is required only for SERIAL485; any other comm type passes with an empty
        // meter type.
        if (bean.getCommTypeInteger() == Constant.CommType.SERIAL485.getValue() && TextUtils.isEmpty(bean.getMeterType())) {
            HardwareRouter.callbackFail(HZErrorCode.ERROR_2115, callback);
            return;
        }
        // The TypeToken keeps the MeterAuthInfo element type, which a plain class literal would
        // lose; JSON "null" or "[]" both end in the ERROR_2112 message naming appType and orderNo.
        List<MeterAuthInfo> authInfoList = new Gson().fromJson(meterAuthInfoJson, new TypeToken<List<MeterAuthInfo>>() {
        }.getType());
        if (authInfoList == null || authInfoList.isEmpty()) {
            HardwareRouter.callbackFail(HZErrorCode.ERROR_2112.getCode(), String.format("未查询到应用类型（%s）以及工单号（%s）对应的权限数据，请重新下载权限数据！", bean.getAppType(), bean.getOrderNo()), callback);
            return;
        }
        //时间超过1天，提示重新下载
        if (DateUtil.isOverOneDay(authInfoList.get(0).getDOWNLOAD_TIME(), DateUtil.getTime_yMdHms(null))) {
            HardwareRouter.callbackFail(HZErrorCode.ERROR_2113, callback);
            return;
        }
        BusiInfo busiInfo = new Gson().fromJson(busiInfoJson, BusiInfo.class);
        if (busiInfo == null) {
            HardwareRouter.callbackFail(HZErrorCode.ERROR_2112.getCode(), String.format("未查询到应用类型（%s）以及工单号（%s）对应的权限数据，请重新下载权限数据！", bean.getAppType(), bean.getOrderNo()), callback);
            return;
        }
        // Stays null unless SECURITY_VERSION is 1, and only Executable645By1 receives it.
        RegisterInfo registerInfo = null;
        if (Constant.SECURITY_VERSION == 1) {
            registerInfo = new Gson().fromJson(registerInfoJson, RegisterInfo.class);
            if (registerInfo == null) {
                HardwareRouter.callbackFail(HZErrorCode.ERROR_2116, callback);
                return;
            }
        }
        // Under version 1, agreement "03" is refused here even though all inputs parsed.
        if (Constant.SECURITY_VERSION == 1 && "03".equals(bean.getMeterAgreement())) {
            HardwareRouter.callbackFail(HZErrorCode.ERROR_100003, callback);
            return;
        }

        route(context, methodName, bean, busiInfo, registerInfo, authInfoList, callback);

    }

    /**
     * "01" selects a 645 executable (By1 with registerInfo under version 1, otherwise By2), and
     * any other agreement selects the 698 executable whatever the version; each gets a new
     * ExecutTaskCallback around the caller's callback as well as the callback itself.
     */
    private void route(final Context context, String methodName, SetMeterTimeBean bean, BusiInfo busiInfo, RegisterInfo registerInfo, List<MeterAuthInfo> authInfoList, final IBusinessHwCallback callback) {
        if (bean.getMeterAgreement().equals("01")) {  //645协议
            if (Constant.SECURITY_VERSION == 1) {
                new Executable645By1(context, methodName, bean, busiInfo, registerInfo, authInfoList, new ExecutTaskCallback(callback), callback).execute();
            } else {
                new Executable645By2(context, methodName, bean, busiInfo, authInfoList, new ExecutTaskCallback(callback), callback).execute();
            }
        } else {
            //698
            new Executable698By2(context, methodName, bean, busiInfo, authInfoList, new ExecutTaskCallback(callback), callback).execute();
        }
    }
}
