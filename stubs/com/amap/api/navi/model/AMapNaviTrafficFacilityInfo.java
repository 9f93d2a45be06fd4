// Stand-in for AMap's navigation SDK (com.amap.api.navi): plain stand-in; only named by the listener methods, never produced.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
