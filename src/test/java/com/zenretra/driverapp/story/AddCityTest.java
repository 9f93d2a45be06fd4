package com.zenretra.driverapp.story;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenretra.driverapp.DriverTests;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.TravelDetailBean;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddCityTest {

    @Test
    public void addsWaypointsToTheTrip() throws Exception {
        StandInServer server = AppTests.server();
        AppTests.session("13951700001");
        TravelDetailBean.DataBean trip = new TravelDetailBean.DataBean();
        trip.driverTravelId = 4711;
        trip.startName = "杭州东站";
        trip.endName = "上海虹桥";
        trip.startTime = "2030-01-01 08:00";
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened once before and left: the seat buttons' generated view ids no longer run 1 to 4.
        AddCityActivity.startWith(detail, trip);
        AppTests.start(AddCityActivity.class, Shadows.shadowOf(detail).getNextStartedActivity()).finish();
        AddCityActivity.startWith(detail, trip);
        AddCityActivity activity = AppTests.start(AddCityActivity.class, Shadows.shadowOf(detail).getNextStartedActivity());
        assertEquals("上海虹桥", ((TextView) activity.findViewById(R.id.tv_end_position)).getText().toString());
        ((RadioGroup) activity.findViewById(R.id.group1)).getChildAt(2).performClick();
        assertEquals("可搭载人数3人", AppTests.text(activity, R.id.tvCount));

        // The point the picker hands back (ChoicePointDialog: city, place title and position).
        AddStopAdapter adapter = (AddStopAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
        adapter.getData().get(0).setStationName("嘉兴 嘉兴南站");
        adapter.getData().get(0).setStationPoint("120.76,30.71");
        DriverTests.click(activity, R.id.share);
        AppTests.waitFor(() -> server.driverCore.stations.containsKey("4711"));

        List<Map<String, String>> stations = server.driverCore.stations.get("4711");
        assertEquals("嘉兴 嘉兴南站", stations.get(0).get("stationName"));
        assertEquals("1", stations.get(0).get("stationOrder"));
        AppTests.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
