/*
 * Fetches the task template from the comm server through commFront.do and parses a successful
 * reply into GetTaskTemplateResponse.
 */
package com.evtevia.pda.apimodel.model;

import android.content.Context;

import com.evtevia.pda.apimodel.api.ApiConfig;
import com.evtevia.pda.apimodel.request.GetTaskTemplateRequest;
import com.evtevia.pda.apimodel.response.GetTaskTemplateResponse;

/**
 * The second type argument must name GetTaskTemplateResponse directly, because handleOutput reads
 * it reflectively from this superclass declaration.
 */
public class GetTaskTemplateModel extends ApiGateBaseModel<GetTaskTemplateRequest, GetTaskTemplateResponse> {

    public GetTaskTemplateModel(Context context) {
        super(context);
    }

    @Override
    protected String getServerName() {
        return ApiConfig.SERVER_COMM_SERVER;
    }

    @Override
    protected String getMethodName() {
        return ApiConfig.URL_GET_TASK_TEMPLATE;
    }

    @Override
    protected String getGateMethod() {
        return ApiConfig.GATE_COMMFRONT;
    }
}
