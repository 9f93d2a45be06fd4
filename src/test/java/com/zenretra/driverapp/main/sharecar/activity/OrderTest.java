package com.zenretra.driverapp.main.sharecar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Button;

import com.amap.api.maps.model.LatLng;
import com.example.mqtt.entity.MqttEntity;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.DriverShares;
import com.zenretra.testing.AppTests;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Duration;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import server.LoginArea;
import server.PassengerShareCarArea;
import server.StandInServer;

/** Running an order from the pick-up to the end, and cancelling one. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = AppTests.Places.class)
public class OrderTest {

    private final StandInServer mServer = AppTests.server();
    private OrderDetailActivity mDetail;

    /** The screen is not destroyed by the test: it leaves the bus so the next test's messages reach only its own screen. */
    @After
    public void leaveBus() {
        if (mDetail != null && EventBus.getDefault().isRegistered(mDetail)) {
            EventBus.getDefault().unregister(mDetail);
        }
    }

    private OrderDetailActivity open(PassengerShareCarArea.Order o) {
        // What the share-car home keeps for the screens it opens: the price coefficient and the position.
        App.setPriceConff("1");
        App.mDriverCurrentLatLng = new LatLng(DriverShares.LAT, DriverShares.LNG);
        OrderDetailActivity detail = AppTests.start(OrderDetailActivity.class,
                OrderDetailActivity.getNewIntent(RuntimeEnvironment.getApplication(), o.route.driverTravelId, null, false, null));
        AppTests.waitFor(() -> "导航到上车地点".contentEquals(((Button) detail.findViewById(R.id.btn_take_order)).getText()));
        mDetail = detail;
        return detail;
    }

    private static void mqtt(String type, PassengerShareCarArea.Order o) {
        MqttEntity msg = new MqttEntity();
        msg.type = type;
        msg.oId = String.valueOf(o.orderId);
        msg.tId = String.valueOf(o.route.driverTravelId);
        // As the MQTT bridge does: from its own thread.
        Thread bridge = new Thread(() -> EventBus.getDefault().post(msg));
        bridge.start();
        try {
            bridge.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void acceptedOrderRunsFromPickUpToArrivalAndCreditsTheDriver() {
        LoginArea.Member driver = DriverShares.driver("13951040001");
        PassengerShareCarArea.Order o = DriverShares.taken(driver, DriverShares.trip("13951040002", "113.27,23.13", "113.32,23.14", "天河北", "1"));
        OrderDetailActivity detail = open(o);
        assertEquals("已接单", ((TitleBar) detail.findViewById(R.id.titlebar)).titleText.getText().toString());

        // The driver reaches the pick-up point: within 100 m of it the screen tells the server he has arrived.
        Location there = new Location(LocationManager.GPS_PROVIDER);
        there.setLatitude(23.13);
        there.setLongitude(113.27);
        there.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(there);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppTests.waitFor(() -> "已通知乘客到达起点".contentEquals(((Button) detail.findViewById(R.id.btn_take_order)).getText()));
        assertEquals(2, mServer.driverShareCar.runs.get(o.orderId).driverArrive);
        assertEquals(String.valueOf(o.orderId), mServer.last("api/driver/order/start/arrive").param("orderId"));

        mqtt("4", o);
        AppTests.waitFor(() -> o.pickUpTime != null);
        assertEquals("到达目的地", ((Button) detail.findViewById(R.id.btn_take_order)).getText().toString());

        o.trip.payStatus = 2;
        mqtt("3", o);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        AppTests.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals("乘客已支付订单，请查看", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));
        shadowOf(Looper.getMainLooper()).idle();
        AppTests.click(detail, R.id.btn_take_order);
        AppTests.waitFor(() -> o.status == 3 && shadowOf(detail).peekNextStartedActivity() != null);

        assertEquals(EvaluateUserActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(new BigDecimal("30.00"), mServer.mine.wallets.get(driver.memberSeq).sfc.setScale(2));
    }

    @Test
    public void cancelsOrderWithReasonAndReopensTheTrip() {
        LoginArea.Member driver = DriverShares.driver("13951040003");
        PassengerShareCarArea.Order o = DriverShares.taken(driver, DriverShares.trip("13951040004", "113.27,23.13", "113.32,23.14", "天河北", "1"));
        OrderDetailActivity detail = open(o);
        ((TitleBar) detail.findViewById(R.id.titlebar)).rightText.performClick();
        Intent cancel = shadowOf(detail).getNextStartedActivity();
        assertEquals(o.orderId, cancel.getIntExtra("orderId", 0));

        CancelActivity screen = AppTests.start(CancelActivity.class, cancel);
        AppTests.waitFor(() -> screen.findViewById(R.id.tv_content) != null);
        AppTests.clickItem(screen.findViewById(R.id.recycler_view), 1, 0);
        AppTests.click(screen, R.id.btn_confirm);
        AppTests.waitFor(screen::isFinishing);

        assertEquals(4, o.status);
        assertEquals("乘客联系不上", o.cancelReason);
        assertEquals(1, o.trip.status);
        assertNotNull(mServer.last("api/rich/cancel"));
        assertTrue(mServer.last("api/cancleReason/list").param("type").equals("2"));
    }

    @Test
    public void paidAcceptedOrderNavigatesToThePickUp() {
        LoginArea.Member driver = DriverShares.driver("13951040008");
        PassengerShareCarArea.Order o = DriverShares.taken(driver, DriverShares.trip("13951040009", "113.27,23.13", "113.32,23.14", "天河北", "1"));
        o.trip.payStatus = 2;
        OrderDetailActivity detail = open(o);
        AppTests.installAMap();
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // what the screen opened on its own before the tap
        }

        AppTests.click(detail, R.id.btn_take_order);
        // Runs the click debounce's reset, or the next test's first click is swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertEquals("23.13", route.getData().getQueryParameter("dlat"));
        assertEquals("113.27", route.getData().getQueryParameter("dlon"));
    }

    @Test
    public void takesNearbyPassengerDuringTheTrip() {
        LoginArea.Member driver = DriverShares.driver("13951040005");
        PassengerShareCarArea.Order o = DriverShares.taken(driver, DriverShares.trip("13951040006", "113.27,23.13", "113.32,23.14", "天河北", "1"));
        DriverShares.trip("13951040007", "113.268,23.131", "113.321,23.141", "天河北", "1");
        OrderDetailActivity detail = open(o);
        AppTests.click(detail, R.id.tv_rob_order);
        NearbyRouteActivity nearby = AppTests.start(NearbyRouteActivity.class, shadowOf(detail).getNextStartedActivity());
        AppTests.waitFor(() -> nearby.findViewById(R.id.btn_receive) != null);
        AppTests.clickItem(nearby.findViewById(R.id.recycler_view), 0, R.id.btn_receive);
        DriverShares.clickDialog(R.id.tv_confirm);
        AppTests.waitFor(nearby::isFinishing);

        StandInServer.Request accept = mServer.last("api/driver/accept/order");
        assertEquals(String.valueOf(o.route.driverTravelId), accept.param("driverTravelId"));
        PassengerShareCarArea.Trip taken = mServer.passengerShareCar.trips.get(Integer.valueOf(accept.param("passengerTravelId")));
        assertEquals(o.route.driverTravelId, taken.order.route.driverTravelId);
    }
}
