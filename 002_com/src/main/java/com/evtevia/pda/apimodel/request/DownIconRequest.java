/*
 * Request body holding a single FID_NO for an icon download call.
 */
package com.evtevia.pda.apimodel.request;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 图标请求实体
 */
public class DownIconRequest implements ApiGateBaseRequest {

    private String FID_NO;

    public DownIconRequest() {
    }

    public DownIconRequest(String FID_NO) {
        this.FID_NO = FID_NO;
    }

    public String getFID_NO() {
        return FID_NO;
    }

    public void setFID_NO(String FID_NO) {
        this.FID_NO = FID_NO;
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * FID_NO is put even when it is null, since HashMap accepts null values, so the key is always
     * present.
     */
    @Override
    public Map<String, String> toMap() {
        Map<String, String> params = new HashMap<>();
        params.put("FID_NO", FID_NO);
        return params;
    }
}
