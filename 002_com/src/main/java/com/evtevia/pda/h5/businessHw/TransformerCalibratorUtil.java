/*
 * Forwards transformer-calibrator operations to the hardware service as
 * "TransformerCalibratorManager." function names through postToPlugin, so execute can call them by
 * name. No call waits for the device: each returns postToPlugin's immediate result, and the
 * plugin's replies arrive through the callback on the main thread.
 */
package com.evtevia.pda.h5.businessHw;

import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;

public class TransformerCalibratorUtil extends BaseBusinessHwBinderUtil {
    public static final String CLASSNAME="com.evtevia.pda.h5.businessHw.TransformerCalibratorUtil";
    private static final String TAG = "TransformerCalibratorUtil";

    private TransformerCalibratorUtil() {
    }

    private static class Instance{
        /**
         * Holder idiom: the singleton is built on the first getInstance call and reuses the
         * service proxy bound by any sibling utility.
         */
        private static final TransformerCalibratorUtil mInstance=new TransformerCalibratorUtil();
    }

    public static TransformerCalibratorUtil getInstance() {
        return Instance.mInstance;
    }

    public CommonResults init(CommonParams params, CommonCallback callback){
        // Like every method in this class, it passes params and callback through unchanged and
        // adds only the plugin function name.
        return postToPlugin("TransformerCalibratorManager.init",params,callback);
    }

    public CommonResults setConnectListener(CommonParams params, CommonCallback callback){
        // Every onCallback the service makes for this request is forwarded, so repeated
        // notifications from the plugin reach the same callback each time.
        return postToPlugin("TransformerCalibratorManager.setConnectListener",params,callback);
    }

    public CommonResults showSearchDialog(CommonParams params, CommonCallback callback){
        return postToPlugin("TransformerCalibratorManager.showSearchDialog",params,callback);
    }

    public CommonResults getDeviceInfo(CommonParams params, CommonCallback callback){
        return postToPlugin("TransformerCalibratorManager.getDeviceInfo",params,callback);
    }

    public CommonResults setParams(CommonParams params, CommonCallback callback){
        return postToPlugin("TransformerCalibratorManager.setParams",params,callback);
    }

    public CommonResults functionTest(CommonParams params, CommonCallback callback){
        // If no service is connected, the callback gets a service-error result while this method
        // still returns success.
        return postToPlugin("TransformerCalibratorManager.functionTest",params,callback);
    }

}
