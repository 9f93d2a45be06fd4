package com.zenretra.userapp.main.sharecar;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.amap.api.maps.model.LatLng;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.main.sharecar.DriverShares;
import com.zenretra.driverapp.main.sharecar.activity.OrderDetailActivity;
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

import java.math.BigDecimal;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import server.DriverShareCarArea;
import server.LoginArea;
import server.PassengerShareCarArea;

/** A share-car booking from the invitation to the payment, each side's screens moved by the stand-in server's pushes alone. */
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

    /** A reply nobody waits for: the other side's screen hears of it. */
    private static <T> Bean01Callback<T> done() {
        return new Bean01Callback<T>() {
            @Override
            public void onSuccess(T bean) {
            }

            @Override
            public void onFailure(String message, Throwable e) {
            }
        };
    }

    @Test
    public void bookingRunsFromInvitationToPaymentOnThePushes() throws Exception {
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

        // The passenger invites him from her trip's screen: his home hears of a new passenger on the route.
        LoginArea.Member passenger = passenger("13921000002");
        PassengerShareCarArea.Trip trip = trip(passenger);
        OrderStateActivity state = AppTests.start(OrderStateActivity.class, OrderStateActivity.getNewIntent(app, trip.id, 0));
        Thread.sleep(1000); // the screens' subscriptions, queued on the app's MQTT client, go out to the broker
        tap(row(state.findViewById(R.id.recycler_view), 1, 0).findViewById(R.id.btn_invite));
        waitFor(() -> home.getDriverRouteStatusBean().status == 2);
        assertEquals(route.driverTravelId, home.getDriverRouteStatusBean().driverTraveId);

        // He accepts, as his screens do: her trip's screen closes.
        UserHelper.get().saveToken(driver.token);
        com.zenretra.driverapp.main.sharecar.ShareCarHttp.get().driverAcceptOrder(String.valueOf(trip.id), String.valueOf(route.driverTravelId), done());
        waitFor(() -> {
            later(1100);
            return state.isFinishing();
        });

        // She pays from her balance while he has the order open: his order screen tells him.
        UserHelper.get().saveMemberSeq(driver.memberSeq);
        App.setPriceConff("1");
        App.mDriverCurrentLatLng = new LatLng(DriverShares.LAT, DriverShares.LNG);
        OrderDetailActivity detail = AppTests.start(OrderDetailActivity.class, OrderDetailActivity.getNewIntent(app, route.driverTravelId, null, false, null));
        waitFor(() -> "已通知乘客到达起点".contentEquals(((Button) detail.findViewById(com.zenretra.driverapp.R.id.btn_take_order)).getText()));
        AppTests.server().passengerShareCar.balances.put(passenger.memberSeq, new BigDecimal("100"));
        UserHelper.get().saveToken(passenger.token);
        ShareCarHttp.get().payMoney(false, 0, trip.id, 5, "", "", done());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals("乘客已支付订单，请查看", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));
    }
}
