/*
 * Sends a container API call as a multipart POST to /eomfront/FrontSys/ on the configured
 * front-end host and returns the body as a string. handleInput builds the URL from getIP, getPort
 * and the request's URI. It packs the server method and parameters into a query string with
 * createParams, hex-encodes it with str2HexStr, and SM4-CBC encrypts it when the stored encryption
 * flag is on. handleOutput reverses this under the same flag. The server method of the last built
 * request is kept in tag so that cancelRequest can cancel it.
 */
package com.evtevia.pda.apimodel.model;

import android.net.Uri;

import com.evtevia.pda.apimodel.request.ApiGateRequestBean;
import com.evtevia.pda.apimodel.request.PostDataWeaveStringRequest;
import com.evtevia.pda.mvp.model.HzBaseHttpModel;
import com.evtevia.pda.newsm4.SM4Utils;
import com.evtevia.pda.okhttp.bean.OkHttpRequestEntity;
import com.evtevia.pda.okhttp.bean.RequestMethod;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * 容器api
 */
public class PostDataWeaveStringModel extends HzBaseHttpModel<PostDataWeaveStringRequest, String> {
    /**
     * Set on each handleInput call; it is null until the first request is built, so cancelRequest
     * passes null if called before then.
     */
    private String tag;

    @Override
    protected OkHttpRequestEntity handleInput(PostDataWeaveStringRequest input) {
        String url = "http://" + getIP() + ":" + getPort() + "/eomfront/FrontSys/" + input.getUri();
        tag = input.getServerMethod();
        ApiGateRequestBean apiGateRequestBean = createApiGagtRequestBean(input);
        OkHttpRequestEntity okHttpRequestEntity = new OkHttpRequestEntity("")
                .url(url)
                .requestMethod(RequestMethod.POST)
                .addHead("Content-Type", "multipart/form-data")
                .addParam("SERVER_NAME", apiGateRequestBean.getSERVER_NAME())
        .addParam("REQUEST_PARM", apiGateRequestBean.getREQUEST_PARM());
        // The REQUEST_PARM key is added a second time, carrying the ciphertext of the hex string.
        // If encryption throws, only the plain hex value has been added.
        if (ZoomSPUtils.getEncription()) {
            String requestParm = apiGateRequestBean.getREQUEST_PARM();
            try {
                String encryptedParm = SM4Utils.encryptData_CBC("SM4_KEY_PLACEHOLDER", "00000000000000000000000000000000", requestParm);
                okHttpRequestEntity.addParam("REQUEST_PARM", encryptedParm);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // UID and MAC are sent only when the request asks for them. The MAC is always the fixed
        // literal set in createApiGagtRequestBean.
        if (input.isNeedUid()) {
            okHttpRequestEntity.addParam("UID", apiGateRequestBean.getUID())
                    .addParam("MAC", apiGateRequestBean.getMAC());
        }

        return okHttpRequestEntity;
    }

    private ApiGateRequestBean createApiGagtRequestBean(PostDataWeaveStringRequest input) {
        String param = createParams(input.getServerMethod(), input.getRequestParams());
        String str2HexStr = str2HexStr(param);
        ApiGateRequestBean apiGateRequestBean = new ApiGateRequestBean();
        apiGateRequestBean.setUID(input.getUid());
        apiGateRequestBean.setSERVER_NAME(input.getServerName());
        apiGateRequestBean.setREQUEST_PARM(str2HexStr);
        apiGateRequestBean.setMAC("12345");
        return apiGateRequestBean;
    }

    @Override
    protected String handleOutput(String response) {
        String data = response;
        // Decoding follows the same flag as request encryption. With the flag off, the raw body is
        // returned unchanged.
        if (ZoomSPUtils.getEncription()) {
            try {
                // 解密失败返回原文，转码失败返回解密结果
                data = SM4Utils.decryptData_CBC("SM4_KEY_PLACEHOLDER", "00000000000000000000000000000000", response);
                data = DataConversionUtil.hexStr2Str(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    @Override
    public void request(PostDataWeaveStringRequest input) {
        super.request(input);
    }

    public String getIP() {
        if (ZoomSPUtils.getCommUsbEnable()) {
            return ZoomSPUtils.getCommIpUSB();
        } else {
            return ZoomSPUtils.getCommIp();
        }
    }

    public int getPort() {
        if (ZoomSPUtils.getCommUsbEnable()) {
            // parseInt throws NumberFormatException if the stored port text is empty or not a
            // number, and nothing here catches it.
            return Integer.parseInt(ZoomSPUtils.getCommPortUSB());
        } else {
            return Integer.parseInt(ZoomSPUtils.getCommPort());
        }
    }


    public String createParams(String url, Map<String, String> params) {
        // The server method becomes the base path, and each map entry becomes a query parameter in
        // the map's iteration order.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        String decodedUrl = builder.build().toString();
        // Decoding undoes the builder's percent-encoding so that raw values reach str2HexStr. For
        // example, method "m.do" with {K: "a b"} builds "m.do?K=a%20b" and returns "m.do?K=a b".
        try {
            decodedUrl = URLDecoder.decode(decodedUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodedUrl;
    }


    /***
     * 字符串转换16进制字符串
     */
    public static String str2HexStr(String str) {
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        // getBytes uses the platform default charset, so a multi-byte character yields several hex
        // pairs.
        byte[] bs = str.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            // Masking with 0x0f0 drops the sign extension of negative bytes and keeps each index
            // in 0..15. For example, byte 0x41 gives "41" and byte 0xE4 gives "E4".
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }

    public void cancelRequest() {
        super.cancelRequest(tag);
    }
}
