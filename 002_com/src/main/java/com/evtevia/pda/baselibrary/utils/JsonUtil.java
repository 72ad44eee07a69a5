/*
 * Static helpers converting between JSON text and Java objects with Gson and org.json, plus a
 * reader for a package.json file under a storage path. Most failures are printed or ignored and
 * turned into a null, empty or partial result rather than thrown to the caller.
 */
package com.evtevia.pda.baselibrary.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Returns null when Gson cannot parse the text into clazz.
     */
    public static <T> T parse(String jsonStr, Class<T> clazz) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(jsonStr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for empty text, the exact text "[]", or a JSONException, including any element
     * that is not an object. Example: "[]" gives null but "[ ]" parses to an empty list; an
     * element that Gson fails on adds null to the list.
     */
    public static <T> List<T> parseList(String jsonStr, Class<T> clazz) {
        List<T> gsonBeansList = null;
        try {
            if (TextUtils.isEmpty(jsonStr)) {
                return null;
            }

            if (jsonStr.equals("[]")) {
                return null;
            }

            gsonBeansList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                T gsonBean = parse(jsonObject.toString(), clazz);
                gsonBeansList.add(gsonBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return gsonBeansList;
    }

    /**
     * JS字符串转Bean对象
     *
     * @param json  json字符串
     * @param clazz json对应的实体类
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        Gson gson = new Gson();
        T bean = null;
        try {
            bean = gson.fromJson(json, clazz);
        } catch (Exception e) {
            //对于系统异常不记录日志
        }
        return bean;
    }

    public static <T> String beanToString(Object object, Class<T> clazz) {

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(object, clazz);
    }

    /**
     * Java对象的集合转json字符串
     */
    public static <T> String listToString(List<T> beans, Class<T> clazz) {
        // A null list gives "[]"; null elements are skipped. Example: [a, null, b] gives "[A,B]";
        // a list of only nulls leaves "[" of length 1, so no comma is removed and the result is
        // "[]".
        if (beans == null) {
            return "[]";
        }
        StringBuilder content = new StringBuilder("[");
        Gson gson = new Gson();
        for (T bean : beans) {
            if (null != bean) {
                content.append(gson.toJson(bean, clazz));
                content.append(",");
            }
        }
        //删除末尾的 ","
        if (content.length() > 1) {
            content = content.deleteCharAt(content.length() - 1);
        }
        content.append("]");
        return content.toString();
    }


    /**
     * 读取Json文件
     */
    public static String readJsonFile(String filePath) {

        // Looks for package.json inside the directory returned by ZipUtil.getStorageAvailable;
        // lines are joined without newlines, and a missing or unreadable file gives "" or the part
        // read so far.
        String path = ZipUtil.getStorageAvailable(filePath) + File.separator + "package.json";
        File file = new File(path);
        FileReader fileReader;
        StringBuffer sb = new StringBuffer();
        String line = null;
        try {
            fileReader = new FileReader(file);
            try (BufferedReader bufferedReader = new BufferedReader(fileReader)) {
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return sb.toString();

    }

    @NonNull
    public static <T> JSONArray list2JSONArray(@NonNull List<T> list) {
        Class<?> clazz;
        JSONArray jsonArray = new JSONArray();
        Field[] fields;
        for (T data : list) {
            JSONObject jsonObject = new JSONObject();
            clazz = data.getClass();
            fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    jsonObject.put(field.getName(), field.get(data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    /**
     * Each entry becomes a string property; an error stops the loop and returns whatever was added
     * before it.
     */
    public static String mapToJson(Map<String, String> map) {

        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {

            e.printStackTrace();

        }

        return jsonObject.toString();

    }

}
