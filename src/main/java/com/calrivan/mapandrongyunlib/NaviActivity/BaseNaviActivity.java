/*
 * Abstract base for navigation screens that binds an AMapNaviView in the subclass layout to the
 * shared AMapNavi engine. onCreate runs a fixed order: keep the screen on, inflate the subclass
 * layout, set up the navi view, create the two route overlay helpers, fetch AMapNavi and register
 * this activity as its listener, and only then call the subclass init(). Most SDK callbacks only
 * log. onNaviCancel finishes the activity, and onNaviInfoUpdate forwards to the abstract
 * onNaviUpdate. Protected helpers draw or clear the multi-route and selected-route overlays, and
 * the view's lifecycle follows the activity's.
 */
package com.calrivan.mapandrongyunlib.NaviActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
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
import com.autonavi.tbt.TrafficFacilityInfo;
import com.calrivan.mapandrongyunlib.navi.utils.ContextUtils;
import com.calrivan.mapandrongyunlib.navi.widget.MultipleRouteView;
import com.calrivan.mapandrongyunlib.navi.widget.SimpleRouteView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the layout and map view ids, option setup, init, start and end points, the
 * navigation type and onNaviUpdate.
 */
public abstract class BaseNaviActivity extends AppCompatActivity implements
        AMapNaviViewListener, AMapNaviListener {
    private String TAG = "BaseNaviActivity";
    /**
     * Both engine references are public and assigned during onCreate. They are null before it
     * runs.
     */
    public AMapNaviView mAMapNaviView;
    public AMapNavi mAMapNavi;

    protected MultipleRouteView multipleRouteView;
    protected SimpleRouteView naviRouteView;

    private List<NaviLatLng> mWayPointList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called first in onCreate, ahead of the layout, the navi engine and the subclass init().
        ContextUtils.init(this);

        // Keeps the display from sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getLayoutId());
        mAMapNaviView = (AMapNaviView) findViewById(getNaviMapId());
        // The layout from getLayoutId must contain an AMapNaviView with the id from getNaviMapId.
        // onResume, onPause, onSaveInstanceState and onDestroy call mAMapNaviView without a null
        // check.
        if (mAMapNaviView != null && mAMapNaviView.getViewOptions() != null) {
            initOptions();
            mAMapNaviView.setAMapNaviViewListener(this);
            mAMapNaviView.setNaviMode(0);
            mAMapNaviView.onCreate(savedInstanceState);
        }

        if (mAMapNaviView != null && mAMapNaviView.getMap() != null) {
            // UI settings are applied in the map-loaded callback, not directly in onCreate, so
            // they wait until the map reports it has loaded.
            mAMapNaviView.getMap().setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    initMapUiSetting();
                }
            });
        }


        // Created unconditionally, so drawArrow and the clean helpers can call them after onCreate
        // even when the view lookup failed.
        naviRouteView = new SimpleRouteView();
        multipleRouteView = new MultipleRouteView();


        // getInstance is given the application context, and this activity is added as a listener.
        // onDestroy removes it again.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.setBroadcastMode(2);
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.setUseInnerVoice(true);

        // Runs last, so the subclass sees mAMapNaviView, mAMapNavi and both route helpers already
        // assigned.
        init();
    }

    //页面布局ID
    public abstract int getLayoutId();

    //导航地图控件ID
    public abstract int getNaviMapId();

    //初始化导航选项
    public abstract void initOptions();


    /**
     * Turns off the zoom buttons and the rotate and tilt gestures, and moves the logo. Only the
     * map-loaded callback calls it, after getMap() was found non-null.
     */
    protected void initMapUiSetting() {
        UiSettings settings = mAMapNaviView.getMap().getUiSettings();

        settings.setZoomControlsEnabled(false);
        settings.setLogoPosition(0);
        settings.setLogoBottomMargin(-50);
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);
    }

    /**
     * 多路径算路成功回调
     *
     * @param routeIds 路径id数组
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        Log.e(TAG, "onCalculateRouteSuccess" + routeIds.toString());
    }

    /**
     * 平行路切换回调
     */
    @Override
    public void notifyParallelRoad(int routeIndex) {
        Log.e(TAG, "notifyParallelRoad" + routeIndex);
    }

    /**
     * 显示路口放大图
     *
     * @param aMapNaviCross 路口图信息
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        // Like most callbacks here, this logs the argument's toString(), so a null argument throws
        // NullPointerException.
        Log.e(TAG, "showCross" + aMapNaviCross.toString());
    }

    /**
     * 路口放大图信息隐藏
     */
    @Override
    public void hideCross() {
        Log.e(TAG, "hideCross");
    }

    /**
     * 显示车道信息
     *
     * @param laneInfos 车道信息
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneSize, byte[] laneWidth) {
        Log.e(TAG, "showLaneInfo" + laneInfos.toString());
    }

    /**
     * 显示车道信息
     *
     * @param aMapLaneInfo 车道信息
     */
    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        Log.e(TAG, "showLaneInfo" + aMapLaneInfo.toString());
    }

    /**
     * 车道信息隐藏
     */
    @Override
    public void hideLaneInfo() {
        Log.e(TAG, "hideLaneInfo");
    }

    /**
     * 路口模型数据回调
     *
     * @param aMapModelCross 路口模型信息
     */
    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        Log.e(TAG, "showModeCross" + aMapModelCross.toString());
    }

    /**
     * 路口模型隐藏
     */
    @Override
    public void hideModeCross() {
        Log.e(TAG, "hideModeCross");
    }

    /**
     * 更新交通设施信息回调
     *
     * @param aMapNaviTrafficFacilityInfo AMapNaviTrafficFacilityInfo实体类
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
        Log.e(TAG, "OnUpdateTrafficFacility" + aMapNaviTrafficFacilityInfo.toString());
    }

    /**
     * 更新交通设施信息回调
     *
     * @param infos AMapNaviTrafficFacilityInfo[]实体类
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
        Log.e(TAG, "OnUpdateTrafficFacility" + infos.toString());
    }

    /**
     * 更新交通设施信息回调
     *
     * @param naviInfo 交通设施信息
     */
    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo naviInfo) {
        // Ignores the argument and logs an empty message.
        Log.e(TAG, "");
    }

    /**
     * 巡航模式统计信息回调
     *
     * @param aimLessModeStat AimLessModeStat
     */
    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        Log.e(TAG, "updateAimlessModeStatistics" + aimLessModeStat.toString());
    }

    /**
     * 巡航模式拥堵信息回调
     *
     * @param aimLessModeCongestionInfo AimLessModeCongestionInfo
     */
    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
        Log.e(TAG, "updateAimlessModeCongestionInfo" + aimLessModeCongestionInfo.toString());
    }

    /**
     * 播放提示音回调
     *
     * @param ringType type
     */
    @Override
    public void onPlayRing(int ringType) {
        Log.e(TAG, "onPlayRing" + ringType);
    }


    /**
     * 路径计算失败回调
     *
     * @param aMapCalcRouteResult 计算结果
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        Log.e(TAG, "onCalculateRouteFailure" + aMapCalcRouteResult.toString());
    }

    /**
     * 导航路线通知回调
     *
     * @param aMapNaviRouteNotifyData type
     */
    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        Log.e(TAG, "onNaviRouteNotify" + aMapNaviRouteNotifyData.toString());
    }

    /**
     * 导航设置回调
     */
    @Override
    public void onNaviSetting() {
        Log.e(TAG, "onNaviSetting");
    }

    /**
     * 导航取消
     */
    @Override
    public void onNaviCancel() {
        Log.e(TAG, "onNaviCancel");
        // Closing the activity leads to onDestroy, which unregisters the listener and destroys the
        // view.
        finish();
    }

    /**
     * 导航返回
     */
    @Override
    public boolean onNaviBackClick() {
        Log.e(TAG, "onNaviBackClick");
        return false;
    }

    /**
     * 导航地图模式
     *
     * @param mapMode type
     */
    @Override
    public void onNaviMapMode(int mapMode) {
        Log.e(TAG, "onNaviMapMode");
    }

    /**
     * 导航转弯
     */
    @Override
    public void onNaviTurnClick() {
        Log.e(TAG, "onNaviTurnClick");
    }

    /**
     * 下个节点
     */
    @Override
    public void onNextRoadClick() {
        Log.e(TAG, "onNextRoadClick");
    }

    /**
     * 扫描
     */
    @Override
    public void onScanViewButtonClick() {
        Log.e(TAG, "onScanViewButtonClick");
    }

    /**
     * 地图锁定状态回调
     *
     * @param locked 是否锁定
     */
    @Override
    public void onLockMap(boolean locked) {
        Log.e(TAG, "onLockMap" + locked);
    }

    /**
     * 导航视图加载完成回调
     */
    @Override
    public void onNaviViewLoaded() {
        Log.e(TAG, "onNaviViewLoaded");
    }


    @Override
    public void onMapTypeChanged(int mapType) {
        Log.e(TAG, "onMapTypeChanged" + mapType);
    }

    @Override
    public void onNaviViewShowMode(int showMode) {
        Log.e(TAG, "onNaviViewShowMode" + showMode);
    }

    /**
     * Old overlays are cleared first, so repeated calls replace the routes rather than stacking
     * them. Drawing happens only when both the view and the engine exist.
     */
    protected void drawMultipleRouteViewOnMapView(int[] routeIds) {
        cleanMultipleRouteViewOnMapView();

        if (mAMapNaviView != null && mAMapNavi != null) {
            multipleRouteView.drawMultipleView(this, mAMapNaviView.getMap(), routeIds, mAMapNavi);
        }

    }


    protected void cleanMultipleRouteViewOnMapView() {
        if (multipleRouteView != null) {
            multipleRouteView.cleanMultipleView();
        }
    }


    /**
     * Clears the previous overlay, then tells the engine which route is chosen before drawing it,
     * so the engine and the drawn overlay use the same route id.
     */
    protected void drawRouteViewOnNaviView(int selectedRoute) {
        cleanRouteViewOnNaviView();

        if (mAMapNaviView != null && mAMapNavi != null) {

            mAMapNavi.selectRouteId(selectedRoute);

            naviRouteView.drawView(this, mAMapNaviView.getMap(), selectedRoute, mAMapNavi);
            naviRouteView.selectRouteOverLay(true);
        }
    }

    protected void cleanRouteViewOnNaviView() {
        if (naviRouteView != null) {
            naviRouteView.cleanView();
        }
    }

    /**
     * No null check; naviRouteView is set in onCreate, so this is only valid after onCreate.
     */
    protected void drawArrow(NaviInfo naviInfo) {
        naviRouteView.drawArrow(naviInfo);
    }


    /**
     * 导航初始化失败回调
     */
    @Override
    public void onInitNaviFailure() {
        Log.e(TAG, "onInitNaviFailure");
    }

    @Override
    public void onInitNaviSuccess() {


    }

    /**
     * 开始导航回调
     */
    @Override
    public void onStartNavi(int i) {
        Log.e(TAG, "onStartNavi" + i);
    }

    /**
     * 交通状况回调
     */
    @Override
    public void onTrafficStatusUpdate() {
        Log.e(TAG, "onTrafficStatusUpdate");

    }

    /**
     * 位置回调
     *
     * @param aMapNaviLocation 位置信息
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        Log.e(TAG, "onLocationChange" + aMapNaviLocation.toString());
    }

    @Override
    public void onGetNavigationText(int i, String s) {
        Log.e(TAG, "onGetNavigationText" + s);
    }

    @Override
    public void onGetNavigationText(String s) {
        Log.e(TAG, "onGetNavigationText" + s);
    }

    /**
     * 模拟导航结束回调
     */
    @Override
    public void onEndEmulatorNavi() {
        Log.e(TAG, "onEndEmulatorNavi");
    }

    /**
     * 达到目的地回调
     */
    @Override
    public void onArriveDestination() {
        Log.e(TAG, "onArriveDestination");
    }

    /**
     * 路径计算失败回调
     *
     * @param errorCode 错误码
     */
    @Override
    public void onCalculateRouteFailure(int errorCode) {
        Log.e(TAG, "onCalculateRouteFailure" + errorCode);

    }


    /**
     * 偏航后重新开始计算回调
     */
    @Override
    public void onReCalculateRouteForYaw() {
        Log.e(TAG, "onReCalculateRouteForYaw");

    }

    /**
     * 因拥堵重新计算路径回调
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {
        Log.e(TAG, "onReCalculateRouteForTrafficJam");


    }

    /**
     * 到达途经点回调
     *
     * @param wayID id
     */
    @Override
    public void onArrivedWayPoint(int wayID) {
        Log.e(TAG, "onArrivedWayPoint");

    }


    /**
     * GPS状态回调
     *
     * @param b Gps的可用状态
     */
    @Override
    public void onGpsOpenStatus(boolean b) {
        Log.e(TAG, "onGpsOpenStatus" + b);

    }

    /**
     * 导航信息更新回调
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        Log.e(TAG, "onNaviInfoUpdate" + naviInfo.toString());
        // This is the only engine callback that reaches a subclass hook; the others stop at
        // logging.
        onNaviUpdate(naviInfo);
    }

    /**
     * 导航信息更新回调
     *
     * @param aMapNaviInfo 导航信息
     */
    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
        Log.e(TAG, "onNaviInfoUpdated" + aMapNaviInfo.toString());

    }

    /**
     * 路径计算成功回调
     *
     * @param aMapCalcRouteResult 计算结果
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        Log.e(TAG, "onCalculateRouteSuccess" + aMapCalcRouteResult.toString());

    }

    /**
     * 电子眼信息回调
     *
     * @param aMapNaviCameraInfos 电子眼信息集合
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        Log.e(TAG, "updateCameraInfo" + aMapNaviCameraInfos.toString());
    }

    /**
     * 区间电子眼信息回调
     *
     * @param aMapNaviCameraInfo     第一个电子眼
     * @param aMapNaviCameraInfoNext 第二个电子眼
     * @param cameraType             信息类型
     */
    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfoNext, int cameraType) {
        Log.e(TAG, "updateIntervalCameraInfo" + aMapNaviCameraInfo.toString());
    }

    /**
     * 服务区信息回调
     *
     * @param aMapServiceAreaInfos 服务区信息集合
     */
    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        Log.e(TAG, "onServiceAreaUpdate" + aMapServiceAreaInfos.toString());
    }


    /**
     * 初始化
     */
    public abstract void init();


    public abstract List<NaviLatLng> getStartPoints();


    public abstract List<NaviLatLng> getEndPoints();

    public abstract int getNaviType();

    /**
     * 导航信息更新回调
     *
     * @param naviInfo 导航信息
     */
    public abstract void onNaviUpdate(NaviInfo naviInfo);

    /**
     * The navi view's lifecycle must follow the activity's, so resume, pause, state saving and
     * destroy are forwarded. Each forwarding call needs mAMapNaviView to be non-null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The navi view saves its state into the same Bundle after the activity's own state is
        // written.
        mAMapNaviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the view is destroyed and before super.onDestroy.
        // AMapNavi comes from getInstance, so without the removal it would keep calling back into
        // this finished activity.
        mAMapNavi.removeAMapNaviListener(this);
        mAMapNaviView.onDestroy();
        super.onDestroy();
    }


}
