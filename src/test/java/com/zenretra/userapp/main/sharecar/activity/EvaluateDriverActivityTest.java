package com.zenretra.userapp.main.sharecar.activity;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.PassengerShareCarArea;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AppTests.Places.class)
public class EvaluateDriverActivityTest {

    @Test
    public void ratesTheDriverAndShowsPriceDetail() {
        PassengerShareCarArea.Order o = order(passenger("13977700001"), "13977700091");
        o.trip.payStatus = 2;
        o.status = 3;
        int since = AppTests.server().requests.size();
        EvaluateDriverActivity a = AppTests.start(EvaluateDriverActivity.class, EvaluateDriverActivity.getNewIntent(RuntimeEnvironment.getApplication(), o.orderId));
        tapRow(a.findViewById(R.id.recyclerView), 1, 0);
        tap(a, R.id.tv_price_detail);
        assertNotNull(ShadowDialog.getLatestDialog());
        tap(a, R.id.tv_confirm);
        StandInServer.Request r = sent("api/order/evaluate/passenger", since);
        assertEquals("5", r.param("starLevel"));
        waitFor(() -> o.starLevel == 5);
        waitFor(a::isFinishing);
    }
}
