/*
 * Shows a location received in a chat message on a map. The intent supplies a JSON-encoded
 * PoiResultEnty and a type; the map is centred on its coordinates at zoom 17 and gets one marker
 * whose icon depends on whether the type is 17 or 18. The activity passes its lifecycle calls on
 * to the MapView. Its location and route callbacks have empty bodies, and getCarRoute sends a
 * driving route query only when routeSearch is set.
 */
package com.quatetra.imchart.chat.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.quatetra.imchart.R;
import com.calrivan.mapandrongyunlib.location.Location;
import com.calrivan.mapandrongyunlib.location.LocationClient;
import com.quatetra.imchart.utils.GsonHelper;

/**
 * 位置的展示
 */
public class LocationShowActivity extends AppCompatActivity implements LocationListener, RouteSearch.OnRouteSearchListener {

    private RouteSearch routeSearch;
    private MapView mapView;
    private String jsonLocation;
    /**
     * Message type read from the intent; it decides the marker icon in initData.
     */
    private int type;
    private AMap aMap;
    private LocationClient locationClient;
    /**
     * Parsed from the intent content; it stays null when the content is empty.
     */
    private PoiResultEnty enty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_locationsow_activity);
        mapView = (MapView) findViewById(R.id.immv_locationshow);
        // Runs after each layout pass and hides the third child of the map's first child, so that
        // view stays hidden after later relayouts too.
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final View view = ((ViewGroup) mapView.getChildAt(0)).getChildAt(2);
                view.setVisibility(View.GONE);
            }
        });
        mapView.onCreate(savedInstanceState);

        // initView must come first because initData draws on aMap, which initView fetches.
        initView();
        initData();
    }

    private void initData() {
        // A missing type defaults to 18, which gives the im_location marker icon.
        type = getIntent().getIntExtra("__Type__", 18);
        jsonLocation = getIntent().getStringExtra("__Content__");
        // With null or empty content the map neither moves nor gets a marker.
        if (!TextUtils.isEmpty(jsonLocation)) {
            enty = GsonHelper.JSONToObj(jsonLocation, PoiResultEnty.class);
            moveMapCamera(enty.getLatitude(), enty.getLongitude());
            // Type 17 uses the start icon and 18 the plain one; any other type centres the map
            // without a marker.
            if (type == 17) {
                aMap.addMarker(new MarkerOptions().position(new LatLng(enty.getLatitude(), enty.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.im_location_start)));
            } else if (type == 18) {
                aMap.addMarker(new MarkerOptions().position(new LatLng(enty.getLatitude(), enty.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.im_location)));
            }
        }
    }

    private void initView() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setTrafficEnabled(true);   //开启交通图
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);  //地图模式
        UiSettings uiSettings = aMap.getUiSettings();
        // Hides the on-screen zoom buttons; the user can still zoom with gestures.
        uiSettings.setZoomControlsEnabled(false);
        new AMapOptions().logoPosition(-50);
    }

    private void moveMapCamera(double lat, double lon) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 17f));
    }

    /**
     * Builds a driving query from start to end with mode 0 and no pass-through points, avoid areas
     * or avoid road.
     */
    public void getCarRoute(double startLat, double startLon, double endLatChnage, double endLonChange) {
        final LatLonPoint start = new LatLonPoint(startLat, startLon);
        final LatLonPoint end = new LatLonPoint(endLatChnage, endLonChange);
        final RouteSearch.FromAndTo ft = new RouteSearch.FromAndTo(start, end);
        RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(ft, 0, null, null, "");
        // The query runs asynchronously and reports to onDriveRouteSearched; when routeSearch is
        // null nothing happens.
        if (routeSearch != null) {
            routeSearch.calculateDriveRouteAsyn(routeQuery);
        }
    }

    /**
     * MapView needs its activity's resume, pause, destroy and save-state calls forwarded, as these
     * four overrides do.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocateSuccess(Location location) {
    }

    @Override
    public void onLocateFailure(Location location) {
    }

    /**
     * The route callbacks ignore their results, so any route found is not drawn.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }
}
