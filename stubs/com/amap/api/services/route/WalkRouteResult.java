// Stand-in for AMap's search SDK (com.amap.api.services): the answer to a walk route query (one straight-line path).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class WalkRouteResult {

    private final RouteSearch.FromAndTo fromAndTo;
    private final List<WalkPath> paths;

    WalkRouteResult(RouteSearch.FromAndTo fromAndTo, WalkPath path) {
        this.fromAndTo = fromAndTo;
        this.paths = Collections.singletonList(path);
    }

    public List<WalkPath> getPaths() { return paths; }
    public LatLonPoint getStartPos() { return fromAndTo.from; }
    public LatLonPoint getTargetPos() { return fromAndTo.to; }
}
