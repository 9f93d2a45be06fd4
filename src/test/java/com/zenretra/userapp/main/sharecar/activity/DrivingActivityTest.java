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

import server.LoginArea;
import server.PassengerShareCarArea;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AppTests.Places.class)
public class DrivingActivityTest {

    @Test
    public void showsPriceAndDistanceAddsThanksFeeAndConfirmsArrival() {
        LoginArea.Member m = passenger("13977600001");
        PassengerShareCarArea.Order o = order(m, "13977600091");
        o.trip.payStatus = 2;
        o.pickUpTime = "2030-01-01 08:05:00";
        AppTests.server().passengerShareCar.balances.put(m.memberSeq, new java.math.BigDecimal("100"));
        int since = AppTests.server().requests.size();
        DrivingActivity a = AppTests.start(DrivingActivity.class, DrivingActivity.getNewIntent(RuntimeEnvironment.getApplication(), o.orderId));
        TextView price = a.findViewById(R.id.tv_price);
        waitFor(() -> price.getText().toString().contains("30"));
        TextView far = a.findViewById(R.id.julizhongdian);
        // A location fix every 5 s: the first plans the route, a later one shows its distance.
        waitFor(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            return "距离终点 10.5公里".equals(far.getText().toString());
        });

        tap(a, R.id.tv_thanks_tips);
        tapRow(inDialog(R.id.recycler_view), 4, 0);
        tap(((cn.dlc.commonlibrary.ui.widget.TitleBar) inDialog(R.id.titlebar)).rightText);
        tap(inDialog(R.id.iv_yue));
        StandInServer.Request pay = sent("api/pay/passenger/travel/thankfee/v2", since);
        assertEquals("5", pay.param("money"));
        TextView thanks = a.findViewById(R.id.tv_thanks_tips);
        waitFor(() -> thanks.getText().toString().startsWith("已添加感谢费"));

        tap(a, R.id.btn_confirm);
        tap(inDialog(R.id.sure));
        sent("api/order/arrive", since);
        waitFor(a::isFinishing);
        assertEquals(EvaluateDriverActivity.class.getName(), nextScreen(a));
    }
}
