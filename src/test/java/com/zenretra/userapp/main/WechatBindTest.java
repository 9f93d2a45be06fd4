package com.zenretra.userapp.main;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;

import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.testing.AppTests;
import com.zenretra.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LoginArea;
import server.StandInServer;

/** Driver mode binds the WeChat ids kept from an earlier WeChat sign-in to the signed-in phone (no WeChat here to ask again). */
@RunWith(RobolectricTestRunner.class)
public class WechatBindTest {

    private final PreferencesUtils mPrefs = GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils();
    private org.robolectric.android.controller.ActivityController<MainActivity> mMain;

    /** The preferences outlive the test (one GlobalPreferences per JVM): the main screen closes, the role and ids go. */
    @After
    public void tearDown() {
        if (mMain != null) {
            mMain.pause().stop().destroy();
        }
        mPrefs.remove("driver_mode");
        mPrefs.remove("unionid");
        mPrefs.remove("openid");
    }

    @Test
    public void driverModeBindsTheKeptWeChatIds() {
        StandInServer server = AppTests.server();
        LoginArea.Member member = AppTests.signIn("13970030003");
        mPrefs.putString("driver_mode", "1");
        mPrefs.putString("unionid", "union-3");
        mPrefs.putString("openid", "open-3");

        mMain = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        AppTests.waitFor(() -> server.login.wechat.containsKey(member.phone));
        assertArrayEquals(new String[]{"union-3", "open-3"}, server.login.wechat.get(member.phone));
    }
}
