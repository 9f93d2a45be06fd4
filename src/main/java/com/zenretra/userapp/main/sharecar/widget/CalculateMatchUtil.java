/*
 * Scores how closely one ride request matches another, and for shared rides gathers drive times
 * and distances from AMap route searches. getMatchOfNoGroup combines three sub-scores (departure
 * time, start distance, end distance), rounds the weighted sum down to a multiple of 5 and raises
 * anything at or below 20 to 20. getMatchOfGroup1 chains asynchronous drive-route queries through
 * one RouteSearch listener, appending duration and distance to a shared list after each result.
 * After the fourth result it hands the list to QueryRouteResult, or hands over null as soon as a
 * step fails. Positions are "longitude,latitude" strings and times use the formatter's pattern.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.zenretra.userapp.utils.AMapUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CalculateMatchUtil {
    /**
     * Shared by every call to getTimeLimitValue to parse both times, so MatchParams.startTime must
     * follow this exact pattern or the time score drops to 0.
     */
    private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * 非拼车情况匹配算法 分别比较起始地，目的地，时间
     */
    public static int getMatchOfNoGroup(MatchParams myParams, MatchParams baseParams) {
        //时间上的权值
        int v_time = getTimeLimitValue(myParams.startTime, baseParams.startTime);
        //起始地的权值
        int v_start = getStartPositionValue(myParams.startPosition, baseParams.startPosition);
        //目的地的权值
        int v_d = getEndPositionValue(myParams.endPosition, baseParams.endPosition);
        // Each sub-score is at most 100, so result is at most 100. Example: time 100, start 95,
        // end 80 gives 40 + 38 + 16 = 94.
        double result = v_time * 0.4 + v_start * 0.4 + v_d * 0.2;
        // Only the end score can be negative (down to -100), so the sum can fall below zero;
        // clamping keeps the digit split below non-negative.
        if (result <= 0) {
            result = 0.0;
        }
        // Splits the score into tens and units so the units can be rounded down to 0 or 5; result
        // 94.6 gives shi 9 and ge 4.
        int shi = (int) (result / 10);
        int ge = (int) (result % 10);
        // Because result is clamped to 0 or more, ge is always 0 to 9, so one of these two
        // branches always applies.
        if (0 <= ge && ge <= 4) {
            ge = 0;
        } else if (5 <= ge && ge <= 9) {
            ge = 5;
        }
        // Joining the digits as text equals shi * 10 + ge ("05" parses as 5, "100" as 100).
        // Example: 94 becomes "90" and returns 90, while 17 becomes "15" and is raised to the
        // floor of 20.
        if (Integer.valueOf(shi + "" + ge) <= 20) {
            return 20;
        }
        return Integer.valueOf(shi + "" + ge);
    }
    /**
     * 拼车情况的匹配算法，通过 queryRouteResult 返回各次查询得到的驾车时间、驾车距离
     * @param baseParams1 驾驶员发布的信息
     * @param tempParams1 第一位乘客的信息
     * @param getternA 第二位乘客的信息
     */
    public static void getMatchOfGroup1(Context context, final MatchParams baseParams1, final MatchParams tempParams1,
                                     final MatchParams getternA, final QueryRouteResult queryRouteResult) {
        StringBuilder stringBuilder = new StringBuilder();
        // Captured by the listener and shared by every callback in the chain. After each success
        // it gets duration then distance, so durations land at even indexes and distances at odd
        // ones, in query order.
        final List<String> data = new ArrayList<>();//依次存放每次查询得到的驾车时间、驾车距离

        RouteSearch mRouteSearch;
        mRouteSearch = new RouteSearch(context);;
        // The listener is set before the first query is sent, so every result in the chain,
        // including follow-ups sent from inside it, comes back here.
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult result, int i) {
                /**
                 * 公交
                 */
            }
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int i) {
                /**
                 * 驾车
                 */
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    // A failed search, missing result or empty path list ends the chain with
                    // onResulte(null), and no further query is sent.
                    if (result != null && result.getPaths()!= null) {
                        if (result.getPaths().size() > 0) {
                            // Only the first returned path is used; any alternatives are ignored.
                            final DrivePath drivePath = result.getPaths().get(0);
                            if (drivePath == null) {
                                if (queryRouteResult != null)queryRouteResult.onResulte(null);
                                return;
                            }
                            int dis = (int) drivePath.getDistance();//获取路程对应的距离米
                            int duration = (int) drivePath.getDuration();//获取行驶时间 单位：秒
                            data.add(duration + "");
                            data.add(dis + "");
                            // The list size records how many queries have finished and picks the
                            // next step. Sizes 2, 4 and 6 send the next query on the same
                            // RouteSearch, and size 8 ends the chain.
                            if (data.size() == 2) {
                                queryDirveRoute(mRouteSearch, baseParams1, tempParams1);//查询驾驶员起点到第一位乘客终点的驾车时间 、驾车距离
                            } else if (data.size() == 4) {
                                queryDirveRoute(mRouteSearch, baseParams1, getternA);//查询驾驶员起点到第二位乘客终点的驾车时间 、驾车距离
                            } else if (data.size() == 6) {
                                queryDirveRoute(mRouteSearch, baseParams1, getternA);//查询驾驶员起点到第二位乘客终点的驾车时间 、驾车距离
                            }
                            else if (data.size() == 8) {
                                // Reached after the fourth successful result, so the callback gets
                                // exactly eight strings.
                                if (queryRouteResult != null)queryRouteResult.onResulte(data);
                            }
                        } else {
                            if (queryRouteResult != null)queryRouteResult.onResulte(null);
                        }
                    } else {
                        if (queryRouteResult != null)queryRouteResult.onResulte(null);

                    }
                } else {
                    if (queryRouteResult != null)queryRouteResult.onResulte(null);
                }
            }
            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                /**
                 * 步行
                 */
            }
            @Override
            public void onRideRouteSearched(RideRouteResult result, int i) {
                /**
                 * 骑行
                 */
            }
        });
        // Starts the chain with the first passenger's own start-to-end trip. The method returns
        // before any result arrives, and all output comes through queryRouteResult.
        queryDirveRoute(mRouteSearch, tempParams1, tempParams1);//查询第一位乘客起点到终点的驾车时间 、驾车距离

    }
    /**
     * Builds a drive query from myParams' start to baseParams' end and sends it without waiting;
     * the answer arrives in the listener set on routeSearch. Unlike the score methods, it has no
     * empty check: a null position throws, and a string without a comma or with a non-number fails
     * while parsing.
     */
    private static void queryDirveRoute(RouteSearch routeSearch, MatchParams myParams, MatchParams baseParams) {
        /**
         * 开始搜索路径规划方案
         */
        /** fromAndTo包含路径规划的起点和终点，drivingQuery包含了搜索的模式和route */
        String[] freamS = myParams.startPosition.split(",");
        String[] toS = baseParams.endPosition.split(",");
        // The strings are "longitude,latitude", so index 1 is passed as latitude and index 0 as
        // longitude.
        LatLonPoint from = new LatLonPoint(Double.valueOf(freamS[1]), Double.valueOf(freamS[0]));
        LatLonPoint to = new LatLonPoint(Double.valueOf(toS[1]), Double.valueOf(toS[0]));
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
        //驾车路径规划请求参数类
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");// 第一个参数表示路径规划的起点和终点
        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }
    /*
     * 起始地点权值
     */
    private static int getStartPositionValue(String myStartPosition,
                                      String baseStartPosition) {
        // A missing start on either side scores 0 rather than failing.
        if (TextUtils.isEmpty(myStartPosition)
                || TextUtils.isEmpty(baseStartPosition)) {
            return 0;
        }
        String[] mys = myStartPosition.split(",");
        String[] bas = baseStartPosition.split(",");
        double myLat = Double.valueOf(mys[1]);// 纬度
        double myLng = Double.valueOf(mys[0]);// 经度

        double baseLat = Double.valueOf(bas[1]);
        double baseLng = Double.valueOf(bas[0]);

        LatLng myLatLng = new LatLng(myLat, myLng);
        LatLng baseLatLng = new LatLng(baseLat, baseLng);

        double distance = AMapUtil.getDistance(myLatLng, baseLatLng)/1000;// 已经将distance的单位米数转换成千米了
        // Each band includes its upper bound. Up to 2 km scores 100, then each further kilometre
        // band loses 5, with 2 to 4 km as one band. Example: 3.5 km scores 95 and 10.2 km scores
        // 60.
        if (0 <= distance && distance <= 2) {
            distance = 100;
        } else if (2 < distance && distance <= 4) {
            distance = 95;
        } else if (4 < distance && distance <= 5) {
            distance = 90;
        } else if (5 < distance && distance <= 6) {
            distance = 85;
        } else if (6 < distance && distance <= 7) {
            distance = 80;
        } else if (7 < distance && distance <= 8) {
            distance = 75;
        } else if (8 < distance && distance <= 9) {
            distance = 70;
        } else if (9 < distance && distance <= 10) {
            distance = 65;
        } else if (10 < distance && distance <= 11) {
            distance = 60;
        } else if (11 < distance && distance <= 12) {
            distance = 55;
        } else if (12 < distance && distance <= 13) {
            distance = 50;
        } else if (13 < distance && distance <= 14) {
            distance = 45;
        } else if (14 < distance && distance <= 15) {
            distance = 40;
        } else if (15 < distance && distance <= 16) {
            distance = 35;
        } else if (16 < distance && distance <= 17) {
            distance = 30;
        } else if (17 < distance && distance <= 18) {
            distance = 25;
        } else if (18 < distance && distance <= 19) {
            distance = 20;
        } else if (19 < distance && distance <= 20) {
            distance = 15;
        } else if (20 < distance && distance <= 21) {
            distance = 10;
        } else if (21 < distance && distance <= 22) {
            distance = 5;
        } else {
            //大于22km不纳入匹配条件
            distance = 0;
        }
        return (int) distance;
    }
    /*
     *
     * 返回时间权值 baseTime 基数 参照对象的时间
     */
    private static int getTimeLimitValue(String myReleaseTime,
                                  String baseTime) {
        // 时间越接近权值越高，最高100，超出范围权值为0
        long br = 0l;
        long bs = 0l;
        // A null time throws an uncaught NullPointerException. A ParseException on either time
        // scores 0.
        try {
            // Both times go through the one shared formatter, and only their millisecond
            // difference matters.
            br = mSimpleDateFormat.parse(myReleaseTime).getTime();// 发布订单的时间
            bs = mSimpleDateFormat.parse(baseTime).getTime();
        } catch (ParseException e1) {
            e1.printStackTrace();
            return 0;
        }
        int value = 0;
        // The bands reach further when bs is later than br than when it is earlier. For 100, bs
        // may be up to 5 minutes before br or just under 10 minutes after. Example: bs exactly 20
        // minutes after br fails the first two upper bounds (the second is exclusive) and scores
        // 90.
        if ((br - 300000) <= bs && bs < (br + 600000)/*在10分钟内*/) {
            value = 100;
        } else if ((br - 600000) <= bs && bs < (br + 1200000)) {
            value = 95;
        } else if ((br - 900000) <= bs && bs < (br + 1800000)) {
            value = 90;
        } else if ((br - 1200000) <= bs && bs < (br + 2400000)) {
            value = 85;
        } else if ((br - 1800000) <= bs && bs < (br + 3000000)) {
            value = 80;
        } else if ((br - 2400000) <= bs && bs < (br + 3600000)) {
            value = 75;
        } else if ((br - 3000000) <= bs && bs < (br + 4800000)) {
            value = 70;
        } else if ((br - 3600000) <= bs && bs < (br + 6000000)) {
            value = 65;
        } else if ((br - 4200000) <= bs && bs < (br + 7200000)) {
            value = 60;
        } else if ((br - 4800000) <= bs && bs < (br + 8400000)) {
            value = 55;
        } else if ((br - 5400000) <= bs && bs < (br + 9600000)) {
            value = 50;
        } else if ((br - 6000000) <= bs && bs < (br + 10800000)) {
            value = 45;
        } else if ((br - 6600000) <= bs && bs < (br + 12000000)) {
            value = 40;
        } else if ((br - 6600000) <= bs && bs < (br + 13200000)) {
            value = 35;
        } else if ((br - 7200000) <= bs && bs < (br + 14400000)) {
            value = 30;
        } else if ((br - 7800000) <= bs && bs < (br + 15600000)) {
            value = 25;
        } else if ((br - 8400000) <= bs && bs < (br + 16800000)) {
            value = 20;
        } else if ((br - 9000000) <= bs && bs < (br + 18000000)) {
            value = 15;
        } else if ((br - 9600000) <= bs && bs < (br + 19200000)) {
            value = 10;
        } else if ((br - 10200000) <= bs && bs < (br + 20400000)) {
            value = 5;
        }
        // Stays 0 when bs is more than 170 minutes before br or 340 minutes or more after it.
        return value;
    }

    /*计算终点距离的权值*/
    private static int getEndPositionValue(String myEndPosition,
                                    String baseEndPosition) {
        if (TextUtils.isEmpty(myEndPosition)
                || TextUtils.isEmpty(baseEndPosition)) {
            return 0;
        }
        String[] mys = myEndPosition.split(",");
        String[] bas = baseEndPosition.split(",");

        double myLat = Double.valueOf(mys[1]);// 纬度
        double myLng = Double.valueOf(mys[0]);// 经度

        double baseLat = Double.valueOf(bas[1]);
        double baseLng = Double.valueOf(bas[0]);

        LatLng myLatLng = new LatLng(myLat, myLng);
        LatLng baseLatLng = new LatLng(baseLat, baseLng);

        double distance = AMapUtil.getDistance(myLatLng, baseLatLng)/1000;
        // Bands include their lower bound and exclude the upper, unlike getStartPositionValue.
        // Under 2 km scores 100, 2 to 4 km 90, 4 to 6 km 80, then 5 less per kilometre.
        if (0 <= distance && distance < 2) {
            distance = 100;
        } else if (2 <= distance && distance < 4) {
            distance = 90;
        } else if (4 <= distance && distance < 6) {
            distance = 80;
        } else if (6 <= distance && distance < 7) {
            distance = 75;
        } else if (7 <= distance && distance < 8) {
            distance = 70;
        } else if (8 <= distance && distance < 9) {
            distance = 65;
        } else if (9 <= distance && distance < 10) {
            distance = 60;
        } else if (10 <= distance && distance < 11) {
            distance = 55;
        } else if (11 <= distance && distance < 12) {
            distance = 50;
        } else if (12 <= distance && distance < 13) {
            distance = 45;
        } else if (13 <= distance && distance < 14) {
            distance = 40;
        } else if (14 <= distance && distance < 15) {
            distance = 35;
        } else if (15 <= distance && distance < 16) {
            distance = 30;
        } else if (16 <= distance && distance < 17) {
            distance = 25;
        } else if (17 <= distance && distance < 18) {
            distance = 20;
        } else if (18 <= distance && distance < 19) {
            distance = 15;
        } else if (19 <= distance && distance < 20) {
            distance = 10;
        } else if (20 <= distance && distance < 21) {
            distance = 5;
        } else if (21 <= distance && distance < 22) {
            distance = 0;
        } else if (22 <= distance && distance < 23) {
            // From 22 km the score turns negative, pulling the total down by up to 20 points after
            // the 0.2 weight. Example: 23.5 km scores -10.
            distance = -5;
        } else if (23 <= distance && distance < 24) {
            distance = -10;
        } else if (24 <= distance && distance < 25) {
            distance = -15;
        } else if (25 <= distance && distance < 26) {
            distance = -20;
        } else if (26 <= distance && distance < 27) {
            distance = -25;
        } else if (27 <= distance && distance < 28) {
            distance = -30;
        } else if (28 <= distance && distance < 29) {
            distance = -35;
        } else if (29 <= distance && distance < 30) {
            distance = -40;
        } else if (30 <= distance && distance < 31) {
            distance = -45;
        } else if (31 <= distance && distance < 32) {
            distance = -50;
        } else if (32 <= distance && distance < 33) {
            distance = -55;
        } else if (33 <= distance && distance < 34) {
            distance = -60;
        } else if (34 <= distance && distance < 35) {
            distance = -65;
        } else if (35 <= distance && distance < 40) {
            distance = -70;
        } else if (40 <= distance && distance < 41) {
            distance = -75;
        } else if (41 <= distance && distance < 42) {
            distance = -80;
        } else if (42 <= distance && distance < 43) {
            distance = -85;
        } else if (43 <= distance && distance < 44) {
            distance = -90;
        } else if (44 <= distance && distance < 45) {
            distance = -95;
        } else {
            distance = -100;
        }
        return (int) distance;
    }

    /**
     * Plain holder for one side of a match. Both position fields must be comma-separated pairs and
     * startTime must match mSimpleDateFormat.
     */
    public static  class MatchParams {
        public  String startTime;//时间格式"yyyy-MM-dd HH:mm:ss"
        public String startPosition;//经度,纬度
        public String endPosition;//经度,纬度
    }
    /**
     * Receives the eight collected strings on success, or null as soon as any query in the chain
     * fails or returns no usable path.
     */
    public interface QueryRouteResult {
        void onResulte(List<String> data);
    }
}
