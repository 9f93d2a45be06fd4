// Stand-in for AMap's search SDK (com.amap.api.services): route planning without the AMap server. A route is the straight line
// from the start through the pass-by points to the end, with its great-circle length and a duration at a fixed average speed;
// delivered later on the main thread, like the SDK.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {

    public static final int DrivingDefault = 0;
    public static final int DRIVING_SINGLE_DEFAULT = 0;
    public static final int WalkDefault = 0;

    /** Average speeds in m/s used for the durations: 40 km/h driving, 4.5 km/h walking. */
    static final double DRIVE_SPEED = 40 / 3.6, WALK_SPEED = 4.5 / 3.6;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /** Mode and avoid areas do not change a straight line. */
    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedByPoints;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener mListener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        mListener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        final List<LatLonPoint> line = line(query.fromAndTo, query.passedByPoints);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) return;
                if (line == null) mListener.onDriveRouteSearched(null, INVALID_PARAMETER);
                else mListener.onDriveRouteSearched(new DriveRouteResult(query.fromAndTo, new DrivePath(line)), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        final List<LatLonPoint> line = line(query.fromAndTo, null);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) return;
                if (line == null) mListener.onWalkRouteSearched(null, INVALID_PARAMETER);
                else mListener.onWalkRouteSearched(new WalkRouteResult(query.fromAndTo, new WalkPath(line)), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** Reported when a query lacks its start or end. */
    static final int INVALID_PARAMETER = 1901;

    /** The points of the route in order, or null when start or end is missing. */
    static List<LatLonPoint> line(FromAndTo fromAndTo, List<LatLonPoint> via) {
        if (fromAndTo == null || fromAndTo.from == null || fromAndTo.to == null) return null;
        List<LatLonPoint> points = new ArrayList<>();
        points.add(fromAndTo.from);
        if (via != null) {
            for (LatLonPoint p : via) if (p != null) points.add(p);
        }
        points.add(fromAndTo.to);
        return points;
    }

    /** Great-circle distance in metres (haversine, mean earth radius). */
    static float distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
