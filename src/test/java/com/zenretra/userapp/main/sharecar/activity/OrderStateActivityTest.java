package com.zenretra.userapp.main.sharecar.activity;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import com.zenretra.testing.AppTests;
import com.zenretra.userapp.PassengerSession;
import com.zenretra.userapp.R;
import com.zenretra.userapp.view.CancelOrderDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.LoginArea;
import server.PassengerShareCarArea;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AppTests.Places.class)
public class OrderStateActivityTest {

    @Test
    public void listsCandidateDriversInvitesAndOpensTheirRoute() {
        LoginArea.Member m = passenger("13977300001");
        PassengerShareCarArea.Trip t = trip(m);
        route("13977300091", t);
        OrderStateActivity a = AppTests.start(OrderStateActivity.class, OrderStateActivity.getNewIntent(RuntimeEnvironment.getApplication(), t.id, 0));
        android.support.v7.widget.RecyclerView list = a.findViewById(R.id.recycler_view);
        tapRow(list, 1, 0);
        assertEquals(DriverWayActivity.class.getName(), nextScreen(a));
        int since = AppTests.server().requests.size();
        tap(AppTests.row(list, 1, 0).findViewById(R.id.btn_invite));
        assertEquals(String.valueOf(t.id), sent("api/travel/booking/invite", since).param("passengerTravelId"));
        waitFor(() -> !t.invited.isEmpty());
        tap(AppTests.row(list, 1, 0).findViewById(R.id.iv_icon));
        assertEquals(DriverMsgActivity.class.getName(), nextScreen(a));
    }

    @Test
    public void aDriverWithoutSexIsListedAndOpens() {
        LoginArea.Member m = passenger("13977300004");
        PassengerShareCarArea.Trip t = trip(m);
        route("13977300094", t).sex = null;
        OrderStateActivity a = AppTests.start(OrderStateActivity.class, OrderStateActivity.getNewIntent(RuntimeEnvironment.getApplication(), t.id, 0));
        tapRow(a.findViewById(R.id.recycler_view), 1, 0);
        android.content.Intent way = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(DriverWayActivity.class.getName(), way.getComponent().getClassName());
        DriverWayActivity w = AppTests.start(DriverWayActivity.class, way);
        assertNotNull(w.findViewById(R.id.iv_sex).getBackground());
    }

    @Test
    public void titleBarCancelEntryCancelsTheTrip() {
        LoginArea.Member m = passenger("13977300003");
        PassengerShareCarArea.Trip t = trip(m);
        OrderStateActivity a = AppTests.start(OrderStateActivity.class, OrderStateActivity.getNewIntent(RuntimeEnvironment.getApplication(), t.id, 0));
        TitleBar bar = a.findViewById(R.id.titlebar);
        assertEquals("[订单状态, 取消订单]", PassengerSession.texts(bar).toString());
        tap(bar.rightText);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CancelOrderDialog);
        tap(inDialog(R.id.tv_cancelOrder));
        waitFor(a::isFinishing);
        assertEquals(String.valueOf(t.id), AppTests.server().last("api/travel/passenger/nonOrder/cancel").param("travelId"));
    }

    @Test
    public void longTripsAreScoredLocallyAndMqttEightCloses() {
        LoginArea.Member m = passenger("13977300002");
        PassengerShareCarArea.Trip t = trip(m);
        t.distance = 200;
        route("13977300092", t);
        int since = AppTests.server().requests.size();
        OrderStateActivity a = AppTests.start(OrderStateActivity.class, OrderStateActivity.getNewIntent(RuntimeEnvironment.getApplication(), t.id, 0));
        sent("api/travel/booking/similarity/fornt", since);
        tapRow(a.findViewById(R.id.recycler_view), 1, 0);
        org.greenrobot.eventbus.EventBus.getDefault().post(mqtt("8"));
        later(1100);
        assertTrue(a.isFinishing());
    }
}
