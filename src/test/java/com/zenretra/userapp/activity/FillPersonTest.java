package com.zenretra.userapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.personal_center.avatar.HeaderUtils;
import com.quatetra.login.bean.BaseInfo;
import com.zenretra.testing.AppTests;
import com.zenretra.userapp.App;
import com.zenretra.userapp.PassengerSession;
import com.zenretra.userapp.R;
import com.zenretra.userapp.fragment.AddUrgencyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.LoginArea;
import server.StandInServer;

/** The person-info forms the profile, safety centre and publish screens open (FillPersonActivity types 0-4). */
@RunWith(RobolectricTestRunner.class)
public class FillPersonTest {

    private static final String ID_CARD = "11010519491231002X";

    private StandInServer mServer;
    private LoginArea.Member mMember;

    @Before
    public void setUp() throws Exception {
        mServer = AppTests.server();
        mMember = AppTests.session("13971010001");
    }

    private FillPersonActivity open(int type) {
        return AppTests.start(FillPersonActivity.class, new Intent().putExtra(FillPersonActivity.TYPE_KEY, type));
    }

    private static void type(FillPersonActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private Map<String, Object> profile() {
        return mServer.driverCore.profile(mMember);
    }

    private FillPersonActivity submit(FillPersonActivity a) {
        PassengerSession.click(a, R.id.btn_add);
        AppTests.waitFor(() -> a.isFinishing() || a.findViewById(R.id.btn_add).isEnabled());
        return a;
    }

    @Test
    public void fillsIdCardNameAndContactInOneForm() {
        FillPersonActivity a = open(FillPersonActivity.TYPE_ALL);
        type(a, R.id.et_card, ID_CARD);
        type(a, R.id.et_name, "王小明");
        type(a, R.id.et_urgency_name, "张三");
        type(a, R.id.et_urgency_phone, "13900000001");
        assertTrue(submit(a).isFinishing());

        assertEquals("0", mServer.last("v1/member/set_person_info").param("type"));
        assertEquals("王小明", profile().get("personName"));
        assertEquals("13900000001", mServer.passengerShareCar.emergencyPhones.get(mMember.memberSeq));
        BaseInfo saved = App.getBaseInfo();
        assertEquals(3, saved.getAttestation());
        assertEquals("张三", saved.getCriticalName());
    }

    @Test
    public void verifiesRealName() {
        FillPersonActivity a = open(FillPersonActivity.TYPE_REAL_NAME);
        type(a, R.id.et_card, ID_CARD);
        type(a, R.id.et_name, "王小明");
        assertTrue(submit(a).isFinishing());

        assertEquals("1", mServer.last("v1/member/set_person_info").param("type"));
        assertEquals(1, profile().get("memberCertificatesIsauth"));
        assertEquals(3, App.getBaseInfo().getAttestation());
    }

    @Test
    public void showsContactAndReplacesIt() {
        BaseInfo info = App.getBaseInfo();
        info.setCriticalName("李四");
        info.setCriticalPhone("13900000002");
        App.setBaseInfo(info);
        FillPersonActivity a = open(FillPersonActivity.TYPE_URGENCY);
        assertEquals("李四", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13900000002", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());

        PassengerSession.click(a, R.id.tv_replace);
        AppTests.waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof AddUrgencyFragment);
    }

    @Test
    public void addsEmergencyContact() {
        FillPersonActivity a = open(FillPersonActivity.TYPE_ADD_URGENCY);
        type(a, R.id.et_urgency_name, "张三");
        type(a, R.id.et_urgency_phone, "13900000003");
        assertTrue(submit(a).isFinishing());

        assertEquals("2", mServer.last("v1/member/set_person_info").param("type"));
        assertEquals("13900000003", mServer.passengerShareCar.emergencyPhones.get(mMember.memberSeq));
        assertEquals(3, App.getBaseInfo().getFillOut());
    }

    @Test
    public void picksPresetAvatar() {
        FillPersonActivity a = open(FillPersonActivity.TYPE_SELECT_HEADER);
        PassengerSession.click(a, R.id.tv_commit);
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());

        RecyclerView list = a.findViewById(R.id.recycler_view);
        PassengerSession.layout(list);
        list.getChildAt(2).performClick();
        PassengerSession.click(a, R.id.tv_commit);
        AppTests.waitFor(a::isFinishing);

        assertEquals(HeaderUtils.getHeaderImageString(2), mServer.last("v1/member/set_avatar").param("avatar"));
        assertEquals(HeaderUtils.getHeaderImageString(2), profile().get("memberAvatar"));
    }

    @Test
    public void badInputIsRefused() {
        FillPersonActivity a = open(FillPersonActivity.TYPE_REAL_NAME);
        type(a, R.id.et_card, ID_CARD);
        type(a, R.id.et_name, "Wang");
        int sent = mServer.requests.size();
        PassengerSession.click(a, R.id.btn_add);
        assertEquals("真实姓名只能填写中文", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, mServer.requests.size());

        // a number of the right form whose check digit is wrong: the server refuses, the form stays
        type(a, R.id.et_card, "110105194912310021");
        type(a, R.id.et_name, "王小明");
        assertFalse(submit(a).isFinishing());
        assertEquals("身份证号码无效", ShadowToast.getTextOfLatestToast());
        assertEquals(0, App.getBaseInfo().getAttestation());
    }
}
