// Stand-in for AMap's search SDK (com.amap.api.services): a city a route step passes; the offline routes name none.
package com.amap.api.services.route;

import java.util.List;

public class RouteSearchCity {

    private final List<District> districts;

    RouteSearchCity(List<District> districts) {
        this.districts = districts;
    }

    public List<District> getDistricts() { return districts; }
}
