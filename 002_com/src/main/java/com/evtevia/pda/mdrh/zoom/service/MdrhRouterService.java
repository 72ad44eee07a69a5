/*
 * Receives each AIDL request as JSON, passes hardware and safe requests to their own services, and
 * routes the rest to a BaseOperateRouter chosen by the request's main code. InterfaceFactory
 * decides whether a method exists and whether it is asynchronous. Asynchronous calls return null
 * and deliver a JSON ResponseBean through the IHZAidlCallback, while synchronous calls return that
 * ResponseBean JSON directly. retCode is 1 for success, 0 for failure and 2 for progress, and
 * msgJson holds either the router's output or a serialized CommonErrorBean.
 */
package com.evtevia.pda.mdrh.zoom.service;

import android.os.RemoteException;

import com.google.gson.Gson;
import com.evtevia.pda.hzaidl.AIDLService;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.api.InterfaceFactory;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.hzaidl.error.HZErrorCode;
import com.evtevia.pda.mdrh.zoom.router.BaseOperateRouter;
import com.evtevia.pda.mdrh.zoom.router.BasicRouter;
import com.evtevia.pda.mdrh.zoom.router.BusinessRouter;
import com.evtevia.pda.mdrh.zoom.router.GisRouter;
import com.evtevia.pda.mdrh.zoom.router.SsalRouter;
import com.evtevia.pda.mdrh.zoom.router.WebRouter;
import com.evtevia.pda.safe.SafeAIDLServiceImpl;
import com.evtevia.pda.safe.SafeAidlCallback;
import com.evtevia.pda.zoom.HardwareBinderUtil;

/**
 * @Desc: 服务端回调请转换成AIDLCallback
 */

public class MdrhRouterService extends AIDLService {


