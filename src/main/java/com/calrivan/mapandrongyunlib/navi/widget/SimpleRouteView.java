package com.calrivan.mapandrongyunlib.navi.widget;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One calculated route drawn on the map: a line that is highlighted while the route is selected,
 * and an arrow over the next 50 m ahead of the current position while navigating.
 */
public class SimpleRouteView {

    private static final int COLOR_SELECTED = Color.parseColor("#3F7CFF");
    private static final int COLOR_NORMAL = Color.parseColor("#9BB8F5");
    private static final double ARROW_LENGTH = 50;

    private final List<LatLng> mPoints = new ArrayList<>();
    private AMap mAMap;
    private Polyline mRoute;
    private Polyline mArrow;
    private int mRouteId;

    public void drawView(Context context, AMap aMap, int routeId, AMapNavi aMapNavi) {
        cleanView();
        mAMap = aMap;
        mRouteId = routeId;
        AMapNaviPath path = aMapNavi.getNaviPaths() == null ? null : aMapNavi.getNaviPaths().get(routeId);
        if (aMap == null || path == null || path.getCoordList() == null) {
            return;
        }
        for (NaviLatLng point : path.getCoordList()) {
            mPoints.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        float width = 8 * context.getResources().getDisplayMetrics().density;
        mRoute = aMap.addPolyline(new PolylineOptions().addAll(mPoints).width(width).color(COLOR_NORMAL));
    }

    public int getRouteId() {
        return mRouteId;
    }

    public boolean contains(Polyline polyline) {
        return mRoute != null && mRoute.equals(polyline);
    }

    public void selectRouteOverLay(boolean selected) {
        if (mRoute != null) {
            mRoute.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            mRoute.setZIndex(selected ? 1 : 0);
        }
    }

    /** Places the arrow where the remaining distance of naviInfo puts the car on this route. */
    public void drawArrow(NaviInfo naviInfo) {
        if (mArrow != null) {
            mArrow.remove();
            mArrow = null;
        }
        if (mAMap == null || naviInfo == null || mPoints.size() < 2) {
            return;
        }
        double total = 0;
        for (int i = 1; i < mPoints.size(); i++) {
            total += AMapUtils.calculateLineDistance(mPoints.get(i - 1), mPoints.get(i));
        }
        double start = Math.max(0, total - naviInfo.getPathRetainDistance());
        List<LatLng> arrow = new ArrayList<>();
        double walked = 0;
        for (int i = 1; i < mPoints.size() && walked < start + ARROW_LENGTH; i++) {
            LatLng from = mPoints.get(i - 1);
            LatLng to = mPoints.get(i);
            double length = AMapUtils.calculateLineDistance(from, to);
            if (walked + length >= start) {
                if (arrow.isEmpty()) {
                    arrow.add(along(from, to, length == 0 ? 0 : (start - walked) / length));
                }
                double end = start + ARROW_LENGTH;
                arrow.add(walked + length > end ? along(from, to, (end - walked) / length) : to);
            }
            walked += length;
        }
        if (arrow.size() >= 2) {
            mArrow = mAMap.addPolyline(new PolylineOptions().addAll(arrow).width(mRoute.getWidth() * 1.5f)
                    .color(Color.WHITE).zIndex(2));
        }
    }

    public void cleanView() {
        if (mRoute != null) {
            mRoute.remove();
            mRoute = null;
        }
        if (mArrow != null) {
            mArrow.remove();
            mArrow = null;
        }
        mPoints.clear();
    }

    private static LatLng along(LatLng from, LatLng to, double fraction) {
        return new LatLng(from.latitude + (to.latitude - from.latitude) * fraction,
                from.longitude + (to.longitude - from.longitude) * fraction);
    }
}
