/*
 * Holds one process-wide instance that sends data from Java to the page through a registered
 * BridgeWebView. registBridgeView must come before any send. Until then, javaToJS does nothing,
 * javaToJsCallback only logs an error, and javaToJs throws. Each send names a handler on the page
 * side and only logs what the page returns.
 */
package com.evtevia.pda.mdrh.h5.jsbridge;

import android.content.Intent;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.mdrh.h5.library.BridgeWebView;
import com.evtevia.pda.mdrh.h5.library.CallBackFunction;
import com.evtevia.pda.mdrh.utils.ToolGson2;

/**
 * Java调用JS的类
 */

public class MixCallHandler {
    private static final String TAG = "MixCallHandler";

    private MixCallHandler() {
    }

    public static MixCallHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and once; class loading makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final MixCallHandler INSTANCE = new MixCallHandler();
    }

    // 注册BridgeWebView，否则无法调用
    BridgeWebView bridgeWebView;

    public void registBridgeView(BridgeWebView bridgeView) {
        // Replaces any view registered earlier; all later sends go to this one.
        bridgeWebView = bridgeView;
    }



    public void javaToJS(Intent intent) {
        if (bridgeWebView != null) {
            String jms = ToolGson2.getJsonStr(intent);
            // When the intent's JSON text is exactly "{}", nothing is sent to the page.
            if (!jms.equals("{}"))
            bridgeWebView.callHandler("javatoJS", jms, new CallBackFunction() {
                @Override
                public void onCallBack(String jsResult) {
                    LogUtil.i(TAG, "toJSOrderDetail 方法 " + jsResult);
                }
            });
        }
    }


    @Deprecated
    public void javaToJs(CommonResults data) throws Exception {
        if (bridgeWebView == null) {
            throw new Exception("webView == null,webView为注册");
        }
        String eventName = "javaToJs_Callback";
        bridgeWebView.callHandler(eventName, data.toJSON(), new CallBackFunction() {
            @Override
            public void onCallBack(String jsResult) {
                LogUtil.d(TAG, "java调用js的返回数据: " + jsResult);
            }
        });
    }




    public void javaToJsCallback(String event, CommonResults data) {
        if (bridgeWebView != null) {
            // The event is given a prefix, so event "Done" calls the page handler "javaToJs_Done".
            String eventName = "javaToJs_" + event;
            bridgeWebView.callHandler(eventName, data.toJSON(), new CallBackFunction() {
                @Override
                public void onCallBack(String jsResult) {
                    LogUtil.d(TAG, "java调用js的返回数据: " + jsResult);
                }
            });
        } else {
            LogUtil.e("bridgeWebVeiw == null");
        }
    }



}
