/*
 * Draws a driving route from an AMap DrivePath onto a map: the constructors convert the endpoints
 * to LatLng, then addToMap walks the path's steps to collect polyline points, per-step turn
 * markers and TMC traffic segments, and draws either a traffic-coloured line or a textured line.
 * Width, background texture and the colour flag are read only when addToMap runs, so set them
 * before calling it. Through-point markers are kept in a list so that visibility changes and
 * removeFromMap can reach them. The static helpers measure the spherical distance between two
 * points and interpolate a point along a straight segment.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.zenretra.driverapp.R;
import com.zenretra.userapp.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线覆盖物
 */

public class DrivingRouteOverlay extends RouteOverlay {

    /**
     * Source route; addToMap returns without drawing anything while it is null.
     */
    private DrivePath drivePath;

    private List<LatLng> mLatLngsOfPath;
    /**
     * Textured line built in addToMap and coloured line built from TMC data; only one of them is
     * drawn per addToMap call.
     */
    private PolylineOptions mPolylineOptions, mPolylineOptionscolor;
    /**
     * Remembered so that markers created later by addThroughPointMarker get the last visibility
     * set by setThroughPointIconVisibility.
     */
    private boolean throughPointMarkerVisible = true;
    private List<LatLonPoint> throughPointList;
    private List<Marker> throughPointMarkerList = new ArrayList<Marker>();
    private Context mContext;
    private List<TMC> tmcs;
    private boolean isColorfulline = true;
    /**
     * Replaced in both constructors by the normal_20dp dimension in pixels; a width of 0 makes
     * addToMap draw nothing.
     */
    private float mWidth = 25.0F;
    private int mRouteBackgroundId = R.drawable.wenlihui;


