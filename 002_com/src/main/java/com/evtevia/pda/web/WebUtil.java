/*
 * Forwards network requests, file uploads and downloads to the IWebManager that the WebManager
 * singleton hands out, through static entry points. bind() has to succeed first, because each
 * wrapper asks WebManager.getInstance().getWebManager() again and calls the result straight away.
 * Every wrapper catches any Exception from that call, prints it and rethrows it through asRemote,
 * so callers deal with one checked type. Two convenience overloads at the end build the request
 * themselves, appending a parameter map to a URL with appendQuery before handing it to postData or
 * uploadPramsAndImages.
 */
package com.evtevia.pda.web;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.sdk.utils.DataConversionUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebUtil {
    private static IWebManager mWebManager;

    /**
     * 绑定webService服务
     *
     * @param context 上下文
     * @return 是否绑定成功
     */
    public static boolean bind(Context context) {
        // The returned flag is exactly what WebManager's own bind reports; this method adds no
        // checks of its own.
        return WebManager.getInstance().bind(context);
    }

    /**
     * 解绑webService服务
     *
     * @param context 上下文
     */
    public static void unBind(Context context) {
        WebManager.getInstance().unBind(context);
    }

    /**
     * Looked up on every call instead of being cached, so each wrapper uses whatever proxy
     * WebManager holds at that moment, including one obtained by a later rebind.
     */
    public static IWebManager getWebManager() {
        return WebManager.getInstance().getWebManager();
    }

    public static void postData(String broadcastName, String methodName, String requestParams) throws RemoteException {
        try {
            getWebManager().postData(broadcastName, methodName, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    public static void requestCustomerUrl(String broadcastName, String requestParams) throws RemoteException {
        try {
            getWebManager().requestCustomerUrl(broadcastName, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    public static void downloadComm(int requestType, String broadcastName, String methodName, String functionName, String requestParams, String serverNum) throws RemoteException {
        try {
            getWebManager().downloadComm(requestType, broadcastName, methodName, functionName, requestParams, serverNum);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    public static void downloadFile(String broadcastName, String url, String fileName) throws RemoteException {
        try {
            getWebManager().downloadFile(broadcastName, url, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    public static void downloadFile2(String broadcastName, int urlType, String methodName, String url, String fileName) throws RemoteException {
        try {
            getWebManager().downloadFile2(broadcastName, urlType, methodName, url, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    public static void downloadFile3(String broadcastName, int urlType, String methodName, String url, String fileName, String fileNum, boolean isAdd) throws RemoteException {
        try {
            getWebManager().downloadFile3(broadcastName, urlType, methodName, url, fileName, fileNum, isAdd);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    public static void cancel(String broadcastName) throws RemoteException {
        try {
            // Callers of this class use the spelling cancel, while the interface method being
            // forwarded to is cancle.
            getWebManager().cancle(broadcastName);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    public static void getLoginHandsetDate(String broadcastName) throws RemoteException {
        try {
            getWebManager().getLoginHandsetDate(broadcastName);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    public static void logout(String broadcastName) throws RemoteException {
        try {
            getWebManager().logout(broadcastName);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    public static void upFileImg(String broadcastName, String methodName, String fileStr, String requestParams, String serviceNum) throws RemoteException {
        try {
            getWebManager().upFileImg(broadcastName, methodName, fileStr, requestParams, serviceNum);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    /**
     * Takes the same arguments as upFileImg and forwards them unchanged; only the service method
     * it reaches differs.
     */
    public static void upFileImg2(String broadcastName, String methodName, String fileStr, String requestParams, String serviceNum) throws RemoteException {
        try {
            getWebManager().upFileImg2(broadcastName, methodName, fileStr, requestParams, serviceNum);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    public static void saveGQH(String broadcastName, String methodName, String requestParams, String serviceNum) throws RemoteException {
        try {
            getWebManager().saveGQH(broadcastName, methodName, requestParams, serviceNum);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    public static void downloadFileReal(String broadcastName, String url, String fileName, String serverName) throws RemoteException {
        try {
            getWebManager().downloadFileReal(broadcastName, url, fileName, serverName);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    /**
     * 上传参数和图片
     * methodName    方法名
     * serverName    服务名
     * requestParams 请求参数
     *
     * @throws RemoteException
     */
    public static void uploadPramsAndImages(String broadcastName, String methodName, String serverName, String requestParams, String serviceNum) throws RemoteException {
        try {
            getWebManager().uploadPramsAndImages(broadcastName, methodName, serverName, requestParams, serviceNum);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    /**
     * 发送请求（带回调的方式）
     * methodName    方法名
     * requestParams 请求参数
     * iCallback     回调
     *
     * @throws RemoteException
     */
    public static void postDataCallback(String methodName, String requestParams, IHttpCallbackInterface iCallback) throws RemoteException {
        try {
            // No broadcast name is passed; iCallback goes to the service as it is. An exception
            // raised while sending is still converted by asRemote, separately from any failure the
            // callback may report later.
            getWebManager().postDataCallback(methodName, requestParams, iCallback);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    /**
     * 上传工单图片(带回调的方式)
     * iCallback     回调
     *
     * @throws RemoteException
     */
    public static void uploadPramsAndImagesNobroadcast(String methodName, String serverName, String requestParams, String serviceNum, IHttpCallbackInterface iCallback)
            throws RemoteException {
        try {
            getWebManager().uploadPramsAndImagesNoBroadcast(methodName, serverName, requestParams, serviceNum, iCallback);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    /**
     * 上传图片(带回调的方式)
     * iCallback 回调
     *
     * @throws RemoteException
     */
    public static void upFileImgNoBroadcast(String methodName, String fileStr, String requestParams, String serviceNum, IHttpCallbackInterface iCallback)
            throws RemoteException {
        try {
            getWebManager().upFileImgNoBroadcast(methodName, fileStr, requestParams, serviceNum, iCallback);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    /**
     * 发送请求（带回调）
     * methodName    方法名
     * requestParams 请求参数
     * iCallback 回调
     *
     * @throws RemoteException
     */
    public static void otherPostDataCallback(String methodName, String requestParams, IHttpCallbackInterface iCallback) throws RemoteException {
        try {
            getWebManager().otherPostDataCallback(methodName, requestParams, iCallback);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    public static void downloadUpfileFile(String broadcastName, int type, String methodName, String code, String fileName) throws RemoteException {
        try {
            getWebManager().downloadUpfileFile(broadcastName, type, methodName, code, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    /**
     * 直接上传图片
     */
    public static void uploadFile(String url, String userNo, String filePath, IHttpCallbackInterface iCallback) throws RemoteException {
        try {
            getWebManager().uploadFile(url, userNo, filePath, iCallback);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }


    /**
     * 停止下载
     */
    public static void stopDownload() throws RemoteException {
        try {
            getWebManager().stopDownload();
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    /**
     * 再次下载所有在下载列表的任务
     */
    public static void downloadAll() throws RemoteException {
        try {
            getWebManager().downloadAll();
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    /**
     * 新增下载任务
     */
    public static void add(String requestParam, String fileName, String startNum, long id, long fileSize, IDownloadListener.Stub callback) throws RemoteException {
        try {
            // callback is an IDownloadListener.Stub, a local Binder object, so the service in
            // another process can call back into it across the binder connection.
            getWebManager().add(requestParam, fileName, startNum, id, fileSize, callback);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }

    /**
     * 开始下载
     */
    public static void download(String savePath) throws RemoteException {
        try {
            getWebManager().download(savePath);
        } catch (Exception e) {
            e.printStackTrace();
            throw asRemote(e);
        }
    }



    /**
     * 把 params 拼到 requestUrl 的查询串，十六进制后作为 REQUEST_PARM 发给服务 serverName，结果以广播 broadcastName 返回
     */
    public static void postData(String serverName, String broadcastName, String methodName, String requestUrl, Map<String, String> params) throws RemoteException {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SERVER_NAME", serverName);
            // appendQuery runs inside a try that catches only JSONException. A
            // NullPointerException from a null params map therefore propagates as it is, not as a
            // RemoteException.
            jsonObject.put("REQUEST_PARM", DataConversionUtil.str2HexStr(appendQuery(requestUrl, params)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This calls the three-argument postData above, so service failures are converted by
        // asRemote there.
        postData(broadcastName, methodName, jsonObject.toString());
    }

    /**
     * 把 params 拼到 uploadUrl 的查询串，与文件 files 一起经 uploadFiles.do 上传到服务 serverName，结果以广播 broadcastName 返回
     */
    public static void uploadPramsAndImages(String serverName, String broadcastName, String uploadUrl, Map<String, String> params, String files) throws RemoteException {
        // The method name is fixed to uploadFiles.do and serverName fills the third position.
        // files travels in the last position, which the five-argument overload names serviceNum.
        uploadPramsAndImages(broadcastName, "uploadFiles.do", serverName, appendQuery(uploadUrl, params), files);
    }

    /**
     * A RemoteException is returned as the same object, so its type and stack survive. Any other
     * exception becomes a new RemoteException whose message is String.valueOf(e), such as
     * java.lang.IllegalStateException: closed, and the original is not attached as its cause.
     */
    private static RemoteException asRemote(Exception e) {
        if (e instanceof RemoteException) {
            return (RemoteException) e;
        }
        return new RemoteException(String.valueOf(e));
    }

    private static String appendQuery(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        // The complete URL, including every parameter value, is logged at error level on every
        // call.
        LogUtil.e(builder.toString());
        return builder.toString();
    }
}
