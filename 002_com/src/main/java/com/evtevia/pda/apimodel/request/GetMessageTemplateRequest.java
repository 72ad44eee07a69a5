/*
 * Request model whose toMap yields the single userId parameter.
 */
package com.evtevia.pda.apimodel.request;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息票模板请求
 */
public class GetMessageTemplateRequest implements ApiGateBaseRequest {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public Map<String, String> toMap() {
        // Builds a fresh map on each call; a null userId is stored as a null value, not left out.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        return params;
    }
}
