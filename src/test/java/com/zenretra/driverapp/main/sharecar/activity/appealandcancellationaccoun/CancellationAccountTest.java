package com.zenretra.driverapp.main.sharecar.activity.appealandcancellationaccoun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.activity.PersonInfoActivity;
import com.zenretra.driverapp.main.sharecar.DriverShares;
import com.zenretra.driverapp.main.sharecar.activity.appealandcancellationaccoun.activity.ConfirmCancellationAct;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

/** From the profile: the appeal screen; closing the account: the notice, then the phone and SMS-code form. */
@RunWith(RobolectricTestRunner.class)
public class CancellationAccountTest {

    @Test
    public void closeAccountLeadsToTheCodeFormWhichCountsDown() {
        DriverShares.driver("13951070001");
        CancellationAccountAct notice = AppTests.start(CancellationAccountAct.class, new Intent());
        AppTests.click(notice, R.id.tv_ConfirmCancellation);
        Intent next = shadowOf(notice).getNextStartedActivity();
        assertEquals(ConfirmCancellationAct.class.getName(), next.getComponent().getClassName());

        ConfirmCancellationAct form = AppTests.start(ConfirmCancellationAct.class, next);
        assertEquals("13951070001", ((EditText) form.findViewById(R.id.et_phone)).getText().toString());
        AppTests.click(form, R.id.btn_Code);
        shadowOf(Looper.getMainLooper()).idle();
        Button code = form.findViewById(R.id.btn_Code);
        assertFalse(code.isEnabled());
        assertTrue(code.getText().toString(), code.getText().toString().matches("(59|60)s"));
    }

    @Test
    public void profileOpensTheAppealScreen() {
        DriverShares.driver("13951070002");
        PersonInfoActivity profile = AppTests.start(PersonInfoActivity.class, new Intent());
        AppTests.click(profile, R.id.ll_Appeal);
        AppealAct appeal = AppTests.start(AppealAct.class, shadowOf(profile).getNextStartedActivity());
        assertEquals("申诉", ((TitleBar) appeal.findViewById(R.id.title_bar)).titleText.getText().toString());
        assertTrue(appeal.findViewById(R.id.tv_ViewAppealProgress).isShown());
    }
}
