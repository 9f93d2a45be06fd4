// Stand-in for AMap's search SDK (com.amap.api.services): the address of a point. The region names are those the device's
// Geocoder knows for the point (empty when it knows none); the formatted address is those names, or the coordinates when it
// knows none.
package com.amap.api.services.geocoder;

import android.location.Address;
import android.os.Bundle;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class RegeocodeAddress {

    private String province = "", city = "", district = "", township = "", neighborhood = "", building = "", adCode = "";
    private final String formatAddress;

    RegeocodeAddress(LatLonPoint point, Address a) {
        if (a != null) {
            province = text(a.getAdminArea());
            city = text(a.getLocality());
            district = text(a.getSubLocality());
            township = text(a.getThoroughfare());
            neighborhood = text(a.getFeatureName());
            building = text(a.getPremises());
            Bundle extras = a.getExtras();
            if (extras != null) adCode = text(extras.getString("adcode"));
        }
        String names = province + city + district + township;
        formatAddress = !names.isEmpty() ? names : String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public String getFormatAddress() { return formatAddress; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getNeighborhood() { return neighborhood; }
    public String getBuilding() { return building; }
    public String getAdCode() { return adCode; }
}
