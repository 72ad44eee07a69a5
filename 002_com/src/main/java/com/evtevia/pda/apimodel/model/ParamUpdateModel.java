/*
 * Downloads the common parameter configuration from auth-service through commFront.do and reduces
 * the gateway reply to a ParamUpdateResponse for this app. handleOutput reads the outer RT_F,
 * pulls this app's entry out of APP_PARM_DATA and parses it. For any other outcome it builds a
 * no-update or failure response itself.
 */
package com.evtevia.pda.apimodel.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.pda.apimodel.request.ParamUpdateRequest;
import com.evtevia.pda.apimodel.response.ParamUpdateResponse;
import com.evtevia.pda.sdk.entity.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用参数配置下载
 */
public class ParamUpdateModel extends ApiGateBaseModel<ParamUpdateRequest, ParamUpdateResponse> {

    @Override
    protected String getServerName() {
        return "auth-service";
    }

    @Override
    protected String getGateMethod() {
        return "commFront.do";
    }

    @Override
    protected String getMethodName() {
        return "commParmUpdate.do";
    }

    public ParamUpdateModel(Context context) {
        super(context);
    }

    @Override
    protected ParamUpdateResponse handleOutput(String response) {
        Gson gson = new Gson();
        String jsonStr = response;
        BaseEntity baseEntity = gson.fromJson(jsonStr, BaseEntity.class);
        if ("1".equals(baseEntity.getRT_F())) {   //取出APP_PARM_DATA中本应用的参数
            try {
                // If the body is not valid JSON or has no APP_PARM_DATA, jsonStr still holds the
                // whole reply, and that whole reply is parsed below. If the object exists but
                // lacks the app key, optString yields "" and the failure response is returned.
                JSONObject jsonObject = new JSONObject(jsonStr)
                        .optJSONObject("APP_PARM_DATA");
                if (jsonObject != null) {
                    jsonStr = jsonObject.optString("com.evtevia.pda.mdrh");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(jsonStr)) {
                ParamUpdateResponse paramResponse = new Gson().fromJson(jsonStr,
                        ParamUpdateResponse.class);
                // RT_F and RT_D are forced here, overriding whatever the nested parameter JSON
                // carried.
                paramResponse.setRT_F("1");
                paramResponse.setRT_D("通讯参数获取成功");
                return paramResponse;
            }
        } else if ("2".equals(baseEntity.getRT_F())) {    //数据反馈无需更新
            ParamUpdateResponse noUpdateResponse = new ParamUpdateResponse();
            noUpdateResponse.setRT_F("2");
            noUpdateResponse.setRT_D("通讯参数无需更新");
            return noUpdateResponse;
        }
        // Failure also uses RT_F "2", so only RT_D tells it apart from the no-update case.
        ParamUpdateResponse failedResponse = new ParamUpdateResponse();
        failedResponse.setRT_F("2");
        failedResponse.setRT_D("参数更新失败");
        return failedResponse;
    }
}
