/*
 * Answers device-level requests by matching the request's method name, parsing its JSON parameters
 * with Gson where needed and calling the matching AIDLUtils function. Setter results, whatever
 * their type, become text by appending an empty string, while getters return the AIDLUtils string
 * unchanged. The listener is never used, so every answer comes back synchronously through the
 * return value.
 */
package com.evtevia.pda.mdrh.zoom.router;

import android.content.Context;

import com.velvotor.service.AIDLUtils;
import com.google.gson.Gson;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.basic.request.AddApnRequest;
import com.evtevia.pda.model.basic.request.SetDateTimeRequest;

public class BasicRouter extends BaseOperateRouter {

    @Override
    public String handleResult(Context context, RequestBean requestBean, CompleteListener completeListener) {
        String result = null;
        try {
            // An unknown method name matches no case, so result stays null.
            switch (requestBean.getMethodName()) {
                case "setDateTime":
                    // A null or empty parameter JSON makes Gson return null, so the getter call
                    // below throws and is caught further down.
                    SetDateTimeRequest setRequest = new Gson().fromJson(requestBean.getParamJson(), SetDateTimeRequest.class);
                    result = AIDLUtils.setDateTime(setRequest.getDateTime()) + "";
                    break;
                case "addApn":
                    AddApnRequest apnRequest = new Gson().fromJson(requestBean.getParamJson(), AddApnRequest.class);
                    result = AIDLUtils.addApn(apnRequest.getApnName(), apnRequest.getApn(), apnRequest.getUserName(), apnRequest.getPassword()) + "";
                    break;
                case "getDeviceModel":
                    result = AIDLUtils.getDeviceModel();
                    break;
                case "getDeviceSn":
                    result = AIDLUtils.getDeviceSn();
                    break;
                case "getOSVersion":
                    result = AIDLUtils.getOSVersion();
                    break;
                case "getDeviceHardVersion":
                    result = AIDLUtils.getDeviceHardVersion();
                    break;
                case "getProductionDate":
                    result = AIDLUtils.getProductionDate();
                    break;
            }
        } catch (Exception e) {
            // Parse and device-call failures are only printed, so the caller also receives null in
            // that case.
            e.printStackTrace();
        }
        return result;
    }
}
