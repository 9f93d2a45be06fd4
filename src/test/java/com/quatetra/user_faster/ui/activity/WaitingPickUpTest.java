package com.quatetra.user_faster.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quatetra.user_faster.QuickCarTests;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.chat.msg.TempChatActivity;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.UserFasterApp;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.LoginArea;
import server.PassengerQuickCarArea;

/** Waiting for pick-up: the driver, own position to the driver, the driver's distance, calling, chat, arrival, cancelling. */
@RunWith(RobolectricTestRunner.class)
public class WaitingPickUpTest {

    private PassengerQuickCarArea.Order mOrder;

    private WaitingPickUpActivity open(String phone) {
        LoginArea.Member m = QuickCarTests.passenger(phone);
        mOrder = QuickCarTests.order(m, 2);
        WaitingPickUpActivity a = AppTests.start(WaitingPickUpActivity.class, QuickCarTests.trip(mOrder));
        AppTests.waitFor(() -> "粤A12345".equals(((TextView) a.findViewById(R.id.car_name)).getText().toString()));
        QuickCarTests.locate(a, 23.140, 113.330, "广州市", "天河城");
        return a;
    }

    @Test
    public void showsTheDriverSendsOwnPositionAndCallsTheDriver() {
        WaitingPickUpActivity a = open("13988210301");
        LoginArea.Member driver = AppTests.server().login.bySeq(mOrder.driverId);
        assertEquals(driver.nickName, ((TextView) a.findViewById(R.id.driver_name)).getText().toString());
        String push = AppTests.PUBLISHED.get(AppTests.PUBLISHED.size() - 1);
        assertTrue(push, push.startsWith("member-" + mOrder.driverId + " ") && push.contains("\"type\":\"101\"") && push.contains("\"oId\":\"" + mOrder.id + "\""));

        QuickCarTests.mqtt("101", "23.143", "113.331");
        assertTrue(((TextView) a.findViewById(R.id.add_schedu_fee)).getText().toString().startsWith("司机正努力赶来，距离您还有"));

        AppTests.click(a, R.id.btn_img_call_phone);
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        assertEquals(String.valueOf(mOrder.id), AppTests.server().last("api/member/private/number").param("orderId"));
        assertEquals(driver.phone, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals("tel:" + driver.phone, dial.getDataString());
    }

    @Test
    public void driverArrivalLeadsToTheTripAndCancelLeadsToTheReason() {
        WaitingPickUpActivity a = open("13988210302");
        QuickCarTests.mqtt("65", null, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertEquals(StrokeProcessingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        WaitingPickUpActivity b = open("13988210303");
        AppTests.click(b, R.id.tv_btn_quxiaodingdan);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tv_dialog_quxiaodingdan).performClick();
        AppTests.waitFor(b::isFinishing);
        assertEquals(6, mOrder.orderStatus);
        Intent reason = shadowOf(b).getNextStartedActivity();
        assertEquals(QuXiaoStrokeActivity.class.getName(), reason.getComponent().getClassName());
        assertEquals(2, reason.getIntExtra("type", 0));
    }

    @Test
    public void chatLogsIntoImThenOpensTheDriversTempChat() {
        WaitingPickUpActivity a = open("13988210304");
        // As the main screen sets it: the uid lookup goes to the IM server's common controller.
        IMClientConfig.instance().httpRootUrl("im.carpool.example").imRegistUrl(IMClientConfig.instance().getHTTP_COMMON_CONTROLLER_URL() + "rest_post");
        // The IM account under login's Constant.CHAT_UID, as LoginActivity keeps it at sign-in.
        GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils().putString("chat_uid", "13988210304");
        AppTests.click(a, R.id.uf_iv_message);
        Intent[] chat = new Intent[1];
        AppTests.waitFor(() -> (chat[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(TempChatActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals(AppTests.server().im.uids.get("149810304"), chat[0].getStringExtra("__tempChatUIDForInit__"));
        assertTrue(UserFasterApp.isLoginIM);
        assertEquals(AppTests.server().im.uids.get("139810304"), IMClientConfig.instance().getIMClientManager().getLocalUserInfo().getUser_uid());
    }
}