    /**
     * passengerCurrentAddr may be null, which leaves passengerCurrentStartPoint unset; the other
     * points are converted unconditionally.
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path,
                               LatLonPoint start, LatLonPoint passengerStartPoint, LatLonPoint passengerCurrentAddr, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        super(context);
        this.mContext = context;
        this.mAMap = amap;
        mWidth = context.getResources().getDimension(R.dimen.normal_20dp);
        drivePath = path;
        startPoint = AMapUtil.convertToLatLng(start);
        this.passengerStartPoint = AMapUtil.convertToLatLng(passengerStartPoint);
        if (passengerCurrentAddr != null) {
            this.passengerCurrentStartPoint = AMapUtil.convertToLatLng(passengerCurrentAddr);
        }
        endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
    }

    public DrivingRouteOverlay(Context mContext, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        super(mContext);
        this.mContext = mContext;
        this.mAMap = aMap;
        mWidth = mContext.getResources().getDimension(R.dimen.normal_20dp);
        this.drivePath = drivePath;
        this.startPoint = AMapUtil.convertToLatLng(start);
        // This constructor has no separate passenger pickup point, so the route start doubles as
        // it.
        this.passengerStartPoint = this.startPoint;
        this.endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
    }

    //设置是否显示颜色
    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    @Override
    public float getRouteWidth() {
        return mWidth;
    }

    public void setRouteWidth(float mWidth) {
        this.mWidth = mWidth;
    }

    public void setRouteBackground(int resId) {
        this.mRouteBackgroundId = resId;
    }

    /**
     * Rebuilds the textured line options on every call, then for each step adds a turn marker at
     * the step's first point and appends all its points. Any Throwable is caught and printed, so a
     * failed draw leaves the map partly drawn rather than crashing the caller.
     */
    public void addToMap() {
        initPolylineOptions();
        try {
            if (mAMap == null) {
                return;
            }

            if (mWidth == 0 || drivePath == null) {
                return;
            }

            // Fresh lists on each call keep a repeated addToMap from appending to the previous
            // run's points and traffic segments.
            mLatLngsOfPath = new ArrayList<>();
            tmcs = new ArrayList<>();

            List<DriveStep> drivePaths = drivePath.getSteps();
            for (DriveStep step : drivePaths) {
                List<LatLonPoint> latlonPoints = step.getPolyline();
                List<TMC> tmc = step.getTMCs();
                tmcs.addAll(tmc);
                // Uses the step's first polyline point, so a step with an empty polyline throws
                // and ends the draw through the catch below.
                addDrivingStationMarkers(step, convertToLatLng(latlonPoints.get(0)));//获取每一段路线上得图标
                for (LatLonPoint latlon : latlonPoints) {
                    mPolylineOptions.add(convertToLatLng(latlon));
                    mLatLngsOfPath.add(convertToLatLng(latlon));
                }
            }

            // Existing start and end markers are taken off the map and the references cleared
            // before addStartAndEndMarker runs.
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }

            addStartAndEndMarker();
            addThroughPointMarker();

            // The coloured line is used only when it is enabled and at least one TMC segment
            // exists; otherwise the textured line is drawn.
            if (isColorfulline && tmcs.size() > 0) {
                colorWayUpdate(tmcs);
                showcolorPolyline();//显示

            } else {
                showPolyline();//显示

            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void initPolylineOptions() {
        mPolylineOptions = null;
        mPolylineOptions = new PolylineOptions();

        // The texture resource is resolved here, so setRouteBackground only affects the next
        // addToMap call.
        BitmapDescriptor dashedLineTexture = BitmapDescriptorFactory.fromResource(mRouteBackgroundId);

        mPolylineOptions.setCustomTexture(dashedLineTexture);

        mPolylineOptions.width(getRouteWidth());
    }


    private void showPolyline() {
        addPolyLine(mPolylineOptions);
    }


    private void showcolorPolyline() {
        addPolyLine(mPolylineOptionscolor);
    }

    /**
     * Builds a line whose vertex colours follow traffic status: the first point of the first
     * segment gets the drive colour, and each segment then adds its points from index 1 on in its
     * own status colour. Example: segments of 3 and 2 points give 4 vertices, coloured drive, A,
     * A, B.
     */
    private void colorWayUpdate(List<TMC> result) {
        if (mAMap == null) {
            return;
        }

        if (result == null || result.size() <= 0) {
            return;
        }

        mPolylineOptionscolor = null;
        mPolylineOptionscolor = new PolylineOptions();
        mPolylineOptionscolor.width(getRouteWidth());//设置宽度

        List<Integer> colorList = new ArrayList();//添加颜色数组
        //添加起点

        mPolylineOptionscolor.add(AMapUtil.convertToLatLng(
                (result.get(0).getPolyline()).get(0)));
        colorList.add(getDriveColor());

        for (int j = 0; j < result.size(); j++) {
            TMC tmc = result.get(j);
            int color = getcolor(tmc.getStatus());//获取路况状态

            List<LatLonPoint> tmcPolyline = tmc.getPolyline();
            for (int i = 1; i < tmcPolyline.size(); i++) {
                mPolylineOptionscolor.add(AMapUtil.convertToLatLng(tmcPolyline.get(i)));
                colorList.add(color);
            }
        }
        colorList.add(getDriveColor());
        mPolylineOptionscolor.colorValues(colorList);//将颜色放入

    }

    /**
     * Maps the traffic status text (clear, slow, congested, severely congested) to a colour; any
     * other status, including an unrecognised one, gets the fallback blue.
     */
    private int getcolor(String status) {

        if (status.equals("畅通")) {
            return Color.parseColor("#4474FF");
        } else if (status.equals("缓行")) {
            return Color.YELLOW;
        } else if (status.equals("拥堵")) {
            return Color.RED;
        } else if (status.equals("严重拥堵")) {
            return Color.parseColor("#990033");
        } else {
            return Color.parseColor("#537edc");
        }
    }


    public LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 增加每一段路线的转弯图标
     */
    private void addDrivingStationMarkers(DriveStep driveStep, LatLng latLng) {
        // Title combines the step's action and road; visibility follows the inherited
        // nodeIconVisible flag at creation time.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions = markerOptions.position(latLng)
                .title("方向:" + driveStep.getAction() + "\n道路:" + driveStep.getRoad())
                .snippet(driveStep.getInstruction()).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f).icon(getDriveBitmapDescriptor());
        addStationMarker(markerOptions);
    }

    @Override
    protected LatLngBounds getLatLngBounds() {
        // Covers start, end and every through point, but not the route's intermediate polyline
        // points, so a route that bends far outside these points can extend past the bounds.
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (this.throughPointList != null && this.throughPointList.size() > 0) {
            for (int i = 0; i < this.throughPointList.size(); i++) {
                b.include(new LatLng(this.throughPointList.get(i).getLatitude(),
                        this.throughPointList.get(i).getLongitude()));
            }
        }
        return b.build();
    }


    public void setThroughPointIconVisibility(boolean visible) {
        try {
            throughPointMarkerVisible = visible;
            // Applies the flag to markers already on the map; the field above covers markers
            // created afterwards.
            if (throughPointMarkerList != null && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    throughPointMarkerList.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 增加途经点图标
     */
    private void addThroughPointMarker() {
        // Old through-point markers are removed first so that repeated addToMap calls do not stack
        // duplicates; null entries in throughPointList are skipped.
        for (int i = 0; i < this.throughPointMarkerList.size(); i++) {
            this.throughPointMarkerList.get(i).remove();
        }
        this.throughPointMarkerList.clear();
        if (this.throughPointList == null || this.throughPointList.size() <= 0) {
            return;
        }

        for (int i = 0; i < this.throughPointList.size(); i++) {
            LatLonPoint latLonPoint = this.throughPointList.get(i);
            if (latLonPoint != null) {
                this.throughPointMarkerList.add(mAMap.addMarker(new MarkerOptions()
                        .position(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()))
                        .visible(throughPointMarkerVisible)
                        .icon(getThroughPointBitDes()).title("途经点")));
            }
        }
    }

    private BitmapDescriptor getThroughPointBitDes() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);
    }


    /**
     * 获取两点(经纬度)之间的距离
     *
     * @param from
     * @param to
     * @return 单位:米
     */
    public static int calculateDistance(LatLng from, LatLng to) {
        // Reorders the arguments to longitude first, which is the order the overload below
        // expects.
        return calculateDistance(from.longitude, from.latitude, to.longitude, to.latitude);
    }

    public static int calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        // 角度转弧度
        double radLng1 = lng1 * 0.01745329251994329;
        double radLat1 = lat1 * 0.01745329251994329;
        double radLng2 = lng2 * 0.01745329251994329;
        double radLat2 = 0.01745329251994329 * lat2;
        double sinLng1 = Math.sin(radLng1);
        double sinLat1 = Math.sin(radLat1);
        double cosLng1 = Math.cos(radLng1);
        double cosLat1 = Math.cos(radLat1);
        double sinLng2 = Math.sin(radLng2);
        double sinLat2 = Math.sin(radLat2);
        double cosLng2 = Math.cos(radLng2);
        double cosLat2 = Math.cos(radLat2);
        // Difference of the two points as unit-sphere Cartesian vectors; its length is the chord
        // between them.
        double[] diff = {cosLng1 * cosLat1 - cosLng2 * cosLat2, cosLat1 * sinLng1 - cosLat2 * sinLng2, sinLat1 - sinLat2};
        // 弦长换算为球面距离，系数为地球直径(米)
        return (int) (Math.asin(Math.sqrt(diff[0] * diff[0] + diff[1] * diff[1] + diff[2] * diff[2]) / 2.0) * 1.27420015798544E07);
    }


    /**
     * 提供静态方法，获取插值点
     *
     * @param fromPoint 起始点
     * @param endPoint  终点
     * @param distance  插值点距离起始点的距离 单位是米
     * @return
     */

    public static LatLng getPointForDis(LatLng fromPoint, LatLng endPoint, double distance) {
        //基础距离
        double baseDistance = calculateDistance(fromPoint, endPoint);
        // Coincident points would otherwise divide by zero.
        if (baseDistance == 0) {
            return fromPoint;
        }
        //比例
        double ratio = distance / baseDistance;
        double lat = fromPoint.latitude + ratio * (endPoint.latitude - fromPoint.latitude);
        double lng = fromPoint.longitude + ratio * (endPoint.longitude - fromPoint.longitude);
        return new LatLng(lat, lng);
    }

    @Override
    public void removeFromMap() {
        try {
            // The parent clears its own overlays first; through-point markers live only in this
            // class's list and are removed here.
            super.removeFromMap();
            if (throughPointMarkerList != null && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    throughPointMarkerList.get(i).remove();
                }
                throughPointMarkerList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
