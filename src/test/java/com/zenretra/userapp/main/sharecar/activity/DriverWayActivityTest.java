package com.zenretra.userapp.main.sharecar.activity;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PassengerShareCarArea;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AppTests.Places.class)
public class DriverWayActivityTest {

    @Test
    public void confirmsBoardingAndOpensTheTrip() {
        PassengerShareCarArea.Order o = order(passenger("13977500001"), "13977500091");
        o.trip.payStatus = 2;
        DriverWayActivity a = AppTests.start(DriverWayActivity.class, DriverWayActivity.getNewIntent(RuntimeEnvironment.getApplication(), 2, way(o)));
        int since = AppTests.server().requests.size();
        tap(a, R.id.btn_pay);
        tap(inDialog(R.id.sure));
        assertEquals(String.valueOf(o.orderId), sent("api/passenger/order/start", since).param("orderId"));
        waitFor(a::isFinishing);
        assertEquals(DrivingActivity.class.getName(), nextScreen(a));
    }

    @Test
    public void unpaidOrderOpensPaymentAndInviteWaitsForDriver() {
        PassengerShareCarArea.Order o = order(passenger("13977500002"), "13977500092");
        DriverWayActivity pay = AppTests.start(DriverWayActivity.class, DriverWayActivity.getNewIntent(RuntimeEnvironment.getApplication(), 0, way(o)));
        tap(inDialog(R.id.cancel));
        assertNull(nextScreen(pay));
        tap(pay, R.id.btn_pay);
        assertEquals(OrderDetailActivity.class.getName(), nextScreen(pay));

        PassengerShareCarArea.Trip t = trip(AppTests.server().login.members.get("13977500002"));
        PassengerShareCarArea.Route r = route("13977500093", t);
        PassengerShareCarArea.Order open = new PassengerShareCarArea.Order();
        open.trip = t;
        open.route = r;
        DriverWayActivity invite = AppTests.start(DriverWayActivity.class, DriverWayActivity.getNewIntent(RuntimeEnvironment.getApplication(), 3, way(open)));
        tap(invite, R.id.btn_pay);
        waitFor(() -> t.invited.contains(r.driverTravelId));
        org.greenrobot.eventbus.EventBus.getDefault().post(mqtt("6"));
        waitFor(invite::isFinishing);
    }
}
