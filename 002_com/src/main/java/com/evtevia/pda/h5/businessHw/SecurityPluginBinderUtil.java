/*
 * Maps security-plugin operations, such as meter reading, power control, time calibration and
 * online authorisation, to "SecurityPluginManager." function names and forwards them through
 * postToPlugin. Each method returns at once, and the plugin's reply reaches the callback later on
 * the main thread.
 */
package com.evtevia.pda.h5.businessHw;

import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;

public class SecurityPluginBinderUtil extends BaseBusinessHwBinderUtil {
    public static final String CLASSNAME="com.evtevia.pda.h5.businessHw.SecurityPluginBinderUtil";
    private static final String TAG = "SecurityPluginBinderUtil";

    private SecurityPluginBinderUtil() {
    }

    private static class Instance{
        /**
         * Lazily created singleton that shares the base class's static service proxy, so it can
         * send requests only after a bind has connected.
         */
        private static final SecurityPluginBinderUtil mInstance=new SecurityPluginBinderUtil();
    }

    public static SecurityPluginBinderUtil getInstance() {
        return Instance.mInstance;
    }

    public CommonResults readMeter(CommonParams params, CommonCallback callback){
        return postToPlugin("SecurityPluginManager.readMeter",params,callback);
    }

    /**
     * 电源控制
     * @param params 请求参数
     * @param callback 结果回调
     * @return 返回结果
     */
    public CommonResults powerControl(CommonParams params, CommonCallback callback){
        return postToPlugin("SecurityPluginManager.powerControl",params,callback);
    }

    /**
     * 校准时间
     * @param params 请求参数
     * @param callback 结果回调
     * @return 返回结果
     */
    public CommonResults calibrateTime(CommonParams params, CommonCallback callback){
        // The Java method name and the plugin function name differ here: execute must be given
        // "calibrateTime", while the plugin receives "calibrationTime".
        return postToPlugin("SecurityPluginManager.calibrationTime",params,callback);
    }

    public CommonResults getAuthOnLine(CommonParams params, CommonCallback callback){
        return postToPlugin("SecurityPluginManager.getAuthOnLine",params,callback);
    }

}
