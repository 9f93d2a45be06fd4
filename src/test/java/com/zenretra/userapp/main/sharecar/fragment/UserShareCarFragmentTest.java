package com.zenretra.userapp.main.sharecar.fragment;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.interfaces.IAMap;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.MainActivity;
import com.zenretra.userapp.main.appactivitys.LookForSomeoneAct;
import com.zenretra.userapp.main.sharecar.PassengerShares;
import com.zenretra.userapp.main.sharecar.activity.PendingTripAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import server.LoginArea;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AppTests.Places.class)
public class UserShareCarFragmentTest {

    private final List<MarkerOptions> mMarkers = new CopyOnWriteArrayList<>();
    private AMap.OnCameraChangeListener mCameraListener;
    private CameraPosition mCamera;

    @Test
    public void homeLocatesThePassengerAndOpensPublishedTrips() {
        LoginArea.Member m = PassengerShares.passenger("13977100001");
        PassengerShares.trip(m);
        MainActivity a = AppTests.start(MainActivity.class, new Intent());
        TextView city = a.findViewById(R.id.tv_city);
        waitFor(() -> "广州市".equals(city.getText().toString()));
        TextView waiting = a.findViewById(R.id.tv_wait1_route);
        waitFor(() -> "您有1条已发布的线路".equals(waiting.getText().toString()));
        tap(a, R.id.lay_wait1_route);
        assertEquals(PendingTripAct.class.getName(), nextScreen(a));
    }

    /** The passenger's home, once the share-car page's map shows its 8 cars. */
    private MainActivity homeAmongCars(String phone) {
        PassengerShares.passenger(phone);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).create();
        c.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle saved) {
                if (f instanceof UserShareCarFragment) {
                    watch(((UserShareCarFragment) f).mMapView.getMap());
                }
            }
        }, true);
        MainActivity a = c.start().postCreate(null).resume().visible().get();
        waitFor(() -> mMarkers.size() == 8);
        return a;
    }

    @Test
    public void centrePinIsGeocodedAsPickUpAmongCars() {
        MainActivity a = homeAmongCars("13977100002");
        TextView pickUp = a.findViewById(R.id.tv_start_position);
        assertEquals("", pickUp.getText().toString());
        // No GL under Robolectric: the map never ends a camera move, so the test does as the map would.
        mCamera = new CameraPosition(new LatLng(LAT, LNG), 16, 0, 0);
        mCameraListener.onCameraChangeFinish(mCamera);
        waitFor(() -> "天河区体育西路".equals(pickUp.getText().toString()));
        assertEquals(9, mMarkers.size()); // the 8 cars and the centre pin
    }

    @Test
    public void pickUpInAMunicipalityWhoseCityNameIsEmpty() {
        MainActivity a = homeAmongCars("13977100005");
        TextView pickUp = a.findViewById(R.id.tv_start_position);
        Address bj = new Address(Locale.CHINA);
        bj.setAdminArea("北京市");
        bj.setSubLocality("朝阳区");
        bj.setThoroughfare("建国路");
        bj.setLatitude(39.91);
        bj.setLongitude(116.46);
        AppTests.Places.here = Arrays.asList(bj);
        mCamera = new CameraPosition(new LatLng(39.91, 116.46), 16, 0, 0);
        mCameraListener.onCameraChangeFinish(mCamera);
        waitFor(() -> "朝阳区建国路".equals(pickUp.getText().toString()));
    }

    @Test
    public void findPanelOpensCarFindsPeople() {
        PassengerShares.passenger("13977100003");
        MainActivity a = AppTests.start(MainActivity.class, new Intent());
        RecyclerView finds = a.findViewById(R.id.find_RecyclerView);
        waitFor(() -> {
            tap(a, R.id.iv_open_find);
            return finds.getAdapter() != null && finds.getAdapter().getItemCount() > 0;
        });
        tapRow(finds, 1, 0);
        assertEquals(LookForSomeoneAct.class.getName(), nextScreen(a));
        // The row's picture (Picasso) is asked of the stand-in server.
        waitFor(() -> AppTests.server().last("static/huodong/passenger/chezhaoren.png") != null);
    }

    @Test
    public void searchListsThePlacesTheGeocoderFindsInTheCity() {
        PassengerShares.passenger("13977100004");
        AppTests.Places.named = Arrays.asList(place("白云机场", "广州市", 23.39, 113.30), place("宝安机场", "深圳市", 22.63, 113.81));
        MainActivity a = AppTests.start(MainActivity.class, new Intent());
        waitFor(() -> "广州市".equals(((TextView) a.findViewById(R.id.tv_city)).getText().toString()));
        ((EditText) a.findViewById(R.id.et_search)).setText("机场");
        View place = AppTests.row(a.findViewById(R.id.poiRecyclerView), 1, 0);
        assertEquals("白云机场", ((TextView) place.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.poiRecyclerView)).getAdapter().getItemCount());
    }

    private static Address place(String name, String city, double lat, double lng) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setLocality(city);
        a.setAddressLine(0, city + name);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    /** Wraps the map's engine (it draws nothing here): records the markers added and the camera listener; answers the camera the test set. */
    private void watch(AMap map) {
        try {
            for (Field f : AMap.class.getDeclaredFields()) {
                if (f.getType() == IAMap.class) {
                    f.setAccessible(true);
                    IAMap real = (IAMap) f.get(map);
                    f.set(map, Proxy.newProxyInstance(IAMap.class.getClassLoader(), new Class<?>[]{IAMap.class}, (p, m, args) -> {
                        if (m.getName().equals("addMarker")) {
                            mMarkers.add((MarkerOptions) args[0]);
                        } else if (m.getName().equals("setOnCameraChangeListener")) {
                            mCameraListener = (AMap.OnCameraChangeListener) args[0];
                        } else if (m.getName().equals("getCameraPosition") && mCamera != null) {
                            return mCamera;
                        }
                        try {
                            return m.invoke(real, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }));
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
