/*
 * Lets the user pick a place on an AMap map and send it as a location message through DLCIMTools
 * to the conversation named by the "targetId" extra. A fix from LocationManager seeds both the
 * device and map-centre coordinates and triggers map setup. After that, a settled pan
 * (onCameraChangeFinish) or a tapped list row updates mLat/mLng and starts a reverse geocode whose
 * result fills mLocationAddress. A settled pan also starts a nearby POI search whose results
 * replace the list. mIsSelectedLocation stops the camera move caused by a row tap from restarting
 * the search, and a touch on the map clears it. The title bar's right button sends mLat/mLng with
 * the address and closes the screen.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralvefen.dlcrongcloudlibrary.tool.DLCIMTools;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.adapter.SendLocationPoiAdapter;
import com.zenretra.userapp.main.sharecar.bean.AddressBean;
import com.zenretra.userapp.main.sharecar.widget.LocationManager;
import com.zenretra.userapp.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送当前位置
 */
public class SendCurrentLocationActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {


    /**
     * These three views are assigned from the layout by SendCurrentLocationActivity_ViewBinding
     * and set back to null by its unbind.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Device coordinates from the latest locationSuccess; initMapView centres the camera on them
     * at zoom 16.
     */
    private double mCurrentLat;
    private double mCurrentLng;

    private LocationManager mLocationManager;
    private Bundle mSavedInstanceState;

    /**
     * True after a list row is tapped, so the next onCameraChangeFinish returns early; a touch on
     * the map (onDown) sets it back to false.
     */
    private boolean mIsSelectedLocation;

    /**
     * 当前地图的 Lat
     */
    private double mLat;
    /**
     * 当前地图的 Lng
     */
    private double mLng;

    /**
     * Created on the first settled camera move and then reused, so at most one centre pin exists.
     */
    private Marker screenMarker;
    private Context mContext;

    private SendLocationPoiAdapter mSendLocationPoiAdapter;

    private GeocodeSearch geocodeSearch;

    private PoiSearch.Query query;
    private PoiSearch poiSearch;

