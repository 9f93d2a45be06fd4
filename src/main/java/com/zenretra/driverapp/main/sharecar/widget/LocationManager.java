/*
 * Wraps the AMap location client behind a runtime permission request. Each constructor stores the
 * activity and the locating mode, then asks at once for location, storage and microphone
 * permissions under request code 100. Only the grant callback starts locating: it builds a client
 * from getOption and attaches a listener that turns each AMap result into a LocationCallBack
 * success or failure. Register the callback with setLocationCallBack right after construction,
 * because results that arrive while it is null are dropped. Call stopLocation to stop and release
 * the client.
 */
package com.zenretra.driverapp.main.sharecar.widget;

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

/**
 * 定位管理类，对高德定位sdk再次封装
 */

public class LocationManager {

    private AMapLocationClient mLocationClient;
    private AMapLocationListener mLocationListener;
    Activity mActivity;
    private LocationCallBack mLocationCallBack;
    /**
     * True means one fix and then stop; false means repeated fixes every mInterval milliseconds,
     * which defaults to 2000 ms.
     */
    private boolean mIsOnce = true;
    private long mInterval = 2000;

    private final android.location.LocationManager lm;

    /**
     * Builds a single-shot locator with the default interval. The permission request is issued
     * here, so locating can start without any further call.
     */
    @SuppressLint("ServiceCast")
    public LocationManager(Activity activity) {
        mActivity = activity;
        lm = (android.location.LocationManager)
                activity.getSystemService(Context.LOCATION_SERVICE);
        checkPermission();
    }

    /**
     * 构造函数
     *
     * @param isOnce   是否为单次定位，传否即为连续定位
     * @param interval 连续定位的频率，isOnce为false时才生效
     */
    @SuppressLint("ServiceCast")
    public LocationManager(Activity activity, boolean isOnce, long interval) {
        mActivity = activity;
        this.mIsOnce = isOnce;
        this.mInterval = interval;
        lm = (android.location.LocationManager)
                activity.getSystemService(Context.LOCATION_SERVICE);
        checkPermission();

    }


    /**
     * 检测权限
     */
    public void checkPermission() {
        // Request code 100 must match the checks in listener and mRationaleListener; any other
        // code would make both of them ignore the result.
        AndPermission.with(mActivity)
                .requestCode(100)
                .permission(
                        Permission.LOCATION,
                        Permission.STORAGE,
                        Permission.MICROPHONE)
                .callback(listener)
                .rationale(mRationaleListener)
                .start();
    }

    /**
     * 获取定位
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位参数
        mLocationClient.setLocationOption(getOption());
        // Null results are dropped. Error code 0 counts as success, and any other code goes to
        // locationFailed.
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        if (mLocationCallBack != null) {
                            // The AMap adCode is passed as cityCode, followed by the coordinates
                            // and the raw AMapLocation, which carries any other fields a caller
                            // needs.
                            mLocationCallBack.locationSuccess(amapLocation.getCity(), amapLocation.getAdCode(),
                                    amapLocation.getLatitude(), amapLocation.getLongitude(), amapLocation);
                        }

                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息
                        if (mLocationCallBack != null) {
                            // The message joins code and info with no space after the colon; for
                            // example, code 5 with info abc gives "5, errInfo:abc".
                            mLocationCallBack.locationFailed(amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                        }
                    }
                }
            }
        };
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * Builds a fresh option object from the current mIsOnce and mInterval. It sets battery-saving
     * mode, address lookup, the latest fix for single mode, no cached fixes and a 20000 ms (20
     * second) network timeout.
     */
    private AMapLocationClientOption getOption() {
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //可选，设置是否单次定位
        mOption.setOnceLocation(mIsOnce);

        //可选，设置定位间隔
        mOption.setInterval(mInterval);

        //可选，设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);

        //可选，设置单次定位时是否返回最近的定位结果
        mOption.setOnceLocationLatest(true);

        //可选，设置不使用缓存定位
        mOption.setLocationCacheEnable(false);
        //可选，设置网络请求超时时间
        mOption.setHttpTimeOut(20000);
        return mOption;
    }


    /**
     * On a grant for request code 100, this creates and starts the AMap client; it is the only
     * path to initLocation.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if (100 == requestCode) {
                initLocation();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        }
    };


    /**
     * Runs when the permission library says a rationale is needed for code 100. The positive
     * button resumes the request, which can lead to listener.onSucceed, and the negative button
     * cancels it.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            if (100 == requestCode) {
                new AlertDialog.Builder(mActivity)
                        .setTitle("权限提示")
                        .setCancelable(true)
                        .setMessage("没有定位，存储和录音权限,您某些功能将无法正常使用")
                        .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 这里继续执行。
                                dialog.cancel();
                                rationale.resume();
                            }
                        })
                        .setNegativeButton("狠心拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 这里停止申请。
                                dialog.cancel();
                                rationale.cancel();
                            }
                        })
                        .show();
            }
        }
    };


    /**
     * 定位结果回调
     */
    public interface LocationCallBack {
        /**
         * Called for each successful fix: once in single mode, and repeatedly in continuous mode.
         */
        void locationSuccess(String city, String cityCode, double latitude, double longitude, AMapLocation aMapLocation);

        void locationFailed(String errorMessage);
    }

    /**
     * 设置定位结果回调
     */
    public void setLocationCallBack(LocationCallBack locationCallBack) {
        // The listener reads this field on every result, so replacing it takes effect from the
        // next fix.
        this.mLocationCallBack = locationCallBack;
    }


    /**
     * 停止定位
     */
    public void stopLocation() {
        // The client exists only after a permission grant, so before that this does nothing.
        // onDestroy releases the client after its updates are stopped.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
