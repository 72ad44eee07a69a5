/*
 * Handles requests whose method name selects a web, file-transfer, MQTT or offline-message
 * operation, and decodes each request's JSON parameters with Gson into the matching request class.
 * Asynchronous cases hand the CompleteListener to ZoomWebControler or a model and then break out
 * to return null. For them the result arrives only through complete(status, message), with 1 for
 * success and 0 for failure. Synchronous cases return a string directly and never touch the
 * listener, which the service passes as null for them. subscribe, unsubscribe and publish check
 * connectivity first and keep SubscribeInfoModel records in step with the MQTTManager broker
 * calls.
 */
package com.evtevia.pda.mdrh.zoom.router;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.evtevia.pda.apimodel.model.PostDataWeaveStringModel;
import com.evtevia.pda.apimodel.request.PostDataWeaveStringRequest;
import com.evtevia.pda.baselibrary.utils.ByteTools;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.entity.Msg;
import com.evtevia.pda.greendao.entity.OfflineMsg;
import com.evtevia.pda.greendao.entity.SubscribeInfo;
import com.evtevia.pda.greendao.model.OfflineMsgModel;
import com.evtevia.pda.greendao.model.SubscribeInfoModel;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.web.request.BlockUploadFileRequest;
import com.evtevia.pda.model.web.request.CancelBlockUploadFileRequest;
import com.evtevia.pda.model.web.request.CommParmUpdateRequest;
import com.evtevia.pda.model.web.request.DownloadFileRequest;
import com.evtevia.pda.model.web.request.DownloadPicFileRequest;
import com.evtevia.pda.model.web.request.GetOfflineMsgRequest;
import com.evtevia.pda.model.web.request.PostDataCallbackRequest;
import com.evtevia.pda.model.web.request.PublishRequest;
import com.evtevia.pda.model.web.request.ReportReceivedMsgRequest;
import com.evtevia.pda.model.web.request.SubscribeRequest;
import com.evtevia.pda.model.web.request.UnsubscribeRequest;
import com.evtevia.pda.model.web.request.UploadFileRequest;
import com.evtevia.pda.model.web.response.SingleBooleanResponse;
import com.evtevia.pda.mvp.model.HzDataCallback;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.ssal.mqtt.MQTTManager;
import com.evtevia.pda.web.impl.HttpCallbackInterface;
import com.evtevia.pda.web.service.ZoomWebControler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

/**
 * @Desc:网络请求消息处理
 */

public class WebRouter extends BaseOperateRouter {

