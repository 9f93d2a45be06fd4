/*
 * Shows the user's current location on a map with its address, opens AddContacterActivity, and
 * offers a call action. The call action opens the dialer with "110" and sends the location to an
 * emergency contact. requestPermis creates a LocationManager whose success callback records
 * latitude and longitude, fills the address view and calls initMapView, where the MapView is
 * created on first use. The call action creates a second, one-shot LocationManager whose first fix
 * becomes a short address for sendToEmergency. sendToEmergency posts it through ShareCarHttp with
 * phone numbers from App.getBaseInfo.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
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
import com.quatetra.login.bean.BaseInfo;
import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.RongcloudMemberInfoBean;
import com.zenretra.userapp.main.sharecar.widget.LocationManager;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class CallPoliceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.mapView)
    MapView mMapView;

    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.tv_add)
    TextView mTvAdd;

    @BindView(R.id.tv_call)
    TextView mTvCall;

    /**
     * Drives the on-screen position. mCallLocationManager is separate and exists only after the
     * call action has been tapped.
     */
    private LocationManager mLocationManager;
    private LocationManager mCallLocationManager;
    /**
     * Latest fix from mLocationManager, read by initMapView.
     */
    private double mLatitude;
    private double mLongitude;
    private AMap mAMap;
    /**
     * Kept so MapView.onCreate can receive it later, inside initMapView.
     */
    private Bundle mSavedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        initTitleBar(mTitleBar);
        requestPermis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the activity's lifecycle calls passed on; onResume, onPause,
        // onSaveInstanceState and onDestroy each do so.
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
        // requestPermis in onCreate always sets mLocationManager, so it needs no null check; the
        // call manager may not exist.
        mLocationManager.stopLocation();
        if (mCallLocationManager != null) {
            mCallLocationManager.stopLocation();
        }
        EventBus.getDefault().unregister(this);
    }

    private void requestPermis() {
        mLocationManager = new LocationManager(getActivity());
        // Every successful fix refreshes both the address text and the map.
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {
            @Override
            public void locationSuccess(String locationType, String accuracy, double latitude, double longitude, AMapLocation aMapLocation) {
                mLatitude = latitude;
                mLongitude = longitude;
                // When the full address is empty, the text is built from city, district, street,
                // street number, AOI name and description joined with no separators.
                if (TextUtils.isEmpty(aMapLocation.getAddress())) {
                    mTvAddress.setText(aMapLocation.getCity() + aMapLocation.getDistrict() +
                            aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getAoiName() +
                            aMapLocation.getDescription());
                } else {
                    mTvAddress.setText(aMapLocation.getAddress());
                }
                initMapView();
            }

            @Override
            public void locationFailed(String locationDetail) {
                // On failure a toast asks the user whether location permission is enabled, and the
                // map stays uncreated until a fix arrives.
                showOneToast("定位失败，请检查是否打开了定位权限？");
            }
        });
    }

    private void initMapView() {
        // MapView.onCreate runs here, after the first fix, with the state saved when the activity
        // was created.
        // The AMap instance is fetched once and reused on later fixes.
        if (mAMap == null) {
            mMapView.onCreate(mSavedInstanceState);
            mAMap = mMapView.getMap();
        }
        // Centres the camera on the fix at zoom 16. Gestures and zoom controls are turned off so
        // the view stays fixed on the user's position.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 16));
        mAMap.getUiSettings().setZoomGesturesEnabled(false);
        mAMap.getUiSettings().setAllGesturesEnabled(false);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        LatLng latLng = new LatLng(mLatitude, mLongitude);
        // Clearing before adding keeps one marker at the latest fix instead of adding one per
        // update.
        mAMap.clear();
        mAMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.place))).draggable(false));
    }

    @OnClick({R.id.tv_add, R.id.tv_call})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                startActivity(new Intent(this, AddContacterActivity.class));
                break;
            case R.id.tv_call:
                // Stops a manager left over from an earlier tap so only the newest one can send.
                if (mCallLocationManager != null) {
                    mCallLocationManager.stopLocation();
                }
                final LocationManager locationManager = new LocationManager(getActivity());
                mCallLocationManager = locationManager;
                locationManager.setLocationCallBack(new LocationManager.LocationCallBack() {
                    @Override
                    public void locationSuccess(String locationType, String accuracy, double latitude, double longitude, AMapLocation aMapLocation) {
                        // Stops on the first fix so each tap sends exactly one emergency message.
                        // Failures are ignored, so nothing is sent in that case.
                        locationManager.stopLocation();
                        // Only city, district and street are sent, which is coarser than the
                        // on-screen address.
                        String address = aMapLocation.getCity() + aMapLocation.getDistrict() +aMapLocation.getStreet();
                        sendToEmergency(address);
                    }

                    @Override
                    public void locationFailed(String locationDetail) {

                    }
                });
                // ACTION_DIAL only opens the dialer with the number filled in; the user places the
                // call. It runs right away, without waiting for the location fix above.
                makePhone("110");
                break;
        }
    }

    private void sendToEmergency(String address) {
        BaseInfo baseInfo = App.getBaseInfo();
        long l = System.currentTimeMillis();
        // The time is formatted in the device's default time zone as yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = mSimpleDateFormat.format(l);
        // The critical phone is the recipient's number, and userPhone identifies the sender.
        String phone = baseInfo.getCriticalPhone();
        String userPhone = baseInfo.getPhone();
        ShareCarHttp.get().sendToEmergency(phone, userPhone, date, address, new Bean01Callback<RongcloudMemberInfoBean>() {
            @Override
            public void onSuccess(RongcloudMemberInfoBean bean) {
                // Both outcomes only show a toast, and nothing retries.
                showToast(bean.getMsg());
            }

            @Override
            public void onFailure(String message, Throwable e) {
                showToast(message);
            }
        });

    }


    public void makePhone(String mobile) {
        Uri uri = Uri.parse("tel:" + mobile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_call_police;
    }
}
