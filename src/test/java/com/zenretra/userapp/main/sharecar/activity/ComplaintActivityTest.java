package com.zenretra.userapp.main.sharecar.activity;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.PassengerShareCarArea;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AppTests.Places.class)
public class ComplaintActivityTest {

    @Test
    public void complainsAboutAnOrder() {
        PassengerShareCarArea.Order o = order(passenger("13977900001"), "13977900091");
        ComplaintActivity a = AppTests.start(ComplaintActivity.class, ComplaintActivity.newIntent(RuntimeEnvironment.getApplication(), o.orderId + ""));
        tap(a, R.id.btn_confirm);
        assertEquals(a.getString(R.string.qingshurutousuneirong), ShadowToast.getTextOfLatestToast());
        tapRow(a.findViewById(R.id.recycler_view), 2, 1);
        ((EditText) a.findViewById(R.id.et_complaint_content)).setText("司机绕路了");
        tap(a, R.id.btn_confirm);
        waitFor(a::isFinishing);
        StandInServer.Request r = AppTests.server().last("api/passenger/complain");
        assertEquals(String.valueOf(o.orderId), r.param("orderId"));
        assertEquals("司机绕路了", r.param("expendsContents"));
    }
}
