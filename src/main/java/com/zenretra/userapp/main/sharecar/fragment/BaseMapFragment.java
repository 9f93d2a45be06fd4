/*
 * Abstract base for map screens built on AMap. It forwards the host's lifecycle to mMapView, and
 * initMapView wires up route and reverse-geocode search, the location dot and a camera listener.
 * Subclasses must set mMapView, mSavedInstanceState and mLatitude/mLongitude before calling
 * initMapView. Whenever the camera settles, a pin fixed at the screen centre bounces, the centre
 * is reverse-geocoded, and a walking route from the user's position to the centre is drawn.
 * Separately, eight car start/end pairs are generated around the user and their driving routes are
 * requested one after another, each result animating a car along its path before the next request
 * goes out.
 */
package com.zenretra.userapp.main.sharecar.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.View;
import android.view.animation.Interpolator;

import cn.dlc.commonlibrary.utils.ToastUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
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
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseFragment;
import com.zenretra.userapp.main.sharecar.adapter.InforWinAdapter;
import com.zenretra.userapp.main.sharecar.widget.WalkRouteOverlay;
import com.zenretra.userapp.utils.DisplayUtil;
import com.calrivan.mapandrongyunlib.utils.AMapUtil;

import io.reactivex.annotations.NonNull;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class BaseMapFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener,
        RouteSearch.OnRouteSearchListener  {

    /**
     * User position: it is the camera centre, the base for the generated car routes, and the start
     * of every walking route. Set it before initMapView.
     */
    public double mLatitude;

    public double mLongitude;

    /**
     * One-shot switch: when true, the next settled camera move skips reverse geocoding and resets
     * the switch to false.
     */
    protected boolean mIsSelectAddressFromMap;

    /**
     * Supplied by the subclass; onResume, onPause and onSaveInstanceState call it directly, so it
     * must be assigned before those run.
     */
    public MapView mMapView;

    /**
     * Null until initMapView first runs; that null check also means the search objects are built
     * only once.
     */
    public AMap mAMap;

    /**
     * Created in initMapView; route requests made before then are skipped by a null check instead
     * of failing.
     */
    private RouteSearch mRouteSearch;

    private GeocodeSearch geocodeSearch;

    private WalkRouteOverlay mWalkRouteOverlay;

    /**
     * Created lazily on the first settled camera move and reused afterwards.
     */
    private Marker screenMarker;

    public Bundle mSavedInstanceState;

    /**
     * Polyline of the latest successful drive route, replaced on each result.
     */
    private List<LatLng> coords = new ArrayList<>();
    /**
     * Eight arrays of {startLat, startLng, endLat, endLng}, rebuilt on every call to
     * getCarPositions.
     */
    private List<Double[]> mCarPositions;
    /**
     * Index of the next mCarPositions entry to route; onDriveRouteSearched increments it.
     */
    private int mCarPage;
    /**
     * Six decimals with US symbols keep '.' as the separator whatever the device locale, so
     * Double.valueOf can parse the output; 31.2345678 becomes "31.234568".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US));

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * MapView needs the host lifecycle forwarded: each override calls super first, then the
     * matching MapView method. Only onDestroy guards against a null view.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    public void initMapView() {
        // onCreate must come before getMap so the map exists when it is fetched.
        mMapView.onCreate(mSavedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            geocodeSearch = new GeocodeSearch(getContext());
            geocodeSearch.setOnGeocodeSearchListener(this);
            mRouteSearch = new RouteSearch(getContext());
            mRouteSearch.setRouteSearchListener(this);
        }

        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 16f));
        // getCarPositions has to fill mCarPositions before the first entry is read. The page is
        // reset so the chain starts at entry 0 and continues from onDriveRouteSearched.
        getCarPositions();
        mCarPage = 0;
        getCarRoute(mCarPositions.get(mCarPage)[0], mCarPositions.get(mCarPage)[1], mCarPositions.get(mCarPage)[2], mCarPositions.get(mCarPage)[3]);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(ContextCompat.getColor(getContext(), R.color.transparent));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(getContext(), R.color.transparent));
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.direction)));

        mAMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
        mAMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，
        // 默认是false

        mAMap.getUiSettings().setZoomControlsEnabled(false);

        mAMap.getUiSettings().setRotateGesturesEnabled(false);

        mAMap.getUiSettings().setTiltGesturesEnabled(false);

        // Only the settle event is handled, so the pin, geocoding and walking route update once
        // per gesture rather than on every frame of camera motion.
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                Timber.e("onCameraChangeFinish");
                addMarkerInScreenCenter();
                LatLng latLng = mAMap.getCameraPosition().target;
                getAddressByLatlng(latLng);

                // 规划从当前位置到地图中心点的步行路线
                searchWalkRoute(mLatitude, mLongitude, latLng.latitude, latLng.longitude);

            }
        });
    }

    /**
     * 添加地图上的图钉
     */
    private void addMarkerInScreenCenter() {
        // The pin is built once, anchored at its bottom centre and fixed to the screen pixel of
        // the camera target, so it stays put while the map pans under it. The info window adapter
        // is installed and the window opened at the same time.
        if (screenMarker == null) {

            screenMarker = mAMap.addMarker(new MarkerOptions()
                    .zIndex(2f)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.place2)));
            screenMarker.setAnchor(0.5f, 1);
            // 设置中心点和apk图片的显示位置偏移 使显示尖角位于屏幕中心

            LatLng latlng = mAMap.getCameraPosition().target;
            // 可以通过地图屏幕坐标系与经纬度坐标系的转换关系
            Point screenPosition = mAMap.getProjection().toScreenLocation(latlng);
            screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
            screenMarker.setClickable(false);

            mAMap.setInfoWindowAdapter(new InforWinAdapter(getContext()));

            screenMarker.showInfoWindow();

        }

        // marker动画
        screenMarkerJump(mAMap, screenMarker);

    }

    // 图标 marker 跳动 动画
    public void screenMarkerJump(AMap amap, final Marker marker) {
        // The target is the marker's screen position raised by 20dp, converted back to map
        // coordinates, so the bounce height stays the same in pixels at any zoom level.
        if (marker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = marker.getPosition();
            //使用TranslateAnimation,填写一个需要移动的目标点
            Point point = amap.getProjection().toScreenLocation(latLng);
            point.y -= DisplayUtil.dip2px(getContext(), 20);//移动的像素
            LatLng target = amap.getProjection()
                    .fromScreenLocation(point);
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // The curve rises from 0 to 0.5 over the first half and falls back to 0 by
                        // the end. Input 0.5 gives 0.5, and input 1 gives 0.5 - sqrt(0.5*0.5) = 0,
                        // so the marker peaks about halfway to the target (about 10dp) and lands
                        // where it started.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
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
     * Forward geocoding is not used; reverse-geocode results go to onRegeocodeSearched, which is
     * not defined here and is left to concrete subclasses.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * 获取定位的信息
     *
     * @param latLng
     */

    private void getAddressByLatlng(LatLng latLng) {
        // Consumes the switch instead of querying. Otherwise a reverse geocode with a 500-metre
        // radius runs asynchronously and answers through the listener set in initMapView; it is
        // skipped if initMapView has not run.
        if (mIsSelectAddressFromMap) {
            mIsSelectAddressFromMap = false;
        } else {
            //逆编码地址
            LatLonPoint latlng = new LatLonPoint(latLng.latitude, latLng.longitude);
            RegeocodeQuery query = new RegeocodeQuery(latlng, 500, GeocodeSearch.AMAP);
            //异步请求获取定位结果
            if (geocodeSearch != null)
                geocodeSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * Starts an asynchronous driving-route query from start to end. The answer comes back in
     * onDriveRouteSearched, which uses it to advance the chain through mCarPositions.
     */
    public void getCarRoute(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        final LatLonPoint mStartPoint = new LatLonPoint(startLatitude, startLongitude);
        final LatLonPoint mEndPoint = new LatLonPoint(endLatitude, endLongitude);

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);

        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，
        // 第四个参数表示避让区域，第五个参数表示避让道路

        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo, 0, null,
                null, "");
        if (mRouteSearch != null) {
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * Animates a new car icon along the latest route. It finds the nearest polyline position to
     * the first point, replaces that vertex with the point, and plays the sublist from there to
     * the end. coords needs at least one point, since get(0) is called. Each call adds another
     * SmoothMoveMarker; earlier ones are not removed here.
     */
    public void movePoint() {
        // 读取经纬度数据集
        List<LatLng> points = readLatLngs();

        SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(mAMap);
        // 设置滑动的小车图标
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_pre));

        LatLng drivePoint = points.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);

        smoothMoveMarker.setPoints(points.subList(pair.first, points.size()));
        // 设置滑动的总时间
        smoothMoveMarker.setTotalDuration(400);
        // 开始滑动
        smoothMoveMarker.startSmoothMove();

    }

    /**
     * 读取经纬度坐标数据集
     *
     * @return
     */
    private List<LatLng> readLatLngs() {
        // Returns a copy, so the set() in movePoint edits the copy and leaves coords unchanged.
        List<LatLng> points = new ArrayList<LatLng>();
        points.addAll(coords);
        return points;
    }

    /**
     * Builds eight start/end pairs around the user, each rounded to six decimals. i % 3 picks the
     * direction: 0 goes south-east (latitude down, longitude up), 1 goes north-west, 2 goes
     * north-east. Start offsets come from AMapUtil.nextDouble with bounds 0.001*(i+1) and
     * 0.002*(i+1); end offsets use 0.02*(i+1) for both bounds. For example, i = 4 takes case 1
     * with bounds 0.005/0.010 and 0.1/0.1. The default branch never runs for these indices.
     */
    public List<Double[]> getCarPositions() {
        mCarPositions = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            Double[] point = new Double[4];
            switch (i % 3) {
                case 0:
                    point[0] = Double.valueOf(mDecimalFormat.format(mLatitude - AMapUtil.nextDouble(0.001 * (i + 1), 0.002 * (i + 1))));
                    point[1] = Double.valueOf(mDecimalFormat.format(mLongitude + AMapUtil.nextDouble(0.001 * (i + 1), 0.002 * (i + 1))));
                    point[2] = Double.valueOf(mDecimalFormat.format(mLatitude - AMapUtil.nextDouble(0.02 * (i + 1), 0.02 * (i + 1))));
                    point[3] = Double.valueOf(mDecimalFormat.format(mLongitude + AMapUtil.nextDouble(0.02 * (i + 1), 0.02 * (i + 1))));
                    break;
                case 1:
                    point[0] = Double.valueOf(mDecimalFormat.format(mLatitude + AMapUtil.nextDouble(0.001 * (i + 1), 0.002 * (i + 1))));
                    point[1] = Double.valueOf(mDecimalFormat.format(mLongitude - AMapUtil.nextDouble(0.001 * (i + 1), 0.002 * (i + 1))));
                    point[2] = Double.valueOf(mDecimalFormat.format(mLatitude + AMapUtil.nextDouble(0.02 * (i + 1), 0.02 * (i + 1))));
                    point[3] = Double.valueOf(mDecimalFormat.format(mLongitude - AMapUtil.nextDouble(0.02 * (i + 1), 0.02 * (i + 1))));
                    break;
                case 2:
                    point[0] = Double.valueOf(mDecimalFormat.format(mLatitude + AMapUtil.nextDouble(0.001 * (i + 1), 0.002 * (i + 1))));
                    point[1] = Double.valueOf(mDecimalFormat.format(mLongitude + AMapUtil.nextDouble(0.001 * (i + 1), 0.002 * (i + 1))));
                    point[2] = Double.valueOf(mDecimalFormat.format(mLatitude + AMapUtil.nextDouble(0.02 * (i + 1), 0.02 * (i + 1))));
                    point[3] = Double.valueOf(mDecimalFormat.format(mLongitude + AMapUtil.nextDouble(0.02 * (i + 1), 0.02 * (i + 1))));
                    break;
                default:
                    break;
            }
            mCarPositions.add(point);
        }
        return mCarPositions;
    }

    /**
     * 开始搜索步行路径规划方案
     */
    public void searchWalkRoute(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        // Walking query in mode 0 from the given start to end; the result is drawn by
        // onWalkRouteSearched.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(startLatitude, startLongitude),
                new LatLonPoint(endLatitude, endLongitude));
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
        if (mRouteSearch != null) {
            mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // The page advances before any check, and a failed or empty result ends the chain because
        // no further request is sent. Trace: initMapView asks for entry 0, and its result sets the
        // page to 1 and asks for entry 1. The result for entry 7 sets the page to 8 and the chain
        // stops, so at most eight cars are animated.
        mCarPage++;
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    final DrivePath drivePath = result.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    // Rebuilds the whole path by joining every step's polyline in order before
                    // movePoint reads it.
                    coords.clear();
                    for (DriveStep drivestep : drivePath.getSteps()) {
                        for (LatLonPoint latLonPoint : drivestep.getPolyline()) {
                            coords.add(com.zenretra.userapp.utils.AMapUtil.convertToLatLng(latLonPoint));
                        }
                    }
                    movePoint();
                    if (mCarPage < 8) {
                        getCarRoute(mCarPositions.get(mCarPage)[0], mCarPositions.get(mCarPage)[1], mCarPositions.get(mCarPage)[2], mCarPositions.get(mCarPage)[3]);
                    }
                }
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    final WalkPath walkPath = result.getPaths().get(0);
                    if (walkPath == null) {
                        return;
                    }

                    // One overlay is reused through setData; removing it before adding it back
                    // leaves only the newest walking route on the map.
                    if (mWalkRouteOverlay == null) {
                        mWalkRouteOverlay = new WalkRouteOverlay(
                                getContext(), mAMap, walkPath,
                                result.getStartPos(),
                                result.getTargetPos());
                    } else {
                        mWalkRouteOverlay.setData(walkPath, result.getStartPos(), result.getTargetPos());
                    }
                    mWalkRouteOverlay.removeFromMap();
                    mWalkRouteOverlay.addToMap();

                } else {
                    ToastUtil.show(getContext(), R.string.no_result);
                }
            } else {
                ToastUtil.show(getContext(), R.string.no_result);
            }
        } else {
            // A failure shows the raw error code as the toast text.
            ToastUtil.show(getContext(), "" + errorCode);
        }

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
