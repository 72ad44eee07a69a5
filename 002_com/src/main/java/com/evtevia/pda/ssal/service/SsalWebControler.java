/*
 * Sends requests to a front-end server whose host and port come from ZoomSPUtils; getUrl, getIP
 * and getPort each pick the USB pair or the normal pair by the same USB flag. HttpClientUtil2
 * carries downloadComm, postDataCallback and uploadFile. HttpClientUtil over OkHttp carries
 * postRequest and getKnows. FileWget carries picture downloads, and UploadManager carries block
 * uploads and their cancellation. Results reach callers through IHttpCallbackInterface, or through
 * BaseOperateRouter.CompleteListener with 0 for failure, 1 for success and 2 for progress.
 * Cancellation and re-login are signalled by broadcasts. Server parameters are often built as
 * query text, hex-encoded with DataConversionUtil and sent as REQUEST_PARM beside SERVER_NAME.
 * Besides the singleton, the one static field that changes is UPLOAD_SIZE_LIMIT, which
 * checkUploadFileSize writes and blockUploadFile reads.
 */
package com.evtevia.pda.ssal.service;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alnoto.codec.client.model.BaseRequestParams;
import com.alnoto.codec.util.ByteTools;
import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.baselibrary.utils.ErrorLogUtil;
import com.evtevia.pda.baselibrary.utils.InputCheckUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.UUIDUtil;
import com.evtevia.pda.baselibrary.utils.ZipUtil;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.error.HZErrorCode;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.zoom.router.BaseOperateRouter;
import com.evtevia.pda.model.web.response.BlockUploadProgress;
import com.evtevia.pda.model.web.response.ErrorMsg;
import com.evtevia.pda.sdk.entity.BaseEntity;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.ssallib.enums.RequestMethod;
import com.evtevia.pda.ssallib.http.HttpClientUtil2;
import com.evtevia.pda.ssallib.listeners.DownLoadListener;
import com.evtevia.pda.ssallib.model.callback.IDataCallback;
import com.evtevia.pda.web.IHttpCallbackInterface;
import com.evtevia.pda.web.download.FileUtils;
import com.evtevia.pda.web.service.FileWget;
import com.evtevia.pda.web.upload.listener.UploadListener;
import com.evtevia.pda.web.upload.manager.UploadManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.RandomUtils;
import org.json.JSONException;
import org.json.JSONObject;

import web.pda.sgcc.com.websdk.http.OkHttpManager;
import web.pda.sgcc.com.websdk.util.FileUtil;
import web.pda.sgcc.com.websdk.util.HttpClientUtil;

/**
 * 联网接口封装
 */
public class SsalWebControler {
    /**
     * SERVICE_NAME also feeds COMMON_URI_PRE and the path built by getUri, so changing it moves
     * every path that getUrl and getUri produce.
     */
    public final static String REQ_HTTP = "commfront.do";       //通用前置请求方法
    public final static String SERVICE_NAME = "eomfront";
    private static final String COMMON_URI_PRE = "/" + SERVICE_NAME + "/FrontSys/";

    /**
     * Extra keys of the intents built by sendBroadcast: INTENT_ID carries the message text and
     * CODE carries the numeric result.
     */
    private static final String CODE = "CODE";
    private static final String INTENT_ID = "INTENT_ID";
    private static final String DOWN_SUCCESS = "下载成功:";
    private static final String DOWN_FAILED = "下载失败:";
    private static final String LOG_UPLOAD_FAIL = "上传失败:";
    public static final String PLS_CHECK_IP_PORT = "请检查IP地址和端口";
    private static final String TAG_POST = "postData";

    private static final String SERVER_NAME = "SERVER_NAME";
    private static final String SERVER_NAME_E = SERVER_NAME + "=";
    private static final String REQUEST_PARM = "REQUEST_PARM";
    private static final String REQUEST_PARM_E = "&" + REQUEST_PARM + "=";
    /**
     * UID_E and MAC_E start with '&', so they are appended after existing text; for example,
     * uploadFile turns "x" into "x&UID=<uid>&MAC=<mac>" before hex-encoding.
     */
    private static final String UID_E = "&UID=";
    private static final String MAC_E = "&MAC=";
    private static final String UTF8 = "UTF-8";
    private static final String UPLOADFILES = "uploadfiles";
    private static final String FILES = "files";
    private static final String TAG_UPFILE = "uploadlogfile";
    private static final String UPFILESERVER = "upfileserver";
    private static final String TEXT_REQUEST_PARAM = "请求json参数";
    private static final String HTTP_REQUEST_CANCEL = "您取消了服务请求";
    private static final String HTTP_UPLOAD_FILE_FAIL = "文件上传失败！";
    private static final String HTTP_UPLOAD_FILE_SUCCESS = "文件上传成功！";
    private static final String HTTP_NET_NETWORK = "网络异常！";
    private static final String HTTP_URL_ERROR = "您访问的路径不合法！";
    private static final String DOWNLOAD_SERVER = "reqHttpFileDown.do";
    private static final String URL_WRONG = "url非法";
    private final static String TYPE_PNG = "image/png";
    /**
     * Passed as the receiver permission in sendBroadcast, so only receivers that hold this
     * permission get those intents.
     */
    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    private static final String WEB_SUCCESS = "web请求成功";
    private static final String WEB_FAILED = "web请求失败";

