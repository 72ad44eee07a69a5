package com.evtevia.pda.model.web.request;

/**
 * 提交数据请求参数: 接口地址, 请求参数
 */
public class PostDataCallbackRequest {

    private String uri;
    private String requestParams;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }
}
