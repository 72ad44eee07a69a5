/*
 * Bridges JavaScript "post" calls from a BridgeWebView to native code. Each request goes to the
 * hardware binder or, by its main code, to one of four routers. Results are wrapped as JSON in a
 * ResponseBean whose retCode is 1 for success, 0 for failure or 2 for progress. Replies and
 * failures go back through the call's own callback, while progress is pushed to the page by
 * calling a JavaScript handler named after the method. onCreate needs an Activity context whose
 * layout holds R.id.webView, because the handler is registered on that view.
 */
package com.evtevia.pda.mdrh.widget;

import android.content.Context;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.api.InterfaceFactory;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.hzaidl.error.HZErrorCode;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.h5.library.BridgeWebView;
import com.evtevia.pda.mdrh.h5.library.CallBackFunction;
import com.evtevia.pda.mdrh.h5.router.H5BridgeHandler;
import com.evtevia.pda.mdrh.zoom.router.BaseOperateRouter;
import com.evtevia.pda.mdrh.zoom.router.BasicRouter;
import com.evtevia.pda.mdrh.zoom.router.BusinessRouter;
import com.evtevia.pda.mdrh.zoom.router.GisRouter;
import com.evtevia.pda.mdrh.zoom.router.WebRouter;
import com.evtevia.pda.zoom.HardwareBinderUtil;

