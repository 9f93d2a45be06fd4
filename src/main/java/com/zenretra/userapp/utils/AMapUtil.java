package com.zenretra.userapp.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

/**
 * Map helpers: point conversion, straight-line distance and readable lengths.
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Straight-line distance in metres.
     */
    public static double getDistance(LatLng start, LatLng end) {
        return AMapUtils.calculateLineDistance(start, end);
    }

    /**
     * Metres as text: under 1000 in metres ("850米"), else in kilometres with one decimal
     * ("12.3公里").
     */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter < 1000) {
            return lenMeter + "米";
        }
        return String.format(Locale.US, "%.1f", lenMeter / 1000.0) + "公里";
    }
}
