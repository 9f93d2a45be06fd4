package com.calrivan.mapandrongyunlib.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.calrivan.mapandrongyunlib.AMapConfig;

/**
 * Continuous locating with the mode and interval of AMapConfig. Each fix goes to the listener as
 * onLocateSuccess (error code 0) or onLocateFailure.
 */
public class LocationClient implements AMapLocationListener {

    private final AMapLocationClient mClient;
    private LocationListener mListener;

    public LocationClient(Context context) {
        mClient = new AMapLocationClient(context);
        mClient.setLocationListener(this);
    }

    public void setLocationListener(LocationListener listener) {
        mListener = listener;
    }

    public void startLocate() {
        startLocate(AMapConfig.instance().getDefLocationInterval());
    }

    /** Locates now and then every intervalMs milliseconds until stopped. */
    public void startLocate(long intervalMs) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapConfig.instance().getDefGDLocationMode());
        option.setInterval(intervalMs);
        option.setNeedAddress(true);
        mClient.setLocationOption(option);
        mClient.startLocation();
    }

    public void stopLocate() {
        mClient.stopLocation();
    }

    /** Stops for good; the client cannot be started again. */
    public void releaseLocate() {
        mClient.onDestroy();
        mListener = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener == null || aMapLocation == null) {
            return;
        }
        Location location = new Location(aMapLocation);
        if (aMapLocation.getErrorCode() == 0) {
            mListener.onLocateSuccess(location);
        } else {
            mListener.onLocateFailure(location);
        }
    }
}
