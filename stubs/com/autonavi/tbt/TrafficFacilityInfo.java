// Stand-in for AMap's navigation SDK (com.autonavi.tbt): plain stand-in; only named by a listener method, never produced.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
