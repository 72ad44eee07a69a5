/*
 * Downloads a file through the front gateway with a GET request and writes the streamed body to a
 * file under external storage. Request building mirrors the JSON gateway model: the request map
 * becomes a method-path query string, which is hex-encoded, optionally SM4-encrypted, and sent
 * with server name, UID and MAC. The body is copied to disk in handleStream, and both success and
 * error results are posted to the main thread through a Handler.
 */
package com.evtevia.pda.apimodel.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.evtevia.pda.apimodel.request.ApiGateBaseRequest;
import com.evtevia.pda.apimodel.request.ApiGateRequestBean;
import com.evtevia.pda.mdrh.log.HzLogSaveUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.mvp.model.HzKernelModel;
import com.evtevia.pda.newsm4.SM4Utils;
import com.evtevia.pda.okhttp.bean.OkHttpRequestEntity;
import com.evtevia.pda.okhttp.bean.RequestMethod;
import com.evtevia.pda.okhttp.kernel.OkhttpRequest;
import com.evtevia.pda.okhttp.listener.OkhttpStreamRequestListener;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

/**
 * The output type is String. Success reports the fixed text "下载成功"; errors report the exception or
 * transport message.
 */
public abstract class DownFileBaseModel<I extends ApiGateBaseRequest> extends HzKernelModel<I, String> {

    private static final String TAG = "webrequest";
    private String ip;
    private int port;
    /**
     * fileName is resolved against the external storage root, and an existing file with that name
     * is overwritten.
     */
    private String fileName;
    /**
     * Bound to the main looper, so every responseSuccess and responseError call from this class
     * runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<Context> mReference;

    public DownFileBaseModel(Context context, String fileName) {
        mReference = new WeakReference<>(context);
        this.fileName = fileName;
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

    protected void handleStream(InputStream inputStream) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            FileOutputStream outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int readNum;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((readNum = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readNum);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    responseSuccess("下载成功");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while opening, writing or closing is reported with the exception
            // message, which may be null.
            final String msg = e.getMessage();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    responseError(msg);
                }
            });
        }
    }

    private String getRequestTag() {
        return getMethodName();
    }

    /**
     * Reuses the last ip and port if the context has been collected; the gate method here is the
     * download endpoint on the same base path.
     */
    private String getRequestUrl() {
        Context context = mReference.get();
        if (context != null) {
            ip = getIP(context);
            port = getPort(context);
        }
        return "http://" + ip + ":" + port + "/eomfront/FrontSys/" + getGateMethod();
    }

    private RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }

    @Override
    public void request(I request) {
        ApiGateRequestBean requestBean = createRequestBean(request);
        LogUtil.e(TAG, "网关请求参数：" + requestBean.toString());
        HzLogSaveUtil.saveLog("网关请求参数：" + requestBean.toString(), HzLogSaveUtil.LogType.WEB);
        // Unlike the JSON model, UID and MAC are always added here. isBackOnUiThread(false) asks
        // the request layer not to deliver on the UI thread; results are moved back through
        // handler instead.
        OkHttpRequestEntity entity = new OkHttpRequestEntity(getRequestTag(), getRequestUrl())
                .addHead("Content-Type", "multipart/form-data")
                .addParam("SERVER_NAME", requestBean.getSERVER_NAME())
                .addParam("REQUEST_PARM", requestBean.getREQUEST_PARM())
                .addParam("UID", requestBean.getUID())
                .addParam("MAC", requestBean.getMAC())
                .requestMethod(getRequestMethod())
                .isBackOnUiThread(false);
        // Same optional encryption as the JSON model: on failure the exception is printed, and the
        // plain hex REQUEST_PARM already added stays in the request.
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
        OkhttpRequest.getInstance().request(entity, streamRequestListener);
    }

    private ApiGateRequestBean createRequestBean(I request) {
        Map<String, String> map = request.toMap();
        String realParms = createParams(getMethodName(), map);
        LogUtil.e(TAG, "createRequestBean: 请求微服务参数" + realParms);
        HzLogSaveUtil.saveLog("createRequestBean: 请求微服务参数" + realParms, HzLogSaveUtil.LogType.WEB);
        realParms = str2HexStr(realParms);
        ApiGateRequestBean bean = new ApiGateRequestBean();
        bean.setUID(getUID());
        bean.setSERVER_NAME(getServerName());
        bean.setREQUEST_PARM(realParms);
        bean.setMAC("12345");
        return bean;
    }

    public String createParams(String url, Map<String, String> map) {
        // Unlike ApiGateBaseModel.createParams, the result is not URL-decoded. Percent-encoded
        // characters, such as %20 for a space, stay in the string before hex encoding.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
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
        // Two uppercase hex digits per byte, high nibble first: "ab" gives "6162".
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        // 逐Byte，转16进制
        for (int i = 0; i < bytes.length; i++) {
            hex.append(hexString.charAt((bytes[i] & 0xf0) >> 4));
            hex.append(hexString.charAt((bytes[i] & 0x0f) >> 0));
        }
        return hex.toString().trim();
    }

    public String getIP(Context context) {
        return ZoomSPUtils.getCommUsbEnable() ? ZoomSPUtils.getCommIpUSB() : ZoomSPUtils.getCommIp();
    }

    public int getPort(Context context) {
        String commPort = ZoomSPUtils.getCommUsbEnable() ? ZoomSPUtils.getCommPortUSB() : ZoomSPUtils.getCommPort();
        // A missing or non-numeric port setting makes parseInt throw out of request().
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

    private OkhttpStreamRequestListener streamRequestListener = new OkhttpStreamRequestListener() {
        @Override
        public void onSuccess(InputStream data) {
            // handleStream runs on the thread that delivered the stream and closes it only when
            // the copy succeeds.
            handleStream(data);
        }

        @Override
        public void onError(final String e) {
            // Transport errors are posted to the main thread too, so every callback from this
            // class arrives on the UI thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    responseError(e);
                }
            });
        }
    };
}
