package com.calrivan.mapandrongyunlib.weight;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

/**
 * 步行路线覆盖物: a dotted line from the start through every step of the walk to the end.
 */
public class WalkRouteOverlay {

    private final AMap mAMap;
    private final float mWidth;
    private WalkPath mWalkPath;
    private LatLonPoint mStart;
    private LatLonPoint mEnd;
    private Polyline mPolyline;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        mAMap = amap;
        mWidth = 6 * context.getResources().getDisplayMetrics().density;
        setData(path, start, end);
    }

    /** Takes a new route; it shows after the next addToMap. */
    public void setData(WalkPath path, LatLonPoint start, LatLonPoint end) {
        mWalkPath = path;
        mStart = start;
        mEnd = end;
    }

    public void addToMap() {
        PolylineOptions options = new PolylineOptions().width(mWidth).color(Color.parseColor("#3F7CFF")).setDottedLine(true);
        options.add(toLatLng(mStart));
        if (mWalkPath != null && mWalkPath.getSteps() != null) {
            for (WalkStep step : mWalkPath.getSteps()) {
                for (LatLonPoint point : step.getPolyline()) {
                    options.add(toLatLng(point));
                }
            }
        }
        options.add(toLatLng(mEnd));
        mPolyline = mAMap.addPolyline(options);
    }

    public void removeFromMap() {
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
