package com.zenretra.userapp.mine.activity;

import static com.zenretra.testing.AppTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zenretra.testing.AppTests;
import com.zenretra.userapp.PassengerSession;
import com.zenretra.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ID-card form (address from the address data file, sex, card photos) and the verified card, on the base screen. */
@RunWith(RobolectricTestRunner.class)
public class IdCardFormTest {

    @Test
    public void picksAddressSexAndCardPhoto() {
        NotVerifiedActivity a = AppTests.start(NotVerifiedActivity.class, new Intent());
        PassengerSession.click(a, R.id.ll_select_address);
        Dialog address = ShadowDialog.getLatestDialog();
        NumberPicker province = address.findViewById(R.id.wheel_provice);
        province.setValue(2);
        shadowOf(province).getOnValueChangeListener().onValueChange(province, 0, 2);
        address.findViewById(R.id.Confirm_tv).performClick();
        assertEquals("浙江省杭州市上城区", text(a, R.id.tv_address));

        PassengerSession.click(a, R.id.ll_select_sex);
        ShadowDialog.getLatestDialog().findViewById(R.id.Confirm_tv).performClick();
        assertEquals("男", text(a, R.id.tv_sex));

        PassengerSession.click(a, R.id.iv_id_card_positive);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item_top).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), camera.getComponent().getClassName());
        assertTrue(camera.getBooleanExtra("TAKE", false));
    }

    @Test
    public void showsTheVerifiedCard() {
        VerifiedActivity a = AppTests.start(VerifiedActivity.class, new Intent());
        assertTrue(PassengerSession.texts(a.getWindow().getDecorView()).contains("45************555"));
        ((TitleBar) a.findViewById(R.id.titlebar)).leftImage.performClick();
        assertTrue(a.isFinishing());
    }
}
