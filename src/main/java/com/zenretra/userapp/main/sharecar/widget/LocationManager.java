/*
 * Wraps AMap location behind a permission request. Constructing it asks for location, storage and
 * microphone permissions, and only a grant for request code 100 creates and starts the location
 * client. Each result goes to the callback set through setLocationCallBack, either as city, ad
 * code and coordinates on success or as an error string on failure. The choice between a single
 * fix and repeated fixes at the given interval in milliseconds is fixed at construction. The owner
 * calls stopLocation to stop and release the client.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import timber.log.Timber;

public class LocationManager {
    private final android.location.LocationManager lm;
    Activity mActivity;
    private LocationCallBack mLocationCallBack;
    private AMapLocationClient mLocationClient;
    private AMapLocationListener mLocationListener;
    /**
     * These are the defaults used by the single-argument constructor: a single fix and a 2000 ms
     * interval.
     */
    private boolean mIsOnce = true;
    private long mInterval = 2000;


    @SuppressLint("ServiceCast")
    public LocationManager(Activity activity) {
        this.mActivity = activity;
        lm = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        checkPermission();
    }

    @SuppressLint("ServiceCast")
    public LocationManager(Activity activity, boolean once, long interval) {
        this.mActivity = activity;
        this.mIsOnce = once;
        this.mInterval = interval;
        lm = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // Location starts only from the permission callback, and the listener reads
        // mLocationCallBack at each fix, so a callback set after construction still receives later
        // results.
        checkPermission();
    }

    public void checkPermission() {
        // Request code 100 ties this request to the matching cases in the grant and rationale
        // listeners; both listeners ignore any other code.
        AndPermission.with(mActivity)
                .requestCode(100)
                .permission(Permission.LOCATION,Permission.STORAGE,Permission.MICROPHONE)
                .callback(listener)
                .rationale(mRationaleListener)
                .start();
    }

    /**
     * Location starts only on a grant for request code 100.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                case 100:
                    initLocation();
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };

    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            switch (requestCode) {
                case 100:
                    // This is shown when the library asks for a rationale: the positive button
                    // resumes the permission request, and the negative button cancels it.
                    new AlertDialog.Builder(mActivity)
                            .setTitle("权限提示")
                            .setCancelable(true)
                            .setMessage("没有定位，存储和录音权限,您某些功能将无法正常使用")
                            .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    rationale.resume();
                                }
                            }).setNegativeButton("狠心拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
                    break;
            }
        }


    };

    private void initLocation() {//初始化定位
        mLocationClient = new AMapLocationClient(mActivity);
        mLocationClient.setLocationOption(getOption());
        //声明定位回调监听器
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 marks a successful fix; the callback receives the city, the ad
                    // code as cityCode, latitude, longitude and the raw result.
                    if (aMapLocation.getErrorCode() == 0) {
                        Timber.e("aMapLocation ===== " + aMapLocation.toString());
                        Timber.e("经纬度: " + aMapLocation.getLongitude() + "--" + aMapLocation.getLatitude() + "--" + aMapLocation.getCity() + "--" + aMapLocation.getAdCode());
                        if (mLocationCallBack != null) {
                            mLocationCallBack.locationSuccess(aMapLocation.getCity(), aMapLocation.getAdCode(),
                                    aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation);
                        }
                    } else {
                        //定位失败:
                        //错误码:aMapLocation.getErrorCode()
                        //错误信息:aMapLocation.getErrorInfo()
                        Timber.e("location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        if (mLocationCallBack != null) {
                            // The message joins the code and the info as "<code>, errInfo:<info>".
                            mLocationCallBack.locationFailed(aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                        }
                    }
                }
            }
        };
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.startLocation();
    }

    private AMapLocationClientOption getOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // This uses battery-saving mode, turns address lookup on, disables cached results and sets
        // a 20-second network timeout.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setOnceLocation(mIsOnce);
        option.setInterval(mInterval);
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);
        option.setLocationCacheEnable(false);
        option.setHttpTimeOut(20000);
        return option;
    }

    public void setLocationCallBack(LocationCallBack locationCallBack) {
        this.mLocationCallBack = locationCallBack;
    }

    /**
     * This does nothing if the client was never created because permission was not granted.
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }


    /**
     * Implemented by the owner of this manager. The cityCode parameter receives the AMap ad code,
     * and coordinates arrive as latitude and then longitude.
     */
    public interface LocationCallBack {
        void locationSuccess(String city, String cityCode, double lat, double lng, AMapLocation aMapLocation);

        void locationFailed(String message);
    }
}
