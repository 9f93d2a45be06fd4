/*
 * Base for screens that show an AMap map. A subclass must call initMap or init3DMap with its saved
 * bundle and map view id first: these bind the MapView, get the AMap, and create a RouteSearch
 * that reports to this class. The MapView lifecycle is then forwarded from onResume, onPause,
 * onSaveInstanceState and onDestroy. queryDirveRoute starts an asynchronous driving search.
 * onDriveRouteSearched draws the first returned path, replaces any earlier route overlay, and
 * stores the trip time and distance in public fields for subclasses to read. Other helpers draw a
 * recorded track, style the location dot, add a start marker, and show the safety dialog.
 */
package com.zenretra.userapp.base;

import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import cn.dlc.commonlibrary.utils.ToastUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.widget.DrivingRouteOverlay;
import com.zenretra.userapp.main.sharecar.widget.SafeCenterDialog;
import com.zenretra.userapp.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class BaseMapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    /**
     * aMap stays null until initMap or init3DMap runs, and most methods here use it directly, so
     * those must come after initialisation.
     */
    public AMap aMap;
    public MapView mMapView;
    /**
     * Created by initMap the first time it runs, and by init3DMap on every call. queryDirveRoute
     * calls it directly, so it needs one of those to have run.
     */
    private RouteSearch mRouteSearch;

    /**
     * mTime is the last driving route's duration in whole minutes (0 before any result); mDistance
     * is its formatted length (null before any result).
     */
    public int mTime=0;
    public String mDistance;

    public SafeCenterDialog mSafeCenterDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * lists must hold at least one point, since get(0) and the last element are read. The first
     * point gets the start marker and the last gets the end marker, so a one-point list puts both
     * at the same spot. The camera fits all points with 100 px padding.
     */
    protected void drawLocus(List<LatLng> lists, int vertexResId) {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < lists.size(); i++) {
            builder.include(lists.get(i));
        }
        LatLngBounds bounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_start)));
        options.position(lists.get(0));
        aMap.addMarker(options);
        MarkerOptions options2 = new MarkerOptions();
        options2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_end)));
        options2.position(lists.get(lists.size() - 1));
        aMap.addMarker(options2);
        BitmapDescriptor ic_textrue = BitmapDescriptorFactory.fromResource(vertexResId);
        // The track is drawn as one polyline through every point, textured with the caller's
        // image.
        PolylineOptions polylineOptions = new PolylineOptions().setCustomTexture(ic_textrue).addAll(lists);
        aMap.addPolyline(polylineOptions);

    }


    /**
     * Set at query time and read later in the asynchronous callback. A second query before the
     * first returns overwrites it, so both results use the newer value.
     */
    private boolean mIsDraw;

    //    驾车路径规划
    public void queryDirveRoute(LatLonPoint start, LatLonPoint end, boolean isDraw) {
        mIsDraw = isDraw;
        // Default driving strategy, with no waypoints and no areas or roads to avoid.
        final RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(start, end), RouteSearch.DrivingDefault, null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

    protected void initLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Transparent stroke and fill hide the accuracy circle, leaving only the icon, which
        // updates every 2000 ms.
        myLocationStyle.strokeColor(ContextCompat.getColor(BaseMapActivity.this, R.color.transparent));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(BaseMapActivity.this, R.color.transparent));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.car_nor)));
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        myLocationStyle.showMyLocation(true);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Each location fix is only logged, at error level.
                Timber.e(location.toString());
            }
        });
    }

    /**
     * Same as initLocation except for the cur_location icon. Tilt and rotate gestures are left as
     * they are.
     */
    protected void initLocation2() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.strokeColor(ContextCompat.getColor(BaseMapActivity.this, R.color.transparent));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(BaseMapActivity.this, R.color.transparent));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.cur_location)));
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        myLocationStyle.showMyLocation(true);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                Timber.e(location.toString());
            }
        });

    }


    /**
     * The dialog is kept in a public field so it can be reached after it is shown.
     */
    protected void showSafeCenterDialog(){
        mSafeCenterDialog = new SafeCenterDialog(BaseMapActivity.this);
        mSafeCenterDialog.show();
    }

    public void initMap(Bundle bundle, int mapViewId) {
        mMapView = (MapView) findViewById(mapViewId);
        mMapView.onCreate(bundle);
        // On a repeat call only the MapView is re-bound. The map, its rotate setting and the route
        // search are set up once.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);
        }
    }

    /**
     * Unlike initMap, this applies its settings and creates a new RouteSearch on every call. The
     * location dot follows the user without re-centring the map.
     */
    public void init3DMap(Bundle bundle, int mapViewId) {
        mMapView = (MapView) findViewById(mapViewId);
        mMapView.onCreate(bundle);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.strokeColor(ContextCompat.getColor(BaseMapActivity.this, R.color.transparent));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(BaseMapActivity.this, R.color.transparent));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.cur_location)));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // A negative margin moves the map logo down from its default position.
        aMap.getUiSettings().setLogoBottomMargin(-50);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Returning true consumes marker taps, so the map's default response to a tap does
                // not run.
                return true;
            }
        });
    }


    /**
     * Adds a marker with the start icon and the title 起点 at the given point.
     */
    protected void addStartPointMark(LatLng latLng) {
        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_start)).title("起点"));

    }

    /**
     * Arguments are start latitude, start longitude, end latitude, end longitude. The camera fits
     * both points with 100 px padding even when no search can be sent.
     */
    public void searchWalkRoute(double sla, double slo, double ela, double elo) {
        List<LatLng> lists = new ArrayList<>();
        lists.add(new LatLng(sla, slo));
        lists.add(new LatLng(ela, elo));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < 2; i++) {
            builder.include(lists.get(i));
        }
        LatLngBounds bounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        LatLonPoint startPoint = new LatLonPoint(sla, slo);
        LatLonPoint endPoint = new LatLonPoint(ela, elo);
        final RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(startPoint, endPoint), RouteSearch.WalkDefault);
        // The query is sent only once initMap or init3DMap has created the route search.
        if (mRouteSearch != null) {
            mRouteSearch.calculateWalkRouteAsyn(query);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks on the MapView let subclasses that never called an init method pass
        // through each lifecycle step.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {

            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(savedInstanceState);
        }
    }

    /**
     * Required by OnRouteSearchListener; of the four route types, only driving results are handled
     * here.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    private DriveRouteResult mDriveRouteResult;
    /**
     * Holds the route drawn last so the next result can remove it from the map.
     */
    private DrivingRouteOverlay mDrivingRouteOverlay;

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Only CODE_AMAP_SUCCESS is treated as success. Any other code is shown as a toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A null result, null paths or an empty path list all show the no_result toast. Any
            // code other than success is shown as a bare number.
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    // A null first path ends here without a toast, leaving the old overlay, mTime
                    // and mDistance unchanged.
                    if (drivePath == null) {
                        return;
                    }

                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null, null);
                    // Arrow texture, node icons hidden, and a single-colour line instead of
                    // traffic colouring.
                    drivingRouteOverlay.setRouteBackground(R.mipmap.arrow);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(false);
                    // The old overlay is removed before the new one is stored, so only one driving
                    // route is shown at a time.
                    if (mDrivingRouteOverlay != null) {
                        mDrivingRouteOverlay.removeFromMap();
                    }
                    mDrivingRouteOverlay = drivingRouteOverlay;
                    drivingRouteOverlay.zoomToSpan();
                    // The flag saved by queryDirveRoute picks which of the overlay's two add
                    // methods draws the route.
                    if (mIsDraw) {
                        drivingRouteOverlay.addToMap();
                    } else {
                        drivingRouteOverlay.addToMap2();
                    }
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    // Integer division drops the remainder, so a duration of 1830 gives mTime 30.
                    // The distance is cut to a whole number before formatting.
                    mTime = dur / 60;
                    mDistance = AMapUtil.getFriendlyLength(dis);
                } else {
                    ToastUtil.show(BaseMapActivity.this, R.string.no_result);
                }

            } else {
                ToastUtil.show(BaseMapActivity.this, R.string.no_result);
            }
        } else {
            ToastUtil.show(BaseMapActivity.this, String.valueOf(rCode));
        }
    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
