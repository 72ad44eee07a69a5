/*
 * Offers the same Gson conversion helpers as ToolGson, each call making its own Gson instance, but
 * its getBean does no session check and only logs failures. It also turns the extras of an Intent
 * into a JSON object string with org.json.
 */
package com.evtevia.pda.mdrh.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.evtevia.pda.baselibrary.utils.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolGson2 {

    private static String secondS;
    private static String secondM;

    public static <T> T getBean(Context context, String json, Class<T> clazz) {
        T bean = null;
        try {
            // Unlike ToolGson, RT_F is not inspected, so no timeout toast or redirect can come
            // from this overload.
            bean = new Gson().fromJson(json, clazz);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("fm.WorkOrderFragment", "" + e);
        }
        return bean;
    }

    public static <T> T getBean(String json, TypeToken<T> token) {
        T bean = null;
        try {
            bean = new Gson().fromJson(json, token.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        // Parse errors are not caught here and reach the caller.
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            Gson gson = new Gson();
            arrayList.add(gson.fromJson(jsonObject, clazz));
        }
        return arrayList;
    }

    public static String getJsonStr(Object bean) {
        String json = null;
        try {
            json = new Gson().toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * 将 Intent 的 extras 转为 json 字符串
     */
    public static String getJsonStr(Intent intent) {
        Bundle bundle = intent.getExtras();
        JSONObject json = new JSONObject();
        // With no extras the result is the empty object "{}".
        if (bundle != null) {
            Set<String> keySet = bundle.keySet();
            try {
                for (String key : keySet) {
                    // A JSONException stops the loop, so keys already put stay in the result and
                    // the rest are dropped; a failure on the second key leaves only the first.
                    json.put(key, bundle.get(key));
                }
            } catch (JSONException e) {
                LogUtil.d(e.getLocalizedMessage());
            }
        }
        return json.toString();
    }


}
