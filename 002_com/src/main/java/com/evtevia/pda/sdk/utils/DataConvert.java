package com.evtevia.pda.sdk.utils;

import android.database.Cursor;

import com.evtevia.pda.baselibrary.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据转换: provider 游标转实体, 字节转十六进制
 */
public class DataConvert {

    /**
     * 游标的每一行转成一个 clazz 实例, 列名与字段名相同的字段取该列的值
     */
    public static <T> List<T> cursor2VOList(Cursor cursor, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                T vo = clazz.newInstance();
                for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers())) {
                            continue;
                        }
                        int index = cursor.getColumnIndex(field.getName());
                        if (index < 0 || cursor.isNull(index)) {
                            continue;
                        }
                        field.setAccessible(true);
                        Class<?> type = field.getType();
                        if (type == String.class) {
                            field.set(vo, cursor.getString(index));
                        } else if (type == int.class || type == Integer.class) {
                            field.set(vo, cursor.getInt(index));
                        } else if (type == long.class || type == Long.class) {
                            field.set(vo, cursor.getLong(index));
                        } else if (type == double.class || type == Double.class) {
                            field.set(vo, cursor.getDouble(index));
                        } else if (type == float.class || type == Float.class) {
                            field.set(vo, cursor.getFloat(index));
                        } else if (type == boolean.class || type == Boolean.class) {
                            field.set(vo, cursor.getInt(index) != 0);
                        }
                    }
                }
                list.add(vo);
            }
        } catch (Exception e) {
            LogUtil.e("DataConvert", "cursor2VOList: " + e.getMessage());
        }
        return list;
    }

    public static String byte2HexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
