package com.zenretra.userapp.main.sharecar;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.main.sharecar.DriverShares;
import com.zenretra.driverapp.main.sharecar.fragment.DriverShareCarFragment;
import com.zenretra.testing.AppTests;
import com.zenretra.testing.Broker;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.MainActivity;
import com.zenretra.userapp.main.sharecar.activity.OrderStateActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import server.DriverShareCarArea;
import server.LoginArea;
import server.PassengerShareCarArea;

/** A share-car invitation reaching the driver's home through the stand-in server's push alone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTests.Places.class)
public class ShareCarPushTest {

    @BeforeClass
    public static void startBroker() throws Exception {
        Broker.start();
    }

    @AfterClass
    public static void stopBroker() throws Exception {
        Broker.stop();
    }

    @Test
    public void theInvitationReachesTheDriversHomeOnItsPush() {
        // The driver, on his home page with a published route; the app's MQTT client as the app starts it.
        LoginArea.Member driver = DriverShares.driver("13921000001");
        DriverShareCarArea.DriverRoute route = DriverShares.published(driver, END, "科学城", "1");
        route.sex = "男";
        Broker.connectApp();
        Application app = RuntimeEnvironment.getApplication();
        GlobalPreferences.getInstance(app).getPreferencesUtils().putString("driver_mode", "1");
        MainActivity main = AppTests.start(MainActivity.class, new Intent());
        DriverShareCarFragment home = (DriverShareCarFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DriverShareCarFragment).findFirst().get();
        waitFor(() -> home.getDriverRouteStatusBean() != null && home.getDriverRouteStatusBean().status == 1);
        // His home's subscription to his topic, queued on the app's MQTT client, has gone out to the broker.
        waitFor(() -> ShadowLog.getLogsForTag("MQManager").stream().anyMatch(l -> l.msg.contains("mqSubActionListener onSuccess")));

        // The passenger invites him from her trip's screen: his home hears of a new passenger on the route.
        LoginArea.Member passenger = passenger("13921000002");
        PassengerShareCarArea.Trip trip = trip(passenger);
        OrderStateActivity state = AppTests.start(OrderStateActivity.class, OrderStateActivity.getNewIntent(app, trip.id, 0));
        tap(AppTests.row(state.findViewById(R.id.recycler_view), 1, 0).findViewById(R.id.btn_invite));
        waitFor(() -> home.getDriverRouteStatusBean().status == 2);
        assertEquals(route.driverTravelId, home.getDriverRouteStatusBean().driverTraveId);
    }
}
