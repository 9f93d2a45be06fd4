package com.zenretra.driverapp.main.sharecar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ralvefen.dlcrongcloudlibrary.style.LocationMessageContent;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.DriverShares;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.LoginArea;
import server.PassengerShareCarArea;
import server.StandInServer;

/** After the trip: rating the passenger, complaining, calling customer service, chatting. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTests.Places.class, AppTests.Chats.class}, instrumentedPackages = "io.rong.imkit")
public class AfterTripTest {

    private final StandInServer mServer = AppTests.server();

    private PassengerShareCarArea.Order finished(String driverPhone, String passengerPhone) {
        LoginArea.Member driver = DriverShares.driver(driverPhone);
        PassengerShareCarArea.Order o = DriverShares.taken(driver, DriverShares.trip(passengerPhone, "113.27,23.13", "113.32,23.14", "天河北", "1"));
        o.pickUpTime = "2030-01-01 08:05:00";
        o.status = 3;
        o.trip.status = 3;
        return o;
    }

    /** The list the order screen hands over when the last passenger got off. */
    private static Intent rating(PassengerShareCarArea.Order o) {
        Map<String, Object> row = new HashMap<>();
        row.put("orderId", o.orderId);
        row.put("passengerId", Integer.valueOf(o.trip.memberSeq));
        row.put("passengerName", "乘客");
        row.put("orderStatus", "4");
        row.put("startTime", o.trip.startTime);
        return new Intent().putExtra("list", new Gson().toJson(Collections.singletonList(row)));
    }

    @Test
    public void ratesThePassenger() {
        PassengerShareCarArea.Order o = finished("13951050001", "13951050002");
        EvaluateUserActivity rate = AppTests.start(EvaluateUserActivity.class, rating(o));
        AppTests.waitFor(() -> mServer.last("api/order/evaluate/list") != null && rate.findViewById(R.id.tv_content) != null);
        AppTests.clickItem(rate.findViewById(R.id.recycler_view), 1, 0);
        // The tapped tag shows as chosen (the selected state of its background).
        View chosen = AppTests.row(rate.findViewById(R.id.recycler_view), 2, 1).findViewById(R.id.tv_content);
        assertEquals(0xFF4474FF, ((GradientDrawable) chosen.getBackground().getCurrent()).getColor().getDefaultColor());
        AppTests.click(rate, R.id.tv_confirm);
        AppTests.waitFor(rate::isFinishing);

        assertEquals(5, mServer.driverShareCar.runs.get(o.orderId).starLevel);
        assertEquals(mServer.driverShareCar.goodTags.get(0) + "," + mServer.driverShareCar.goodTags.get(1), mServer.driverShareCar.runs.get(o.orderId).tag);
        assertEquals(o.trip.memberSeq, mServer.last("api/order/evaluate/driver").param("passengerId"));
    }

    @Test
    public void complainsAboutThePassengerAndDialsService() {
        PassengerShareCarArea.Order o = finished("13951050003", "13951050004");
        EvaluateUserActivity rate = AppTests.start(EvaluateUserActivity.class, rating(o));
        ((TitleBar) rate.findViewById(R.id.title_bar)).rightText.performClick();
        Intent intent = shadowOf(rate).getNextStartedActivity();
        assertEquals(o.orderId, intent.getIntExtra("orderId", 0));

        ComplaintActivity complain = AppTests.start(ComplaintActivity.class, intent);
        AppTests.waitFor(() -> complain.findViewById(R.id.tv_content) != null && mServer.last("api/service/phone") != null);
        ((EditText) complain.findViewById(R.id.et_complaint_content)).setText("迟到二十分钟");
        AppTests.click(complain, R.id.btn_confirm);
        AppTests.waitFor(() -> !mServer.driverShareCar.complaints.isEmpty() && complain.isFinishing());
        Map<String, Object> c = mServer.driverShareCar.complaints.get(mServer.driverShareCar.complaints.size() - 1);
        assertEquals(o.orderId, c.get("orderId"));
        assertEquals("乘客迟到", c.get("content"));
        assertEquals("迟到二十分钟", c.get("expendsContents"));

        shadowOf(Looper.getMainLooper()).idle();
        ((TitleBar) complain.findViewById(R.id.titlebar)).rightText.performClick();
        assertTrue(shadowOf(complain).getNextStartedActivity().getData().toString().endsWith(mServer.mine.servicePhone));
    }

    @Test
    public void chatsWithThePassengerByQuickTag() {
        PassengerShareCarArea.Order o = finished("13951050005", "13951050006");
        EvaluateUserActivity rate = AppTests.start(EvaluateUserActivity.class, rating(o));
        AppTests.click(rate, R.id.iv_send_msg);
        Intent conversation = shadowOf(rate).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(conversation, 0).activityInfo.name);

        ChatActivity chat = AppTests.start(ChatActivity.class, conversation);
        AppTests.waitFor(() -> mServer.last("api/chat/tag") != null && chat.findViewById(R.id.tv_content) != null);
        AppTests.clickItem(chat.findViewById(R.id.recyclerView), 1, 0);
        Message sent = AppTests.Chats.SENT.get(AppTests.Chats.SENT.size() - 1);
        assertEquals(o.trip.memberSeq + "memberId", sent.getTargetId());
        assertEquals(mServer.driverShareCar.chatTags.get(1), ((TextMessage) sent.getContent()).getContent());
    }

    @Test
    public void sendsTheCurrentLocationInChat() {
        DriverShares.driver("13951050007");
        ChatActivity chat = AppTests.start(ChatActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName() + "/conversation/private?targetId=42memberId")));
        AppTests.click(chat, R.id.tv_send_location);
        SendCurrentLocationActivity send = AppTests.start(SendCurrentLocationActivity.class, shadowOf(chat).getNextStartedActivity());
        AppTests.waitFor(() -> send.findViewById(R.id.tv_title) != null);
        AppTests.clickItem(send.findViewById(R.id.recyclerView), 0, 0);
        ((TitleBar) send.findViewById(R.id.title_bar)).rightText.performClick();

        assertTrue(send.isFinishing());
        Message sent = AppTests.Chats.SENT.get(AppTests.Chats.SENT.size() - 1);
        assertEquals("42memberId", sent.getTargetId());
        LocationMessageContent place = (LocationMessageContent) sent.getContent();
        assertEquals(DriverShares.LAT, place.getLat(), 1e-6);
        assertEquals(DriverShares.LNG, place.getLng(), 1e-6);
    }
}
