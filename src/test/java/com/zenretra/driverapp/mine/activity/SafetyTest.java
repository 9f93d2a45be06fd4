package com.zenretra.driverapp.mine.activity;

import static com.zenretra.testing.AppTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.login.view.PublicWebview;
import com.zenretra.driverapp.DriverTests;
import com.zenretra.driverapp.R;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.DriverMineArea;
import server.LoginArea;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SafetyTest {

    private final StandInServer mServer = AppTests.server();

    @Test
    public void safetyCentreScoresTheProtectionAndOpensTheRules() throws Exception {
        LoginArea.Member m = AppTests.session("13951300001");
        mServer.mine.wallets.computeIfAbsent(m.memberSeq, k -> new DriverMineArea.Wallet()).position = 2;
        SafeCenterActivity activity = AppTests.start(SafeCenterActivity.class, new Intent());
        AppTests.waitFor(() -> "保护中".equals(text(activity, R.id.tv_shishiweizhi)) && mServer.last("api/richText/info") != null);
        assertEquals("80分", text(activity, R.id.tv_fen));

        AppTests.waitFor(() -> true);
        DriverTests.click(activity, R.id.tv_details);
        Intent rules = shadowOf(activity).getNextStartedActivity();
        RuYiActivity page = AppTests.start(RuYiActivity.class, rules);
        assertNotNull(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void locationProtectionSetsTheLevel() throws Exception {
        LoginArea.Member m = AppTests.session("13951300002");
        StandInServer.Request before = mServer.last("api/driver/switch/realTimePosition/info");
        LocationProtectionActivity activity = AppTests.start(LocationProtectionActivity.class, new Intent());
        AppTests.sentAfter("api/driver/switch/realTimePosition/info", before);
        DriverTests.click(activity, R.id.iv_super_protection);
        AppTests.waitFor(() -> activity.findViewById(R.id.iv_super_protection).isSelected());
        assertEquals(2, mServer.mine.wallets.get(m.memberSeq).position);
    }

    @Test
    public void addsAnEmergencyContact() throws Exception {
        AppTests.session("13951300003");
        EmergencyContacterActivity list = AppTests.start(EmergencyContacterActivity.class, new Intent());
        ((TitleBar) list.findViewById(R.id.title_bar)).rightText.performClick();
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        AddContacterActivity form = AppTests.start(AddContacterActivity.class, add);
        ((EditText) form.findViewById(R.id.et_name)).setText("孙七");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13600000000");
        DriverTests.click(form, R.id.tv_confirm);
        assertTrue(form.isFinishing());
        shadowOf(list).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("孙七", text(list, R.id.tv_name));
        assertEquals("13600000000", text(list, R.id.tv_phone));
    }

    @Test
    public void protectionPagesListTheirRules() throws Exception {
        PhoneProtectionActivity phone = AppTests.start(PhoneProtectionActivity.class, new Intent());
        assertEquals(2, ((RecyclerView) phone.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        RecordProtectionActivity record = AppTests.start(RecordProtectionActivity.class, new Intent());
        assertEquals(3, ((RecyclerView) record.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        DriverTests.click(record, R.id.tv_record_protocol);
        assertEquals(PublicWebview.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        SafePointRuleActivity rule = AppTests.start(SafePointRuleActivity.class, new Intent());
        assertTrue(DriverTests.shows(rule.getWindow().getDecorView(), rule.getString(R.string.dm_safe_point_rule)));
    }
}