    private AMap mAMap;
    /**
     * Null until the first reverse geocode succeeds; it is sent as the message's address text.
     */
    private String mLocationAddress;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_current_message;
    }

    /**
     * getAddressByLatlng only issues reverse-geocode queries, so nothing reaches this callback to
     * handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // rCode is not checked; if the result, its address or its formatted address is null,
        // mLocationAddress keeps its previous value.
        if (result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            String formatAddress = regeocodeAddress.getFormatAddress();
            // mLocationAddress takes the formatted address, and the province is stripped when the
            // address begins with it, then the city. For example, province + city +
            // "Z" becomes "Z".
            mLocationAddress = formatAddress;
            if (formatAddress.startsWith(regeocodeAddress.getProvince())) {
                mLocationAddress = formatAddress.substring(regeocodeAddress.getProvince().length());
                if (mLocationAddress.startsWith(regeocodeAddress.getCity())) {
                    mLocationAddress = mLocationAddress.substring(regeocodeAddress.getCity().length());
                }
            }
        }

    }


    /**
     * Page number for the POI query. It is reset to 0 on each settled camera move and incremented
     * by onPoiSearched on every callback, whatever the result code.
     */
    private int page = 0;

    /**
     * Needs query, poiSearch and mAMap, so it only works after initMapView has run. It searches
     * around the current mLat/mLng, and results arrive in onPoiSearched.
     */
    protected void doSearchQuery() {

        mAMap.setOnMapClickListener(null);// 设置点击的监听位null
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(page);// 设置查询的页码
        LatLonPoint lp = new LatLonPoint(mLat, mLng);
        // The true flag asks AMap to sort results by distance from lp.
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
        // 设置搜索区域为以lp点为圆心，其周围5000米范围
        poiSearch.searchPOIAsyn();//异步搜索

    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }


    /**
     * The map is not created here: requestPermis registers the location callback, and map setup
     * waits for the first fix. savedInstanceState is kept so mMapView.onCreate can use it later.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        mSavedInstanceState = savedInstanceState;
        mContext = this;

        initRecyclerView();

        requestPermis();

    }

    private void initTitleBar() {
        // 会话id（消息接受者id（单聊对方id 群聊id））
        final String targetId = getIntent().getStringExtra("targetId");
        // targetId is read once here and captured by the click listener below.
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Static map image URL that puts longitude before latitude and one marker labelled
                // A at the same point. For example, mLng 121.5 and mLat 31.2 give
                // location=121.5,31.2.
                String url = String.format("http://restapi.amap.com/v3/staticmap?location=%s,%s&zoom=16&markers=mid,,A:%s,%s&key=YOUR_AMAP_WEB_KEY", mLng + "", mLat + "", mLng + "", mLat + "");
                // This sends the last settled map centre or picked place (mLat, mLng), which
                // onCameraChangeFinish and the list tracks, together with the stripped address.
                DLCIMTools.getInstance(getApplicationContext()).sendLocation(1, targetId, "位置", mLocationAddress, url, mLat, mLng);
                finish();
            }
        });
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSendLocationPoiAdapter = new SendLocationPoiAdapter();
        mRecyclerView.setAdapter(mSendLocationPoiAdapter);
        mSendLocationPoiAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Order matters: coordinates and reverse geocode first, then the camera move, then
                // the flag that makes onCameraChangeFinish leave the list and its selection
                // untouched.
                AddressBean item = mSendLocationPoiAdapter.getItem(position);

                mSendLocationPoiAdapter.setSelectedPos(position);
                mLat = item.latitude;
                mLng = item.longitude;
                // Before the first fix geocodeSearch is null, so this call does nothing.
                getAddressByLatlng(new LatLng(item.latitude, item.longitude));
                // mAMap stays null until a location fix has run initMapView.
                if (mAMap != null) {
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(item.latitude, item.longitude), 16));
                }
                mIsSelectedLocation = true;
            }
        });
    }

    /**
     * Creates the LocationManager and registers the callbacks. A success overwrites both
     * coordinate pairs, so the map centre jumps back to the device position on every fix.
     */
    private void requestPermis() {
        mLocationManager = new LocationManager(getActivity());

        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {

            @Override
            public void locationSuccess(String city, String adName, double lat, double lon, AMapLocation amapLocation) {
                mCurrentLat = lat;
                mCurrentLng = lon;
                mLat = lat;
                mLng = lon;

                initMapView(city);
            }

            @Override
            public void locationFailed(String error) {
                // On failure only a toast is shown; initMapView never runs, so mAMap and the
                // searches stay null.
                showOneToast("定位失败，请检查是否打开了定位权限？");
            }

        });
    }

    private void initMapView(String city) {
        // The MapView lifecycle starts only after a location fix. This may run on every fix, but
        // the map view, the searches and the listeners are built once, guarded by mAMap == null.
        if (mAMap == null) {
            mMapView.onCreate(mSavedInstanceState);
            mAMap = mMapView.getMap();

            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);

            // Empty keyword and type, limited to the city of the first fix; later fixes do not
            // change it.
            query = new PoiSearch.Query("", "", city);

            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // First POI search, centred on the fix that locationSuccess just stored in mLat/mLng.
            doSearchQuery();

            mAMap.setAMapGestureListener(new AMapGestureListener() {
                @Override
                public void onDown(float v, float v1) {
                    // Any touch-down clears the flag, so the next settled camera move after a drag
                    // refreshes the address and the list.
                    mIsSelectedLocation = false;
                }

                @Override
                public void onUp(float v, float v1) {

                }

                @Override
                public void onSingleTap(float v, float v1) {

                }

                @Override
                public void onDoubleTap(float v, float v1) {

                }

                @Override
                public void onScroll(float v, float v1) {

                }

                @Override
                public void onLongPress(float v, float v1) {

                }

                @Override
                public void onFling(float v, float v1) {

                }

                @Override
                public void onMapStable() {

                }
            });


            mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // A camera move caused by a row tap keeps the tapped place as the selection.
                    if (mIsSelectedLocation) {
                        return;
                    }

                    addMarkerInScreenCenter();

                    LatLng latLng = mAMap.getCameraPosition().target;

                    mLat = latLng.latitude;
                    mLng = latLng.longitude;
                    // The page restarts at 0 for the new centre; doSearchQuery reads the mLat/mLng
                    // just set.
                    page = 0;
                    doSearchQuery();
                    getAddressByLatlng(latLng);

                    mSendLocationPoiAdapter.resetView();

                }
            });

        }

        // Runs on every call, not only the first, and re-centres the camera on the latest fix.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLat, mCurrentLng), 16));

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(ContextCompat.getColor(mContext, R.color.transparent));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(ContextCompat.getColor(mContext, R.color.transparent));//设置圆形的填充颜色
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.direction)));
        mAMap.setMyLocationStyle(myLocationStyle);

        mAMap.setMyLocationEnabled(true);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
    }

    /**
     * 在屏幕中心添加一个 Marker
     */
    private void addMarkerInScreenCenter() {
        // The icon's bottom-centre (anchor 0.5, 1.0) is pinned to the camera target's screen
        // pixel. This keeps the pin at the screen centre while the map pans under it.
        if (screenMarker == null) {
            screenMarker = mAMap.addMarker(new MarkerOptions().zIndex(2).icon(BitmapDescriptorFactory.fromResource(R.mipmap.place)));
            screenMarker.setAnchor(0.5f, 1.0f);
            LatLng latLng = mAMap.getCameraPosition().target;
            Point screenPosition = mAMap.getProjection().toScreenLocation(latLng);
            screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
            screenMarker.setClickable(false);
        }
        screenMarkerJump(mAMap, screenMarker);

    }

    /**
     * Moves the marker to the point 20dp above it on screen and back. The curve runs 0 at input 0,
     * 0.375 at 0.25, 0.5 at 0.5, about 0.067 at 0.75 and 0 at 1, so it peaks halfway and ends
     * where it started.
     */
    public void screenMarkerJump(AMap aMap, final Marker marker) {
        if (marker != null) {
            LatLng target = marker.getPosition();
            Point targetPoint = aMap.getProjection().toScreenLocation(target);
            targetPoint.y -= DisplayUtil.dip2px(mContext, 20);
            LatLng targetLatLng = aMap.getProjection().fromScreenLocation(targetPoint);
            final TranslateAnimation animation = new TranslateAnimation(targetLatLng);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            animation.setDuration(600);
            marker.setAnimation(animation);
            marker.startAnimation();
        }

    }

    /**
     * 通过地图坐标获取地址信息
     */
    private void getAddressByLatlng(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
        if (geocodeSearch != null) {
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * These lifecycle overrides forward activity events to the MapView.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null)
            mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();

        // mLocationManager is created in onCreate through requestPermis, so it is set here.
        mLocationManager.stopLocation();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {

        // page advances before rCode is checked, so failed searches also move it on.
        page++;
        if (rCode == AMapException.CODE_AMAP_SUCCESS || rCode == 0) {
            if (poiResult != null) {
                List<AddressBean> beans = new ArrayList<>();
                ArrayList<PoiItem> pois = poiResult.getPois();
                // A null POI list returns without touching the adapter, so the previous list stays
                // visible.
                if (pois == null) {
                    return;
                }
                for (PoiItem po : pois) {
                    LatLonPoint latLonPoint = po.getLatLonPoint();
                    double longitude = latLonPoint.getLongitude();
                    double latitude = latLonPoint.getLatitude();
                    String title = po.getTitle();
                    String poAdName = "";
                    if (!TextUtils.isEmpty(po.getAdName())) {
                        // Drops the last character of the area name. For example, area "Abcd" with
                        // title "T" gives "Abc·T". An empty or null area name gives "·T".
                        poAdName = po.getAdName().substring(0, po.getAdName().length() - 1);
                    }
                    String address = poAdName + "·" + po.getTitle();
                    String snippet = po.getSnippet();

                    AddressBean bean = new AddressBean(longitude, latitude, title, address, snippet);

                    beans.add(bean);
                }
                // The adapter receives only this page's items.
                mSendLocationPoiAdapter.setNewData(beans);
            }
        }

    }


}
