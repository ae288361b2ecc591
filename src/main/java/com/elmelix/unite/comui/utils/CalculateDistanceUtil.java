/*
 * Computes the great-circle distance in meters between two points with the haversine formula on a
 * sphere of radius 6378137 m, rounded to four decimal places.
 */
package com.elmelix.unite.comui.utils;

/**
 * 根据当前坐标计算目的坐标之间的距离 Class Name: CalculateDistanceUtil
 * 
 */
public class CalculateDistanceUtil {

    private static final double EARTH_RADIUS = 6378137;

    private CalculateDistanceUtil() {
    }

    /**
     * 此方法用来计算两个坐标之间距离
     * 
     * @return 单位：米
     */
    public static double getDistance(double lng1, double lat1, double lng2,
            double lat2) {
        // Each point's longitude comes before its latitude in the parameters.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);

        double a = Math.abs(radLat1 - radLat2);
        double b = Math.abs(rad(lng1) - rad(lng2));

        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));

        // Example: points one degree of latitude apart give 6378137 × π/180 ≈ 111319.4908 m.
        s = s * EARTH_RADIUS;
        // 保留四位小数
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
