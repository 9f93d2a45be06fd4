/*
 * Base activity that hosts an AMap map view, draws a supplied track as a textured polyline with
 * start and end markers, and requests and draws driving routes. A subclass must call initMap with
 * its saved state and map view id first, because aMap and mRouteSearch stay null until then.
 * queryDirveRoute starts an asynchronous search, and the answer returns through
 * onDriveRouteSearched, which swaps the overlay kept in mDrivingRouteOverlay. The lifecycle
 * overrides pass resume, pause, save and destroy events on to the map view once it exists.
 */
package com.zenretra.driverapp.base;

import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;

import cn.dlc.commonlibrary.utils.ToastUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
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
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.widget.DrivingRouteOverlay;

import java.util.List;

import timber.log.Timber;

/**
 * @ClassName BaseMapActivity
 * <p>
 * 地图的父类方法
 */
public abstract class BaseMapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    /**
     * Bound by initMap and null until then, which is why every lifecycle forwarder checks it
     * first.
     */
    public MapView mMapView;
    /**
     * Fetched from the map view on the first initMap call only; drawing, location and route
     * methods all dereference it, so they need initMap to have run.
     */
    public AMap aMap;
    /**
     * Created together with aMap, with this activity as listener, so route results land in
     * onDriveRouteSearched.
     */
    private RouteSearch mRouteSearch;
    /**
     * Overlay currently drawn by the route callback; kept so the next successful result can remove
     * it first, leaving a single route from that callback on the map.
     */
    private DrivingRouteOverlay mDrivingRouteOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 画轨迹
     *
     * @param points     轨迹点
     * @param colorResId 轨迹纹理资源
     */
    protected void drawLocus(List<LatLng> points, int colorResId) {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);

        //设置目前已经存在的点使轨迹显示在合适的位置
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Every point widens the bounds, and the camera then animates to fit them with 100 pixels
        // of padding.
        for (int i = 0; i < points.size(); i++) {
            builder.include(points.get(i));

        }
        //设置到合适的地图层级
        aMap.animateCamera(CameraUpdateFactory
                .newLatLngBounds(builder.build(), 100));

        MarkerOptions startMarker = new MarkerOptions();
        startMarker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.ic_start)));
        // Needs at least one point: on an empty list get(0) throws before any marker is added.
        // With a single point, the start and end markers share one position.
        startMarker.position(points.get(0));
        //添加起始点
        aMap.addMarker(startMarker);

        MarkerOptions endMarker = new MarkerOptions();
        endMarker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.ic_end)));
        endMarker.position(points.get(points.size() - 1));
        //添加结束点
        aMap.addMarker(endMarker);

        // colorResId is loaded as a drawable resource and used as the line texture; the line runs
        // through every point in list order, 10 pixels wide.
        BitmapDescriptor bluetexture = BitmapDescriptorFactory
                .fromResource(colorResId);
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.setCustomTexture(bluetexture);
        //添加所有的轨迹点
        aMap.addPolyline(polylineOptions.addAll(points).width(10f));

    }

    /**
     * 获取路线信息
     */
    public void queryDirveRoute(LatLonPoint startPoint, LatLonPoint endPoint, boolean isOrder) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint,
                endPoint);
        // Default driving mode with no waypoints, no avoid areas and an empty avoid-road string.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo, RouteSearch.DrivingDefault, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // Returns at once, and the outcome arrives later in onDriveRouteSearched; mRouteSearch
        // must already exist from initMap.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * 周期性的定位功能
     */
    protected void initLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        myLocationStyle.interval(2000);//每两秒刷新一次
        aMap.setMyLocationStyle(myLocationStyle);
        // Enabling my-location starts the periodic fixes styled above, and each fix is delivered
        // to the listener set next.
        aMap.setMyLocationEnabled(true);
        myLocationStyle.showMyLocation(true);
        // Each fix is only logged through Timber at error level; nothing here stores or draws it.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                //周期性的返回当前位置的经度纬度
                Timber.e(location.toString());

            }
        });


    }

    /**
     * @param savedInstanceState 地图的初始化
     * @param id                 地图控件的ID
     */
    public void initMap(Bundle savedInstanceState, int id) {
        // The id must name a MapView in the layout already set on this activity; otherwise
        // findViewById returns null and the next line throws.
        mMapView = findViewById(id);
        mMapView.onCreate(savedInstanceState);
        // Only the first call fetches the map and builds the route search, and later calls keep
        // them. The gesture settings below are applied on every call.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);
        }
        //禁止地图上的倾斜和旋转手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);

    }

    /**
     * Each lifecycle forwarder calls super first, then passes the event to the map view if initMap
     * has bound one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    /**
     * Saving the map view's state here lets initMap hand it back through mMapView.onCreate after
     * recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }

    }

    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * 驾车规划的回调
     *
     * @param driveRouteResult 规划的结果信息
     * @param i                返回的状态码
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Any other code is shown to the user as a toast.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // A null result or null path list shows the no_result toast. An empty path list, or a
            // null first path, returns silently and leaves the old route drawn.
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first returned path is drawn.
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    //画轨迹
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);

                    drivingRouteOverlay.setRouteBackground(R.mipmap.arrow);//设置轨迹的背景

                    drivingRouteOverlay.setNodeIconVisibility(false);//不显示中间的节点图标
                    drivingRouteOverlay.setIsColorfulline(false);//不绘制多样化的轨迹
                    //清除已有轨迹
                    if (mDrivingRouteOverlay != null) {
                        mDrivingRouteOverlay.removeFromMap();
                    }
                    mDrivingRouteOverlay = drivingRouteOverlay;
                    //添加轨迹
                    drivingRouteOverlay.addToMap();
                    //缩放到轨迹范围
                    drivingRouteOverlay.zoomToSpan();
                }
            } else {
                ToastUtil.show(this, R.string.no_result);
            }
        } else {
            // The toast shows the bare number, so code 5 appears as "5". No route is drawn and the
            // previous one stays.
            ToastUtil.show(this, String.valueOf(i));
        }
    }


    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