    /**
     * Limit in bytes. Each checkUploadFileSize call overwrites it from the configured value in K,
     * and blockUploadFile then reads it to report the limit, so it holds whatever the last check
     * computed.
     */
    private static long UPLOAD_SIZE_LIMIT;
    /**
     * -1 goes out in the cancel broadcast and -2 goes to IHttpCallbackInterface.onFailed when
     * there is no network. The codes 0, 1 and 2 are the first argument of
     * CompleteListener.complete for failure, success and progress.
     */
    private final static int HTTP_REQUEST_CODE_CANCEL = -1;
    private final static int HTTP_REQUEST_NO_NET_WORK = -2;
    private final static int HTTP_RESPONSE_CODE_FAIL = 0;
    private final static int HTTP_RESPONSE_CODE_SUCCESS = 1;
    private final static int HTTP_RESPONSE_CODE_DOWNLOADING = 2;



    public static SsalWebControler mInstance;

    /**
     * The first null test skips the lock once the instance exists. The second test, inside the
     * class lock, stops a thread that waited on the lock from creating another instance.
     */
    public static SsalWebControler getInstance() {
        if (mInstance == null) {
            synchronized (SsalWebControler.class) {
                if (mInstance == null) {
                    mInstance = new SsalWebControler();
                }
            }
        }
        return mInstance;
    }


    private String getUrl(Context context) {
        //获取webgates地址
        String ip;
        String port;
        if (ZoomSPUtils.getCommUsbEnable()) {
            ip = ZoomSPUtils.getCommIpUSB();
            port = ZoomSPUtils.getCommPortUSB();
        } else {
            ip = ZoomSPUtils.getCommIp();
            port = ZoomSPUtils.getCommPort();
        }

        StringBuilder url = new StringBuilder("http://");
        url.append(ip).append(":");
        url.append(port).append(COMMON_URI_PRE);
        return url.toString();
    }


    /**
     * 机构数据下载
     *
     * @param context
     * @param serviceName    接口名称
     * @param downloadType   下载类型
     * @param fileServerName 文件名称
     * @param intentAction   广播
     */
    public void downloadComm(final Context context, String serviceName, int downloadType
            , String fileServerName, final String intentAction
            , final BaseOperateRouter.CompleteListener completeListener) {
        // NetWorkUtil is consulted only outside USB mode. When it reports no connection, the
        // listener gets code 0 and a Gson-serialised CommonErrorBean built from ERROR_2001, and no
        // download starts.
        if (!ZoomSPUtils.getCommUsbEnable()) {
            if (!NetWorkUtil.getInstance().isConnected(context)) {
                CommonErrorBean error = new CommonErrorBean(
                        HZErrorCode.ERROR_2001.getCode(),
                        HZErrorCode.ERROR_2001.getErrMessage());
                completeListener.complete(0, new Gson().toJson(error));
                return;
            }
        }


        String ip = getIP(context);
        int port = getPort(context);
        String uri = getUri(serviceName);
        // getSeq draws a fresh random sequence string for every request.
        String yesamNum = getYESAM(context);
        String sequenceNumber = getSeq();

        // The parameter set stays empty. downloadType and the destination path are passed to
        // download as separate arguments.
        BaseRequestParams requestParams = new BaseRequestParams();
        // Makes sure APP_PATH and DOWNLOAD_PATH exist before the download writes into
        // DOWNLOAD_PATH.
        markDownloadDir();
        final String localPath = ConstPath.DOWNLOAD_PATH + fileServerName;
        // fileServerName comes from the caller, so a name such as "../x" resolves outside
        // DOWNLOAD_PATH. Such a path is answered with RT_F "0" and code 0, and no request is made.
        if (!isInsideDir(ConstPath.DOWNLOAD_PATH, localPath)) {
            Map<String, String> returnMap = new HashMap<>();
            returnMap.put("RT_F", "0");
            returnMap.put("RT_D", DOWN_FAILED + fileServerName);
            completeListener.complete(HTTP_RESPONSE_CODE_FAIL, JsonUtil.mapToJson(returnMap));
            return;
        }

        HttpClientUtil2.download(context, downloadType, localPath, new DownLoadListener() {

            @Override
            public void onProgress(long downloaded, long total) {
                // Computes the share downloaded as a whole-number percentage; for example, 512 of
                // 2048 bytes formats as "25". A total of zero gives a float Infinity or NaN rather
                // than an exception.
                DecimalFormat fnum = new DecimalFormat("0");
                fnum.format(((float) downloaded / total) * 100);
            }

            @Override
            public void onSuccess(String msg) {
                // On success the JSON carries RT_F "1", a fixed message, and FILE_PATH set to the
                // absolute local path the file was written to.
                Map<String, String> returnMap = new HashMap<>();
                returnMap.put("RT_F", "1");
                returnMap.put("RT_D", "下载成功");
                returnMap.put("FILE_PATH", localPath);

                String jsonRet = JsonUtil.mapToJson(returnMap);
                completeListener.complete(HTTP_RESPONSE_CODE_SUCCESS, jsonRet);

            }

            @Override
            public void onFailure(String msg) {
                LogUtil.e(DOWN_FAILED + msg);
                Map<String, String> returnMap = new HashMap<>();
                returnMap.put("RT_F", "0");
                returnMap.put("RT_D", DOWN_FAILED + msg);
                String jsonRet = JsonUtil.mapToJson(returnMap);
                // The listener hears about the failure before cleanup; the partial file is deleted
                // after complete returns.
                completeListener.complete(HTTP_RESPONSE_CODE_FAIL, jsonRet);

                // 删除下载失败的文件
                File tmpFile = new File(localPath);
                if (tmpFile.exists()) {
                    FileUtil.deleteFile(tmpFile);
                }
            }
        }, ip, port, uri, yesamNum, sequenceNumber, requestParams);

    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before the comparison. The base gets a
     * trailing separator, so "/dl2/f" does not pass as inside "/dl". A target equal to the base
     * itself also fails, because it lacks that separator. An IOException from canonicalisation
     * counts as outside.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * http 请求取消
     */
    public void cancle(final Context context, final String intentAction) {
        LogUtil.e("取消网路请求");
        //okhttp取消
        HttpClientUtil.cancle(context);
        if (!TextUtils.isEmpty(intentAction)) {
            sendBroadcast(context, intentAction, HTTP_REQUEST_CANCEL, HTTP_REQUEST_CODE_CANCEL);
        }
    }

    /**
     * The throwsException parameter is used as the intent action; result goes under INTENT_ID and
     * code goes under CODE.
     */
    private void sendBroadcast(Context context, String throwsException, String result, int code) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(throwsException);
        broadcastIntent.putExtra(INTENT_ID, result);
        broadcastIntent.putExtra(CODE, code);
        context.sendBroadcast(broadcastIntent, BROADCAST_PERMISSION_DISC);
    }


