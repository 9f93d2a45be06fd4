// Stand-in for AMap's search SDK (com.amap.api.services): one point of interest of a search answer.
package com.amap.api.services.core;

public class PoiItem {

    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private final String cityName;

    public PoiItem(LatLonPoint point, String title, String snippet, String cityName) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
    }

    public LatLonPoint getLatLonPoint() { return point; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public String getCityName() { return cityName; }

    /** No district or admin code is known offline. */
    public String getAdName() { return ""; }
    public String getAdCode() { return ""; }

    @Override
    public String toString() {
        return title;
    }
}
