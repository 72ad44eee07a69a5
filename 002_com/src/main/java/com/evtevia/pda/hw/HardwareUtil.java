/*
 * Static front end to a bound hardware service: bind and unBind delegate to the HardwareManager
 * singleton, and most other calls go through the IHardwareManager it hands out. Each call turns
 * service failures into a false return or a listener callback instead of letting exceptions
 * escape. Password checking takes another route: it serialises a RequestBean to JSON, posts it
 * through HardwareBinderUtil on an IO thread and reports the parsed reply on the Android main
 * thread.
 */
package com.evtevia.pda.hw;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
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
 * desc 指令访问类，封装式
 */

public class HardwareUtil {

    /**
     * Cached once non-null; while HardwareManager still returns null, each getHardwareManager call
     * asks again.
     */
    private static IHardwareManager mHardwareManager;

    private static final String HARDWARE_INIT_FAIL_MSG = "硬件服务初始化失败!";

    public static boolean bind(Context mContext) {
        return HardwareManager.getInstance().bind(mContext);
    }

    public static void unBind(Context mContext) {
        HardwareManager.getInstance().unBind(mContext);
    }

    public static IHardwareManager getHardwareManager() {
        if (mHardwareManager == null) {
            mHardwareManager = HardwareManager.getInstance().getHardwareManager();
        }
        return mHardwareManager;
    }

    /**
     * 获取安全单元
     * @param data
     * @return
     */
    public static boolean getSafetyUnit(String data) {
        try {
            // Returns true whenever the call completes, whatever the service did with the data; a
            // null manager surfaces as NullPointerException and yields false.
            getHardwareManager().getSafetyUnit(data);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 调用硬件模块的验证密码
     *
     * @param data
     */
    public static void checkUserPassword(final String data,final HardwareResultListener listener) {
        // The empty string only starts the chain; map ignores it and builds the request itself, so
        // the binder post runs on Schedulers.io().
        Observable.just(new String()).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                RequestBean bean=new RequestBean();
                bean.setPackageName("com.evtevia.pda.mdrh");
                bean.setMainCode("hardware");
                bean.setMethodName("unit1_checkUserPasswordWithErrorMsg");
                SingleStringDataParam dataParam=new SingleStringDataParam();
                dataParam.setData(data);
                // The parameter object is nested as a JSON string inside the request, which is
                // then serialised again as a whole before posting.
                bean.setParamJson(new Gson().toJson(dataParam));
                bean.setTag("unit1_checkUserPasswordWithErrorMsg");
                return HardwareBinderUtil.getInstance().post(new Gson().toJson(bean),null);
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<String>() {
            @Override
            public void accept(String responseJson) throws Exception {
                ResponseBean responseBean=new Gson().fromJson(responseJson,ResponseBean.class);
                String response=responseBean.getMsgJson();
                // An empty or null msgJson counts as failure and is passed to onFail unchanged, so
                // the listener may receive an empty string or null.
                if(TextUtils.isEmpty(response)){
                    listener.onFail(response);
                }else{
                    listener.onSussess(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // Errors from building or posting the request arrive here; the listener gets the
                // fixed init-failure text instead of the exception.
                listener.onFail(HARDWARE_INIT_FAIL_MSG);
            }
        });
    }

    public static boolean addApn(String name, String apn, String username, String password) {
        try {
            // Unlike the neighbouring calls, any Exception is caught here, and the service's own
            // boolean result is passed through.
            return getHardwareManager().addApn(name, apn, username, password);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copySo() {
        boolean copied = false;
        try {
            copied = getHardwareManager().copySo();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Stays false when the manager is missing or the remote call throws.
        return copied;
    }

    /**
     * Callbacks for checkUserPassword, both invoked on the Android main thread.
     */
    public interface HardwareResultListener {
        void onSussess(String result);
        void onFail(String info);
    }
}