    /**
     * 创建根缓存目录
     */
    private void markDownloadDir() {
        // mkdirs also creates missing parents, and its boolean result is ignored, so a failure to
        // create shows up later when the download writes to localPath.
        File appPath = new File(ConstPath.APP_PATH);
        if (!appPath.exists()) {
            appPath.mkdirs();
        }

        File downloadPath = new File(ConstPath.DOWNLOAD_PATH);
        if (!downloadPath.exists()) {
            downloadPath.mkdirs();
        }
    }

    /**
     * 创建根缓存目录
     */
    private void markDownloadSoDir() {
        // Creates the same two directories as markDownloadDir, in the same order.
        File appPath = new File(ConstPath.APP_PATH);
        if (!appPath.exists()) {
            appPath.mkdirs();
        }

        File downloadPath = new File(ConstPath.DOWNLOAD_PATH);
        if (!downloadPath.exists()) {
            downloadPath.mkdirs();
        }
    }

    private String getIP(Context context) {
        String ip;
        // Must follow the same USB flag as getPort and getUrl, so that host and port always come
        // from one pair.
        if (ZoomSPUtils.getCommUsbEnable()) {
            ip = ZoomSPUtils.getCommIpUSB();
        } else {
            ip = ZoomSPUtils.getCommIp();
        }
        return ip;
    }

    private int getPort(Context context) {
        String port;
        if (ZoomSPUtils.getCommUsbEnable()) {
            port = ZoomSPUtils.getCommPortUSB();
        } else {
            port = ZoomSPUtils.getCommPort();
        }
        // Integer.parseInt throws NumberFormatException on a blank or non-numeric stored port.
        // Callers do not catch it, so they throw before any callback runs.
        return Integer.parseInt(port);
    }

    private String getYESAM(Context context) {
        // Returns the stored number unchanged; callers pass it to HttpClientUtil2 with each
        // request.
        return ZoomSPUtils.getYesamNum();
    }

    private String getUri(String serviceName) {
        // getUri("commfront.do") gives "/eomfront/FrontSys/commfront.do". That is the same path
        // getUrl ends with, but without scheme, host and port, which HttpClientUtil2 takes as
        // separate arguments.
        StringBuilder url = new StringBuilder("/");
        url.append(SERVICE_NAME).append("/FrontSys/");
        url.append(serviceName);
        return url.toString();
    }


