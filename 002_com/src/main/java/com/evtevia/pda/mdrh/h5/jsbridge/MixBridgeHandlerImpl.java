/*
 * Parses the string that page script sends into CommonParams before handing it on to the abstract
 * mixHandler, so subclasses get both the raw text and the parsed object. When parsing throws, the
 * script is answered at once with a parameter-error result and mixHandler is not called.
 */
package com.evtevia.pda.mdrh.h5.jsbridge;

import android.util.Log;

import com.evtevia.pda.CommonResultsFactory;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.mdrh.h5.library.BridgeHandler;
import com.evtevia.pda.mdrh.h5.library.CallBackFunction;

/**
 * Des : ${用于处理web端js调用Native的回调，主要用于拿到传过来的数据，处理数据后通过CallBackFunction将数据返回js}
 */
public abstract class MixBridgeHandlerImpl implements BridgeHandler {
    private static final String TAG = "MixBridgeHandlerImpl";



    @Override
    public void handler(String s, CallBackFunction callBackFunction) {
        Log.d(TAG, Thread.currentThread().getName());
        Log.d(TAG, "从H5传过来的数据: " + s);
        // 解析出数据
        CommonParams commonParams = null;
        try {
            commonParams = new CommonParams().fromJSON(s);
        } catch (Exception e) {
            CommonResults results = CommonResultsFactory.parametersExceptionResults();
            // The message shows the JSON of a freshly built CommonParams as the expected format,
            // next to the text actually received, so the page can compare the two.
            results.setMsg("参数格式错误，正确格式为：" + new CommonParams().toJSON() + "\n传过来的数据为=" + s);
            callBackFunction.onCallBack(results.toJSON());
            return;
        }
        mixHandler(s, commonParams, callBackFunction);
    }

    /**
     * 进行处理
     *
     * @param jsonStr
     * @param commonParams
     * @param callBackFunction
     */
    public abstract void mixHandler(String jsonStr, CommonParams commonParams, CallBackFunction callBackFunction);

}
