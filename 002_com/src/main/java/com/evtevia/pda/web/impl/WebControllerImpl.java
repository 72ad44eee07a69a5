/*
 * Turns each client call into a request for a remote server and hands it to a shared AIDL service,
 * so answers come back on the caller's IHZAidlCallback rather than as return values. Most methods
 * build a query such as "endpoint.do?KEY=value&KEY2=value2" and pass it through
 * DataConversionUtil.str2HexStr. They put the result under REQUEST_PARM beside a SERVER_NAME, and
 * often UID and MAC, in a JSONObject. That JSON goes into a PostDataCallbackRequest aimed at
 * "commFront.do", which is wrapped in a RequestBean with main code "web" and posted as Gson text
 * through AIDLServiceImpl. File transfers and a few posts call WebUtil directly and only after
 * WebUtil.bind(context) returns true; postSealAuth instead waits for the binding callback when no
 * web manager exists yet. UID is always read from ZoomSPUtils, MAC comes from getMac, a fixed
 * literal or ZoomSPUtils, and no request state is held in fields.
 */
package com.evtevia.pda.web.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.baidu.vis.unified.license.AndroidLicenser;
import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.DeviceUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.web.request.CommParmUpdateRequest;
import com.evtevia.pda.model.web.request.DownloadFileRequest;
import com.evtevia.pda.model.web.request.DownloadPicFileRequest;
import com.evtevia.pda.model.web.request.PostDataCallbackRequest;
import com.evtevia.pda.model.web.request.UploadFileRequest;
import com.evtevia.pda.newsm4.SM4Utils;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.entity.table.RegisterInfo;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.ObjectSerializableUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.WebConstant;
import com.evtevia.pda.web.WebController;
import com.evtevia.pda.web.WebManager;
import com.evtevia.pda.web.WebUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method builds fresh JSONObject, Gson and request objects per call and keeps nothing
 * between calls, so concurrent or repeated calls do not affect each other through this object.
 */
public class WebControllerImpl implements WebController, WebConstant {
    /**
     * The single instance handed out by getIntance; it is created on the first call and never
     * reset.
     */
    private static WebControllerImpl mInstance;
    /**
     * Log tag used by the position, map and GIS logging below; it evaluates to
     * "WebControllerImpl".
     */
    private final String TAG = WebControllerImpl.class.getSimpleName();

    /**
     * Lazily creates the shared instance on the first call and returns the same object afterwards.
     * The class declares no constructor, so other code can still use new, which gives an object
     * that behaves identically because nothing per instance matters.
     */
    public static WebControllerImpl getIntance() {
        if (mInstance == null) {
            mInstance = new WebControllerImpl();
        }
        return mInstance;
    }

    /**
     * Reads the session UID from ZoomSPUtils on every call; the context argument is not read.
     * Because each request calls this when it is built, a UID saved between two calls changes what
     * the later request carries.
     */
    private String getUid(Context context) {
        return ZoomSPUtils.getUid();
    }

    /**
     * Looks up the registration record for this context through ContentProviderUtil and uses its
     * MAC. When the record is missing or its MAC is null or empty, the literal "12345" is
     * returned, which is the same text other methods put under MAC directly. With no record,
     * getMac-based and literal-based requests therefore send the same MAC.
     */
    private String getMac(Context context) {
        RegisterInfo registerInfo = ContentProviderUtil.getRegisterInfo(context);

        return registerInfo == null || TextUtils.isEmpty(registerInfo.getMAC()) ? "12345" : registerInfo.getMAC();
    }

    /**
     * First login step: sends operator card, business card, stored IMEI, SIM serial, user code and
     * password to auth-service. requestString is not read. Every value is appended as given, and a
     * null argument is written as the four letters "null" because StringBuilder.append(String)
     * does that for a null reference.
     */
    @Override
    public void loginUid(Context context, String requestString, String optCardNo, String busiCardNo, String userCode,
                         String simCardSn, String passWord, IHZAidlCallback iHZAidlCallback) {
        // DEV_SN comes from the IMEI stored in ZoomSPUtils, not from an argument; loginUid2
        // differs by taking devSn from its caller.
        String devSn = ZoomSPUtils.getImeiNo();
        StringBuilder uri = new StringBuilder();
        uri.append("loginUid.do?");
        uri.append("OPTCARDNO=");
        uri.append(optCardNo);
        uri.append("&");
        uri.append("BUSICARDNO=");
        uri.append(busiCardNo);
        uri.append("&");
        uri.append("DEV_SN=");
        uri.append(devSn);
        uri.append("&");
        uri.append("SIMCARD_SN=");
        uri.append(simCardSn);
        uri.append("&");
        uri.append("USER_CODE=");
        uri.append(userCode);
        uri.append("&");
        uri.append("PASS_WORD=");
        uri.append(passWord);
        // The lower-case pair loginMode=01 is added only when MIP login is enabled. It is separate
        // from the upper-case LOGIN_MODE pair below, so with MIP enabled both keys appear in the
        // query.
        if (ZoomSPUtils.getMipLoginEnable()) {
            uri.append("&");
            uri.append("loginMode=");
            uri.append("01");
        }

        uri.append("&");
        uri.append("LOGIN_MODE=");
        String loginMode = ZoomSPUtils.getLoginMode();
        // A null or empty stored login mode is sent as "0". For example, a stored "2" gives
        // LOGIN_MODE=2, and nothing stored gives LOGIN_MODE=0.
        uri.append(TextUtils.isEmpty(loginMode) ? "0" : loginMode);

        uri.append("&");
        uri.append("HANDSET_FINGER=");
        // HANDSET_FINGER is the AndroidLicenser device id for the given context. The same id is
        // fetched again for the debug log on the next line, so this method calls the licenser
        // twice.
        uri.append(AndroidLicenser.getDeviceId(context));

        LogUtil.d("----设备指纹----:", AndroidLicenser.getDeviceId(context));


        JSONObject requestJson = new JSONObject();
        try {
            // The endpoint prefix "loginUid.do?" is converted together with its parameters. The
            // endpoint and all its fields therefore travel as the single REQUEST_PARM string,
            // while SERVER_NAME stays readable in the JSON.
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            // Unlike most session calls further down, this JSON holds only SERVER_NAME and
            // REQUEST_PARM, with no UID or MAC.
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            // The callback request is turned into JSON text and stored as a string inside the
            // RequestBean, which is turned into JSON again for post, so the receiver must parse
            // two levels.
            request.setParamJson(new Gson().toJson(callbackRequest));
            // The calling app's package name goes with every RequestBean.
            request.setPackageName(context.getPackageName());
            // post returns nothing to this method; the server's answer, if any, reaches
            // iHZAidlCallback later.
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            // On JSONException the stack trace is printed, nothing is posted and the callback is
            // never called, so a caller waiting on it gets no reply.
            e.printStackTrace();
        }
    }

    /**
     * Same request as loginUid with two changes: YASCTR from the yasctr argument follows DEV_SN,
     * and USER_CODE moves to the very end after HANDSET_FINGER. requestString is not read.
     */
    @Override
    public void loginUid1(Context context, String requestString, String optCardNo, String busiCardNo, String userCode,
                          String simCardSn, String passWord, String yasctr, IHZAidlCallback iHZAidlCallback) {
        String devSn = ZoomSPUtils.getImeiNo();
        StringBuilder uri = new StringBuilder();
        uri.append("loginUid.do?");
        uri.append("OPTCARDNO=");
        uri.append(optCardNo);
        uri.append("&");
        uri.append("BUSICARDNO=");
        uri.append(busiCardNo);
        uri.append("&");
        uri.append("DEV_SN=");
        uri.append(devSn);
        uri.append("&");
        uri.append("YASCTR=");
        uri.append(yasctr);
        uri.append("&");
        uri.append("SIMCARD_SN=");
        uri.append(simCardSn);
        uri.append("&");
        uri.append("PASS_WORD=");
        uri.append(passWord);
        if (ZoomSPUtils.getMipLoginEnable()) {
            uri.append("&");
            uri.append("loginMode=");
            uri.append("01");
        }

        uri.append("&");
        uri.append("LOGIN_MODE=");
        String loginMode = ZoomSPUtils.getLoginMode();
        uri.append(TextUtils.isEmpty(loginMode) ? "0" : loginMode);

        uri.append("&");
        uri.append("HANDSET_FINGER=");
        uri.append(AndroidLicenser.getDeviceId(context));

        // The device id is fetched again just for this log line. USER_CODE is appended after it,
        // which is the last field of this query.
        LogUtil.d("----设备指纹----:", AndroidLicenser.getDeviceId(context));
        uri.append("&");
        uri.append("USER_CODE=");
        uri.append(userCode);


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Full login carrying data for two security modules: caller-supplied devSn, versions, serials,
     * certificates and a random number. PASS_WORD is filled from the mac argument and MAC from
     * requestString, so callers must pass those two values in those slots. appType is not read.
     */
    @Override
    public void loginUid2(Context context,String appType, String optCardNo,
                          String busiCardNo, String devSn, String simCardSn, String userCode, String yesamVer,
                          String cesamVer, String yasctr, String mascertVer,
                          String tmnlVer, String tmnlSn, String mascertSn, String masterCert, String tmnlCert,
                          String randNo, String requestString, String mac, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("loginUid.do?");
        uri.append("OPTCARDNO=");
        uri.append(optCardNo);
        uri.append("&");
        uri.append("BUSICARDNO=");
        uri.append(busiCardNo);
        uri.append("&");
        uri.append("DEV_SN=");
        uri.append(devSn);

        // In this variant the MIP pair loginMode=01 follows DEV_SN directly, earlier than in
        // loginUid and loginUid1; only its position in the query differs.
        if (ZoomSPUtils.getMipLoginEnable()) {
            uri.append("&");
            uri.append("loginMode=");
            uri.append("01");
        }
        uri.append("&");
        uri.append("SIMCARD_SN=");
        uri.append(simCardSn);
        uri.append("&");
        uri.append("USER_CODE=");
        uri.append(userCode);
        uri.append("&");
        uri.append("PASS_WORD=");
        // PASS_WORD takes the value passed as mac, as noted for this method.
        uri.append(mac);

        uri.append("&");
        uri.append("YESAM_VER=");
        uri.append(yesamVer);
        uri.append("&");
        uri.append("CESAM_VER=");
        uri.append(cesamVer);
        uri.append("&");
        uri.append("YASCTR=");
        uri.append(yasctr);
        uri.append("&");
        uri.append("MASCERT_VER=");
        uri.append(mascertVer);
        uri.append("&");
        uri.append("TMNL_VER=");
        uri.append(tmnlVer);
        uri.append("&");
        uri.append("TMNL_SN=");
        uri.append(tmnlSn);
        uri.append("&");
        uri.append("MASCERT_SN=");
        uri.append(mascertSn);
        uri.append("&");
        uri.append("MASTER_CERT=");
        uri.append(masterCert);
        uri.append("&");
        uri.append("TMNL_CERT=");
        uri.append(tmnlCert);
        uri.append("&");
        uri.append("RAND_NO=");
        uri.append(randNo);
        uri.append("&");
        uri.append("MAC=");
        // MAC takes the value passed as requestString.
        uri.append(requestString);
        uri.append("&");
        uri.append("LOGIN_MODE=");
        String loginMode = ZoomSPUtils.getLoginMode();
        uri.append(TextUtils.isEmpty(loginMode) ? "0" : loginMode);

        uri.append("&");
        uri.append("HANDSET_FINGER=");
        // The device id comes from the application context and is stored in a local, so it is
        // fetched once and used for both the query and the log.
        String handsecFinger = AndroidLicenser.getDeviceId(context.getApplicationContext());
        uri.append(handsecFinger);
        LogUtil.d("----设备指纹----:", handsecFinger);



        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);

            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        // Logs the UID stored at send time. The reply arrives later on the callback, so this line
        // never shows anything from the reply.
        LogUtil.d("打印uid-loginIdauth:" + getUid(context));
    }

