/*
 * Request model that exposes its four string fields as a parameter map.
 */
package com.evtevia.pda.apimodel.request;

import java.util.HashMap;
import java.util.Map;

/**
 * 工作票模板请求
 */
public class GetTaskTemplateRequest implements ApiGateBaseRequest {

    private String userId;
    /**
     * Page and size are kept as strings and passed on unconverted and unvalidated.
     */
    private String page;
    private String size;
    private String taskTypes;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTaskTypes() {
        return taskTypes;
    }

    public void setTaskTypes(String taskTypes) {
        this.taskTypes = taskTypes;
    }

    @Override
    public Map<String, String> toMap() {
        // Builds a new HashMap on each call, so iteration order is unspecified. Unset fields
        // appear with null values rather than being omitted.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page);
        params.put("size", size);
        params.put("taskTypes", taskTypes);
        return params;
    }
}
