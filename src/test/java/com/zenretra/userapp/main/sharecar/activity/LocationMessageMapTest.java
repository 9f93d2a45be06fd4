package com.zenretra.userapp.main.sharecar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenretra.testing.AppTests;
import com.zenretra.widget.R;
import com.zenretra.widget.dialog.SelectMapDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The top bar's right button offers the map apps; the chosen one, if installed, gets a route to the shown point. */
@RunWith(RobolectricTestRunner.class)
public class LocationMessageMapTest {

    @Test
    public void topBarHandsThePointToAnInstalledMapApp() {
        LocationMessageActivity screen = AppTests.start(LocationMessageActivity.class,
                new Intent().putExtra("lat", 39.9).putExtra("lng", 116.4));
        AppTests.installAMap();

        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the location permission request the screen opens first
        }
        TextView right = screen.findViewById(R.id.toolbar_right);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("导航", right.getText().toString());
        assertNotNull(((ImageView) screen.findViewById(R.id.back)).getDrawable());
        AppTests.click(screen, R.id.toolbar_right);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(SelectMapDialog.class, sheet.getClass());
        sheet.findViewById(R.id.tv1).performClick();
        assertFalse(sheet.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        AppTests.click(screen, R.id.toolbar_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv2).performClick();
        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertEquals("39.9", route.getData().getQueryParameter("dlat"));
        assertEquals("116.4", route.getData().getQueryParameter("dlon"));
    }
}
