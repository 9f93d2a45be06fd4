/*
 * Android service that starts location updates with an 8000 ms span when created and stores each
 * successful fix in the LocationSource singleton, where other code reads it. Failed fixes are
 * ignored, leaving the last good fix in place, and onDestroy releases the client. onBind returns
 * null, so it runs as a started service, not a bound one.
 */
package com.calrivan.mapandrongyunlib.locationres;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calrivan.mapandrongyunlib.location.Location;
import com.calrivan.mapandrongyunlib.location.LocationClient;
import com.calrivan.mapandrongyunlib.location.LocationListener;

/**
 *  locationSource service
 *
 */
public class LocationSourceService extends Service implements LocationListener {
    //amap service
    private LocationClient locationClient;
    //location object
    private Location mLocation;
    //set 8s
    private final int SPAN = 8000;

    @Override
    public void onCreate() {
        super.onCreate();
        //instant amap service
        locationClient = new LocationClient(this);
        locationClient.setLocationListener(this);
        locationClient.startLocate(SPAN);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    //success
    @Override
    public void onLocateSuccess(Location amapLocation) {
        // Replaces the shared reference, so readers of LocationSource see this fix from then on.
        LocationSource.getIns().setLocation(amapLocation);
    }

    //error
    @Override
    public void onLocateFailure(Location amapLocation) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.releaseLocate();
    }
}
