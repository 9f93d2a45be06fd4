/*
 * Lets the user pick a map point near their current position and send it as a location message to
 * the chat target passed in the intent. The first location fix sets up the map, a reverse geocoder
 * and a nearby place search. Dragging the map makes the screen centre the new point and re-runs
 * both searches, while picking a list row moves the camera to that place instead. The point and
 * its label live in mLat, mLng and mLocationAddress. The drag handler, row click and geocode
 * result overwrite them, and the title bar's send button reads them. The map view needs the
 * activity's lifecycle calls, so they are forwarded to it.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.content.Context;
import android.content.Intent;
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
import com.amap.api.maps.model.animation.Animation;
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
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.main.sharecar.adapter.SendLocationPoiAdapter;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;
import com.zenretra.driverapp.main.sharecar.widget.LocationManager;
import com.calrivan.mapandrongyunlib.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送当前位置
 */

public class SendCurrentLocationActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Builds the launch intent; the target id goes under the same extra key that onCreate reads
     * back, and without it the send button does nothing.
     */
    public static Intent getNewInstance(Context context, String targetId) {
        Intent intent = new Intent(context, SendCurrentLocationActivity.class);
        intent.putExtra("mTargetId", targetId);
        return intent;
    }

    /**
     * Set from a picked row's title or from the reverse-geocoded address; stays null until one of
     * them arrives.
     */
    private String mLocationAddress;//给融云显示的名字
    /**
     * Device position from the last location fix, used only to centre the map; mLat and mLng hold
     * the point to send, starting at the same fix and then following drags and row picks.
     */
    private double mCurrentLat;
    private double mCurrentLng;
    private double mLat;
    private double mLng;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_current_message;
    }

    private AMap mAMap;
    private LocationManager mLocationManager;
    private Bundle mSavedInstanceState;
    private GeocodeSearch geocodeSearch;
    private Context mContext;
    private PoiSearch.Query query;// 搜索查询条件
    private PoiSearch poiSearch;
    private String mTargetId;
    private SendLocationPoiAdapter mSendLocationPoiAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTargetId = getIntent().getStringExtra("mTargetId");

        initTitleBar();

        // The map itself waits for the first location fix, so the saved state is kept here for
        // initMapView to pass to the map view later.
        mSavedInstanceState = savedInstanceState;
        mContext = this;

        initRecyclerView();

        requestPermis();

    }

    //右上角发送处理
    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Static map image URL centred on the chosen point at zoom 16, with longitude
                // before latitude in both the location and the marker parameter; it is sent along
                // with the coordinates.
                String shareUrl = String.format("http://restapi.amap.com/v3/staticmap?location=%s," +
                        "%s&zoom=16&markers=mid,,A:%s,%s&key=YOUR_AMAP_WEB_KEY", mLng + "", mLat + "", mLng + "", mLat + "");

                // Sends and closes only when a target id was given; otherwise the tap is ignored
                // and the screen stays open.
                if (!TextUtils.isEmpty(mTargetId)) {
                    DLCIMTools.getInstance(getApplicationContext()).sendLocation(1, mTargetId, "位置", mLocationAddress, shareUrl, mLat, mLng);
                    finish();
                }
            }
        });

    }

    //初始化列表
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSendLocationPoiAdapter = new SendLocationPoiAdapter();
        mRecyclerView.setAdapter(mSendLocationPoiAdapter);
        mSendLocationPoiAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder commonHolder, int position) {
                AddressBean bean = mSendLocationPoiAdapter.getItem(position);
                mSendLocationPoiAdapter.setSelectedPos(position);
                // The picked place is what Send sends.
                mLat = bean.latitude;
                mLng = bean.longitude;
                mLocationAddress = bean.title;
                // Before the first location fix mAMap is null, so the pick is stored but the map
                // is not moved.
                if (null != mAMap) {
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(bean.latitude, bean.longitude), 16));
                }
                // While this is set, the camera-finish handler returns early, keeping the picked
                // row's coordinates and label; the next touch on the map clears it.
                mIsSelectedLocation = true;
            }
        });
    }

    private void requestPermis() {
        // Results arrive through the callback: success stores the fix as both the device position
        // and the point to send and then builds the map, and failure only shows a toast.
        mLocationManager = new LocationManager(getActivity());
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {
            @Override
            public void locationSuccess(String city, String district, double lat, double lng, AMapLocation location) {
                mCurrentLat = lat;
                mCurrentLng = lng;
                mLat = lat;
                mLng = lng;
                initMapView(city);
            }

            @Override
            public void locationFailed(String error) {
                showOneToast("定位失败，请检查是否打开了定位权限？");
            }
        });
    }

    private void initMapView(String city) {
        // The map view is created and the camera centred on every successful fix, but the block
        // below sets up searches and listeners only the first time, while mAMap is still null.
        mMapView.onCreate(mSavedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
            // The query is built once with the city of the first fix, so later searches keep that
            // city while only the search circle moves.
            query = new PoiSearch.Query("", "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // doSearchQuery uses mAMap, query and poiSearch, which is why the first nearby search
            // comes only after all three exist.
            doSearchQuery();

            mAMap.setAMapGestureListener(new AMapGestureListener() {
                @Override
                public void onDoubleTap(float arg0, float arg1) {
                }

                @Override
                public void onDown(float arg0, float arg1) {
                    // Any touch on the map ends a row pick, so the camera-finish after a drag
                    // updates the point again.
                    mIsSelectedLocation = false;
                }

                @Override
                public void onFling(float arg0, float arg1) {
                }

                @Override
                public void onLongPress(float arg0, float arg1) {
                }

                @Override
                public void onMapStable() {
                }

                @Override
                public void onScroll(float arg0, float arg1) {
                }

                @Override
                public void onSingleTap(float arg0, float arg1) {
                }

                @Override
                public void onUp(float arg0, float arg1) {
                }
            });

            mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // region 经纬度的转换
                    if (mIsSelectedLocation) return;

                    // After a drag the camera centre becomes the point to send: the marker jumps,
                    // the place list restarts from page 0 around it, and the address label is
                    // looked up again.
                    addMarkerInScreenCenter();
                    LatLng target = mAMap.getCameraPosition().target;
                    mLat = target.latitude;
                    mLng = target.longitude;
                    page = 0;
                    doSearchQuery();
                    getAddressByLatlng(target);
                    //先清空
                    mSendLocationPoiAdapter.resetView();
                }
            });
        }
        // Zoom 16 matches the static map URL and the row-click camera move.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLat, mCurrentLng), 16));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(ContextCompat.getColor(mContext, R.color.transparent));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(mContext, R.color.transparent));
        // The location dot uses a custom icon with a transparent accuracy circle, and this
        // location type does not recentre the camera on the device, so a position the user dragged
        // to stays put.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap
                (BitmapFactory.decodeResource(getResources(), R.mipmap.direction)));
        mAMap.setMyLocationStyle(myLocationStyle);// 设置自定义定位蓝点图标
        mAMap.setMyLocationEnabled(true);

        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
    }

    private Marker screenMarker;

    /**
     * The centre marker is created once and pinned by screen pixels to the camera target, so it
     * stays in the middle while the map moves under it. Anchor (0.5, 1) puts the pin's bottom tip
     * on that point. Later calls only replay the jump.
     */
    private void addMarkerInScreenCenter() {
        if (screenMarker == null) {
            // 转换成屏幕坐标
            screenMarker = mAMap.addMarker(new MarkerOptions().zIndex(2f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.place)));
            screenMarker.setAnchor(0.5f, 1f);
            LatLng latLng = mAMap.getCameraPosition().target;
            Point screenPosition = mAMap.getProjection().toScreenLocation(latLng);
            screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
            screenMarker.setClickable(false);
        }
        screenMarkerJump(mAMap, screenMarker);
    }

    /**
     * 屏幕中心marker 跳动
     */
    public void screenMarkerJump(final AMap aMap, final Marker screenMarker) {
        if (screenMarker == null) return;
        // The jump target is the point 20 dp above the marker on screen, converted back to map
        // coordinates, so the jump height looks the same at any zoom.
        final LatLng latLng = screenMarker.getPosition();
        Point point = aMap.getProjection().toScreenLocation(latLng);
        point.y -= DisplayUtil.dip2px(mContext, 20);
        LatLng target = aMap.getProjection()
                .fromScreenLocation(point);
        //使用TranslateAnimation,填写一个需要移动的目标点
        Animation animation = new TranslateAnimation(target);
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
        //整个移动所需要的时间
        animation.setDuration(600);
        //设置动画
        screenMarker.setAnimation(animation);
        //开始动画
        screenMarker.startAnimation();

    }

    /**
     * 逆地理编码 根据经纬度获取地址
     *
     * @param latLng
     */

    private void getAddressByLatlng(LatLng latLng) {
        // Asks for addresses within 500 m of the point in the map's own coordinate system; the
        // answer comes back in onRegeocodeSearched, and no query is made before the map setup has
        // created geocodeSearch.
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
        if (null != geocodeSearch) {
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        }
    }

    private boolean mIsSelectedLocation;

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            RegeocodeAddress address = result.getRegeocodeAddress();
            String addressName = address.getFormatAddress();
            // The label drops the leading province name and then the city name, so an address
            // written as province, city, street keeps only the street part. If it doesn't start
            // with the province, the previous label is kept.
            if (addressName.startsWith(address.getProvince())) {
                mLocationAddress = addressName.substring(address.getProvince().length());
                if (mLocationAddress.startsWith(address.getCity())) {
                    mLocationAddress = mLocationAddress.substring(address.getCity().length());
                }
            }
        }
    }

    /**
     * Only reverse geocoding is used, so forward results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    private int page = 0;

    /**
     * Searches for up to 30 places per page within a 5000 m circle around mLat and mLng, using the
     * current page counter; results arrive in onPoiSearched.
     */
    protected void doSearchQuery() {
        mAMap.setOnMapClickListener(null);
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(page);// 设置查询页码
        //画圆
        LatLonPoint lp = new LatLonPoint(mLat, mLng);
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onResume() {
        // Each lifecycle callback here is forwarded to the map view so it can resume, pause, save
        // its state and release its resources with the activity.
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mLocationManager.stopLocation();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // page advances on every callback, success or not; only the camera-finish handler resets
        // it to 0.
        page++;
        // Success is either the SDK's success code or 0; any other code leaves the list as it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS || rCode == 0) {
            if (null != poiResult) {
                List<AddressBean> mData = new ArrayList<>();
                List<PoiItem> poiItems = poiResult.getPois();// 取得当前页的poiitem数据
                // A result without a place list leaves the adapter untouched.
                if (null == poiItems) return;
                for (PoiItem poiItem : poiItems) {
                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                    double longitude = latLonPoint.getLongitude();//经度
                    double latitude = latLonPoint.getLatitude();//纬度
                    String title = poiItem.getTitle();
                    String detail;
                    // The detail line drops the last character of the area name and joins the
                    // title with a middle dot: area "ABC" and title "T" give "AB·T"; without an
                    // area name it is just the title.
                    if (!TextUtils.isEmpty(poiItem.getAdName()))
                        detail = poiItem.getAdName().substring(0, poiItem.getAdName().length() - 1) + "·" + poiItem.getTitle();
                    else
                        detail = poiItem.getTitle();
                    String address = poiItem.getSnippet();//地址
                    mData.add(new AddressBean(longitude, latitude, title, detail, address));
                }
                mSendLocationPoiAdapter.setNewData(mData);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * Always reports GPS as open to the base activity.
     */
    @Override
    public boolean checkOpenGpsStatus() {
        return true;
    }
}
