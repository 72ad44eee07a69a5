/*
 * Formats dates as text and compares timestamp strings. Every method uses the device's default
 * locale and time zone, and a null date stands for now.
 */
package com.evtevia.pda.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类；date 为 null 时取当前时间
 */
public class DateUtil {

    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, a fixed length that ignores calendar days.
     */
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    public static String getTime_yMdHms(Date date) {
        return format(date, YMDHMS);
    }

    public static String getDay_yMd(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * date 一天后的 yyyy-MM-dd HH:mm:ss
     */
    public static String getNextDay_yMdHms(Date date) {
        Date from = date == null ? new Date() : date;
        // Adds exactly 86,400,000 ms, so from 10:00:00 the result is 10:00:00 on the next day.
        return format(new Date(from.getTime() + ONE_DAY), YMDHMS);
    }

    /**
     * 两个 yyyy-MM-dd HH:mm:ss 时间相隔超过一天（含无法解析）时为 true
     */
    public static boolean isOverOneDay(String beginTime, String endTime) {
        // A fresh formatter per call, because SimpleDateFormat instances are not safe to share
        // between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(YMDHMS, Locale.getDefault());
        try {
            // Strictly greater: two times exactly one day apart give false, and an end earlier
            // than the begin gives a negative difference and also false.
            return sdf.parse(endTime).getTime() - sdf.parse(beginTime).getTime() > ONE_DAY;
        } catch (ParseException | NullPointerException e) {
            return true;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date == null ? new Date() : date);
    }
}
