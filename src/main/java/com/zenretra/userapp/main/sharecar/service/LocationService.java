package com.zenretra.userapp.main.sharecar.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenretra.userapp.App;

/**
 * Background location of the passenger: keeps the last fix (mAMapLocation and the App position)
 * for the screens. The trip screens put the running order here (mOrderId, orderNo,
 * passengerPhone, isDriving while the passenger is in the car).
 */
public class LocationService extends Service implements AMapLocationListener {

    private static final long INTERVAL = 10000;

    public static boolean isDriving;
    public static String mOrderId;
    public static String orderNo;
    public static String passengerPhone;
    public static AMapLocation mAMapLocation;

    private AMapLocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(INTERVAL);
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        mAMapLocation = location;
        App.setmAMapLocation(location);
        App.setLatitude(location.getLatitude());
        App.setLongitude(location.getLongitude());
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
