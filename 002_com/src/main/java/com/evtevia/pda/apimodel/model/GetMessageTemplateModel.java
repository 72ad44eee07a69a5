/*
 * Fetches the message template from the comm server through commFront.do and parses a successful
 * reply into GetMessageTemplateResponse.
 */
package com.evtevia.pda.apimodel.model;

import android.content.Context;

import com.evtevia.pda.apimodel.api.ApiConfig;
import com.evtevia.pda.apimodel.request.GetMessageTemplateRequest;
import com.evtevia.pda.apimodel.response.GetMessageTemplateResponse;

/**
 * The second type argument must name GetMessageTemplateResponse directly, because handleOutput
 * reads it reflectively from this superclass declaration.
 */
public class GetMessageTemplateModel extends ApiGateBaseModel<GetMessageTemplateRequest, GetMessageTemplateResponse> {

    public GetMessageTemplateModel(Context context) {
        super(context);
    }

    @Override
    protected String getServerName() {
        return ApiConfig.SERVER_COMM_SERVER;
    }

    @Override
    protected String getMethodName() {
        return ApiConfig.URL_GET_MESSAGE_TEMPLATE;
    }

    @Override
    protected String getGateMethod() {
        return ApiConfig.GATE_COMMFRONT;
    }


}
