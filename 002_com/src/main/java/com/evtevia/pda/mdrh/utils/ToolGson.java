/*
 * Converts between JSON text and Java objects with Gson, building a new Gson for every call so no
 * parser state is shared between calls. The Context overload of getBean also reads RT_F when the
 * result is a BaseEntity and reacts to a session timeout. Most helpers catch any exception, print
 * it and return null or a possibly partial list, while jsonToArrayList lets parse errors reach the
 * caller.
 */
package com.evtevia.pda.mdrh.utils;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.ui.activity.SystemInitActivity;
import com.evtevia.pda.sdk.entity.BaseEntity;
import com.evtevia.pda.sdk.entity.table.RegisterInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ToolGson {

    /**
     * 解析 json，RT_F 为 "8" 时提示会话超时并跳转到初始化页面
     */
    public static <T> T getBean(Context context, String json, Class<T> clazz) {
        T bean = null;
        try {
            bean = new Gson().fromJson(json, clazz);

            // The timeout check runs only for BaseEntity results, and the bean is still returned
            // after the init screen is started, so the caller keeps running with it.
            if (bean instanceof BaseEntity) {
                if ("8".equals(((BaseEntity) bean).RT_F)) {
                    ToastUtils.showToast(context, "会话超时，请重新登录");
                    context.startActivity(new Intent(context, SystemInitActivity.class));
                }
            }
        } catch (Exception e) {
            // A parse failure is logged and null is returned; no toast or redirect happens in that
            // case.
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

    public static <T> List<T> getBeans(String json, Class<T> clazz) {
        List<T> beans = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            // The input must be a JSON array; an object or malformed text throws here, and the
            // caught exception leaves the list empty.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement elem : array) {
                // If one element fails to convert, the loop stops and the elements already added
                // are returned, so a failure on the third element gives a list of two.
                beans.add(gson.fromJson(elem, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        // Exceptions from parsing are not caught here and reach the caller, unlike in getBean and
        // getBeans.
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
            // Returns null only when toJson throws.
            json = new Gson().toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    private static void saveRegData(List<RegisterInfo> mData, String randomM) {
        List<RegisterInfo> registerInfoList = new ArrayList<>();

        // Each copy keeps index, code, cipher and MAC from its source entry, and every copy gets
        // the same randomM.
        for (int i = 0; i < mData.size(); i++) {
            RegisterInfo info = new RegisterInfo();
            info.setREG_IDX(mData.get(i).getREG_IDX());
            info.setOPT_CODE(mData.get(i).getOPT_CODE());
            info.setCODE_CIPHER(mData.get(i).getCODE_CIPHER());
            info.setMAC(mData.get(i).getMAC());
            info.setRandomM(randomM);
            registerInfoList.add(info);
        }
    }

    private static void loginIdauth(Context context, final String optcode, String regidx) {
    }
}
