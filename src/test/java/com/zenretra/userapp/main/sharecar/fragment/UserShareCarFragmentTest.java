package com.zenretra.userapp.main.sharecar.fragment;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.MainActivity;
import com.zenretra.userapp.main.sharecar.PassengerShares;
import com.zenretra.userapp.main.sharecar.activity.PendingTripAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LoginArea;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = PassengerShares.Places.class)
public class UserShareCarFragmentTest {

    @Test
    public void homeLocatesThePassengerAndOpensPublishedTrips() {
        LoginArea.Member m = PassengerShares.passenger("13977100001");
        PassengerShares.trip(m);
        MainActivity a = AppTests.start(MainActivity.class, new Intent());
        TextView city = a.findViewById(R.id.tv_city);
        waitFor(() -> "广州市".equals(city.getText().toString()));
        TextView waiting = a.findViewById(R.id.tv_wait1_route);
        waitFor(() -> "您有1条已发布的线路".equals(waiting.getText().toString()));
        tap(a, R.id.lay_wait1_route);
        assertEquals(PendingTripAct.class.getName(), nextScreen(a));
    }
}
