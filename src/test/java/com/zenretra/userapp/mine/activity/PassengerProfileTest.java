package com.zenretra.userapp.mine.activity;

import static com.zenretra.testing.AppTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.PassengerSession;
import com.zenretra.userapp.R;
import com.zenretra.userapp.activity.FillPersonActivity;
import com.zenretra.userapp.publicview.PublicWebview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LoginArea;
import server.StandInServer;

/** The profile screen the drawer's avatar opens, and the credit score screens under it. */
@RunWith(RobolectricTestRunner.class)
public class PassengerProfileTest {

    private StandInServer mServer;
    private LoginArea.Member mMember;

    @Before
    public void setUp() throws Exception {
        mServer = AppTests.server();
        mMember = AppTests.session("13971020001");
    }

    @Test
    public void showsNicknameStatesAndCreditScore() {
        PassengerSession.trip(mMember, 3);
        mServer.driverCore.profile(mMember).put("memberCertificatesIsauth", 1);
        int total = mServer.passengerProfile.creditStart + mServer.passengerProfile.creditPerTrip;
        PersonDetailsActivity a = AppTests.start(PersonDetailsActivity.class, new Intent());
        AppTests.waitFor(() -> "已通过".equals(text(a, R.id.tv_real_name)));

        assertEquals(total + "分", text(a, R.id.tv_credit_score));
        assertEquals(mMember.nickName, text(a, R.id.tv_nickname));
        assertEquals("未填写", text(a, R.id.tv_urgency));
        PassengerSession.click(a, R.id.ll_real_name);
        assertEquals("实名认证暂不支持修改", ShadowToast.getTextOfLatestToast());
        PassengerSession.click(a, R.id.ll_urgency);
        assertEquals(FillPersonActivity.TYPE_ADD_URGENCY, shadowOf(a).getNextStartedActivity().getIntExtra(FillPersonActivity.TYPE_KEY, -1));
        PassengerSession.click(a, R.id.ll_credit_score);
        assertEquals(CreditScoreActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redrawsAfterAFormIsSent() throws Exception {
        mMember = AppTests.session("13971020003");
        PersonDetailsActivity a = AppTests.start(PersonDetailsActivity.class, new Intent());
        AppTests.waitFor(() -> mServer.last("v1/member/get_baseinfo") != null && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("未填写", text(a, R.id.tv_urgency));
        FillPersonActivity form = AppTests.start(FillPersonActivity.class, new Intent().putExtra(FillPersonActivity.TYPE_KEY, 3));
        ((EditText) form.findViewById(R.id.et_urgency_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_urgency_phone)).setText("13900000004");
        PassengerSession.click(form, R.id.btn_add);
        AppTests.waitFor(form::isFinishing);

        assertEquals("审核中", text(a, R.id.tv_urgency));
    }

    @Test
    public void creditScoreShowsTotalAndHistory() throws Exception {
        mMember = AppTests.session("13971020002");
        PassengerSession.trip(mMember, 3);
        PassengerSession.trip(mMember, 4);
        int total = mServer.passengerProfile.creditStart + mServer.passengerProfile.creditPerTrip - mServer.passengerProfile.creditPerCancel;
        CreditScoreActivity a = AppTests.start(CreditScoreActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recycler_view);
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 2 && text(a, R.id.tv_point).contains(total + "分"));
        PassengerSession.layout(list);

        assertEquals("[司机接单后取消行程, 2026-05-01 08:00:00, -10]", PassengerSession.texts(list.getChildAt(0)).toString());
        assertEquals("20", mServer.last("api/passenger/trust").param("limit"));
        assertEquals("[信用分, 信用分规则]", PassengerSession.texts(a.findViewById(R.id.titlebar)).toString());
        ((TitleBar) a.findViewById(R.id.titlebar)).rightText.performClick();
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals(PublicWebview.class.getName(), rules.getComponent().getClassName());
        assertEquals("信用分规则", rules.getStringExtra("title"));
    }
}
