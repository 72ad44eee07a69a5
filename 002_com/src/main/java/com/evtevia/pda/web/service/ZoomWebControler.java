/*
 * Connects the app to a backend front service over HTTP and reports every outcome through
 * callbacks. Each request first builds a base URL from the stored IP and port, using the USB pair
 * when the USB channel is enabled. On that base it runs JSON form posts with optional headers,
 * multipart uploads, file downloads with progress, a parameter query, upload cancellation and
 * zipped chunked uploads. Results reach callers as IHttpCallbackInterface onSuccess/onFailed, or
 * as CompleteListener.complete(code, payload), where 0 is failure, 1 success and 2 progress. A
 * server RT_F of "8" reports failure and then broadcasts "reLogin"; the static UPLOAD_SIZE_LIMIT
 * carries the last size limit from the size check to the block-upload error message.
 */
package com.evtevia.pda.web.service;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.baselibrary.utils.ErrorLogUtil;
import com.evtevia.pda.baselibrary.utils.InputCheckUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.UUIDUtil;
import com.evtevia.pda.baselibrary.utils.ZipUtil;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.DownloadProgressBean;
import com.evtevia.pda.hzaidl.error.HZErrorCode;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.zoom.router.BaseOperateRouter;
import com.evtevia.pda.model.web.response.ErrorMsg;
import com.evtevia.pda.sdk.entity.BaseEntity;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.IHttpCallbackInterface;
import com.evtevia.pda.web.download.FileUtils;
import com.evtevia.pda.web.upload.listener.UploadListener;
import com.evtevia.pda.web.upload.manager.UploadManager;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import web.pda.sgcc.com.websdk.http.BaseRequestParams;
import web.pda.sgcc.com.websdk.http.OkHttpManager;
import web.pda.sgcc.com.websdk.util.FileUtil;
import web.pda.sgcc.com.websdk.util.HttpClientUtil;

/***@Description 后台网络连接替换接口类
 * */
public class ZoomWebControler {
    public static final String SERVICE_NAME = "eomfront";
    public static final String REQ_HTTP = "commfront.do";
    /**
     * Evaluates to "/eomfront/FrontSys/", which getUrl appends after host and port, so every
     * relative path passed in lands under this prefix.
     */
    private static final String COMMON_URI_PRE = "/" + SERVICE_NAME + "/FrontSys/";
    public static final String PLS_CHECK_IP_PORT = "请检查IP地址和端口";
    /**
     * Holds the single instance that getInstance creates lazily; it is public and not final, so
     * code can also read or assign it directly.
     */
    public static ZoomWebControler mInstance;

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock stops two racing threads from each building one.
     */
    public static ZoomWebControler getInstance() {
        if (mInstance == null) {
            synchronized (ZoomWebControler.class) {
                if (mInstance == null) {
                    mInstance = new ZoomWebControler();
                }
            }
        }
        return mInstance;
    }

    /**
     * Extra keys read by receivers of sendBroadcast: INTENT_ID carries the message text and CODE
     * the int response code.
     */
    private static final String INTENT_ID = "INTENT_ID";
    private static final String CODE = "CODE";

    private static final String TAG_POST = "postData";
    private static final String TYPE_PNG = "image/png";
    private static final String TAG_UPFILE = "uploadlogfile";
    /**
     * Limit in bytes. checkUploadFileSize recomputes it on every call and blockUploadFile divides
     * it by 1024 to report it in K, so the two calls must run in that order.
     */
    private static long UPLOAD_SIZE_LIMIT;
    private static final String HTTP_UPLOAD_FILE_SUCCESS = "文件上传成功！";
    private static final String HTTP_UPLOAD_FILE_FAIL = "文件上传失败！";

    private static final String HTTP_URL_ERROR = "您访问的路径不合法！";
    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    private static final String HTTP_NET_NETWORK = "网络异常！";
    private static final String HTTP_REQUEST_CANCEL = "您取消了服务请求";
    private static final String FILES = "files";
    /**
     * Negative codes are local conditions: -1 goes out in the cancel broadcast and -2 reaches
     * onFailed when there is no connection; 0–2 are the result codes below.
     */
    private static final int HTTP_REQUEST_CODE_CANCEL = -1;
    private static final int HTTP_REQUEST_NO_NET_WORK = -2;
    private static final int HTTP_RESPONSE_CODE_FAIL = 0;        // 响应结果：失败
    private static final int HTTP_RESPONSE_CODE_SUCCESS = 1;     // 响应结果：成功
    private static final int HTTP_RESPONSE_CODE_DOWNLOADING = 2; // 响应结果：获得下载进度比
    private static final String TEXT_REQUEST_PARAM = "请求json参数";
    private static final String UTF8 = "UTF-8";
    private static final String DOWNLOAD_SERVER = "reqHttpFileDown.do";

