/*
 * Exposes UHF label reader functions as methods that execute can find by name, each forwarding to
 * postToPlugin with a "LableUHFManager." function name. Instances come from a lazily built
 * singleton, and execute repeats the base class's reflective dispatch under this class's log tag.
 */
package com.evtevia.pda.h5.businessHw;

import android.util.Log;

import com.evtevia.pda.CommonResultsFactory;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;

import java.lang.reflect.Method;

public class LableUHFBinderUtil extends BaseBusinessHwBinderUtil {
    public static final String CLASSNAME="com.evtevia.pda.h5.businessHw.LableUHFBinderUtil";
    private static final String TAG = "LableUHFBinderUtil";

    private LableUHFBinderUtil() {
    }

    private static class Instance{
        /**
         * The holder class is initialised on the first getInstance call, which creates the
         * singleton once and without explicit locking.
         */
        private static final LableUHFBinderUtil mInstance=new LableUHFBinderUtil();
    }

    public static LableUHFBinderUtil getInstance() {
        return Instance.mInstance;
    }

    /**
     * 解除蓝牙广播注册
     */
    public void unRegisterBluetoothReceiver(){
        // Sends only the function name with no callback, so any reply is dropped; its signature
        // takes no arguments, so execute cannot dispatch to it.
        postToPlugin("LableUHFManager.unRegisterBluetoothListener",null,null);
    }

    /**
     * 蓝牙初始化
     * @param params 请求参数
     * @param callback 结果回调
     * @return 返回结果
     */
    public CommonResults initBluetooth(CommonParams params, CommonCallback callback){
        return postToPlugin("LableUHFManager.initBluetooth",params,callback);
    }

    /**
     * 连接设备，插件内部已有结果回调，重复添加一次外部
     * @param params 请求参数
     * @param callback 结果回调
     * @return 返回结果
     */
    public CommonResults connectBluetooth(CommonParams params, CommonCallback callback){
        CommonResults results=postToPlugin("LableUHFManager.connectBluetooth",params,callback);
        // The callback gets the immediate return value here in addition to whatever postToPlugin
        // delivers, so it fires more than once per call.
        callback.callback(results);
        return results;
    }

    /**
     * 断开连接
     * @param params 请求参数
     * @param callback 结果回调
     * @return 返回结果
     */
    public CommonResults disConnectBluetooth(CommonParams params, CommonCallback callback){
        CommonResults results=postToPlugin("LableUHFManager.disConnectBluetooth",params,callback);
        // Same double notification as connectBluetooth: the immediate result here, then the
        // plugin's reply later on the main thread.
        callback.callback(results);
        return results;
    }

    /**
     * 开启盘点
     * @param params 请求参数
     * @param callback 结果回调
     * @return 返回结果
     */
    public CommonResults inventory(CommonParams params, CommonCallback callback){
        return postToPlugin("LableUHFManager.inventory",params,callback);
    }

    /**
     * 停止盘点
     * @param params 请求参数
     * @param callback 结果回调
     * @return 返回结果
     */
    public CommonResults disInventory(CommonParams params, CommonCallback callback){
        return postToPlugin("LableUHFManager.disInventory",params,callback);
    }

    @Override
    public CommonResults execute(CommonParams params, CommonCallback callback) {
        String methodName=params.getMethodName();
        CommonResults results= CommonResultsFactory.successResults();
        try {
            // Dispatch works as in the base execute; when the method cannot be found or throws,
            // the callback is called directly with the error result.
            Method method=this.getClass().getMethod(methodName,CommonParams.class,CommonCallback.class);
            results=(CommonResults)method.invoke(this,params,callback);
        } catch (Exception e) {
            e.printStackTrace();
            results=CommonResultsFactory.methodInvokeExceptionResults();
            callback.callback(results);
        }
        Log.d(TAG, "发送请求："+params.toJSON()+"\n" +
                "返回结果："+(results==null?"无":results.toString()));
        return results;
    }

}
