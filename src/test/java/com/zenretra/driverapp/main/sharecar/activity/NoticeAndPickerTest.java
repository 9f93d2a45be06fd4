package com.zenretra.driverapp.main.sharecar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.DriverShares;
import com.zenretra.driverapp.main.sharecar.widget.CarBrandDialog;
import com.zenretra.driverapp.main.sharecar.widget.UserInfoDialog;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.DriverShareCarArea;
import server.LoginArea;
import server.PassengerShareCarArea;
import server.StandInServer;

/** The order-notification list, the passenger card and the car brand picker. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTests.Places.class)
public class NoticeAndPickerTest {

    private final StandInServer mServer = AppTests.server();

    @Test
    public void notificationListMarksReadAndOpensTheOrder() {
        LoginArea.Member driver = DriverShares.driver("13951060001");
        DriverShareCarArea.DriverRoute route = DriverShares.published(driver, "113.32,23.14", "天河北", "1");
        PassengerShareCarArea.Trip trip = DriverShares.trip("13951060002", "113.27,23.13", "113.32,23.14", "天河北", "1");
        trip.invited.add(route.driverTravelId);
        ConversationListActivity list = AppTests.start(ConversationListActivity.class, new Intent());
        AppTests.waitFor(() -> list.findViewById(R.id.tv_content) != null);
        AppTests.clickItem(list.findViewById(R.id.recycler_view), 0, 0);
        AppTests.waitFor(() -> mServer.driverShareCar.invitesRead.size() > 0 && shadowOf(list).peekNextStartedActivity() != null);

        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(route.driverTravelId, open.getIntExtra("travel_id", 0));
    }

    @Test
    public void passengerCardShowsRatingsAndCarPickerWalksBrandSeriesModel() {
        DriverShares.driver("13951060003");
        LoginArea.Member passenger = mServer.login.signUp("13951060004");
        mServer.driverCore.profile(passenger).put("memberSex", "2");
        ConversationListActivity host = AppTests.start(ConversationListActivity.class, new Intent());
        new UserInfoDialog(host).setData(Integer.parseInt(passenger.memberSeq));
        Dialog card = ShadowDialog.getLatestDialog();
        AppTests.waitFor(() -> ((TextView) card.findViewById(R.id.tv_name)).getText().length() > 0);
        assertEquals(passenger.memberSeq, mServer.last("api/passenger/switch/select").param("passengerId"));
        assertEquals(R.mipmap.woman, shadowOf(card.findViewById(R.id.iv_sex).getBackground()).getCreatedFromResId());

        CarBrandDialog picker = new CarBrandDialog(host);
        String[] picked = new String[1];
        picker.setOnOkListener(new CarBrandDialog.OnOkListener() {
            @Override
            public void onCall(String selectData) {
                picked[0] = selectData;
            }

            @Override
            public void onCall2(String selectData) {
            }
        });
        picker.show();
        for (String level : new String[]{"1", "2", "3"}) {
            AppTests.waitFor(() -> level.equals(mServer.last("api/data/query/cartype").param("level"))
                    && picker.findViewById(R.id.recyclerView).getVisibility() == android.view.View.VISIBLE);
            AppTests.clickItem(picker.findViewById(R.id.recyclerView), "1".equals(level) ? 1 : 0, 0);
        }
        assertTrue(picked[0], picked[0].startsWith(" 比亚迪 秦 2021款"));
    }
}