    private static final String REQUEST_PARM = "REQUEST_PARM";
    private static final String SERVER_NAME = "SERVER_NAME";
    /**
     * Fragments begin with '&', so they must follow a first parameter already in the query, as in
     * "...fileName=a.zip&UID=...".
     */
    private static final String REQUEST_PARM_E = "&REQUEST_PARM=";
    private static final String UID_E = "&UID=";
    private static final String MAC_E = "&MAC=";
    private static final String SERVER_NAME_E = "SERVER_NAME=";

    private static final String UPFILESERVER = "upfileserver";
    private static final String UPLOADFILES = "uploadfiles";

    private static final String WEB_SUCCESS = "web请求成功";
    private static final String WEB_FAILED = "web请求失败";
    private static final String URL_WRONG = "url非法";
    private static final String LOG_UPLOAD_FAIL = "上传失败:";
    private static final String DOWN_SUCCESS = "下载成功:";
    private static final String DOWN_FAILED = "下载失败:";


    /**
     * 获取当前通道的URL连接
     */
    private String getUrl(Context context) {
        String ip;
        String port;
        if (ZoomSPUtils.getCommUsbEnable()) {
            ip = ZoomSPUtils.getCommIpUSB();
            port = ZoomSPUtils.getCommPortUSB();
        } else {
            ip = ZoomSPUtils.getCommIp();
            port = ZoomSPUtils.getCommPort();
        }
        return "http://" + ip + ":" + port + COMMON_URI_PRE;
    }

