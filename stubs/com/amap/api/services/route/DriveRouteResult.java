// Stand-in for AMap's search SDK (com.amap.api.services): the answer to a drive route query (one straight-line path).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DriveRouteResult {

    private final RouteSearch.FromAndTo fromAndTo;
    private final List<DrivePath> paths;

    DriveRouteResult(RouteSearch.FromAndTo fromAndTo, DrivePath path) {
        this.fromAndTo = fromAndTo;
        this.paths = Collections.singletonList(path);
    }

    public List<DrivePath> getPaths() { return paths; }
    public LatLonPoint getStartPos() { return fromAndTo.from; }
    public LatLonPoint getTargetPos() { return fromAndTo.to; }
}
