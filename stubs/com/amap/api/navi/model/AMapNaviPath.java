// Stand-in for AMap's navigation SDK (com.amap.api.navi): a calculated route; here the straight line from the device's
// position through the way points to the destination.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {

    private final List<NaviLatLng> coords;

    public AMapNaviPath(List<NaviLatLng> coords) {
        this.coords = coords;
    }

    public List<NaviLatLng> getCoordList() {
        return coords;
    }
}
