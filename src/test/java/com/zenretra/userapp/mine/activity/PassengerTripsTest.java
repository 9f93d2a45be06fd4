package com.zenretra.userapp.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.user_faster.ui.activity.UFasterOrderDetailsActivity;
import com.zenretra.testing.AppTests;
import com.zenretra.userapp.PassengerSession;
import com.zenretra.userapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.LoginArea;
import server.PassengerQuickCarArea;
import server.PassengerShareCarArea;
import server.StandInServer;

/** My trips (the drawer's "my route", share car or quick car) and a share-car trip's detail. */
@RunWith(RobolectricTestRunner.class)
public class PassengerTripsTest {

    private StandInServer mServer;
    private LoginArea.Member mMember;

    @Before
    public void setUp() throws Exception {
        mServer = AppTests.server();
        mMember = AppTests.session("13971030001");
    }

    private MyRouteActivity trips(String label, int rows) {
        MyRouteActivity a = AppTests.start(MyRouteActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyRouteActivity.class).putExtra("uplabel", label));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == rows);
        PassengerSession.layout(list);
        return a;
    }

    @Test
    public void shareCarTripsOpenTheirDetail() throws Exception {
        mMember = AppTests.session("13971030002");
        PassengerShareCarArea.Order o = PassengerSession.trip(mMember, 3);
        MyRouteActivity a = trips("share_car", 1);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        List<String> row = PassengerSession.texts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("顺风车") && row.contains("天河") && row.contains("海珠") && row.contains("已完成"));

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(MyRouteDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(o.orderId, detail.getIntExtra("order_id", -1));
    }

    @Test
    public void quickCarTripsOpenFinishedOnes() {
        PassengerQuickCarArea.Order o = new PassengerQuickCarArea.Order();
        o.id = 990001;
        o.passengerId = mMember.memberSeq;
        o.startPointName = "上城";
        o.endPointName = "萧山";
        o.startTime = System.currentTimeMillis();
        o.orderStatus = 5;
        mServer.passengerQuickCar.orders.add(o);
        MyRouteActivity a = trips("quick_car", 1);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertTrue(PassengerSession.texts(list.getChildAt(0)).contains("萧山"));
        assertEquals("10", mServer.last("api/member/pageOrders").param("size"));

        list.getChildAt(0).performClick();
        assertEquals(UFasterOrderDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ((TitleBar) a.findViewById(R.id.titlebar)).rightText.performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith("InvoiceActivity"));
    }

    @Test
    public void tripDetailShowsDriverPriceAndActions() {
        PassengerShareCarArea.Order o = PassengerSession.trip(mMember, 3);
        PassengerSession.paidFromBalance(mMember, o, "35.00");
        MyRouteDetailsActivity a = AppTests.start(MyRouteDetailsActivity.class, MyRouteDetailsActivity.getNewIntent(RuntimeEnvironment.getApplication(), o.orderId));
        TextView price = a.findViewById(R.id.tv_price);
        AppTests.waitFor(() -> price.getText().length() > 0 && a.mDistance != null);
        List<String> shown = PassengerSession.texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("李师傅") && shown.contains("粤A***45") && shown.contains("￥35.00") && shown.contains(o.orderNo));

        PassengerSession.click(a, R.id.tv_check_details);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(PassengerSession.texts(pay.getWindow().getDecorView()).contains("余额支付"));
        PassengerSession.click(a, R.id.iv_copy);
        assertEquals(o.orderNo, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        PassengerSession.click(a, R.id.tv_call);
        AppTests.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("tel:13700000000", shadowOf(a).getNextStartedActivity().getDataString());
        assertEquals(String.valueOf(o.orderId), mServer.last("api/private/number").param("orderId"));
        assertEquals("[行程详情, 分享]", PassengerSession.texts(a.findViewById(R.id.titlebar)).toString());
        ((TitleBar) a.findViewById(R.id.titlebar)).rightText.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.dialog_tv_wx).performClick();
    }
}
