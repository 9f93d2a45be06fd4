// Stand-in for AMap's search SDK (com.amap.api.services): a bus route answer; only named by the listeners, never produced.
package com.amap.api.services.route;

public class BusRouteResult {
}
