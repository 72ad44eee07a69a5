/*
 * Maps a day-of-week number from 0 to 6, starting with Sunday, to its Chinese name.
 */
package com.evtevia.pda.hardware.protocol.p698.utils;

/**
 * 698 日期中的星期（0 为星期日）
 */
public class DateUtil {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getWeek(int week) {
        // Numbers outside 0–6 give an empty string, never an exception.
        return week >= 0 && week < WEEK.length ? WEEK[week] : "";
    }
}
