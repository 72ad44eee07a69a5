/*
 * Wraps Gson with helpers that turn JSON into objects or lists and objects back into JSON. A new
 * Gson instance is created per call, and no call shares state with another. Most helpers print and
 * swallow parse errors and return null or a partial list, but jsonToArrayList lets them escape.
 * The nested adapter and factory map JSON null strings to "" and empty strings to "null" when a
 * Gson instance is given them.
 */
package com.evtevia.pda.bluetooth.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ToolGson {

    /**
     * 解析json到bean
     *
     * @param json
     * @param type
     * @return
     */
    public static <T> T getBean(String json, TypeToken<T> type) {

        T ret = null;
        try {
            Gson gson = new Gson();
            // Gives null for a null json string, and also when parsing fails, so callers cannot
            // tell those two cases apart.
            ret = gson.fromJson(json, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 解析json到bean
     *
     * @param json
     * @param type
     * @return
     */
    public static <T> T getBean(String json, Class<T> type) {

        T ret = null;
        try {
            Gson gson = new Gson();
            ret = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 解析json数组到bean列表
     *
     * @param json
     * @param type
     * @return
     */
    public static <T> List<T> getBeans(String json, Class<T> type) {
        // Parsing fails on a non-array root and stops at the first bad element; the elements
        // already added stay in the returned list. For example, [{...},{...},5] parsed as a bean
        // class returns the first two beans.
        List<T> beans = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                T bean = gson.fromJson(elem, type);
                beans.add(bean);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return beans;
    }

    /**
     * json 到arraylist
     *
     * @param json
     * @param clss
     * @return
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clss) {
        // Reads each element as a JsonObject first, then maps it to clss. Nothing is caught: bad
        // JSON throws, and a null json string makes fromJson return null, so the loop throws a
        // NullPointerException.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjs = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObj : jsonObjs) {
            arrayList.add(new Gson().fromJson(jsonObj, clss));
        }
        return arrayList;
    }

    public static String getJsonStr(Object t) {
        String json = null;
        try {
            Gson gson = new Gson();
            // Gson writes a null argument as the text "null" rather than returning null.
            json = gson.toJson(t);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }


    static class StringNullAdapter extends TypeAdapter<String> {

        @Override
        public String read(JsonReader reader) throws IOException {
            // A JSON null becomes "" rather than null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Null and "" are both written as the string "null", which read() then returns as
            // "null", not "".
            if (TextUtils.isEmpty(value)) {
                writer.value("null");
                return;
            }
            writer.value(value);
        }

    }
    private static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            // Returning null tells Gson this factory does not handle the type, so every type
            // except String keeps its normal adapter.
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringNullAdapter();
        }
    }
}
