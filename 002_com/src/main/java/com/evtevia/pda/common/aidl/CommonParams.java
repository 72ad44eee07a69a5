/*
 * Older request format holding a class name, a method name and a parameter map. It travels as JSON
 * under the keys class, method and params, or as a Parcel. The map is final and owned by the
 * object, so setParams copies entries in rather than keeping the caller's map, and fromJSON adds
 * to the entries already there. The typed getters convert between types with a fallback default:
 * numeric strings are parsed more loosely than in Value, and booleans more strictly.
 */
package com.evtevia.pda.common.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * function: 统一AIDL请求实体类
 */
@Deprecated
public class CommonParams implements Parcelable {
    private final static String KEY_CLASS = "class";
    private final static String KEY_METHOD = "method";

    private final static String KEY_PARAMS = "params";

    public final static Parcelable.Creator<CommonParams> CREATOR = new Creator<CommonParams>() {
        @Override
        public CommonParams createFromParcel(Parcel source) {
            return new CommonParams(source);
        }

        @Override
        public CommonParams[] newArray(int size) {
            return new CommonParams[size];
        }
    };

    private String className;
    private String methodName;
    /**
     * Never null, so the getters and toJSON need no null checks; getParams returns this live map,
     * so changes made through it alter the request.
     */
    private final Map<String, Object> params = new HashMap<>();

    public CommonParams() {
    }

    public CommonParams(Parcel in) {
        readFromParcel(in);
    }

    public CommonParams(String json) {
        fromJSON(json);
    }

    public CommonParams(String className, String methodName) {
        this.className = className;
        this.methodName = methodName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeString(methodName);
        // The order must match readFromParcel, because a Parcel is read back by position.
        dest.writeMap(params);
    }

    public void readFromParcel(Parcel in) {
        className = in.readString();
        methodName = in.readString();
        // readMap adds into the existing map, so entries read here merge with any already present.
        in.readMap(params, null);
    }

    @Override
    public String toString() {
        return toJSON();
    }

    /**
     * Parse errors are printed and swallowed; fields set before the failure keep their new values,
     * and the object is still returned.
     */
    public CommonParams fromJSON(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString gives an empty string when the key is missing.
            className = jsonObject.optString(KEY_CLASS);
            methodName = jsonObject.optString(KEY_METHOD);
            JSONObject jsonParams = jsonObject.optJSONObject(KEY_PARAMS);
            if (jsonParams != null) {
                Iterator<String> iterable = jsonParams.keys();
                while (iterable.hasNext()) {
                    String key = iterable.next();
                    // Nested objects and arrays stay as JSON values; only the top level goes into
                    // the map.
                    Object value = jsonParams.opt(key);
                    params.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public String toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Null names are written as empty strings, and params is always written even when
            // empty, so the output always has all three keys.
            jsonObject.put(KEY_CLASS, className != null ? className : "");
            jsonObject.put(KEY_METHOD, methodName != null ? methodName : "");
            JSONObject jsonParams = new JSONObject();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // org.json's put drops an entry whose value is null, so such parameters are
                // missing from the JSON.
                jsonParams.put(entry.getKey(), entry.getValue());
            }
            jsonObject.put(KEY_PARAMS, jsonParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public String getClassName() {
        return className;
    }

    public CommonParams setClassName(String className) {
        this.className = className;
        return this;
    }

    public String getMethodName() {
        return methodName;
    }

    public CommonParams setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    /**
     * Replaces rather than merges: existing entries are cleared first, and a null map leaves the
     * parameters empty.
     */
    public CommonParams setParams(Map<String, Object> params) {
        this.params.clear();
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public CommonParams clearParams() {
        this.params.clear();
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public CommonParams addParam(String key, String value) {
        this.params.put(key, value);
        return this;
    }

    public CommonParams addParam(String key, int value) {
        this.params.put(key, value);
        return this;
    }

    public CommonParams addParam(String key, boolean value) {
        this.params.put(key, value);
        return this;
    }

    public CommonParams addParam(String key, long value) {
        this.params.put(key, value);
        return this;
    }

    public CommonParams addParam(String key, double value) {
        this.params.put(key, value);
        return this;
    }

    public CommonParams addParam(String key, Object value) {
        this.params.put(key, value);
        return this;
    }

    public Object getParam(String key) {
        return this.params.get(key);
    }

    /**
     * Values that are not strings are turned into text with String.valueOf; only a missing key
     * gives the default.
     */
    public String getString(String key, String defValue) {
        Object param = params.get(key);
        if (param instanceof String) {
            return (String) param;
        } else if (param != null) {
            return String.valueOf(param);
        }
        return defValue;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * Only Boolean values and the strings "true" or "false" in any case are recognised. Numbers
     * such as 1 or 0 fall back to the default, unlike Value.getBoolean.
     */
    public boolean getBoolean(String key, boolean defValue) {
        Object param = params.get(key);
        if (param instanceof Boolean) {
            return (boolean) param;
        } else if (param instanceof String) {
            String value = (String) param;
            if ("true".equalsIgnoreCase(value)) {
                return true;
            } else if ("false".equalsIgnoreCase(value)) {
                return false;
            }
        }
        return defValue;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public int getInt(String key, int defValue) {
        Object param = params.get(key);
        if (param instanceof Integer) {
            return (int) param;
        } else if (param instanceof Number) {
            return ((Number) param).intValue();
        } else if (param instanceof String) {
            try {
                // Strings are parsed as doubles and then truncated, so "3.9" gives 3 and "1e3"
                // gives 1000. The cast clamps out-of-range values to the int limits.
                return (int) Double.parseDouble((String) param);
            } catch (NumberFormatException e) {

            }
        }
        return defValue;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public long getLong(String key, long defValue) {
        Object param = params.get(key);
        if (param instanceof Long) {
            return (long) param;
        } else if (param instanceof Number) {
            return ((Number) param).longValue();
        } else if (param instanceof String) {
            try {
                // Uses the same double route as getInt, so "12.7" gives 12; integer strings beyond
                // about 2^53 lose precision in the double step.
                return (long) Double.parseDouble((String) param);
            } catch (NumberFormatException e) {

            }
        }
        return defValue;
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public double getDouble(String key, double defValue) {
        Object param = params.get(key);
        if (param instanceof Double) {
            return (double) param;
        } else if (param instanceof Number) {
            return ((Number) param).doubleValue();
        } else if (param instanceof String) {
            try {
                // The Double returned by valueOf is unboxed to the primitive result.
                return Double.valueOf((String) param);
            } catch (NumberFormatException e) {

            }
        }
        return defValue;
    }

    public double getDouble(String key) {
        // The int literal 0 widens to a default of 0.0.
        return getDouble(key, 0);
    }

}
