/*
 * Exposes the traffic statistics methods of ContentProviderUtil under other names. Each method
 * forwards its arguments unchanged and returns the result as is.
 */
package com.evtevia.pda.sdk.utils.db;

import android.content.Context;

import com.evtevia.pda.sdk.entity.TrafficStatsInfo;

import java.util.List;

public class ExceptionUtil {
    //保存TrafficInfo信息
    public static void saveTrafficInfo(Context context, TrafficStatsInfo trafficStatsInfo){
        // ContentProviderUtil.saveTrafficStatsInfo hands the write to FixedThreadUtil, so this
        // returns before the record is known to be stored.
        ContentProviderUtil.saveTrafficStatsInfo(context,trafficStatsInfo);
    }

    //获取TrafficInfo信息
    public static List<TrafficStatsInfo> getTrafficStatsInfos(Context context) {
       return  ContentProviderUtil.getTrafficStatsInfos(context);
    }
    //清除监控信息
    public static void clearTrafficMonitorInfo(Context context) {
        ContentProviderUtil.clearTrafficMonitorInfos(context);
    }

    //获取月软件流量信息
    public static List<TrafficStatsInfo> getMonthTrafficMonitorInfo(Context context, String nowMonth) {
        // nowMonth is passed as the appName argument of
        // ContentProviderUtil.getMonthTrafficMonitorInfo.
        return ContentProviderUtil.getMonthTrafficMonitorInfo(context,nowMonth);
    }
    //获取日软件流量信息
    public static List<TrafficStatsInfo> getDayTrafficMonitorInfo(Context context, String nowDate) {
        return ContentProviderUtil.getDayTrafficMonitorInfos(context,nowDate);
    }
}
