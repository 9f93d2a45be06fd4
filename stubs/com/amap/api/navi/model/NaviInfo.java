// Stand-in for AMap's navigation SDK (com.amap.api.navi): plain stand-in; guidance state, never produced since nothing navigates.
package com.amap.api.navi.model;

public class NaviInfo {
    public int getCurStepRetainDistance() { return 0; }
    public int getPathRetainDistance() { return 0; }
    public int getPathRetainTime() { return 0; }
    public int getIconType() { return 0; }
    public String getNextRoadName() { return ""; }
}
