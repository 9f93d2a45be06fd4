package com.zenretra.userapp.main.appactivitys;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.LoginArea;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTests.Places.class)
public class AppActivityActTest {

    @Test
    public void pageBridgeTakesTheCouponAndShareReportsTheOutcome() {
        LoginArea.Member m = passenger("13978300001");
        AppActivityAct page = AppTests.start(AppActivityAct.class, new Intent());
        page.LiJiShiYong("1");
        waitFor(page::isFinishing);
        assertEquals(m.phone, AppTests.server().last("mo_bile/index.php").param("phone"));

        AppActivityAct share = AppTests.start(AppActivityAct.class, new Intent());
        tap(((cn.dlc.commonlibrary.ui.widget.TitleBar) share.findViewById(R.id.title_bar)).rightText);
        tap(inDialog(R.id.dialog_tv_wx));
        waitFor(() -> "分享失败啦".equals(ShadowToast.getTextOfLatestToast()));
    }
}
