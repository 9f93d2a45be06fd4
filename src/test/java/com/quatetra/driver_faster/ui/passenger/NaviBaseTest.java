package com.quatetra.driver_faster.ui.passenger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.calrivan.mapandrongyunlib.LocationFactoryNaiActivity;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The navigation builder opens the navigation screen (on BaseNaviActivity), which plans a drive to the given end. */
@RunWith(RobolectricTestRunner.class)
public class NaviBaseTest {

    @Test
    public void builderOpensNavigationPlannedToTheEnd() {
        AppTests.server();
        AppTests.signIn("13970030006");
        Activity trip = Robolectric.buildActivity(Activity.class).setup().get();
        LocationFactoryNaiActivity.getIns().setNaviType(LocationFactoryNaiActivity.DRIVER)
                .setStartNavi(new NaviLatLng(39.90, 116.40)).setEndNavi(new NaviLatLng(39.95, 116.45))
                .isReceived(true).isArrave(false).data("").goNaviStart(trip, DFasterANavi.class);
        Intent intent = shadowOf(trip).getNextStartedActivity();
        assertEquals(DFasterANavi.class.getName(), intent.getComponent().getClassName());

        AMapNavi navi = AMapNavi.getInstance(trip);
        navi.getNaviPaths().clear();
        org.robolectric.android.controller.ActivityController<DFasterANavi> screen =
                Robolectric.buildActivity(DFasterANavi.class, intent).setup();
        AppTests.waitFor(() -> !navi.getNaviPaths().isEmpty());
        List<NaviLatLng> line = navi.getNaviPaths().values().iterator().next().getCoordList();
        assertEquals(39.95, line.get(line.size() - 1).getLatitude(), 1e-9);
        assertEquals(116.45, line.get(line.size() - 1).getLongitude(), 1e-9);
        screen.pause().stop().destroy();
    }
}
