// Stand-in for AMap's search SDK (com.amap.api.services): a walk route, one straight step per leg between its points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class WalkPath {

    private final List<WalkStep> steps = new ArrayList<>();
    private float distance;

    WalkPath(List<LatLonPoint> points) {
        for (int i = 1; i < points.size(); i++) {
            WalkStep step = new WalkStep(points.get(i - 1), points.get(i));
            steps.add(step);
            distance += step.getDistance();
        }
    }

    /** Metres. */
    public float getDistance() { return distance; }

    /** Seconds. */
    public long getDuration() { return Math.round(distance / RouteSearch.WALK_SPEED); }

    public List<WalkStep> getSteps() { return steps; }
}
