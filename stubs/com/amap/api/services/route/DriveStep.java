// Stand-in for AMap's search SDK (com.amap.api.services): one straight leg of a drive route. No traffic (TMC) is known offline,
// so that list is empty; the districts are those of a small offline table that the leg's ends fall in.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
    /** The districts known offline: admin code and box (south, west, north, east). */
    private static final String[] CODES = {"110000", "310000", "440100", "440300"};
    private static final double[][] BOXES = {{39.44, 115.42, 41.06, 117.51}, {30.67, 120.85, 31.88, 122.2},
            {22.56, 112.95, 23.93, 114.05}, {22.44, 113.75, 22.86, 114.63}};

    public List<RouteSearchCity> getRouteSearchCityList() {
        List<RouteSearchCity> cities = new ArrayList<>();
        for (int i = 0; i < CODES.length; i++) {
            for (LatLonPoint p : polyline) {
                double[] b = BOXES[i];
                if (p.getLatitude() >= b[0] && p.getLongitude() >= b[1] && p.getLatitude() <= b[2] && p.getLongitude() <= b[3]) {
                    cities.add(new RouteSearchCity(Collections.singletonList(new District(CODES[i]))));
                    break;
                }
            }
        }
        return cities;
    }
}
