package com.zenretra.userapp.main.sharecar.widget;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.LoginArea;
import server.PassengerShareCarArea;

import com.zenretra.userapp.main.sharecar.activity.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTests.Places.class)
public class SafeCenterDialogTest {

    @Test
    public void safetyCentreOpensProtectionRulesAndAlarm() {
        LoginArea.Member m = passenger("13978100001");
        PassengerShareCarArea.Order o = order(m, "13978100091");
        AppTests.server().passengerShareCar.emergencyPhones.put(m.memberSeq, "13978100099");
        DriverWayActivity way = AppTests.start(DriverWayActivity.class, DriverWayActivity.getNewIntent(RuntimeEnvironment.getApplication(), 2, way(o)));
        tap(way, R.id.iv_safe_center);
        SafeCenterDialog dialog = (SafeCenterDialog) ShadowDialog.getLatestDialog();
        sent("api/richText/info", 0);
        later(100);
        tap(dialog.findViewById(R.id.item_location));
        Intent location = shadowOf(way).getNextStartedActivity();
        tap(dialog.findViewById(R.id.item_record));
        Intent record = shadowOf(way).getNextStartedActivity();
        tap(dialog.findViewById(R.id.tv_warm));
        Intent alarm = shadowOf(way).getNextStartedActivity();

        LocationProtectionActivity protect = AppTests.start(LocationProtectionActivity.class, location);
        tap(protect, R.id.iv_super_protection);
        waitFor(() -> protect.findViewById(R.id.iv_super_protection).isSelected());
        assertEquals(Integer.valueOf(2), AppTests.server().passengerShareCar.locationSwitches.get(m.memberSeq));

        RuYiActivity rules = AppTests.start(RuYiActivity.class, record);
        assertEquals(rules.getString(R.string.xingchengluyinbaohu), ((cn.dlc.commonlibrary.ui.widget.TitleBar) rules.findViewById(R.id.title_bar)).titleText.getText().toString());

        CallPoliceActivity police = AppTests.start(CallPoliceActivity.class, alarm);
        tap(police, R.id.tv_call);
        assertEquals("tel:110", shadowOf(police).getNextStartedActivity().getDataString());
        waitFor(() -> AppTests.server().last("coupon/sms/sendToEmergency") != null
                && m.phone.equals(AppTests.server().last("coupon/sms/sendToEmergency").param("paramOne")));
    }
}
