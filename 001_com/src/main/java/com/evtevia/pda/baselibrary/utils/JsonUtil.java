/*
 * Converts between JSON text and Java objects with Gson and org.json, and reads a package.json
 * file from a storage directory. The parse helpers return null instead of throwing on empty or
 * malformed input, so callers must check for null. parseList builds each element by passing that
 * element's text to parse. The writers use Gson, or copy declared fields into JSONObject by
 * reflection.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static <T> T parse(String json, Class<T> tClass) {
        try {
            Gson gson = new Gson();
            // Any Gson failure is printed and gives null; a null json input also gives null.
            return gson.fromJson(json, tClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> parseList(String response, Class<T> tClass) {
        // Empty input and the exact text [] both give null, not an empty list, so callers cannot
        // tell them apart from a parse error.
        if (TextUtils.isEmpty(response))
            return null;
        if (response.equals("[]"))
            return null;
        try {
            List<T> list = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0, n = jsonArray.length(); i < n; i++) {
                // Every element must be a JSON object; a number or string element throws
                // JSONException and the whole result becomes null, while an object Gson cannot map
                // becomes a null entry.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                list.add(JsonUtil.parse(jsonObject.toString(), tClass));
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        Gson gson = new Gson();
        T data = null;
        try {
            // Same as parse, but the exception is dropped without printing.
            data = gson.fromJson(json, cls);
        } catch (Exception e) {
        }
        return data;
    }

    public static <T> String beanToString(Object bean, Class<T> cls) {
        // HTML escaping is off, so characters such as <, > and = stay literal instead of becoming
        // unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(bean, cls).toString();
    }

    public static <T> String listToString(List<T> submitItemOrders, Class<T> cls) {
        if (submitItemOrders == null)
            return "[]";
        else {
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            Gson gson = new Gson();
            // Null items are skipped, and each kept item gets a trailing comma that is removed at
            // the end; a list of only nulls yields [].
            for (T report : submitItemOrders) {
                if (report != null) {
                    builder.append(gson.toJson(report, cls)).append(",");
                }
            }
            if (builder.length() > 1)
                builder.deleteCharAt(builder.length() - 1);
            builder.append("]");
            return builder.toString();
        }
    }

    public static String readJsonFile(String sDName) {
        // The file is package.json inside the directory that ZipUtil.getStorageAvailable returns
        // for the given name.
        File file = new File(ZipUtil.getStorageAvailable(sDName) + File.separator + "package.json");
        StringBuffer content = new StringBuffer();
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;
            // Lines are joined without newlines; a missing or unreadable file yields what was read
            // so far, or an empty string.
            while ((line = br.readLine()) != null) {
                content.append(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    @NonNull
    public static <T> JSONArray list2JSONArray(@NonNull List<T> list) {
        JSONArray array = new JSONArray();
        for (T obj : list) {
            // Only fields declared on the object's own class are read, not inherited ones, and
            // each value is stored under its Java field name.
            Field[] fields = obj.getClass().getDeclaredFields();//反射获取类的字段
            JSONObject json = new JSONObject();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);// 设置字段可获取,防止可能的错误
                    json.put(field.getName(), field.get(obj));//通过反射取得字段值
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            array.put(json);
        }
        return array;
    }

    /**
     * map转json
     *
     * @return jsonStr
     */
    public static String mapToJson(HashMap<String, String> map) {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // A failing put stops the loop and the partial object is still returned; a null
                // value leaves that key out.
                object.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
