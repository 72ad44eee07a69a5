package com.evtevia.pda.model.web.request;

/**
 * 带回调的 post 请求参数：uri 请求地址（如 commFront.do），requestParams 请求参数 JSON
 */
public class PostDataCallbackRequest {

    private String requestParams;
    private String uri;

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
