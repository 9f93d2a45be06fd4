/*
 * Scores how well a passenger fits a driver's trip as a whole number in steps of 5. For a single
 * passenger, getMatchOfNoGroup combines banded scores for start-time gap, start-point distance and
 * end-point distance, all computed at once. For a second passenger, the two group methods chain
 * asynchronous AMap drive-route searches. The first search gives a baseline duration and distance,
 * each later search adds passenger 2's stops as waypoints, getMatch scores the detour ratio
 * against that baseline, and getMaxMatch passes the best score to a QueryRouteResult. The per-call
 * data and matchs lists, captured by the search listener, are the only shared state, and the size
 * of data decides which step is queried next.
 */
package com.zenretra.driverapp.main.sharecar.widget;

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

/**
 * 初筛并计算乘客匹配度
 * <p>
 * 注意在调用之前先判断所需条件是否完整，比如开始位置，目的地位置，开始时间。
 */
public class CalculateMatchUtil {
    //    孤客计算匹配度
    //    匹配度=时间匹配度*0.4+起点匹配度*0.4+终点匹配度*0.2

    private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 计算孤客匹配度
     *
     * @return 孤客匹配度
     */
    public static int getMatchOfNoGroup(MatchParams driverParam, MatchParams passengerParam) {
        //启动时间时间差匹配度
        int timeLimitValue = getTimeLimitValue(driverParam.startTime, passengerParam.startTime);
        //起点位置匹配度
        int startPositionValue = getStartPositionValue(driverParam.startPosition, passengerParam.startPosition);

        // The end point has the smallest weight and is the only part that can go negative, down to
        // -100, so a far destination lowers the total instead of only adding nothing.
        int endPositionValue = getEndPositionValue(driverParam.endPosition, passengerParam.endPosition);

        //孤客计算匹配度   时间匹配度*0.4+起点匹配度*0.4+终点匹配度*0.2
        double matchValue = (timeLimitValue * 0.4) + (startPositionValue * 0.4) + (endPositionValue * 0.2);
        // A large negative end score can push the sum below zero; clamping it keeps the digit
        // split below working on a non-negative value.
        if (matchValue <= 0) {
            matchValue = 0;
        }
        // The sum is cut into tens and units, and units 0–4 become 0 while 5–9 become 5, which
        // rounds down to a multiple of 5. Example: time 95, start 90, end -45 give 38 + 36 - 9 =
        // 65, so tens 6 and units 5 yield 65.
        int integer1 = (int) (matchValue / 10);
        int integer2 = (int) (matchValue % 10);
        if (integer2 >= 0 && integer2 <= 4) {
            integer2 = 0;
        } else if (5 <= integer2 && integer2 <= 9) {
            integer2 = 5;
        }
        // Joining the digits as text gives 10*integer1 + integer2, and anything at or under 20 is
        // raised to 20. Example: time 0, start 5, end -100 sum to -18, which is clamped to 0,
        // giving "00", and the method returns 20.
        if (Integer.valueOf(integer1 + "" + integer2) <= 20) {
            return 20;
        }
        // Because every part is at most 100, the result lies between 20 and 100 in steps of 5; a
        // full score gives tens 10 and units 0, read back as 100.
        return Integer.valueOf(integer1 + "" + integer2);
    }

