package com.zenretra.userapp.main.sharecar.activity;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LoginArea;
import server.PassengerShareCarArea;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AppTests.Places.class)
public class DriverMsgActivityTest {

    @Test
    public void showsDriverProfileAndRatings() {
        LoginArea.Member m = passenger("13978000001");
        PassengerShareCarArea.Order o = order(m, "13978000091");
        o.status = 3;
        o.starLevel = 4;
        o.tag = "准时到达";
        o.arriveTime = "2030-01-01 09:00:00";
        DriverMsgActivity a = AppTests.start(DriverMsgActivity.class, DriverMsgActivity.getNewIntent(RuntimeEnvironment.getApplication(), o.route.driverId));
        TextView name = a.findViewById(R.id.tv_name);
        waitFor(() -> name.getText().length() > 0);
        tap(a, R.id.ll_fuwufen);
        Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        DriverPointActivity p = AppTests.start(DriverPointActivity.class, next);
        tapRow(p.findViewById(R.id.recycler_view), 1, 0);
        assertTrue(((TextView) p.findViewById(R.id.tv_evaluate_num)).getText().toString().contains("1"));
    }
}
