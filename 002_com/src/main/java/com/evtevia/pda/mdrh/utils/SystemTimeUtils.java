/*
 * Formats the current time as strings and compares two date-time strings.
 */
package com.evtevia.pda.mdrh.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class SystemTimeUtils {

    //获取当前系统的日期加3天，精确到天
    public static String getSystemThreeDate() {

        Calendar calendar = Calendar.getInstance();
        // A new formatter is made on every call because SimpleDateFormat keeps internal state and
        // cannot be shared across threads.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyy-MM-dd");
        // Calendar.add carries across month and year ends, so the result is a real calendar date
        // three days ahead.
        calendar.add(Calendar.DATE, 3);
        return mSimpleDateFormat.format(calendar.getTime());
    }

    //获取当前系统的时间，精确到时分
   public static String getSystemTime() {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
        return mSimpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    //获取当前系统的时间，精确到秒
    public static String getSystemDateTime() {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        return mSimpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 比较日期
     *
     * @param date1
     * @param date2
     * @return date1<date2 返回true
     * @throws ParseException
     */
    public static boolean compare(String date1, String date2) throws ParseException {
        // Both strings must match this full pattern, or parse throws ParseException. Equal times
        // give a difference of 0 and so return false.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = mSimpleDateFormat.parse(date1);
        Date d2 = mSimpleDateFormat.parse(date2);
        long diff = d1.getTime() - d2.getTime();
        if (diff < 0) {
            return true;
        } else {
            return false;
        }

    }

}
