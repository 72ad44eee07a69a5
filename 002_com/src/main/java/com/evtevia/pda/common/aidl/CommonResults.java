/*
 * A result object that moves between processes either as a Parcel or as JSON, holding a code, a
 * message and a string-keyed result map. fromJSON turns nested JSON objects and arrays into
 * HashMap and ArrayList, so the map can later be written by writeMap. toJSON goes back through
 * JSONObject.wrap. The results map is final and is only cleared or filled in place, so getResults
 * hands out the live map that callers can change.
 */
package com.evtevia.pda.common.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * function: 统一AIDL结果实体类（与 CommonParams 对应）：code（"1" 成功，负数为错误）、msg、results
 */
public class CommonResults implements Parcelable {
    private final static String KEY_CODE = "code";
    private final static String KEY_MSG = "msg";
    private final static String KEY_RESULTS = "results";

    public final static Parcelable.Creator<CommonResults> CREATOR = new Creator<CommonResults>() {
        @Override
        public CommonResults createFromParcel(Parcel source) {
            return new CommonResults(source);
        }

        @Override
        public CommonResults[] newArray(int size) {
            return new CommonResults[size];
        }
    };

    private String code;
    private String msg;
    /**
     * The same map instance lives for the whole object. setResults copies entries into it rather
     * than replacing it.
     */
    private final Map<String, Object> results = new HashMap<>();

    public CommonResults() {
    }

    public CommonResults(Parcel in) {
        readFromParcel(in);
    }

    public CommonResults(String json) {
        fromJSON(json);
    }

    public CommonResults(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (code, msg, results) must match readFromParcel exactly, or fields shift
        // on the other side.
        dest.writeString(code);
        dest.writeString(msg);
        dest.writeMap(results);
    }

    public void readFromParcel(Parcel in) {
        code = in.readString();
        msg = in.readString();
        // readMap adds into the existing map, so entries already present stay unless a key is
        // overwritten.
        in.readMap(results, null);
    }

    @Override
    public String toString() {
        return toJSON();
    }

    public CommonResults fromJSON(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString gives "" for a missing key, so after parsing, code and msg are empty
            // strings rather than null.
            code = jsonObject.optString(KEY_CODE);
            msg = jsonObject.optString(KEY_MSG);
            JSONObject jsonResults = jsonObject.optJSONObject(KEY_RESULTS);
            if (jsonResults != null) {
                // Entries are added without clearing first. Parsing into an object that already
                // holds results merges the keys, and parsed values win on a clash.
                Iterator<String> iterable = jsonResults.keys();
                while (iterable.hasNext()) {
                    String key = iterable.next();
                    results.put(key, toParcelValue(jsonResults.opt(key)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Recursively converts org.json containers into plain collections. For example,
     * {"a":[1,{"b":null}]} becomes a map with a -> [1, {b -> null}]. JSONObject.NULL becomes null,
     * and strings, numbers and booleans pass through unchanged.
     */
    private static Object toParcelValue(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toParcelValue(object.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toParcelValue(array.opt(i)));
            }
            return list;
        }
        return value;
    }

    public String toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null code or msg is written as "", so the output always has both keys.
            jsonObject.put(KEY_CODE, code != null ? code : "");
            jsonObject.put(KEY_MSG, msg != null ? msg : "");
            JSONObject jsonResults = new JSONObject();
            for (Map.Entry<String, Object> entry : results.entrySet()) {
                Object value = JSONObject.wrap(entry.getValue());
                // wrap returns null for objects it cannot represent. Those values are stored as
                // their String.valueOf text instead of being dropped.
                jsonResults.put(entry.getKey(), value != null ? value : String.valueOf(entry.getValue()));
            }
            jsonObject.put(KEY_RESULTS, jsonResults);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public String getCode() {
        return code;
    }

    public CommonResults setCode(String code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public CommonResults setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public Map<String, Object> getResults() {
        return results;
    }

    public CommonResults setResults(Map<String, Object> results) {
        // Clears first, so passing null empties the results.
        this.results.clear();
        if (results != null) {
            this.results.putAll(results);
        }
        return this;
    }

    public CommonResults addResult(String key, Object value) {
        this.results.put(key, value);
        return this;
    }
}