    /**
     * 依次规划多条途经路线，通过queryRouteResult回调最大的路径规划匹配度
     */
    public static void getMatchOfGroup1ForNotUp(Context context,
                                                final MatchParams driverParam,
                                                final MatchParams passengerParam1,
                                                final MatchParams passengerParam2,
                                                final QueryRouteResult queryRouteResult) {

        // The listener fills this list with duration then distance for each successful search.
        // Entries 0 and 1 come from step 1 and are the baseline that every later pair is compared
        // with.
        final List<String> data = new ArrayList<>();
        // Holds one score per compared route. It is seeded with 50, so the reported maximum is at
        // least 50 even when every search after the baseline fails.
        final List<Integer> matchs = new ArrayList<>();
        //初始化匹配度为50
        matchs.add(50);

        //异步查询网络，进行路径规划计算
        final RouteSearch routeSearch = new RouteSearch(context);
        // The RouteSearch and its listener are created per call, so data and matchs belong to this
        // chain alone; each new query is issued from inside the listener once the previous one has
        // answered.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            // Only drive queries are issued, so the bus, walk and ride callbacks stay empty.
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            // Runs once per finished search for every step of this chain; the data and matchs
            // lists are the only record of how far the chain has got.
            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                // Any code other than success ends the chain through the last else branch,
                // reporting the best score collected so far.
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                        if (driveRouteResult.getPaths().size() > 0) {
                            // Only the first path of each result is measured. A null first path
                            // ends the chain early with the best score so far, and no further
                            // query is issued.
                            final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                            if (drivePath == null) {
                                if (queryRouteResult != null) {
                                    queryRouteResult.onResulte(getMaxMatch(matchs));
                                }
                                return;
                            }
                            // dis holds the route duration and du its distance. Storing duration
                            // first keeps each pair in the (time, distance) order that getMatch's
                            // parameters expect.
                            int dis = (int) drivePath.getDuration(); //时长
                            float du = drivePath.getDistance(); //距离
                            // Both values are kept as strings and parsed back with Double.valueOf
                            // in getMatch.
                            data.add(dis + "");
                            data.add(du + "");
                            // Each successful search adds two entries, so after step k the list
                            // holds 2k items; that size selects which comparison to run and which
                            // step to request next. Example: the third result makes the size 6, so
                            // entries 4 and 5 are scored against entries 0 and 1, and step 4 is
                            // requested.
                            if (data.size() == 2) {
                                //继续进行下一次匹配，调用dirveRoute()
                                queryDirveRoute(2, routeSearch, driverParam, passengerParam1, passengerParam2);
                            } else if (data.size() == 4) {

                                //对路径时间和距离的比例就行计算获得路径规划匹配度
                                getMatch(data.get(0), data.get(1), data.get(2), data.get(3), matchs);
                                //继续进行下一次匹配，调用dirveRoute()
                                queryDirveRoute(3, routeSearch, driverParam, passengerParam1, passengerParam2);

                            } else if (data.size() == 6) {
                                // Third result (step 3: pickups swapped) scored against the
                                // baseline.
                                getMatch(data.get(0), data.get(1), data.get(4), data.get(5), matchs);
                                //继续进行下一次匹配，调用dirveRoute()
                                queryDirveRoute(4, routeSearch, driverParam, passengerParam1, passengerParam2);
                            } else if (data.size() == 8) {
                                // Fourth result (step 4: passenger 2 also dropped after both
                                // pickups) scored against the baseline.
                                getMatch(data.get(0), data.get(1), data.get(6), data.get(7), matchs);
                                //继续进行下一次匹配，调用dirveRoute()
                                queryDirveRoute(5, routeSearch, driverParam, passengerParam1, passengerParam2);
                            } else if (data.size() == 10) {
                                // Fifth result (step 5: passenger 2 picked up first, then dropped)
                                // scored against the baseline.
                                getMatch(data.get(0), data.get(1), data.get(8), data.get(9), matchs);
                                //继续进行下一次匹配，调用dirveRoute()
                                queryDirveRoute(6, routeSearch, driverParam, passengerParam1, passengerParam2);
                            } else if (data.size() == 12) {
                                // Sixth result (step 6: passenger 2 carried fully before passenger
                                // 1 is collected) scored against the baseline.
                                getMatch(data.get(0), data.get(1), data.get(10), data.get(11), matchs);
                                //获得最大的匹配度，处理匹配结果，终
                                if (queryRouteResult != null) {
                                    // After the sixth result all five detour orderings have been
                                    // scored, so the best of them, at least 50, is reported and no
                                    // further query is made.
                                    queryRouteResult.onResulte(getMaxMatch(matchs));
                                }
                            }
                        } else {
                            // An empty path list also stops the chain: later steps are not
                            // queried, so the reported value covers only the comparisons already
                            // made.
                            if (queryRouteResult != null) {
                                queryRouteResult.onResulte(getMaxMatch(matchs));
                            }
                        }

                    } else {
                        // A null result or null path list is handled the same way as an empty one.
                        if (queryRouteResult != null) {
                            queryRouteResult.onResulte(getMaxMatch(matchs));
                        }
                    }
                } else {
                    // A failed search reports the best score gathered before it, which is the seed
                    // 50 if the baseline search itself failed.
                    if (queryRouteResult != null) {
                        queryRouteResult.onResulte(getMaxMatch(matchs));
                    }
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

            }
        });

        // Step 1 supplies the baseline that later steps are measured against, so it has to be
        // issued first. This method returns at once, and the score arrives later through
        // queryRouteResult.
        queryDirveRoute(1, routeSearch, driverParam, passengerParam1, passengerParam2);
    }

    /**
     * 依次规划多条途经路线，通过queryRouteResult回调最大的路径规划匹配度
     */
    public static void getMatchOfGroup1ForGetOn(Context context,
                                                final MatchParams driverParam,
                                                final MatchParams passengerParam1,
                                                final MatchParams passengerParam2,
                                                final QueryRouteResult queryRouteResult) {

        // Holds the same duration/distance pairs as in getMatchOfGroup1ForNotUp, but this chain
        // has only three steps, so the list grows to at most 6 entries.
        final List<String> data = new ArrayList<>();
        // Seeded with 50, so the callback never receives less than 50.
        final List<Integer> matchs = new ArrayList<>();
        //初始化匹配度为50
        matchs.add(50);

        //异步查询网络，进行路径规划计算
        final RouteSearch routeSearch = new RouteSearch(context);
        // As in the other group method, this listener belongs to this call alone and queries the
        // next step from inside the callback.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                        if (driveRouteResult.getPaths().size() > 0) {
                            final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                            // A null first path ends the chain with the best score collected so
                            // far.
                            if (drivePath == null) {
                                if (queryRouteResult != null) {
                                    queryRouteResult.onResulte(getMaxMatch(matchs));
                                }
                                return;
                            }
                            int dis = (int) drivePath.getDuration(); //时长
                            float du = drivePath.getDistance(); //距离
                            data.add(dis + "");
                            data.add(du + "");
                            // Size 2 is the direct baseline, size 4 the route through passenger
                            // 2's pickup, and size 6 the route through passenger 2's pickup and
                            // drop-off.
                            if (data.size() == 2) {
                                //继续进行下一次匹配，调用dirveRoute()
                                queryDirveRouteForGetOn(2, routeSearch, driverParam, passengerParam1, passengerParam2);
                            } else if (data.size() == 4) {

                                //对路径时间和距离的比例就行计算获得路径规划匹配度
                                getMatch(data.get(0), data.get(1), data.get(2), data.get(3), matchs);
                                //继续进行下一次匹配，调用dirveRoute()
                                queryDirveRouteForGetOn(3, routeSearch, driverParam, passengerParam1, passengerParam2);

                            } else if (data.size() == 6) {
                                // Third result (step 3) scored against the direct baseline in
                                // entries 0 and 1.
                                getMatch(data.get(0), data.get(1), data.get(4), data.get(5), matchs);
                                //获得最大的匹配度，处理匹配结果，终
                                if (queryRouteResult != null) {
                                    // The third result completes this chain, and the better of the
                                    // two detour scores, or the seed 50, is reported.
                                    queryRouteResult.onResulte(getMaxMatch(matchs));
                                }
                            }
                        } else {
                            // Empty, null or failed results below all end the chain with the best
                            // score gathered so far.
                            if (queryRouteResult != null) {
                                queryRouteResult.onResulte(getMaxMatch(matchs));
                            }
                        }
                    } else {
                        if (queryRouteResult != null) {
                            queryRouteResult.onResulte(getMaxMatch(matchs));
                        }
                    }
                } else {
                    if (queryRouteResult != null) {
                        queryRouteResult.onResulte(getMaxMatch(matchs));
                    }
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

            }
        });

        // Step 1 is the direct route without waypoints. It must come first because its duration
        // and distance become entries 0 and 1, the baseline.
        queryDirveRouteForGetOn(1, routeSearch, driverParam, passengerParam1, passengerParam2);
    }


    /**
     * 取最大值，最小为50
     */
    private static int getMaxMatch(List<Integer> list) {
        // Starting at 50 means an empty list, or one holding only smaller values, yields 50.
        int maxMatchValue = 50;
        for (Integer matchValue : list) {
            if (maxMatchValue < matchValue) {
                maxMatchValue = matchValue;
            }
        }
        // Returns the largest entry, never below 50.
        return maxMatchValue;
    }

    /**
     * 按新路线与原路线的时长比和距离比计算路径规划匹配度，并添加到matchs中
     */
    private static void getMatch(String timeOld, String distanceOld, String timeNew, String distanceNew, List<Integer> matchs) {
        //时间计算匹配度
        double timeDiValue = Double.valueOf(timeNew) / Double.valueOf(timeOld);
        // Ratio bands are 0.1 wide. Below 1.1 scores 100, then 90 and 80, then 5 less per band
        // down to 5 for [2.7, 2.8); 2.8 and above score 0. Example: a baseline duration of 1800
        // against 2400 gives about 1.33, which falls in [1.3, 1.4) and scores 75. A zero baseline
        // makes the ratio infinite or NaN, and both fall through every band to 0.
        int timeValue = timeDiValue < 1.1 ? 100 :
                (1.1 <= timeDiValue && timeDiValue < 1.2 ? 90 :
                        (1.2 <= timeDiValue && timeDiValue < 1.3 ? 80 :
                                (1.3 <= timeDiValue && timeDiValue < 1.4 ? 75 :
                                        (1.4 <= timeDiValue && timeDiValue < 1.5 ? 70 :
                                                (1.5 <= timeDiValue && timeDiValue < 1.6 ? 65 :
                                                        (1.6 <= timeDiValue && timeDiValue < 1.7 ? 60 :
                                                                (1.7 <= timeDiValue && timeDiValue < 1.8 ? 55 :
                                                                        (1.8 <= timeDiValue && timeDiValue < 1.9 ? 50 :
                                                                                (1.9 <= timeDiValue && timeDiValue < 2.0 ? 45 :
                                                                                        (2.0 <= timeDiValue && timeDiValue < 2.1 ? 40 :
                                                                                                (2.1 <= timeDiValue && timeDiValue < 2.2 ? 35 :
                                                                                                        (2.2 <= timeDiValue && timeDiValue < 2.3 ? 30 :
                                                                                                                (2.3 <= timeDiValue && timeDiValue < 2.4 ? 25 :
                                                                                                                        (2.4 <= timeDiValue && timeDiValue < 2.5 ? 20 :
                                                                                                                                (2.5 <= timeDiValue && timeDiValue < 2.6 ? 15 :
                                                                                                                                        (2.6 <= timeDiValue && timeDiValue < 2.7 ? 10 :
                                                                                                                                                (2.7 <= timeDiValue && timeDiValue < 2.8 ? 5 : 0)))))))))))))))));


        // The same new-over-baseline division is used for distance. A detour route that is shorter
        // than or equal to the baseline gives a ratio at or below 1 and still scores 100.
        double distanceDiValue = Double.valueOf(distanceNew) / Double.valueOf(distanceOld);
        // Distance bands have the same 0.1 width but fall faster: after 100, 90 and 80 comes 70
        // for [1.3, 1.4), then 5 less per band down to 5 for [2.6, 2.7), and 0 from 2.7 up.
        int distanceValue = distanceDiValue < 1.1 ? 100 :
                (1.1 <= distanceDiValue && distanceDiValue < 1.2 ? 90 :
                        (1.2 <= distanceDiValue && distanceDiValue < 1.3 ? 80 :
                                (1.3 <= distanceDiValue && distanceDiValue < 1.4 ? 70 :
                                        (1.4 <= distanceDiValue && distanceDiValue < 1.5 ? 65 :
                                                (1.5 <= distanceDiValue && distanceDiValue < 1.6 ? 60 :
                                                        (1.6 <= distanceDiValue && distanceDiValue < 1.7 ? 55 :
                                                                (1.7 <= distanceDiValue && distanceDiValue < 1.8 ? 50 :
                                                                        (1.8 <= distanceDiValue && distanceDiValue < 1.9 ? 45 :
                                                                                (1.9 <= distanceDiValue && distanceDiValue < 2.0 ? 40 :
                                                                                        (2.0 <= distanceDiValue && distanceDiValue < 2.1 ? 35 :
                                                                                                (2.1 <= distanceDiValue && distanceDiValue < 2.2 ? 30 :
                                                                                                        (2.2 <= distanceDiValue && distanceDiValue < 2.3 ? 25 :
                                                                                                                (2.3 <= distanceDiValue && distanceDiValue < 2.4 ? 20 :
                                                                                                                        (2.4 <= distanceDiValue && distanceDiValue < 2.5 ? 15 :
                                                                                                                                (2.5 <= distanceDiValue && distanceDiValue < 2.6 ? 10 :
                                                                                                                                        (2.6 <= distanceDiValue && distanceDiValue < 2.7 ? 5 : 0))))))))))))))));

        //路径规划匹配度(0.7*时间+0.3*距离)，个位取0或5，不大于50时按50添加到matchs中
        double sumValue = 0.7 * timeValue + 0.3 * distanceValue;
        // sumValue is split into tens and units, and units 0–4 become 0 while 5–9 become 5.
        // Example: time 80 and distance 90 give 56 + 27 = 83, so integer1 is 8, integer2 3 becomes
        // 0, and the score is 80.
        int integer1 = (int) (sumValue / 10);
        int integer2 = (int) (sumValue % 10);
        if (integer2 >= 0 && integer2 <= 4) {
            integer2 = 0;
        } else if (5 <= integer2 && integer2 <= 9) {
            integer2 = 5;
        }
        // Joining the digits as text yields 10*integer1 + integer2. A perfect 100 has tens 10 and
        // units 0 and reads back as 100.
        Integer matchValue = Integer.valueOf(integer1 + "" + integer2);
        // Scores of 50 or less are stored as 50, so every entry in matchs lies between 50 and 100
        // in steps of 5, and a poor detour never pulls the result below the seed.
        matchs.add(matchValue <= 50 ? 50 : matchValue);
    }

    /**
     * 异步查询网络，进行路径规划计算
     *
     * @param step 当前进行的步骤
     */
    private static void queryDirveRoute(int step, RouteSearch routeSearch,
                                        MatchParams driverParam,
                                        MatchParams passengerParam1,
                                        MatchParams passengerParam2) {
//      作为司机的相关信息
        String startCity = driverParam.startPosition;
        // Positions are "longitude,latitude" strings: element 1 goes to LatLonPoint's latitude
        // argument and element 0 to its longitude. A string without a comma fails at this indexing
        // with an exception.
        String[] startLatLng = startCity.split(",");
        LatLonPoint startLatLngPoint = new LatLonPoint(Double.valueOf(startLatLng[1]), Double.valueOf(startLatLng[0]));

//       作为乘客的相关信息
        String passengerStartCity1 = passengerParam1.startPosition;
        String passengerEndCity1 = passengerParam1.endPosition;
        String[] passengerStartLatLng1 = passengerStartCity1.split(",");
        String[] passengerEndLatLng1 = passengerEndCity1.split(",");
        // Passenger 1's destination is the end point of every step, while pickups and drop-offs
        // are built per step as waypoints.
        LatLonPoint passengerEndLatPoint1 = new LatLonPoint(Double.valueOf(passengerEndLatLng1[1]), Double.valueOf(passengerEndLatLng1[0]));
//      另一位计算匹配度乘客
//      作为乘客的相关信息
        String passengerStartCity2 = passengerParam2.startPosition;
        String passengerEndCity2 = passengerParam2.endPosition;
        String[] passengerStartLatLng2 = passengerStartCity2.split(",");
        String[] passengerEndLatLng2 = passengerEndCity2.split(",");

        // Every step starts at the driver's position and ends at passenger 1's destination, so the
        // steps differ only in which waypoints are passed and in what order.
        LatLonPoint from = null, to = null;
        List<LatLonPoint> passedByPoints = new ArrayList<>();
        RouteSearch.FromAndTo fromAndTo;

        // Step 1: driver start, then passenger 1's pickup, then passenger 1's destination; this is
        // the baseline trip without passenger 2.
        if (step == 1) {

            from = startLatLngPoint;
            to = passengerEndLatPoint1;
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerStartLatLng1[1]), Double.valueOf(passengerStartLatLng1[0])));
            fromAndTo = new RouteSearch.FromAndTo(from, to);
            // Every step sends strategy 0 with no avoid areas or avoid road, so durations and
            // distances differ only through the waypoints.
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints, null, ""));
        } else if (step == 2) {

            // Step 2: pick up passenger 1, then passenger 2, who rides on to passenger 1's
            // destination.
            from = startLatLngPoint;
            to = passengerEndLatPoint1;
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerStartLatLng1[1]), Double.valueOf(passengerStartLatLng1[0])));
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerStartLatLng2[1]), Double.valueOf(passengerStartLatLng2[0])));
            fromAndTo = new RouteSearch.FromAndTo(from, to);
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints, null, ""));
        } else if (step == 3) {

            // Step 3: the same stops as step 2 with the two pickups swapped.
            from = startLatLngPoint;
            to = passengerEndLatPoint1;
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerStartLatLng2[1]), Double.valueOf(passengerStartLatLng2[0])));
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerStartLatLng1[1]), Double.valueOf(passengerStartLatLng1[0])));
            fromAndTo = new RouteSearch.FromAndTo(from, to);
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints, null, ""));
        } else if (step == 4) {

            // Step 4: pick up passenger 1, then passenger 2, and drop passenger 2 before reaching
            // passenger 1's destination.
            from = startLatLngPoint;
            to = passengerEndLatPoint1;
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerStartLatLng1[1]), Double.valueOf(passengerStartLatLng1[0])));
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerStartLatLng2[1]), Double.valueOf(passengerStartLatLng2[0])));
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerEndLatLng2[1]), Double.valueOf(passengerEndLatLng2[0])));
            fromAndTo = new RouteSearch.FromAndTo(from, to);
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints, null, ""));
        } else if (step == 5) {

            // Step 5: pick up passenger 2 first, then passenger 1, then drop passenger 2.
            from = startLatLngPoint;
            to = passengerEndLatPoint1;
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerStartLatLng2[1]), Double.valueOf(passengerStartLatLng2[0])));
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerStartLatLng1[1]), Double.valueOf(passengerStartLatLng1[0])));
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerEndLatLng2[1]), Double.valueOf(passengerEndLatLng2[0])));
            fromAndTo = new RouteSearch.FromAndTo(from, to);
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints, null, ""));
        } else if (step == 6) {

            // Step 6: carry passenger 2 from pickup to drop-off before collecting passenger 1.
            from = startLatLngPoint;
            to = passengerEndLatPoint1;
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerStartLatLng2[1]), Double.valueOf(passengerStartLatLng2[0])));
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerEndLatLng2[1]), Double.valueOf(passengerEndLatLng2[0])));
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerStartLatLng1[1]), Double.valueOf(passengerStartLatLng1[0])));
            fromAndTo = new RouteSearch.FromAndTo(from, to);
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints, null, ""));
        } else {
            fromAndTo = new RouteSearch.FromAndTo(from, to);
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints, null, ""));
        }
    }

    /**
     * 异步查询网络，进行路径规划计算
     *
     * @param step 当前进行的步骤
     */
    private static void queryDirveRouteForGetOn(int step, RouteSearch routeSearch,
                                                MatchParams driverParam,
                                                MatchParams passengerParam1,
                                                MatchParams passengerParam2) {
//      作为司机的相关信息
        String startCity = driverParam.startPosition;
        String[] startLatLng = startCity.split(",");
        // The driver start is parsed as in queryDirveRoute, with element 1 as latitude and element
        // 0 as longitude.
        LatLonPoint startLatLngPoint = new LatLonPoint(Double.valueOf(startLatLng[1]), Double.valueOf(startLatLng[0]));

//       作为乘客的相关信息
        passengerParam1.startPosition.split(",");
        String passengerEndCity1 = passengerParam1.endPosition;
        String[] passengerEndLatLng1 = passengerEndCity1.split(",");
        // Passenger 1's destination is the end point of every step, and passenger 1's start is
        // never used as a waypoint in this chain.
        LatLonPoint passengerEndLatPoint1 = new LatLonPoint(Double.valueOf(passengerEndLatLng1[1]), Double.valueOf(passengerEndLatLng1[0]));
//      另一位计算匹配度乘客
//      作为乘客的相关信息
        String passengerStartCity2 = passengerParam2.startPosition;
        String passengerEndCity2 = passengerParam2.endPosition;
        String[] passengerStartLatLng2 = passengerStartCity2.split(",");
        String[] passengerEndLatLng2 = passengerEndCity2.split(",");

        LatLonPoint from = null, to = null;
        List<LatLonPoint> passedByPoints = new ArrayList<>();
        RouteSearch.FromAndTo fromAndTo;

        if (step == 1) {

            // Step 1: direct drive from the driver's start to passenger 1's destination, with an
            // empty waypoint list; this is the baseline.
            from = startLatLngPoint;
            to = passengerEndLatPoint1;
            fromAndTo = new RouteSearch.FromAndTo(from, to);
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints, null, ""));
        } else if (step == 2) {

            // Step 2: the same trip detouring through passenger 2's pickup.
            from = startLatLngPoint;
            to = passengerEndLatPoint1;
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerStartLatLng2[1]), Double.valueOf(passengerStartLatLng2[0])));
            fromAndTo = new RouteSearch.FromAndTo(from, to);
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints, null, ""));
        } else if (step == 3) {

            // Step 3: the step 2 detour plus passenger 2's drop-off before passenger 1's
            // destination.
            from = startLatLngPoint;
            to = passengerEndLatPoint1;
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerStartLatLng2[1]), Double.valueOf(passengerStartLatLng2[0])));
            passedByPoints.add(new LatLonPoint(Double.valueOf(passengerEndLatLng2[1]), Double.valueOf(passengerEndLatLng2[0])));
            fromAndTo = new RouteSearch.FromAndTo(from, to);
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints, null, ""));
        } else {
            fromAndTo = new RouteSearch.FromAndTo(from, to);
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints, null, ""));
        }
    }

    /**
     * 计算起点位置得分
     * <p>
     * 任一参数为空时返回0
     *
     * @return 起点位置匹配度
     */
    private static int getStartPositionValue(String startPositionCom, String startPositionNo) {
        // Empty input scores 0 instead of failing, so in getMatchOfNoGroup a missing start adds
        // nothing to the weighted sum.
        if (TextUtils.isEmpty(startPositionCom) || TextUtils.isEmpty(startPositionNo)) {
            return 0;
        }
        //2km内100分，超出后按距离分段递减，超过22km为0分
        String[] startCom = startPositionCom.split(",");
        String[] startNo = startPositionNo.split(",");
        // Both points are built latitude first from element 1, then longitude from element 0,
        // matching the "longitude,latitude" string layout.
        double distance = AMapUtil.getDistance(new LatLng(Double.valueOf(startCom[1]), Double.valueOf(startCom[0])), new LatLng(Double.valueOf(startNo[1]), Double.valueOf(startNo[0])));
        // nuit is the distance divided by 1000, and the bands below compare it against whole
        // kilometres as the note above describes.
        double nuit = distance / 1000;
        int startPositionValue = 0;
        // These bands include their upper bound: exactly 2.0 still scores 100 and 4.0 scores 95.
        // After the first two bands the score drops 5 per kilometre. Example: 10.2 falls in (10,
        // 11] and scores 60.
        if (0 <= nuit && nuit <= 2) {
            startPositionValue = 100;
        } else if (2 < nuit && nuit <= 4) {
            startPositionValue = 95;
        } else if (4 < nuit && nuit <= 5) {
            startPositionValue = 90;
        } else if (5 < nuit && nuit <= 6) {
            startPositionValue = 85;
        } else if (6 < nuit && nuit <= 7) {
            startPositionValue = 80;
        } else if (7 < nuit && nuit <= 8) {
            startPositionValue = 75;
        } else if (8 < nuit && nuit <= 9) {
            startPositionValue = 70;
        } else if (9 < nuit && nuit <= 10) {
            startPositionValue = 65;
        } else if (10 < nuit && nuit <= 11) {
            startPositionValue = 60;
        } else if (11 < nuit && nuit <= 12) {
            startPositionValue = 55;
        } else if (12 < nuit && nuit <= 13) {
            startPositionValue = 50;
        } else if (13 < nuit && nuit <= 14) {
            startPositionValue = 45;
        } else if (14 < nuit && nuit <= 15) {
            startPositionValue = 40;
        } else if (15 < nuit && nuit <= 16) {
            startPositionValue = 35;
        } else if (16 < nuit && nuit <= 17) {
            startPositionValue = 30;
        } else if (17 < nuit && nuit <= 18) {
            startPositionValue = 25;
        } else if (18 < nuit && nuit <= 19) {
            startPositionValue = 20;
        } else if (19 < nuit && nuit <= 20) {
            startPositionValue = 15;
        } else if (20 < nuit && nuit <= 21) {
            startPositionValue = 10;
        } else if (21 < nuit && nuit <= 22) {
            startPositionValue = 5;
        }
        // Any value beyond 22 matches no band and keeps the initial 0.
        return startPositionValue;
    }

    /**
     * 计算开始时间差值得分
     *
     * @return 时间差得分
     */
    private static int getTimeLimitValue(String dateStringCompany, String dateStringNo) {
        long dateCom = 0;
        long dateNo = 0;
        // A ParseException is printed and the time score is 0, so the bands below are skipped.
        try {
            // The driver's time is the reference, and the passenger's time is placed relative to
            // it. Both strings must match the yyyy-MM-dd HH:mm:ss pattern of the shared formatter.
            dateCom = mSimpleDateFormat.parse(dateStringCompany).getTime();
            dateNo = mSimpleDateFormat.parse(dateStringNo).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        int timeValue = 0;
        // Each band is a window around the driver's time that reaches further after it than before
        // it, and the first window containing the passenger's time wins. Example: with the driver
        // at 08:00, a passenger at 07:44 misses the 5, 10 and 15 minute early limits but is within
        // 20 minutes before, so it scores 85; a passenger at 08:15 scores 95.
        if (dateCom - 5 * 60 * 1000 <= dateNo && dateNo < dateCom + 10 * 60 * 1000) {
            timeValue = 100;
        } else if (dateCom - 10 * 60 * 1000 <= dateNo && dateNo < dateCom + 20 * 60 * 1000) {
            timeValue = 95;
        } else if (dateCom - 15 * 60 * 1000 <= dateNo && dateNo < dateCom + 30 * 60 * 1000) {
            timeValue = 90;
        } else if (dateCom - 20 * 60 * 1000 <= dateNo && dateNo < dateCom + 40 * 60 * 1000) {
            timeValue = 85;
        } else if (dateCom - 30 * 60 * 1000 <= dateNo && dateNo < dateCom + 50 * 60 * 1000) {
            timeValue = 80;
        } else if (dateCom - 40 * 60 * 1000 <= dateNo && dateNo < dateCom + 60 * 60 * 1000) {
            timeValue = 75;
        } else if (dateCom - 50 * 60 * 1000 <= dateNo && dateNo < dateCom + 80 * 60 * 1000) {
            timeValue = 70;
        } else if (dateCom - 60 * 60 * 1000 <= dateNo && dateNo < dateCom + 100 * 60 * 1000) {
            timeValue = 65;
        } else if (dateCom - 70 * 60 * 1000 <= dateNo && dateNo < dateCom + 120 * 60 * 1000) {
            timeValue = 60;
        } else if (dateCom - 80 * 60 * 1000 <= dateNo && dateNo < dateCom + 140 * 60 * 1000) {
            timeValue = 55;
        } else if (dateCom - 90 * 60 * 1000 <= dateNo && dateNo < dateCom + 160 * 60 * 1000) {
            timeValue = 50;
        } else if (dateCom - 100 * 60 * 1000 <= dateNo && dateNo < dateCom + 180 * 60 * 1000) {
            timeValue = 45;
        } else if (dateCom - 110 * 60 * 1000 <= dateNo && dateNo < dateCom + 200 * 60 * 1000) {
            timeValue = 40;
        } else if (dateCom - 110 * 60 * 1000 <= dateNo && dateNo < dateCom + 220 * 60 * 1000) {
            timeValue = 35;
        } else if (dateCom - 120 * 60 * 1000 <= dateNo && dateNo < dateCom + 240 * 60 * 1000) {
            timeValue = 30;
        } else if (dateCom - 130 * 60 * 1000 <= dateNo && dateNo < dateCom + 260 * 60 * 1000) {
            timeValue = 25;
        } else if (dateCom - 140 * 60 * 1000 <= dateNo && dateNo < dateCom + 280 * 60 * 1000) {
            timeValue = 20;
        } else if (dateCom - 150 * 60 * 1000 <= dateNo && dateNo < dateCom + 300 * 60 * 1000) {
            timeValue = 15;
        } else if (dateCom - 160 * 60 * 1000 <= dateNo && dateNo < dateCom + 320 * 60 * 1000) {
            timeValue = 10;
        } else if (dateCom - 170 * 60 * 1000 <= dateNo && dateNo < dateCom + 340 * 60 * 1000) {
            timeValue = 5;
        }
        // A passenger more than 170 minutes early, or 340 minutes or more late, matches no window
        // and scores 0. The minute products use int arithmetic, but the largest is 20,400,000,
        // well inside int range before it is added to the long.
        return timeValue;
    }

    /**
     * 计算终点位置得分
     * <p>
     * 任一参数为空时返回0
     *
     * @return 终点位置匹配度
     */
    private static int getEndPositionValue(String startPositionCom, String startPositionNo) {
        // Empty input returns 0, which is neutral here because far destinations can score below
        // zero.
        if (TextUtils.isEmpty(startPositionCom) || TextUtils.isEmpty(startPositionNo)) {
            return 0;
        }
        //2km内100分，超出后按距离分段递减，21km起为负分，45km及以上为-100分
        String[] startCom = startPositionCom.split(",");
        String[] startNo = startPositionNo.split(",");
        double distance = AMapUtil.getDistance(new LatLng(Double.valueOf(startCom[1]), Double.valueOf(startCom[0])), new LatLng(Double.valueOf(startNo[1]), Double.valueOf(startNo[0])));
        double nuit = distance / 1000;
        int endPositionValue = 0;
        // Unlike the start bands, these include the lower bound and exclude the upper, so exactly
        // 2.0 km already scores 90, and the first two bands are 2 km wide.
        if (0 <= nuit && nuit < 2) {
            endPositionValue = 100;
        } else if (2 <= nuit && nuit < 4) {
            endPositionValue = 90;
        } else if (4 <= nuit && nuit < 6) {
            endPositionValue = 80;
        } else if (6 <= nuit && nuit < 7) {
            endPositionValue = 75;
        } else if (7 <= nuit && nuit < 8) {
            endPositionValue = 70;
        } else if (8 <= nuit && nuit < 9) {
            endPositionValue = 65;
        } else if (9 <= nuit && nuit < 10) {
            endPositionValue = 60;
        } else if (10 <= nuit && nuit < 11) {
            endPositionValue = 55;
        } else if (11 <= nuit && nuit < 12) {
            endPositionValue = 50;
        } else if (12 <= nuit && nuit < 13) {
            endPositionValue = 45;
        } else if (13 <= nuit && nuit < 14) {
            endPositionValue = 40;
        } else if (14 <= nuit && nuit < 15) {
            endPositionValue = 35;
        } else if (15 <= nuit && nuit < 16) {
            endPositionValue = 30;
        } else if (16 <= nuit && nuit < 17) {
            endPositionValue = 25;
        } else if (17 <= nuit && nuit < 18) {
            endPositionValue = 20;
        } else if (18 <= nuit && nuit < 19) {
            endPositionValue = 15;
        } else if (19 <= nuit && nuit < 20) {
            endPositionValue = 10;
        } else if (20 <= nuit && nuit < 21) {
            endPositionValue = 5;
        } else if (21 <= nuit && nuit < 22) {
            // From 21 km the score reaches 0 and then turns negative, 5 less per kilometre.
            endPositionValue = 0;
        } else if (22 <= nuit && nuit < 23) {
            endPositionValue = -5;
        } else if (23 <= nuit && nuit < 24) {
            endPositionValue = -10;
        } else if (24 <= nuit && nuit < 25) {
            endPositionValue = -15;
        } else if (25 <= nuit && nuit < 26) {
            endPositionValue = -20;
        } else if (26 <= nuit && nuit < 27) {
            endPositionValue = -25;
        } else if (27 <= nuit && nuit < 28) {
            endPositionValue = -30;
        } else if (28 <= nuit && nuit < 29) {
            endPositionValue = -35;
        } else if (29 <= nuit && nuit < 30) {
            endPositionValue = -40;
        } else if (30 <= nuit && nuit < 31) {
            endPositionValue = -45;
        } else if (31 <= nuit && nuit < 32) {
            endPositionValue = -50;
        } else if (32 <= nuit && nuit < 33) {
            endPositionValue = -55;
        } else if (33 <= nuit && nuit < 34) {
            endPositionValue = -60;
        } else if (34 <= nuit && nuit < 35) {
            endPositionValue = -65;
        } else if (35 <= nuit && nuit < 40) {
            // This band spans five kilometres, so every distance from 35 km to just under 40 km
            // scores -70.
            endPositionValue = -70;
        } else if (40 <= nuit && nuit < 41) {
            endPositionValue = -75;
        } else if (41 <= nuit && nuit < 42) {
            endPositionValue = -80;
        } else if (42 <= nuit && nuit < 43) {
            endPositionValue = -85;
        } else if (43 <= nuit && nuit < 44) {
            endPositionValue = -90;
        } else if (44 <= nuit && nuit < 45) {
            endPositionValue = -95;
        } else {
            // Everything from 45 km up, and any value that fails every comparison, scores -100;
            // with the 0.2 weight that takes 20 off the single-passenger total.
            endPositionValue = -100;
        }


        return endPositionValue;
    }

    /**
     * Receives the final group score, from 50 to 100 in steps of 5, when the route chain finishes
     * or stops at an empty or failed search.
     */
    public interface QueryRouteResult {
        void onResulte(int matchValue);
    }

    /**
     * Plain holder filled by the caller. The class note asks that start position, end position and
     * start time be present before any scoring method is called.
     */
    public static class MatchParams {
        /**
         * Must parse with the yyyy-MM-dd HH:mm:ss pattern; otherwise the time score is 0.
         */
        public String startTime;        //出发时间
        /**
         * Comma-separated "longitude,latitude", with element 1 read as latitude and element 0 as
         * longitude.
         */
        public String startPosition;//出发位置
        /**
         * Same layout as startPosition. It is used for end-point scoring and, for passenger 1, as
         * the final destination of every route step.
         */
        public String endPosition;  //终点位置
    }
}
