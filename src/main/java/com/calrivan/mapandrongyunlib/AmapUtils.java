/*
 * Wraps the AMap SDK with static helpers: a point-in-polygon test, distance and area calls passed
 * straight to the SDK, an asynchronous route-distance search, and one shared location client. The
 * client lives in static fields, and a relay listener forwards each fix to the caller's listener
 * and caches successful ones. getCurrentLocation answers from that cache or starts a client that
 * destroys itself after its first callback. destroy releases the client but keeps the cached fix.
 */
package com.calrivan.mapandrongyunlib;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceSearch;

import java.util.Arrays;
import java.util.List;

public class AmapUtils {

    private static AMapLocationClient sLocationClient;
    private static AMapLocationClientOption sLocationOption;
    private static AMapLocationListener sLocationListener;
    private static AMapLocation sLocation;

    /**
     * Every callback reaches the caller first. A fix is cached only when it is null or its error
     * code is 0. In one-shot mode the client is destroyed after the first callback, whether that
     * fix succeeded or failed.
     */
    private static AMapLocationListener sAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            sLocationListener.onLocationChanged(amapLocation);
            if (amapLocation == null || amapLocation.getErrorCode() == 0) {
                sLocation = amapLocation;
            }
            if (sIsOne) {
                destroy();
            }
        }
    };
    /**
     * Set only when a new client is created, so it holds for that client's whole life.
     */
    private static boolean sIsOne;

    /**
     * 判断点是否在多边形内
     * @param point 检测点
     * @param polygons 多边形的点
     * @return 点是否在多边形内
     */
    public static boolean isPolygonContains(LatLng point, List<LatLng> polygons) {
        int intersectionCount = 0;// 交点的个数
        // Casts a ray from the point toward higher latitude and counts the edges it crosses. The
        // modulo wraps the last vertex back to the first, and edges with equal longitudes are
        // skipped. With an empty list the loop never runs, so the count stays 0 and the result is
        // false.
        for (int i = 0; i < polygons.size(); i++) {
            LatLng p1 = polygons.get(i);
            LatLng p2 = polygons.get((i + 1) % polygons.size());
            if (p1.longitude != p2.longitude) {// 不平行
                // The half-open range [min, max) makes a vertex shared by two edges count only
                // once.
                if (point.longitude < Math.min(p1.longitude, p2.longitude)// 交点在p1p2延长线上
                        || point.longitude >= Math.max(p1.longitude, p2.longitude)) {// 交点在p1p2延长上
                    continue;
                }

                // Gives the edge's latitude at the point's longitude. The division is defined
                // because the two longitudes differ. Example: square with corners at lat/lon 0 and
                // 2, point at lat 1, lon 1. The bottom edge gives x=0 and the top edge x=2. Only 2
                // > 1, so the count is 1 (odd) and the point is inside.
                double x = (point.longitude - p1.longitude)
                        * (p2.latitude - p1.latitude)
                        / (p2.longitude - p1.longitude) + p1.latitude;
                if (x > point.latitude) {// 只统计单边交点
                    intersectionCount++;
                }
            }
        }
        if (intersectionCount % 2 == 1) {// 单边交点为偶数，点在多边形之外
            return true;
        } else {
            return false;
        }
    }

    public static float calculateLineDistance(LatLng start, LatLng end) {
        return AMapUtils.calculateLineDistance(start, end);
    }

    public static float calculateArea(LatLng leftTop, LatLng rightBottom) {
        return AMapUtils.calculateArea(leftTop, rightBottom);
    }

    public static float caculateArea(List<LatLng> points) {
        return AMapUtils.calculateArea(points);
    }

    /**
     * 1个点到另一个点的距离
     */
    public static void calculateDistance(Context context,
                                         LatLonPoint originPoint, LatLonPoint destPoint, DistanceSearch.OnDistanceSearchListener listener) {
        // Wraps the single origin in a one-element list.
        calculateDistance(context, Arrays.asList(originPoint), destPoint, listener);
    }


    /**
     * 多个点到另一个点的距离
     */
    public static void calculateDistance(Context context,
                                         List<LatLonPoint> originPoints, LatLonPoint destPoint, DistanceSearch.OnDistanceSearchListener listener) {
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        query.setOrigins(originPoints);
        query.setDestination(destPoint);
        query.setType(1);
        // The result arrives later through the listener, not as a return value.
        DistanceSearch distanceSearch = new DistanceSearch(context.getApplicationContext());
        distanceSearch.setDistanceSearchListener(listener);
        distanceSearch.calculateRouteDistanceAsyn(query);
    }

    public static void location(Context context, AMapLocationListener listener) {
        location(context, listener, false);
    }

    /**
     * Uses double-checked locking. If a client already exists the call does nothing: the new
     * listener is not installed and isOne is ignored.
     */
    private static void location(Context context, AMapLocationListener listener, boolean isOne) {
        // 初始化定位
        if (sLocationClient == null) {
            synchronized (AmapUtils.class){
                if (sLocationClient == null) {
                    sIsOne = isOne;
                    //初始化定位
                    sLocationClient = new AMapLocationClient(context.getApplicationContext());
                    //初始化定位参数
                    sLocationOption = new AMapLocationClientOption();
                    //设置定位模式为Hight_Accuracy高精度模式
                    sLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    //设置定位间隔,单位毫秒
                    sLocationOption.setInterval(2000L);
                    //给定位客户端对象设置定位参数
                    sLocationClient.setLocationOption(sLocationOption);
                    //设置定位监听
                    sLocationListener = listener;
                    sLocationClient.setLocationListener(sAMapLocationListener);
                    //启动定位
                    sLocationClient.startLocation();
                }
            }
        }
    }

    /**
     * 单次定位
     */
    public static void getCurrentLocation(Context context, AMapLocationListener listener) {
        // If a client is already running and nothing is cached yet, this returns without ever
        // calling the listener.
        if (sLocation == null ) {
            synchronized (AmapUtils.class){
                if (sLocation == null && sLocationClient == null) {
                    location(context, listener, true);
                }
            }
        } else {
            // Answers synchronously on the caller's thread from the cached fix, with no new
            // request.
            listener.onLocationChanged(sLocation);
        }
    }

    /**
     * 释放定位客户端
     */
    public static void destroy() {
        // Clears the client and listener but keeps sLocation, so later getCurrentLocation calls
        // are served from the cache.
        if (sLocationClient != null) {
            synchronized (AmapUtils.class){
                if (sLocationClient != null) {
                    //停止定位
                    if (sLocationClient.isStarted()) {
                        sLocationClient.stopLocation();
                    }
                    // Stop, unregister, then destroy. Nulling the field afterwards lets the next
                    // location call build a fresh client.
                    sLocationClient.unRegisterLocationListener(sAMapLocationListener);
                    sLocationClient.onDestroy();
                    sLocationClient = null;
                    sLocationListener = null;
                }
            }
        }
    }
}
