/*
 * Receives JSON requests over AIDL, looks up the requested method, and hands it to a hardware
 * router chosen by the method name's prefix. post parses the request into a RequestBean and checks
 * InterfaceFactory for the method. It then either runs the router synchronously and returns a JSON
 * ResponseBean, or runs it asynchronously, returns null and pushes results through the caller's
 * IHZAidlCallback. Every reply, returned or sent through the callback, is a ResponseBean built by
 * createResponseBean. Its retCode is 0 for failure, 1 for success and 2 for progress, and it
 * carries the request's tag so the caller can match replies to requests.
 */
package com.evtevia.pda.hw.service;

import android.os.RemoteException;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hw.app.MyApplication;
import com.evtevia.pda.hw.router.BaseOperateRouter;
import com.evtevia.pda.hw.router.CommonUtilRouter;
import com.evtevia.pda.hw.router.IECRouter;
import com.evtevia.pda.hw.router.Meter376Router;
import com.evtevia.pda.hw.router.Meter645Router;
import com.evtevia.pda.hw.router.Meter698Router;
import com.evtevia.pda.hw.router.ScannerRouter;
import com.evtevia.pda.hw.router.SealRouter;
import com.evtevia.pda.hw.router.SoRouter;
import com.evtevia.pda.hw.router.Unit1ComplexRouter;
import com.evtevia.pda.hw.router.Unit1Router;
import com.evtevia.pda.hw.router.Unit2ComplexRouter;
import com.evtevia.pda.hw.router.Unit2Router;
import com.evtevia.pda.hw.router.WSRouter;
import com.evtevia.pda.hzaidl.AIDLBinder;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.api.InterfaceFactory;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.hzaidl.error.HZErrorCode;

/**
 * <pre>
 *     desc   : 硬件相关接口实现类
 * </pre>
 */
public class HwBinder extends AIDLBinder {
    private static final String TAG = "HwBinder";

