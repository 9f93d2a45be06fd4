package com.quatetra.user_faster.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.example.mqtt.entity.MqttEntity;
import com.quatetra.user_faster.QuickCarTests;
import com.quatetra.user_faster.R;
import com.zenretra.testing.AppTests;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import server.LoginArea;
import server.PassengerQuickCarArea;

/** Waiting for a driver: the thanks-fee picker (label only) and cancelling (then the reason screen). */
@RunWith(RobolectricTestRunner.class)
public class WaitingOrderTest {

    private WaitingOrderActivity open(String phone, PassengerQuickCarArea.Order[] out) {
        LoginArea.Member m = QuickCarTests.passenger(phone);
        out[0] = QuickCarTests.order(m, 1);
        WaitingOrderActivity a = AppTests.start(WaitingOrderActivity.class, QuickCarTests.trip(out[0]));
        QuickCarTests.locate(a, 23.14, 113.33, "广州市", "天河城");
        return a;
    }

    @Test
    public void thanksFeeIsOnlyShownAndCancelOpensTheReasonScreen() {
        PassengerQuickCarArea.Order[] o = new PassengerQuickCarArea.Order[1];
        WaitingOrderActivity a = open("13988210201", o);
        assertEquals(String.format("%.2f", o[0].expectPrice), ((TextView) a.findViewById(R.id.tv_jg)).getText().toString());

        AppTests.click(a, R.id.add_schedu_fee);
        Dialog tips = ShadowDialog.getLatestDialog();
        AppTests.row(tips.findViewById(R.id.recycler_view), 2, 1).findViewById(R.id.tv_price).performClick();
        ((TitleBar) tips.findViewById(R.id.titlebar)).rightText.performClick();
        assertEquals("￥10.00", ((TextView) a.findViewById(R.id.add_schedu_fee)).getText().toString());

        AppTests.click(a, R.id.btn_tv_quxiaodingdan);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tv_dialog_quxiaodingdan).performClick();
        AppTests.waitFor(a::isFinishing);
        assertEquals(6, o[0].orderStatus);
        assertEquals("1", AppTests.server().last("api/order/cancelOrder").param("target"));
        assertEquals(QuXiaoStrokeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelBeforeAnyLocationFixStillCancels() {
        LoginArea.Member m = QuickCarTests.passenger("13988210204");
        PassengerQuickCarArea.Order o = QuickCarTests.order(m, 1);
        WaitingOrderActivity a = AppTests.start(WaitingOrderActivity.class, QuickCarTests.trip(o));
        AppTests.click(a, R.id.btn_tv_quxiaodingdan);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tv_dialog_quxiaodingdan).performClick();
        AppTests.waitFor(a::isFinishing);
        assertEquals(6, o.orderStatus);
    }

    @Test
    public void cancellingAStartedTripClosesTheScreenAndADriverClosesItToo() {
        PassengerQuickCarArea.Order[] o = new PassengerQuickCarArea.Order[1];
        WaitingOrderActivity a = open("13988210202", o);
        o[0].orderStatus = 4;
        AppTests.click(a, R.id.btn_tv_quxiaodingdan);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tv_dialog_quxiaodingdan).performClick();
        AppTests.waitFor(a::isFinishing);
        assertEquals(4, o[0].orderStatus);
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        WaitingOrderActivity b = open("13988210203", o);
        MqttEntity accepted = new MqttEntity();
        accepted.target = "1";
        accepted.type = "61";
        EventBus.getDefault().post(accepted);
        assertTrue(b.isFinishing());
    }
}
