// Stand-in for AMap's search SDK (com.amap.api.services): one straight leg of a drive route. No traffic (TMC) or district data
// is known offline, so those lists are empty.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DriveStep {

    private final List<LatLonPoint> polyline;
    private final float distance;

    DriveStep(LatLonPoint from, LatLonPoint to) {
        polyline = Arrays.asList(from, to);
        distance = RouteSearch.distance(from, to);
    }

    public List<LatLonPoint> getPolyline() { return polyline; }
    public float getDistance() { return distance; }
    public String getAction() { return "直行"; }
    public String getRoad() { return ""; }
    public String getInstruction() { return "直行" + Math.round(distance) + "米"; }
    public List<TMC> getTMCs() { return new ArrayList<>(); }
    public List<RouteSearchCity> getRouteSearchCityList() { return new ArrayList<>(); }
}
