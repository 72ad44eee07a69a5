/*
 * Passes each raw string that page script sends to this handler straight into one abstract method,
 * together with the callback used to answer the script. No parsing or checking happens at this
 * level.
 */
package com.evtevia.pda.mdrh.h5.jsbridge;

import com.evtevia.pda.mdrh.h5.library.BridgeHandler;
import com.evtevia.pda.mdrh.h5.library.CallBackFunction;

/**
 * Des : ${用于处理web端js调用Native的回调，主要用于拿到传过来的数据，处理数据后通过CallBackFunction将数据返回js}
 */
public abstract class Html5HandlerImpl implements BridgeHandler {
    private static final String TAG = "MixBridgeHandlerImpl";



    @Override
    public void handler(String s, CallBackFunction callBackFunction) {
        mixHandler(s, callBackFunction);
    }

    /**
     * 进行处理
     *
     * @param jsonStr
     * @param callBackFunction
     */
    public abstract void mixHandler(String jsonStr, CallBackFunction callBackFunction);

}
