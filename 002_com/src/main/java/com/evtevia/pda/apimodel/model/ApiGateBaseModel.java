/*
 * Sends a typed request to the front gateway as a POST and turns the JSON reply into the
 * subclass's response type. request() flattens the request map into a method-path query string,
 * hex-encodes it and optionally SM4-encrypts it. It then posts it, with server name, UID and MAC,
 * to a URL built from stored connection settings. The shared listener decrypts the reply when
 * needed, parses it in handleOutput and routes it by RT_F to responseSuccess or responseError,
 * adding a re-login broadcast for code "8". Subclasses supply only the three names.
 */
package com.evtevia.pda.apimodel.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.evtevia.pda.apimodel.request.ApiGateBaseRequest;
import com.evtevia.pda.apimodel.request.ApiGateRequestBean;
import com.evtevia.pda.mdrh.log.HzLogSaveUtil;
import com.evtevia.pda.baselibrary.utils.FullLogUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.mvp.model.HzKernelModel;
import com.evtevia.pda.newsm4.SM4Utils;
import com.evtevia.pda.okhttp.bean.OkHttpRequestEntity;
import com.evtevia.pda.okhttp.bean.RequestMethod;
import com.evtevia.pda.okhttp.kernel.OkhttpRequest;
import com.evtevia.pda.okhttp.listener.OkhttpStringRequestListener;
import com.evtevia.pda.sdk.entity.BaseEntity;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Set;

public abstract class ApiGateBaseModel<I extends ApiGateBaseRequest, O extends BaseEntity> extends HzKernelModel<I, O> {

    private static final String TAG = "webrequest";
    /**
     * ip and port keep the last values read. Once the context has been collected, the previous
     * values are reused, or null and 0 if none were read yet.
     */
    private String ip;
    private int port;
    private boolean isBackOnUiThread = true;
    private boolean isNeedUid = true; // 是否需要UID
    private boolean isNeedMAC = true;
    private WeakReference<Context> mReference;

    public ApiGateBaseModel(Context context) {
        mReference = new WeakReference<>(context);
    }

    public void setBackOnUiThread(boolean backOnUiThread) {
        isBackOnUiThread = backOnUiThread;
    }

    public boolean isNeedUid() {
        return isNeedUid;
    }

    public boolean isNeedMAC() {
        return isNeedMAC;
    }

    //服务名称
    protected abstract String getServerName();

    //方法名
    protected abstract String getMethodName();

    // 网关接口名，拼接在请求地址末尾
    protected abstract String getGateMethod();

    //为true时不分发请求结果
    protected boolean isNotifyResult() {
        return false;
    }

    /**
     * The method name is the request tag, so cancel() targets requests by it, and all instances of
     * one subclass share the same tag.
     */
    private String getRequestTag() {
        return getMethodName();
    }

    private String getRequestUrl() {
        Context context = mReference.get();
        if (context != null) {
            ip = getIP(context);
            port = getPort(context);
        }
        return "http://" + ip + ":" + port + "/eomfront/FrontSys/" + getGateMethod();
    }

