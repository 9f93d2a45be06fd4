/*
 * Wraps an AMap map view with helpers for markers, a pulsing location circle, a bouncing
 * screen-center pin, walking routes and simulated cars that drive along routes. getDefAMap
 * configures the map once and creates the RouteSearch whose asynchronous results come back to
 * onWalkRouteSearched and onDriveRouteSearched. Car routes run as a chain: addCarToMap requests
 * the first route, and each successful drive result animates a marker along that path and then
 * requests the next one, with mCarPage as the shared counter. The location circle is resized by a
 * TimerTask on mTimer, which onDestroyDefMap cancels before the map is destroyed.
 */
package com.calrivan.mapandrongyunlib.mapview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.calrivan.mapandrongyunlib.AMapConfig;
import com.calrivan.mapandrongyunlib.R;
import com.calrivan.mapandrongyunlib.utils.AMapUtil;
import com.calrivan.mapandrongyunlib.utils.DisplayUtil;
import com.calrivan.mapandrongyunlib.weight.WalkRouteOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DefMapView extends MapView implements RouteSearch.OnRouteSearchListener {

    private AMap mAmap;
    /**
     * Zoom level used by moveMapCamera, read once from AMapConfig at construction.
     */
    private int zoomValue;
    /**
     * Created only inside getDefAMap; the search methods skip their request while it is null.
     */
    private RouteSearch routeSearch;
    /**
     * Created on the first walking result and reused afterwards, so only one walking route is
     * drawn at a time.
     */
    private WalkRouteOverlay mWalkRouteOverlay;
    private Circle circle;
    private Circle locationCircle;
    private boolean isLine;

    /**
     * Pin fixed at the screen center; addMarkerInScreenCenter creates it lazily and never replaces
     * it.
     */
    private Marker screenMarker;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Linear, so the circle's growth factor equals the elapsed fraction of the duration.
     */
    private final Interpolator interpolator1 = new LinearInterpolator();
    /**
     * Start time of the current circle cycle in uptime milliseconds. Scalecircle writes it, and
     * circleTask.run reads and resets it on the Timer thread.
     */
    private long start;

    /**
     * Points of the latest driving route, rebuilt on each drive result and copied by readLatLngs
     * before animating.
     */
    private List<LatLng> coords = new ArrayList<>();//点集合

    /**
     * One array per simulated car, indexed by mCarPage: [0] and [1] are the start latitude and
     * longitude, [2] and [3] the end, in the order getCarRoute takes them.
     */
    private List<Double[]> mCarPositions;
    /**
     * Counts the drive results received and doubles as the index of the next car route to request;
     * addCarToMap resets it to 0.
     */
    private int mCarPage;

    public DefMapView(Context context) {
        super(context);
        init(context);
    }

    public DefMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public DefMapView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    public DefMapView(Context context, AMapOptions aMapOptions) {
        super(context, aMapOptions);
        init(context);
    }

    /**
     * Runs in every constructor, so mAmap, routeSearch and mTimer exist before any public method
     * is called.
     */
    private void init(Context context) {
        zoomValue = AMapConfig.instance().getDefMapZoom();
        getDefAMap();
        mTimer = new Timer();
    }

    /**
     * 地图移动指定位置
     *
     * @param lat
     * @param lng
     */
    public void moveMapCamera(double lat, double lng) {
        AMap amap = getDefAMap();
        // Zoom is always the configured default, so any zoom the user chose is reset.
        amap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoomValue));
    }

    /**
     * 获取默认AMap，并设置UI样式
     *
     * @return
     */
    public AMap getDefAMap() {
        // Configuration runs only on the first call; later calls return the cached map, so
        // AMapConfig changes made after that have no effect here.
        if (mAmap == null) {
            mAmap = getMap();
            // 不显示地图倾斜手势
            mAmap.getUiSettings().setTiltGesturesEnabled(false);
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(AMapConfig.instance().getDefGDLocationStyle());
            // 设置连续定位模式下的定位间隔
            myLocationStyle.interval(AMapConfig.instance().getDefLocationInterval());
            // 自定义精度范围的圆形边框颜色
            myLocationStyle.strokeColor(ContextCompat.getColor(getContext(), R.color.transparent));
            //自定义精度圈填充颜色
            myLocationStyle.radiusFillColor(ContextCompat.getColor(getContext(), R.color.transparent));
            //自定义定位蓝点图标
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), AMapConfig.instance().getDefLocationIcon())));
            myLocationStyle.showMyLocation(true);
            mAmap.setMyLocationEnabled(true);
            mAmap.setMyLocationStyle(myLocationStyle);
            // 设置Logo 的位置
            UiSettings uiSettings = mAmap.getUiSettings();
            uiSettings.setLogoBottomMargin(-50);
            //去掉自带缩放键
            uiSettings.setZoomControlsEnabled(false);

            // 设置自定义样式
            if (!TextUtils.isEmpty(AMapConfig.instance().getDefMapStyleID())) {
                mAmap.setCustomMapStyleID(AMapConfig.instance().getDefMapStyleID());
            }
            mAmap.setMapCustomEnable(true);

            routeSearch = new RouteSearch(getContext());
            // The listener is this view, so walking and driving results arrive in
            // onWalkRouteSearched and onDriveRouteSearched.
            routeSearch.setRouteSearchListener(this);
        }
        return mAmap;
    }

    /**
     * 添加Resource定位标记
     * 标记高度0点在底部
     *
     * @param latLonPoint
     * @param resId
     */
    public void addResourceIdMark(LatLonPoint latLonPoint, int resId) {
        addResourceIdMark(latLonPoint, resId, null);
    }

    /**
     * 添加Resource定位标记
     * 标记高度0点在底部
     *
     * @param latLonPoint
     * @param resId
     * @param title
     */
    public void addResourceIdMark(LatLonPoint latLonPoint, int resId, String title) {
        // With a null or empty title the marker is added without one; otherwise the title is set
        // on the returned marker.
        if (TextUtils.isEmpty(title)) {
            mAmap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint)).icon(
                    BitmapDescriptorFactory.fromResource(resId)));
        } else {
            Marker marker = mAmap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint))
                    .icon(BitmapDescriptorFactory.fromResource(resId)));
            marker.setTitle(title);
        }
    }

    /**
     * 将坐标添加到map
     *
     * @param latLonPoint
     * @param resource    文件
     */
    public Marker getMarker(LatLonPoint latLonPoint, int resource) {
        return getMarker(latLonPoint, resource, null, null);
    }

    /**
     * Sets title and snippet only when both are non-empty; if either is missing, neither is set.
     * Returns the added marker so the caller can remove it later with removeMarker.
     */
    public Marker getMarker(LatLonPoint latLonPoint, int resource, String title, String snippet) {
        Marker marker;
        //添加标题文字，如果下面有点击事件，标题和内容都存在才能弹出内容
        if (!TextUtils.isEmpty(snippet) && !TextUtils.isEmpty(title)) {
            marker = mAmap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint))
                    .title(title)
                    .snippet(snippet)
                    .icon(BitmapDescriptorFactory.fromResource(resource)));
        } else {
            marker = mAmap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint))
                    .icon(BitmapDescriptorFactory.fromResource(resource)));
        }
        return marker;
    }

    /**
     * 移除Marker
     *
     * @param marker
     */
    public void removeMarker(Marker marker) {
        // A null marker throws NullPointerException.
        marker.remove();
    }

    /**
     * 暂停和销毁MapView
     * 页面onPause调用的方法
     * 在页面不显示地图时可调用
     */
    public void onPauseAndRelease() {
        // Only pauses the map; onDestroyDefMap is still needed to stop the timer.
        onPause();
    }

    /**
     * Cancels the circle task and the Timer before destroying the map. A cancelled Timer cannot
     * schedule again, so Scalecircle and addLocationMarker must not run after this.
     */
    public void onDestroyDefMap() {
        if (null != mTimerTask) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        // Errors while cancelling are only logged so that onDestroy still runs.
        try {
            mTimer.cancel();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        onDestroy();
    }

    /**
     * Called when the camera stops. It bounces the center pin and, given a start point, requests a
     * walking route from that point to the new camera center.
     */
    public void onCameraChangeFinsh(CameraPosition cameraPosition, double lat, double lng) {
        //在屏幕中央添加Marker,当移动地图时，marker应当跳动
        addMarkerInScreenCenter();
        // A 0.0 latitude or longitude is taken as no start point, so no route is searched; for
        // example, (0.0, 116.4) skips the search.
        if (0.0 != lat && 0.0 != lng) {
            searchWalkRoute(lat, lng, cameraPosition.target.latitude, cameraPosition.target.longitude);
        }
    }

    /**
     * 在屏幕中央添加Marker
     * 移动地图时，marker应当跳动
     */
    private void addMarkerInScreenCenter() {
        // Created once; later calls only replay the jump.
        if (screenMarker == null) {
            screenMarker = mAmap.addMarker(new MarkerOptions()
                    .zIndex(2)
                    .icon(BitmapDescriptorFactory.fromResource(AMapConfig.instance().getDefCameraMark())));
            // A bottom-center anchor puts the icon's tip on the map center.
            screenMarker.setAnchor(0.5f, 1f);
            LatLng latLng = mAmap.getCameraPosition().target;
            Point screenPosition = mAmap.getProjection().toScreenLocation(latLng);
            // Pixel positioning keeps the pin at the same screen point while the map moves under
            // it.
            screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
            screenMarker.setClickable(false);
            screenMarker.showInfoWindow();
        }
        // 让中心Marker跳动
        screenMarkerJump(mAmap, screenMarker);
    }

    /**
     * 需要轻跳的Marker
     * Marker向上跳起20dp的距离
     *
     * @param marker
     */
    public void screenMarkerJump(AMap amap, Marker marker) {
        if (marker != null) {
            // The target is found in screen space. The marker's pixel position is moved up 20dp,
            // converted to pixels for the screen density, then projected back to a LatLng, so the
            // hop looks the same height at every zoom.
            final LatLng latLng = marker.getPosition();
            Point screenPosition = amap.getProjection().toScreenLocation(latLng);
            screenPosition.y -= DisplayUtil.dip2px(getContext(), 20);
            final LatLng target = amap.getProjection().fromScreenLocation(screenPosition);
            //使用TranslateAnimation，填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator，分为上下两部分
                    if (input <= 0.5) {
                        // The fraction is 0 at input 0 and rises to 0.5 at input 0.5; for example,
                        // input 0.25 gives 0.5 - 2*0.0625 = 0.375.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        // Falls back from 0.5 to 0 at input 1 (0.5 - sqrt(0.5*0.5)), so the marker
                        // peaks at half the 20dp offset and ends where it started.
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            marker.setAnimation(animation);
            //开始动画
            marker.startAnimation();
        }
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchWalkRoute(double startLat, double startLng, double nowLatitude, double nowLongitude) {
        // Builds a walking query from the start point to the given current point; the result
        // arrives asynchronously in onWalkRouteSearched.
        LatLonPoint startPoint = new LatLonPoint(startLat, startLng);
        LatLonPoint endPoint = new LatLonPoint(nowLatitude, nowLongitude);
        // 步行路径规划
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, RouteSearch.WalkDefault);
        // The request is skipped without notice if getDefAMap has not created routeSearch.
        if (routeSearch != null) {
            routeSearch.calculateWalkRouteAsyn(query);
        }
    }

    /**
     * 开始搜索路径规划方案
     */
    public void getCarRoute(double startLat, double startLng, double nowLatitude, double nowLongitude) {
        Log.d("DefMapView", mCarPage + "辆---getCarRoute");
        LatLonPoint startPoint = new LatLonPoint(startLat, startLng);
        LatLonPoint endPoint = new LatLonPoint(nowLatitude, nowLongitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // A driving query with no waypoints or avoid areas; its result arrives in
        // onDriveRouteSearched, which continues the car chain.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null,
                null, "");
        if (routeSearch != null) {
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }

    /**
     * Animates a marker over the current driving route in 400 ms. coords must hold at least one
     * point, because the first point is read directly.
     */
    public void movePoint() {
        List<LatLng> points = readLatLngs();
        final SmoothMoveMarker smoothMarker = new SmoothMoveMarker(mAmap);
        // 设置滑动的图标
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(AMapConfig.instance().getDefSmoothMarker()));

        // The first point is the reference. The index returned for the nearest route point becomes
        // the start of the animated sublist, and that slot is overwritten with the reference, so
        // the movement begins exactly at it.
        LatLng HLatLng = points.get(0);
        Pair<Integer, LatLng> pair2 = SpatialRelationUtil.calShortestDistancePoint(points, HLatLng);
        points.set(pair2.first, HLatLng);
        // The sublist is a view of the local copy, not of coords, so clearing coords on the next
        // result does not change it.
        List<LatLng> subList = points.subList(pair2.first, points.size());

        smoothMarker.setPoints(subList);
        smoothMarker.setTotalDuration(400);// 移动的总时间
        smoothMarker.startSmoothMove();
    }

    /**
     * 复制当前的坐标点
     */
    private List<LatLng> readLatLngs() {
        // The copy lets movePoint overwrite a point without touching coords.
        List<LatLng> points = new ArrayList<LatLng>();
        points.addAll(coords);
        return points;
    }

    /**
     * 路径规划结果
     *
     * @param driveRouteResult
     * @param i
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Counted before the status check, so a failed result still advances mCarPage; because it
        // takes no branch, the chain stops there.
        mCarPage++;
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    // Replaces the previous car's points with every polyline point of every step
                    // of the first path, in order.
                    coords.clear();
                    for (DriveStep driveStep : drivePath.getSteps()) {
                        List<LatLonPoint> polys = driveStep.getPolyline();
                        for (LatLonPoint point : polys) {
                            coords.add(AMapUtil.convertToLatLng(point));
                        }
                    }
                    movePoint();
                    // Continues the chain until mCarPage reaches the configured count. For
                    // example, with 3 cars, results 1 and 2 request the routes at indexes 1 and 2,
                    // and result 3 stops.
                    if (mCarPage < AMapConfig.instance().getCarNumber()) {
                        Log.d("DefMapView", mCarPage + "辆---");
                        getCarRoute(mCarPositions.get(mCarPage)[0], mCarPositions.get(mCarPage)[1], mCarPositions.get(mCarPage)[2], mCarPositions.get(mCarPage)[3]);
                    }
                }
            }
        }
    }

    /**
     * 路径规划结果
     *
     * @param walkRouteResult
     * @param errorCode
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    final WalkPath walkPath = walkRouteResult.getPaths().get(0);
                    if (walkPath == null) {
                        return;
                    }
                    if (mWalkRouteOverlay == null) {
                        mWalkRouteOverlay = new WalkRouteOverlay(getContext(), mAmap,
                                walkPath, walkRouteResult.getStartPos(),
                                walkRouteResult.getTargetPos());
                    } else {
                        mWalkRouteOverlay.setData(walkPath, walkRouteResult.getStartPos(),
                                walkRouteResult.getTargetPos());
                    }
                    // The old drawing is removed before the new one is added, so only the latest
                    // route is shown.
                    mWalkRouteOverlay.removeFromMap();
                    mWalkRouteOverlay.addToMap();
                }
            }
        }
    }

    /**
     * Bus and ride searches are never requested in this class, so these callbacks do nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
    }

    /**
     * 添加定位蓝点marker
     */
    public void addLocationMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        // Only one location circle exists: the previous one is removed before a new one is drawn
        // at the new position.
        if (locationCircle != null) {
            locationCircle.remove();
        }
        // Radius 80 metres with fill alpha 30 of 255, giving a faint blue; the stroke has width 0.
        locationCircle = mAmap.addCircle(new CircleOptions().center(latLng)
                .fillColor(Color.argb(30, 68, 116, 255))
                .radius(80)
                .strokeColor(Color.argb(30, 255, 228, 185))
                .strokeWidth(0));
        Scalecircle(locationCircle);
    }


    /**
     * 播放圆扩散动画
     */
    public void Scalecircle(Circle circle) {
        // Resets the shared start time so the new circle begins at its base radius.
        start = SystemClock.uptimeMillis();
        // Cancelling the old task stops it from resizing a circle that has been removed.
        if (null != mTimerTask) {
            mTimerTask.cancel();
        }
        mTimerTask = new circleTask(circle, 1000);
        // The first tick comes after 500 ms, then every 30 ms on the Timer thread.
        mTimer.schedule(mTimerTask, 500, 30);
    }


    /**
     * 把要更改的圆传递进循环的线程，让其不断的变换半径大小
     */
    private class circleTask extends TimerTask {
        /**
         * The circle to resize; its radius at construction is kept as the base for every tick.
         */
        private Circle circle;
        private long duration = 1000;
        private double radius;

        public circleTask(Circle circle, long duration) {
            super();
            this.circle = circle;
            radius = circle.getRadius();
            // A duration of zero or less keeps the 1000 ms default.
            if (duration > 0) {
                this.duration = duration;
            }
        }

        @Override
        public void run() {
            try {
                // 动画开始后经过的时间占duration的比例
                float input = (float) (SystemClock.uptimeMillis() - start) / duration;
                //根据插值法计算的结果
                float interpolatorValue = interpolator1.getInterpolation(input);
                //按插值结果放大原始半径
                circle.setRadius(radius * (1 + interpolatorValue));
                // The cycle runs until input passes 2, so the radius grows from r to about 3r over
                // 2000 ms. For example, a base of 80 gives 160 at 1000 ms and 240 at 2000 ms; then
                // start is reset and the next tick returns near 80.
                if (input > 2.0f) {
                    start = SystemClock.uptimeMillis();
                }
            } catch (Throwable e) {
                // Errors during a tick are only logged, because an uncaught exception would end
                // the Timer thread.
                e.printStackTrace();
            }
        }

    }

    // 获取响应事件
    public void onLocationSuccess(com.calrivan.mapandrongyunlib.location.Location aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means success: the camera moves and the pulsing circle is redrawn at
            // the fix. Other codes are only logged.
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                moveMapCamera(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                addLocationMarker(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                String errMsg = aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", "定位失败," + errMsg);
            }
        }
    }

    public void onLocationFailed(String failMsg) {
        Log.e("onLocationFailed", failMsg);
    }

    public void addCarToMap(com.calrivan.mapandrongyunlib.location.Location aMapLocation) {
        // Needs a positive car count from AMapConfig and a non-null location. getCarPositions
        // supplies the start and end rows for each car; only the first route is requested here,
        // and the rest follow from onDriveRouteSearched.
        if (AMapConfig.instance().getCarNumber() > 0) {
            Log.d("DefMapView", "辆---addCarToMap");
            mCarPage = 0;
            mCarPositions = AMapUtil.getCarPositions(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            getCarRoute(mCarPositions.get(mCarPage)[0], mCarPositions.get(mCarPage)[1], mCarPositions.get(mCarPage)[2], mCarPositions.get(mCarPage)[3]);
        }
    }
}
