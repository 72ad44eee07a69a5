/*
 * Message format used by both sides of the request protocol: a target class and method name, a
 * status code, a tip text and a key-value data map. It travels either as JSON, through parse and
 * toJson under fixed keys, or as a Parcel, through writeToParcel and readFromParcel in the same
 * field order. Setters return this so calls can be chained. The typed getters read the data map,
 * convert between numbers, strings and booleans, and fall back to a default when a value is
 * missing or cannot be converted.
 */
package com.evtevia.pda.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * function: 新版统一协议格式
 */
public class Value implements Parcelable {
    /**
     * parse and toJson both use these keys, so the sending and receiving sides must use the same
     * ones for a Value to round-trip.
     */
    private final static String KEY_CLASS = "VALUE_CLASS_NAME";
    private final static String KEY_METHOD = "VALUE_METHOD_NAME";
    private final static String KEY_STATUS = "VALUE_STATUS_CODE";
    private final static String KEY_TIPS = "VALUE_TIPS_MSG";
    private final static String KEY_DATA = "VALUE_DATA_PARAM";

    /**
     * Lets Parcel rebuild Values through the protected Parcel constructor.
     */
    public final static Parcelable.Creator<Value> CREATOR = new Parcelable.Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel source) {
            return new Value(source);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };

    private String className;
    private String methodName;

    private int status;
    private String tips;

    /**
     * May stay null until it is first read; getData then creates an empty map, so readers and
     * adders never see null.
     */
    private Map<String, Object> data;

    public Value() {
    }

    /**
     * Text that does not parse leaves every field at its default instead of throwing.
     */
    public Value(String json) {
        parse(json);
    }

    public Value(String className, String methodName) {
        this.className = className;
        this.methodName = methodName;
    }

    public Value(int status, String tips) {
        this.status = status;
        this.tips = tips;
    }

    protected Value(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match readFromParcel exactly, because a Parcel is read back by
        // position.
        dest.writeString(className);
        dest.writeString(methodName);
        dest.writeInt(status);
        dest.writeString(tips);
        dest.writeMap(data);
    }

    @Override
    public String toString() {
        return toJson();
    }

    public void readFromParcel(Parcel in) {
        className = in.readString();
        methodName = in.readString();
        status = in.readInt();
        tips = in.readString();
        // Entries are read into the map returned by getData, so they merge with any entries
        // already present.
        in.readMap(getData(), null);
    }

    //Json解析
    public Value parse(String json) {
        // A JSONException from text that does not parse is swallowed and leaves jsonObject null,
        // so the fields keep their previous values.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
        }
        if (jsonObject != null) {
            // optString returns an empty string for an absent key, so parsed names and tips are
            // never null; optInt gives 0 for a missing status.
            className = jsonObject.optString(KEY_CLASS);
            methodName = jsonObject.optString(KEY_METHOD);
            status = jsonObject.optInt(KEY_STATUS);
            tips = jsonObject.optString(KEY_TIPS);
            // A missing or empty data object yields a null map, which getData replaces with an
            // empty map on first use.
            data = toMap(jsonObject.optJSONObject(KEY_DATA));
        }
        return this;
    }

    //JSONObject转Map
    private Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> map = null;
        // An empty object returns null rather than an empty map, just as putMap treats an empty
        // map on the way out.
        if (jsonObject != null && jsonObject.length() != 0) {
            map = new HashMap<>(jsonObject.length());
            Iterator<String> iterable = jsonObject.keys();
            while (iterable.hasNext()) {
                String key = iterable.next();
                // Nested objects and arrays stay as JSONObject and JSONArray values; only the top
                // level is flattened into the map.
                Object value = jsonObject.opt(key);
                map.put(key, value);
            }
        }
        return map;
    }

    //toJson to String
    public String toJson() {
        // In org.json, put with a null value removes the key, so null names, tips or data are left
        // out of the output; status is always written.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_CLASS, className);
            jsonObject.put(KEY_METHOD, methodName);
            jsonObject.put(KEY_STATUS, status);
            jsonObject.put(KEY_TIPS, tips);
            jsonObject.put(KEY_DATA, putMap(data));
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    private JSONObject putMap(Map<String, Object> map) throws JSONException {
        JSONObject jsonObject = null;
        // A null or empty map becomes null, so no data key is written, and parse later reads it
        // back as a null map.
        if (map != null && map.size() != 0) {
            jsonObject = new JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        }
        return jsonObject;
    }

    public String getClassName() {
        return className;
    }

    public Value setClassName(String className) {
        this.className = className;
        return this;
    }

    public String getMethodName() {
        return methodName;
    }

    public Value setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public Value setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getTips() {
        return tips;
    }

    public Value setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public Value setData(Map<String, Object> data) {
        this.data = data;
        return this;
    }

    /**
     * Creates and stores an empty map on the first call, so later adds go into the stored map.
     */
    public Map<String, Object> getData() {
        if (data == null) {
            data = new HashMap<>();
        }
        return data;
    }

    /**
     * Drops the map entirely; the next getData call starts a new empty one.
     */
    public Value clearData() {
        if (data != null) {
            data = null;
        }
        return this;
    }

    public Value addData(String key, String value) {
        getData().put(key, value);
        return this;
    }

    public Value addData(String key, int value) {
        getData().put(key, value);
        return this;
    }

    public Value addData(String key, boolean value) {
        getData().put(key, value);
        return this;
    }

    public Value addData(String key, long value) {
        getData().put(key, value);
        return this;
    }

    public Value addData(String key, double value) {
        getData().put(key, value);
        return this;
    }

    public Value addData(String key, Object value) {
        getData().put(key, value);
        return this;
    }

    public Object getData(String key) {
        return getData().get(key);
    }

    /**
     * Values that are not strings are converted with String.valueOf, so an Integer 5 becomes "5";
     * only a missing key gives the default.
     */
    public String getString(String key, String defaultValue) {
        Object o = getData().get(key);
        if (o instanceof String) {
            return (String) o;
        } else if (o != null) {
            return String.valueOf(o);
        }
        return defaultValue;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * Accepts Boolean values, numbers equal to 1 or 0, and the strings "true" or "false" in any
     * case or "1" or "0". Anything else, such as 2 or "yes", gives the default. Non-integer
     * numbers are truncated first, so a Double 1.7 counts as true.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        Object o = getData().get(key);
        if (o instanceof Boolean) {
            return (boolean) o;
        } else if (o instanceof Integer) {
            int value = (int) o;
            if (value == 1) {
                return true;
            } else if (value == 0) {
                return false;
            }
        } else if (o instanceof Number) {
            int value = ((Number) o).intValue();
            if (value == 1) {
                return true;
            } else if (value == 0) {
                return false;
            }
        } else if (o instanceof String) {
            String value = (String) o;
            if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
                return true;
            } else if ("false".equalsIgnoreCase(value) || "0".equals(value)) {
                return false;
            }
        }
        return defaultValue;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Fractional numbers are truncated, so 3.9 becomes 3, and a Long outside the int range wraps
     * around. Strings must be plain integers, so "3.5" gives the default.
     */
    public int getInt(String key, int defaultValue) {
        Object o = getData().get(key);
        if (o instanceof Integer) {
            return (int) o;
        } else if (o instanceof Number) {
            return ((Number) o).intValue();
        } else if (o instanceof String) {
            try {
                return Integer.parseInt((String) o);
            } catch (NumberFormatException exception) {
            }
        }
        return defaultValue;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * Fractional numbers are truncated. Strings go through Long.parseLong, so "12.0" gives the
     * default.
     */
    public long getLong(String key, long defaultValue) {
        Object o = getData().get(key);
        if (o instanceof Long) {
            return (long) o;
        } else if (o instanceof Number) {
            return ((Number) o).longValue();
        } else if (o instanceof String) {
            try {
                return Long.parseLong((String) o);
            } catch (NumberFormatException exception) {
            }
        }
        return defaultValue;
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * Strings go through Double.parseDouble, which also accepts exponent forms, so "1e3" gives
     * 1000.0.
     */
    public double getDouble(String key, double defaultValue) {
        Object o = getData().get(key);
        if (o instanceof Double) {
            return (double) o;
        } else if (o instanceof Number) {
            return ((Number) o).doubleValue();
        } else if (o instanceof String) {
            try {
                return Double.parseDouble((String) o);
            } catch (NumberFormatException exception) {
            }
        }
        return defaultValue;
    }

    public double getDouble(String key) {
        return getDouble(key, 0.0);
    }

    /**
     * Wider numbers are narrowed with floatValue, so a Double with many significant digits loses
     * precision.
     */
    public float getFloat(String key, float defaultValue) {
        Object o = getData().get(key);
        if (o instanceof Float) {
            return (float) o;
        } else if (o instanceof Number) {
            return ((Number) o).floatValue();
        } else if (o instanceof String) {
            try {
                return Float.parseFloat((String) o);
            } catch (NumberFormatException exception) {
            }
        }
        return defaultValue;
    }

    public float getFloat(String key) {
        return getFloat(key, 0f);
    }

}
