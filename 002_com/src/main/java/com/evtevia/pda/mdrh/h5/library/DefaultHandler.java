/*
 * Fallback for messages that have no handler name: it logs the data and echoes it unchanged to the
 * JS callback, if one was given.
 */
package com.evtevia.pda.mdrh.h5.library;

import android.util.Log;

/**
 * JS未指定handlerName时的处理者：记录数据，原样回传给JS
 */
public class DefaultHandler implements BridgeHandler {
    private static final String TAG = "DefaultHandler";

    @Override
    public void handler(String data, CallBackFunction function) {
        Log.d(TAG, "未注册的消息: " + data);
        if (function != null) {
            function.onCallBack(data);
        }
    }
}