    /**
    * 详细描述：执行Web路由
    */
    @Override
    public String handleResult(Context context, RequestBean requestBean, final CompleteListener completeListener) {
        // An unmatched method name falls through to the final return null, which the service turns
        // into an ERROR_1000 response for synchronous interfaces.
        switch (requestBean.getMethodName()) {
            case "blockUploadFile"://分片上传

                // The listener is passed through unchanged, so whatever statuses ZoomWebControler
                // reports reach the service as they are.
                BlockUploadFileRequest blockUploadFileRequest = new Gson().fromJson(requestBean.getParamJson(), BlockUploadFileRequest.class);

                ZoomWebControler.getInstance().blockUploadFile(blockUploadFileRequest.getFilePath(), blockUploadFileRequest.getSavePath(), blockUploadFileRequest.isDelete(), blockUploadFileRequest.getOperId(), blockUploadFileRequest.getUploadType(), completeListener);
                break;
            case "cancelBlockUploadFile"://取消分片上传
                // Only the file path and save path are taken from the request, and the listener
                // again passes through untouched.
                CancelBlockUploadFileRequest cancelBlockUploadFileRequest = new Gson().fromJson(requestBean.getParamJson(), CancelBlockUploadFileRequest.class);

                ZoomWebControler.getInstance().cancelBlockUploadFile(cancelBlockUploadFileRequest.getFilePath(), cancelBlockUploadFileRequest.getSavePath(), completeListener);
                break;
            case "commParmUpdate"://参数更新
                CommParmUpdateRequest commParmUpdateRequest = new Gson().fromJson(requestBean.getParamJson(), CommParmUpdateRequest.class);

                // Adapts the HTTP callback to the listener. A success result is forwarded as
                // status 1. A failure is wrapped in a CommonErrorBean and serialized with Gson
                // before being sent as status 0. For example, httpFailed(404, "Not Found")
                // delivers a JSON object holding code 404 and that message, so failure output from
                // this adapter is always JSON.
                HttpCallbackInterface httpCallbackInterface = new HttpCallbackInterface() {
                    @Override
                    public void httpSuccess(String result) {
                        completeListener.complete(1,result);
                    }

                    @Override
                    public void httpFailed(int errorCode, String errorMessage) {
                        CommonErrorBean bean = new CommonErrorBean();
                        bean.setCode(errorCode);
                        bean.setMsg(errorMessage);
                        String commErrorMessage = new Gson().toJson(bean);
                        completeListener.complete(0,commErrorMessage);
                    }
                };

                ZoomWebControler.getInstance().commParmUpdate(context,commParmUpdateRequest.getAppIdentity(),commParmUpdateRequest.getParamVersion(),httpCallbackInterface);
                break;
            // Upload, picture download and file download all forward the listener unchanged,
            // leaving the reported statuses to ZoomWebControler.
            case "uploadFile": //上传文件
                UploadFileRequest uploadFileRequest = new Gson().fromJson(requestBean.getParamJson(), UploadFileRequest.class);

                ZoomWebControler.getInstance().uploadFile(context,uploadFileRequest.getUri(),uploadFileRequest.getRequestParams(),uploadFileRequest.getFilePath(),uploadFileRequest.getFileKey(),completeListener);
                break;
            case "downloadPicFile":
                DownloadPicFileRequest downloadPicFileRequest = new Gson().fromJson(requestBean.getParamJson(), DownloadPicFileRequest.class);

                ZoomWebControler.getInstance().downloadPicFile(context,downloadPicFileRequest.getFilePath(),downloadPicFileRequest.getSavePath(),completeListener);
                break;
            case "downloadFile": //下载文件
                DownloadFileRequest downloadFileRequest = new Gson().fromJson(requestBean.getParamJson(), DownloadFileRequest.class);
                ZoomWebControler.getInstance().downloadComm(context,downloadFileRequest.getUri(),downloadFileRequest.getType(),downloadFileRequest.getFileName(),downloadFileRequest.getFilePath(),completeListener);
                break;
            case "postDataCallback": //接口回调
                // Parsing and the controller call share one try, so any exception here, including
                // malformed JSON, is only printed. The extra log line is written only for the one
                // package name compared below.
                try {
                    PostDataCallbackRequest postDataCallbackRequest = new Gson().fromJson(requestBean.getParamJson(), PostDataCallbackRequest.class);

                    // Same adapter as for commParmUpdate, except that every success result and
                    // failure JSON is also written to the log under the tag "zh".
                    HttpCallbackInterface httpCallbackInterfaceNew = new HttpCallbackInterface() {
                        @Override
                        public void httpSuccess(String result) {
                            completeListener.complete(1,result);
                            LogUtil.e("zh",result);
                        }

                        @Override
                        public void httpFailed(int errorCode, String errorMessage) {
                            CommonErrorBean bean = new CommonErrorBean();
                            bean.setCode(errorCode);
                            bean.setMsg(errorMessage);
                            String commErrorMessage = new Gson().toJson(bean);
                            completeListener.complete(0,commErrorMessage);
                            LogUtil.e("zh",commErrorMessage);
                        }
                    };
                    ZoomWebControler.getInstance().postDataCallback(context,postDataCallbackRequest.getUri(),postDataCallbackRequest.getRequestParams(),httpCallbackInterfaceNew);

                } catch (Exception e) {
                    if (requestBean.getPackageName().equals("com.evtevia.pda.gis")) {
                        LogUtil.e("测试路由接口回调(web)Failed:",e.getLocalizedMessage());
                    }
                    e.printStackTrace();
                }
                break;
            case "getKnows": //接口回调
                // Parsing sits outside the try, so malformed JSON here propagates to the service's
                // catch-all and becomes ERROR_1000. Only the RemoteException declared by getKnows
                // is caught. The request reuses the PostDataCallbackRequest shape.
                PostDataCallbackRequest getKnowsRequest = new Gson().fromJson(requestBean.getParamJson(), PostDataCallbackRequest.class);

                try {
                    HttpCallbackInterface httpCallbackInterfaceKnow = new HttpCallbackInterface() {
                        @Override
                        public void httpSuccess(String result) {
                            completeListener.complete(1,result);
                            LogUtil.e("zh",result);
                        }

                        @Override
                        public void httpFailed(int errorCode, String errorMessage) {
                            CommonErrorBean bean = new CommonErrorBean();
                            bean.setCode(errorCode);
                            bean.setMsg(errorMessage);
                            String commErrorMessage = new Gson().toJson(bean);
                            completeListener.complete(0,commErrorMessage);
                            LogUtil.e("zh",commErrorMessage);
                        }
                    };
                    ZoomWebControler.getInstance().getKnows(context,getKnowsRequest.getUri(),"",getKnowsRequest.getRequestParams(),httpCallbackInterfaceKnow);

                } catch (RemoteException e) {

                    e.printStackTrace();
                }
                break;
            case "postDataWeaveString"://跳转到拼接字符串的网络请求
                PostDataWeaveStringRequest pQeaveStringRequest = new Gson().fromJson(requestBean.getParamJson(), PostDataWeaveStringRequest.class);
                // A fresh model is created per request, and its listener is set before request()
                // so that onSuccess and onFailure map to statuses 1 and 0. Failure messages are
                // forwarded as given, not wrapped in a CommonErrorBean.
                PostDataWeaveStringModel pModel = new PostDataWeaveStringModel();
                pModel.setListener(new HzDataCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        completeListener.complete(1,result);
                    }

                    @Override
                    public void onFailure(String msg) {
                        completeListener.complete(0,msg);
                    }
                });
                pModel.request(pQeaveStringRequest);
                break;
            case "weaveString"://跳转到拼接字符串
                PostDataWeaveStringRequest weaveStringRequest = new Gson().fromJson(requestBean.getParamJson(), PostDataWeaveStringRequest.class);
                // Synchronous case: builds the full query URL from the server method and
                // parameters, then returns it passed through ByteTools.str2HexStr instead of as
                // plain text.
                String params = createParams(weaveStringRequest.getServerMethod(),weaveStringRequest.getRequestParams());
                return ByteTools.str2HexStr(params);
            case "subscribe": //订阅
                return subscribe(context,requestBean);
            case "unsubscribe": //取消订阅
                return unsubscribe(context,requestBean);
            case "publish":
                return publish(context,requestBean);
            case "getOfflineMsg":// app获取离线消息
                // Offline messages are looked up by the requesting app's package name. A missing
                // record and an empty list both return an empty string rather than null, so the
                // service still answers success, with an empty msgJson.
                String packageName = new Gson().fromJson(requestBean.getParamJson(), GetOfflineMsgRequest.class).getPackageName();
                OfflineMsg offlineMsg = new OfflineMsgModel().queryByKey(packageName);
                if (offlineMsg == null) {
                    return "";
                }
                List<Msg> msgList = offlineMsg.getMsgList();
                if (msgList.size() == 0) {
                    return "";
                }
                return new Gson().toJson(msgList);
            case "reportReceivedMsg": //上报已收到的消息
                // Counterpart to getOfflineMsg: deletes the package's stored messages matching the
                // reported time, then answers with a true SingleBooleanResponse regardless of what
                // the deletion did.
                ReportReceivedMsgRequest reportReceivedMsgRequest = new Gson().fromJson(requestBean.getParamJson(), ReportReceivedMsgRequest.class);
                String packageNameMsg = reportReceivedMsgRequest.getPackageName();
                String time = reportReceivedMsgRequest.getTime();

