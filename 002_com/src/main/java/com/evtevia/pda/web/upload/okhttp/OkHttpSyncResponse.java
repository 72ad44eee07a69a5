/*
 * Immutable result of one synchronous request. As OkhttpUtils builds it, a success carries the
 * body in response with errorMsg null, and a failure carries errorMsg with response null.
 */
package com.evtevia.pda.web.upload.okhttp;

/**
 * 同步请求结果
 */
public class OkHttpSyncResponse {

    private final boolean successful;
    private final String response;
    private final String errorMsg;

    public OkHttpSyncResponse(boolean successful, String response, String errorMsg) {
        this.successful = successful;
        this.response = response;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getResponse() {
        return response;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