    /**
     * Variant that takes both card numbers from ZoomSPUtils, so the optCardNo and busiCardNo
     * arguments are not read. It adds SECURITY_LEVEL from authLevel and, like loginUid2, fills
     * PASS_WORD from mac and MAC from requestString. appType is not read.
     */
    @Override
    public void loginUidNoUser(Context context, String appType, String optCardNo, String userCode,
                               String busiCardNo, String devSn, String simCardSn, String yesamVer,
                               String cesamVer, String yasctr, String mascertVer,
                               String tmnlVer, String tmnlSn, String mascertSn, String masterCert, String tmnlCert,
                               String randNo, String requestString, String mac, String authLevel, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("loginUid.do?");
        uri.append("OPTCARDNO=");
        // OPTCARDNO is the stored CESAM number and BUSICARDNO, two lines below, is the stored
        // YESAM number.
        uri.append(ZoomSPUtils.getCesamNum());
        uri.append("&");
        uri.append("BUSICARDNO=");
        uri.append(ZoomSPUtils.getYesamNum());
        uri.append("&");
        uri.append("DEV_SN=");
        uri.append(devSn);

        uri.append("&");
        uri.append("SIMCARD_SN=");
        uri.append(simCardSn);
        uri.append("&");
        uri.append("USER_CODE=");
        uri.append(userCode);
        uri.append("&");
        uri.append("PASS_WORD=");
        uri.append(mac);

        uri.append("&");
        uri.append("YESAM_VER=");
        uri.append(yesamVer);
        uri.append("&");
        uri.append("CESAM_VER=");
        uri.append(cesamVer);
        uri.append("&");
        uri.append("YASCTR=");
        uri.append(yasctr);
        uri.append("&");
        uri.append("MASCERT_VER=");
        uri.append(mascertVer);
        uri.append("&");
        uri.append("TMNL_VER=");
        uri.append(tmnlVer);
        uri.append("&");
        uri.append("TMNL_SN=");
        uri.append(tmnlSn);
        uri.append("&");
        uri.append("MASCERT_SN=");
        uri.append(mascertSn);
        uri.append("&");
        uri.append("MASTER_CERT=");
        uri.append(masterCert);
        uri.append("&");
        uri.append("TMNL_CERT=");
        uri.append(tmnlCert);
        uri.append("&");
        uri.append("RAND_NO=");
        uri.append(randNo);
        uri.append("&");
        uri.append("MAC=");
        uri.append(requestString);
        // Separator and key are appended in one call here; the resulting text matches the two-call
        // form in the other login methods.
        uri.append("&LOGIN_MODE=");
        String loginMode = ZoomSPUtils.getLoginMode();
        uri.append(TextUtils.isEmpty(loginMode) ? "0" : loginMode);

        uri.append("&");
        uri.append("HANDSET_FINGER=");
        uri.append(AndroidLicenser.getDeviceId(context));

        uri.append("&");
        uri.append("SECURITY_LEVEL=");
        // SECURITY_LEVEL is written as given; a null authLevel produces "SECURITY_LEVEL=null".
        uri.append(authLevel);

        LogUtil.d("----设备指纹----:", AndroidLicenser.getDeviceId(context));

        // Here the MIP pair loginMode=01 is appended last, after SECURITY_LEVEL and after the
        // fingerprint log.
        if(ZoomSPUtils.getMipLoginEnable()){
            uri.append("&");
            uri.append("loginMode=");
            uri.append("01");
        }


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Sends a loginUid.do query that begins "loginUid.do?&", with an empty first pair, then
     * operator card, key state and CLEARRN. IS_CLEARHANDLSET is always "1" and IDENTIFYCODE is the
     * stored unlock password. custom and clearhandsetid are not read, and the JSON carries no UID
     * or MAC.
     */
    @Override
    public void unlockSafeUnit(Context context, String custom, String optCardNo,
                               String keystate, String clearrn, String clearhandsetid, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("loginUid.do?");
        uri.append("&");
        uri.append("OPTCARDNO=");
        uri.append(optCardNo);
        uri.append("&KEYSTATE=");
        uri.append(keystate);
        uri.append("&CLEARRN=");
        uri.append(clearrn);
        uri.append("&IS_CLEARHANDLSET=");
        // The constant "1" is sent whatever the caller passed as clearhandsetid.
        uri.append("1");

        uri.append("&IDENTIFYCODE=");
        // The identify code is read from ZoomSPUtils when the request is built; a null stored
        // value is sent as the text "null".
        uri.append(ZoomSPUtils.getSafetyUnitUnlockPwd());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Builds the ClearTwoEsam.do query by concatenation and converts it before the try block, so
     * conversion happens even if a later JSON put fails. The JSON adds the stored UID and the
     * literal MAC "12345". requestString is not read.
     */
    @Override
    public void clearSecretKey(Context context, String requestString,
                               String processNo, String inDatas, IHZAidlCallback iHZAidlCallback) {

        JSONObject requestJson = new JSONObject();
        String clearSecretKey = "ClearTwoEsam.do?PROCESS_NO="+processNo+"&IN_DATAS="+inDatas;
        String hexParams = DataConversionUtil.str2HexStr(clearSecretKey);

        try {
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", "12345");
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Identity step sending M1S, M2, APP_TYPE and the DV, KV, MV and LV values, followed by device
     * model, Build.DISPLAY, the Android release, the os.version property and the stored SO library
     * version. requestString is not read.
     */
    @Override
    public void loginIdauth(Context context, String requestString, String m1s, String m2,
                            String dv, String kv, String mv, String lv, String appType, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("loginIdauth.do?");
        uri.append("M1S=");
        uri.append(m1s);
        uri.append("&");
        uri.append("M2=");
        uri.append(m2);
        uri.append("&");
        uri.append("APP_TYPE=");
        uri.append(appType);
        uri.append("&");
        uri.append("DV=");
        uri.append(dv);
        uri.append("&");
        uri.append("KV=");
        uri.append(kv);
        uri.append("&");
        uri.append("MV=");
        uri.append(mv);
        uri.append("&");
        uri.append("LV=");
        uri.append(lv);

        uri.append("&");
        uri.append("devModel=");
        uri.append(DeviceUtil.getSystemModel());

        uri.append("&");
        uri.append("sysVersion=");
        uri.append(android.os.Build.DISPLAY); // sysVersion

        uri.append("&");
        uri.append("androidVersion=");
        uri.append(android.os.Build.VERSION.RELEASE); // androidVersion

        uri.append("&");
        uri.append("OSVersion=");
        // System.getProperty("os.version") returns the kernel version string; if it is null the
        // query receives the text "null".
        uri.append(System.getProperty("os.version"));

        uri.append("&");
        uri.append("SOLibraryVersion=");
        // SO library version is read from ZoomSPUtils, so it reflects whatever was stored last,
        // not a value probed here.
        uri.append(ZoomSPUtils.getSoVersion());

        // The query is logged in plain form before conversion.
        LogUtil.d(uri.toString());


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            // This step adds the stored UID and the literal MAC, so it depends on a UID already
            // saved in ZoomSPUtils; an empty store sends an empty or null UID.
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", "12345");
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        LogUtil.d("打印uid-loginIdauth:" + getUid(context));
    }

    /**
     * Second identity variant that sends M2 and S2 instead of M1S, adds ESAM_SDV, ESAM_HDV, SYS_V
     * and RAND_NO, and ends with SECURITY_LEVEL from authLevel. custom and requestString are not
     * read. The device fields are collected the same way as in loginIdauth.
     */
    @Override
    public void loginIdauth2(Context context, String requestString,
                             String m2, String s2, String appType,
                             String esamSdv, String esamHdv, String sysV, String dv,
                             String kv, String mv, String lv, String randno, String custom, String authLevel, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("loginIdauth.do?");
        uri.append("M2=");
        uri.append(m2);
        uri.append("&");
        uri.append("S2=");
        uri.append(s2);
        uri.append("&");
        uri.append("APP_TYPE=");
        uri.append(appType);
        uri.append("&");
        uri.append("ESAM_SDV=");
        uri.append(esamSdv);
        uri.append("&");
        uri.append("ESAM_HDV=");
        uri.append(esamHdv);
        uri.append("&");
        uri.append("SYS_V=");
        uri.append(sysV);
        uri.append("&");
        uri.append("DV=");
        uri.append(dv);
        uri.append("&");
        uri.append("KV=");
        uri.append(kv);
        uri.append("&");
        uri.append("MV=");
        uri.append(mv);
        uri.append("&");
        uri.append("LV=");
        uri.append(lv);

        uri.append("&");
        uri.append("RAND_NO=");
        uri.append(randno);

        uri.append("&");
        uri.append("devModel=");
        uri.append(DeviceUtil.getSystemModel());

        uri.append("&");
        uri.append("sysVersion=");
        uri.append(android.os.Build.DISPLAY); // sysVersion

        uri.append("&");
        uri.append("androidVersion=");
        uri.append(android.os.Build.VERSION.RELEASE); // androidVersion

        uri.append("&");
        uri.append("OSVersion=");
        uri.append(System.getProperty("os.version"));

        uri.append("&");
        uri.append("SOLibraryVersion=");
        uri.append(ZoomSPUtils.getSoVersion());

        uri.append("&");
        uri.append("SECURITY_LEVEL=");
        uri.append(authLevel);

        LogUtil.d(uri.toString());

        // getUid is called three times in this method, for the two logs and the JSON, and each
        // call reads ZoomSPUtils again.
        LogUtil.d("获取uid:" + getUid(context));

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", "12345");
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        LogUtil.d("打印uid-loginIdauth:" + getUid(context));

    }

    /**
     * Sends PROCESS_NO, IN_DATAS and the caller's MAC inside the converted query to auth-service,
     * while the JSON-level MAC stays the literal "12345"; the two MAC fields are independent.
     * requestString is not read.
     */
    @Override
    public void SendTwoEsam(Context context, String requestString,
                            String processNo, String inDatas, String mac, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("SendTwoEsam.do?");

        uri.append("PROCESS_NO=");
        uri.append(processNo);
        uri.append("&");
        uri.append("IN_DATAS=");
        uri.append(inDatas);
        uri.append("&");
        uri.append("MAC=");
        uri.append(mac);

        LogUtil.d(uri.toString());


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", "12345");
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        LogUtil.d("打印uid-loginIdauth:" + getUid(context));
    }

    /**
     * Query with a single MAC field taken from the caller; the session is identified only by the
     * JSON UID next to the literal MAC.
     */
    @Override
    public void chgAuthInit(Context context, String requestString,
                            String mac, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("chgAuthInit.do?");

        uri.append("MAC=");
        uri.append(mac);

        LogUtil.d(uri.toString());


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", "12345");
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        LogUtil.d("打印uid-loginIdauth:" + getUid(context));
    }

    /**
     * Sends goods name and sort with their ids, OK flag, WT_NO and assetNo to wphdserver. CHK_PSON
     * is the stored user code and ORG_NO comes from SharepreferenceUtil for this context. Keys are
     * sent exactly as written, mixing upper case with "assetNo". requestString is not read.
     */
    @Override
    public void getPreservationResults(Context context, String requestString, String goods_name,
                                       String goods_sort, String ok_flag, String wtno, String assetno, String goods_name_id, String goods_sort_id, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("getPreservationResults.do?");

        uri.append("GOODS_NAME=");
        uri.append(goods_name);
        uri.append("&");
        uri.append("GOODS_SORT=");
        uri.append(goods_sort);
        uri.append("&");
        uri.append("OK_FLAG=");
        uri.append(ok_flag);
        uri.append("&");
        uri.append("WT_NO=");
        uri.append(wtno);
        uri.append("&");
        uri.append("CHK_PSON=");
        uri.append(ZoomSPUtils.getUserCode());
        uri.append("&");
        uri.append("assetNo=");
        uri.append(assetno);
        uri.append("&");
        uri.append("GOODS_NAME_ID=");
        uri.append(goods_name_id);
        uri.append("&");
        uri.append("GOODS_SORT_ID=");
        uri.append(goods_sort_id);
        uri.append("&");
        uri.append("ORG_NO=");
        // ORG_NO is read from shared preferences at send time; a missing org code is appended as
        // whatever SharepreferenceUtil returns, "null" if that is null.
        uri.append(SharepreferenceUtil.getOrgCode(context));

        LogUtil.d(uri.toString());


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "wphdserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", "12345");
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        LogUtil.d("打印uid-loginIdauth:" + getUid(context));
    }

    /**
     * Sends the caller's MAC first and AUTH_MAC second to auth-service, with the literal MAC at
     * JSON level. requestString is not read.
     */
    @Override
    public void chgAuthVerify(Context context, String requestString,
                              String authmac, String mac, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("chgAuthVerify.do?");

        uri.append("MAC=");
        uri.append(mac);
        uri.append("&");
        uri.append("AUTH_MAC=");
        uri.append(authmac);


        LogUtil.d(uri.toString());


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", "12345");
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        LogUtil.d("打印uid-loginIdauth:" + getUid(context));
    }

    /**
     * Query with only the caller's MAC, sent to auth-service with the stored UID and the literal
     * MAC.
     */
    @Override
    public void setEsamCounter(Context context, String requestString, String mac, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("setEsamCounter.do?");

        uri.append("MAC=");
        uri.append(mac);

        LogUtil.d(uri.toString());


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", "12345");
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        LogUtil.d("打印uid-loginIdauth:" + getUid(context));
    }

    /**
     * The only query field, test, holds the UID, which also appears as the JSON UID, so the server
     * receives it twice. requestString is not read.
     */
    @Override
    public void getHandsetUsers(Context context, String requestString, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("getHandsetUsers.do?");
        uri.append("test=");
        uri.append(getUid(context));

        LogUtil.d(uri.toString());


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", "12345");
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        LogUtil.d("打印uid-getHandsetUsers:" + getUid(context));
    }

    /**
     * DEV_TIME is the caller's text as given. From this method on, many calls put getMac(context)
     * under the JSON MAC instead of the literal; with no registration record both give "12345".
     */
    @Override
    public void getCurrTime(Context context, String requestString, String devTime, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("getCurrTime.do?");
        uri.append("DEV_TIME=");
        uri.append(devTime);

        LogUtil.d(uri.toString());


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        LogUtil.d("打印uid-getCurrTime:" + getUid(context));
    }

    /**
     * Sends CTP, CSN, CRN, RMC and IDX in that order with the stored UID and the registered MAC.
     * requestString is not read.
     */
    @Override
    public void cardContUpdate(Context context, String requestString, String ctp, String csn,
                               String crn, String rmc, String idx, IHZAidlCallback iHZAidlCallback) {
        StringBuilder uri = new StringBuilder();
        uri.append("cardContUpdate.do?");
        uri.append("CTP=");
        uri.append(ctp);
        uri.append("&");
        uri.append("CSN=");
        uri.append(csn);
        uri.append("&");
        uri.append("CRN=");
        uri.append(crn);
        uri.append("&");
        uri.append("RMC=");
        uri.append(rmc);
        uri.append("&");
        uri.append("IDX=");
        uri.append(idx);

        LogUtil.d(uri.toString());


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        LogUtil.d("打印uid-cardContUpdate:" + getUid(context));
    }

    /**
     * USER_CODE is the stored user code, not an argument; the new password precedes OLD_PASS_WORD
     * in the query. requestString is not read.
     */
    @Override
    public void updatePW(Context context, String requestString, String oldPassWord,
                         String passWord, IHZAidlCallback iHZAidlCallback) {
        StringBuilder uri = new StringBuilder();
        uri.append("updatePW.do?");
        uri.append("USER_CODE=");
        uri.append(ZoomSPUtils.getUserCode());
        uri.append("&");
        uri.append("PASS_WORD=");
        uri.append(passWord);
        uri.append("&");
        uri.append("OLD_PASS_WORD=");
        uri.append(oldPassWord);


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        LogUtil.d("打印uid-cardContUpdate:" + getUid(context));
    }

    /**
     * Not declared by WebController. It posts through WebUtil.postData with fileKey as the first
     * argument instead of going through AIDLServiceImpl, and it has no callback parameter. The
     * serverName argument is not read; SERVER_NAME is fixed to eomfront.
     */
    public void getBcTaskSum(Context context, String fileKey, String appType, String isAll, String downTime, String serverName) {
        StringBuilder uri = new StringBuilder();
        uri.append("getAppSumm.do?");
        uri.append("UID=");
        // With an empty stored UID a toast is shown and the method returns before anything is
        // sent. The "UID=" already appended is discarded with the builder.
        if (TextUtils.isEmpty(ZoomSPUtils.getUid())) {
            ToastUtils.showToast(context, "uid为空，请重新等待");
            return;
        }
        // getUid is read again here; the stored value is normally unchanged since the check above.
        uri.append(ZoomSPUtils.getUid());
        uri.append("&");
        uri.append("PROCESS_USER=");
        uri.append(ZoomSPUtils.getUserCode());
        uri.append("&");
        uri.append("APP_TYPE=");
        uri.append(appType);
        uri.append("&");
        uri.append("IS_ALL_LOAD=");
        uri.append(isAll);
        uri.append("&");
        uri.append("DOWN_NUM=");
        uri.append(downTime);

        LogUtil.d(uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            // No UID or MAC key goes into this JSON; the UID travels only inside the converted
            // query.
            requestJson.put("SERVER_NAME", "eomfront");
            requestJson.put("REQUEST_PARM", hexParams);

        } catch (JSONException e) {

            e.printStackTrace();

        }
        // The send sits in its own try, so it still runs after a JSONException above and posts
        // whatever keys had been stored.
        try {
            // When the web service is not bound nothing is sent and the caller is not told.
            if (WebUtil.bind(context)) {
                LogUtil.d(requestJson.toString());
                WebUtil.postData(fileKey, "commFront.do", requestJson.toString());
            }
        } catch (RemoteException e) {

            e.printStackTrace();
        }

    }

    /**
     * Asks commserver for knowledge data with the stored UID in the query; the JSON has no UID or
     * MAC. requestString and lastUptime are not read.
     */
    @Override
    public void downKnowls(Context context, String requestString, String lastUptime, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("downKnowls.do?");
        uri.append("UID=");
        uri.append(ZoomSPUtils.getUid());
        uri.append("&");
        uri.append("LAST_UPTIME=");
        uri.append("17-03-19 14:04:57");

        LogUtil.d("下载知识库" + ":" + uri.toString());


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            // Routes to the service's getKnows handler instead of postDataCallback, the only query
            // request here that does so.
            request.setMethodName("getKnows");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * RECEIVER_CODE is the caller's msgName; fileKey is not read, and the JSON carries no UID or
     * MAC.
     */
    @Override
    public void getMessage(Context context, String fileKey, String msgName,
                           IHZAidlCallback iHZAidlCallback) {
        StringBuilder uri = new StringBuilder();
        uri.append("getMessage.do?");
        uri.append("UID=");
        // The empty-string prefix leaves the text unchanged; a null UID becomes "null" either way.
        uri.append("" + ZoomSPUtils.getUid());
        uri.append("&");
        uri.append("RECEIVER_CODE=");
        uri.append(msgName);

        LogUtil.d("获取消息" + ":" + uri.toString());


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        LogUtil.d("打印uid-getMessage:" + getUid(context));
    }

    // 下载通用文件
    @Override
    public void downloadComm(Context context, int type, String fileKey,
                             String serverName, String filePath, String savePath,
                             String saveFileName) {
        //判断服务端是否绑定成功
        if (WebUtil.bind(context)) {
            // Arguments pass straight to WebUtil.downloadComm. If the service is not bound nothing
            // happens, and a RemoteException is only printed, so the caller gets no failure
            // signal.
            try {
                WebUtil.downloadComm(type, fileKey, serverName, filePath, savePath,
                        saveFileName);
            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }
    }

    // 下载消息图片
    @Override
    public void downloadMessageIcon(Context context, String fileKey,
                                    String filePath, String savePath) {
        // Maps onto downloadComm with type 0, server commserver and remote path downIcon.do. The
        // caller's filePath becomes downloadComm's savePath, and the caller's savePath becomes
        // saveFileName.
        downloadComm(context, 0, fileKey, "commserver", "downIcon.do",
                filePath, savePath);
    }

    // 获取安装应用列表
    @Override
    public void getAppList(Context context, String requestString, String
            VER_SORT_ID, IHZAidlCallback iHZAidlCallback) {

        //获取应用版本号
        PackageManager pm = context.getPackageManager();
        // Stays 0 when the package lookup fails, so the server then receives versionCode=0.
        int version = 0;
        try {
            // Reads the version code of the fixed package com.evtevia.pda.mdrh, not of the calling
            // package.
            version = pm.getPackageInfo("com.evtevia.pda.mdrh", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The endpoint has no .do suffix. For example, VER_SORT_ID 3 with version 12 gives
        // "getAppList?VER_SORT_ID=3&versionCode=12". request then adds the UID and the literal MAC
        // and sends it to appserver. requestString is not read.
        String requestUrl = "getAppList?"
                + "VER_SORT_ID=" + VER_SORT_ID + "&versionCode=" + version;
        request(context, requestUrl, "appserver", iHZAidlCallback);
    }

    //App详情获取接口
    @Override
    public void getAppDetail(Context context, String requestString, String appId,
                             IHZAidlCallback iHZAidlCallback) {
        // Delegates to request with appserver. The string always starts with
        // "getAppDetail?APP_ID=", so request's emptiness guard always passes, and a null appId is
        // sent as "null".
        request(context, "getAppDetail?" + "APP_ID=" + appId, "appserver", iHZAidlCallback);
    }

    /**
     * Sends plain JSON fields straight to getAppUpdateList.do rather than through commFront.do,
     * with no SERVER_NAME or converted REQUEST_PARM. UID is the caller's value, not the stored
     * one. The post goes through AIDLServiceImpl but is still gated on WebUtil.bind.
     */
    @Override
    public void getAppUpdateList(final Context context, String requestString, String uid,
                                 String handheldId, String appServer, IHZAidlCallback iHZAidlCallback) {

        if (WebUtil.bind(context)) {
            JSONObject requestJson = new JSONObject();
            try {
                requestJson.put("UID", uid);
                requestJson.put("APP_SERVER", appServer);
                requestJson.put("HANDHELD_ID", handheldId);

                PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
                callbackRequest.setRequestParams(requestJson.toString());
                callbackRequest.setUri("getAppUpdateList.do");
                RequestBean request = new RequestBean();
                request.setMainCode("web");
                request.setMethodName("postDataCallback");
                request.setParamJson(new Gson().toJson(callbackRequest));
                request.setPackageName(context.getPackageName());
                AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    @Override
    public void uploadAppDownloadDetail(Context context, String requestString, String uid, String appId,
                                        String appPId, int appInstallState, String handUserId, String appServer,
                                        IHZAidlCallback iHZAidlCallback) {
        // Like getAppUpdateList, it posts only when WebUtil.bind succeeds and sends readable JSON
        // to its own URI. handUserId fills HANDHELD_ID, and appPId fills APP_PUB_ID.
        if (WebUtil.bind(context)) {
            JSONObject requestJson = new JSONObject();
            try {
                requestJson.put("UID", uid);
                requestJson.put("APP_SERVER", appServer);
                requestJson.put("APP_ID", appId);
                requestJson.put("APP_PUB_ID", appPId);
                // The install state is put as an int, so it appears as a JSON number rather than a
                // string.
                requestJson.put("APP_INSTALL_STATE", appInstallState);
                requestJson.put("HANDHELD_ID", handUserId);

                PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
                callbackRequest.setRequestParams(requestJson.toString());
                callbackRequest.setUri("uploadAppDownloadDetail.do");
                RequestBean request = new RequestBean();
                request.setMainCode("web");
                request.setMethodName("postDataCallback");
                request.setParamJson(new Gson().toJson(callbackRequest));
                request.setPackageName(context.getPackageName());
                AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    //文件下载
    @Override
    public void downloadFile(Context context, String name, String uri,
                             String savePath) {
        if (WebUtil.bind(context)) {
            try {
                WebUtil.downloadFile(name,
                        uri.startsWith("http") ? uri :
                                "http://" + ZoomSPUtils.getCommIp() + ":" + ZoomSPUtils.getCommPort() + uri, savePath);
            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }
    }

    // 文件下载接口
    @Override
    public void downloadFile2(Context context, String params, int type,
                              String serverName, String fidNo, String fileName, String filePath, IHZAidlCallback iHZAidlCallback) {
        // Builds a full reqHttpFileDown.do URL whose SERVER_NAME, REQUEST_PARM, UID and MAC are
        // plain query pairs. The URL goes with fileName, filePath and type to the service's
        // downloadFile handler. params is not read.
        String appDownload = "appDownload" + "?FID_NO=" + fidNo;

        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append("reqHttpFileDown.do");
        requestUrl.append("?");
        requestUrl.append("SERVER_NAME=");
        requestUrl.append(serverName);
        requestUrl.append("&");
        requestUrl.append("REQUEST_PARM=");
        // When the stored encryption flag is on, the converted appDownload text is further passed
        // through SM4Utils.encryptData_CBC with fixed key and IV arguments. If that throws, the
        // trace is printed and REQUEST_PARM= stays empty, but the download request is still
        // posted.
        if (ZoomSPUtils.getEncription()) {
            try {
                requestUrl.append(SM4Utils.encryptData_CBC("SM4_KEY_PLACEHOLDER", "00000000000000000000000000000000",
                        (DataConversionUtil.str2HexStr(appDownload))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            requestUrl.append(DataConversionUtil.str2HexStr(appDownload));
        }
        requestUrl.append("&");
        requestUrl.append("UID=");
        // UID and MAC both come straight from ZoomSPUtils here, so this MAC is the stored value,
        // not getMac's registration lookup.
        requestUrl.append(ZoomSPUtils.getUid());
        requestUrl.append("&");
        requestUrl.append("MAC=");
        requestUrl.append(ZoomSPUtils.getMac());


        DownloadFileRequest request = new DownloadFileRequest();
        request.setFileName(fileName);
        request.setFilePath(filePath);
        request.setUri(requestUrl.toString());
        request.setType(type);
        RequestBean requestBean = new RequestBean();
        requestBean.setMainCode("web");
        requestBean.setMethodName("downloadFile");
        requestBean.setParamJson(new Gson().toJson(request));
        requestBean.setPackageName(context.getPackageName());
        AIDLServiceImpl.getInstance().post(new Gson().toJson(requestBean), iHZAidlCallback);
    }

    // 文件下载接口
    @Override
    public void downloadFile3(Context context, String name, int type, String uri,
                              String paramsType, String paramsKey, String paramsValue,
                              boolean progressOpen) {
        // Forwards all arguments, including the progressOpen flag, to WebUtil.downloadFile3 only
        // while the service is bound; failures are printed, not reported.
        if (WebUtil.bind(context)) {
            try {
                WebUtil.downloadFile3(name, type, uri,
                        paramsType, paramsKey, paramsValue, progressOpen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    //上传现场图片接口
    @Override
    public void upFileImg(Context context,
                          String fileKey, String appType,
                          String appNo, String uri,  String paramName) {

        // The five log lines trace the path: before binding, after a successful bind, after the
        // remote call, on RemoteException and on a failed bind. The run of digits at the end of
        // each text identifies the step.
        LogUtil.d("\u4e0a\u4f20\u56fe\u7247\u8bf7\u6c4211111111111");
        if (WebUtil.bind(context)) {
            LogUtil.d("\u4e0a\u4f20\u56fe\u7247\u8bf7\u6c422222222222222");
            try {
                WebUtil.upFileImg(fileKey, appType, appNo, uri, paramName);
                LogUtil.d("\u4e0a\u4f20\u56fe\u7247\u8bf7\u6c425555555555555");
            } catch (RemoteException e) {
                e.printStackTrace();
                LogUtil.d("\u4e0a\u4f20\u56fe\u7247\u8bf7\u6c424444444444");
            }
        } else {
            LogUtil.d("\u4e0a\u4f20\u56fe\u7247\u8bf7\u6c423333333333");
        }
    }

    //取消文件下载
    @Override
    public void cancel(Context context, String key) {
        // Cancels the transfer registered under key through WebUtil, only when bound; a
        // RemoteException is printed and the call returns normally.
        if (WebUtil.bind(context)) {
            try {
                WebUtil.cancel(key);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the query entirely from stored values: UID, IMEI, operator and operation numbers,
     * user code and M1. It is sent to eomfront with no JSON UID or MAC. requestString is not read.
     */
    @Override
    public void getLoginHandsetDate(Context context, String requestString, IHZAidlCallback iHZAidlCallback) {
        StringBuilder uri = new StringBuilder();
        uri.append("getLoginHandsetDate.do?");
        uri.append("UID=");
        uri.append(getUid(context));
        uri.append("&DEV_SN=");
        uri.append(ZoomSPUtils.getImeiNo());
        uri.append("&OPTCARDNO=");
        uri.append(ZoomSPUtils.getOperatorNo());
        uri.append("&BUSICARDNO=");
        uri.append(ZoomSPUtils.getOperationNo());
        uri.append("&USER_CODE=");
        uri.append(ZoomSPUtils.getUserCode());
        uri.append("&M1=");
        uri.append(ZoomSPUtils.getM1());

        // Logged at error level although nothing has failed, so this line shows up in
        // error-filtered logs.
        LogUtil.e("子应用登录:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "eomfront");
            requestJson.put("REQUEST_PARM", hexParams);
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends no query string: app identity and parameter version go in a CommParmUpdateRequest to
     * the service's commParmUpdate handler, and the reply comes on the callback.
     */
    @Override
    public void commParmUpdate(Context context, String appIdentity, String version, IHZAidlCallback iHZAidlCallback) {
        LogUtil.e("获取系统更新参数:appIdentity=" + appIdentity + ", version=" + version);
        CommParmUpdateRequest updateRequest = new CommParmUpdateRequest();
        updateRequest.setAppIdentity(appIdentity);
        updateRequest.setParamVersion(version);
        RequestBean request = new RequestBean();
        request.setMainCode("web");
        request.setMethodName("commParmUpdate");
        request.setParamJson(new Gson().toJson(updateRequest));
        request.setPackageName(context.getPackageName());
        AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
    }

    //请求web服务
    public void request(Context context, String requestString, String serverName,
                        IHZAidlCallback iHZAidlCallback) {
        // Generic sender used by getAppList, getAppDetail and getDeskAppList. A null or empty
        // requestString or serverName sends nothing and never invokes the callback. Otherwise it
        // adds the stored UID and the literal MAC.
        if (!TextUtils.isEmpty(requestString) && !TextUtils.isEmpty(serverName)) {
            JSONObject requestJson = new JSONObject();
            try {
                String hexParams = DataConversionUtil.str2HexStr(requestString);
                requestJson.put("SERVER_NAME", serverName);
                requestJson.put("REQUEST_PARM", hexParams);
                requestJson.put("UID", getUid(context));
                requestJson.put("MAC", "12345");
                PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
                callbackRequest.setRequestParams(requestJson.toString());
                callbackRequest.setUri("commFront.do");
                RequestBean request = new RequestBean();
                request.setMainCode("web");
                request.setMethodName("postDataCallback");
                request.setParamJson(new Gson().toJson(callbackRequest));
                request.setPackageName(context.getPackageName());
                AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
            } catch (JSONException e) {

                e.printStackTrace();

            }
        }
    }

    /**
     * Query with just the caller's MAC to SetSessionTimeout.do on auth-service, plus the stored
     * UID and the literal MAC. requestString is not read.
     */
    @Override
    public void setSessionTimeout(Context context, String requestString, String mac, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("SetSessionTimeout.do?");
        uri.append("MAC=");
        uri.append(mac);

        LogUtil.d(uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", "12345");
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        LogUtil.d("打印uid-loginIdauth:" + getUid(context));
    }

    /**
     * Sends logout.do with the stored UID in the query and no JSON UID or MAC, through
     * commFront.do. requestString is not read.
     */
    @Override
    public void logout(Context context, String requestString, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("logout.do?");
        uri.append("UID=");
        uri.append(getUid(context));

        LogUtil.d("注销登录" + ":" + uri.toString());


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }

    }

    /**
     * Same logout query as logout, but posted to reqHttpUid.do instead of commFront.do and without
     * the debug log.
     */
    @Override
    public void logoutMain(Context context, String requestString, IHZAidlCallback iHZAidlCallback) {

        StringBuilder uri = new StringBuilder();
        uri.append("logout.do?");
        uri.append("UID=");
        uri.append(getUid(context));


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);

            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("reqHttpUid.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }

    }

    @Override
    public void upFileImg2(Context context, String fileKey, String appType,
                           String appNo, String uri, String paramName) {
        // Forwards the upload to WebUtil.upFileImg2 only when bound; unlike upFileImg there is no
        // progress logging.
        if (WebUtil.bind(context)) {
            try {
                WebUtil.upFileImg2(fileKey, appType, appNo, uri, paramName);
            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }
    }

    // 获取工单列表
    @Override
    public void getWorkOrderList(Context context, String requestString, String userId, String appStatus, int page, int size, IHZAidlCallback iHZAidlCallback) {
        // 从数据库获取工单编号
        List<BaseTaskInfo> taskInfoList = ContentProviderUtil
                .getBaseTaskInfoList(context, new String[]{"0"});
        // Joins the app numbers of local tasks returned for selection "0" with commas and then
        // drops the trailing comma. For example, tasks A1 and B2 give "A1,B2"; a null or empty
        // list leaves appNos as "". userId and appStatus are not read.
        String appNos = "";
        if (taskInfoList != null && !taskInfoList.isEmpty()) {
            StringBuilder strAppNos = new StringBuilder();
            for (BaseTaskInfo taskInfo : taskInfoList) {
                strAppNos.append(taskInfo.getAppNo() + ",");
            }
            appNos = strAppNos.toString().substring(0,
                    strAppNos.length() - 1);
        }

        StringBuilder uri = new StringBuilder();
        uri.append("getWorkOrderList.do?");
        uri.append("userId=");
        uri.append(ZoomSPUtils.getUserCode());
        uri.append("&");
        uri.append("appStatus=");
        // appStatus is always sent as "02", whatever value the caller passes.
        uri.append("02");
        uri.append("&");
        uri.append("appNos=");
        uri.append(appNos);
        uri.append("&");
        uri.append("page=");
        // page and size are ints, appended as their decimal text.
        uri.append(page);
        uri.append("&");
        uri.append("size=");
        uri.append(size);


        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(request, iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    //更新工单接受状态
    @Override
    public void updateWorkOrderStatus(Context context, String requestString, String userId, String appNos, IHZAidlCallback iHZAidlCallback) {
        // Sends the caller's appNos as given with appStatus fixed to "05" and the stored user
        // code; userId and requestString are not read.
        StringBuilder uri = new StringBuilder();
        uri.append("updateWorkOrderStatus.do?");
        uri.append("userId=");
        uri.append(ZoomSPUtils.getUserCode());
        uri.append("&");
        uri.append("appStatus=");
        uri.append("05");
        uri.append("&");
        uri.append("appNos=");
        uri.append(appNos);

        LogUtil.d("updateWorkOrderStatus:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取现场作业工作票信息
    @Override
    public void getWorkTicketList(Context context, String requestString, IHZAidlCallback iHZAidlCallback) {
        // Asks mdrhWorkServer for tickets of the stored user with wtState fixed at "02" and
        // isCheck fixed at "0"; requestString is not read.
        StringBuilder uri = new StringBuilder();
        uri.append("getWorkTicketList.do?");
        uri.append("userId=");
        uri.append(ZoomSPUtils.getUserCode());
        uri.append("&");
        uri.append("wtState=");
        uri.append("02");
        uri.append("&");
        uri.append("isCheck=0");
        LogUtil.d("getWorkTicketList:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "mdrhWorkServer");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取测量信息
     *
     * @param context
     * @param requestString
     * @param appNos
     * @param iHZAidlCallback
     */
    @Override
    public void getMeasurementinMation(Context context, String requestString, String appNos, IHZAidlCallback iHZAidlCallback) {
        // Sends the caller's appNos as given to wphdserver with the stored UID and registered MAC;
        // requestString is not read.
        StringBuilder uri = new StringBuilder();
        uri.append("getMeasurementinMation.do?");
        uri.append("appNos=");
        uri.append(appNos);

        LogUtil.d("getMeasurementinMation:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "wphdserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备信息
     *
     * @param context
     * @param requestString
     * @param appNo
     * @param iHZAidlCallback
     */
    @Override
    public void getEquipment(Context context, String requestString, String appNo, IHZAidlCallback iHZAidlCallback) {
        // Sends one appNo to wphdserver; this method's log label is reused as is by several
        // methods below.
        StringBuilder uri = new StringBuilder();
        uri.append("getEquipment.do?");
        uri.append("appNo=");
        uri.append(appNo);

        LogUtil.d("getEquipment:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "wphdserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据用户获取消息列表
     *
     * @param context
     * @param requestString
     * @param appNo
     * @param iHZAidlCallback
     */
    @Override
    public void GetMessageByOper(Context context, String requestString, String appNo, IHZAidlCallback iHZAidlCallback) {
        // Sends LocalMaxMsgId always as "0", together with the stored user code and the org and
        // dept codes from shared preferences, to commserver. appNo and requestString are not read.
        StringBuilder uri = new StringBuilder();
        uri.append("getMessageList.do?");
        uri.append("LocalMaxMsgId=");
        uri.append("0");
        uri.append("&");
        uri.append("Oper_Id=");
        uri.append(ZoomSPUtils.getUserCode());
        uri.append("&");
        uri.append("orgNo=");
        uri.append(SharepreferenceUtil.getOrgCode(context));
        uri.append("&");
        uri.append("DeptNo=");
        uri.append(SharepreferenceUtil.getDeptCode(context));

        LogUtil.d("getEquipment:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据操作单位编号获取所有上级单位
     *
     * @param context
     * @param requestString
     * @param iHZAidlCallback
     */
    @Override
    public void GetOrgByOperOrgNo(Context context, String requestString, IHZAidlCallback iHZAidlCallback) {
        // The org number is taken from requestString itself, unlike GetDeptByOrgNo, which takes a
        // separate orgNo argument.
        StringBuilder uri = new StringBuilder();
        uri.append("GetOrgByOperOrgNo.do?");
        uri.append("orgNo=");
        uri.append(requestString);

        LogUtil.d("getEquipment:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询部门信息
     *
     * @param context
     * @param requestString
     * @param orgNo
     * @param iHZAidlCallback
     */
    @Override
    public void GetDeptByOrgNo(Context context, String requestString, String orgNo, IHZAidlCallback iHZAidlCallback) {
        // Sends orgNo as given to commserver; requestString is not read.
        StringBuilder uri = new StringBuilder();
        uri.append("GetDeptByOrgNo.do?");
        uri.append("orgNo=");
        uri.append(orgNo);

        LogUtil.d("getEquipment:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分页查询用户信息
     *
     * @param context
     * @param orgNo
     * @param operId
     * @param oper
     * @param iHZAidlCallback
     */
    @Override
    public void GetOperByOperIdOrName(Context context, String orgNo, String operId, String oper, IHZAidlCallback iHZAidlCallback) {
        // A null or empty operId or oper is sent as the literal text "null". For example, operId
        // "" and oper "Li" give "&operId=null&oper=Li".
        StringBuilder uri = new StringBuilder();
        uri.append("GetOperByOperIdOrName.do?");
        uri.append("orgNo=");
        uri.append(orgNo);
        uri.append("&operId=");
        uri.append(TextUtils.isEmpty(operId) ? "null" : operId);
        uri.append("&oper=");
        uri.append(TextUtils.isEmpty(oper) ? "null" : oper);

        LogUtil.d(uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据操作员获取角色信息
     *
     * @param context
     * @param requestString
     * @param operId
     * @param iHZAidlCallback
     */
    @Override
    public void GetRoleByOper(Context context, String requestString, String operId, IHZAidlCallback iHZAidlCallback) {
        // Sends operId as given to GetRoleByOper.do on commserver; requestString is not read.
        StringBuilder uri = new StringBuilder();
        uri.append("GetRoleByOper.do?");
        uri.append("operId=");
        uri.append(operId);

        LogUtil.d("getEquipment:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送信息
     *
     * @param context
     * @param requestString
     * @param orgNo
     * @param iHZAidlCallback
     */
    @Override
    public void AppSendMessage(Context context, String requestString, String orgNo,
                               String receiverCode, String deptNo, String roleId, String msgTltle,
                               String msgContent, String mesValidityEndDate, String mesReceiverNote,
                               IHZAidlCallback iHZAidlCallback) {
        // Oper_Id is the stored user code. An empty receiver, dept or role is sent as the text
        // "null", while title, content, end date and note are appended as given. requestString is
        // not read.
        StringBuilder uri = new StringBuilder();
        uri.append("AppSendMessage.do?");
        uri.append("Oper_Id=");
        uri.append(ZoomSPUtils.getUserCode());
        uri.append("&orgNo=");
        uri.append(orgNo);
        uri.append("&RECEIVER_CODE=");
        uri.append(TextUtils.isEmpty(receiverCode) ? "null" : receiverCode);
        uri.append("&DeptNo=");
        uri.append(TextUtils.isEmpty(deptNo) ? "null" : deptNo);
        uri.append("&RoleId=");
        uri.append(TextUtils.isEmpty(roleId) ? "null" : roleId);
        uri.append("&Msg_Title=");
        uri.append(msgTltle);
        uri.append("&Msg_CONTENT=");
        uri.append(msgContent);
        uri.append("&MES_VALIDITY_ENDDATE=");
        uri.append(mesValidityEndDate);
        uri.append("&MES_RECEIVER_NOTE=");
        uri.append(mesReceiverNote);

        LogUtil.d("getEquipment:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 信息发送后更新信息的被读标记和阅读时间
     *
     * @param context
     * @param requestString
     * @param iHZAidlCallback
     */
    @Override
    public void UpdateMsgStatusAndDate(Context context, String requestString, IHZAidlCallback iHZAidlCallback) {
        // Sends only the stored user code as operId; requestString is not read.
        StringBuilder uri = new StringBuilder();
        uri.append("UpdateMsgStatusAndDate.do?");
        uri.append("operId=");
        uri.append(ZoomSPUtils.getUserCode());

        LogUtil.d("getEquipment:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取桌面列表
     */
    @Override
    public void GetDeskInfo(Context context, String requestString, IHZAidlCallback iHZAidlCallback) {
        // The query is only "getDeskList?" with no parameters, so the caller is identified solely
        // by the JSON UID and MAC; requestString is not read.
        StringBuilder uri = new StringBuilder();
        uri.append("getDeskList?");

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSecondLogin(Context context, String requestString,
                               String authName, String bnncycd, String accoid,
                               String devFinger, IHZAidlCallback iHZAidlCallback) {
        // bnncycd fills userName and accoid fills password, and devFinger fills dId. The query
        // goes to secondLogin on auth-service with the stored UID and registered MAC.
        // requestString is not read.
        StringBuilder uri = new StringBuilder();
        uri.append("secondLogin?");
        uri.append("authName=");
        uri.append(authName);
        uri.append("&");
        uri.append("userName=");
        uri.append(bnncycd);
        uri.append("&");
        uri.append("password=");
        uri.append(accoid);
        uri.append("&");
        uri.append("dId=");
        uri.append(devFinger);

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getDeskAppList(Context context, String fileKey,
                               String dId, ArrayList<String> roleAppList,
                               IHZAidlCallback iHZAidlCallback) {
        StringBuilder uri = new StringBuilder();
        uri.append("getAppList?");
        uri.append("D_ID=");
        uri.append(dId);
        // A null or empty list adds no roleAppList key at all.
        if (roleAppList != null && !roleAppList.isEmpty()) {
            uri.append("&roleAppList=");
            String toString = roleAppList.toString();
            // List.toString gives "[a, b]", and cutting the first and last characters leaves "a,
            // b".
            uri.append(toString.substring(1, toString.length() - 1));
        }

        // Every space is removed from the whole query, not only the list. For example, "[a, b]"
        // ends up as "roleAppList=a,b", and a space inside dId is removed too. fileKey is not
        // read.
        LogUtil.d("=========" + uri.toString().replace(" ", ""));
        request(context, uri.toString().replace(" ", ""), "appserver", iHZAidlCallback);
    }

    @Override
    public void downloadFileReal(Context context, String fileKey, String soHandsetModel, String verTypeCode, String filePath, String saveFileName) {
        // Packs both values into one extra string separated by a semicolon, e.g.
        // "soHandsetModel=M;verTypeCode=V". It is built before the bind check, and nothing is sent
        // when the service is not bound.
        StringBuilder extra = new StringBuilder();
        extra.append("soHandsetModel=" + soHandsetModel +";");
        extra.append("verTypeCode=" + verTypeCode);
        if (WebUtil.bind(context)) {
            try {
                WebUtil.downloadFileReal(fileKey, extra.toString(), filePath, saveFileName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void uploadAppDetailAndImg(Context context, String fileKey, String appDetail, String imgParams, String filePath, String imgJson) {
        StringBuilder uri = new StringBuilder();
        // appDetail must already hold the endpoint and its "?" because UID and PROCESS_USER are
        // added with a leading "&". The combined string is passed to WebUtil.uploadPramsAndImages
        // only when bound.
        uri.append(appDetail).append("&UID=").append(ZoomSPUtils.getUid())
                .append("&PROCESS_USER=").append(ZoomSPUtils.getUserCode());
        if (WebUtil.bind(context)) {
            try {
                WebUtil.uploadPramsAndImages(fileKey, imgParams, filePath, uri.toString(), imgJson);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传APP操作记录
     *
     * @param appId
     * @param appPubId
     * @param appOptType
     * @param appOptTime
     */
    @Override
    public void upLoadAppRecord(Context context, String appId, String appPubId,
                                String appOptType, String appOptTime, String appPackage, String appVerOptBefore,
                                String appVerOptAfter, String deskName, IHZAidlCallback iHZAidlCallback) {
        // The query begins "uploadAppDownloadDetail?&", an empty first pair. SERIES_NO is read
        // from the device through DeviceUtil.getDeviceIMEI, unlike the stored IMEI used elsewhere,
        // and USER_CODE is the stored code.
        StringBuilder uri = new StringBuilder();
        uri.append("uploadAppDownloadDetail?");

        uri.append("&appId=");
        uri.append(appId);
        uri.append("&appPubId=");
        uri.append(appPubId);
        uri.append("&appOptType=");
        uri.append(appOptType);
        uri.append("&appOptTime=");
        uri.append(appOptTime);
        uri.append("&SERIES_NO=");
        uri.append(DeviceUtil.getDeviceIMEI(context));
        uri.append("&USER_CODE=");
        uri.append(ZoomSPUtils.getUserCode());
        uri.append("&APP_PACKAGE=");
        uri.append(appPackage);
        uri.append("&APP_VER_OPT_BEFORE=");
        uri.append(appVerOptBefore);
        uri.append("&APP_VER_OPT_AFTER=");
        uri.append(appVerOptAfter);
        uri.append("&DESK_NAME=");
        uri.append(deskName);

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取工单通知消息数量
     * @param context
     * @param fileKey
     */
    @Override
    public void getEmergencyCount(Context context,String fileKey,String userId,String isAppOverdue,String nodeId,String appStatus,IHZAidlCallback iHZAidlCallback) {

        // Builds appNos exactly as getWorkOrderList does, from local tasks for selection "0".
        // userId, isAppOverdue, nodeId and appStatus are not read; appStatus is sent as "02".
        String appNos = "";
        List<BaseTaskInfo> taskInfoList = ContentProviderUtil
                .getBaseTaskInfoList(context, new String[]{"0"});
        if (taskInfoList != null) {
            if (taskInfoList.size() > 0) {
                StringBuilder strAppNos = new StringBuilder();
                for (BaseTaskInfo taskInfo : taskInfoList) {
                    strAppNos.append(taskInfo.getAppNo() + ",");
                }
                appNos = strAppNos.toString().substring(0, strAppNos.length() - 1);
            }
        }

        StringBuilder uri = new StringBuilder();
        uri.append("getEmergencyCount.do?");
        uri.append("userId=");
        uri.append(ZoomSPUtils.getUserCode());
        uri.append("&appStatus=");
        uri.append("02");
        uri.append("&appNos=");
        uri.append(appNos);
        LogUtil.d("getEmergencyCount参数:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * 调用查看已删除工单接口
     */
    @Override
    public void getAppNosWhichAlreadyDelete(Context context, String fileKey, IHZAidlCallback iHZAidlCallback) {
        // Collects app numbers from two places: file names saved under ConstPath.SITE_WORK_PATH
        // and local tasks for selection "0". A number present in both appears twice in the list.
        List<String> AppNosFromLocalFile = ObjectSerializableUtil.getTaskNames(ConstPath.SITE_WORK_PATH);
        List<BaseTaskInfo> taskInfoList = ContentProviderUtil.getBaseTaskInfoList(context, new String[]{"0"});
        StringBuilder strAppNos = new StringBuilder();
        String appNos = "";
        if (AppNosFromLocalFile != null && !AppNosFromLocalFile.isEmpty()) {
            for (String appNo : AppNosFromLocalFile) {
                // Keeps the part of each file name before its first dot, e.g. "A1.dat" gives "A1".
                // A name with no dot makes indexOf return -1, and substring(0, -1) then throws
                // StringIndexOutOfBoundsException, which is not caught here.
                strAppNos.append(appNo.substring(0, appNo.indexOf(".")) + ",");
            }
        }
        if (taskInfoList != null && !taskInfoList.isEmpty()) {
            for (BaseTaskInfo taskInfo : taskInfoList) {
                strAppNos.append(taskInfo.getAppNo() + ",");
            }
        }
        // The trailing comma is dropped only when something was appended. For example, file "A1.x"
        // and task B2 give "A1,B2"; neither source gives "".
        if (strAppNos.length() > 0) {
            appNos = strAppNos.toString().substring(0, strAppNos.length() - 1);
        }
        LogUtil.e("getAppNosWhichAlreadyDelete", "工单编号:" + appNos);

        StringBuilder uri = new StringBuilder();
        uri.append("getContrastAppNo?");
        uri.append("userId=");
        uri.append(ZoomSPUtils.getUserCode());
        uri.append("&appNos=");
        uri.append(appNos);
        LogUtil.d("getEmergencyCount参数:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * 传入现在手机运行状态
     *
     * @param cpuScale
     * @param runSaveScale
     * @param trafficUse
     */
    @Override
    public void upRunState(Context context, String fileKey, String cpuScale, String runSaveScale,
                           String trafficUse, IHZAidlCallback iHZAidlCallback) {
        // HAPPENED_TIME is taken from DateUtil.getNowTime when the request is built; fileKey is
        // not read. The request matches the overload further down that has no fileKey.
        StringBuilder uri = new StringBuilder();
        uri.append("upRunState.do?");
        uri.append("HAPPENED_TIME=");
        uri.append(DateUtil.getNowTime());
        uri.append("&CPU_SCALE=");
        uri.append(cpuScale);
        uri.append("&RUN_SAVE_SCALE=");
        uri.append(runSaveScale);
        uri.append("&TRAFFIC_USE=");
        uri.append(trafficUse);
        LogUtil.d("getEmergencyCount参数:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * 获取阈值参数
     */
    @Override
    public void getThresholdData(Context context, String fileKey, IHZAidlCallback iHZAidlCallback) {
        // The query is only "getThresholdData.do?" with no parameters; the caller is identified by
        // the JSON UID and registered MAC. fileKey is not read.
        StringBuilder uri = new StringBuilder();
        uri.append("getThresholdData.do?");
        LogUtil.d("阈值参数:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * 上传手机重要日志
     *
     * @param fileKey
     */
    @Override
    public void upPhoneImportantLog(Context context, String fileKey, String logType, IHZAidlCallback iHZAidlCallback) {
        // The query begins "UpOperationLog.do?&", an empty first pair, followed by the current
        // time, the stored IMEI and logType; fileKey is not read.
        StringBuilder uri = new StringBuilder();
        uri.append("UpOperationLog.do?");
        uri.append("&HAPPENED_TIME=");
        uri.append(DateUtil.getNowTime());
        uri.append("&SERIAL_NUMBER=");
        uri.append(ZoomSPUtils.getImeiNo());
        uri.append("&LOG_TYPE=");
        uri.append(logType);
        LogUtil.d("阈值参数:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * 获取平台工具规范介绍
     *
     * @param fileKey
     */
    @Override
    public void getToolsInformations(Context context, String fileKey, IHZAidlCallback iHZAidlCallback) {
        // Sends getSafeGuide.do with the current time and stored IMEI and ends with "LOG_TYPE="
        // with no value; fileKey is not read.
        StringBuilder uri = new StringBuilder();
        uri.append("getSafeGuide.do?");
        uri.append("&HAPPENED_TIME=");
        uri.append(DateUtil.getNowTime());
        uri.append("&SERIAL_NUMBER=");
        uri.append(ZoomSPUtils.getImeiNo());
        uri.append("&LOG_TYPE=");
        LogUtil.d("阈值参数:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    @Override
    public void uploadAppDetailNoBroadCast(Context context, String appDetail, String method, String commParams,
                                           IHZAidlCallback iHZAidlCallback) {
        // The caller chooses both the front URI (method) and the server name (commParams).
        // appDetail must already hold its endpoint and "?" since UID and PROCESS_USER follow with
        // "&". The JSON carries no UID or MAC.
        StringBuilder uri = new StringBuilder();
        uri.append(appDetail).append("&UID=").append(ZoomSPUtils.getUid())
                .append("&PROCESS_USER=").append(ZoomSPUtils.getUserCode());
        LogUtil.d(uri.toString());
        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", commParams);
            requestJson.put("REQUEST_PARM", hexParams);
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri(method);
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    @Override
    public void uploadAppDetailAndImgNoBroadCast(Context context, String appDetail, String method,
                                                 String commParams, String filePath, IHZAidlCallback iHZAidlCallback) {
        StringBuilder uri = new StringBuilder();
        // Only PROCESS_USER is appended to the query. The UID goes in the JSON instead, next to
        // the registered MAC.
        uri.append(appDetail)
                .append("&PROCESS_USER=").append(ZoomSPUtils.getUserCode());
        LogUtil.d(uri.toString());
        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", commParams);
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            UploadFileRequest fileRequest = new UploadFileRequest();
            fileRequest.setRequestParams(requestJson.toString());
            fileRequest.setFilePath(filePath);
            fileRequest.setUri(method);
            // The file travels under the form key "files" to the caller-chosen method URI through
            // the service's uploadFile handler.
            fileRequest.setFileKey("files");

            RequestBean requestBean = new RequestBean();
            requestBean.setMainCode("web");
            requestBean.setMethodName("uploadFile");
            requestBean.setParamJson(new Gson().toJson(fileRequest));
            requestBean.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(requestBean), iHZAidlCallback);
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    @Override
    public void upFileImgNoBroadCast(Context context, String appNo, String appType,
                                     String imgs, String uri, IHZAidlCallback iHZAidlCallback) {
        // Builds upFile.do with APP_NO, APP_TYPE, IMGS and the stored UID and MAC; the uri
        // argument is the local file to upload, not a server path.
        String reqHttpFileUp = "upFile.do?"
                + "APP_NO=" + appNo
                + "&APP_TYPE=" + appType
                + "&IMGS=" + imgs
                + "&UID=" + ZoomSPUtils.getUid()
                + "&MAC=" + ZoomSPUtils.getMac();

        String params = DataConversionUtil.str2HexStr(reqHttpFileUp);
        String uid = ZoomSPUtils.getUid();
        String mac = ZoomSPUtils.getMac();
        UploadFileRequest fileRequest = new UploadFileRequest();
        // The request parameters here are a form-style string starting with "&REQUEST_PARM=", not
        // JSON. Server upfileserver is named inline, and UID and MAC appear again outside the
        // converted part.
        fileRequest.setRequestParams("&REQUEST_PARM=" + params + "&SERVER_NAME=upfileserver" + "&UID=" + uid
                + "&MAC=" + mac);
        fileRequest.setFilePath(uri);
        fileRequest.setUri("reqHttpFileUp.do");

        // Uses the form key "uploadfiles", which differs from "files" and "file" in the other
        // uploads.
        fileRequest.setFileKey("uploadfiles");

        RequestBean requestBean = new RequestBean();
        requestBean.setMainCode("web");
        requestBean.setMethodName("uploadFile");
        requestBean.setParamJson(new Gson().toJson(fileRequest));
        requestBean.setPackageName(context.getPackageName());
        AIDLServiceImpl.getInstance().post(new Gson().toJson(requestBean), iHZAidlCallback);
    }

    /**
     * 文件下载接口
     *
     * @param context
     * @param name
     * @param type
     * @param serverName
     * @param fidNo
     * @param fileName
     * @param iHZAidlCallback
     */
    @Override
    public void downloadUpfileFile(Context context, String name, int type, String serverName, String fidNo, String fileName, IHZAidlCallback iHZAidlCallback) {
        // Same URL construction as downloadFile2 with the endpoint "downFile" instead of
        // "appDownload". The local file path is left empty, and name is not read.
        String appDownload = "downFile" + "?FID_NO=" + fidNo;

        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append("reqHttpFileDown.do");
        requestUrl.append("?");
        requestUrl.append("SERVER_NAME=");
        requestUrl.append(serverName);
        requestUrl.append("&");
        requestUrl.append("REQUEST_PARM=");
        // As in downloadFile2, when encryption is on a thrown exception leaves REQUEST_PARM empty
        // and the request is still posted.
        if (ZoomSPUtils.getEncription()) {
            try {
                requestUrl.append(SM4Utils.encryptData_CBC("SM4_KEY_PLACEHOLDER", "00000000000000000000000000000000",
                        (DataConversionUtil.str2HexStr(appDownload))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            requestUrl.append(DataConversionUtil.str2HexStr(appDownload));
        }
        requestUrl.append("&");
        requestUrl.append("UID=");
        requestUrl.append(ZoomSPUtils.getUid());
        requestUrl.append("&");
        requestUrl.append("MAC=");
        requestUrl.append(ZoomSPUtils.getMac());


        DownloadFileRequest request = new DownloadFileRequest();
        request.setFileName(fileName);
        request.setFilePath("");
        request.setUri(requestUrl.toString());
        request.setType(type);
        RequestBean requestBean =new RequestBean();
        requestBean.setMainCode("web");
        requestBean.setMethodName("downloadFile");
        requestBean.setParamJson(new Gson().toJson(request));
        requestBean.setPackageName(context.getPackageName());
        AIDLServiceImpl.getInstance().post(new Gson().toJson(requestBean), iHZAidlCallback);
    }

    //日志上传接口
    @Override
    public void uploadErrorLog(Context context, String detail, String ctime, String data,
                               String etype, String users, String appType, String appNo,
                               String electrFlag, IHZAidlCallback iHZAidlCallback) {
        // Error report sent to commserver with UID, device IMEI, Android release and the app
        // version name from packageCode, followed by the caller's fields as given. The JSON
        // carries no UID or MAC.
        StringBuilder uri = new StringBuilder();
        uri.append("ereport.do?");
        uri.append("UID=");
        uri.append(getUid(context));
        uri.append("&DETAIL=");
        uri.append(detail);
        uri.append("&DEV_INFO=");
        uri.append(ZoomSPUtils.getImeiNo());
        uri.append("&OS_VERSION=");
        uri.append(android.os.Build.VERSION.RELEASE);
        uri.append("&APP_VERSION=");
        // APP_VERSION is the versionName of the calling package; an empty string is sent if the
        // lookup fails.
        uri.append(packageCode(context));
        uri.append("&CTIME=");
        uri.append(ctime);
        uri.append("&DATA=");
        uri.append(data);
        uri.append("&ETYPE=");
        uri.append(etype);
        uri.append("&USERS=");
        uri.append(users);
        uri.append("&APP_TYPE=");
        uri.append(appType);
        uri.append("&APP_NO=");
        uri.append(appNo);
        uri.append("&ELECTR_FLAG=");
        uri.append(electrFlag);

        LogUtil.d("日志上传参数:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same upRunState.do query and JSON as the overload that also takes a fileKey.
     */
    @Override
    public void upRunState(Context context, String cpuScale, String runSaveScale,
                           String trafficUse, IHZAidlCallback iHZAidlCallback) {
        StringBuilder uri = new StringBuilder();
        uri.append("upRunState.do?");
        uri.append("HAPPENED_TIME=");
        uri.append(DateUtil.getNowTime());
        uri.append("&CPU_SCALE=");
        uri.append(cpuScale);
        uri.append("&RUN_SAVE_SCALE=");
        uri.append(runSaveScale);
        uri.append("&TRAFFIC_USE=");
        uri.append(trafficUse);
        LogUtil.d("getEmergencyCount参数:" + uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * 获取当前应用的版本名
     *
     * @param context
     * @return
     */
    public static String packageCode(Context context) {
        // Returns "" when the calling package cannot be found. A package with no versionName set
        // returns null, which callers appending it would write as "null".
        PackageManager manager = context.getPackageManager();
        String versionName = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Not declared by WebController. It sends USER_CODE as given to commserver with the stored UID
     * and registered MAC.
     */
    public void getFacePhoto(Context context, String userCode, IHZAidlCallback callback) {
        StringBuilder uri = new StringBuilder();
        uri.append("getFacePhoto.do?");
        uri.append("USER_CODE=");
        uri.append(userCode);

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends HANDSET_NO as given to getLicense.do on commserver; it is not declared by
     * WebController.
     */
    public void getLicense(Context context, String handsetNo, IHZAidlCallback callback) {

        StringBuilder uri = new StringBuilder();
        uri.append("getLicense.do?");
        uri.append("HANDSET_NO=");
        uri.append(handsetNo);

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadLogFiles(Context context, String fileName, String fileSize, String fileType, String filePath, IHZAidlCallback iHZAidlCallback) {
        // The endpoint is "uploadFile" with no .do. UID and registered MAC go inside the converted
        // query, and the outer JSON holds only SERVER_NAME upfileserver and REQUEST_PARM.
        StringBuilder uri = new StringBuilder();

        uri.append("uploadFile");
        uri.append("?");
        uri.append("FILE_NAME=");
        uri.append(fileName);
        uri.append("&");
        uri.append("FILE_SIZE=");
        uri.append(fileSize);
        uri.append("&");
        uri.append("FILE_TYPE=");
        uri.append(fileType);
        uri.append("&");
        uri.append("UID=");
        uri.append(getUid(context));
        uri.append("&");
        uri.append("MAC=");
        uri.append(getMac(context));

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "upfileserver");
            requestJson.put("REQUEST_PARM", hexParams);

            UploadFileRequest fileRequest = new UploadFileRequest();
            fileRequest.setRequestParams(requestJson.toString());
            fileRequest.setUri("commFront.do");
            fileRequest.setFilePath(filePath);
            // The file is posted to commFront.do through the uploadFile handler under the form key
            // "file".
            fileRequest.setFileKey("file");

            RequestBean requestBean = new RequestBean();
            requestBean.setMainCode("web");
            requestBean.setMethodName("uploadFile");
            requestBean.setParamJson(new Gson().toJson(fileRequest));
            requestBean.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(requestBean), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAppMesInfo(Context context, IHZAidlCallback callback) {
        // Parameterless query to commserver identified only by the JSON UID and registered MAC.
        StringBuilder uri = new StringBuilder();
        uri.append("getAppMesInfo.do?");

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "commserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Empty body: nothing is sent and the callback is never called.
     */
    @Override
    public void getAppUpSetInfo(Context context, String fileKey, IHZAidlCallback callback) {

    }

    @Override
    public void getAllSystem(Context context, IHZAidlCallback callback) {
        // Parameterless getAllSystem.do to auth-service with the stored UID and registered MAC.
        StringBuilder uri = new StringBuilder();
        uri.append("getAllSystem.do?");

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * userAppCode is the stored user code. userBussCode fills userBusiCode, and functionCode,
     * systemId and checkCode are sent as given.
     */
    @Override
    public void bindingCheckUser(Context context, String functionCode, String systemId, String userBussCode,
                                 String checkCode, IHZAidlCallback callback) {
        StringBuilder uri = new StringBuilder();
        uri.append("bindingCheckUser.do?");
        uri.append("userAppCode=");
        uri.append(ZoomSPUtils.getUserCode());
        uri.append("&");
        uri.append("functionCode=");
        uri.append(functionCode);
        uri.append("&");
        uri.append("systemId=");
        uri.append(systemId);
        uri.append("&");
        uri.append("userBusiCode=");
        uri.append(userBussCode);
        uri.append("&");
        uri.append("checkCode=");
        uri.append(checkCode);

        JSONObject requestJson = new JSONObject();
        try {

            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTaskUploadAppInfo(@NonNull Context context, @NonNull String seriesNo, @Nullable IHZAidlCallback callback) {
        StringBuilder uri = new StringBuilder();
        uri.append("getTaskMessager?");
        uri.append("seriesNo=");
        uri.append(seriesNo);
        // The plain query is logged before conversion.
        LogUtil.d(uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "appserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The post sits outside the try, so it still runs after a JSONException and sends whatever
        // keys were stored. The callback is marked nullable, and post receives it as passed.
        PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
        callbackRequest.setRequestParams(requestJson.toString());
        callbackRequest.setUri("commFront.do");
        RequestBean request = new RequestBean();
        request.setMainCode("web");
        request.setMethodName("postDataCallback");
        request.setParamJson(new Gson().toJson(callbackRequest));
        request.setPackageName(context.getPackageName());
        AIDLServiceImpl.getInstance().post(new Gson().toJson(request), callback);
    }

    /**
     * appInfoList is appended as given, so any separators inside it become part of the query.
     * appCount is an int written as decimal text. The post also runs after a JSONException.
     */
    @Override
    public void uploadInstalledAppInfo(@NonNull Context context, @NonNull String taskNo, int appCount,
                                       @NonNull String appInfoList, @Nullable IHZAidlCallback callback) {
        StringBuilder uri = new StringBuilder();
        uri.append("addAppListHandler?");
        uri.append("taskNo=");
        uri.append(taskNo);
        uri.append("&");
        uri.append("appCount=");
        uri.append(appCount);
        uri.append("&");
        uri.append("appInfo=");
        uri.append(appInfoList);
        LogUtil.d(uri.toString());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "appserver");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
        callbackRequest.setRequestParams(requestJson.toString());
        callbackRequest.setUri("commFront.do");
        RequestBean request = new RequestBean();
        request.setMainCode("web");
        request.setMethodName("postDataCallback");
        request.setParamJson(new Gson().toJson(callbackRequest));
        request.setPackageName(context.getPackageName());
        AIDLServiceImpl.getInstance().post(new Gson().toJson(request), callback);
    }

    @Override
    public void downPicFile(@NonNull Context context, @NonNull String picFileName,
                            @NonNull String savePath, @Nullable IHZAidlCallback callback) {
        // picFileName is stored as the request's file path; the service's downloadPicFile handler
        // receives it with savePath, and no query string is built.
        DownloadPicFileRequest picFileRequest = new DownloadPicFileRequest();
        picFileRequest.setFilePath(picFileName);
        picFileRequest.setSavePath(savePath);

        RequestBean requestBean = new RequestBean();
        requestBean.setMainCode("web");
        requestBean.setMethodName("downloadPicFile");
        requestBean.setParamJson(new Gson().toJson(picFileRequest));
        requestBean.setPackageName(context.getPackageName());
        AIDLServiceImpl.getInstance().post(new Gson().toJson(requestBean), callback);
    }

    @Override
    public void getSoLibraryInfo(Context context, IHZAidlCallback callback) {
        StringBuilder uri = new StringBuilder();
        // Sends only the device model as DEV_MODEL to eomfront with the stored UID and registered
        // MAC; the post runs even after a JSONException.
        uri.append("getSoLlibraryInfo?");
        uri.append("DEV_MODEL=");
        uri.append(DeviceUtil.getSystemModel());

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "eomfront");
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
        callbackRequest.setRequestParams(requestJson.toString());
        callbackRequest.setUri("commFront.do");
        RequestBean request = new RequestBean();
        request.setMainCode("web");
        request.setMethodName("postDataCallback");
        request.setParamJson(new Gson().toJson(callbackRequest));
        request.setPackageName(context.getPackageName());
        AIDLServiceImpl.getInstance().post(new Gson().toJson(request), callback);
    }

    @Override
    public void getAccount(Context context, String userCode, IHZAidlCallback iHZAidlCallback) {
        // Sends USER_CODE as given to auth-service with no UID or MAC, so it works without a
        // stored session; the post runs even after a JSONException.
        StringBuilder uri = new StringBuilder();
        uri.append("getAccount?");
        uri.append("USER_CODE=");
        uri.append(userCode);

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
        callbackRequest.setRequestParams(requestJson.toString());
        callbackRequest.setUri("commFront.do");
        RequestBean request = new RequestBean();
        request.setMainCode("web");
        request.setMethodName("postDataCallback");
        request.setParamJson(new Gson().toJson(callbackRequest));
        request.setPackageName(context.getPackageName());
        AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
    }

    /**
     * 上报位置信息
     *
     * @param context
     * @param positionJsonStr jsonStr
     */
    @Override
    public void reportPosition(Context context, String positionJsonStr, IHZAidlCallback callback) {
        // Logs the raw position text, then sends it only when
        // WebManager.getInstance().bind(context) returns true. That is a different check from the
        // WebUtil.bind used by the file methods.
        LogUtil.i(TAG, "positionJsonStr:" + positionJsonStr);
        if (WebManager.getInstance().bind(context)) {
            // The position JSON text is appended as the DTS value without escaping, then
            // gisRequest converts the whole query.
            gisRequest(context, "upPosition.do?DTS=" + positionJsonStr, "commFront.do",
                    "commserver", callback);
        }
    }

    /**
     * 在线地图下载情况回传
     *
     * @param context
     * @param cityCode
     * @param callback
     */
    @Override
    public void uploadMapDetail(Context context, String downStatus, String cityCode, IHZAidlCallback callback) {
        LogUtil.i(TAG, "status:" + downStatus + ", cityId:" + cityCode);
        if (WebManager.getInstance().bind(context)) {
            // For example, status "1" and city "C" give
            // "uploadMapDetail.do?DOWN_STATUS=1&DOWN_CITY_CODE=C", sent to commserver.
            gisRequest(context, "uploadMapDetail.do?DOWN_STATUS="
                            + downStatus + "&DOWN_CITY_CODE=" + cityCode
                    , "commFront.do", "commserver", callback);
        }
    }

    /**
     * 通用gis请求方法
     *
     * @param context      上下文
     * @param basicParams  基本请求参数
     * @param uri          请求链接
     * @param serverName   请求服务器
     * @param iHZAidlCallback 回调
     */
    private void gisRequest(Context context, String basicParams, String uri, String serverName,
                            IHZAidlCallback iHZAidlCallback) {
        // Shared by the position, map and distribution lookups. basicParams becomes REQUEST_PARM,
        // uri becomes the front URI, and the JSON carries the stored UID and the literal MAC. The
        // plain text, the converted text and the final JSON are each logged.
        LogUtil.i(TAG, "basicParams:" + basicParams);
        String hexParams = DataConversionUtil.str2HexStr(basicParams);
        LogUtil.i(TAG, "hexParams:" + hexParams);
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("SERVER_NAME", serverName);
            requestJson.put("REQUEST_PARM", hexParams);
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", "12345");
            String requestParams = requestJson.toString();
            LogUtil.i(TAG, "requestParams:" + requestParams);
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestParams);
            callbackRequest.setUri(uri);
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过配网id查询人员位置
     *
     * @param context
     * @param distAppDetId params
     */
    @Override
    public void getBjzpDistRealTimePosit(Context context, String distAppDetId, IHZAidlCallback callback) {
        // Sends the distribution id to mod-unit through gisRequest, only when WebManager reports a
        // binding.
        if (WebManager.getInstance().bind(context)) {
            String params = "distAppDetId=" + distAppDetId;
            gisRequest(context, "getDistRealTimePosit?" + params, "commFront.do",
                    "mod-unit", callback);
        }
    }

    /**
     * Not declared by WebController. It sends a parameterless getMipConfig query to auth-service
     * with no UID or MAC.
     */
    public void getMipConfig(Context context, IHZAidlCallback iHZAidlCallback) {
        StringBuilder uri = new StringBuilder();
        uri.append("getMipConfig?");

        JSONObject requestJson = new JSONObject();
        try {
            String hexParams = DataConversionUtil.str2HexStr(uri.toString());
            requestJson.put("SERVER_NAME", "auth-service");
            requestJson.put("REQUEST_PARM", hexParams);
            PostDataCallbackRequest callbackRequest = new PostDataCallbackRequest();
            callbackRequest.setRequestParams(requestJson.toString());
            callbackRequest.setUri("commFront.do");
            RequestBean request = new RequestBean();
            request.setMainCode("web");
            request.setMethodName("postDataCallback");
            request.setParamJson(new Gson().toJson(callbackRequest));
            request.setPackageName(context.getPackageName());
            AIDLServiceImpl.getInstance().post(new Gson().toJson(request), iHZAidlCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty body: nothing is uploaded and no error is raised.
     */
    @Override
    public void uploadPramsAndImages(Context context, String fileKey, String commParams,
                                     String imgParams, String filePath, String imgJson) {

    }

    /**
     * 获取封印写入权限，结果以广播 mIpAndPort 返回
     */
    @Override
    public void getSealWriteAuth(Context context, String mIpAndPort, String keyState, String sealNo) {
        // Delegates to postSealAuth with the getSealWriteAuth.do prefix; the reply is not returned
        // here.
        postSealAuth(context, "getSealWriteAuth.do?", mIpAndPort, keyState, sealNo);
    }

    /**
     * 获取封印密钥更新权限，结果以广播 mIpAndPort 返回
     */
    @Override
    public void getSealKeyUpdateAuth(Context context, String mIpAndPort, String keyState, String sealNo) {
        // Delegates to postSealAuth with the getSealKeyUpdateAuth.do prefix.
        postSealAuth(context, "getSealKeyUpdateAuth.do?", mIpAndPort, keyState, sealNo);
    }

    /**
     * mIpAndPort is final because the anonymous callback below captures it; it is passed as
     * WebUtil.postData's first argument. action must end with "?" because BID is appended
     * directly. For example, "getSealWriteAuth.do?" gives
     * "getSealWriteAuth.do?BID=uid&KeyState=…".
     */
    private void postSealAuth(Context context, String action, final String mIpAndPort, String keyState, String sealNo) {
        StringBuilder requestParm = new StringBuilder();
        requestParm.append(action);
        // BID carries the stored UID, and MAC inside the query is the registered MAC from getMac.
        requestParm.append("BID=" + getUid(context));
        requestParm.append("&KeyState=" + keyState);
        requestParm.append("&SealNo=" + sealNo);
        requestParm.append("&MAC=" + getMac(context));
        // Time comes from DateUtil.getRFIDTime when the request is built, not when it is finally
        // sent.
        requestParm.append("&Time=" + DateUtil.getRFIDTime());
        LogUtil.e(requestParm.toString());
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("SERVER_NAME", "mobileworktoolserver");
            requestJson.put("REQUEST_PARM", DataConversionUtil.str2HexStr(requestParm.toString()));
            requestJson.put("UID", getUid(context));
            requestJson.put("MAC", getMac(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is fixed before the callback is created, so a post delayed until binding
        // completes sends the values read now.
        final String request = requestJson.toString();
        WebManager.IWebBindServiceCallBack post = new WebManager.IWebBindServiceCallBack() {
            @Override
            public void onSuccess() {
                try {
                    // A RemoteException during the post is printed and not passed on; the caller
                    // learns nothing of it.
                    WebUtil.postData(mIpAndPort, "commFront.do", request);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
        // Binding completes asynchronously, so until the service has connected the manager is
        // null and the post waits for the connection.
        if (WebUtil.getWebManager() != null) {
            post.onSuccess();
        } else {
            WebManager.getInstance().bind(context, post);
        }
    }

    /**
     * 从服务器获取日志级别，结果以广播 ipAndPort 返回
     */
    @Override
    public void getLogLevel(Context context, String ipAndPort) {
        // Uses the map-based WebUtil.postData overload with server toolServer and endpoint
        // getLogLevel.do?. The map holds the stored UID and the literal MAC. No bind check comes
        // first here, unlike the other WebUtil calls.
        Map<String, String> map = new HashMap<>();
        map.put("UID", getUid(context));
        map.put("MAC", "12345");
        try {
            WebUtil.postData("toolServer", ipAndPort, "commFront.do", "getLogLevel.do?", map);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 掌机行为日志上传，结果以广播 ipAndPort 返回
     */
    @Override
    public void uploadBehaviorLog(Context context, String ipAndPort, String upDtl) {
        // Same map-based path as getLogLevel with UP_DTL added from the caller. It targets
        // uploadBehaviorLog.do? on toolServer and has no bind check before the call.
        Map<String, String> map = new HashMap<>();
        map.put("UID", getUid(context));
        map.put("UP_DTL", upDtl);
        map.put("MAC", "12345");
        try {
            WebUtil.postData("toolServer", ipAndPort, "commFront.do", "uploadBehaviorLog.do?", map);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
