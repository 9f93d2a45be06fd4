/*
 * Lets the driver pick a real-time location protection level and shows the current position on a
 * fixed map that ignores gestures. onCreate builds a LocationManager whose success callback stores
 * the coordinates and redraws the map. It also fetches the saved level from the server so setView
 * can mark the matching icons. Tapping an unselected level sends it to the server and, on success,
 * moves the selection to it; tapping the protocol text opens a detail page and posts an event. The
 * activity forwards lifecycle calls to the MapView, but the map's onCreate waits until the first
 * location fix.
 */
package com.zenretra.driverapp.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.main.sharecar.bean.ContentBean;
import com.zenretra.driverapp.mine.MineHttp;
import com.zenretra.driverapp.mine.bean.RealTimePositionInfoBean;
import com.zenretra.driverapp.mine.bean.SafeCenterEventBusBean;
import com.zenretra.driverapp.main.sharecar.widget.LocationManager;
import com.zenretra.driverapp.utils.RCaster;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:位置保护设置
 */
public class LocationProtectionActivity extends BaseActivity
{ 
    
    
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    
    @BindView(R.id.mapView)
    MapView mMapView;
    
    @BindView(R.id.iv_get_location)
    ImageView mIvGetLocation;
    
    @BindView(R.id.iv_middle_protection)
    ImageView mIvMiddleProtection;
    
    @BindView(R.id.iv_super_protection)
    ImageView mIvSuperProtection;
    
    @BindView(R.id.tv_location_protocol)
    TextView mTvLocationProtocol;
    
    
    private LocationManager mLocationManager;
    private AMap mAMap;
    private double mLatitude;
    private double mLongitude;
    /**
     * Kept so the map's onCreate can receive it later, when the first location arrives rather than
     * during onCreate.
     */
    private Bundle mSavedInstanceState;
    
    @Override
    protected int getLayoutID()
    {
        return R.layout.activity_location_protection;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        mSavedInstanceState = savedInstanceState;
        initTitleBar(mTitleBar);
        setUnderLine();
        // Only creates the location manager and its callback here; the map is not drawn until that
        // callback reports a position.
        requestPermis();
        
        initData();
        
    }
    
    /**
     * Builds the start Intent; the bean travels as the "bean" extra and is passed on to the
     * protocol page when the protocol text is tapped.
     */
    public static Intent newIntent(Context context, ContentBean.DataBean dataBean)
    {
        Intent intent = new Intent(context, LocationProtectionActivity.class);
        intent.putExtra("bean", dataBean);
        return intent;
    }
    
    /**
     * Asks the server for the current level and selects the icons from its status; a failure only
     * shows the message and leaves the icons as they were.
     */
    private void initData()
    {
        MineHttp.get().realTimePositionInfo(new Bean01Callback<RealTimePositionInfoBean>()
        {
            @Override
            public void onSuccess(RealTimePositionInfoBean data)
            {
                setView(data.getData().getStatus());
            }
            
            @Override
            public void onFailure(String errMsg, Throwable t)
            {
                showToast(errMsg);
            }
        });
    }
    
