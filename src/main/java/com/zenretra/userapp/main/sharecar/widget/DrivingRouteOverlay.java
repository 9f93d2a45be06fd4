package com.zenretra.userapp.main.sharecar.widget;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.List;

/**
 * The driver's route on the passenger's map (the driver app's driving overlay). addToMap() draws
 * it with its start marker (driver coming to pick up); addToMap2() draws it without the start
 * marker, for the ride itself, where the start is the passenger's own position.
 */
public class DrivingRouteOverlay extends com.zenretra.driverapp.main.sharecar.widget.DrivingRouteOverlay {

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               LatLonPoint passengerCurrentAddr, List<LatLonPoint> throughPointList) {
        super(context, amap, path, start, start, passengerCurrentAddr, end, throughPointList);
    }

    public void addToMap2() {
        addToMap();
        if (startMarker != null) {
            startMarker.setVisible(false);
        }
    }
}
