package com.zenretra.driverapp.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.login.view.PublicWebview;
import com.zenretra.driverapp.DriverTests;
import com.zenretra.driverapp.R;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LoginArea;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceSettingTest {

    private final StandInServer mServer = AppTests.server();

    @Test
    public void serviceCentreDialsThePhoneAndSendsFeedback() throws Exception {
        LoginArea.Member m = AppTests.session("13951400001");
        ServiceCenterActivity activity = AppTests.start(ServiceCenterActivity.class, new Intent());
        TextView phone = activity.findViewById(R.id.tv_service_phone);
        AppTests.waitFor(() -> phone.getText().toString().endsWith(mServer.mine.servicePhone));
        DriverTests.click(activity, R.id.tv_service_phone);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + mServer.mine.servicePhone, dial.getDataString());

        ((EditText) activity.findViewById(R.id.et_suggestion)).setText("接单提示音太小");
        DriverTests.click(activity, R.id.btn_summit);
        AppTests.waitFor(activity::isFinishing);
        assertEquals("接单提示音太小", mServer.mine.wallets.get(m.memberSeq).feedback.get(0));
    }

    @Test
    public void settingsOpenPagesAndSwitchTrafficAndSound() throws Exception {
        LoginArea.Member m = AppTests.session("13951400002");
        SettingActivity activity = AppTests.start(SettingActivity.class, new Intent());
        AppTests.waitFor(() -> mServer.last("api/driver/switch/selectSetting") != null
                && activity.findViewById(R.id.iv_select_btn_shishilukuang).isSelected());
        DriverTests.click(activity, R.id.ll_law);
        Intent law = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublicWebview.class.getName(), law.getComponent().getClassName());
        assertEquals("法律与隐私", law.getStringExtra("title"));

        DriverTests.click(activity, R.id.iv_select_btn_shishilukuang);
        AppTests.waitFor(() -> !activity.findViewById(R.id.iv_select_btn_shishilukuang).isSelected());
        DriverTests.click(activity, R.id.iv_select_btn_yinxiaotishi);
        AppTests.waitFor(() -> !activity.findViewById(R.id.iv_select_btn_yinxiaotishi).isSelected());
        assertEquals(2, mServer.mine.wallets.get(m.memberSeq).realStatus);
        assertEquals(2, mServer.mine.wallets.get(m.memberSeq).sound);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void htmlPageShowsTheTextWithFittedImages() {
        WebViewActivity activity = AppTests.start(WebViewActivity.class, WebViewActivity.newIntent(
                RuntimeEnvironment.getApplication(), "公告", "<p>新规</p><img src=\"a.png\">"));
        assertEquals("公告", ((TitleBar) activity.findViewById(R.id.titlebar)).titleText.getText().toString());
        assertEquals("<p>新规</p><img height=\"250px\"; width=\"100%\" src=\"a.png\">",
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
    }
}
