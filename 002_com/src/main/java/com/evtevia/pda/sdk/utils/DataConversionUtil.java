package com.evtevia.pda.sdk.utils;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

/**
 * Conversions for requests and provider rows: text to upper-case hex (the REQUEST_PARM encoding)
 * and back, and a bean to the ContentValues the host's provider reads back by field name.
 */
public class DataConversionUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** UTF-8 bytes of str as upper-case hex, two characters a byte: "A1" gives "4131". */
    public static String str2HexStr(String str) {
        byte[] bs = str.getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder(bs.length * 2);
        for (byte b : bs) {
            sb.append(HEX[(b & 0xf0) >> 4]).append(HEX[b & 0x0f]);
        }
        return sb.toString();
    }

    /** The reverse of str2HexStr; either case of hex digit is read. Text that is not hex throws; null gives null. */
    public static String hexStr2Str(String hexStr) {
        if (hexStr == null) {
            return null;
        }
        if (hexStr.length() % 2 != 0) {
            throw new IllegalArgumentException("odd length hex: " + hexStr);
        }
        byte[] bs = new byte[hexStr.length() / 2];
        for (int i = 0; i < bs.length; i++) {
            bs[i] = (byte) Integer.parseInt(hexStr.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bs, StandardCharsets.UTF_8);
    }

    /**
     * One entry per instance field of the bean's class and its superclasses, under the field's
     * name. Numbers, booleans, text and byte arrays keep their type, nulls stay null and any other
     * value is stored as its text.
     */
    public static ContentValues BeanToContentValues(Object bean) {
        ContentValues values = new ContentValues();
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || values.containsKey(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                try {
                    put(values, f.getName(), f.get(bean));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return values;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) {
            values.putNull(key);
        } else if (v instanceof String) {
            values.put(key, (String) v);
        } else if (v instanceof Integer) {
            values.put(key, (Integer) v);
        } else if (v instanceof Long) {
            values.put(key, (Long) v);
        } else if (v instanceof Boolean) {
            values.put(key, (Boolean) v);
        } else if (v instanceof Double) {
            values.put(key, (Double) v);
        } else if (v instanceof Float) {
            values.put(key, (Float) v);
        } else if (v instanceof Short) {
            values.put(key, (Short) v);
        } else if (v instanceof Byte) {
            values.put(key, (Byte) v);
        } else if (v instanceof byte[]) {
            values.put(key, (byte[]) v);
        } else {
            values.put(key, String.valueOf(v));
        }
    }
}
