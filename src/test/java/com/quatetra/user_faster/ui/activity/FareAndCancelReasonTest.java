package com.quatetra.user_faster.ui.activity;

import static com.zenretra.testing.AppTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.quatetra.user_faster.QuickCarTests;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.entity.ValuationEntity;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LoginArea;
import server.PassengerQuickCarArea;

/** Estimated fare (ChargeDetailsActivity), final fare (StrokeEndChargeDetailsActivity), cancellation reason (QuXiaoStrokeActivity). */
@RunWith(RobolectricTestRunner.class)
public class FareAndCancelReasonTest {

    @Test
    public void estimatedFareShowsTheBreakdownLessTheOrderDiscount() {
        LoginArea.Member m = AppTests.signIn("13988210101");
        PassengerQuickCarArea.Order o = QuickCarTests.order(m, 1);
        o.discountFee = 5;
        ValuationEntity.DataBean v = new ValuationEntity.DataBean();
        v.setDistance(9.24);
        v.setCountPrice(32.5);
        Intent intent = new Intent().putExtra("ValuationEntity", v).putExtra("PlaceOrderEntity", QuickCarTests.bean(o));
        ChargeDetailsActivity a = AppTests.start(ChargeDetailsActivity.class, intent);
        assertEquals("9.2", text(a, R.id.tv_juli));
        assertEquals("5.0", text(a, R.id.tv_youhuijia));
        assertEquals("27.50", text(a, R.id.tv_shijizhifujia));
    }

    @Test
    public void finalFareShowsTheRealFareWithRoadFees() {
        LoginArea.Member m = AppTests.signIn("13988210102");
        PassengerQuickCarArea.Order o = QuickCarTests.order(m, 4);
        o.realDistance = 12;
        o.realTime = 20;
        o.surchargePrice = 8;
        AppTests.server().passengerQuickCar.settle(o);
        Intent intent = new Intent().putExtra("orderId", String.valueOf(o.id)).putExtra("YuZhiFee", "0").putExtra("NeedPay", String.valueOf(o.needPay));
        StrokeEndChargeDetailsActivity a = AppTests.start(StrokeEndChargeDetailsActivity.class, intent);
        AppTests.waitFor(() -> !text(a, R.id.tv_heji).isEmpty());
        double[] fare = AppTests.server().passengerQuickCar.fare(12, 20);
        assertEquals("12.0", text(a, R.id.tv_juli));
        assertEquals("8.00", text(a, R.id.tv_qitafei));
        assertEquals(String.format("%.2f", fare[3] + 8), text(a, R.id.tv_heji));
        assertEquals(fare[3] + 8, o.realPrice, 0.001);
    }

    @Test
    public void cancelReasonSendsTheChosenReason() {
        LoginArea.Member m = AppTests.signIn("13988210103");
        PassengerQuickCarArea.Order o = QuickCarTests.order(m, 6);
        QuXiaoStrokeActivity a = AppTests.start(QuXiaoStrokeActivity.class,
                new Intent().putExtra("type", 1).putExtra("PlaceOrderEntity", QuickCarTests.bean(o)));
        AppTests.click(a, R.id.btn_tijiao);
        AppTests.waitFor(a::isFinishing);
        assertEquals("派单超过三公里（派单）", o.cancelReason);
        assertTrue(AppTests.server().last("api/order/cancelReason").param("orderId").equals(String.valueOf(o.id)));
    }

    @Test
    public void switchingToOtherTransportIsSentWithoutFreeText() {
        LoginArea.Member m = AppTests.signIn("13988210104");
        PassengerQuickCarArea.Order o = QuickCarTests.order(m, 6);
        QuXiaoStrokeActivity a = AppTests.start(QuXiaoStrokeActivity.class,
                new Intent().putExtra("type", 1).putExtra("PlaceOrderEntity", QuickCarTests.bean(o)));
        // 自己原因, second reason.
        ExpandableListView reasons = a.findViewById(R.id.ExpandableListView);
        reasons.expandGroup(2);
        reasons.performItemClick(null, reasons.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 1)), 0);
        AppTests.click(a, R.id.btn_tijiao);
        AppTests.waitFor(a::isFinishing);
        assertEquals("赶时间，换用其他交通工具（自己）", o.cancelReason);
    }
}
