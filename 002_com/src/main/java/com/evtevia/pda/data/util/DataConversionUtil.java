/*
 * Rebuilds entity objects from ContentValues by reflection. contentValuesObject creates the object
 * with its no-argument constructor, finds a key for each instance field through findKey, and
 * coerces the value with convert before writing the field directly, without calling setters. The
 * typed wrappers only cast that result, and the message variant also stamps the current user code.
 * Any failure ends in null rather than an exception.
 */
package com.evtevia.pda.data.util;

import android.content.ContentValues;
import android.content.Context;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.data.util.db.SharepreferenceUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.entity.AppDesktopInfo;
import com.evtevia.pda.greendao.entity.ExceptionInfo;
import com.evtevia.pda.greendao.entity.FileInfo;
import com.evtevia.pda.greendao.entity.RegisterInfo;
import com.evtevia.pda.greendao.entity.SharepreferenceInfo;
import com.evtevia.pda.greendao.entity.message.MsgDetailInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 数据转换: the ContentValues a client sends to the providers (one entry per bean field, keyed by
 * the field name) back into the table entities.
 */
public class DataConversionUtil {
    private static final String TAG = "DataConversionUtil";

    /**
     * Builds an instance of clazz and sets each of its fields that has an entry of the same name
     * (case aside) in values. Returns null for null values or a class that cannot be built.
     */
    public static Object contentValuesObject(ContentValues values, Class<?> clazz) {
        if (values == null) {
            return null;
        }
        try {
            Object bean = clazz.getDeclaredConstructor().newInstance();
            // Walks from clazz up to, but not including, Object, so inherited fields are filled as
            // well; static fields are skipped.
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    String key = findKey(values, field.getName());
                    // A missing key or a null value leaves the field at the default the
                    // constructor gave it.
                    if (key == null || values.get(key) == null) {
                        continue;
                    }
                    Object value = convert(values.get(key), field.getType());
                    // A value that convert could not coerce is skipped instead of failing the
                    // whole object.
                    if (value != null) {
                        field.setAccessible(true);
                        field.set(bean, value);
                    }
                }
            }
            return bean;
        } catch (Exception e) {
            LogUtil.e(TAG, "contentValuesObject " + clazz.getSimpleName() + ": " + e);
            return null;
        }
    }

    private static String findKey(ContentValues values, String name) {
        // An exact match wins. Otherwise the first key equal to the name, ignoring case, is taken,
        // so USER_CODE also fills a field named user_code. If two keys differ only in case, which
        // one is found first depends on keySet order.
        if (values.containsKey(name)) {
            return name;
        }
        for (String key : values.keySet()) {
            if (key.equalsIgnoreCase(name)) {
                return key;
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) {
        // Class.isInstance is false for primitive types, so a boxed value for an int field takes
        // the string path below; e.g. Integer 5 becomes "5" and then Integer 5 again.
        if (type.isInstance(value)) {
            return value;
        }
        String s = String.valueOf(value);
        try {
            if (type == String.class) {
                return s;
            } else if (type == int.class || type == Integer.class) {
                return Integer.valueOf(s);
            } else if (type == long.class || type == Long.class) {
                return Long.valueOf(s);
            } else if (type == boolean.class || type == Boolean.class) {
                // Only "1" or "true" in any case gives true; "0", "yes" or anything else gives
                // false.
                return "1".equals(s) || Boolean.parseBoolean(s);
            } else if (type == double.class || type == Double.class) {
                return Double.valueOf(s);
            } else if (type == float.class || type == Float.class) {
                return Float.valueOf(s);
            }
        } catch (NumberFormatException e) {
            // A string such as "abc" for a number field ends here and yields null, so that field
            // is left unset.
            LogUtil.e(TAG, "not a number: " + s);
        }
        // Types not listed, such as byte[] or another object, are set only when the value already
        // is of that type.
        return null;
    }

    public static SharepreferenceInfo contentValuesToSharepreferenceInfo(ContentValues values) {
        return (SharepreferenceInfo) contentValuesObject(values, SharepreferenceInfo.class);
    }

    public static ExceptionInfo contentValuesToExceptionInfo(Context context, ContentValues values) {
        return (ExceptionInfo) contentValuesObject(values, ExceptionInfo.class);
    }

    public static AppDesktopInfo contentValuesToAppDesktopInfo(Context context, ContentValues values) {
        return (AppDesktopInfo) contentValuesObject(values, AppDesktopInfo.class);
    }

    public static RegisterInfo contentValuesToRegisterInfo(Context context, ContentValues values) {
        return (RegisterInfo) contentValuesObject(values, RegisterInfo.class);
    }

    public static AppBaseInfo contentValuesToAppBaseInfo(ContentValues values) {
        return (AppBaseInfo) contentValuesObject(values, AppBaseInfo.class);
    }

    public static FileInfo contentValuesToFileInfo(ContentValues values) {
        return (FileInfo) contentValuesObject(values, FileInfo.class);
    }

    /** The detail is stored for the logged-in user (USER_CODE), as its lookups filter by it. */
    public static MsgDetailInfo contentValuesToMsgDetailInfo(Context context, ContentValues values) {
        MsgDetailInfo info = (MsgDetailInfo) contentValuesObject(values, MsgDetailInfo.class);
        if (info != null) {
            // Overwrites any USER_CODE the caller sent.
            info.setUSER_CODE(SharepreferenceUtil.getUserCode(context));
        }
        return info;
    }
}
