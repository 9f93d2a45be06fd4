package com.zenretra.userapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;
import com.zenretra.userapp.mine.activity.NoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The dialogs the passenger main screens use: cancel-order choices, image pager. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Activity mActivity = AppTests.start(NoticeActivity.class, new Intent());

    @Test
    public void cancelOrderDialogOffersItsChoices() {
        List<String> done = new ArrayList<>();
        CancelOrderDialog dialog = new CancelOrderDialog(mActivity);
        dialog.setCancelOrderOnClickListener(v -> done.add("cancel"));
        dialog.setAddThanksFeeOnClickListener(v -> done.add("thanks"));
        dialog.show();
        dialog.findViewById(R.id.lay_addThanksFee).performClick();
        dialog.findViewById(R.id.tv_cancelOrder).performClick();
        assertEquals("[thanks, cancel]", done.toString());
        dialog.findViewById(R.id.tv_NoCancelOrder).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imagePagerShowsOneDotPerImage() {
        ArrayList<ImageView> images = new ArrayList<>();
        images.add(new ImageView(mActivity));
        images.add(new ImageView(mActivity));
        images.add(new ImageView(mActivity));
        ViewpagerDialog dialog = new ViewpagerDialog.Builder(mActivity, images).Create();
        dialog.show();
        assertEquals(3, ((ViewPager) dialog.findViewById(R.id.ViewPage)).getAdapter().getCount());
        assertEquals(3, ((LinearLayout) dialog.findViewById(R.id.point)).getChildCount());
        dialog.findViewById(R.id.dialog_button2).performClick();
        assertFalse(dialog.isShowing());
    }
}
