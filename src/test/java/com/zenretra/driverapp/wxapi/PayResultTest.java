package com.zenretra.driverapp.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.activity.DrivingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Payment results: WeChat's answer comes back through the entry screen to the trip screens listening. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void weChatAnswerReachesTheListeningTripScreen() {
        AppTests.server();
        AppTests.signIn("13970030004");
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<DrivingActivity> screen =
                Robolectric.buildActivity(DrivingActivity.class, DrivingActivity.getNewIntent(app, 1)).setup();
        DrivingActivity trip = screen.get();

        // WeChat answers the payment as its SDK channel sends it: an unpaid (cancelled) PayResp.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = "com.zenretra.userapp.wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        AppTests.waitFor(() -> ShadowToast.showedToast(trip.getString(R.string.WeChat_Pay_fail)));
        assertTrue(entry.isFinishing());
        screen.pause().stop().destroy();
    }
}
