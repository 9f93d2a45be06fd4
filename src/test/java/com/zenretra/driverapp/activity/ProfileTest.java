package com.zenretra.driverapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.parkingwang.keyboard.view.InputView;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.DriverTests;
import com.zenretra.driverapp.R;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.LoginArea;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final StandInServer mServer = AppTests.server();

    private Intent register(int type) {
        return new Intent().putExtra(RegisterActivity.TYPE_KEY, type);
    }

    @Test
    public void profileShowsEachStateAndOpensItsForm() throws Exception {
        LoginArea.Member m = AppTests.session("13951000001");
        mServer.driverCore.profile(m).put("driverCarInfoIsauth", 3);
        PersonInfoActivity activity = AppTests.start(PersonInfoActivity.class, new Intent());
        AppTests.waitFor(() -> "审核中".contentEquals(((TextView) activity.findViewById(R.id.tv_car)).getText()));
        assertEquals("未填写", ((TextView) activity.findViewById(R.id.tv_real_name)).getText().toString());

        DriverTests.click(activity, R.id.ll_car);
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.TYPE_CHECK, check.getIntExtra(RegisterActivity.TYPE_KEY, -1));
        assertEquals(RegisterActivity.TYPE_CAR, check.getIntExtra(RegisterActivity.CHECK_KEY, -1));
        DriverTests.click(activity, R.id.ll_real_name);
        assertEquals(RegisterActivity.TYPE_REAL_NAME, shadowOf(activity).getNextStartedActivity().getIntExtra(RegisterActivity.TYPE_KEY, -1));
    }

    @Test
    public void realNameStepRefusesABadIdCardThenUploadsAndRefreshesTheProfile() throws Exception {
        LoginArea.Member m = AppTests.session("13951000002");
        StandInServer.Request before = mServer.last("v1/member/get_baseinfo");
        PersonInfoActivity profile = AppTests.start(PersonInfoActivity.class, new Intent());
        AppTests.sentAfter("v1/member/get_baseinfo", before);
        AppTests.waitFor(() -> !profile.isFinishing()
                && "未填写".contentEquals(((TextView) profile.findViewById(R.id.tv_real_name)).getText()));
        RegisterActivity activity = AppTests.start(RegisterActivity.class, register(RegisterActivity.TYPE_REAL_NAME));
        DriverTests.click(activity, R.id.iv_card);
        DriverTests.pickPhoto(activity);
        DriverTests.click(activity, R.id.iv_card_back);
        DriverTests.pickPhoto(activity);
        ((EditText) activity.findViewById(R.id.et_city)).setText("杭州");
        ((TextView) activity.findViewById(R.id.tv_sex)).setText("女");
        ((EditText) activity.findViewById(R.id.et_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.et_card)).setText("1101051949123100");
        DriverTests.click(activity, R.id.btn_add);
        assertEquals("身份号码格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_card)).setText("11010519491231002X");
        DriverTests.click(activity, R.id.btn_add);
        AppTests.waitFor(activity::isFinishing);

        StandInServer.Request sent = mServer.last("v1/member/set_driver_info");
        assertEquals("4", sent.param("type"));
        assertEquals("2", sent.param("person_sex"));
        assertNotNull(mServer.driverCore.photos.get(sent.param("identitycard_photo_back")));
        Map<String, Object> saved = mServer.driverCore.profile(m);
        assertEquals("李四", saved.get("personName"));
        assertEquals("11010519491231002X", saved.get("person_identity_card"));
        assertEquals(3, saved.get("memberCertificatesIsauth"));
        assertEquals("审核中", ((TextView) profile.findViewById(R.id.tv_real_name)).getText().toString());
    }

    @Test
    public void sexSheetOpenOnATurnClosesAndOpensAgain() throws Exception {
        AppTests.session("13951000009");
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, register(RegisterActivity.TYPE_REGISTER_USER)).setup();
        DriverTests.click(screen.get(), R.id.ll_sex);
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(2).isShown());
        screen.recreate();
        AppTests.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        DriverTests.click(screen.get(), R.id.ll_sex);
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(2).isShown());
        ShadowDialog.getLatestDialog().findViewById(2).performClick();
        assertEquals("女", AppTests.text(screen.get(), R.id.tv_sex));
    }

    @Test
    public void carStepTakesThePlateAndTheModelPicked() throws Exception {
        LoginArea.Member m = AppTests.session("13951000007");
        RegisterActivity activity = AppTests.start(RegisterActivity.class, register(RegisterActivity.TYPE_CAR));
        DriverTests.click(activity, R.id.iv_driver_license);
        DriverTests.pickPhoto(activity);
        DriverTests.click(activity, R.id.iv_driver_license_back);
        DriverTests.pickPhoto(activity);
        ((InputView) activity.findViewById(R.id.input_view)).getEditText().setText("浙A12345");
        DriverTests.click(activity, R.id.et_car_model);
        Dialog brands = ShadowDialog.getLatestDialog();
        RecyclerView list = brands.findViewById(R.id.recyclerView);
        AppTests.waitFor(() -> list.getAdapter().getItemCount() > 0 && "奥迪".contentEquals(((TextView) AppTests.row(list, 1, 0)).getText()));
        AppTests.clickItem(list, 0, 0);
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 1 && "A4L".contentEquals(((TextView) AppTests.row(list, 1, 0)).getText()));
        AppTests.clickItem(list, 0, 0);
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 1 && "2019款 40 TFSI".contentEquals(((TextView) AppTests.row(list, 1, 0)).getText()));
        AppTests.clickItem(list, 0, 0);
        AppTests.waitFor(() -> !brands.isShowing());
        ((TextView) activity.findViewById(R.id.et_car_color)).setText("白色");
        ((EditText) activity.findViewById(R.id.et_engine_number)).setText("EN778899");
        ((EditText) activity.findViewById(R.id.et_frame_number)).setText("LFV2A21K0A3000001");
        DriverTests.click(activity, R.id.btn_add);
        AppTests.waitFor(() -> Integer.valueOf(3).equals(mServer.driverCore.profile(m).get("driverCarInfoIsauth")));

        assertEquals("浙A12345", mServer.driverCore.profile(m).get("cardNumber"));
        String model = (String) mServer.driverCore.profile(m).get("cardTypeCorlor");
        assertTrue(model, model.contains("A4L") && model.endsWith("#白色"));
    }

    /** The profile as it shows once loaded, every certificate row still 未填写. */
    private PersonInfoActivity profile() {
        PersonInfoActivity profile = AppTests.start(PersonInfoActivity.class, new Intent());
        AppTests.waitFor(() -> mServer.last("v1/member/get_baseinfo") != null && !profile.isFinishing()
                && "未填写".contentEquals(((TextView) profile.findViewById(R.id.tv_driver)).getText()));
        return profile;
    }

    @Test
    public void netCarLicenceStepSyncsToTheShareCarServer() throws Exception {
        LoginArea.Member m = AppTests.session("13951000004");
        PersonInfoActivity profile = profile();
        RegisterActivity activity = AppTests.start(RegisterActivity.class, register(RegisterActivity.TYPE_WANGYUECHEZIGEZHENG));
        DriverTests.click(activity, R.id.iv_net_about2);
        DriverTests.pickPhoto(activity);
        DriverTests.click(activity, R.id.btn_add);
        AppTests.waitFor(() -> mServer.driverCore.synced.containsKey(m.phone));

        assertEquals("6", mServer.last("v1/member/set_driver_info").param("type"));
        assertEquals(3, mServer.driverCore.profile(m).get("trip_certificate_isauth"));
        assertEquals("3", mServer.driverCore.synced.get(m.phone));
        assertEquals("审核中", ((TextView) profile.findViewById(R.id.tv_wangyuechezigezheng)).getText().toString());
        assertEquals("未填写", ((TextView) profile.findViewById(R.id.tv_driver)).getText().toString());
    }

    @Test
    public void transportCertificateStepMarksItsOwnRow() throws Exception {
        LoginArea.Member m = AppTests.session("13951000008");
        PersonInfoActivity profile = profile();
        RegisterActivity activity = AppTests.start(RegisterActivity.class, register(RegisterActivity.TYPE_YUNSHUZHENG));
        DriverTests.click(activity, R.id.iv_carriage2);
        DriverTests.pickPhoto(activity);
        DriverTests.click(activity, R.id.btn_add);
        AppTests.waitFor(activity::isFinishing);

        assertEquals(3, mServer.driverCore.profile(m).get("transportation_warrant"));
        assertEquals("审核中", ((TextView) profile.findViewById(R.id.tv_yunshuzheng)).getText().toString());
        assertEquals("未填写", ((TextView) profile.findViewById(R.id.tv_driver)).getText().toString());
    }

    @Test
    public void emergencyContactStepIsSent() throws Exception {
        LoginArea.Member m = AppTests.session("13951000005");
        RegisterActivity activity = AppTests.start(RegisterActivity.class, register(RegisterActivity.TYPE_ADD_URGENCY));
        ((EditText) activity.findViewById(R.id.et_name)).setText("王五");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13700000000");
        DriverTests.click(activity, R.id.btn_commit);
        AppTests.waitFor(activity::isFinishing);

        assertEquals("13700000000", mServer.driverCore.profile(m).get("memberCriticalPhone"));
        BaseInfo info = (BaseInfo) GlobalPreferences.getInstance(activity).getPreferencesUtils().getObject("login_info");
        assertEquals(3, info.getFillOut());
    }

    @Test
    public void picksAPresetAvatar() throws Exception {
        LoginArea.Member m = AppTests.session("13951000006");
        HeaderActivity activity = AppTests.start(HeaderActivity.class, new Intent());
        AppTests.clickItem(activity.findViewById(R.id.recycler_view), 3, 0);
        DriverTests.click(activity, R.id.tv_commit);
        AppTests.waitFor(activity::isFinishing);

        assertEquals("ic_driver_3", mServer.driverCore.profile(m).get("memberAvatar"));
        BaseInfo info = (BaseInfo) GlobalPreferences.getInstance(activity).getPreferencesUtils().getObject("login_info");
        assertEquals("ic_driver_3", info.getHeaderId());
    }

    @Test
    public void underReviewPageShowsTheNotice() {
        AuditActivity activity = AppTests.start(AuditActivity.class, new Intent());
        assertTrue(DriverTests.shows(activity.getWindow().getDecorView(), activity.getString(R.string.auditing1)));
    }
}
