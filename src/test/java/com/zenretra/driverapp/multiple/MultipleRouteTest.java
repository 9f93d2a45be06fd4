package com.zenretra.driverapp.multiple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.DriverShares;
import com.zenretra.testing.AppTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import server.LoginArea;
import server.PassengerShareCarArea;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MultipleRouteTest {

    private StandInServer mServer;

    @Before
    public void setUp() {
        mServer = AppTests.server();
        App.mDriverCurrentLatLng = new LatLng(30.27, 120.15);
    }

    /** A driver with two published routes (published as the share-car screen does). */
    private LoginArea.Member driverWithTwoRoutes(String phone) throws Exception {
        LoginArea.Member m = AppTests.session(phone);
        for (String end : new String[]{"上海", "宁波"}) {
            String form = "token=" + m.token + "&startingPoint=120.15,30.27&endPoint=121.47,31.23&startTime=2030-01-01+08:00"
                    + "&startName=" + URLEncoder.encode("杭州", "UTF-8") + "&endName=" + URLEncoder.encode(end, "UTF-8") + "&amount=3&type=2";
            HttpURLConnection c = (HttpURLConnection) new URL(mServer.url() + "/sapi.carpool.example/api/v2/driver/initiateMulti/trip").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            assertEquals(200, c.getResponseCode());
        }
        return m;
    }

    @Test
    public void publishedRoutesListAndCancel() throws Exception {
        driverWithTwoRoutes("13951500001");
        MultipleRouteActivity activity = AppTests.start(MultipleRouteActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppTests.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String cancelled = ((TextView) AppTests.row(list, 1, 0).findViewById(R.id.tv_end_name)).getText().toString();
        AppTests.row(list, 1, 0).findViewById(R.id.tv_cancel_route).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_confirm).performClick();
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 1);

        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(cancelled, ((TextView) AppTests.row(list, 1, 0).findViewById(R.id.tv_end_name)).getText().toString());
    }

    @Test
    public void acceptedRoutesListOnlyRoutesWithPassengers() throws Exception {
        driverWithTwoRoutes("13951500002");
        MultipleRoute2Activity activity = AppTests.start(MultipleRoute2Activity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppTests.waitFor(() -> mServer.last("api/driver/nearby/passenger") != null && list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("120.15", mServer.last("api/driver/nearby/passenger").param("longitude"));
    }

    @Test
    public void acceptedRoutesShowEmptyOnceTheTripsAreCancelled() {
        LoginArea.Member driver = DriverShares.driver("13951500003");
        PassengerShareCarArea.Order a = DriverShares.taken(driver, DriverShares.trip("13951500004", "113.27,23.13", "113.32,23.14", "天河北", "1"));
        PassengerShareCarArea.Order b = DriverShares.taken(driver, DriverShares.trip("13951500005", "113.27,23.13", "113.30,23.39", "白云机场", "1"));
        ActivityController<MultipleRoute2Activity> screen = Robolectric.buildActivity(MultipleRoute2Activity.class, new Intent()).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerView);
        AppTests.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        a.route.travelStatus = 4;
        b.route.travelStatus = 4;
        screen.pause().resume();
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.emptyView).getVisibility());
    }
}
