// Stand-in for AMap's navigation SDK (com.amap.api.navi): plain stand-in; the outcome of a route calculation (error code, route ids).
package com.amap.api.navi.model;

import java.util.Arrays;

public class AMapCalcRouteResult {

    private final int errorCode;
    private final int[] routeIds;

    public AMapCalcRouteResult(int errorCode, int[] routeIds) {
        this.errorCode = errorCode;
        this.routeIds = routeIds;
    }

    public int getErrorCode() { return errorCode; }
    public int[] getRouteid() { return routeIds; }

    @Override
    public String toString() {
        return "AMapCalcRouteResult{errorCode=" + errorCode + ", routeIds=" + Arrays.toString(routeIds) + "}";
    }
}
