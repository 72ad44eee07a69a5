/*
 * Computes the great-circle distance between two latitude/longitude points, given in degrees, with
 * the haversine formula on a sphere of radius EARTH_RADIUS km, and returns it in metres.
 */
package com.evtevia.pda.sdk.utils;

public class LocationUtils {

    /**
     * 地球半径，单位km
     */
    private static double EARTH_RADIUS = 6378.137;

    private static double rad(double degrees){
        return degrees * Math.PI / 180.0;
    }

    /**
     * 计算两个点的经纬度之间的距离，单位m
     * @param lat1
     * @param lng1
     * @param lat2
     * @param lng2
     */
    public static double getDistance(double lat1,double lng1,double lat2,double lng2){
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double radLatDiff = radLat1 - radLat2;
        double radLngDiff = rad(lng1) - rad(lng2);
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(radLatDiff/2),2) +
                Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(radLngDiff/2),2)));
        distance = distance * EARTH_RADIUS;
        // Rounds the kilometres to four decimals (0.1 m) before converting: 1.23456 km becomes
        // 1.2346 km and is returned as 1234.6 m.
        distance = Math.round(distance * 10000) / 10000.0;
        distance = distance * 1000;
        return distance;
    }

}
