package com.calrivan.mapandrongyunlib.weight;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.List;

/**
 * 驾车路线覆盖物: the same overlay the share-car driver screens draw.
 */
public class DrivingRouteOverlay extends com.zenretra.driverapp.main.sharecar.widget.DrivingRouteOverlay {

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        super(context, amap, path, start, end, throughPointList);
    }
}
