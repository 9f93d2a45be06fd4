package com.calrivan.mapandrongyunlib.locationres;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The background location service keeps the device's position in LocationSource every 8 s, until it is destroyed. */
@RunWith(RobolectricTestRunner.class)
public class LocationSourceServiceTest {

    private void deviceAt(double lat, double lon) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    @Test
    public void serviceKeepsTheDevicePositionUntilDestroyed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        com.calrivan.mapandrongyunlib.location.Location before = LocationSource.getIns().getLocation();
        deviceAt(39.9, 116.4);
        ServiceController<LocationSourceService> service = Robolectric.buildService(LocationSourceService.class).create();
        AppTests.waitFor(() -> LocationSource.getIns().getLate() == 39.9);

        deviceAt(31.2, 121.4);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(121.4, LocationSource.getIns().getLongte(), 1e-9);

        service.destroy();
        deviceAt(22.5, 114.0);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(31.2, LocationSource.getIns().getLate(), 1e-9);
        LocationSource.getIns().setLocation(before);
    }
}
