package com.quatetra.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.login.R;
import com.quatetra.login.login.activity.LoginActivity;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicWebviewTest {

    @Test
    public void protocolRowShowsTheUserAgreement() {
        AppTests.server();
        LoginActivity login = AppTests.start(LoginActivity.class, new Intent());
        AppTests.click(login, R.id.ll_protocol);
        PublicWebview page = AppTests.start(PublicWebview.class, shadowOf(login).getNextStartedActivity());

        assertEquals("用户服务协议", ((TitleBar) page.findViewById(R.id.titlebar)).titleText.getText().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.parentView)).getChildAt(0);
        assertEquals("https://app.example/notice/agreement/user.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void contentShowsAsHtmlAndBackWalksThePages() {
        PublicWebview page = AppTests.start(PublicWebview.class,
                PublicWebview.newInstance(AppTests.start(LoginActivity.class, new Intent()), null, "<p>规则</p>", null));
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.parentView)).getChildAt(0);
        assertEquals("<p>规则</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        shadowOf(web).pushEntryToHistory("https://app.example/a.html");
        shadowOf(web).pushEntryToHistory("https://app.example/b.html");
        page.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
    }
}
