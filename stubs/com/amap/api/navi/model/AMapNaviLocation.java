// Stand-in for AMap's navigation SDK (com.amap.api.navi): plain stand-in; a guidance fix, never produced since nothing navigates.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    public float getSpeed() { return 0; }
}
