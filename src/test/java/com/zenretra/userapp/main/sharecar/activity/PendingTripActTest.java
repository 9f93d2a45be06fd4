package com.zenretra.userapp.main.sharecar.activity;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.OrderStatusBean2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.LoginArea;
import server.PassengerShareCarArea;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTests.Places.class)
public class PendingTripActTest {

    private static ArrayList<OrderStatusBean2.DataBean> entries(PassengerShareCarArea.Order... orders) {
        StringBuilder json = new StringBuilder("[");
        for (PassengerShareCarArea.Order o : orders) {
            json.append(json.length() > 1 ? "," : "").append("{passengerTravelId:").append(o.trip.id).append(",orderId:").append(o.orderId)
                    .append(",status:2,payStatus:").append(o.trip.payStatus).append(",orderEntity:{orderId:").append(o.orderId).append(",status:2}}");
        }
        return new Gson().fromJson(json.append("]").toString(), new TypeToken<ArrayList<OrderStatusBean2.DataBean>>() {}.getType());
    }

    private static Intent list(String action, ArrayList<OrderStatusBean2.DataBean> list) {
        return new Intent(RuntimeEnvironment.getApplication(), PendingTripAct.class).setAction(action).putExtra(action, list);
    }

    @Test
    public void acceptedOrdersOpenPaymentWaitingOrTripByTheirState() {
        LoginArea.Member m = passenger("13978800001");
        PassengerShareCarArea.Order unpaid = order(m, "13978800091");
        PassengerShareCarArea.Order boarded = order(m, "13978800092");
        boarded.trip.payStatus = 2;
        boarded.pickUpTime = "2030-01-01 08:05:00";
        PendingTripAct a = AppTests.start(PendingTripAct.class, list("okBeanList", entries(unpaid, boarded)));
        tapRow(a.findViewById(R.id.recycler_view), 2, 0);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(DriverWayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(0, pay.getIntExtra("state_type", -1));
        PendingTripAct b = AppTests.start(PendingTripAct.class, list("okBeanList", entries(unpaid, boarded)));
        tapRow(b.findViewById(R.id.recycler_view), 2, 1);
        waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals(DrivingActivity.class.getName(), nextScreen(b));

        PendingTripAct one = AppTests.start(PendingTripAct.class, list("noBeanList", entries(unpaid)));
        Intent state = shadowOf(one).getNextStartedActivity();
        assertEquals(OrderStateActivity.class.getName(), state.getComponent().getClassName());
        assertTrue(one.isFinishing());
    }
}
