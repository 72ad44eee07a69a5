/*
 * Request body for the common parameter download, holding appIdentity and paramVersion as strings.
 */
package com.evtevia.pda.apimodel.request;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用参数配置下载请求
 */
public class ParamUpdateRequest implements ApiGateBaseRequest {

    private String appIdentity;
    private String paramVersion;

    public ParamUpdateRequest() {
    }


    public ParamUpdateRequest(String appIdentity, String paramVersion) {
        this.appIdentity = appIdentity;
        this.paramVersion = paramVersion;
    }

    public String getAppIdentity() {
        return appIdentity;
    }

    public void setAppIdentity(String appIdentity) {
        this.appIdentity = appIdentity;
    }

    public String getParamVersion() {
        return paramVersion;
    }

    public void setParamVersion(String paramVersion) {
        this.paramVersion = paramVersion;
    }

    /**
     * The keys match the field names, so toMap and the Gson output of toString use the same names.
     * A null field still appears in the map, while Gson leaves it out.
     */
    @Override
    public Map<String, String> toMap() {
        Map<String, String> params = new HashMap<>();
        params.put("appIdentity", appIdentity);
        params.put("paramVersion", paramVersion);
        return params;
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
