package com.zenretra.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.activity.RegisterActivity;
import com.zenretra.driverapp.main.MainActivity;
import com.zenretra.driverapp.utils.ShareUtil;
import com.zenretra.driverapp.wxapi.WXEntryActivity;
import com.zenretra.driverapp.wxapi.WXPayEntryActivity;
import com.zenretra.testing.AppTests;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LoginArea;

@RunWith(RobolectricTestRunner.class)
public class GateAndWebTest {

    private Intent gateLeadsTo(int attestation, int car, int papers, int fillOut) throws Exception {
        AppTests.session("13951100001");
        BaseInfo info = (BaseInfo) GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils().getObject("login_info");
        info.setAttestation(attestation);
        info.setCarAuth(car);
        info.setPapersAuth(papers);
        info.setFillOut(fillOut);
        GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils().putObject("login_info", info);
        WelcomeActivity gate = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(gate.isFinishing());
        return shadowOf(gate).getNextStartedActivity();
    }

    @Test
    public void gateSendsTheDriverToTheFirstUnfinishedStep() throws Exception {
        Intent car = gateLeadsTo(1, 0, 0, 0);
        assertEquals(RegisterActivity.class.getName(), car.getComponent().getClassName());
        assertEquals(RegisterActivity.TYPE_CAR, car.getIntExtra(RegisterActivity.TYPE_KEY, -1));
        Intent review = gateLeadsTo(1, 3, 1, 1);
        assertEquals(RegisterActivity.TYPE_CHECK, review.getIntExtra(RegisterActivity.TYPE_KEY, -1));
        assertEquals(MainActivity.class.getName(), gateLeadsTo(1, 1, 1, 1).getComponent().getClassName());
    }

    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void activityPageLoadsWithTheSessionAndShares() throws Exception {
        LoginArea.Member m = AppTests.session("13951100002");
        Intent intent = new Intent().putExtra("webactivity.key.Url", "https://act.example/page")
                .putExtra("webactivity.key.Title", "活动").putExtra("webactivity.key.Description", "说明");
        WebActivity activity = AppTests.start(WebActivity.class, intent);
        assertEquals("https://act.example/page?memberPhone=" + m.phone + "&memberToken=" + m.token,
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        WebView web = activity.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link("https://act.example/rules")));
        assertEquals("https://act.example/rules", shadowOf(web).getLastLoadedUrl());

        ((TitleBar) activity.findViewById(R.id.titlebar)).rightText.performClick();
        AppTests.waitFor(() -> true);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sharingATripNeedsWeChatSignIn() throws Exception {
        AppTests.session("13951100003");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareUtil.getAuth(activity, "42", "杭州", "上海", "明天 08:00", "2");
        AppTests.waitFor(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void weChatCallbackScreensCloseWithoutAWeChatMessage() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
    }
}
