package com.zenretra.userapp.mine.activity;

import static com.zenretra.testing.AppTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.PassengerSession;
import com.zenretra.userapp.R;
import com.zenretra.userapp.activity.FillPersonActivity;
import com.zenretra.userapp.main.sharecar.activity.LocationProtectionActivity;
import com.zenretra.userapp.publicview.PublicWebview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LoginArea;
import server.StandInServer;

/** The drawer's safety centre, service centre and notice pages, and the web page screen they open. */
@RunWith(RobolectricTestRunner.class)
public class SafetyAndServiceTest {

    private StandInServer mServer;
    private LoginArea.Member mMember;

    @Before
    public void setUp() throws Exception {
        mServer = AppTests.server();
        mMember = AppTests.session("13971050001");
    }

    @Test
    public void safetyCentreScoresContactAndLocationProtection() {
        mServer.passengerShareCar.emergencyPhones.put(mMember.memberSeq, "13900000005");
        SafeCenterActivity a = AppTests.start(SafeCenterActivity.class, new Intent());
        AppTests.waitFor(() -> text(a, R.id.tv_fen).length() > 0);

        assertEquals("80分", text(a, R.id.tv_fen));
        assertEquals("已设置", text(a, R.id.tv_jinjilianxiren));
        assertEquals("未开启", text(a, R.id.tv_shishiweizhi));
        PassengerSession.click(a, R.id.ll_jinjilianxiren);
        assertEquals(FillPersonActivity.TYPE_URGENCY, shadowOf(a).getNextStartedActivity().getIntExtra(FillPersonActivity.TYPE_KEY, -1));
        PassengerSession.click(a, R.id.ll_shishiweizhi);
        assertEquals(LocationProtectionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        for (int row : new int[]{R.id.ll_xingchengluyin, R.id.ll_yinsihaoma, R.id.ll_ruyibaozhang}) {
            PassengerSession.click(a, row);
            assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith("RuYiActivity"));
        }
    }

    @Test
    public void serviceHotlineDialsAndFeedbackIsSent() {
        ServiceCenterActivity a = AppTests.start(ServiceCenterActivity.class, new Intent());
        AppTests.waitFor(() -> text(a, R.id.tv_service_phone).endsWith(mServer.mine.servicePhone));
        PassengerSession.click(a, R.id.tv_service_phone);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + mServer.mine.servicePhone, dial.getDataString());

        PassengerSession.click(a, R.id.btn_summit);
        assertEquals(a.getString(R.string.tijiaofankui_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_suggestion)).setText("司机很准时");
        PassengerSession.click(a, R.id.btn_summit);
        AppTests.waitFor(a::isFinishing);
        assertTrue(mServer.mine.wallets.get(mMember.memberSeq).feedback.contains("司机很准时"));
    }

    @Test
    public void noticePagesOpenInTheWebPageScreen() {
        NoticeActivity a = AppTests.start(NoticeActivity.class, new Intent());
        PassengerSession.click(a, R.id.ll_law);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(PublicWebview.class.getName(), page.getComponent().getClassName());

        PublicWebview web = AppTests.start(PublicWebview.class, page);
        assertTrue(PassengerSession.texts(web.findViewById(R.id.titlebar)).contains("法律与隐私"));
        WebView view = (WebView) ((LinearLayout) web.findViewById(R.id.parentView)).getChildAt(((LinearLayout) web.findViewById(R.id.parentView)).getChildCount() - 1);
        assertEquals("https://notice-host.example/notice/app/privacy.html", shadowOf(view).getLastLoadedUrl());
    }
}