    /**
     * @param context
     * @param serviceName     接口名称
     * @param jsonRequestData 请求json参数集合
     * @param listener
     * @throws RemoteException
     */
    public void postDataCallback(final Context context, String serviceName
            , String jsonRequestData, final IHttpCallbackInterface listener) throws RemoteException {

        if (!ZoomSPUtils.getCommUsbEnable()) {
            //非USB通信模式才校验网络
            if (!NetWorkUtil.getInstance().isConnected(context)) {
                listener.onFailed(HTTP_REQUEST_NO_NET_WORK, HTTP_NET_NETWORK);
                return;
            }
        }
        String ip = getIP(context);
        int port = getPort(context);
        String yesamNum = getYESAM(context);
        String uri = getUri(serviceName);
        String sequenceNumber = getSeq();

        BaseRequestParams requestParams = new BaseRequestParams();

        // Each top-level key becomes one field whose value is toString(), so {"A":1,"B":{"c":2}}
        // gives A=1 and B={"c":2}. Invalid JSON throws in the constructor, and the request is
        // still sent with no fields.
        try {
            JSONObject acceptData = new JSONObject(jsonRequestData);
            Iterator iterator = acceptData.keys();
            while (iterator.hasNext()) {
                String key = iterator.next() + "";
                requestParams.put(key, acceptData.get(key).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any failure reported by HttpClientUtil2 reaches the listener as onFailed with code 0 and
        // the client's message.
        HttpClientUtil2.post(ip, port, uri, yesamNum, sequenceNumber, requestParams, new IDataCallback() {

            @Override
            public void onFailure(String errorMsg) {
                LogUtil.e("请求失败：errorMsg == " + errorMsg);
                try {
                    listener.onFailed(0, errorMsg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response) {
                LogUtil.e("请求成功：response == " + response);
                try {
                    // RT_F decides the outcome. "8" becomes onFailed with RT_D and is followed by
                    // the reLogin broadcast. Any other non-empty value passes the raw response to
                    // onSuccess. A missing entity or an empty RT_F is reported as a format error.
                    BaseEntity baseEntity = JsonUtil.parseJsonToBean(response, BaseEntity.class);
                    if (baseEntity != null && !TextUtils.isEmpty(baseEntity.getRT_F())) {
                        if ("8".equals(baseEntity.getRT_F())) {
                            listener.onFailed(0, baseEntity.getRT_D());
                            //令牌失效，需要重登录
                            reLogin(context);
                        } else {
                            listener.onSuccess(response);
                        }
                    } else {
                        listener.onFailed(0, "返回数据格式有误");
                    }
                } catch (RemoteException e) {
                    // If the listener throws RemoteException, it is tried once more through
                    // onFailed with the exception message; a second RemoteException is only
                    // printed.
                    e.printStackTrace();
                    try {
                        listener.onFailed(0, e.getMessage());
                    } catch (RemoteException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 文件上传
     *
     * @param context
     * @param serviceName     接口名称
     * @param jsonRequestData 字符串(uuid字符串)
     * @param filePath        文件路径(可多个),用;间隔
     * @param callbackInterface
     */
    public void uploadFile(final Context context, String serviceName,
                           String jsonRequestData,
                           String filePath,
                           String flag,
                           final BaseOperateRouter.CompleteListener callbackInterface) {

        // An empty path list ends the call with code 0 and a plain message, before host, port or
        // parameters are read.
        if (TextUtils.isEmpty(filePath)) {
            callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, "上传文件路径为空");
            return;
        }

        String ip = getIP(context);
        int port = getPort(context);
        String yesamNum = getYESAM(context);
        String uri = getUri(serviceName);
        String sequenceNumber = getSeq();

        // jsonRequestData is treated as query text, not JSON: "id=7" becomes
        // "id=7&UID=<uid>&MAC=<mac>". A null value would become "null&UID=..." by Java string
        // concatenation.
        jsonRequestData += UID_E + ZoomSPUtils.getUid() + MAC_E + ZoomSPUtils.getMac();

        BaseRequestParams requestParams = new BaseRequestParams();
        requestParams.put(SERVER_NAME, UPFILESERVER);
        // The whole query is hex-encoded into REQUEST_PARM, with SERVER_NAME fixed to
        // upfileserver.
        requestParams.put(REQUEST_PARM, DataConversionUtil.str2HexStr(jsonRequestData));

        if (!TextUtils.isEmpty(filePath)) {
            // Paths are split on ';', so "a.zip;b.zip" gives two File entries, each put under the
            // key "file". A FileNotFoundException from put is printed and the loop moves on to the
            // next file.
            String[] strings = filePath.split(";");
            List<File> fileList = new ArrayList<>();
            for (String path : strings) {
                File zipFile = new File(path);
                fileList.add(zipFile);
            }
            if (fileList.size() > 0) {
                for (File file : fileList) {
                    LogUtil.d(TAG_UPFILE, " name=" + file.getName());
                    try {
                        requestParams.put("file", file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Set to multipart because the parameters hold File values alongside the text fields.
        requestParams.setRequestMethod(RequestMethod.MULTIPARTPOST);

        HttpClientUtil2.post(ip, port, uri, yesamNum, sequenceNumber, requestParams, new IDataCallback() {

            @Override
            public void onFailure(String errorMsg) {
                LogUtil.e("请求失败：errorMsg == " + errorMsg);
                callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                LogUtil.e("cj100", "请求成功：response == " + response);
                try {
                    // Success requires RT_F to be exactly "1". Otherwise the caller gets RT_D, or
                    // HTTP_UPLOAD_FILE_FAIL when RT_D is empty, and a body that is not JSON also
                    // yields HTTP_UPLOAD_FILE_FAIL.
                    JSONObject resultObject = new JSONObject(response);
                    String RT_F = resultObject.optString("RT_F");
                    if (!TextUtils.isEmpty(RT_F) && RT_F.equals("1")) {
                        callbackInterface.complete(HTTP_RESPONSE_CODE_SUCCESS, response);
                    } else {
                        String RT_D = resultObject.optString("RT_D");
                        callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL,
                                TextUtils.isEmpty(RT_D) ? HTTP_UPLOAD_FILE_FAIL : resultObject.optString("RT_D"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callbackInterface.complete(HTTP_RESPONSE_CODE_FAIL, HTTP_UPLOAD_FILE_FAIL);
                }
            }
        });
    }

    /**
     * 公共参数更新
     *
     * @param context
     * @param appIdentity  应用标识
     * @param version      参数版本
     * @param listener
     */
    public void commParmUpdate(final Context context, String appIdentity, String version, final IHttpCallbackInterface listener) {
       LogUtil.d("参数查询："+ appIdentity+", version : "+version);
        StringBuilder requestParams = new StringBuilder();
        requestParams.append("commParmUpdate.do?");
        if (!TextUtils.isEmpty(appIdentity)) {
            // Each parameter is added with a leading '&'. With both present the query is
            // "commParmUpdate.do?&appIdentity=A&paramVersion=2"; with neither it is just
            // "commParmUpdate.do?".
            requestParams.append("&appIdentity=");
            requestParams.append(appIdentity);
        }
        if (!TextUtils.isEmpty(version)){
            requestParams.append("&paramVersion=");
            requestParams.append(version);
        }

        // The query is hex-encoded and wrapped in JSON so that postDataCallback flattens it back
        // into the form fields SERVER_NAME, REQUEST_PARM, UID and MAC. MAC is fixed to "12345"
        // here, whereas uploadFile reads ZoomSPUtils.getMac.
        JSONObject jsonRequestObject = new JSONObject();
        String requestParamHex = "";
        try {
            requestParamHex = DataConversionUtil.str2HexStr(requestParams.toString());
            jsonRequestObject.put("SERVER_NAME", "auth-service");
            jsonRequestObject.put("REQUEST_PARM", requestParamHex);
            jsonRequestObject.put("UID", ZoomSPUtils.getUid());
            jsonRequestObject.put("MAC", "12345");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Sent through postDataCallback to commFront.do, so the response goes through the same
            // RT_F and re-login handling. A RemoteException from its early no-network callback is
            // only printed.
            postDataCallback(context, "commFront.do", jsonRequestObject.toString(), listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * web post请求
     *
     * @param context
     * @param serviceName     接口名称
     * @param intentAction    广播
     * @param jsonRequestData 请求json参数集合
     * @throws RemoteException
     */
    private void postRequest(final Context context
            , String serviceName, final String intentAction, String jsonRequestData, final IHttpCallbackInterface listener) throws RemoteException {

        if (!ZoomSPUtils.getCommUsbEnable()) {
            //非USB通信模式才校验网络
            if (!NetWorkUtil.getInstance().isConnected(context)) {
                listener.onFailed(HTTP_REQUEST_NO_NET_WORK, HTTP_NET_NETWORK);
                return;
            }
        }

        // These limits are set on the dispatcher of the OkHttpManager client, so they govern every
        // call that dispatcher runs. In USB mode one request runs at a time; otherwise up to 20
        // run, with at most 5 per host.
        if (ZoomSPUtils.getCommUsbEnable()) {
            OkHttpManager.getClient(context).dispatcher().setMaxRequests(1);
            OkHttpManager.getClient(context).dispatcher().setMaxRequestsPerHost(1);
        } else {
            OkHttpManager.getClient(context).dispatcher().setMaxRequests(20);
            OkHttpManager.getClient(context).dispatcher().setMaxRequestsPerHost(5);
        }

        String url = getUrl(context) + serviceName;
        LogUtil.d(TAG_POST, "url=" + url + "====" + serviceName);
        if (!InputCheckUtil.checkInput(url, InputCheckUtil.checkUrl)) {
            listener.onFailed(0, URL_WRONG);
            return;
        }


        final web.pda.sgcc.com.websdk.http.BaseRequestParams requestParams;
        requestParams = new web.pda.sgcc.com.websdk.http.BaseRequestParams();
        // request concatenates each key with its value and no separator, only for the log line
        // below; the fields actually sent go into requestParams.
        StringBuilder request = new StringBuilder();
        JSONObject acceptData = null;
        try {
            acceptData = new JSONObject(jsonRequestData);
            Iterator iterator = acceptData.keys();
            while (iterator.hasNext()) {
                String key = iterator.next() + "";
                requestParams.put(key, acceptData.get(key).toString());
                request.append(key);
                request.append(acceptData.get(key).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d(TAG_POST, url);
        LogUtil.d(TAG_POST, TEXT_REQUEST_PARAM + String.valueOf(acceptData));
        LogUtil.d(TAG_POST, TEXT_REQUEST_PARAM + requestParams.toString());
        // Decodes the hex REQUEST_PARM back into text for the log, so the query built by callers
        // such as cancelBlockUpload appears in readable form.
        LogUtil.d(TAG_POST, REQUEST_PARM + ": " + DataConversionUtil.hexStr2Str(requestParams.urlParams.get("REQUEST_PARM")));
        LogUtil.d(TAG_POST, TEXT_REQUEST_PARAM + request.toString());
        HttpClientUtil.post(context, url, intentAction, requestParams, new OkHttpManager.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.d(WEB_SUCCESS, response);

                try {
                    // Same RT_F rules as in postDataCallback: "8" fails and triggers reLogin,
                    // other values succeed, and a missing RT_F is a format error.
                    BaseEntity baseEntity = JsonUtil.parseJsonToBean(response, BaseEntity.class);
                    if (baseEntity != null && !TextUtils.isEmpty(baseEntity.getRT_F())) {
                        if ("8".equals(baseEntity.getRT_F())) {
                            listener.onFailed(0, baseEntity.getRT_D());
                            //令牌失效，需要重登录
                            reLogin(context);
                        } else {
                            listener.onSuccess(response);
                        }
                    } else {
                        listener.onFailed(0, "返回数据格式有误");
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    try {
                        listener.onFailed(0, e.getMessage());
                    } catch (RemoteException e2) {
                        e2.printStackTrace();
                    }
                }
            }

        }, new OkHttpManager.ErrorListener() {
            @Override
            public void onErrorResponse(OkHttpManager.OkHttpError error) {
                LogUtil.d(WEB_FAILED, error.getLocalizedMessage());
                try {
                    // The error message is parsed as a server body. RT_F "8" gets the re-login
                    // handling; other RT_F values fail and are also saved to the error log. When
                    // no entity or RT_F comes out, the raw message is passed on without being
                    // logged.
                    BaseEntity baseEntity = JsonUtil.parseJsonToBean(error.getLocalizedMessage(), BaseEntity.class);
                    if (baseEntity != null && !TextUtils.isEmpty(baseEntity.getRT_F())) {
                        if ("8".equals(baseEntity.getRT_F())) {
                            listener.onFailed(0, baseEntity.getRT_D());
                            //令牌失效，需要重登录
                            reLogin(context);
                        } else {
                            listener.onFailed(0, error.getLocalizedMessage());
                            ErrorLogUtil.getInstance().saveException(error.getLocalizedMessage(), "02APP日志");
                        }
                    } else {
                        listener.onFailed(0, error.getLocalizedMessage());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取知识点
     *
     * @param context
     * @param serviceName     接口名称
     * @param intentAction    广播
     * @param jsonRequestData 请求json参数集合
     * @throws RemoteException
     */
    public void getKnows(final Context context
            , String serviceName, final String intentAction, String jsonRequestData, final IHttpCallbackInterface listener) throws RemoteException {

        if (!ZoomSPUtils.getCommUsbEnable()) {
            //非USB通信模式才校验网络
            if (!NetWorkUtil.getInstance().isConnected(context)) {
                listener.onFailed(HTTP_REQUEST_NO_NET_WORK, HTTP_NET_NETWORK);
                return;
            }
        }

        if (ZoomSPUtils.getCommUsbEnable()) {
            OkHttpManager.getClient(context).dispatcher().setMaxRequests(1);
            OkHttpManager.getClient(context).dispatcher().setMaxRequestsPerHost(1);
        } else {
            OkHttpManager.getClient(context).dispatcher().setMaxRequests(20);
            OkHttpManager.getClient(context).dispatcher().setMaxRequestsPerHost(5);
        }

        String url = getUrl(context) + serviceName;
        LogUtil.d(TAG_POST, "url=" + url + "====" + serviceName);
        if (!InputCheckUtil.checkInput(url, InputCheckUtil.checkUrl)) {
            listener.onFailed(0, URL_WRONG);
            return;
        }


        final web.pda.sgcc.com.websdk.http.BaseRequestParams requestParams;
        requestParams = new web.pda.sgcc.com.websdk.http.BaseRequestParams();
        StringBuilder request = new StringBuilder();
        JSONObject acceptData = null;
        try {
            acceptData = new JSONObject(jsonRequestData);
            Iterator iterator = acceptData.keys();
            while (iterator.hasNext()) {
                String key = iterator.next() + "";
                requestParams.put(key, acceptData.get(key).toString());
                request.append(key);
                request.append(acceptData.get(key).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d(TAG_POST, url);
        LogUtil.d(TAG_POST, TEXT_REQUEST_PARAM + String.valueOf(acceptData));
        LogUtil.d(TAG_POST, TEXT_REQUEST_PARAM + requestParams.toString());
        LogUtil.d(TAG_POST, REQUEST_PARM + ": " + DataConversionUtil.hexStr2Str(requestParams.urlParams.get("REQUEST_PARM")));
        LogUtil.d(TAG_POST, TEXT_REQUEST_PARAM + request.toString());
        // Unlike postRequest, onResponse passes every response straight to onSuccess without RT_F
        // checks, so RT_F "8" in a successful response neither fails nor triggers reLogin. Only
        // the error path inspects RT_F.
        HttpClientUtil.post(context, url, intentAction, requestParams, new OkHttpManager.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    listener.onSuccess(response);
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
                    if (baseEntity != null && !TextUtils.isEmpty(baseEntity.getRT_F())) {
                        if ("8".equals(baseEntity.getRT_F())) {
                            listener.onFailed(0, baseEntity.getRT_D());
                            //令牌失效，需要重登录
                            reLogin(context);
                        } else {
                            listener.onFailed(0, error.getLocalizedMessage());
                            ErrorLogUtil.getInstance().saveException(error.getLocalizedMessage(), "02APP日志");
                        }
                    } else {
                        listener.onFailed(0, error.getLocalizedMessage());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Broadcasts the action "reLogin" with no extras and no receiver permission. postDataCallback,
     * postRequest and getKnows call it after reporting the failure to their listener.
     */
    private void reLogin(Context context) {
        Intent intent = new Intent();
        intent.setAction("reLogin");
        context.sendBroadcast(intent);

    }


    /**
     * 取消分块文件
     *
     * @param filePath
     * @param savePath
     * @param listener
     */
    public void cancelBlockUpload(String filePath, String savePath, final IHttpCallbackInterface listener) {

        // Only the file name of filePath is sent. For example, "/a/b/x.zip" with savePath "r/"
        // gives "uploadCancel?fileName=x.zip&UID=<uid>&MAC=12345&filePath=r/" before hex-encoding.
        StringBuilder requestParams = new StringBuilder();
        requestParams.append("uploadCancel?");
        requestParams.append("fileName=").append(new File(filePath).getName());
        requestParams.append(UID_E).append(ZoomSPUtils.getUid());
        requestParams.append(MAC_E).append("12345");

        if (!TextUtils.isEmpty(savePath)) {
            requestParams.append("&filePath=");
            requestParams.append(savePath);
        }

        JSONObject jsonRequestObject = new JSONObject();
        String requestParamHex = "";
        try {
            requestParamHex = DataConversionUtil.str2HexStr(requestParams.toString());
            jsonRequestObject.put("SERVER_NAME", UPFILESERVER);
            jsonRequestObject.put("REQUEST_PARM", requestParamHex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Goes through postRequest with the application context rather than a caller's and
            // with an empty intentAction, so results arrive only through listener.
            postRequest(ZoomApplication.getInstance(), "reqHttpFileUp.do", "", jsonRequestObject.toString(), listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 分块文件上传
     *
     * @param localFilePath 本地路径
     * @param remoutFile    云平台路径
     * @param deleteFile    是否删除本地文件
     * @param operId        操作UUID(主单的UUID)
     * @param uploadFileType 上传类型
     * @param listener
     */
    public void blockUploadFile(String localFilePath, String remoutFile, boolean deleteFile, String operId, String uploadFileType, final BaseOperateRouter.CompleteListener listener) {


        // The setting is in K. An empty value gives 256 × 1024 = 262144 bytes and "512" gives
        // 524288. A non-numeric value makes Long.parseLong throw before any check.
        String uploadBlockSize = SharepreferenceUtil.getFileUploadSize(ZoomApplication.getInstance());
        long blockSize;

        if (TextUtils.isEmpty(uploadBlockSize)) {
            // 默认256K
            blockSize = 256 * 1024;
        } else {
            blockSize = Long.parseLong(uploadBlockSize) * 1024;
        }


        final File localFile = new File(localFilePath);

        // The checks run in order: existence, then a UUID name for directories (plain files may
        // have any name), then total size. Each failure returns a Gson ErrorMsg with code 0 before
        // any thread starts.
        if (!localFile.exists()) {
            listener.complete(HTTP_RESPONSE_CODE_FAIL, new Gson().toJson(new ErrorMsg("文件不存在")));
            return;
        } else {
            final String name = localFile.getName();
            if (localFile.isDirectory() && !UUIDUtil.isValidUUID(name)) { //判断名称是否是uuid，文件不处理,只处理文件夹,文件夹名称为uuid
                listener.complete(HTTP_RESPONSE_CODE_FAIL, new Gson().toJson(new ErrorMsg("文件夹名称需要为UUID")));
                return;
            }

            // With no configured limit the limit is 5120 K, or 5242880 bytes. A 6000000-byte
            // source fails, and the message reads "上传文件大小超限5120K".
            if (!checkUploadFileSize(localFilePath)) {
                listener.complete(HTTP_RESPONSE_CODE_FAIL, new Gson().toJson(new ErrorMsg("上传文件大小超限" + UPLOAD_SIZE_LIMIT / 1024 + "K")));
                return;
            } else {

                // Compression and upload run on a FixedThreadUtil worker, so every later
                // listener.complete call comes from that thread, not the caller's.
                FixedThreadUtil.executeThread(new Runnable() {
                    @Override
                    public void run() {
                        final String zipDirPath = ConstPath.BLOCK_UPLOAD_ZIP_PATH;
                        File zipDirFile = new File(zipDirPath);
                        if (!zipDirFile.exists()) {
                            FileUtils.createOrExistsDir(zipDirFile);
                        }

                        // The zip name depends only on the source name; "/a/f1" and "/b/f1" both
                        // map to "f1.zip" under BLOCK_UPLOAD_ZIP_PATH.
                        final String zipFilePath = ConstPath.BLOCK_UPLOAD_ZIP_PATH + name + ".zip";
                        try {
                            File zipFile = new File(zipFilePath);
                            // When the zip already exists it is uploaded as it is, without
                            // recompressing, and progress jumps straight to state 3. Otherwise
                            // state 1 is reported before compress runs.
                            if (zipFile.exists()) {
                                // zip文件存在
                                // 3文件压缩完成
                                listener.complete(HTTP_RESPONSE_CODE_DOWNLOADING, new Gson().toJson(new BlockUploadProgress(0, 0, 3)));
                            } else {
                                listener.complete(HTTP_RESPONSE_CODE_DOWNLOADING, new Gson().toJson(new BlockUploadProgress(0, 0, 1)));
                                ZipUtil.compress(localFilePath, zipFilePath);
                                // 3文件压缩完成
                                listener.complete(HTTP_RESPONSE_CODE_DOWNLOADING, new Gson().toJson(new BlockUploadProgress(0, 0, 3)));
                            }

                            // UploadManager splits the zip into blockSize pieces. The original
                            // path and deleteFile go with it, together with operId and
                            // uploadFileType.
                            UploadManager.getInstance().upload(zipFilePath, remoutFile, blockSize, localFilePath, deleteFile, operId, uploadFileType, new UploadListener() {

                                @Override
                                public void result(boolean result, String jsonResult) {
                                    listener.complete(result ? HTTP_RESPONSE_CODE_SUCCESS : HTTP_RESPONSE_CODE_FAIL, jsonResult);
                                }


                                @Override
                                public void progress(int allAlot, int finishedAlot, int state) {
                                    BlockUploadProgress blockUploadProgress = new BlockUploadProgress(allAlot, finishedAlot, state);
                                    // The literal 2 equals HTTP_RESPONSE_CODE_DOWNLOADING;
                                    // progress reports carry the total count, the finished count
                                    // and the state as JSON.
                                    listener.complete(2, new Gson().toJson(blockUploadProgress));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Failures in directory creation, compression or starting the upload
                            // end here with code 0 and the exception message prefixed by
                            // LOG_UPLOAD_FAIL.
                            listener.complete(HTTP_RESPONSE_CODE_FAIL, new Gson().toJson(new ErrorMsg(LOG_UPLOAD_FAIL + e.getMessage())));
                        }
                    }
                });
            }
        }
    }

    /**
     * 取消分块文件上传
     *
     * @param localFilePath
     * @param remoutFile
     * @param listener
     */
    public void cancelBlockUploadFile(String localFilePath, String remoutFile, final BaseOperateRouter.CompleteListener listener) {
        // Adapts the AIDL-style callback from cancelUpload into CompleteListener codes: onSuccess
        // gives 1 and onFailed gives 0 with the message.
        UploadManager.getInstance().cancelUpload(localFilePath, remoutFile, new IHttpCallbackInterface.Stub() {
            @Override
            public void onSuccess(String response) throws RemoteException {
                listener.complete(HTTP_RESPONSE_CODE_SUCCESS, response);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) throws RemoteException {
                listener.complete(HTTP_RESPONSE_CODE_FAIL, errorMsg);
            }
        });
    }

    /**
     * 检查上传文件格式类型
     *
     * @param filePath
     * @return 0-支持，1-未配置支持的文件类型，2-文件格式不支持
     */
    private int checkUploadFileType(String filePath) {
        // The configured types are comma-separated suffixes matched case-sensitively with
        // endsWith. With "jpg,png", "a.jpg" gives 0, "a.JPG" gives 2, and "ajpg" also gives 0
        // because no dot is required.
        String typesStr = SharepreferenceUtil.getWFFileUploadType(ZoomApplication.getInstance());
        if (TextUtils.isEmpty(typesStr)) {
            return 1;
        }
        String[] types = typesStr.split(",");
        for (int j = 0; j < types.length; j++) {
            if (filePath.endsWith(types[j])) {
                return 0;
            }
        }
        return 2;
    }

    /**
     * 检查上传文件大小 true-上传文件不超过上限，false-上传文件超出上限
     *
     * @param filePath
     * @return
     */
    private boolean checkUploadFileSize(String filePath) {

        // Sizes the file or the whole directory tree and compares it with the configured limit in
        // K converted to bytes. A total equal to the limit still passes.
        File dir = new File(filePath);
        long dirTotalSize = getTotalSizeOfDirectory(dir);

        String maxSize = SharepreferenceUtil.getWFFileUploadSize(ZoomApplication.getInstance());
        if (TextUtils.isEmpty(maxSize)) {
            maxSize = String.valueOf(5 * 1024); // k
        }

        LogUtil.e("cj", "上传限制" + maxSize + "K");
        UPLOAD_SIZE_LIMIT = Long.parseLong(maxSize) * 1024;
        if (dirTotalSize <= UPLOAD_SIZE_LIMIT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取文件/文件夹大小
     *
     * @param directory
     * @return
     */
    private long getTotalSizeOfDirectory(File directory) {
        // Recurses through subdirectories and sums file lengths. A path that does not exist, or
        // that listFiles cannot read, adds 0.
        if (directory.isFile()) {
            return directory.length();
        }
        long total = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                total += getTotalSizeOfDirectory(file);
            }
        }
        return total;
    }


    /**
     * 下载图片
     *
     * @param serviceName 服务的文件名
     * @param filePath    本地文件路径
     * @param listener    回调
     */
    public void downloadPicFile(final Context context, String serviceName, String filePath
            , final BaseOperateRouter.CompleteListener listener) {

        if (!ZoomSPUtils.getCommUsbEnable()) {
            if (!NetWorkUtil.getInstance().isConnected(context)) {
                if (null != listener) {
                    listener.complete(HTTP_RESPONSE_CODE_FAIL, HTTP_NET_NETWORK);
                }
                return;
            }
        }

        // Gives "<base>reqHttpFileDown.do?SERVER_NAME=upfileserver&UID=<uid>&MAC=<mac>". The
        // server-side name is passed to FileWget separately as serviceName.
        String url = getUrl(context) + DOWNLOAD_SERVER +
                "?SERVER_NAME=" + UPFILESERVER + UID_E + ZoomSPUtils.getUid() + MAC_E + ZoomSPUtils.getMac();
        LogUtil.d("downloadPicFile", url);
        LogUtil.e("downloadPicFile", filePath);

        // Creates parent directories and an empty target file in advance. A path without a parent
        // makes getParentFile return null, and the resulting exception is only printed.
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileWget fileWget = new FileWget(context, url, serviceName, filePath);
        fileWget.start(new FileWget.IDownloadProgress() {
            @Override
            public void downloadProgress(int percent, String message) {
                if (null != listener) {
                    // The percent value chooses the callback: -1 and -2 are dropped, -3 gives
                    // failure with the message, 101 gives success, and any other value is sent as
                    // {"percent":n} with code 2.
                    if (percent == -1 || percent == -2) {
                        // 不回调
                    } else if (percent == -3) {
                        listener.complete(HTTP_RESPONSE_CODE_FAIL, message);
                    } else if (percent == 101) {
                        listener.complete(HTTP_RESPONSE_CODE_SUCCESS, message);
                    } else {
                        JSONObject progressJson = new JSONObject();
                        try {
                            progressJson.put("percent", percent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        listener.complete(HTTP_RESPONSE_CODE_DOWNLOADING, progressJson.toString());
                    }
                }
            }
        });
    }

    /**
     * 用于tcp通信的seq
     *
     * @return
     */
    private String getSeq() {
        // RandomUtils.nextInt(65535) yields 0 to 65534. Hex strings shorter than four characters
        // are left-padded with '0' to four, so a two-digit hex form gains two leading zeros.
        int random = RandomUtils.nextInt(65535);
        return StringUtils.leftPad(ByteTools.int2HexStr(random), 4, '0');
    }


}
