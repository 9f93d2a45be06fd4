// Stand-in for AMap's navigation SDK (com.amap.api.navi): plain stand-in; route line looks, accepted and not applied.
package com.amap.api.navi.model;

public class RouteOverlayOptions {
    public void setArrowColor(int color) { }
    public void setLineWidth(float width) { }
}
