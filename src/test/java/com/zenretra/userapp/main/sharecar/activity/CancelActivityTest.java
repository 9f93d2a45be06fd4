package com.zenretra.userapp.main.sharecar.activity;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PassengerShareCarArea;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AppTests.Places.class)
public class CancelActivityTest {

    @Test
    public void cancelsWithReasonAndFeedbackShowsIt() {
        PassengerShareCarArea.Order o = order(passenger("13977800001"), "13977800091");
        CancelActivity a = AppTests.start(CancelActivity.class, CancelActivity.getNewIntent(RuntimeEnvironment.getApplication(), o.orderId));
        tapRow(a.findViewById(R.id.recycler_view), 2, 1);
        tap(a, R.id.btn_confirm);
        waitFor(a::isFinishing);
        String reason = AppTests.server().passengerShareCar.cancelReasons.get(1);
        assertEquals(reason, AppTests.server().last("api/travel/passenger/cancel").param("cancelContent"));

        CancelFeedBackActivity f = AppTests.start(CancelFeedBackActivity.class, CancelFeedBackActivity.getNewIntent(RuntimeEnvironment.getApplication(), o.orderId + ""));
        TextView content = f.findViewById(R.id.tv_cancel_content);
        waitFor(() -> reason.equals(content.getText().toString()));
        tap(f, R.id.btn_back_to_main);
        assertEquals(com.zenretra.userapp.main.MainActivity.class.getName(), nextScreen(f));
    }
}
