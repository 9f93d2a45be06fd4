// Stand-in for AMap's location SDK (com.amap.api.location): reports the device's own position (android.location.LocationManager's
// last known GPS or network fix) to the listeners on the main thread, once or every interval as the option says.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> mListeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) return;
            AMapLocation location = locate();
            if (mOption.once) mStarted = false;
            else mHandler.postDelayed(this, Math.max(1000, mOption.interval));
            for (AMapLocationListener l : mListeners) l.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        mListeners.remove(listener);
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mStarted = true;
        mHandler.post(mLocate);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mLocate);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void onDestroy() {
        stopLocation();
        mListeners.clear();
    }

    /** The newer of the device's last GPS and network fixes, with the address the device's Geocoder gives for it. */
    private AMapLocation locate() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = lm == null ? null : lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "no location permission");
        } catch (IllegalArgumentException ignored) {
            // a provider the device does not have
        }
        if (best == null) return new AMapLocation(13, "the device has no position");
        Address address = null;
        if (mOption.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> list = new Geocoder(mContext).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (list != null && !list.isEmpty()) address = list.get(0);
            } catch (Exception ignored) {
                // no address: the fix is reported without one
            }
        }
        return new AMapLocation(best, address);
    }
}
