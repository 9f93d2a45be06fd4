package com.quatetra.user_faster.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.quatetra.user_faster.QuickCarTests;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.widget.RatingBar;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LoginArea;
import server.PassengerQuickCarArea;

/** Trip end (StrokeEndActivity): rating the driver, calling the driver; finished-order details (UFasterOrderDetailsActivity). */
@RunWith(RobolectricTestRunner.class)
public class TripEndTest {

    @Test
    public void ratesAndCallsTheDriver() {
        LoginArea.Member m = QuickCarTests.passenger("13988210601");
        PassengerQuickCarArea.Order o = QuickCarTests.order(m, 5);
        o.paymentStatus = 1;
        StrokeEndActivity a = AppTests.start(StrokeEndActivity.class, new Intent().putExtra("PlaceOrderEntity", QuickCarTests.bean(o)));
        LoginArea.Member driver = AppTests.server().login.bySeq(o.driverId);
        assertEquals(driver.nickName, ((TextView) a.findViewById(R.id.driver_name)).getText().toString());

        AppTests.click(a, R.id.img_call_phone);
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertEquals("tel:" + driver.phone, shadowOf(a).getNextStartedActivity().getDataString());

        RatingBar stars = a.findViewById(R.id.rating_bar_evaluate);
        stars.layout(0, 0, 500, 50);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 350, 10, 0));
        AppTests.click(a, R.id.btn_tjpj);
        AppTests.waitFor(a::isFinishing);
        assertEquals("4", AppTests.server().last("api/order/compailOrder").param("starLevel"));
        assertEquals(4, o.starLevel);
    }

    @Test
    public void finishedOrderDetailsShowTheDriverAndTheRealFare() {
        LoginArea.Member m = QuickCarTests.passenger("13988210602");
        PassengerQuickCarArea.Order o = QuickCarTests.order(m, 4);
        AppTests.server().passengerQuickCar.settle(o);
        UFasterOrderDetailsActivity a = AppTests.start(UFasterOrderDetailsActivity.class, UFasterOrderDetailsActivity.getNewIntent(org.robolectric.RuntimeEnvironment.getApplication(), o.id));
        AppTests.waitFor(() -> "粤A12345".equals(((TextView) a.findViewById(R.id.tv_car_num)).getText().toString()));
        assertEquals(String.format("￥%.2f", o.realPrice), ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        AppTests.click(a, R.id.tv_check_details);
        Intent fare = shadowOf(a).getNextStartedActivity();
        assertEquals(StrokeEndChargeDetailsActivity.class.getName(), fare.getComponent().getClassName());
        assertEquals(String.valueOf(o.id), fare.getStringExtra("orderId"));
    }
}
