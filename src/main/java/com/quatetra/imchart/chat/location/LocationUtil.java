/*
 * Builds the URL of a static map image centred on a point, with a marker on it and the configured
 * map key.
 */
package com.quatetra.imchart.chat.location;

import com.quatetra.imchart.IMClientConfig;

public class LocationUtil {

    public static String getMapUrl(double lat, double lon) {
        // The static map API takes longitude before latitude, in both location and markers.
        String url = "http://restapi.amap.com/v3/staticmap?location=" + lon + "," + lat + "&zoom=14&scale=1&size=150*150" +
                "&markers=mid,,A:" + lon + "," + lat + "&key=" + IMClientConfig.instance().getSTATEGAODEMAPKEY();
        // The returned URL uses zoom 10, a 177*102 image and a custom marker icon.
        url = "http://restapi.amap.com/v3/staticmap?location=" + lon + "," + lat + "&zoom=10&scale=1&size=177*102" +
                "&markers=-1,http://static.example/position.png,0:" + lon + "," + lat + "&key=" + IMClientConfig.instance().getSTATEGAODEMAPKEY();
        return url;
    }
}
