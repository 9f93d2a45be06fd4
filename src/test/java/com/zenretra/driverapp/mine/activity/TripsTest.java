package com.zenretra.driverapp.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenretra.driverapp.DriverTests;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.activity.PersonInfoActivity;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.DriverMineArea;
import server.LoginArea;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TripsTest {

    private final StandInServer mServer = AppTests.server();

    private static Intent trips(String label) {
        return new Intent().putExtra("uplabel", label);
    }

    private DriverMineArea.ShareOrder shareOrder(LoginArea.Member m) {
        DriverMineArea.ShareOrder o = new DriverMineArea.ShareOrder();
        o.amount = "30";
        o.startName = "西湖";
        o.endName = "虹桥";
        o.startingPoint = "120.15,30.27";
        o.endPoint = "121.32,31.19";
        o.cityId = "310100";
        o.cityName = "上海";
        o.startCityId = "330100";
        return mServer.mine.shareOrder(m.memberSeq, o);
    }

    @Test
    public void shareCarTripsListAndOpenTheDetail() throws Exception {
        LoginArea.Member m = AppTests.session("13951600001");
        DriverMineArea.ShareOrder order = shareOrder(m);
        RouteActivity activity = AppTests.start(RouteActivity.class, trips("share_car"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_num_shunfengche)).getText().toString());

        AppTests.clickItem(list, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.orderId, detail.getIntExtra("order_id", -1));
        assertEquals(0, detail.getIntExtra("state_type", -1));
    }

    @Test
    public void tripDetailShowsTheFinishedOrder() throws Exception {
        LoginArea.Member m = AppTests.session("13951600004");
        DriverMineArea.ShareOrder order = shareOrder(m);
        order.passengerName = "乘客小周";
        order.passengerTelephone = "13951609999";
        RouteDetailsActivity activity = AppTests.start(RouteDetailsActivity.class, RouteDetailsActivity.getNewIntent(
                RuntimeEnvironment.getApplication(), 0, order.orderId));
        AppTests.waitFor(() -> order.orderNo.contentEquals(((TextView) activity.findViewById(R.id.tv_order_num)).getText()));
        assertEquals("乘客小周", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("西湖", ((TextView) activity.findViewById(R.id.tv_from_where)).getText().toString());
        DriverTests.click(activity, R.id.tv_phone);
        AppTests.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("tel:13951609999", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void unpaidTripDetailShowsItsOrderNumber() throws Exception {
        LoginArea.Member m = AppTests.session("13951600005");
        DriverMineArea.ShareOrder order = shareOrder(m);
        RouteDetailsActivity activity = AppTests.start(RouteDetailsActivity.class, RouteDetailsActivity.getNewIntent(
                RuntimeEnvironment.getApplication(), 2, order.orderId));
        AppTests.waitFor(() -> "西湖".contentEquals(((TextView) activity.findViewById(R.id.tv_from_where_nopay)).getText()));
        assertEquals(order.orderNo, ((TextView) activity.findViewById(R.id.tv_order_num_nopay)).getText().toString());
    }

    @Test
    public void republishWithAnUnfinishedProfileOpensTheProfile() throws Exception {
        LoginArea.Member m = AppTests.session("13951600002");
        shareOrder(m);
        RouteActivity activity = AppTests.start(RouteActivity.class, trips("share_car"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppTests.row(list, 1, 0).findViewById(R.id.repush).performClick();
        AppTests.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(m.memberSeq, mServer.last("v1/member/get_baseinfo").param("memberSeq"));
    }

    @Test
    public void quickCarTripsList() throws Exception {
        LoginArea.Member m = AppTests.session("13951600003");
        DriverMineArea.QuickOrder o = new DriverMineArea.QuickOrder();
        o.startPointName = "武林广场";
        o.endPointName = "城站";
        o.settlementPrice = "18.50";
        o.paymentStatus = 1;
        mServer.mine.quickOrder(m.memberSeq, o);
        RouteActivity activity = AppTests.start(RouteActivity.class, trips("quick_car"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("武林广场", ((TextView) AppTests.row(list, 1, 0).findViewById(R.id.tv_from_where)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_num_kuaiche)).getText().toString());
        assertEquals(m.token, mServer.last("api/member/pageOrders").param("token"));
    }
}
