/*
 * Gateway model for the loginUid.do call on auth-service, sent through commFront.do with a
 * LoginUidRequest in and a LoginUidResponse out. It tells the base model to attach neither a MAC
 * nor a UID.
 */
package com.evtevia.pda.apimodel.model;

import android.content.Context;

import com.evtevia.pda.apimodel.request.LoginUidRequest;
import com.evtevia.pda.apimodel.response.LoginUidResponse;

/**
 * 描述：登录验证
 */
public class LoginUidModel extends ApiGateBaseModel<LoginUidRequest, LoginUidResponse> {


    public LoginUidModel(Context context) {
        super(context);
    }

    @Override
    protected String getServerName() {
        return "auth-service";
    }

    @Override
    protected String getGateMethod() {
        return "commFront.do";
    }

    @Override
    public boolean isNeedMAC() {
        return false;
    }

    @Override
    protected String getMethodName() {
        return "loginUid.do";
    }

    @Override
    public boolean isNeedUid() {
        return false;
    }


}
