package com.zenretra.driverapp.main.sharecar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.DriverShares;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import server.LoginArea;
import server.PassengerShareCarArea;
import server.StandInServer;

/** After the trip: rating the passenger, complaining, calling customer service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DriverShares.Here.class)
public class AfterTripTest {

    private final StandInServer mServer = AppTests.server();

    private PassengerShareCarArea.Order finished(String driverPhone, String passengerPhone) {
        LoginArea.Member driver = DriverShares.driver(driverPhone);
        PassengerShareCarArea.Order o = DriverShares.taken(driver, DriverShares.trip(passengerPhone, "113.27,23.13", "113.32,23.14", "天河北", "1"));
        o.pickUpTime = "2030-01-01 08:05:00";
        o.status = 3;
        o.trip.status = 3;
        return o;
    }

    /** The list the order screen hands over when the last passenger got off. */
    private static Intent rating(PassengerShareCarArea.Order o) {
        Map<String, Object> row = new HashMap<>();
        row.put("orderId", o.orderId);
        row.put("passengerId", Integer.valueOf(o.trip.memberSeq));
        row.put("passengerName", "乘客");
        row.put("orderStatus", "4");
        row.put("startTime", o.trip.startTime);
        return new Intent().putExtra("list", new Gson().toJson(Collections.singletonList(row)));
    }

    @Test
    public void ratesThePassenger() {
        PassengerShareCarArea.Order o = finished("13951050001", "13951050002");
        EvaluateUserActivity rate = AppTests.start(EvaluateUserActivity.class, rating(o));
        DriverShares.waitFor(() -> mServer.last("api/order/evaluate/list") != null && rate.findViewById(R.id.tv_content) != null);
        AppTests.click(rate, R.id.tv_confirm);
        DriverShares.waitFor(rate::isFinishing);

        assertEquals(5, mServer.driverShareCar.runs.get(o.orderId).starLevel);
        assertEquals(o.trip.memberSeq, mServer.last("api/order/evaluate/driver").param("passengerId"));
    }

    @Test
    public void complainsAboutThePassengerAndDialsService() {
        PassengerShareCarArea.Order o = finished("13951050003", "13951050004");
        EvaluateUserActivity rate = AppTests.start(EvaluateUserActivity.class, rating(o));
        ((TitleBar) rate.findViewById(R.id.title_bar)).rightText.performClick();
        Intent intent = shadowOf(rate).getNextStartedActivity();
        assertEquals(o.orderId, intent.getIntExtra("orderId", 0));

        ComplaintActivity complain = AppTests.start(ComplaintActivity.class, intent);
        DriverShares.waitFor(() -> complain.findViewById(R.id.tv_content) != null && mServer.last("api/service/phone") != null);
        ((EditText) complain.findViewById(R.id.et_complaint_content)).setText("迟到二十分钟");
        AppTests.click(complain, R.id.btn_confirm);
        DriverShares.waitFor(() -> !mServer.driverShareCar.complaints.isEmpty() && complain.isFinishing());
        Map<String, Object> c = mServer.driverShareCar.complaints.get(mServer.driverShareCar.complaints.size() - 1);
        assertEquals(o.orderId, c.get("orderId"));
        assertEquals("乘客迟到", c.get("content"));
        assertEquals("迟到二十分钟", c.get("expendsContents"));

        shadowOf(Looper.getMainLooper()).idle();
        ((TitleBar) complain.findViewById(R.id.titlebar)).rightText.performClick();
        assertTrue(shadowOf(complain).getNextStartedActivity().getData().toString().endsWith(mServer.mine.servicePhone));
    }
}
