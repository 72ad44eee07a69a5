/*
 * Serves network and messaging requests: MQTT subscribe, unsubscribe and publish, HTTP calls and
 * file transfers through the SsalWebControler singleton, and offline messages kept in the local
 * database. The MQTT and offline-message branches answer synchronously, mostly with a
 * SingleBooleanResponse JSON. The HTTP and file branches return null and deliver the answer later
 * through the CompleteListener. The subscribe records in SubscribeInfoModel are shared by
 * subscribe and unsubscribe, so a broker subscription stays while any package still lists its
 * topic, and offline messages stay stored until reportReceivedMsg removes them.
 */
package com.evtevia.pda.mdrh.zoom.router;

import android.content.Context;
import android.os.RemoteException;

import com.google.gson.Gson;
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
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.ssal.mqtt.MQTTManager;
import com.evtevia.pda.ssal.service.SsalWebControler;
import com.evtevia.pda.web.impl.HttpCallbackInterface;

import java.util.List;

/**
 * 放置进程间操作的业务类
 */
public class SsalRouter extends BaseOperateRouter {


    /**
     * Unlike the other routers, the switch has no surrounding try, so a parse failure in most
     * branches reaches the caller as an exception. Only postDataCallback catches all errors
     * locally, and getKnows catches only RemoteException.
     */
    @Override
    public String handleResult(Context context, RequestBean requestBean, final CompleteListener completeListener) {
        String result = null;
        switch (requestBean.getMethodName()) {
            case "subscribe":
                result = subscribe(context, requestBean);
                break;
            case "unsubscribe":
                result = unsubscribe(context, requestBean);
                break;
            case "publish":
                result = publish(context, requestBean);
                break;
            case "postDataCallback":
                try {
                    // Success passes the raw response body with code 1. Failure wraps the HTTP
                    // status and error text in a CommonErrorBean JSON with code 0; for example,
                    // status 500 arrives as code 0 with a JSON holding 500 and the message.
                    PostDataCallbackRequest request = new Gson().fromJson(requestBean.getParamJson(), PostDataCallbackRequest.class);
                    SsalWebControler.getInstance().postDataCallback(context, request.getUri(), request.getRequestParams(), new HttpCallbackInterface() {
                        @Override
                        public void httpSuccess(String data) {
                            completeListener.complete(1, data);
                            LogUtil.e("zh", data);
                        }

                        @Override
                        public void httpFailed(int status, String error) {
                            CommonErrorBean bean = new CommonErrorBean();
                            bean.setCode(status);
                            bean.setMsg(error);
                            String dataJson = new Gson().toJson(bean);
                            completeListener.complete(0, dataJson);
                            LogUtil.e("zh", dataJson);
                        }
                    });
                } catch (Exception e) {
                    // The extra log line is written only when the request came from the GIS
                    // package. Every failure is printed, and the caller gets null back with no
                    // listener call.
                    if (requestBean.getPackageName().equals("com.evtevia.pda.gis")) {
                        LogUtil.e("测试路由接口回调(web)Failed:", e.getLocalizedMessage());
                    }
                    e.printStackTrace();
                }
                break;
            case "downloadFile":
                DownloadFileRequest downloadFileRequest = new Gson().fromJson(requestBean.getParamJson(), DownloadFileRequest.class);

                // The listener is handed straight to the controller, which reports the download
                // outcome; this method returns null.
                SsalWebControler.getInstance().downloadComm(context, downloadFileRequest.getUri(),
                        downloadFileRequest.getType(),
                        downloadFileRequest.getFileName(),
                        downloadFileRequest.getFilePath(),
                        completeListener);
                break;
            case "downloadPicFile":
                DownloadPicFileRequest downloadPicFileRequest = new Gson().fromJson(requestBean.getParamJson(), DownloadPicFileRequest.class);
                SsalWebControler.getInstance().downloadPicFile(context,
                        downloadPicFileRequest.getFilePath(),
                        downloadPicFileRequest.getSavePath(),
                        completeListener);
                break;
            case "uploadFile":
                UploadFileRequest uploadFileRequest = new Gson().fromJson(requestBean.getParamJson(), UploadFileRequest.class);
                // Same pattern as downloadFile: the controller owns the listener and the return
                // value stays null.
                SsalWebControler.getInstance().uploadFile(context,
                        uploadFileRequest.getUri(),
                        uploadFileRequest.getRequestParams(),
                        uploadFileRequest.getFilePath(),
                        uploadFileRequest.getFileKey(),
                        completeListener);
                break;
            case "commParmUpdate":
                CommParmUpdateRequest commParmUpdateRequest = new Gson().fromJson(requestBean.getParamJson(), CommParmUpdateRequest.class);
                // Maps success and failure to codes 1 and 0 the same way as postDataCallback, but
                // without logging.
                SsalWebControler.getInstance().commParmUpdate(context,
                        commParmUpdateRequest.getAppIdentity(),
                        commParmUpdateRequest.getParamVersion(),
                        new HttpCallbackInterface() {
                            @Override
                            public void httpSuccess(String data) {
                                completeListener.complete(1, data);
                            }

                            @Override
                            public void httpFailed(int status, String error) {
                                CommonErrorBean bean = new CommonErrorBean();
                                bean.setCode(status);
                                bean.setMsg(error);
                                String dataJson = new Gson().toJson(bean);
                                completeListener.complete(0, dataJson);
                            }
                        });
                break;
            case "blockUploadFile":

                BlockUploadFileRequest blockUploadFileRequest = new Gson().fromJson(requestBean.getParamJson(), BlockUploadFileRequest.class);

                // No context is passed here; the delete flag, operator id and upload type go
                // straight to the controller together with the listener.
                SsalWebControler.getInstance().blockUploadFile(
                        blockUploadFileRequest.getFilePath(),
                        blockUploadFileRequest.getSavePath(),
                        blockUploadFileRequest.isDelete(),
                        blockUploadFileRequest.getOperId(),
                        blockUploadFileRequest.getUploadType(),
                        completeListener
                );
                break;
            case "cancelBlockUploadFile":
                CancelBlockUploadFileRequest cancelBlockUploadFileRequest = new Gson().fromJson(requestBean.getParamJson(), CancelBlockUploadFileRequest.class);
                // Identifies the transfer by file path and save path, the same pair that
                // blockUploadFile receives.
                SsalWebControler.getInstance().cancelBlockUploadFile(cancelBlockUploadFileRequest.getFilePath(),
                        cancelBlockUploadFileRequest.getSavePath(), completeListener);
                break;
            case "getOfflineMsg":
                GetOfflineMsgRequest request = new Gson().fromJson(requestBean.getParamJson(), GetOfflineMsgRequest.class);
                String packageName = request.getPackageName();
                OfflineMsgModel offlineMsgModel = new OfflineMsgModel();
                // Offline messages are stored per package name. A missing record or a record with
                // no messages both yield an empty string, not "[]".
                OfflineMsg quer = offlineMsgModel.queryByKey(packageName);
                if (quer == null) {
                    return "";
                }
                List<Msg> list = quer.getMsgList();
                if (list.size() == 0) {

                    return "";
                }
                // Reading does not remove the messages; they are returned again on every call
                // until reportReceivedMsg deletes them.
                return new Gson().toJson(list);

            case "reportReceivedMsg":
                ReportReceivedMsgRequest request_delete = new Gson().fromJson(requestBean.getParamJson(), ReportReceivedMsgRequest.class);
                String packageName_delete = request_delete.getPackageName();
                String time_delete = request_delete.getTime();
                // Deletes the stored message identified by package name and time. The reply is
                // always true, whatever the delete did.
                new OfflineMsgModel().deleteOfflineMsg(packageName_delete, time_delete);
                return new Gson().toJson(new SingleBooleanResponse(true));
            case "getKnows":
                PostDataCallbackRequest getown = new Gson().fromJson(requestBean.getParamJson(), PostDataCallbackRequest.class);
                try {
                    // The third argument is always an empty string here, and success and failure
                    // map to codes 1 and 0 as in postDataCallback. Only RemoteException from this
                    // call is caught, so a bad parameter JSON above still reaches the caller.
                    SsalWebControler.getInstance().getKnows(context, getown.getUri(), "", getown.getRequestParams(), new HttpCallbackInterface() {
                        @Override
                        public void httpSuccess(String data) {
                            completeListener.complete(1, data);
                            LogUtil.e("zh", data);
                        }

                        @Override
                        public void httpFailed(int status, String error) {
                            CommonErrorBean bean = new CommonErrorBean();
                            bean.setCode(status);
                            bean.setMsg(error);
                            String dataJson = new Gson().toJson(bean);
                            completeListener.complete(0, dataJson);
                            LogUtil.e("zh", dataJson);
                        }
                    });
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            // Unknown method names return null.
            default:
                break;
        }
        return result;
    }

    /**
     * Without a network connection nothing is stored and false is returned at once.
     */
    private String subscribe(Context context, RequestBean requestBean) {
        if (!NetWorkUtil.getInstance().isConnected(context)) {
            return new Gson().toJson(new SingleBooleanResponse(false));
        }
        SubscribeRequest request = new Gson().fromJson(requestBean.getParamJson(), SubscribeRequest.class);
        String packageName = request.getPackageName();
        String topic = request.getTopic();
        SubscribeInfoModel subscribeInfoModel = new SubscribeInfoModel();
        // The topic and package pair is stored only once, so repeated calls leave a single record.
        // The broker subscribe below still runs on every call, and its success becomes the reply.
        if (!subscribeInfoModel.isExist(topic, packageName)) {
            subscribeInfoModel.save(topic, packageName);
        }
        boolean result = MQTTManager.getInstance().subscribe(topic);
        return new Gson().toJson(new SingleBooleanResponse(result));
    }

    private String unsubscribe(Context context, RequestBean requestBean) {
        if (!NetWorkUtil.getInstance().isConnected(context)) {
            return new Gson().toJson(new SingleBooleanResponse(false));
        }
        UnsubscribeRequest request = new Gson().fromJson(requestBean.getParamJson(), UnsubscribeRequest.class);
        String packageName = request.getPackageName();
        String topic = request.getTopic();
        SubscribeInfoModel subscribeInfoModel = new SubscribeInfoModel();
        // Removes this package from the topic's record first, so the lookup that follows sees only
        // the remaining subscribers.
        subscribeInfoModel.deleteApp(topic, packageName);
        SubscribeInfo subscribeInfo = subscribeInfoModel.queryByKey(topic);
        // The broker subscription ends only when the record still exists and no package is left.
        // For example, with packages A and B on a topic, A's call returns true and keeps the
        // subscription; B's later call unsubscribes and returns the broker result. A missing
        // record returns true without touching the broker.
        if (subscribeInfo != null && subscribeInfo.getPackageList().size() == 0) {
            boolean result = MQTTManager.getInstance().unsubscribe(topic);
            return new Gson().toJson(new SingleBooleanResponse(result));
        }
        return new Gson().toJson(new SingleBooleanResponse(true));
    }

    private String publish(Context context, RequestBean requestBean) {

        // Offline publishing fails at once with false, and nothing is queued.
        if (!NetWorkUtil.getInstance().isConnected(context)) {
            return new Gson().toJson(new SingleBooleanResponse(false));
        }

        PublishRequest request = new Gson().fromJson(requestBean.getParamJson(), PublishRequest.class);
        String msg = request.getContent();
        String topic = request.getTopic();

        // The reply carries MQTTManager's publish result for the given topic and content.
        boolean result = MQTTManager.getInstance().publish(topic, msg);
        return new Gson().toJson(new SingleBooleanResponse(result));
    }

}
