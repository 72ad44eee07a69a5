/*
 * Formats the current time and parses stored date-time text, building a new SimpleDateFormat on
 * each call so that no formatter instance is shared between threads; all three methods use the
 * device's default time zone.
 */
package com.evtevia.pda.greendao.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date strings of the stored rows: "yyyy-MM-dd HH:mm:ss" date-times and "yyyy-MM-dd" days.
 */
public class DateUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** 当前日期 yyyy-MM-dd */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getTodayDateTime() {
        return new SimpleDateFormat(DATE_TIME).format(new Date());
    }

    /** yyyy-MM-dd HH:mm:ss 转时间戳(毫秒) */
    public static long dateToStamp(String dateStr) throws ParseException {
        return new SimpleDateFormat(DATE_TIME).parse(dateStr).getTime();
    }
}
