/*
 * Base activity that hosts an AMap 3D map and an optional navigation view, and forwards lifecycle
 * calls to whichever of them has been created. Subclasses call init3DMap once the layout is set.
 * They may then draw passenger markers with addUserMarkers, or request a driving route with
 * queryDirveRoute. The route result arrives asynchronously in onDriveRouteSearched, which clears
 * the map and draws the route. Marker taps reach the abstract setOnMarkerClincklistener with the
 * marker's RouteBean, and the navigation callbacks here either log or do nothing.
 */
package com.zenretra.driverapp.base;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.ToastUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.example.personal_center.avatar.HeaderUtils;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;
import com.zenretra.driverapp.main.sharecar.bean.RouteBean;
import com.zenretra.driverapp.main.sharecar.widget.DrivingRouteOverlay;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 地图基类Activity
 */
public abstract class Base3DAndNaviMapActivity extends BaseActivity implements
        RouteSearch.OnRouteSearchListener, AMapNaviViewListener ,AMapNaviListener{
    /**
     * Kept from onCreate because the map view is created later, in init3DMap, and MapView.onCreate
     * needs this bundle.
     */
    private Bundle mSavedInstanceState;
    public MapView m3DMapView;
    public AMap m3DMap;
    private RouteSearch mRouteSearch;
    private AMapNaviView mAMapNaviView;
    private DriveRouteResult mDriveRouteResult;
    /**
     * Both passenger positions are stored by queryDirveRoute and only read when the route result
     * arrives, where they are handed to DrivingRouteOverlay.
     */
    private LatLonPoint passergerStartPosition;//初始乘客位置
    private LatLonPoint passergerCurrentStartPosition;//行驶过程中乘客位置
    /**
     * The subclass must set both addresses before calling queryDirveRoute, which reads their
     * latitude and longitude to build the route endpoints.
     */
    protected AddressBean mGetOnAddress;
    protected AddressBean mGetOffAddress;

    protected List<NaviLatLng> mWayPointList;

    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();
    /**
     * 用户标记的集合
     */
    private List<Marker> m3DMapPreMarkers = new ArrayList<>();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    /**
     * Must run after the layout containing amapId is set. A lat of exactly 0 skips the initial
     * camera move and leaves the map's default view; otherwise the camera centres on (lat, lon) at
     * zoom 14. This method also creates the route search that queryDirveRoute depends on.
     */
    public void init3DMap(int amapId, double lat, double lon) {
        m3DMapView = (MapView) findViewById(amapId);
        m3DMapView.onCreate(mSavedInstanceState);
        // An existing map object is reused, so a second call keeps the same AMap.
        if (m3DMap == null) {
            m3DMap = m3DMapView.getMap();
        }
        if (lat != 0) {
            LatLng latlng = new LatLng(lat, lon);
            m3DMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 14f));
        }
        m3DMap.getUiSettings().setTiltGesturesEnabled(false);
        m3DMap.getUiSettings().setRotateGesturesEnabled(false);
        // The location circle's stroke and fill are both transparent, so only the custom icon
        // marks the current position.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.transparent));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.transparent));
        myLocationStyle.myLocationType(6);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_cur_location)));
        m3DMap.setMyLocationStyle(myLocationStyle);
        m3DMap.setMyLocationEnabled(true);
        m3DMap.getUiSettings().setZoomControlsEnabled(false);
        m3DMap.getUiSettings().setLogoBottomMargin(-50);

        // Route results come back to this activity through onDriveRouteSearched.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

        // Each tapped marker's object is cast to RouteBean and handed to the subclass. Returning
        // true consumes the tap, so the map's default marker handling is skipped.
        m3DMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                RouteBean userMarkerBean = (RouteBean) marker.getObject();
                setOnMarkerClincklistener(userMarkerBean);
                return true;
            }
        });
    }

    /**
     * Unlike init3DMap, this method takes the bundle as a parameter. A tilt of 0 keeps the
     * navigation view flat.
     */
    public void initNaviMap(Bundle savedInstanceState, int viewId){
        mAMapNaviView = (AMapNaviView)findViewById(viewId);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        AMapNaviViewOptions options = new AMapNaviViewOptions();
        options.setTilt(0);
        mAMapNaviView.setViewOptions(options);
    }


    /**
     * Plans a route from the get-on address to the get-off address in default driving mode, with
     * no waypoints, no avoid areas and no avoided road. The two passenger positions are only
     * stored here, for drawing later. init3DMap must run first, because it creates mRouteSearch.
     * The call returns at once, and the result comes later.
     */
    public void queryDirveRoute(LatLonPoint passergerStartPosition, LatLonPoint passergerCurrentStartPosition){
        this.passergerStartPosition = passergerStartPosition;
        this.passergerCurrentStartPosition=passergerCurrentStartPosition;

        LatLonPoint mStartPoint = new LatLonPoint(Double.valueOf(mGetOnAddress.latitude), Double.valueOf(mGetOnAddress.longitude));
        LatLonPoint mEndPoint = new LatLonPoint(Double.valueOf(mGetOffAddress.latitude), Double.valueOf(mGetOffAddress.longitude));
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DrivingDefault,null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询

    }

    /**
     * Does nothing until init3DMap has created the map. The current zoom level is kept.
     */
    public void moveCamera(LatLng latlng){
        if (m3DMap == null) return;
        m3DMap.moveCamera(CameraUpdateFactory.newLatLng(latlng));
    }

    /**
     * Replaces the markers from the previous call. Each startingPoint is read as
     * "longitude,latitude", so "120.1,30.2" becomes LatLng(30.2, 120.1). Entries that don't split
     * into exactly two parts are skipped. A null list or a missing map leaves no passenger
     * markers.
     */
    public void addUserMarkers(List<RouteBean> list){
        clearMarkers();
        if (m3DMap == null) return;

        if (list == null){
            return;
        }

        for (RouteBean bean : list){
            String[] latlngs = bean.startingPoint.split(",");
            if (latlngs == null || latlngs.length != 2) continue;
            // A fresh marker view is inflated for each bean and rendered into the marker icon. Its
            // prompt text is visible only when status is 1.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_user_marker, null);
            TextView tv = view.findViewById(R.id.tv_prompt);
            if (bean.status != 1){
                tv.setVisibility(View.GONE);
            }else {
                tv.setVisibility(View.VISIBLE);
            }
            ImageView imageView = view.findViewById(R.id.iv_avatar);
            // The avatar is resized to 80x80. The fallback image from HeaderUtils serves both as
            // Picasso's error image and as the view background.
            Picasso.with(this).load(bean.memberAvatar).error(HeaderUtils.getHeaderImageSources(bean.memberAvatar))
                    .resize(80, 80).into(imageView);

            imageView.setBackgroundResource(HeaderUtils.getHeaderImageSources(bean.memberAvatar));

            MarkerOptions options = new MarkerOptions();
            options.title("").position(new LatLng(Double.valueOf(latlngs[1]), Double.valueOf(latlngs[0])))
                    .icon(BitmapDescriptorFactory.fromView(view));
            Marker marker = m3DMap.addMarker(options);
            // Storing the bean on the marker lets the click listener recover it.
            marker.setObject(bean);
            m3DMapPreMarkers.add(marker);

        }



    }

    /**
     * Removes from the map only the markers carrying a RouteBean, then empties the list in every
     * case.
     */
    private void clearMarkers(){
        for (int i=0; i<m3DMapPreMarkers.size(); i++){
            Marker marker = m3DMapPreMarkers.get(i);
            if (marker.getObject() instanceof RouteBean){
                marker.remove();
            }
        }
        m3DMapPreMarkers.clear();
    }

    /**
     * Each view is destroyed only if its init method ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (m3DMapView != null){
            m3DMapView.onDestroy();
        }
        if (mAMapNaviView != null){
            mAMapNaviView.onDestroy();
        }
    }

    /**
     * Resume and pause are passed on to each view only once it exists, so calling just one init
     * method is enough.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (m3DMapView!=null){
            m3DMapView.onResume();
        }
        if (mAMapNaviView!=null){
            mAMapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (m3DMapView!=null){
            m3DMapView.onPause();
        }
        if (mAMapNaviView!=null){
           mAMapNaviView.onPause();
        }
    }

    /**
     * Only the 3D map view writes its state into the bundle; the navigation view's state is not
     * saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (m3DMapView!=null){
            m3DMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Removes every overlay, including the passenger markers from addUserMarkers, before the
        // new route is drawn. It runs even when the search failed.
        m3DMap.clear();

        // Only the first returned path is drawn. A successful result with an empty path list shows
        // the no-result toast.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    // A null first path returns here with the map already cleared and no toast
                    // shown.
                    if (drivePath == null) {
                        return;
                    }
                    // The overlay gets the result's start and target points plus both stored
                    // passenger positions.
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, m3DMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            passergerStartPosition,passergerCurrentStartPosition,
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setRouteBackground(R.mipmap.arrow);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
                    // Removing before adding clears anything this overlay tracks. zoomToSpan then
                    // fits the camera to the drawn route.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else {
                    ToastUtil.show(this, R.string.no_result);
                }

            } else {
                ToastUtil.show(this, R.string.no_result);
            }
        } else {
            // On failure, the raw AMap error code is shown as text.
            ToastUtil.show(this, String.valueOf(errorCode));
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }
    /**
     * Receives the RouteBean carried by the tapped marker, or null when the marker has no object.
     */
    public abstract void setOnMarkerClincklistener(RouteBean mapUserBean);

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {
        // This and the other logging navigation callbacks only write a message at error level
        // through Timber and take no other action.
        Timber.e("onInitNaviSuccess");

    }

    @Override
    public void onStartNavi(int type) {
        Timber.e("onStartNavi");

    }

    @Override
    public void onTrafficStatusUpdate() {
        Timber.e("onTrafficStatusUpdate");
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {
        Timber.e("onEndEmulatorNavi");

    }

    @Override
    public void onArriveDestination() {
        Timber.e("onArriveDestination");

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {
        Timber.e("onCalculateRouteFailure");

    }

    @Override
    public void onReCalculateRouteForYaw() {
        Timber.e("onReCalculateRouteForYaw");

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        Timber.e("onReCalculateRouteForTrafficJam");

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    /**
     * Returns false for every back click in the navigation view.
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviCancel() {
        Timber.e("onNaviCancel");

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }


    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    /**
     * Has no body here. It is public and non-final, so subclasses can override it to navigate
     * between the two points.
     */
    public void navigateDestination(NaviLatLng start, NaviLatLng end) {

    }

}
