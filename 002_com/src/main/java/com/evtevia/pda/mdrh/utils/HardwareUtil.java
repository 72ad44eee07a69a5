/*
 * Static entry point to the hardware service. bind and unBind pass straight to the HardwareManager
 * singleton. The synchronous calls use an IHardwareManager fetched by getHardwareManager and kept
 * in a static field. getSafetyUnit and copySo turn a RemoteException or NullPointerException into
 * false, and addApn does the same for any exception. checkUserPassword instead serializes a
 * RequestBean to JSON, posts it through HardwareBinderUtil, and hands the parsed reply to a
 * HardwareResultListener.
 */
package com.evtevia.pda.mdrh.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.pda.hw.IHardwareManager;
import com.evtevia.pda.hw.impl.HardwareManager;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.model.hardware.request.SingleStringDataParam;
import com.evtevia.pda.zoom.HardwareBinderUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * description:调用硬件平台接口工具类
 */
@Deprecated
public class HardwareUtil {
    /**
     * Sent to onFail whenever the password chain reports an error.
     */
    private static final String HARDWARE_INIT_FAIL_MSG = "硬件服务初始化失败!";
    /**
     * Once set, it is kept for the life of the process; unBind does not clear it.
     */
    private static IHardwareManager mHardwareManager;

    /**
     * 绑定服务
     *
     * @param context
     * @return true if the service is bound or is currently already bound, or
     *         false otherwise.
     */
    public static boolean bind(Context context) {
       // Returns whatever the singleton's bind reports.
       return HardwareManager.getInstance().bind(context);

    }

    /**
     * 解绑服务
     *
     * @param context
     */
    public static void unBind(Context context) {
        HardwareManager.getInstance().unBind(context);
    }

    public static IHardwareManager getHardwareManager() {
        // A null result is not cached, so the manager is fetched again on the next call.
        if (mHardwareManager == null) {
            mHardwareManager = HardwareManager.getInstance().getHardwareManager();
        }
        return mHardwareManager;
    }

    /**
     * 获取机器设备的安全单元
     *
     * @param path
     * @return
     */
    public static boolean getSafetyUnit(String path) {
        boolean isSucess = false;
        try {
            // The call's return value is ignored, so success means only that nothing threw.
            // Exceptions other than the two caught ones propagate.
            getHardwareManager().getSafetyUnit(path);
            isSucess = true;
        } catch (RemoteException e) {
            isSucess = false;
            e.printStackTrace();
        } catch (NullPointerException e) {
            isSucess = false;
            e.printStackTrace();
        }
        return isSucess;
    }

    /**
     * 验证安全单元密码是否正确
     *
     * @param password
     * @param listener
     */
    @SuppressLint("CheckResult")
    public static void checkUserPassword(String password, HardwareResultListener listener) {
        // The emitted "" just starts the chain. The blocking binder post runs on the io scheduler
        // and the listener is called on the main thread. The Disposable is dropped (hence the
        // suppression); an exception in map or accept calls onFail.
        Observable.just("")
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) {
                        // The password is wrapped in SingleStringDataParam and serialized as
                        // paramJson, then the whole bean is serialized for the binder post. The
                        // method name is also used as the tag.
                        RequestBean bean = new RequestBean();
                        bean.setPackageName("com.evtevia.pda.mdrh");
                        bean.setMainCode("hardware");
                        bean.setMethodName("unit1_checkUserPasswordWithErrorMsg");
                        SingleStringDataParam param = new SingleStringDataParam();
                        param.setData(password);
                        bean.setParamJson(new Gson().toJson(param));
                        bean.setTag("unit1_checkUserPasswordWithErrorMsg");
                        return HardwareBinderUtil.getInstance().post(new Gson().toJson(bean),null);
                    }

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        ResponseBean responseBean = new Gson().fromJson(result, ResponseBean.class);
                        String msgJson = responseBean.getMsgJson();
                        // A null or empty msgJson goes to onFail as that same empty value, not as
                        // a message.
                        if (TextUtils.isEmpty(msgJson)) {
                            listener.onFail(msgJson);

                        } else {
                            // Any non-empty msgJson counts as success, whatever its content.
                            listener.onSussess(msgJson);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        listener.onFail(HARDWARE_INIT_FAIL_MSG);
                    }
                });

    }

    /**
     * 拷贝ini文件和so文件到指定目录
     *
     * @return
     */
    public static boolean copySo() {
        boolean result = false;
        try {
            // Stays false on either caught exception.
            result = getHardwareManager().copySo();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 新增apn接口
     *
     * @param apnName
     * @param apnApn
     * @return
     */
    public static boolean addApn(String apnName, String apnApn, String strProxy, String strPort) {
        boolean isApn = false;
        try {
            // This call catches every Exception, not only the remote and null-pointer cases caught
            // by the other calls.
            isApn = getHardwareManager().addApn(apnName, apnApn, strProxy, strPort);
        } catch (Exception e) {
            isApn = false;
            e.printStackTrace();
        }
        return isApn;
    }

    /**
     * 回调接口
     */
    public interface HardwareResultListener {
        /**
         * Receives the reply's msgJson from checkUserPassword.
         */
        void onSussess(String result);

        void onFail(String msgJson);
    }

}
