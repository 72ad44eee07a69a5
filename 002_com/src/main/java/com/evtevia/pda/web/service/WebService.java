/*
 * Bound service whose binder forwards web requests from client apps to ZoomWebControler and
 * chunked downloads to DownloadManager2. Broadcast-style calls send an Intent whose action is the
 * caller's broadcastName, received only by holders of the COMM_BROADCAST permission.
 * Callback-style calls invoke the caller's IHttpCallbackInterface. Platform calls are wrapped by
 * formJson or downloadUrl, which hex-encode the inner request and add UID and MAC. Chunked
 * downloads take two steps: add queues tasks, then download starts them all and empties the queue.
 */
package com.evtevia.pda.web.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.mdrh.zoom.router.BaseOperateRouter;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.ssal.mqtt.MQTTManager;
import com.evtevia.pda.web.IDownloadListener;
import com.evtevia.pda.web.IHttpCallbackInterface;
import com.evtevia.pda.web.IWebManager;
import com.evtevia.pda.web.download.DownloadListener;
import com.evtevia.pda.web.download2.DownloadManager2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 宿主的 web 服务（action com.evtevia.pda.web.AIDL_WEB_SERVICE）：经 ZoomWebControler 访问平台，
 * 广播式接口把结果以 broadcastName 为 action 发出（INTENT_ID 为结果，CODE 为 0 失败/1 成功/2 进度）。
 */
public class WebService extends Service {
    private static final String TAG = "WebService";
    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    private static final String COMM_FRONT = "commFront.do";
    private static final String FILE_UP = "reqHttpFileUp.do";
    /**
     * Back-end names travel as SERVER_NAME inside the form, not in the URL.
     */
    private static final String AUTH_SERVICE = "auth-service";
    private static final String COMM_SERVER = "commserver";
    private static final String UPFILESERVER = "upfileserver";
    /**
     * Chunk size for DownloadManager2: 256 × 1024 = 262144 bytes.
     */
    private static final long BLOCK_SIZE = 256 * 1024;

    /**
     * onBind always returns this one instance, so every bound client shares it and its pending
     * queue.
     */
    private final WebBinder binder = new WebBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Receivers must hold COMM_BROADCAST to get the intent. INTENT_ID carries the result or the
     * error text.
     */
    private void sendBroadcast(String action, String msg, int code) {
        Intent intent = new Intent(action);
        intent.putExtra("INTENT_ID", msg);
        intent.putExtra("CODE", code);
        sendBroadcast(intent, BROADCAST_PERMISSION_DISC);
    }

    /**
     * Broadcasts every completion code as it arrives, including 2 for progress, so one action can
     * fire many times for a single request.
     */
    private BaseOperateRouter.CompleteListener toBroadcast(final String action) {
        return new BaseOperateRouter.CompleteListener() {
            @Override
            public void complete(int code, String result) {
                sendBroadcast(action, result, code);
            }
        };
    }

    /**
     * Success always goes out as code 1; on failure the code passed to onFailed is sent as it is.
     */
    private IHttpCallbackInterface toBroadcastCallback(final String action) {
        return new IHttpCallbackInterface.Stub() {
            @Override
            public void onSuccess(String result) {
                sendBroadcast(action, result, 1);
            }

            @Override
            public void onFailed(int code, String error) {
                sendBroadcast(action, error, code);
            }
        };
    }

    /**
     * Maps router codes onto the AIDL callback: 1 calls onSuccess, 2 is dropped so no progress
     * reaches the client, and any other code calls onFailed. A RemoteException, such as one from a
     * client process that has died, is only logged.
     */
    private BaseOperateRouter.CompleteListener toCallback(final IHttpCallbackInterface callback) {
        return new BaseOperateRouter.CompleteListener() {
            @Override
            public void complete(int code, String result) {
                try {
                    if (code == 1) {
                        callback.onSuccess(result);
                    } else if (code != 2) {
                        callback.onFailed(code, result);
                    }
                } catch (RemoteException e) {
                    LogUtil.e(TAG, "callback failed: " + e.getMessage());
                }
            }
        };
    }

