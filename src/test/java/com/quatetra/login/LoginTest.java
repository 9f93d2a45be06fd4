package com.quatetra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.login.activity.LoginActivity;
import com.zenretra.testing.AppTests;
import com.zenretra.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.LoginArea;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13812345678";

    private StandInServer mServer;
    private LoginActivity mActivity;

    @Before
    public void setUp() {
        mServer = AppTests.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        AppTests.standAt(23.13, 113.32);
        mActivity = AppTests.start(LoginActivity.class, new Intent());
        ((EditText) mActivity.findViewById(R.id.et_phone)).setText(PHONE);
        ((CheckBox) mActivity.findViewById(R.id.cb_check)).setChecked(true);
    }

    private void requestCode() {
        AppTests.click(mActivity, R.id.tv_code);
        AppTests.waitFor(() -> mServer.login.codes.containsKey(PHONE));
    }

    @Test
    public void signsInByPhoneAndSmsCode() {
        requestCode();
        ((EditText) mActivity.findViewById(R.id.et_code)).setText(mServer.login.codes.get(PHONE));
        AppTests.click(mActivity, R.id.btn_login);
        AppTests.waitFor(() -> mActivity.isFinishing());

        LoginArea.Member member = mServer.login.members.get(PHONE);
        PreferencesUtils prefs = GlobalPreferences.getInstance(mActivity).getPreferencesUtils();
        assertEquals(member.token, prefs.getString("user_token"));
        BaseInfo info = (BaseInfo) prefs.getObject("login_info");
        assertEquals(member.memberSeq, info.getMemberSeq());
        assertEquals(PHONE, info.getPhone());
        assertEquals(member.nickName, info.getNickName());
        assertNotNull(LoginApp.getsEnvInfo());
        // The environment goes up with the device's position.
        assertEquals("23.13", mServer.last("v1/sinfo/real_server_get").param("latitude"));
        assertEquals("113.32", mServer.last("v1/sinfo/real_server_get").param("longitude"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeKeepsNoSession() {
        requestCode();
        ((EditText) mActivity.findViewById(R.id.et_code)).setText("000000".equals(mServer.login.codes.get(PHONE)) ? "111111" : "000000");
        AppTests.click(mActivity, R.id.btn_login);
        AppTests.waitFor(() -> mActivity.findViewById(R.id.btn_login).isEnabled());

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(GlobalPreferences.getInstance(mActivity).getPreferencesUtils().getObject("login_info"));
        assertTrue(!mActivity.isFinishing());
    }

    @Test
    public void loginNeedsTheAgreement() {
        ((CheckBox) mActivity.findViewById(R.id.cb_check)).setChecked(false);
        ((EditText) mActivity.findViewById(R.id.et_code)).setText("123456");
        int sent = mServer.requests.size();
        AppTests.click(mActivity, R.id.btn_login);

        assertEquals("请阅读并勾选同意示例平台用户服务协议", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, mServer.requests.size());
    }
}
