/*
 * Shows a location-protection screen with three image buttons for levels 0, 1 and 2, a protocol
 * link, and a map that cannot be moved. The caller passes the starting level and a
 * ContentBean.DataBean through newIntent, and setView turns the level into selection states. A tap
 * sends the requested level to the server through ShareCarHttp.saveLocation. Selection states
 * change only in the success callback. As in the other map screens, the MapView is created only
 * after LocationManager reports a position. The map is then centred on that position with a place
 * marker, and all gestures are off.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.base.BaseBean;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.ContentBean;
import com.zenretra.userapp.main.sharecar.widget.LocationManager;

import org.greenrobot.eventbus.EventBus;

public class LocationProtectionActivity extends BaseActivity {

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

    /**
     * Stored so the deferred mMapView.onCreate in initMapView gets the real saved state.
     */
    private Bundle mSavedInstanceState;
    private LocationManager mLocationManager;
    /**
     * Current device position; it is both the camera centre and the marker position.
     */
    private double mLatitude;
    private double mLongitude;
    private AMap mAMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        initTitleBar(mTitleBar);
        setUnderLine();//下划线
        requestPermis();//定位
        getIntentData();
    }

    //获取并更改页面状态
    private void getIntentData() {
        // A missing extra gives -1, which falls to setView's default branch and leaves every
        // button unselected as laid out.
        int type = getIntent().getIntExtra("type", -1);
        setView(type);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_location_protection;
    }

    //传递参数
    public static Intent newIntent(Context context, int type, ContentBean.DataBean dataBean) {
        // The "type" and "bean" keys written here are the ones read by getIntentData and by the
        // protocol click.
        Intent intent = new Intent(context, LocationProtectionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", dataBean);
        return intent;
    }

    //下划线
    private void setUnderLine() {
        // setFlags replaces all paint flags with just the underline flag, which is why
        // antialiasing has to be switched back on afterwards.
        mTvLocationProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvLocationProtocol.getPaint().setAntiAlias(true);//抗锯齿
    }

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
        mLocationManager.stopLocation();
        EventBus.getDefault().unregister(this);
    }

    private void requestPermis() {
        mLocationManager = new LocationManager(getActivity());
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {
            @Override
            public void locationSuccess(String name, String addressDetail, double latitude, double longitude, AMapLocation amapLocation) {
                mLatitude = latitude;
                mLongitude = longitude;
                // Every success call re-runs initMapView and adds one more marker at the latest
                // position.
                initMapView();
            }

            @Override
            public void locationFailed(String errorInfo) {
                showOneToast("定位失败，请检查是否打开了定位权限？");
            }
        });
    }

    //初始化地图
    private void initMapView() {
        mMapView.onCreate(mSavedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 16));
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setZoomGesturesEnabled(false);
        // With every gesture disabled and no zoom controls, the map only shows the position and
        // marker.
        mAMap.getUiSettings().setAllGesturesEnabled(false);
        LatLng point = new LatLng(mLatitude, mLongitude);
        mAMap.addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.place))).draggable(false));
    }

    /**
     * Each branch only asks the server to change the level; the icons change later in
     * saveLocationSetting's success callback.
     */
    @OnClick({R.id.iv_get_location, R.id.iv_middle_protection, R.id.iv_super_protection, R.id.tv_location_protocol,})
    public void onClickView(View v) {
        switch (v.getId()) {
            //正常模式
            case R.id.iv_get_location:
                // The get-location icon is selected for both level 1 and level 2, so it acts as an
                // on/off switch. From level 2, a tap sends 0 and clears all three icons; from
                // level 0, a tap sends 1.
                if (mIvGetLocation.isSelected()) {
                    saveLocationSetting(0);
                } else {
                    saveLocationSetting(1);
                }
                break;
            //中级模式
            case R.id.iv_middle_protection:
                // A tap on an already-selected level sends nothing, which avoids a redundant
                // request.
                if (!mIvMiddleProtection.isSelected()) {
                    saveLocationSetting(1);
                }
                break;
            //超级模式
            case R.id.iv_super_protection:
                if (!mIvSuperProtection.isSelected()) {
                    saveLocationSetting(2);
                }
                break;
            case R.id.tv_location_protocol:
                Intent intent=getIntent();
                // This is the bean passed in through newIntent; getSerializableExtra gives null if
                // the starting intent carried none.
                ContentBean.DataBean dataBean= (ContentBean.DataBean) intent.getSerializableExtra("bean");
                //隐私保护协议
                startActivity(RuYiActivity.newIntent(LocationProtectionActivity.this, 4,dataBean));
                break;
            default:
                break;
        }
    }

    /**
     * type is final so the callback can apply it; only a confirmed save changes the icons.
     */
    private void saveLocationSetting(final int type) {
        showWaitingDialog("",true);
        ShareCarHttp.get().saveLocation(type, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                showToast(baseBean.msg);
                dismissWaitingDialog();
                // On success the icons move to the requested level. On failure only the message is
                // shown and the old selection remains.
                setView(type);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
                dismissWaitingDialog();
            }
        });
    }

    /**
     * Maps a level to the three selection states: 0 clears all, 1 selects get-location and middle,
     * 2 selects get-location and super. Middle and super are never selected together, and any
     * other value leaves the states untouched.
     */
    private void setView(int type) {
        switch (type) {
            case 0:
                //normal
                mIvMiddleProtection.setSelected(false);
                mIvGetLocation.setSelected(false);
                mIvSuperProtection.setSelected(false);
                break;
            case 1:
                //middle
                mIvMiddleProtection.setSelected(true);
                mIvGetLocation.setSelected(true);
                mIvSuperProtection.setSelected(false);
                break;
            case 2:
                //super
                mIvGetLocation.setSelected(true);
                mIvMiddleProtection.setSelected(false);
                mIvSuperProtection.setSelected(true);
                break;
            default:
                break;
        }
    }
}