public class MdrhH5Widget extends HzBaseWidget {
    private static final String TAG = "h5";
    BridgeWebView webView;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The lookup yields a view only with an Activity context whose window contains
        // R.id.webView.
        webView = findViewById(R.id.webView);
        //java端注册处理js调用java的方法
        webView.registerHandler("post", new H5BridgeHandler() {
            @Override
            public void mixHandler(String data, RequestBean requestBean, CallBackFunction function) {
                try {
                    String mainCode = requestBean.getMainCode();

                    //1。硬件经常为异步，可单独拎出来直接异步回调。
                    //获取到最终数据后，将数据回传给js
                    if (mainCode.equals("hardware")) {
                        // Hardware requests skip the method-table check, and any later AIDL
                        // callback forwards the raw response string to the page.
                        String hardwareResult = HardwareBinderUtil.getInstance().post(data, new IHZAidlCallback.Stub() {
                            @Override
                            public void callback(String response) throws RemoteException {
                                function.onCallBack(response);
                                //todo 这里不能处理进度
                            }
                        });

                        // For a listed synchronous method the immediate return value of post is
                        // also sent. For async or unlisted methods only the binder callback can
                        // answer.
                        InterfaceFactory.InterfaceBean bean = InterfaceFactory.getInterface(requestBean.getMethodName());

                        //异步接口只传parse后的method路径，不用将parse后的返回结果回调给前端。
                        if (bean != null && !bean.isAsync()) {
                            function.onCallBack(hardwareResult);
                        }
                        return;
                    }

                    //2。获取methodName，判断是否在接口表里，不在，直接返回错误5
                    String methodName = requestBean.getMethodName();
                    InterfaceFactory.InterfaceBean bean = InterfaceFactory.getInterface(methodName);
                    // The method name goes into the response's tag field here, not the request
                    // tag.
                    if (bean == null) {
                        callbackFail(function, HZErrorCode.ERROR_1005, methodName);
                        return;
                    }

                    //3。通过mainCode判断需要将数据交给哪个Router处理。如果mainCode不在Router列表中，则返回错误1002。
                    BaseOperateRouter router = getRouter(mainCode);
                    // A main code other than basic, business, web or gis fails with ERROR_1002.
                    if (router == null) {
                        callbackFail(function, HZErrorCode.ERROR_1002, requestBean.getTag());
                        return;
                    }

                    //4。具体的Router判断需要走异步接口还是同步接口。
                    if (bean.isAsync()) {
                        //异步获取接口，结果通过回调返回给js。
                        router.handleResult(getContext(), requestBean, new BaseOperateRouter.CompleteListener() {
                            @Override
                            public void complete(int code, String message) {
                                // Listener codes map onto retCode: 1 and 0 reply through function,
                                // 2 is pushed via callbackProgress, and any other code is ignored.
                                // A failure message is put in msgJson unchanged instead of being
                                // wrapped in a CommonErrorBean.
                                if (code == 1) { //success
                                    callbackSuccess(message, function, requestBean.getTag());
                                } else if (code == 2) { //progress
                                    callbackProgress(message, function, requestBean.getTag(), requestBean.getMethodName());
                                } else if (code == 0) { //fail
                                    callbackFail(function, message, requestBean.getTag());
                                }
                            }
                        });
                    } else {
                        //同步方法，直接返回结果给H5，结果为空时返回ERROR_1000。
                        String result = router.handleResult(getContext(), requestBean, null);

                        //返回给js
                        function.onCallBack(result == null ? fail(HZErrorCode.ERROR_1000, requestBean.getTag()) : success(result, requestBean.getTag()));
                    }
                } catch (Exception e) {
                    // Any exception during dispatch becomes ERROR_1000, with the exception message
                    // appended after the code's own text.
                    e.printStackTrace();
                    callbackFail(function, HZErrorCode.ERROR_1000, e.getMessage(), requestBean.getTag());
                }
            }
        });
    }

    private BaseOperateRouter getRouter(String mainCode) {
        // A fresh router is built for every request, so no router state carries between calls.
        // mainCode is never null here, because mainCode.equals has already run on it.
        switch (mainCode) {
            case "basic":
                return new BasicRouter();
            case "business":
                return new BusinessRouter();
            case "web":
                return new WebRouter();
            case "gis":
                return new GisRouter();

            default:
                return null;
        }
    }

    private ResponseBean createResponseBean(int retCode, String msgJson, String tag) {
        ResponseBean responseBean = new ResponseBean();
        responseBean.setRetCode(retCode);
        responseBean.setMsgJson(msgJson);
        responseBean.setTag(tag);

        return responseBean;
    }

    //失败
    private String fail(HZErrorCode errorCode, String errorMessage, String tag) {
        //错误说明与错误信息简单拼接
        CommonErrorBean bean = new CommonErrorBean(errorCode.getCode(), errorCode.getErrMessage() + "，" + errorMessage);
        // Serialization is nested: the error bean becomes a JSON string stored in msgJson, then
        // the whole ResponseBean is serialized, so the page sees msgJson as an escaped string.
        // With errorMessage "timeout", the text becomes the code's message, a full-width comma,
        // then "timeout".
        ResponseBean responseBean = createResponseBean(0, new Gson().toJson(bean), tag);
        return new Gson().toJson(responseBean);
    }

    //失败
    private String fail(HZErrorCode errorCode, String tag) {
        CommonErrorBean bean = new CommonErrorBean(errorCode);
        ResponseBean responseBean = createResponseBean(0, new Gson().toJson(bean), tag);
        return new Gson().toJson(responseBean);
    }

    //失败
    private String fail(String msgJson, String tag) {
        // Uses msgJson as given with retCode 0. This is the path for failure messages supplied by
        // routers.
        ResponseBean responseBean = createResponseBean(0, msgJson, tag);
        return new Gson().toJson(responseBean);
    }

    //成功
    private String success(String msgJson, String tag) {
        // retCode 1 marks success, and the router's result is stored as given in msgJson.
        ResponseBean responseBean = createResponseBean(1, msgJson, tag);
        return new Gson().toJson(responseBean);
    }

    //可传入错误码和错误信息，用于前端提示
    private void callbackFail(CallBackFunction function, HZErrorCode errorCode, String errorMessage, String tag) {
        if (function != null) {
            function.onCallBack(fail(errorCode, errorMessage, tag));
        }
    }

    //可传入错误码
    private void callbackFail(CallBackFunction function, HZErrorCode errorCode, String tag) {
        if (function != null) {
            function.onCallBack(fail(errorCode, tag));
        }
    }

    private void callbackFail(CallBackFunction function, String message, String tag) {
        if (function != null) {
            function.onCallBack(fail(message, tag));
        }
    }

    public void callbackSuccess(String message, CallBackFunction function, String tag) {
        if (function != null) {
            function.onCallBack(success(message, tag));
        }
    }

    public void callbackProgress(String message, CallBackFunction function, String tag, String methodName) {
        if (function != null) {
            // Progress uses retCode 2 and is pushed to the page handler postCallback_ plus the
            // method name, e.g. postCallback_upload for method upload. function is only
            // null-checked here and is never invoked.
            ResponseBean responseBean = createResponseBean(2, message, tag);
            String json = new Gson().toJson(responseBean);
            //主动调js，使用methodName区分回调
            if (webView != null) {
                webView.callHandler("postCallback_" + methodName, json, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        // The page's reply to a progress push is only logged.
                        LogUtil.d(TAG, "java调用js的返回数据: " + data);
                    }
                });
            } else {
                LogUtil.e("bridgeWebVeiw == null");
            }
        }
    }

    /**
     * The lifecycle hooks are empty, so the registered handler stays on the web view for its
     * lifetime.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy(Context context) {

    }
}
