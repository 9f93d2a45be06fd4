// Stand-in for AMap's search SDK (com.amap.api.services): one straight leg of a walk route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.List;

public class WalkStep {

    private final List<LatLonPoint> polyline;
    private final float distance;

    WalkStep(LatLonPoint from, LatLonPoint to) {
        polyline = Arrays.asList(from, to);
        distance = RouteSearch.distance(from, to);
    }

    public List<LatLonPoint> getPolyline() { return polyline; }
    public float getDistance() { return distance; }
}
