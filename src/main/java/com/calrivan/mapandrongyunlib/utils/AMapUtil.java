package com.calrivan.mapandrongyunlib.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AMapUtil {

    private static final Random sRandom = new Random();

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** A random number in [min, max); min itself when the bounds are equal. */
    public static double nextDouble(double min, double max) {
        return min + (max - min) * sRandom.nextDouble();
    }

    /**
     * Start and end points {startLat, startLng, endLat, endLng} of 8 simulated cars around the
     * given position: starts 0.001-0.002 degrees times (i + 1) away, ends 0.02 times (i + 1)
     * away, in the direction i % 3 picks (0: south-east, 1: north-west, 2: north-east).
     */
    public static List<Double[]> getCarPositions(double latitude, double longitude) {
        DecimalFormat format = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
        List<Double[]> positions = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            double latSign = i % 3 == 0 ? -1 : 1;
            double lngSign = i % 3 == 1 ? -1 : 1;
            Double[] point = new Double[4];
            point[0] = Double.valueOf(format.format(latitude + latSign * nextDouble(0.001 * (i + 1), 0.002 * (i + 1))));
            point[1] = Double.valueOf(format.format(longitude + lngSign * nextDouble(0.001 * (i + 1), 0.002 * (i + 1))));
            point[2] = Double.valueOf(format.format(latitude + latSign * 0.02 * (i + 1)));
            point[3] = Double.valueOf(format.format(longitude + lngSign * 0.02 * (i + 1)));
            positions.add(point);
        }
        return positions;
    }
}
