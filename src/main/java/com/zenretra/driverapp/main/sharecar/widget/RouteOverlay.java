package com.zenretra.driverapp.main.sharecar.widget;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.zenretra.driverapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route overlays: keeps the start/end (and passenger pick-up) markers, the turn markers
 * and the lines it put on the map, so removeFromMap takes them all off again.
 */
public class RouteOverlay {
    protected List<Marker> stationMarkers = new ArrayList<>();
    protected List<Polyline> allPolyLines = new ArrayList<>();
    protected Marker startMarker;
    protected Marker endMarker;
    protected Marker passengerStartMarker;
    protected Marker passengerCurrentMarker;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected LatLng passengerStartPoint;
    protected LatLng passengerCurrentStartPoint;
    protected AMap mAMap;
    protected boolean nodeIconVisible = true;
    private Context mContext;

    public RouteOverlay(Context context) {
        mContext = context;
    }

    /**
     * Removes every marker and line this overlay added.
     */
    public void removeFromMap() {
        for (Marker marker : new Marker[]{startMarker, endMarker, passengerStartMarker, passengerCurrentMarker}) {
            if (marker != null) {
                marker.remove();
            }
        }
        startMarker = endMarker = passengerStartMarker = passengerCurrentMarker = null;
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        stationMarkers.clear();
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        allPolyLines.clear();
    }

    /**
     * Start and end markers; the passenger's pick-up (and current position) get a marker of their
     * own when they differ from the start.
     */
    protected void addStartAndEndMarker() {
        startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_start)).title("起点"));
        if (passengerStartPoint != null && !passengerStartPoint.equals(startPoint)) {
            passengerStartMarker = mAMap.addMarker(new MarkerOptions().position(passengerStartPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.place)).title("上车点"));
        }
        if (passengerCurrentStartPoint != null) {
            passengerCurrentMarker = mAMap.addMarker(new MarkerOptions().position(passengerCurrentStartPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.cur_location)).title("乘客位置"));
        }
        endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_end)).title("终点"));
    }

    /**
     * Moves the camera so the whole route is in view.
     */
    public void zoomToSpan() {
        if (startPoint == null || mAMap == null) {
            return;
        }
        try {
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(), 100));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(startPoint);
        b.include(endPoint);
        return b.build();
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    protected void addStationMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = mAMap.addMarker(options);
        if (marker != null) {
            stationMarkers.add(marker);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
    }

    protected BitmapDescriptor getDriveBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.direction);
    }

    protected int getDriveColor() {
        return Color.parseColor("#537edc");
    }

    public float getRouteWidth() {
        return 18f;
    }
}
