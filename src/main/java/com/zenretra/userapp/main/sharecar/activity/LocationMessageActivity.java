/*
 * Shows a map with a fixed target marker and the device's own position, and lets the user open a
 * map-choice dialog for that target. The target comes from the "lat" and "lng" intent extras. The
 * map is not set up in onCreate. It is set up inside the LocationManager success callback, so
 * camera, style and marker all wait until a current position has been reported. The lifecycle
 * overrides forward each event to the MapView, and onDestroy also stops the LocationManager.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.widget.LocationManager;
import com.zenretra.widget.TopBar;
import com.zenretra.widget.dialog.SelectMapDialog;

public class LocationMessageActivity extends BaseActivity {
    @BindView(R.id.mapView)
    MapView mMapView;

    private Context mContext;
    /**
     * Kept because mMapView.onCreate is deferred to initMapView, which runs later from the
     * location callback and still needs the original saved state.
     */
    private Bundle mSavedInstanceState;
    private LocationManager mLocationManager;
    private AMap mAMap;
    /**
     * Current device position from the last success callback; used only to centre the camera.
     */
    private double mCurrentLat;
    private double mCurrentLng;
    /**
     * Target position from the intent; used for the marker and the dialog.
     */
    private double mLatitude;
    private double mLongitude;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_location_message;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState=savedInstanceState;
        mContext=this;
        // A missing extra defaults to 0, so an intent without "lat"/"lng" places the marker and
        // the dialog target at 0,0.
        mLatitude=getIntent().getDoubleExtra("lat",0);
        mLongitude=getIntent().getDoubleExtra("lng",0);
        TopBar topBar=findViewById(R.id.top_bar);
        topBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the dialog the target coordinates, not the current position, so it works
                // even if location has failed and the map was never built.
                new SelectMapDialog(LocationMessageActivity.this).show(mLatitude,mLongitude);
            }
        });
        // Only the callback is registered here; nothing on the map exists until locationSuccess
        // calls initMapView.
        requestPermis();
    }

    private void requestPermis() {
        mLocationManager = new LocationManager(getActivity());
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {
            @Override
            public void locationSuccess(String name, String addressDetail, double latitude, double longitude, AMapLocation amapLocation) {
                mCurrentLat=latitude;
                mCurrentLng=longitude;
                // Each success call runs initMapView again, which moves the camera and adds one
                // more marker per call.
                initMapView();
            }

            @Override
            public void locationFailed(String errorInfo) {
                // On failure the map is never initialised; the user sees only this toast.
                showOneToast("定位失败，请检查是否打开了定位权限？");
            }
        });
    }

    private void initMapView() {
        mMapView.onCreate(mSavedInstanceState);
        // Reuses the AMap when initMapView runs more than once.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        // Zoom level 16 is centred on the device position, so the target marker may be off screen
        // if it is far away.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLat, mCurrentLng), 16));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(ContextCompat.getColor(mContext,R.color.transparent));//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(ContextCompat.getColor(mContext,R.color.transparent));//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.direction)));
        mAMap.setMyLocationStyle(myLocationStyle);
        // Turns on the own-location layer drawn with the style configured above.
        mAMap.setMyLocationEnabled(true);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        //画点
        LatLng point=new LatLng(mLatitude,mLongitude);
        // The marker is fixed at the intent target and cannot be dragged.
        mAMap.addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.place))).draggable(false));
    }

    @Override
    public void onResume() {
        super.onResume();

        mMapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Guarded because the bound view may already be null.
        if(mMapView!=null){
            mMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mMapView!=null){
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mMapView!=null){
            mMapView.onDestroy();
        }
        // Stops the location requests owned by this activity's LocationManager.
        mLocationManager.stopLocation();
    }
}
