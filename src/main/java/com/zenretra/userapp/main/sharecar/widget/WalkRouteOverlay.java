package com.zenretra.userapp.main.sharecar.widget;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

/** The walking route from the passenger to the pick-up pin (the map library's walk overlay). */
public class WalkRouteOverlay extends com.calrivan.mapandrongyunlib.weight.WalkRouteOverlay {

    public WalkRouteOverlay(Context context, AMap amap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap, path, start, end);
    }
}