                new OfflineMsgModel().deleteOfflineMsg(packageNameMsg,time);
                return new Gson().toJson(new SingleBooleanResponse(true));
        }
        // Reached by every asynchronous case and by any unmatched method name.
        return null;
    }

    /**
     * 订阅topic
     */
    private String subscribe(Context context,RequestBean requestBean){
        //先判断网络状态,没网时返回失败，不触发订阅操作
        if (!NetWorkUtil.getInstance().isConnected(context)) {
            // Without a connection the request JSON is never parsed and nothing is stored, so a
            // false answer here means no record changed.
            return new Gson().toJson(new SingleBooleanResponse(false));
        }
        SubscribeRequest subscribeRequest = new Gson().fromJson(requestBean.getParamJson(), SubscribeRequest.class);
        String packageNameSub = subscribeRequest.getPackageName();
        String topic = subscribeRequest.getTopic();
        SubscribeInfoModel subscribeInfoModel = new SubscribeInfoModel();
        // The (topic, package) pair is stored once; a repeat subscribe by the same app skips the
        // save but still calls the broker.
        if (!subscribeInfoModel.isExist(topic, packageNameSub)) {
            subscribeInfoModel.save(topic, packageNameSub);
        }
        // The answer carries the broker's own boolean result.
        boolean isSucceed = MQTTManager.getInstance().subscribe(topic);
        return new Gson().toJson(new SingleBooleanResponse(isSucceed));
    }

    /**
     * 取消订阅topic
     */
    private String unsubscribe(Context context,RequestBean requestBean){
        //先判断网络状态,没网时返回失败，不触发取消订阅操作
        if (!NetWorkUtil.getInstance().isConnected(context)) {
            return new Gson().toJson(new SingleBooleanResponse(false));
        }
        UnsubscribeRequest unsubscribeRequest = new Gson().fromJson(requestBean.getParamJson(), UnsubscribeRequest.class);
        String packageNameUnSub = unsubscribeRequest.getPackageName();
        String topicName = unsubscribeRequest.getTopic();
        SubscribeInfoModel subscribeInfoModel = new SubscribeInfoModel();
        // The app is removed from the topic's package list first, and the broker unsubscribe
        // happens only once no app remains. For example, with two apps on one topic, the first
        // unsubscribe returns true without contacting the broker, and the second triggers
        // MQTTManager.unsubscribe.
        subscribeInfoModel.deleteApp(topicName, packageNameUnSub);

        SubscribeInfo subscribeInfo = subscribeInfoModel.queryByKey(topicName);
        if (subscribeInfo != null) {
            if (subscribeInfo.getPackageList().size() == 0) {
                boolean isSucceed = MQTTManager.getInstance().unsubscribe(topicName);
                return new Gson().toJson(new SingleBooleanResponse(isSucceed));
            }
        }
        // Also reached when no record exists for the topic or when other apps still hold it.
        return new Gson().toJson(new SingleBooleanResponse(true));
    }

    /**
     * 消息发布
     */
    private String publish(Context context,RequestBean requestBean){
        //先判断网络状态,没网时返回失败，不触发发布操作
        if (!NetWorkUtil.getInstance().isConnected(context)) {
            return new Gson().toJson(new SingleBooleanResponse(false));
        }
        PublishRequest publishRequest = new Gson().fromJson(requestBean.getParamJson(), PublishRequest.class);
        String msg = publishRequest.getContent();
        String topicName = publishRequest.getTopic();
        // The content string is published as given; no subscription record is consulted.
        boolean isSucceed = MQTTManager.getInstance().publish(topicName, msg);
        return new Gson().toJson(new SingleBooleanResponse(isSucceed));
    }


	/**
     * 将请求参数转为拼接地址后的url
     */
    public String createParams(String url, Map<String, String> params) {
        // Each entry is appended with Uri.Builder, which percent-encodes keys and values, and the
        // whole string is then URL-decoded so the result carries raw characters. Example: url
        // "svc" with {a: "1 2"} builds "svc?a=1%202", which decodes to "svc?a=1 2".
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // params must be non-null; an empty map appends no query.
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        String urlStr = builder.build().toString();
        try {
            // Decoding also turns any '+' into a space. If the UTF-8 decode throws, the
            // still-encoded string is returned.
            urlStr = URLDecoder.decode(urlStr, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return urlStr;
    }
}
