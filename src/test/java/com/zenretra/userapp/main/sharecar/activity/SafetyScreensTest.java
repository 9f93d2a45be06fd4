package com.zenretra.userapp.main.sharecar.activity;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTests.Places.class)
public class SafetyScreensTest {

    @Test
    public void emergencyContactProtectionFormAndRecordingScreens() {
        passenger("13978200001");
        EmergencyContacterActivity contact = AppTests.start(EmergencyContacterActivity.class, new Intent());
        tap(((cn.dlc.commonlibrary.ui.widget.TitleBar) contact.findViewById(R.id.title_bar)).rightText);
        Intent add = shadowOf(contact).getNextStartedActivity();
        AddContacterActivity adder = AppTests.start(AddContacterActivity.class, add);
        ((EditText) adder.findViewById(R.id.et_name)).setText("李四");
        ((EditText) adder.findViewById(R.id.et_phone)).setText("13978200099");
        tap(adder, R.id.tv_confirm);
        assertTrue(adder.isFinishing());
        shadowOf(contact).receiveResult(add, android.app.Activity.RESULT_OK, shadowOf(adder).getResultIntent());
        assertEquals("李四", ((TextView) contact.findViewById(R.id.tv_name)).getText().toString());

        SafeProtectionActivity form = AppTests.start(SafeProtectionActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.et_id_number)).setText("1234");
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_contacter_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13978200099");
        tap(form, R.id.tv_confirm);
        assertEquals(form.getString(R.string.shenfenzhenghaomaweishubudui), ShadowToast.getTextOfLatestToast());

        RecordProtectionActivity record = AppTests.start(RecordProtectionActivity.class, new Intent());
        AppTests.row(record.findViewById(R.id.recyclerView), 3, 2);
        tap(record, R.id.tv_record_protocol);
        assertNotNull(shadowOf(record).getNextStartedActivity());
        PhoneProtectionActivity phone = AppTests.start(PhoneProtectionActivity.class, new Intent());
        AppTests.row(phone.findViewById(R.id.recyclerView), 2, 1);
    }
}
