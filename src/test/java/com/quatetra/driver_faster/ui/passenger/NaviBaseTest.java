package com.quatetra.driver_faster.ui.passenger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.navi.model.NaviLatLng;
import com.calrivan.mapandrongyunlib.LocationFactoryNaiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The navigation builder opens the navigation screen (on BaseNaviActivity) with the given end. */
@RunWith(RobolectricTestRunner.class)
public class NaviBaseTest {

    @Test
    public void builderOpensNavigationToTheEnd() {
        Activity trip = Robolectric.buildActivity(Activity.class).setup().get();
        LocationFactoryNaiActivity.getIns().setNaviType(LocationFactoryNaiActivity.DRIVER)
                .setStartNavi(new NaviLatLng(39.90, 116.40)).setEndNavi(new NaviLatLng(39.95, 116.45))
                .isReceived(true).isArrave(false).data("").goNaviStart(trip, DFasterANavi.class);
        Intent intent = shadowOf(trip).getNextStartedActivity();
        assertEquals(DFasterANavi.class.getName(), intent.getComponent().getClassName());
        assertEquals(39.95, ((NaviLatLng) intent.getParcelableExtra(LocationFactoryNaiActivity.ENAVIFLAG)).getLatitude(), 1e-9);
    }
}