    private void setUnderLine()
    {
        // setFlags replaces all of the paint's flags, which is why anti-aliasing is switched back
        // on in the next line.
        mTvLocationProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvLocationProtocol.getPaint().setAntiAlias(true);//抗锯齿
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        mMapView.onResume();
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        mMapView.onPause();
    }
    
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mMapView != null)
        {
            mMapView.onDestroy();
        }
        // mLocationManager is always assigned in onCreate, so it is non-null here.
        mLocationManager.stopLocation();
        EventBus.getDefault().unregister(this);
    }
    
    private void requestPermis()
    {
        mLocationManager = new LocationManager(getActivity());
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack()
        {
            @Override
            public void locationSuccess(String address, String cityCode, double latitude, double longitude, AMapLocation location)
            {
                // The coordinates go into fields because initMapView reads them from there rather
                // than taking parameters.
                mLatitude = latitude;
                mLongitude = longitude;
                initMapView();
            }
            
            @Override
            public void locationFailed(String err)
            {
                showOneToast("定位失败，请检查是否打开了定位权限？");
            }
        });
    }
    
    /**
     * 初始化地图显示
     */
    private void initMapView()
    {
        // The map is created only once; later fixes reuse mAMap and just move the camera and the
        // marker.
        if (mAMap == null)
        {
            mMapView.onCreate(mSavedInstanceState);
            mAMap = mMapView.getMap();
        }
        // Centres on the fix at zoom level 16; the following lines turn off all gestures, so the
        // map only displays the position.
        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 16);
        mAMap.moveCamera(center);
        mAMap.getUiSettings().setZoomControlsEnabled(false);//缩放+- 
        mAMap.getUiSettings().setZoomGesturesEnabled(false);//缩放手势
        mAMap.getUiSettings().setAllGesturesEnabled(false);//所有手势
        
        LatLng latLng = new LatLng(mLatitude, mLongitude);
        // clear removes the previous marker, so each fix leaves exactly one marker on the map.
        mAMap.clear();
        mAMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.place))).draggable(false)); // 添加点标记
    }
    
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.iv_get_location, R.id.iv_middle_protection, R.id.iv_super_protection, R.id.tv_location_protocol})
    public void onClickView(View view)
    {
        // The clicked id is passed through RCaster before the switch compares it with the R.id
        // constants.
        switch (RCaster.get().cast(view.getId()))
        {
            // This icon does nothing when tapped; its selected state only follows setView.
            case R.id.iv_get_location://获取当前位置
                break;
            case R.id.iv_middle_protection:
                // An already selected level is not sent again, so tapping the active level makes
                // no request.
                if (!mIvMiddleProtection.isSelected())
                {
                    saveLocationSetting(1);
                }
                break;
            case R.id.iv_super_protection:
                if (!mIvSuperProtection.isSelected())
                {
                    saveLocationSetting(2);
                }
                break;
            case R.id.tv_location_protocol:
                // Opens RuYiActivity with type 4 and the bean this activity was started with, then
                // posts an event with isSetLocation set for its subscribers.
                startActivity(RuYiActivity.newIntent(this, 4,
                        (ContentBean.DataBean) getIntent().getSerializableExtra("bean")));
                SafeCenterEventBusBean safeCenterEventBusBean = new SafeCenterEventBusBean();
                safeCenterEventBusBean.isSetLocation = true;
                EventBus.getDefault().post(safeCenterEventBusBean);
                break;
            default:
                break;
        }
    }
    
    /**
     * Sends level i to the server while a waiting dialog is shown; the click handler passes 1 or
     * 2. The dialog is dismissed on both outcomes, and only success moves the selection to i.
     */
    private void saveLocationSetting(int i)
    {
        showWaitingDialog("", true);
        MineHttp.get().realTimePositionSet(i, new Bean01Callback<RealTimePositionInfoBean>()
        {
            @Override
            public void onSuccess(RealTimePositionInfoBean data)
            {
                showToast(data.getMsg());
                dismissWaitingDialog();
                // Updates the icons from the requested level, not from anything in the response.
                setView(i);
            }
            
            @Override
            public void onFailure(String errMsg, Throwable t)
            {
                showToast(errMsg);
                dismissWaitingDialog();
            }
        });
    }
    
    /**
     * Maps a level to icon states: 0 clears all three, 1 selects the middle and location icons,
     * and 2 selects the super and location icons. For example, a server status of 2 leaves the
     * middle icon off and the location and super icons on. Any other value leaves the icons
     * unchanged.
     */
    private void setView(int status)
    {
        switch (status)
        {
            case 0:
                mIvMiddleProtection.setSelected(false);
                mIvGetLocation.setSelected(false);
                mIvSuperProtection.setSelected(false);
                break;
            case 1:
                mIvMiddleProtection.setSelected(true);
                mIvGetLocation.setSelected(true);
                mIvSuperProtection.setSelected(false);
                break;
            case 2:
                mIvMiddleProtection.setSelected(false);
                mIvGetLocation.setSelected(true);
                mIvSuperProtection.setSelected(true);
                break;
            default:
                break;
        }
    }
}