    @Override
    public String post(String requestBeanStr,final IHZAidlCallback aidlCallback) {

        try {
            RequestBean requestBean = new Gson().fromJson(requestBeanStr,RequestBean.class);
            // The main code picks the handler, while the tag echoed in responses comes from
            // getTag(). A null main code throws on equals and ends in the ERROR_1000 branch.
            String tag = requestBean.getMainCode();

            if (tag.equals("hardware")) {//硬件
                return HardwareBinderUtil.getInstance().post(requestBeanStr,aidlCallback);
            }
            if (tag.equals("safe")) {//安全加密

                // The client callback is wrapped in a SafeAidlCallback stub that forwards each
                // message verbatim, without the ResponseBean envelope used elsewhere.
                return SafeAIDLServiceImpl.getInstance().post(requestBeanStr,new SafeAidlCallback.Stub() {
                    @Override
                    public void callback(String message) throws RemoteException {
                        aidlCallback.callback(message);
                    }
                });
            }

            String methodName = requestBean.getMethodName();
            // The method is checked before the router, so an unknown method yields ERROR_1005 even
            // when the main code is also unknown. In each case the error is both sent through the
            // callback and returned.
            InterfaceFactory.InterfaceBean interfaceBean = InterfaceFactory.getInterface(methodName);
            if (interfaceBean == null) {
                callbackFail(aidlCallback, HZErrorCode.ERROR_1005, methodName);
                return fail(HZErrorCode.ERROR_1005,methodName);
            }
            //2.业务动作处理
            BaseOperateRouter baseOperateRouter = getRouter(tag);
            if (baseOperateRouter == null) { //没有该tag的路由  返回结果 没有此路由tag
                callbackFail(aidlCallback, HZErrorCode.ERROR_1002, requestBean.getTag());
                return fail(HZErrorCode.ERROR_1002,requestBean.getTag());
            }

            //3.业务动作处理的结果处理判断
            if (interfaceBean.isAsync()) { //异步请求
                // Status 2 progress messages and the final 1 or 0 all travel through this
                // listener; any other status value is dropped.
                baseOperateRouter.handleResult(this, requestBean, new BaseOperateRouter.CompleteListener() {
                    @Override
                    public void complete(int status, String message) {
                        if (status == 1) { //请求成功
                            callbackSuccess(message, aidlCallback,requestBean.getTag());
                        } else if (status == 2) {//请求进度
                            callbackProgress(message, aidlCallback,requestBean.getTag());
                        } else if (status == 0) { //请求失败
                            // The router's failure message is placed into msgJson unchanged,
                            // whether or not it is JSON.
                            callbackFail(aidlCallback, message,requestBean.getTag());
                        }
                    }
                });

                // The client must wait for the callback, since nothing useful is returned here.
                return null;
            } else { //同步请求

                // Synchronous routers get a null listener and report only through the return
                // value. null becomes ERROR_1000, while an empty string still counts as success.
                String result = baseOperateRouter.handleResult(this, requestBean, null);
                if (result == null) {
                    return  fail(HZErrorCode.ERROR_1000,requestBean.getTag());
                } else {
                    return  success(result,requestBean.getTag());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception reports ERROR_1000 with the exception's message and an empty tag, both
            // through the callback and as the return value.
            callbackFail(aidlCallback,HZErrorCode.ERROR_1000,e.getMessage(),"");
            return fail(HZErrorCode.ERROR_1000,e.getMessage(),"");
        }
    }


    /**
     * A new router is created per request; any main code other than these five yields null.
     */
    private BaseOperateRouter getRouter(String tag) {
        BaseOperateRouter baseOperateRouter = null;
        switch (tag) {
            case "basic":
                baseOperateRouter = new BasicRouter();
                break;
            case "business":
                baseOperateRouter = new BusinessRouter();
                break;
            case "gis":
                baseOperateRouter = new GisRouter();
                break;
            case "web":
                baseOperateRouter = new WebRouter();
                break;
            case "ssal":
                baseOperateRouter = new SsalRouter();
                break;
        }
        return  baseOperateRouter;
    }

    private ResponseBean createResponseBean(int retCode,String msgJson,String tag) {
        ResponseBean responseBean = new ResponseBean();
        responseBean.setRetCode(retCode);
        responseBean.setMsgJson(msgJson);
        responseBean.setTag(tag);
        return responseBean;
    }

    private String fail(HZErrorCode errorCode,String errorMsg ,String tag) {
        // The detail is appended after the code's own message with a full-width comma; for
        // example, ERROR_1005 for method "foo" ends in "，foo". A null detail appends the text
        // "null".
        CommonErrorBean errorBean = new CommonErrorBean(errorCode.getCode(),errorCode.getErrMessage() + "，" + errorMsg);
        ResponseBean responseBean = createResponseBean(0,new Gson().toJson(errorBean),tag);
       return new Gson().toJson(responseBean);
    }

    private String fail(HZErrorCode errorCode,String tag) {
        // The CommonErrorBean is built from the error code alone, with no detail appended.
        CommonErrorBean errorBean = new CommonErrorBean(errorCode);
        ResponseBean responseBean = createResponseBean(0,new Gson().toJson(errorBean),tag);
        return new Gson().toJson(responseBean);
    }

    /**
     * Wraps failure JSON produced by a router as msgJson without inspecting it.
     */
    private String fail(String json,String tag ) {
        ResponseBean responseBean = createResponseBean(0,json,tag);
        return new Gson().toJson(responseBean);
    }
    private String success(String json,String tag) {
        ResponseBean responseBean = createResponseBean(1,json,tag);
        return new Gson().toJson(responseBean);
    }

    private void callbackFail(IHZAidlCallback callback,HZErrorCode errorCode,String errorMsg ,String tag) {
         // All callback helpers skip a null callback and only print a RemoteException, so a failed
         // delivery never interrupts request handling.
         if (callback != null) {
             try {
                 callback.callback(fail(errorCode, errorMsg,tag));
             } catch (RemoteException e) {

                 e.printStackTrace();
             }
         }
    }

    private void callbackFail(IHZAidlCallback callback,HZErrorCode errorCode,String tag) {
        if (callback != null) {
            try {
                callback.callback(fail(errorCode,tag));
            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }
    }
    private void callbackFail(IHZAidlCallback callback,String json,String tag) {
        if (callback != null) {
            try {
                callback.callback(fail(json,tag));
            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }
    }

    public  void callbackSuccess(String json, IHZAidlCallback callback,String tag) {
        if (callback != null) {
            try {
                callback.callback(success(json,tag));
            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }
    }

    public  void callbackProgress(String json, IHZAidlCallback callback,String tag) {
        if (callback != null) {
            try {
                // Progress uses retCode 2 and is built inline, since neither success nor fail
                // covers that code.
                ResponseBean responseBean = createResponseBean(2,json,tag);
                callback.callback(new Gson().toJson(responseBean));
            } catch (RemoteException e) {
                e.printStackTrace();

            }
        }
    }
}
