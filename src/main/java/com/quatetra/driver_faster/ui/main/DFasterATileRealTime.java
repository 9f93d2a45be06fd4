/*
 * Shows a map centred on the driver with a tile overlay that is fetched again each time the camera
 * stops moving. initView creates the map and registers this activity for camera changes. initData
 * creates a LocationClient and starts fixes every 60000 ms once the location, storage and
 * phone-state permissions pass. Each fix records the city code, and the first one moves the camera
 * to the driver at zoom 17. When the camera settles, the presenter is asked for tile points for
 * that city and the new centre. A non-empty answer redraws the overlay through the tile view.
 */
package com.quatetra.driver_faster.ui.main;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.databinding.DfasterActivityTileBinding;
import com.quatetra.driver_faster.present.TileRealTimePresent;
import com.quatetra.driver_faster.ui.main.entity.TileLaLngEnty;
import com.calrivan.mapandrongyunlib.location.Location;
import com.calrivan.mapandrongyunlib.location.LocationClient;
import com.calrivan.mapandrongyunlib.location.LocationListener;
import com.calrivan.mapandrongyunlib.mapview.TileMapView;
import com.calrivan.mapandrongyunlib.utils.PermissionsUtils;

/**
 * @Detail: 图层地图 实时详情
 */
public class DFasterATileRealTime extends BaseActivity<TileRealTimePresent, DfasterActivityTileBinding> implements Contracts.TileRealTimeView,
        LocationListener, AMap.OnCameraChangeListener {


    private TileMapView mTileView;    //底图
    private AMap mTileAmap;
    private LocationClient mLocationClient;
    private boolean isFrist = true;
    private String cityCode;
    /**
     * This is the latest known centre. It is set from each fix and overwritten by the camera
     * target whenever the camera settles.
     */
    private double late, lng;

    @Override
    protected int getLayoutId() {
        return R.layout.dfaster_activity_tile;
    }

    @Override
    protected TileRealTimePresent createPresent() {
        return new TileRealTimePresent();
    }

    @Override
    protected void initData() {

        mLocationClient = new LocationClient(this);
        mLocationClient.setLocationListener(this);
        callPremissions();

        mViewBinding.dfibTileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTileView = findViewById(R.id.dftmv_tile_tilemap);
        mTileView.onCreate(savedInstanceState);
        // The AMap is loaded once and reused. Location callbacks and onDestroy use it without a
        // null check.
        if (mTileAmap == null) {
            mTileAmap = mTileView.loadAmap();
            mTileAmap.setOnCameraChangeListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to the map view after the matching super call.
        mTileView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mTileView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mTileView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed before its AMap is cleared, and location updates are released
        // last.
        mTileView.onDestroy();
        mTileAmap.clear();
        mTileAmap = null;
        mLocationClient.releaseLocate();
    }

    /**
     * 检查权限
     */
    private void callPremissions() {
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };

        PermissionsUtils.getInstance().chekPermissions(this, permissions, new PermissionsUtils.IPermissionsResult() {

            @Override
            public void passPermissons() {
                // Fixes start only after the permissions pass. If they are refused, cityCode stays
                // empty and no tile request is ever made.
                mLocationClient.startLocate(60000);
            }

            @Override
            public void forbitPermissons() {
            }
        });
    }

    @Override
    public void onLocateSuccess(Location location) {
        // cityCode is set before the first-fix camera move. A camera-settle callback caused by
        // that move therefore already passes the empty-city check.
        cityCode = location.getAdCode();
        late = location.getLatitude();
        lng = location.getLongitude();
        if (isFrist) {   //首次定位时移动到当前位置
            isFrist = false;
            mTileAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17f));
        }
    }

    @Override
    public void onLocateFailure(Location location) {
    }

    @Override
    public void onGetTileLaLngSuccess(TileLaLngEnty.DataBean dataBean) {
        // A missing or empty point list keeps the current overlay instead of clearing it.
        if (dataBean != null && dataBean.getLatLng() != null && dataBean.getLatLng().size() > 0) {
            mTileView.reInvalidTileData(dataBean.getLatLng());
        }
    }

    @Override
    public void onGetTileLaLngFailed(String msg) {
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        late = cameraPosition.target.latitude;
        lng = cameraPosition.target.longitude;
        // Before the first fix, camera moves update the centre but send no request, because the
        // query needs a city code.
        if (TextUtils.isEmpty(cityCode)) {
            return;
        }
        getP().getTileLaLng(cityCode, late, lng);
    }

}
