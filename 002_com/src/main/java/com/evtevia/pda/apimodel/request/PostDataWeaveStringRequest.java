/*
 * A plain bean for one string-spliced request. It carries the method name, the target server, the
 * gateway uri, key-value parameters, and whether a uid goes along. It only stores values and does
 * no checking or building.
 */
package com.evtevia.pda.apimodel.request;

import java.util.Map;

/**
 * 容器拼接字符串请求：serverMethod?k=v... 经 uri 网关发往 serverName
 */
public class PostDataWeaveStringRequest {

    private String serverMethod;
    private String serverName;
    private String uri;
    /**
     * Parameter pairs to go after serverMethod. The setter keeps the map reference it is given, so
     * later changes by the caller show through here.
     */
    private Map<String, String> requestParams;
    /**
     * Independent of uid: neither setter touches the other field.
     */
    private boolean needUid;
    private String uid;

    public String getServerMethod() {
        return serverMethod;
    }

    public void setServerMethod(String serverMethod) {
        this.serverMethod = serverMethod;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Map<String, String> getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(Map<String, String> requestParams) {
        this.requestParams = requestParams;
    }

    public boolean isNeedUid() {
        return needUid;
    }

    public void setNeedUid(boolean needUid) {
        this.needUid = needUid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
