/*
 * Plain holder; requestParams is kept as raw text, not parsed, and both fields stay null until
 * set.
 */
package com.evtevia.pda.model.web.request;

/**
 * 网关请求：uri 为网关接口，requestParams 为表单参数 JSON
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
