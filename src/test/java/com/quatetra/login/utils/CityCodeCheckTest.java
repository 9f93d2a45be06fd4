package com.quatetra.login.utils;

import static org.junit.Assert.assertEquals;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.StandInServer;

/** The emergency SMS the trip screens send once a planned drive route enters a watched city code ("110", Beijing). */
@RunWith(RobolectricTestRunner.class)
public class CityCodeCheckTest {

    private DrivePath plan(double fromLat, double fromLon, double toLat, double toLon) {
        DrivePath[] path = new DrivePath[1];
        RouteSearch search = new RouteSearch(RuntimeEnvironment.getApplication());
        search.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
                path[0] = result.getPaths().get(0);
            }

            @Override
            public void onBusRouteSearched(com.amap.api.services.route.BusRouteResult result, int rCode) {
            }

            @Override
            public void onWalkRouteSearched(com.amap.api.services.route.WalkRouteResult result, int rCode) {
            }

            @Override
            public void onRideRouteSearched(com.amap.api.services.route.RideRouteResult result, int rCode) {
            }
        });
        search.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(
                new LatLonPoint(fromLat, fromLon), new LatLonPoint(toLat, toLon)), RouteSearch.DrivingDefault, null, null, ""));
        AppTests.waitFor(() -> path[0] != null);
        return path[0];
    }

    @Test
    public void onlyARouteIntoTheWatchedCitySendsTheSms() {
        StandInServer server = AppTests.server();
        AppTests.signIn("13970030002");
        String name = UserHelper.get().getMemberLoginName();
        UserHelper.get().saveMemberLoginName("李四");
        int sent = server.login.sms.size();

        CityCodeCheckUtil.sendSMS(plan(31.2, 121.4, 30.3, 120.2), "110", "2026-12-16 14:00", "上海", "杭州");
        CityCodeCheckUtil.sendSMS(plan(39.1, 117.2, 39.9, 116.4), "110", "2026-12-16 15:00", "天津", "北京");
        AppTests.waitFor(() -> server.login.sms.size() > sent);
        assertEquals(sent + 1, server.login.sms.size());
        Map<String, String> sms = server.login.sms.get(sent);
        assertEquals("556986", sms.get("templateId"));
        assertEquals("13000000000", sms.get("phone"));
        assertEquals("李四", sms.get("paramOne"));
        assertEquals("2026-12-16 15:00", sms.get("paramTwo"));
        assertEquals("天津", sms.get("paramThree"));
        assertEquals("北京", sms.get("paramFour"));
        UserHelper.get().saveMemberLoginName(name);
    }
}
