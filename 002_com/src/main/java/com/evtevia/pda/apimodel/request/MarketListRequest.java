/*
 * Market list request body with a VER_SORT_ID string and an int versionCode, flattened by toMap
 * for the gateway.
 */
package com.evtevia.pda.apimodel.request;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MarketListRequest implements ApiGateBaseRequest {

    private String VER_SORT_ID;
    private int versionCode;

    public MarketListRequest() {
    }

    public MarketListRequest(String VER_SORT_ID, int versionCode) {
        this.VER_SORT_ID = VER_SORT_ID;
        this.versionCode = versionCode;
    }

    public String getVER_SORT_ID() {
        return VER_SORT_ID;
    }

    public void setVER_SORT_ID(String VER_SORT_ID) {
        this.VER_SORT_ID = VER_SORT_ID;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Gson emits the field names VER_SORT_ID and versionCode, the same keys toMap uses, but keeps
     * versionCode as a JSON number.
     */
    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> params = new HashMap<>();
        params.put("VER_SORT_ID", VER_SORT_ID);
        // versionCode is the only non-string field, so it is turned into decimal text here; for
        // example, 300 becomes "300".
        params.put("versionCode", String.valueOf(versionCode));
        return params;
    }
}
