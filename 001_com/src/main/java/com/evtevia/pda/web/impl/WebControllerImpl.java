/*
 * Builds server requests for seal write authorization, seal key update authorization, log level
 * and behavior log upload, and sends them through WebUtil without returning any result to the
 * caller. The two seal methods build a plain query string holding BID, KeyState, SealNo, MAC and
 * Time. They hex-encode that string with str2HexStr and wrap it in JSON alongside SERVER_NAME, UID
 * and MAC. postCommFront then sends the JSON to commFront.do, either at once or after binding
 * through WebManager. The log methods instead hand a field map and an action name straight to
 * WebUtil.postData.
 */
package com.evtevia.pda.web.impl;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.sdk.entity.RegisterInfo;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.web.WebController;
import com.evtevia.pda.web.WebManager;
import com.evtevia.pda.web.WebUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @tips 请求服务器的方法，通过WebUtil请求服务器。
 */
public class WebControllerImpl implements WebController {

    /**
     * Created lazily by getIntance and reused on every later call.
     */
    private static WebControllerImpl mInstance = null;
    private String mUid;

    /**
     * @return WebControllerImpl 单例
     */
    public static WebControllerImpl getIntance() {
        if (mInstance == null) {
            mInstance = new WebControllerImpl();
        }
        return mInstance;
    }

    /**
     * Reads the registered MAC through the content provider. When there is no record or its MAC is
     * empty, it returns the fixed value "12345", so it never returns null.
     */
    private String getMac(Context context) {

        RegisterInfo registerInfo = ContentProviderUtil.getRegisterInfo(context);
        if (registerInfo != null && !TextUtils.isEmpty(registerInfo.getMAC())) {
            return registerInfo.getMAC();
        } else {

            return "12345";
        }
    }


    /**
     * 获取封印写入权限
     *
     * @param context
     * @param mIpAndPort ip地址和端口
     * @param keyState   密钥状态
     * @param sealNo     封印编号
     */
    @Override
    public void getSealWriteAuth(final Context context, String mIpAndPort, String keyState, String sealNo) {
        // Values are concatenated as they are, without URL encoding. For example, a null keyState
        // becomes "KeyState=null".
        StringBuilder requestParm = new StringBuilder();
        requestParm.append("getSealWriteAuth.do?");
        requestParm.append("BID=" + SharepreferenceUtil.getUid(context));
        requestParm.append("&KeyState=" + keyState);
        requestParm.append("&SealNo=" + sealNo);
        requestParm.append("&MAC=" + getMac(context));
        requestParm.append("&Time=" + DateUtil.getRFIDTime());
        // Logs the readable query before it is hex-encoded.
        LogUtil.e(requestParm.toString());
        JSONObject requestJson = new JSONObject();
        try {
            //请求参数
            String REQUEST_PARM = DataConversionUtil.str2HexStr(requestParm.toString());
            requestJson.put("SERVER_NAME", "mobileworktoolserver");
            requestJson.put("REQUEST_PARM", REQUEST_PARM);
            requestJson.put("UID", SharepreferenceUtil.getUid(context));
            requestJson.put("MAC", getMac(context));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        postCommFront(context, mIpAndPort, requestJson.toString());
    }


    /**
     * 从服务器获取日志级别
     *
     * @param context
     * @param ipAndPort ip地址和端口
     */
    @Override
    public void getLogLevel(Context context, String ipAndPort) {
        try {

            // MAC here is the fixed value "12345", not the registered value from getMac.
            final Map<String, String> map = new HashMap<>();
            map.put("UID", SharepreferenceUtil.getUid(context));
            map.put("MAC", "12345");
            Log.e("getLogLevel请求参数", new Gson().toJson(map));
            // The action name is passed separately from the fields, and there is no binding step
            // on this path.
            WebUtil.postData("toolServer", ipAndPort, "commFront.do", "getLogLevel.do?", map);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 掌机行为日志上传
     *
     * @param context
     * @param ipAndPort ip地址和端口
     */
    @Override
    public void uploadBehaviorLog(Context context, String ipAndPort, String upDtl) {
        try {

            final Map<String, String> map = new HashMap<>();
            map.put("UID", SharepreferenceUtil.getUid(context));
            // UP_DTL carries the caller's log text unchanged.
            map.put("UP_DTL", upDtl);
            map.put("MAC", "12345");
            Log.e("掌机行为日志上传==上传参数==", new Gson().toJson(map));
            WebUtil.postData("toolServer", ipAndPort, "commFront.do", "uploadBehaviorLog.do?", map);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取封印密钥更新权限
     *
     * @param context
     * @param mIpAndPort ip地址和端口
     * @param keyState   密钥状态
     * @param sealNo     封印编号
     */
    @Override
    public void getSealKeyUpdateAuth(final Context context, String mIpAndPort, String keyState, String sealNo) {

        // Built the same way as getSealWriteAuth, differing only in the action name.
        StringBuilder requestParm = new StringBuilder();
        requestParm.append("getSealKeyUpdateAuth.do?");
        requestParm.append("BID=" + SharepreferenceUtil.getUid(context));
        requestParm.append("&KeyState=" + keyState);
        requestParm.append("&SealNo=" + sealNo);
        requestParm.append("&MAC=" + getMac(context));
        requestParm.append("&Time=" + DateUtil.getRFIDTime());
        LogUtil.e(requestParm.toString());
        JSONObject requestJson = new JSONObject();
        try {
            //请求参数
            String REQUEST_PARM = DataConversionUtil.str2HexStr(requestParm.toString());
            requestJson.put("SERVER_NAME", "mobileworktoolserver");
            requestJson.put("REQUEST_PARM", REQUEST_PARM);
            requestJson.put("UID", SharepreferenceUtil.getUid(context));
            requestJson.put("MAC", getMac(context));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        postCommFront(context, mIpAndPort, requestJson.toString());
    }

    /**
     * Posts the request to commFront.do. Binding completes asynchronously, so until the service
     * has connected the manager is null and the post waits for the connection. When binding
     * fails, nothing is sent, and the caller gets no error.
     */
    private void postCommFront(Context context, final String mIpAndPort, final String request) {
        // Captures the address and the finished JSON, so the same post can run either immediately
        // or later from bind.
        WebManager.IWebBindServiceCallBack post = new WebManager.IWebBindServiceCallBack() {
            @Override
            public void onSuccess() {
                try {
                    WebUtil.postData(mIpAndPort, "commFront.do", request);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
        // When a manager is already available, onSuccess runs directly on the calling thread.
        // Otherwise the callback is handed to bind to run once binding succeeds.
        if (WebUtil.getWebManager() != null) {
            post.onSuccess();
        } else {
            WebManager.getInstance().bind(context, post);
        }
    }
}
