/*
 * Builds a new bean for each provider row by matching column names to field names up the class
 * chain, the same names DataConversionUtil.BeanToContentValues writes. byte2HexStr gives the same
 * hex form as DataConversionUtil.str2HexStr, but from raw bytes.
 */
package com.evtevia.pda.sdk.utils;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Provider rows into beans, and bytes into hex text.
 */
public class DataConvert {

    /**
     * One bean per row: each instance field takes the value of the column of the same name (case
     * aside), read in the field's type. Columns with no field and fields with no column are left.
     */
    public static <T> List<T> cursor2VOList(Cursor cursor, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // A null cursor gives an empty list, not an exception.
        if (cursor == null) {
            return list;
        }
        String[] columns = cursor.getColumnNames();
        try {
            // Reading starts from the cursor's current position and leaves it after the last row;
            // the cursor is not closed here, so the caller still owns it.
            while (cursor.moveToNext()) {
                // The class needs an accessible no-argument constructor; otherwise the reflective
                // exception is wrapped in the IllegalArgumentException below.
                T bean = clazz.getDeclaredConstructor().newInstance();
                for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int index = indexOf(columns, field.getName());
                        // A null column leaves the field as the constructor set it, so a primitive
                        // keeps 0 or false.
                        if (index < 0 || Modifier.isStatic(field.getModifiers()) || cursor.isNull(index)) {
                            continue;
                        }
                        field.setAccessible(true);
                        Class<?> type = field.getType();
                        if (type == String.class) {
                            field.set(bean, cursor.getString(index));
                        } else if (type == int.class || type == Integer.class) {
                            field.set(bean, cursor.getInt(index));
                        } else if (type == long.class || type == Long.class) {
                            field.set(bean, cursor.getLong(index));
                        } else if (type == double.class || type == Double.class) {
                            field.set(bean, cursor.getDouble(index));
                        } else if (type == float.class || type == Float.class) {
                            field.set(bean, cursor.getFloat(index));
                        } else if (type == boolean.class || type == Boolean.class) {
                            // Booleans come back as integers, so any non-zero value, 2 as much as
                            // 1, reads as true.
                            field.set(bean, cursor.getInt(index) != 0);
                        } else if (type == byte[].class) {
                            field.set(bean, cursor.getBlob(index));
                        }
                    }
                }
                list.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot build " + clazz.getName() + " from a row", e);
        }
        return list;
    }

    private static int indexOf(String[] columns, String name) {
        for (int i = 0; i < columns.length; i++) {
            // The first match wins and case is ignored: column "EDITORKEY" fills field editorKey.
            if (columns[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Upper-case hex, two characters a byte: {0x0A, 0x1F} gives "0A1F". */
    public static String byte2HexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The & 0xff makes the byte an int from 0 to 255, so -1 prints as "FF".
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
