package com.zenretra.userapp.main.sharecar;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.Context;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTests.Places.class, ActivityNoticeManagerTest.NoSandbox.class})
public class ActivityNoticeManagerTest {

    /** LocalActivityManager launches through ActivityThread, whose SDK-sandbox check Robolectric's package manager cannot answer. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    @Test
    public void noticeCentreHostsNotificationsAndMessages() {
        passenger("13978700001");
        int since = AppTests.server().requests.size();
        ActivityNoticeManager a = AppTests.start(ActivityNoticeManager.class, new Intent());
        android.support.v4.view.ViewPager pager = a.findViewById(R.id.function_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        sent("api/driver/invite/select", since);
    }
}
