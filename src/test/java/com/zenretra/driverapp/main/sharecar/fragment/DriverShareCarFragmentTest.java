package com.zenretra.driverapp.main.sharecar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.mqtt.entity.MqttEntity;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.DriverShares;
import com.zenretra.testing.AppTests;
import com.zenretra.userapp.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.LoginArea;
import server.PassengerShareCarArea;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DriverShares.Here.class)
public class DriverShareCarFragmentTest {

    @Test
    public void homeShowsStartCountsAndAcceptedOrders() throws Exception {
        StandInServer server = AppTests.server();
        LoginArea.Member driver = DriverShares.driver("13951010001");
        PassengerShareCarArea.Trip trip = DriverShares.trip("13951010002", "113.265,23.130", "113.33,23.14", "珠江新城", "1");
        GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils().putString("driver_mode", "1");
        MainActivity main = AppTests.start(MainActivity.class, new Intent());
        DriverShares.waitFor(() -> server.last("api/v2/driver/count/insidecity") != null
                && ((TextView) main.findViewById(R.id.near_in_city)).getText().length() > 0);

        assertEquals("1", server.last("api/v2/driver/count/insidecity").param("cityId"));
        assertTrue(((TextView) main.findViewById(R.id.tv_start_position)).getText().toString().contains("体育西路"));
        String near = ((TextView) main.findViewById(R.id.near_in_city)).getText().toString();
        assertTrue(near, near.matches("附近有[1-9]\\d*人"));

        // A passenger is taken on a published route; the MQTT "accepted" message refreshes the bar.
        DriverShares.taken(driver, trip);
        int before = server.requests.size();
        MqttEntity msg = new MqttEntity();
        msg.type = "5";
        Thread bridge = new Thread(() -> EventBus.getDefault().post(msg));
        bridge.start();
        bridge.join();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DriverShares.waitFor(() -> main.findViewById(R.id.btn1).getVisibility() == View.VISIBLE);
        assertEquals("您有1个已接单的订单", ((TextView) main.findViewById(R.id.tv_route_status)).getText().toString());
        assertTrue(server.requests.size() > before);
    }
}