    /** SERVER_NAME、十六进制 REQUEST_PARM、UID、MAC 组成的表单参数 */
    private String formJson(String serverName, String requestParm) {
        // If a put throws, the JSON keeps the keys added before it and the request is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("SERVER_NAME", serverName);
            // REQUEST_PARM holds the UTF-8 text as hex, so "A1" becomes "4131". This way the ?, =
            // and & of the inner request cannot clash with the outer format.
            json.put("REQUEST_PARM", DataConversionUtil.str2HexStr(requestParm));
            json.put("UID", ZoomSPUtils.getUid());
            json.put("MAC", "12345");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private String downloadUrl(String serverName, String requestParm) {
        // Download requests carry the same four values as a query string on reqHttpFileDown.do.
        // Only REQUEST_PARM is hex-encoded; the other values go in as given.
        return "reqHttpFileDown.do?SERVER_NAME=" + serverName + "&UID=" + ZoomSPUtils.getUid() + "&MAC=12345"
                + "&REQUEST_PARM=" + DataConversionUtil.str2HexStr(requestParm);
    }

    private void post(String serverName, String requestParm, IHttpCallbackInterface callback) throws RemoteException {
        // Every form post goes to commFront.do; serverName reaches the platform only inside the
        // form.
        ZoomWebControler.getInstance().postDataCallback(this, COMM_FRONT, formJson(serverName, requestParm), callback);
    }

    private void upload(String serverName, String requestParm, String filePaths, BaseOperateRouter.CompleteListener listener) {
        // Uploads go to reqHttpFileUp.do with the same form, and filePaths is passed on as given.
        ZoomWebControler.getInstance().uploadFile(this, FILE_UP, formJson(serverName, requestParm), filePaths, "uploadfiles", listener);
    }

    private static String moduleInfo(String method, String assetNo, String deviceType, String oldModuleNum, String oldModuleTypeNo,
                                     String oldModuleFactoryName, String newModuleTypeNo, String newModuleFactoryNo,
                                     String newModuleFactoryName, String newModuleNum, String reason, String images,
                                     String testResult, String operUSERNO, String operDT) {
        // Appends fourteen parameters to method in a fixed order. Values are inserted as given, so
        // a null shows up as the text null.
        return method + "?ASSET_NO=" + assetNo + "&DEVICE_TYPE=" + deviceType + "&OLD_MODULE_NUM=" + oldModuleNum
                + "&OLD_MODULE_TYPE_NO=" + oldModuleTypeNo + "&OLD_MODULE_FACTORY_NAME=" + oldModuleFactoryName
                + "&NEW_MODULE_TYPE_NO=" + newModuleTypeNo + "&NEW_MODULE_FACTORY_NO=" + newModuleFactoryNo
                + "&NEW_MODULE_FACTORY_NAME=" + newModuleFactoryName + "&NEW_MODULE_NUM=" + newModuleNum + "&REASON=" + reason
                + "&IMAGES=" + images + "&TEST_RESULT=" + testResult + "&OPER_USER_NO=" + operUSERNO + "&OPER_DT=" + operDT;
    }

    /**
     * The AIDL implementation. Methods that take a broadcastName answer by broadcast; the others
     * answer through a callback or a download listener.
     */
    private class WebBinder extends IWebManager.Stub {
        /** add 登记、download 启动的分块下载任务 */
        private final List<String[]> pending = new ArrayList<>();
        /**
         * Runs parallel to pending: index i in both lists belongs to the same task, which holds
         * because add appends to both together.
         */
        private final List<IDownloadListener> pendingListeners = new ArrayList<>();

        @Override
        public void postData(String broadcastName, String methodName, String requestParams) throws RemoteException {
            // Unlike post, the method name and parameters go to the controller as given, without
            // the formJson wrapping.
            ZoomWebControler.getInstance().postDataCallback(WebService.this, methodName, requestParams, toBroadcastCallback(broadcastName));
        }

        @Override
        public void requestCustomerUrl(String broadcastName, String url) throws RemoteException {
            // The URL is posted with an empty JSON object as its body.
            ZoomWebControler.getInstance().postDataCallback(WebService.this, url, "{}", toBroadcastCallback(broadcastName));
        }

        @Override
        public void downloadComm(int type, String broadcastName, String serverName, String functionName, String fileId, String fileName) {
            // The inner request, such as appDownload?FID_NO=7, is hex-encoded by downloadUrl, and
            // an empty save path is passed.
            ZoomWebControler.getInstance().downloadComm(WebService.this, downloadUrl(serverName, functionName + "?FID_NO=" + fileId),
                    type, fileName, "", toBroadcast(broadcastName));
        }

        @Override
        public void downloadFile(String broadcastName, String fileUrl, String filePath) {
            // A direct URL with type 1. The file name is the last path segment, so /a/b/app.apk
            // gives app.apk, and filePath itself is passed as the save path.
            ZoomWebControler.getInstance().downloadComm(WebService.this, fileUrl, 1, new java.io.File(filePath).getName(),
                    filePath, toBroadcast(broadcastName));
        }

        @Override
        public void downloadFile2(String broadcastName, int type, String serverName, String fileId, String fileName) {
            // Shorthand for downloadComm with the function appDownload.
            downloadComm(type, broadcastName, serverName, "appDownload", fileId, fileName);
        }

        @Override
        public void downloadFile3(String broadcastName, int type, String serverName, String fileId, String fileName,
                                  String progress, boolean isCancel) {
            // A cancel request stops the download identified by broadcastName instead of starting
            // a new one.
            if (isCancel) {
                cancle(broadcastName);
            } else {
                downloadComm(type, broadcastName, serverName, "appDownload", fileId, fileName);
            }
        }

        @Override
        public void downloadUpfileFile(String broadcastName, int type, String serverName, String fileId, String fileName) {
            // Same as downloadFile2, but with the function downFile.
            downloadComm(type, broadcastName, serverName, "downFile", fileId, fileName);
        }

        @Override
        public void downloadFileReal(String broadcastName, String requestParams, String serverName, String webMethod) {
            // Builds the query itself on webMethod instead of reqHttpFileDown.do. The file name is
            // the current time in milliseconds as text.
            ZoomWebControler.getInstance().downloadComm(WebService.this, webMethod + "?SERVER_NAME=" + serverName
                            + "&UID=" + ZoomSPUtils.getUid() + "&MAC=12345&REQUEST_PARM=" + DataConversionUtil.str2HexStr(requestParams),
                    1, String.valueOf(System.currentTimeMillis()), "", toBroadcast(broadcastName));
        }

        @Override
        public void cancle(String broadcastName) {
            // broadcastName is passed to the controller to identify the download to stop.
            ZoomWebControler.getInstance().cancle(WebService.this, broadcastName);
        }

        @Override
        public void getLoginHandsetDate(String broadcastName) throws RemoteException {
            // The user code is read from ZoomSPUtils at call time and sent inside the hex-encoded
            // request to auth-service.
            post(AUTH_SERVICE, "getLoginHandsetDate.do?USER_CODE=" + ZoomSPUtils.getUserCode(), toBroadcastCallback(broadcastName));
        }

        @Override
        public void logout(String broadcastName) throws RemoteException {
            post(AUTH_SERVICE, "logout.do?USER_CODE=" + ZoomSPUtils.getUserCode(), toBroadcastCallback(broadcastName));
        }

        @Override
        public void upFileImg(String broadcastName, String appNo, String appType, String imgs, String filePaths) {
            // imgs travels as the IMGS parameter, while filePaths is the upload's file list.
            upload(UPFILESERVER, "upFile.do?APP_NO=" + appNo + "&APP_TYPE=" + appType + "&IMGS=" + imgs, filePaths, toBroadcast(broadcastName));
        }

        @Override
        public void upFileImg2(String broadcastName, String appNo, String appType, String imgs, String filePaths) {
            // Behaves exactly as upFileImg.
            upFileImg(broadcastName, appNo, appType, imgs, filePaths);
        }

        @Override
        public void upFileImgNoBroadcast(String appNo, String appType, String imgs, String filePaths, IHttpCallbackInterface callback) {
            // Same request as upFileImg, but answered through toCallback, so progress codes are
            // dropped.
            upload(UPFILESERVER, "upFile.do?APP_NO=" + appNo + "&APP_TYPE=" + appType + "&IMGS=" + imgs, filePaths, toCallback(callback));
        }

        @Override
        public void saveGQH(String broadcastName, String meetingId, String orderIds, String filePaths) {
            upload(COMM_SERVER, "saveGQH.do?MEETING_ID=" + meetingId + "&ORDER_IDS=" + orderIds, filePaths, toBroadcast(broadcastName));
        }

        @Override
        public void setModuleInfo(String broadcastName, String assetNo, String deviceType, String oldModuleNum, String oldModuleTypeNo,
                                  String oldModuleFactoryName, String newModuleTypeNo, String newModuleFactoryNo,
                                  String newModuleFactoryName, String newModuleNum, String reason, String images,
                                  String testResult, String operUSERNO, String operDT) {
            // images is used twice: as the IMAGES parameter and as the list of files uploaded.
            upload(COMM_SERVER, moduleInfo("setModuleInfo.do", assetNo, deviceType, oldModuleNum, oldModuleTypeNo, oldModuleFactoryName,
                    newModuleTypeNo, newModuleFactoryNo, newModuleFactoryName, newModuleNum, reason, images, testResult, operUSERNO,
                    operDT), images, toBroadcast(broadcastName));
        }

        @Override
        public void setModuleInfoNew(String broadcastName, String assetNo, String deviceType, String oldModuleNum, String oldModuleTypeNo,
                                     String oldModuleFactoryName, String newModuleTypeNo, String newModuleFactoryNo,
                                     String newModuleFactoryName, String newModuleNum, String reason, String images,
                                     String testResult, String operUSERNO, String operDT) {
            // Identical to setModuleInfo except for the method setModuleInfoNew.do.
            upload(COMM_SERVER, moduleInfo("setModuleInfoNew.do", assetNo, deviceType, oldModuleNum, oldModuleTypeNo, oldModuleFactoryName,
                    newModuleTypeNo, newModuleFactoryNo, newModuleFactoryName, newModuleNum, reason, images, testResult, operUSERNO,
                    operDT), images, toBroadcast(broadcastName));
        }

        @Override
        public void saveSBZC(String broadcastName, String input, String filePaths) {
            upload(COMM_SERVER, "saveSBZC.do?INPUT=" + input, filePaths, toBroadcast(broadcastName));
        }

        @Override
        public void uploadPramsAndImages(String broadcastName, String methodName, String serverName, String requestParams, String images)
                throws RemoteException {
            if (TextUtils.isEmpty(images)) { // 只有参数、没有文件（如 CommonConfigManager.httpGateWay）
                // This branch answers through toBroadcastCallback, so success is code 1 and no
                // progress is sent. The upload branch below broadcasts every router code.
                post(serverName, methodName + "?" + requestParams, toBroadcastCallback(broadcastName));
                return;
            }
            upload(serverName, methodName + "?" + requestParams, images, toBroadcast(broadcastName));
        }

        @Override
        public void uploadPramsAndImagesNoBroadcast(String methodName, String serverName, String requestParams, String images,
                                                    IHttpCallbackInterface callback) {
            // There is no empty check here, so an empty images still goes through upload.
            upload(serverName, methodName + "?" + requestParams, images, toCallback(callback));
        }

        @Override
        public void postDataCallback(String url, String json, IHttpCallbackInterface callback) throws RemoteException {
            ZoomWebControler.getInstance().postDataCallback(WebService.this, url, json, callback);
        }

        @Override
        public void otherPostDataCallback(String methodName, String requestParams, IHttpCallbackInterface callback) throws RemoteException {
            ZoomWebControler.getInstance().postDataCallback(WebService.this, methodName, requestParams, callback);
        }

        @Override
        public void postHeaderDataCallback(String url, String header, String json, IHttpCallbackInterface callback) throws RemoteException {
            // Adds a header string; otherwise the request goes straight to the controller.
            ZoomWebControler.getInstance().postHeaderDataCallback(WebService.this, url, header, json, callback);
        }

        @Override
        public void uploadFile(String url, String userNo, String filePath, IHttpCallbackInterface callback) {
            // The form is a one-key JSON built by string joining: userNo 42 gives
            // {"USER_NO":"42"}. Files go under the name files, not the uploadfiles used by upload.
            ZoomWebControler.getInstance().uploadFile(WebService.this, url, "{\"USER_NO\":\"" + userNo + "\"}", filePath, "files",
                    toCallback(callback));
        }

        @Override
        public synchronized void add(String requestParam, String fileName, String startNum, long id, long fileSize, IDownloadListener callback) {
            // Array layout: 0 the request, 1 the file name, 2 the start number, 3 the id as text,
            // 4 the file size as text.
            pending.add(new String[]{requestParam, fileName, startNum, String.valueOf(id), String.valueOf(fileSize)});
            pendingListeners.add(callback);
        }

        /** requestParam 为请求参数（如 appDownload?FID_NO=..），fileName 为文件名，fileSize 为文件大小 */
        @Override
        public synchronized void download(String savePath) {
            for (int i = 0; i < pending.size(); i++) {
                final String[] task = pending.get(i);
                final IDownloadListener listener = pendingListeners.get(i);
                // The id is passed as text from slot 3, the size is parsed back to a long from
                // slot 4, and chunks are BLOCK_SIZE.
                DownloadManager2.getInstance().download(task[3], task[0], savePath, task[1], Long.parseLong(task[4]), BLOCK_SIZE,
                        new DownloadListener() {
                            @Override
                            public void onStart(String tag) {
                                try {
                                    // Each DownloadListener event is forwarded to the client's
                                    // IDownloadListener; a RemoteException is printed and then
                                    // dropped.
                                    listener.onStart();
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onProgress(int progress) {
                                try {
                                    listener.onProgress(progress);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(String filePath) {
                                try {
                                    listener.onSuccess(filePath);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                try {
                                    // The client receives the task's file name rather than msg.
                                    listener.onFailed(task[1]);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onPaused() {
                                try {
                                    listener.onPaused();
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCanceled() {
                                try {
                                    listener.onCanceled();
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
            // Clearing after the loop means each queued task starts once, and a second download
            // call with nothing added does nothing.
            pending.clear();
            pendingListeners.clear();
        }

        @Override
        public void downloadAll() {
            DownloadManager2.getInstance().startRedo();
        }

        @Override
        public void stopDownload() {
            // Both download controls act on DownloadManager2 as a whole, not on a single task.
            DownloadManager2.getInstance().moveAllTaskToRedoList();
        }

        @Override
        public void subscribe(String topic) {
            MQTTManager.getInstance().subscribe(topic);
        }
    }
}