    /**
     * Returns a serialized ResponseBean for synchronous calls and for failures, and null for
     * asynchronous ones, whose outcome arrives only through the callback. The callback may be
     * null, and every callback helper checks it before use.
     */
    @Override
    public String post(final String params, final IHZAidlCallback callback) throws RemoteException {
        try {
            LogUtil.e("硬件服务收到请求：" + params);
            //解析JSON
            final RequestBean requestBean = new Gson().fromJson(params, RequestBean.class);
            //检测接口是否存在
            final String methodName = requestBean.getMethodName();
            // Methods not registered in InterfaceFactory are rejected before any router is
            // created, with ERROR_1005 both sent to the callback and returned.
            final InterfaceFactory.InterfaceBean interfaceBean = InterfaceFactory.getInterface(methodName);
            if (interfaceBean == null) {
                //接口不存在
                callbackFail(callback, HZErrorCode.ERROR_1005, methodName, requestBean.getTag());
                return fail(HZErrorCode.ERROR_1005, methodName, requestBean.getTag());
            }
            //接口存在，对调用类型和调用方式进行匹配
            //取出路由
            String[] strings = methodName.split("_");
            // The router key is the text before the first underscore, so "meter645_read" splits
            // into ["meter645", "read"] and selects Meter645Router. A name with no underscore uses
            // the whole name as the key.
            final String router = strings[0];
            //选出路由
            final BaseOperateRouter iRouter = getRouter(router);
            // The registered interface, not the request, decides whether the call is asynchronous.
            if (interfaceBean.isAsync()) {
                //异步调用
                iRouter.handleResult(MyApplication.getInstance(), requestBean, new BaseOperateRouter.CompleteListener() {
                    @Override
                    public void complete(int type, String result) {
                        // The router reports type 1 for a result, 2 for a progress message and 0
                        // for a failure. Any other type is dropped without notifying the caller.
                        if (type == 1) {
                            //成功回调
                            callbackSuccess(result, callback, requestBean.getTag());
                        } else if (type == 2) {
                            //消息上报
                            callbackProgress(result, callback, requestBean.getTag());
                        } else if (type == 0) {
                            //失败回调
                            callbackFail(callback, result, requestBean.getTag());
                        }
                    }
                });
                // A null return tells the caller that the reply will come later through the
                // callback.
                return null;
            } else {
                //同步调用
                String returnStr = iRouter.handleResult(MyApplication.getInstance(), requestBean, null);
                // A null result from the router becomes ERROR_1000. The callback is not used on
                // the synchronous path.
                if (returnStr == null) {
                    return fail(HZErrorCode.ERROR_1000, requestBean.getTag());
                } else {
                    return success(returnStr, requestBean.getTag());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The tag is taken by parsing params again because requestBean is scoped to the try
            // block. As in the unknown-method case, the failure goes both to the callback and to
            // the return value.
            String tag = new Gson().fromJson(params, RequestBean.class).getTag();
            callbackFail(callback, HZErrorCode.ERROR_1000, e.getMessage(), tag);
            return fail(HZErrorCode.ERROR_1000, e.getMessage(), tag);
        }
    }

    /**
     * Builds a new router instance on every request. The switch compares the whole prefix, so
     * "unit1Complex" and "unit1" reach different routers, and any prefix not listed gives null.
     */
    private BaseOperateRouter getRouter(String router) {
        BaseOperateRouter biz = null;
        switch (router) {
            case "unit1":
                biz = new Unit1Router();
                break;
            case "unit2":
                biz = new Unit2Router();
                break;
            case "meter645":
                biz = new Meter645Router();
                break;
            case "meter698":
                biz = new Meter698Router();
                break;
            case "meter376":
                biz = new Meter376Router();
                break;
            case "scanner":
                biz = new ScannerRouter();
                break;
            case "seal":
                biz = new SealRouter();
                break;
            case "ws":
                biz = new WSRouter();
                break;
            case "common":
                biz = new CommonUtilRouter();
                break;
            case "unit1Complex":
                biz = new Unit1ComplexRouter();
                break;
            case "unit2Complex":
                biz = new Unit2ComplexRouter();
                break;
            case "so":
                biz = new SoRouter();
                break;
            case "iec":
                biz = new IECRouter();
                break;
            default:
                return null;

        }
        return biz;
    }

    /**
     * Every reply path passes through here, so every response, including progress messages, is
     * logged before the caller serializes it.
     */
    private ResponseBean createResponseBean(int retCode, String msgJson, String tag) {
        ResponseBean responseBean = new ResponseBean();
        responseBean.setRetCode(retCode);
        responseBean.setMsgJson(msgJson);
        responseBean.setTag(tag);
        LogUtil.e("硬件服务返回结果：" + new Gson().toJson(responseBean));
        return responseBean;
    }

    /**
     * Appends the detail after the error code's standard message with a full-width comma, so
     * message "X" and detail "Y" give "X，Y". The CommonErrorBean is serialized to JSON and nested
     * as a string in msgJson.
     */
    private String fail(HZErrorCode errorCode, String errorMessage, String tag) {
        CommonErrorBean commonErrorBean = new CommonErrorBean(errorCode.getCode(), errorCode.getErrMessage() + "，" + errorMessage);
        ResponseBean responseBean = createResponseBean(0, new Gson().toJson(commonErrorBean), tag);
        return new Gson().toJson(responseBean);
    }

    /**
     * Works like the three-argument variant but uses only the error code's own message.
     */
    private String fail(HZErrorCode errorCode, String tag) {
        CommonErrorBean commonErrorBean = new CommonErrorBean(errorCode);
        ResponseBean responseBean = createResponseBean(0, new Gson().toJson(commonErrorBean), tag);
        return new Gson().toJson(responseBean);
    }

    /**
     * failMsg is stored as msgJson unchanged, so a router's failure text reaches the caller
     * without being wrapped in a CommonErrorBean.
     */
    private String fail(String failMsg, String tag) {
        ResponseBean responseBean = createResponseBean(0, failMsg, tag);
        return new Gson().toJson(responseBean);
    }

    private String success(String successMsg, String tag) {
        ResponseBean responseBean = createResponseBean(1, successMsg, tag);
        return new Gson().toJson(responseBean);
    }

    /**
     * A RemoteException from the caller's side is printed and swallowed, so the service's own work
     * and the return value of post are unaffected.
     */
    private void callbackFail(IHZAidlCallback callback, HZErrorCode errorCode, String errorMessage, String tag) {
        try {
            if (callback != null) {
                callback.callback(fail(errorCode, errorMessage, tag));
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    private void callbackFail(IHZAidlCallback callback, HZErrorCode errorCode, String tag) {
        try {
            if (callback != null) {
                callback.callback(fail(errorCode, tag));
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    private void callbackFail(IHZAidlCallback callback, String failMsg, String tag) {
        try {
            if (callback != null) {
                callback.callback(fail(failMsg, tag));
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    public void callbackSuccess(String successMsg, IHZAidlCallback callback, String tag) {
        try {
            if (callback != null) {
                callback.callback(success(successMsg, tag));
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    /**
     * Progress is wrapped with retCode 2 directly rather than through fail or success, which only
     * produce 0 and 1.
     */
    public void callbackProgress(String msg, IHZAidlCallback callback, String tag) {
        try {
            if (callback != null) {
                ResponseBean responseBean = createResponseBean(2, msg, tag);
                callback.callback(new Gson().toJson(responseBean));
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }
}