    private RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public void request(I request) {
        ApiGateRequestBean requestBean = createRequestBean(request);
        LogUtil.e(TAG, "网关请求参数：" + requestBean.toString());
        HzLogSaveUtil.saveLog("网关请求参数：" + requestBean.toString(), HzLogSaveUtil.LogType.WEB);
        // The form always carries SERVER_NAME and the hex REQUEST_PARM. isBackOnUiThread is handed
        // to the request layer to choose the callback thread.
        OkHttpRequestEntity entity = new OkHttpRequestEntity(getRequestTag(), getRequestUrl())
                .addHead("Content-Type", "multipart/form-data")
                .addParam("SERVER_NAME", requestBean.getSERVER_NAME())
                .addParam("REQUEST_PARM", requestBean.getREQUEST_PARM())
                .requestMethod(getRequestMethod())
                .isBackOnUiThread(isBackOnUiThread);
        // With encryption on, the hex parameter is SM4-encrypted in CBC mode and added again under
        // REQUEST_PARM. If that throws, the exception is only printed, and the request still goes
        // out carrying the hex value added above.
        if(ZoomSPUtils.getEncription()){
            String inputData = requestBean.getREQUEST_PARM();
            String hexData = null;
            try {
                hexData=SM4Utils.encryptData_CBC("SM4_KEY_PLACEHOLDER","00000000000000000000000000000000",inputData);
                entity.addParam("REQUEST_PARM", hexData);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // Both getters return true unless a subclass overrides them, so UID and MAC are normally
        // sent.
        if(isNeedUid()){
            entity.addParam("UID", requestBean.getUID());
        }
        if (isNeedMAC()) {
            entity.addParam("MAC", requestBean.getMAC());
        }

        OkhttpRequest.getInstance().request(entity, stringRequestListener);
    }

    protected O handleOutput(String data) {
        // Index 1 is O, read from the runtime class's direct generic superclass. The concrete
        // model must therefore extend ApiGateBaseModel directly with concrete type arguments, as
        // GetTaskTemplateModel does.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        try {
            // The reply is first parsed as a BaseEntity only to read RT_F. Only "1" leads to a
            // second, full parse into O; otherwise that BaseEntity itself is returned.
            BaseEntity baseEntity = new Gson().fromJson(data, BaseEntity.class);
            if ("1".equals(baseEntity.getRT_F())) {
                return new Gson().fromJson(data, type);
            } else {
                return (O) baseEntity;
            }
        } catch (Exception e) {
            // Non-JSON, empty or null data all end up here and yield RT_F "100" with RT_D "解析失败",
            // which the listener reports through responseError.
            HzLogSaveUtil.saveLog("解析json失败数据：" + data, HzLogSaveUtil.LogType.WEB);
            BaseEntity failedEntity = new BaseEntity();
            failedEntity.setRT_F("100");
            failedEntity.setRT_D("解析失败");
            return (O) failedEntity;
        }
    }

    private ApiGateRequestBean createRequestBean(I request) {
        Map<String, String> map = request.toMap();
        // The method name becomes the path, e.g. "getTaskShowTempl?a=1"; this plain text is logged
        // before it is hex-encoded.
        String realParms = createParams(getMethodName(), map);
        LogUtil.e(TAG, "请求微服务参数:" + realParms);
        HzLogSaveUtil.saveLog("请求微服务参数:" + realParms, HzLogSaveUtil.LogType.WEB);
        realParms = str2HexStr(realParms);
        ApiGateRequestBean bean = new ApiGateRequestBean();
        bean.setUID(getUID());
        bean.setSERVER_NAME(getServerName());
        bean.setREQUEST_PARM(realParms);
        bean.setMAC("12345");
        return bean;
    }

    public String createParams(String url, Map<String, String> map) {
        // appendQueryParameter percent-encodes each key and value in map iteration order, and
        // URLDecoder then undoes that encoding. A value "x y" is therefore sent as "x y" rather
        // than "x%20y".
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        String params = builder.build().toString();
        try {
            params = URLDecoder.decode(params, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 字符串转16进制字符串
     *
     * @param strPart
     * @return
     */
    public static String str2HexStr(String strPart) {
        String hexString = "0123456789ABCDEF";
        // 字符串转byte数组
        byte[] bytes = strPart.getBytes();
        // Each byte becomes two uppercase hex digits, high nibble first: "a=1" has bytes 0x61,
        // 0x3D, 0x31 and gives "613D31". The bytes come from the platform default charset.
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        // 逐Byte，转16进制
        for (int i = 0; i < bytes.length; i++) {
            hex.append(hexString.charAt((bytes[i] & 0xf0) >> 4));
            hex.append(hexString.charAt((bytes[i] & 0x0f) >> 0));
        }
        return hex.toString().trim();
    }

    /**
     * When USB communication is enabled, the USB IP and port settings replace the normal ones. A
     * missing or non-numeric port makes parseInt throw out of request().
     */
    public String getIP(Context context) {
        return ZoomSPUtils.getCommUsbEnable() ? ZoomSPUtils.getCommIpUSB() : ZoomSPUtils.getCommIp();
    }

    public int getPort(Context context) {
        String commPort = ZoomSPUtils.getCommUsbEnable() ? ZoomSPUtils.getCommPortUSB() : ZoomSPUtils.getCommPort();
        return Integer.parseInt(commPort);
    }

    protected String getUID() {
        Context context = mReference.get();
        if (context != null) {
            return ZoomSPUtils.getUid();
        }
        return "";
    }

    private void reLogin() {
        Intent intent = new Intent();
        intent.setAction("reLogin");
        Context context = mReference.get();
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    public void cancel() {
        OkhttpRequest.getInstance().cancelRequest(getRequestTag());
    }

    private OkhttpStringRequestListener stringRequestListener = new OkhttpStringRequestListener() {
        @Override
        public void onSuccess(String data) {
            FullLogUtil.e(TAG, "返回数据: " + data);
            HzLogSaveUtil.saveLog("返回数据：" + data, HzLogSaveUtil.LogType.WEB);
            if(ZoomSPUtils.getEncription()){
                try {
                    // Uses the same SM4 CBC parameters as sending, then turns the decrypted hex
                    // back into text.
                    String result = SM4Utils.decryptData_CBC("SM4_KEY_PLACEHOLDER", "00000000000000000000000000000000", data);
                    // 十六进制转换失败时保留解密结果
                    data = result;
                    data = DataConversionUtil.hexStr2Str(result);
                    FullLogUtil.e(TAG, "解密数据: " + data);
                    HzLogSaveUtil.saveLog("解密数据：" + data, HzLogSaveUtil.LogType.WEB);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            O entity = handleOutput(data);

            if (!isNotifyResult()) {
                // RT_F "1" goes to responseSuccess. "8" reports RT_D as an error and then
                // broadcasts reLogin. Any other code, including the locally set "100", reports
                // RT_D as an error.
                if ("1".equals(entity.getRT_F())) {
                    responseSuccess(entity);
                } else if ("8".equals(entity.getRT_F())) {
                    //登录过期
                    responseError(entity.getRT_D());
                    reLogin();
                } else {
                    responseError(entity.getRT_D());
                }
            }
        }

        @Override
        public void onError(String e) {
            // Transport errors skip parsing entirely, so they never trigger reLogin.
            responseError(e);
        }
    };
}