    /**
     * 下载文件
     *
     * @param context
     * @param urlParam
     * @param type
     * @param fileName
     * @param localDir
     * @param callbackInterface
     */
    public void downloadComm(Context context, String urlParam, int type, String
            fileName, String localDir, final BaseOperateRouter.CompleteListener callbackInterface) {
        // With USB enabled the connectivity check is skipped; otherwise a missing connection fails
        // at once with ERROR_2001 serialized as JSON, and no directory or request is created.
        if (!ZoomSPUtils.getCommUsbEnable() && !NetWorkUtil.getInstance().isConnected(context)) {
            CommonErrorBean commonErrorBean = new CommonErrorBean(HZErrorCode.ERROR_2001.getCode(), HZErrorCode.ERROR_2001.getErrMessage());
            callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, new Gson().toJson(commonErrorBean));
            return;
        }
        // urlParam is relative and appended as given to the base URL, so it must carry any query
        // string itself.
        String url = getUrl(context) + urlParam;
        // Ensures APP_PATH and DOWNLOAD_PATH exist before the default target path below can be
        // written.
        markDownloadDir();
        // An empty localDir is a full target path, not a folder: fileName "a.apk" then yields
        // DOWNLOAD_PATH + "a.apk". A non-empty localDir is used as the file path unchanged.
        if (TextUtils.isEmpty(localDir)) {
            localDir = ConstPath.DOWNLOAD_PATH + fileName;
        }
        LogUtil.e(localDir);
        LogUtil.e(url);
        // localDir is reassigned above, so the anonymous listener cannot capture it; this
        // effectively final copy is what the callbacks use.
        String fileLocPath = localDir;
        // type is passed to HttpClientUtil and also gates progress reporting below.
        HttpClientUtil.download(context, type, url, localDir, new OkHttpManager.DownLoadListener() {
            @Override
            public void onProgress(long cur, long max) {
                // 仅 type 为 1 时回调下载进度
                if (type == 1) {
                    DecimalFormat format = new DecimalFormat("0");
                    format.format(((float) cur) / max * 100);
                    // Progress is reported as raw bytes, current and maximum, in JSON with code 2;
                    // the receiver computes any ratio itself.
                    DownloadProgressBean downloadProgressBean = new DownloadProgressBean(cur, max);
                    callbackInterface.complete(HTTP_RESPONSE_CODE_DOWNLOADING, new Gson().toJson(downloadProgressBean));
                }
            }

            @Override
            public void onSuccess(File callBackFile) {
                LogUtil.e(DOWN_SUCCESS + callBackFile.getAbsolutePath());
                // The success JSON reports RT_F "1" and FILE_PATH set to the requested target
                // path, not the path of the File handed back by the downloader.
                Map<String, String> map = new HashMap<>();
                map.put("RT_F", "1");
                map.put("RT_D", "下载成功");
                map.put("FILE_PATH", fileLocPath);
                String resultJson = JsonUtil.mapToJson(map);
                callbackInterface.complete(HTTP_RESPONSE_CODE_SUCCESS, resultJson);
            }

            @Override
            public void onFailure(OkHttpManager.OkHttpError error) {
                LogUtil.e(DOWN_FAILED + error.getLocalizedMessage());
                // The failure JSON uses RT_F "0" and the downloader's message; once the listener
                // is told, any file left at the target path is deleted.
                Map<String, String> map = new HashMap<>();
                map.put("RT_F", "0");
                map.put("RT_D", DOWN_FAILED + error.getLocalizedMessage());
                String resultJson = JsonUtil.mapToJson(map);
                callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, resultJson);
                //删除当前文件
                File file = new File(fileLocPath);
                if (file.exists()) {
                    FileUtil.deleteFile(file);
                }
            }
        });
    }

    /**
     * Cancels pending HttpClientUtil requests for this context; only when an action is given does
     * a cancel broadcast with code -1 follow.
     */
    public void cancle(Context context, String action) {
        LogUtil.e("取消网路请求");
        HttpClientUtil.cancle(context);
        if (!TextUtils.isEmpty(action)) {
            sendBroadcast(context, action, HTTP_REQUEST_CANCEL, HTTP_REQUEST_CODE_CANCEL);
        }
    }

    /**
     * The broadcast reaches only receivers holding BROADCAST_PERMISSION_DISC and carries the
     * message under INTENT_ID and the code under CODE.
     */
    private void sendBroadcast(Context context, String action, String msg, int respCode) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(INTENT_ID, msg);
        intent.putExtra(CODE, respCode);
        context.sendBroadcast(intent, BROADCAST_PERMISSION_DISC);
    }

    /**
     * mkdirs also creates missing parents; its boolean result is ignored, so a failure here
     * surfaces only when the download writes.
     */
    private void markDownloadDir() {
        File file = new File(ConstPath.APP_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(ConstPath.DOWNLOAD_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Creates the same two directories, APP_PATH and DOWNLOAD_PATH, in the same order as
     * markDownloadDir.
     */
    private void markDownloadSoDir() {
        File file = new File(ConstPath.APP_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(ConstPath.DOWNLOAD_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Posts with no file part and no headers; jsonParam must be a JSON object whose top-level
     * entries become request parameters.
     */
    public void postDataCallback(Context context, String url, String jsonParam, final IHttpCallbackInterface callback) throws RemoteException {
        postRequest(context, url, "", jsonParam, null, callback);
    }

    /** header 为请求头的 JSON 对象（头名:值），为空时同 postDataCallback */
    public void postHeaderDataCallback(Context context, String url, String header, String jsonParam, final IHttpCallbackInterface callback) throws RemoteException {
        // Each header entry is copied into the request's header map inside postRequest.
        postRequest(context, url, "", jsonParam, header, callback);
    }

    /**
     * 上传日志文件
     *
     * @param context
     * @param url
     * @param params
     * @param filePath
     * @param keyName
     * @param callbackInterface
     */
    public void uploadFile(Context context, String url, String params, String filePath,
                           final String keyName, final BaseOperateRouter.CompleteListener callbackInterface) {
        // An empty path fails at once with a plain text message rather than JSON, and no request
        // is built.
        if (TextUtils.isEmpty(filePath)) {
            callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, "上传文件路径为空");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!TextUtils.isEmpty(filePath)) {
            // Several files are separated by ';', e.g. "/a/x.png;/a/y.txt" gives two form parts,
            // both under the same field name keyName.
            String[] files = filePath.split(";");
            List<File> listFiles = new ArrayList<>();
            for (String fp : files) {
                listFiles.add(new File(fp));
            }
            if (listFiles.size() > 0) {
                for (File file : listFiles) {
                    // The part's MIME type comes from the file name through FileUtil.getMimeType.
                    String typePng = FileUtil.getMimeType(file.getName());
                    LogUtil.d(TAG_UPFILE, " name=" + file.getName() + ";" + typePng);
                    builder.addFormDataPart(keyName, file.getName(),
                            RequestBody.create(MediaType.parse(typePng), file));
                }
            }
        }


        JSONObject jsonObject = null;
        // params must be a JSON object; each top-level value becomes a form field as text, nested
        // objects as JSON text. Invalid JSON is only logged, and the request then goes out with
        // the file parts alone.
        try {
            jsonObject = new JSONObject(params);

            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                builder.addFormDataPart(key, jsonObject.get(key).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MultipartBody requestBody = builder.build();
        //构建请求
        String sUrl = getUrl(context) + url;
        LogUtil.e("===图片上传===", sUrl);
        Request request = new Request.Builder()
                .url(sUrl)//地址
                .post(requestBody)//添加请求体
                .build();
        // Sent asynchronously on the client from OkHttpManager.getClient; OkHttp runs these
        // callbacks on its worker threads, not the caller's thread.
        OkHttpManager.getClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d(TAG_UPFILE, "failure: " + e.getMessage());
                // Transport failures such as refused connections or timeouts pass on only the
                // exception's message with code 0.
                callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is saved as a string for both logging and
                // parsing.
                String content = response.body().string();
                LogUtil.d(TAG_UPFILE, "onResponse: " + content);
                // HTTP 2xx and 401 both have their body parsed; success needs RT_F exactly "1".
                // {"RT_F":"0","RT_D":"x"} fails with the whole body, {"RT_F":"0"} with the generic
                // failure text, and a non-JSON body with the parse exception's message.
                if (response.isSuccessful() || response.code() == 401) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        String rtFlag = jsonObject.optString("RT_F");
                        if (TextUtils.isEmpty(rtFlag) || !rtFlag.equals("1")) {
                            String rtD = jsonObject.optString("RT_D");
                            if (!TextUtils.isEmpty(rtD)) {
                                callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, content);
                            } else {
                                callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, HTTP_UPLOAD_FILE_FAIL);
                            }
                        } else {
                            callbackInterface.complete(HTTP_RESPONSE_CODE_SUCCESS, content);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, e.getLocalizedMessage());
                    }
                } else {
                    // Any other HTTP status fails with the generic message and the body is not
                    // passed on.
                    callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, HTTP_UPLOAD_FILE_FAIL);
                }
            }
        });
    }

    /**
     * 参数查询
     *
     * @param context
     * @param paramId
     * @param lastUpdateTime
     * @param callback
     */
    public void commParmUpdate(Context context, String paramId, String lastUpdateTime, final IHttpCallbackInterface callback) {
        // 请求参数拼装
        LogUtil.d("参数查询：" + paramId + ", version : " + lastUpdateTime);
        // Empty arguments are left out and values are appended as given; paramId "A1" and version
        // "7" give "commParmUpdate.do?&appIdentity=A1&paramVersion=7".
        StringBuilder requestParamSb = new StringBuilder();
        requestParamSb.append("commParmUpdate.do?");
        if (!TextUtils.isEmpty(paramId)) {
            requestParamSb.append("&appIdentity=");
            requestParamSb.append(paramId);
        }
        if (!TextUtils.isEmpty(lastUpdateTime)) {
            requestParamSb.append("&paramVersion=");
            requestParamSb.append(lastUpdateTime);
        }

        // 执行网络请求
        JSONObject jsonObject = new JSONObject();
        try {
            // The whole query is hex-encoded by str2HexStr and sent as REQUEST_PARM, addressed
            // through SERVER_NAME "auth-service" with the stored UID and a fixed MAC value.
            String parm = DataConversionUtil.str2HexStr(requestParamSb.toString());
            jsonObject.put("SERVER_NAME", "auth-service");
            jsonObject.put("REQUEST_PARM", parm);
            jsonObject.put("UID", ZoomSPUtils.getUid());
            jsonObject.put("MAC", "12345");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Posts to "commFront.do" under the base URL; a RemoteException thrown while the
            // callback is told, such as on the no-network path, is only logged here.
            postDataCallback(context, "commFront.do", jsonObject.toString(), callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送网络请求的公共方法
     *
     * @param context
     * @param url
     * @param file
     * @param jsonParam
     * @param header    请求头的 JSON 对象，可为空
     * @param linstener
     */
    private void postRequest(Context context, String url, String file, String jsonParam, String header, final IHttpCallbackInterface linstener) throws RemoteException {
        // Fails with -2 before touching the dispatcher when no network is present and the USB
        // channel is off.
        if (!ZoomSPUtils.getCommUsbEnable() && !NetWorkUtil.getInstance().isConnected(context)) {
            linstener.onFailed(HTTP_REQUEST_NO_NET_WORK, HTTP_NET_NETWORK);
            return;
        }
        // On USB the dispatcher runs one request at a time in total and per host; otherwise up to
        // 20 in total and 5 per host. These limits are set on the client's dispatcher each call,
        // so they apply to everything queued on it.
        if (ZoomSPUtils.getCommUsbEnable()) {
            OkHttpManager.getClient(context).dispatcher().setMaxRequests(1);
            OkHttpManager.getClient(context).dispatcher().setMaxRequestsPerHost(1);
        } else {
            OkHttpManager.getClient(context).dispatcher().setMaxRequests(20);
            OkHttpManager.getClient(context).dispatcher().setMaxRequestsPerHost(5);
        }
        String baseUrl = getUrl(context);
        String relativeUrl = url;
        url = baseUrl + url;
        LogUtil.d(TAG_POST, "url=" + url + "====" + relativeUrl);
        // The full URL must pass InputCheckUtil's checkUrl pattern; otherwise the call fails with
        // code 0 and URL_WRONG, and nothing is sent.
        if (InputCheckUtil.checkInput(url, InputCheckUtil.checkUrl)) {
            BaseRequestParams params = new BaseRequestParams();
            JSONObject jsonObject = null;
            StringBuilder sb = new StringBuilder();
            try {
                // Each JSON entry becomes a string parameter. sb joins keys and values with no
                // separator, only for the log: {"A":"1","B":"2"} gives "A1B2".
                jsonObject = new JSONObject(jsonParam);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next() + "";
                    params.put(key, jsonObject.get(key).toString());
                    sb.append(key);
                    sb.append(jsonObject.get(key).toString());
                }
                // A JSONException in jsonParam or header is only logged; the request still goes
                // out with the entries added before the exception.
                if (!TextUtils.isEmpty(header)) {
                    JSONObject headerObject = new JSONObject(header);
                    Iterator<String> headerKeys = headerObject.keys();
                    while (headerKeys.hasNext()) {
                        String key = headerKeys.next();
                        params.headers.put(key, headerObject.get(key).toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            LogUtil.d(TAG_POST, url);
            LogUtil.d(TAG_POST, TEXT_REQUEST_PARAM + String.valueOf(jsonObject));
            LogUtil.d(TAG_POST, TEXT_REQUEST_PARAM + params.toString());
            // REQUEST_PARM is held hex-encoded in the parameters, so it is decoded back to text
            // for the log only.
            LogUtil.d(TAG_POST, REQUEST_PARM + ": " + DataConversionUtil.hexStr2Str(params.urlParams.get(REQUEST_PARM)));

            LogUtil.d(TAG_POST, TEXT_REQUEST_PARAM + sb.toString());
            HttpClientUtil.post(context, url, file, params, new OkHttpManager.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    LogUtil.d(WEB_SUCCESS, response);
                    try {
                        // RT_F "8" reports failure with RT_D and then broadcasts reLogin. Any
                        // other non-empty RT_F, including "0", passes the raw body to onSuccess. A
                        // body without RT_F fails with "返回数据格式有误".
                        BaseEntity baseEntity = JsonUtil.parseJsonToBean(response, BaseEntity.class);
                        if (baseEntity != null && !TextUtils.isEmpty(baseEntity.getRT_F())) {
                            if ("8".equals(baseEntity.getRT_F())) {
                                //需要跳转到登录界面进行登录
                                linstener.onFailed(HTTP_RESPONSE_CODE_FAIL, baseEntity.getRT_D());
                                reLogin(context);
                            } else {
                                linstener.onSuccess(response);
                            }
                        } else {
                            linstener.onFailed(HTTP_RESPONSE_CODE_FAIL, "返回数据格式有误");
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        try {
                            linstener.onFailed(HTTP_RESPONSE_CODE_FAIL, e.getMessage());
                        } catch (RemoteException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }, new OkHttpManager.ErrorListener() {
                @Override
                public void onErrorResponse(OkHttpManager.OkHttpError error) {
                    LogUtil.d(WEB_FAILED, error.getLocalizedMessage());
                    try {
                        // The error message is parsed as a BaseEntity. Without an RT_F the raw
                        // message is forwarded; RT_F "8" leads to reLogin; any other RT_F fails
                        // and the message is also saved through ErrorLogUtil under "02APP日志".
                        BaseEntity baseEntity = JsonUtil.parseJsonToBean(error.getLocalizedMessage(), BaseEntity.class);
                        if (baseEntity == null || TextUtils.isEmpty(baseEntity.getRT_F())) {
                            linstener.onFailed(HTTP_RESPONSE_CODE_FAIL, error.getLocalizedMessage());
                        } else {
                            if ("8".equals(baseEntity.getRT_F())) {
                                //需要跳转到登录界面进行登录
                                linstener.onFailed(HTTP_RESPONSE_CODE_FAIL, baseEntity.getRT_D());
                                reLogin(context);
                            } else {
                                linstener.onFailed(HTTP_RESPONSE_CODE_FAIL, error.getLocalizedMessage());
                                ErrorLogUtil.getInstance().saveException(error.getLocalizedMessage(), "02APP日志");
                            }
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            linstener.onFailed(HTTP_RESPONSE_CODE_FAIL, URL_WRONG);
        }
    }

    /**
     * 个知识请求
     *
     * @param context
     * @param url
     * @param file
     * @param jsonParam
     * @param linstener
     * @throws RemoteException
     */
    public void getKnows(Context context, String url, String file, String jsonParam, final IHttpCallbackInterface linstener) throws RemoteException {
        // Runs the same network check, dispatcher limits, URL check and parameter copy as
        // postRequest, but takes no headers, and its success path forwards the body without any
        // RT_F check.
        if (!ZoomSPUtils.getCommUsbEnable() && !NetWorkUtil.getInstance().isConnected(context)) {
            linstener.onFailed(HTTP_REQUEST_NO_NET_WORK, HTTP_NET_NETWORK);
            return;
        }
        if (ZoomSPUtils.getCommUsbEnable()) {
            OkHttpManager.getClient(context).dispatcher().setMaxRequests(1);
            OkHttpManager.getClient(context).dispatcher().setMaxRequestsPerHost(1);
        } else {
            OkHttpManager.getClient(context).dispatcher().setMaxRequests(20);
            OkHttpManager.getClient(context).dispatcher().setMaxRequestsPerHost(5);
        }
        String baseUrl = getUrl(context);
        String relativeUrl = url;
        url = baseUrl + url;
        LogUtil.d(TAG_POST, "url=" + url + "====" + relativeUrl);
        if (InputCheckUtil.checkInput(url, InputCheckUtil.checkUrl)) {
            BaseRequestParams params = new BaseRequestParams();
            JSONObject jsonObject = null;
            StringBuilder sb = new StringBuilder();
            try {
                jsonObject = new JSONObject(jsonParam);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next() + "";
                    params.put(key, jsonObject.get(key).toString());
                    sb.append(key);
                    sb.append(jsonObject.get(key).toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            LogUtil.d(TAG_POST, url);
            LogUtil.d(TAG_POST, TEXT_REQUEST_PARAM + String.valueOf(jsonObject));
            LogUtil.d(TAG_POST, TEXT_REQUEST_PARAM + params.toString());
            LogUtil.d(TAG_POST, REQUEST_PARM + ": " + DataConversionUtil.hexStr2Str(params.urlParams.get(REQUEST_PARM)));

            LogUtil.d(TAG_POST, TEXT_REQUEST_PARAM + sb.toString());
            // Any body that reaches onResponse goes to onSuccess unchanged, even one whose RT_F is
            // "8".
            HttpClientUtil.post(context, url, file, params, new OkHttpManager.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        linstener.onSuccess(response);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }, new OkHttpManager.ErrorListener() {
                @Override
                public void onErrorResponse(OkHttpManager.OkHttpError error) {
                    LogUtil.d(WEB_FAILED, error.getLocalizedMessage());
                    try {
                        BaseEntity baseEntity = JsonUtil.parseJsonToBean(error.getLocalizedMessage(), BaseEntity.class);
                        if (baseEntity == null || TextUtils.isEmpty(baseEntity.getRT_F())) {
                            linstener.onFailed(HTTP_RESPONSE_CODE_FAIL, error.getLocalizedMessage());
                        } else {
                            if ("8".equals(baseEntity.getRT_F())) {
                                //需要跳转到登录界面进行登录
                                linstener.onFailed(HTTP_RESPONSE_CODE_FAIL, baseEntity.getRT_D());
                                reLogin(context);
                            } else {
                                linstener.onFailed(HTTP_RESPONSE_CODE_FAIL, error.getLocalizedMessage());
                                ErrorLogUtil.getInstance().saveException(error.getLocalizedMessage(), "02APP日志");
                            }
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            linstener.onFailed(HTTP_RESPONSE_CODE_FAIL, URL_WRONG);
        }
    }

    /**
     * Broadcasts the bare action "reLogin" with no receiver permission, unlike sendBroadcast
     * above; it is called only after onFailed has been delivered.
     */
    private void reLogin(Context mContext) {
        Intent intent = new Intent();
        intent.setAction("reLogin");
        mContext.sendBroadcast(intent);
    }

    /**
     * 取消上传
     *
     * @param filePath
     * @param relUrl
     * @param callback
     */
    public void cancelBlockUpload(String filePath, String relUrl, final IHttpCallbackInterface callback) {
        // Only the file's last path segment is sent: "/x/a.zip" with relUrl "r/1" gives
        // "uploadCancel?fileName=a.zip&UID=<uid>&MAC=12345&filePath=r/1".
        StringBuilder requestParamSb = new StringBuilder();
        requestParamSb.append("uploadCancel?");
        String fileName = new File(filePath).getName();
        requestParamSb.append("fileName=");
        requestParamSb.append(fileName);
        requestParamSb.append(UID_E);
        requestParamSb.append(ZoomSPUtils.getUid());
        requestParamSb.append(MAC_E);
        requestParamSb.append("12345");
        if (!TextUtils.isEmpty(relUrl)) {
            requestParamSb.append("&filePath=");
            requestParamSb.append(relUrl);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The query is hex-encoded into REQUEST_PARM and addressed to "upfileserver" through
            // the "reqHttpFileUp.do" endpoint.
            String parm = DataConversionUtil.str2HexStr(requestParamSb.toString());
            jsonObject.put(SERVER_NAME, UPFILESERVER);
            jsonObject.put(REQUEST_PARM, parm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // No Context is passed in, so the application instance provides the URL base and the
            // HTTP client.
            ZoomApplication application = ZoomApplication.getInstance();
            postRequest(application, "reqHttpFileUp.do", "", jsonObject.toString(), null, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件上传时判断文件类型
     *
     * @param fileName
     * @return 0=可上传， 1=不需要上传，2=不可上传
     */
    private int checkUploadFileType(String fileName) {
        // Allowed types come from preferences as a comma list. An empty list returns 1; a name
        // ending in any entry returns 0, so "jpg,png" gives 0 for "a.png"; any other name returns
        // 2.
        ZoomApplication application = ZoomApplication.getInstance();
        String fileType = SharepreferenceUtil.getWFFileUploadType(application);
        if (TextUtils.isEmpty(fileType)) {
            return 1;
        }
        String[] uploadTypeArr = fileType.split(",");
        for (int i = 0; i < uploadTypeArr.length; i++) {
            if (fileName.endsWith(uploadTypeArr[i])) {
                return 0;
            }
        }
        return 2;
    }

    /**
     * 检查上传文件大小
     *
     * @param filePath
     * @return
     */
    private boolean checkUploadFileSize(String filePath) {
        // Measures a single file or a whole directory tree, then compares it with a preference
        // limit given in K, defaulting to 5 * 1024 K, which is 5242880 bytes.
        File file = new File(filePath);
        long totalSize = getTotalSizeOfDirectory(file);
        ZoomApplication application = ZoomApplication.getInstance();
        String uploadSizeLimit = SharepreferenceUtil.getWFFileUploadSize(application);
        if (TextUtils.isEmpty(uploadSizeLimit)) {
            uploadSizeLimit = String.valueOf(5 * 1024);
        }
        LogUtil.e("cj", "上传限制" + uploadSizeLimit + "K");
        // A stored "100" becomes 102400 bytes: a size of 102400 passes and 102401 fails. A
        // non-numeric stored value throws NumberFormatException out of this method.
        UPLOAD_SIZE_LIMIT = Long.parseLong(uploadSizeLimit) * 1024;
        if (totalSize > UPLOAD_SIZE_LIMIT) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 递归方式 计算文件的大小
     *
     * @param file
     * @return
     */
    private long getTotalSizeOfDirectory(File file) {
        /*判断file是否为文件*/
        if (file.isFile()) {
            return file.length();
        }
        // listFiles returns null for a path that is neither a readable directory nor a file, e.g.
        // one that does not exist, so such a path counts as 0.
        File[] listFile = file.listFiles();
        long totalSize = 0;
        if (listFile != null) {
            /*累加所有子文件的大小*/
            for (File aListFile : listFile) {
                // Recurses into each child, so files at any depth add to the total.
                totalSize += getTotalSizeOfDirectory(aListFile);
            }
        }
        /*返回文件的大小*/
        return totalSize;
    }

    /**
     * 分快上传
     **/
    public void blockUploadFile(String filePath, String savePath, boolean isDelete, String operId, String uploadType,
                                final BaseOperateRouter.CompleteListener callbackInterface) {
        ZoomApplication application = ZoomApplication.getInstance();
        String fileSize = SharepreferenceUtil.getFileUploadSize(application);
        // The chunk size preference is in K; empty gives 256 * 1024 = 262144 bytes, and "512"
        // gives 524288.
        long fileSizeLong = TextUtils.isEmpty(fileSize) ? 256 * 1024 : (Long.parseLong(fileSize) * 1024);
        LogUtil.e("cj", "读取上传分块大小=" + fileSizeLong);
        File file = new File(filePath);
        // A missing path fails at once with an ErrorMsg JSON, before any size check or background
        // work.
        if (!file.exists()) {
            ErrorMsg errorMsg = new ErrorMsg("文件不存在");
            callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, new Gson().toJson(errorMsg));
            return;
        }
        final String name = file.getName();
        // A directory must have a UUID name by UUIDUtil; plain files skip this check.
        if (file.isDirectory()) {
            //判断是否是UUID
            if (!UUIDUtil.isValidUUID(name)) {
                ErrorMsg errorMsg = new ErrorMsg("文件夹名称需要为UUID");
                callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, new Gson().toJson(errorMsg));
                return;
            }
        }
        // Runs on the caller's thread before any zipping; the message reads the limit this check
        // has just stored, e.g. "5120K" by default.
        if (!checkUploadFileSize(filePath)) {
            ErrorMsg errorMsg = new ErrorMsg("上传文件大小超限" + UPLOAD_SIZE_LIMIT / 1024 + "K");
            callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, new Gson().toJson(errorMsg));
            return;
        }

        // Compressing and uploading run on the FixedThreadUtil pool, so the listener is called
        // from that pool's thread, not the caller's.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                File zippedFileDir = new File(ConstPath.BLOCK_UPLOAD_ZIP_PATH);
                if (!zippedFileDir.exists()) {
                    FileUtils.createOrExistsDir(zippedFileDir);
                }
                // The archive is named after the source, e.g. "abc.zip". If that archive already
                // exists it is reused as it is, not rebuilt from the current contents.
                String zippedFile = ConstPath.BLOCK_UPLOAD_ZIP_PATH + name + ".zip";
                try {
                    // 压缩包不存在时先压缩
                    if (!(new File(zippedFile)).exists()) {
                        ZipUtil.compress(filePath, zippedFile);
                    }
                    // UploadManager receives the archive, the chunk size and the original path
                    // along with the caller's options; its result maps to code 1 or 0 with its
                    // message passed through.
                    UploadManager.getInstance().upload(zippedFile, savePath, fileSizeLong, filePath, isDelete, operId, uploadType, new UploadListener() {
                        @Override
                        public void result(boolean success, String errorMsg) {
                            int respCode = success ? HTTP_RESPONSE_CODE_SUCCESS : HTTP_RESPONSE_CODE_FAIL;
                            callbackInterface.complete(respCode, errorMsg);
                        }

                        @Override
                        public void progress(int current, int allCount, int progress) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors from compressing or starting the upload are reported as an ErrorMsg
                    // JSON prefixed with "上传失败:".
                    ErrorMsg errorMsg = new ErrorMsg(LOG_UPLOAD_FAIL + e.getLocalizedMessage());
                    callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, new Gson().toJson(errorMsg));
                }
            }
        });

    }

    /**
     * 取消文件上传
     *
     * @param fileBiz
     * @param blockId
     * @param callbackInterface
     */
    public void cancelBlockUploadFile(String
                                              fileBiz, String blockId, final BaseOperateRouter.CompleteListener callbackInterface) {
        // Adapts UploadManager's AIDL-style callback to CompleteListener: success keeps the
        // response, failure keeps the message but drops its numeric code in favour of 0.
        UploadManager.getInstance().
                cancelUpload(fileBiz, blockId, new IHttpCallbackInterface.Stub() {
                    @Override
                    public void onSuccess(String response) throws RemoteException {
                        callbackInterface.complete(HTTP_RESPONSE_CODE_SUCCESS, response);
                    }

                    @Override
                    public void onFailed(int code, String message) throws RemoteException {
                        callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, message);
                    }
                });
    }

    public void downloadPicFile(Context context, String url, String
            filePath, final BaseOperateRouter.CompleteListener listener) {
        // The listener may be null and is then never called; without a network this path reports
        // the plain "网络异常！" text rather than JSON.
        if (!ZoomSPUtils.getCommUsbEnable() && !NetWorkUtil.getInstance().isConnected(context)) {
            if (listener != null) {
                listener.complete(HTTP_RESPONSE_CODE_FAIL, HTTP_NET_NETWORK);
            }
            return;
        }
        String downloadUrl = getUrl(context);
        // Builds "<base>reqHttpFileDown.do?SERVER_NAME=upfileserver&UID=<uid>&MAC=<mac>". Here the
        // MAC is read from preferences, while the url argument goes to FileWget as a separate
        // value.
        downloadUrl = downloadUrl + DOWNLOAD_SERVER + "?SERVER_NAME=" +
                UPFILESERVER + UID_E + ZoomSPUtils.getUid() + MAC_E + ZoomSPUtils.getMac();
        LogUtil.d("downloadPicFile", downloadUrl);
        LogUtil.e("downloadPicFile", filePath);
        // Creates parent directories and an empty target file in advance. Any failure, including a
        // path with no parent, is caught and only logged.
        File f = new File(filePath);
        try {
            if (!f.exists()) {
                f.getParentFile().mkdirs();
                f.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileWget wget = new FileWget(context, downloadUrl, url, filePath);
        wget.start(new FileWget.IDownloadProgress() {
            @Override
            public void downloadProgress(int progress, String msg) {
                if (listener != null) {
                    // 101：下载完成；-3：失败；-1、-2：不回调；其余为进度百分比
                    switch (progress) {
                        case -3:
                            listener.complete(HTTP_RESPONSE_CODE_FAIL, msg);
                            break;
                        case -2:
                        case -1:
                            break;
                        case 101:
                            listener.complete(HTTP_RESPONSE_CODE_SUCCESS, msg);
                            break;
                        default:
                            // Any other value is a percentage sent with code 2 as JSON, e.g. 42
                            // gives {"percent":42}.
                            JSONObject progressJson = new JSONObject();
                            try {
                                progressJson.put("percent", progress);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            listener.complete(HTTP_RESPONSE_CODE_DOWNLOADING, progressJson.toString());
                            break;
                    }
                }
            }
        });
    }

}
