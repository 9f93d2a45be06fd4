package com.zenretra.driverapp.main.sharecar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.example.mqtt.entity.MqttEntity;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.DriverShares;
import com.zenretra.driverapp.main.sharecar.activity.NewRouteActivity;
import com.zenretra.driverapp.main.sharecar.activity.PublishRouteDetailActivity;
import com.zenretra.testing.AppTests;
import com.zenretra.userapp.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import server.LoginArea;
import server.PassengerShareCarArea;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTests.Places.class)
public class DriverShareCarFragmentTest {

    @Test
    public void homeShowsStartCountsAndAcceptedOrders() throws Exception {
        StandInServer server = AppTests.server();
        LoginArea.Member driver = DriverShares.driver("13951010001");
        PassengerShareCarArea.Trip trip = DriverShares.trip("13951010002", "113.265,23.130", "113.33,23.14", "珠江新城", "1");
        GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils().putString("driver_mode", "1");
        MainActivity main = AppTests.start(MainActivity.class, new Intent());
        AppTests.waitFor(() -> server.last("api/v2/driver/count/insidecity") != null
                && ((TextView) main.findViewById(R.id.near_in_city)).getText().length() > 0);

        assertEquals("1", server.last("api/v2/driver/count/insidecity").param("cityId"));
        assertTrue(((TextView) main.findViewById(R.id.tv_start_position)).getText().toString().contains("体育西路"));
        String near = ((TextView) main.findViewById(R.id.near_in_city)).getText().toString();
        assertTrue(near, near.matches("附近有[1-9]\\d*人"));
        AppTests.waitFor(() -> main.findViewById(R.id.tv_discover).getVisibility() == View.VISIBLE);
        // The banner's picture (Glide) is asked of the stand-in server.
        AppTests.row(main.findViewById(R.id.recycler_view), 1, 0);
        AppTests.waitFor(() -> server.last("static/huodong/driver/zhinan.png") != null);

        // A passenger is taken on a published route; the MQTT "accepted" message refreshes the bar.
        DriverShares.taken(driver, trip);
        int before = server.requests.size();
        MqttEntity msg = new MqttEntity();
        msg.type = "5";
        Thread bridge = new Thread(() -> EventBus.getDefault().post(msg));
        bridge.start();
        bridge.join();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppTests.waitFor(() -> main.findViewById(R.id.btn1).getVisibility() == View.VISIBLE);
        assertEquals("您有1个已接单的订单", ((TextView) main.findViewById(R.id.tv_route_status)).getText().toString());
        assertTrue(server.requests.size() > before);

        // The bar's "start new" link opens the route picker.
        shadowOf(main).clearNextStartedActivities();
        AppTests.click(main, R.id.tv_start_new);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewRouteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeOpensWhereTheGeocoderKnowsNoName() {
        DriverShares.driver("13951010005");
        AppTests.Places.here = java.util.Collections.emptyList();
        com.zenretra.driverapp.App.mDriverCurrentLatLng = null;
        GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils().putString("driver_mode", "1");
        MainActivity main = AppTests.start(MainActivity.class, new Intent());
        // The fix is in and its reverse geocoding answered (no result): the start stays unnamed.
        AppTests.waitFor(() -> com.zenretra.driverapp.App.mDriverCurrentLatLng != null);
        assertEquals("定位中…", AppTests.text(main, R.id.tv_start_position));
    }

    @Test
    public void publishesRouteToThePointUnderTheMapPin() {
        StandInServer server = AppTests.server();
        LoginArea.Member driver = DriverShares.driver("13951010003");
        server.driverCore.profile(driver).put("memberSex", "2");
        GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils().putString("driver_mode", "1");
        MainActivity main = AppTests.start(MainActivity.class, new Intent());
        AppTests.waitFor(() -> ((TextView) main.findViewById(R.id.tv_start_position)).getText().toString().contains("体育西路"));
        AppTests.click(main, R.id.tv_end_position);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(NewRouteActivity.class.getName(), pick.getComponent().getClassName());

        NewRouteActivity map = AppTests.start(NewRouteActivity.class, pick);
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        AppTests.waitFor(() -> map.findViewById(R.id.tv_index).getVisibility() == View.VISIBLE && AppTests.cameraListener(aMap) != null);
        // No GL under Robolectric: the map never reports its camera stop, so the test does as the map would.
        AppTests.cameraListener(aMap).onCameraChangeFinish(aMap.getCameraPosition());
        shadowOf(Looper.getMainLooper()).idle();
        AppTests.click(map, R.id.tv_confirm);
        ((TitleBar) ShadowDialog.getLatestDialog().findViewById(R.id.titlebar)).rightText.performClick();
        AppTests.waitFor(() -> shadowOf(map).peekNextStartedActivity() != null);

        LatLng pin = aMap.getCameraPosition().target;
        StandInServer.Request r = server.last("api/v2/driver/initiateMulti/trip");
        assertEquals(pin.longitude + "," + pin.latitude, r.param("endPoint"));
        assertEquals(driver.token, r.param("token"));
        assertEquals("1", r.param("startCityId"));
        assertEquals("女", server.passengerShareCar.routes.get(server.passengerShareCar.routes.size() - 1).sex);
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(PublishRouteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(server.passengerShareCar.routes.get(server.passengerShareCar.routes.size() - 1).driverTravelId, detail.getIntExtra("driverTravelId", 0));
    }
}
