package com.zenretra.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.paylibrary.wechat.WXPayResult;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenretra.driverapp.DriverTests;
import com.zenretra.driverapp.activity.RegisterActivity;
import com.zenretra.driverapp.main.sharecar.activity.ChatActivity;
import com.zenretra.testing.AppTests;
import com.zenretra.userapp.main.sharecar.PassengerShares;
import com.zenretra.userapp.main.sharecar.activity.OrderDetailActivity;
import com.zenretra.widget.Iinterface.IStringData;
import com.zenretra.widget.dialog.ADWebDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.message.TextMessage;
import io.rong.imlib.model.Message;

/** The shared widgets through the screens that use them: tags, alert sheet, keyboard monitor, input bar, ad page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTests.Places.class, AppTests.Chats.class}, instrumentedPackages = "io.rong.imkit")
public class SharedWidgetsTest {

    private static String text(TagListView<?> tags, int i) {
        return ((TextView) tags.getChildAt(i)).getText().toString();
    }

    /** The soft keyboard as the window sees it: the visible frame (the display here) shrinks while it is up. */
    private static void keyboard(Activity activity, boolean up) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(up ? 200 : 470);
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void showsTwoShortTagsThenAllOnEllipsis() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagListView<IStringData> tags = new TagListView<>(activity);
        activity.setContentView(tags);
        List<IStringData> places = new ArrayList<>();
        for (String s : Arrays.asList("北京西站南广场", "首都机场", "国贸大厦")) {
            places.add(() -> s);
        }
        Object[] clicked = new Object[2];
        tags.setOnTagClickListener((pos, data) -> {
            clicked[0] = pos;
            clicked[1] = data;
        });
        tags.setList(places);
        AppTests.waitFor(() -> tags.getChildCount() > 0);

        assertEquals(3, tags.getChildCount());
        assertEquals("北京西站...", text(tags, 0));
        assertEquals("首都机场", text(tags, 1));
        assertEquals("...", text(tags, 2));

        tags.getChildAt(2).performClick();
        assertEquals(3, tags.getChildCount());
        assertEquals("北京西站南广场", text(tags, 0));
        assertEquals("国贸大厦", text(tags, 2));
        tags.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
        assertEquals(places.get(2), clicked[1]);
    }

    /** Driver real-name form: the sex row opens the alert sheet, and the keyboard closing re-checks the form. */
    @Test
    public void realNameFormTakesSexFromTheSheetAndChecksOnKeyboardClose() throws Exception {
        AppTests.server();
        AppTests.session("13951090001");
        RegisterActivity activity = AppTests.start(RegisterActivity.class,
                new Intent().putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_REAL_NAME));
        DriverTests.click(activity, com.zenretra.driverapp.R.id.iv_card);
        DriverTests.pickPhoto(activity);
        DriverTests.click(activity, com.zenretra.driverapp.R.id.iv_card_back);
        DriverTests.pickPhoto(activity);
        View add = activity.findViewById(com.zenretra.driverapp.R.id.btn_add);
        assertFalse(add.isEnabled());

        DriverTests.click(activity, com.zenretra.driverapp.R.id.ll_sex);
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(2) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(2).performClick();
        AppTests.waitFor(() -> !sheet.isShowing());
        assertEquals("女", ((TextView) activity.findViewById(com.zenretra.driverapp.R.id.tv_sex)).getText().toString());

        keyboard(activity, true);
        ((EditText) activity.findViewById(com.zenretra.driverapp.R.id.et_city)).setText("杭州");
        ((EditText) activity.findViewById(com.zenretra.driverapp.R.id.et_name)).setText("李四");
        ((EditText) activity.findViewById(com.zenretra.driverapp.R.id.et_card)).setText("11010519491231002X");
        assertFalse(add.isEnabled());
        keyboard(activity, false);
        assertTrue(add.isEnabled());
    }

    /** Driver's share-car chat (opened by the IM kit's conversation link): the input bar sends its text and hides the quick bar while typing. */
    @Test
    public void chatInputSendsItsTextToTheConversation() {
        AppTests.server();
        AppTests.signIn("13951090002");
        ChatActivity chat = AppTests.start(ChatActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://com.zenretra.userapp/conversation/private?targetId=13951090003memberId")));
        keyboard(chat, true);
        assertEquals(View.GONE, chat.findViewById(com.zenretra.driverapp.R.id.blank_view).getVisibility());
        EditText edit = chat.findViewById(R.id.edit);
        edit.setText("我到了");
        chat.findViewById(R.id.send).performClick();
        keyboard(chat, false);

        assertEquals("", edit.getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(com.zenretra.driverapp.R.id.blank_view).getVisibility());
        Message sent = AppTests.Chats.SENT.get(AppTests.Chats.SENT.size() - 1);
        assertEquals("13951090003memberId", sent.getTargetId());
        assertEquals("我到了", ((TextMessage) sent.getContent()).getContent());
    }

    /** Passenger's share-car payment: once WeChat reports it paid, the promo page shows; closing it ends the screen paid. */
    @Test
    public void paidOrderShowsThePromoPage() throws Exception {
        // A fresh default bus: one a former test made would deliver MAIN events on that test's looper.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        String page = "https://www.promo-host.example/static/youhuiquan/index.html";
        OrderDetailActivity order = AppTests.start(OrderDetailActivity.class, OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(),
                PassengerShares.trip(PassengerShares.passenger("13951090004")).id, "30.00", "30", "0", "", PassengerShares.LAT, PassengerShares.LNG));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // WeChat's answer as WXPayCallbackActivity posts it (PayResultTest follows that path).
        EventBus.getDefault().post(new WXPayResult(paid));
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ADWebDialog);

        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals(page, shadowOf((WebView) ad.findViewById(R.id.webview)).getLastLoadedUrl());
        ad.findViewById(R.id.mask).performClick();
        assertEquals("https://www.promo-host.example/static/youhuiquan/activity.html", shadowOf(order).getNextStartedActivity().getDataString());
        ad.findViewById(R.id.ib_close).performClick();
        AppTests.waitFor(order::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
    }
}
