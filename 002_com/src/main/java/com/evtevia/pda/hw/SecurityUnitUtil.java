/*
 * Static helpers for the security unit. bind, unBind and getSecurityUnitManager delegate to the
 * SecurityUnitManager singleton. The other methods each build a RequestBean named after a method
 * such as "unit1_getRandom1", optionally attach a parameter object serialised as paramJson, and
 * post it through HardwareBinderUtil with no callback. The returned string is parsed twice, first
 * into a ResponseBean and then its msgJson into the ReturnResult given back to the caller.
 */
package com.evtevia.pda.hw;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.pda.hw.impl.SecurityUnitManager;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.model.hardware.request.SingleStringDataParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1ChangeCountParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1QueryIndexCountParam;
import com.evtevia.pda.zoom.HardwareBinderUtil;

public class SecurityUnitUtil {
    private static final String HARDWARE_INIT_FAIL_MSG = "硬件服务初始化失败!";
    /**
     * Cached once non-null and kept after unBind, since unBind does not touch it.
     */
    private static ISecurityUnitManager mSecurityUnitManager;

    public static boolean bind(Context context) {
        return SecurityUnitManager.getInstance().bind(context);
    }

    public static void unBind(Context context) {
        SecurityUnitManager.getInstance().unBind(context);
    }

    /**
     * A null from SecurityUnitManager is not cached, so later calls ask again.
     */
    public static ISecurityUnitManager getSecurityUnitManager() {
        if (mSecurityUnitManager == null) {
            mSecurityUnitManager = SecurityUnitManager.getInstance().getSecurityUnitManager();
        }
        return mSecurityUnitManager;
    }

    /**
     * Package name, main code and tag are the same for every request. Only the method name
     * differs.
     */
    private static RequestBean createRequestBean(String methodName) {
        RequestBean requestBean = new RequestBean();
        requestBean.setPackageName("com.evtevia.pda.mdrh");
        requestBean.setMethodName(methodName);
        requestBean.setMainCode("hardware");
        requestBean.setTag("unit2_getSafeUnitMessage");
        return requestBean;
    }

    /**
     * The data string goes inside a SingleStringDataParam that is serialised to JSON and stored as
     * paramJson, so the request carries JSON nested in JSON.
     */
    public static ReturnResult encryptRandom(String data) {
        RequestBean requestBean = createRequestBean("unit1_encryptRandom");
        SingleStringDataParam param = new SingleStringDataParam();
        param.setData(data);
        requestBean.setParamJson(new Gson().toJson(param));
        // No callback is passed, so the reply is taken from post's return value.
        String responseJson = HardwareBinderUtil.getInstance().post(new Gson().toJson(requestBean), null);
        // The inner parse reads msgJson from the ResponseBean. A null msgJson makes Gson return a
        // null ReturnResult to the caller.
        return new Gson().fromJson(new Gson().fromJson(responseJson, ResponseBean.class).getMsgJson(), ReturnResult.class);
    }

    /**
     * Takes no parameters, so paramJson is never set on this request.
     */
    public static ReturnResult getUserCardType() {
        String responseJson = HardwareBinderUtil.getInstance().post(new Gson().toJson(createRequestBean("unit1_getUserCardType")), null);
        return new Gson().fromJson(new Gson().fromJson(responseJson, ResponseBean.class).getMsgJson(), ReturnResult.class);
    }

    public static ReturnResult getRandom1(String data) {
        RequestBean requestBean = createRequestBean("unit1_getRandom1");
        SingleStringDataParam param = new SingleStringDataParam();
        param.setData(data);
        requestBean.setParamJson(new Gson().toJson(param));
        String responseJson = HardwareBinderUtil.getInstance().post(new Gson().toJson(requestBean), null);
        return new Gson().fromJson(new Gson().fromJson(responseJson, ResponseBean.class).getMsgJson(), ReturnResult.class);
    }

    /**
     * cardType and index are carried as strings in Unit1QueryIndexCountParam and passed on without
     * any check.
     */
    public static ReturnResult queryIndexCount(String cardType, String index) {
        RequestBean requestBean = createRequestBean("unit1_queryIndexCount");
        Unit1QueryIndexCountParam param = new Unit1QueryIndexCountParam();
        param.setCardType(cardType);
        param.setIndex(index);
        requestBean.setParamJson(new Gson().toJson(param));
        String responseJson = HardwareBinderUtil.getInstance().post(new Gson().toJson(requestBean), null);
        return new Gson().fromJson(new Gson().fromJson(responseJson, ResponseBean.class).getMsgJson(), ReturnResult.class);
    }

    /**
     * All four values, including mac, are passed through as given in Unit1ChangeCountParam. Any
     * check on mac happens on the far side.
     */
    public static ReturnResult changeCount(String cardType, String index, String count, String mac) {
        RequestBean requestBean = createRequestBean("unit1_changeCount");
        Unit1ChangeCountParam param = new Unit1ChangeCountParam();
        param.setCardType(cardType);
        param.setIndex(index);
        param.setCount(count);
        param.setMac(mac);
        requestBean.setParamJson(new Gson().toJson(param));
        String responseJson = HardwareBinderUtil.getInstance().post(new Gson().toJson(requestBean), null);
        return new Gson().fromJson(new Gson().fromJson(responseJson, ResponseBean.class).getMsgJson(), ReturnResult.class);
    }

    /**
     * Same shape as getUserCardType, differing only in the method name sent.
     */
    public static ReturnResult getWorkCardType() {
        String responseJson = HardwareBinderUtil.getInstance().post(new Gson().toJson(createRequestBean("unit1_getWorkCardType")), null);
        return new Gson().fromJson(new Gson().fromJson(responseJson, ResponseBean.class).getMsgJson(), ReturnResult.class);
    }
}
