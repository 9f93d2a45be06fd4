// Stand-in for AMap's search SDK (com.amap.api.services): a drive route, one straight step per leg between its points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {

    private final List<DriveStep> steps = new ArrayList<>();
    private float distance;

    DrivePath(List<LatLonPoint> points) {
        for (int i = 1; i < points.size(); i++) {
            DriveStep step = new DriveStep(points.get(i - 1), points.get(i));
            steps.add(step);
            distance += step.getDistance();
        }
    }

    /** Metres. */
    public float getDistance() { return distance; }

    /** Seconds. */
    public long getDuration() { return Math.round(distance / RouteSearch.DRIVE_SPEED); }

    public List<DriveStep> getSteps() { return steps; }
}
