/*
 * Static facade that forwards calls to the remote IWebManager held by WebManager. Most methods are
 * one-line forwards. The overloads first add map entries as URL query parameters with Uri.Builder,
 * or join file paths with ';', then funnel into a single remote call. A connection must have
 * completed after bind before any forwarding call is made.
 */
package com.evtevia.pda.web;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.sdk.utils.DataConversionUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebUtil {

    /**
     * Overwritten on every getWebManager call and read only through that method.
     */
    private static IWebManager mWebManager;

    public static boolean bind(Context context) {
        return WebManager.getInstance().bind(context);
    }

    public static void unBind(Context context) {
        WebManager.getInstance().unBind(context);
    }

    /**
     * Takes WebManager's current manager on each call, so a new connection replaces the old one.
     * Until the service connection completes, this returns null, and the forwarding methods below
     * then throw NullPointerException.
     */
    public static IWebManager getWebManager() {
        mWebManager = WebManager.getInstance().getWebManager();
        return mWebManager;
    }

    public static void postData(String methodName, String url, String param) throws RemoteException{
        // Any failure, including a NullPointerException when unbound, reaches the caller as a
        // RemoteException. A non-remote failure survives only as its String text.
        try {
            getWebManager().postData(methodName, url, param);
        }catch (Exception e){
            LogUtil.e("请求失败");
            throw e instanceof RemoteException ? (RemoteException) e : new RemoteException(String.valueOf(e));
        }
}

    public static void requestCustomerUrl(String customerUrl, String param) throws RemoteException {
        // Unlike postData, failures here are not wrapped, so a NullPointerException escapes when
        // unbound.
        getWebManager().requestCustomerUrl(customerUrl, param);
    }

    public static void downloadComm(int downloadType, String mURL, String target, String username,
                                    String password, String method) throws RemoteException {
        getWebManager().downloadComm(downloadType, mURL, target, username, password, method);
    }

    public static void downloadFile(String serverPath, String localPath, String serverReqpram) throws RemoteException {
        getWebManager().downloadFile(serverPath, localPath, serverReqpram);
    }

    public static void downloadFile2(String mURL, int overtime, String target, String username, String pwd) throws RemoteException {
        getWebManager().downloadFile2(mURL, overtime, target, username, pwd);
    }

    public static void cancel(String methodName) throws RemoteException {
        // The remote interface method is spelled cancle.
        getWebManager().cancle(methodName);
    }

    public static void getLoginHandsetDate(String handSetNum) throws RemoteException {
        getWebManager().getLoginHandsetDate(handSetNum);
    }

    public static void logout(String handsetNum) throws RemoteException {
        getWebManager().logout(handsetNum);
    }

    public static void upFileImg(String methodName, String url, String param, String fileName, String path) throws RemoteException {
        getWebManager().upFileImg(methodName, url, param, fileName, path);
    }

    public static void upFileImg2(String methodName, String url, String param, String fileName, String path) throws RemoteException {
        getWebManager().upFileImg2(methodName, url, param, fileName, path);
    }

    public static void saveGQH(String methodName, String url, String param, String path) throws RemoteException {
        getWebManager().saveGQH(methodName, url, param, path);
    }

    public static void postData(String methodName, String url, String params, String serverUrl, Map<String, String> hashMap) throws RemoteException {
        // Each entry becomes an encoded query parameter; for example, serverUrl "a.do" with {k=v}
        // gives "a.do?k=v". A null map throws NullPointerException.
        Uri.Builder builder = Uri.parse(serverUrl).buildUpon();
        for (String key : hashMap.keySet()) {
            builder.appendQueryParameter(key, hashMap.get(key));
        }
        LogUtil.e(builder.toString());
        JSONObject jsonObject = new JSONObject();
        try {
            // The full URL is hex-encoded before it goes into REQUEST_PARM. A JSONException is
            // only printed, so the posted JSON may lack keys.
            String builderStr = DataConversionUtil.str2HexStr(builder.toString());
            jsonObject.put("SERVER_NAME", methodName);
            jsonObject.put("REQUEST_PARM", builderStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The three-argument postData receives url as its methodName, params as its url and the
        // JSON text as its param.
        postData(url, params, jsonObject.toString());
    }

    // upload files
    public static void upFileImg(String methodName, String url, String param, String fileName, List<File> imgPath) throws RemoteException {

        StringBuilder builder = new StringBuilder();
        // Joins absolute paths with ';'; for example, files /a and /b give "/a;/b;" and then
        // "/a;/b" once the trailing separator is removed. A null or empty list sends "".
        if(imgPath != null && imgPath.size() > 0){
            for (File file: imgPath) {
                builder.append(file.getAbsolutePath());
                builder.append(";");
            }
            // The loop always appends a trailing ';', so this finds it whenever the list was
            // non-empty.
            int index = builder.lastIndexOf(";");
            if (index != -1) {
                builder.replace(index, index + 1, "");
            }
        }
        // Sent to the remote upFileImg2, not upFileImg, with the joined path string.
        getWebManager().upFileImg2(methodName, url, param, fileName, builder.toString());
    }

    // upload files with params
    public static void uploadPramsAndImages(String methodName, String url, String uploadUrlStr, Map<String, String> param, String imgPath) throws RemoteException {
        // The query string is built onto uploadUrlStr and passed on as params to the four-argument
        // overload, which adds the default server name.
        Uri.Builder builder = Uri.parse(uploadUrlStr).buildUpon();
        for(String key : param.keySet()){
            builder.appendQueryParameter(key,param.get(key));
        }
        LogUtil.e(builder.toString());
        uploadPramsAndImages(methodName, url, builder.toString(), imgPath);
    }

    public static void uploadPramsAndImages(String methodName, String url, String uploadUrl, Map<String, String> params, List<File> imgFiles) throws RemoteException {
        Uri.Builder builder = Uri.parse(uploadUrl).buildUpon();
        for(String key : params.keySet()){
            builder.appendQueryParameter(key,params.get(key));
        }
        // Same ';' joining as upFileImg: a trailing separator is removed, and a null or empty list
        // gives "".
        StringBuilder builderImages = new StringBuilder();
        if(imgFiles != null && imgFiles.size() > 0){
            for (File file: imgFiles) {
                builderImages.append(file.getAbsolutePath());
                builderImages.append(";");
            }
            int index = builderImages.lastIndexOf(";");
            if (index != -1) {
                builderImages.replace(index, index + 1, "");
            }
        }
        LogUtil.e("builder" + builder.toString());
        uploadPramsAndImages(methodName, url, builder.toString(), builderImages.toString());
    }

    public static void uploadPramsAndImages(String methodName, String url, String params, String imgPaths) throws RemoteException {
        // Default server name used when callers do not supply one.
        String serverName = "uploadFiles.do";
        uploadPramsAndImages(methodName, url, serverName, params, imgPaths);
    }

    public static void uploadPramsAndImages(String methodName, String url, String serverName, String params, String imgPaths) throws RemoteException {
        // The remote method takes url first, then serverName, then methodName, unlike this
        // method's order.
        getWebManager().uploadPramsAndImages(url, serverName, methodName, params, imgPaths);
    }

    public static void postDataCallback(String pathUrl, String params,IHttpCallbackInterface callback) throws RemoteException {
        // The callback crosses the process boundary as a binder, and the remote side reports
        // through its onSuccess or onFailed.
        getWebManager().postDataCallback(pathUrl,params,callback);
    }

}
