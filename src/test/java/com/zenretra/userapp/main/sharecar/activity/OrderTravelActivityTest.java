package com.zenretra.userapp.main.sharecar.activity;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.assertEquals;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.PassengerShares;
import com.zenretra.userapp.main.sharecar.bean.AddressBean;
import com.zenretra.userapp.main.sharecar.widget.SelectTimeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AppTests.Places.class)
public class OrderTravelActivityTest {

    @Test
    public void publishesTripWithTimeSeatsCarpoolAndThanksFee() {
        PassengerShares.passenger("13977200001");
        AddressBean on = new AddressBean(PassengerShares.LNG, PassengerShares.LAT, "体育西路", "广州·体育西路", "");
        AddressBean off = new AddressBean(113.35, 23.18, "科学城", "广州·科学城", "");
        on.cityName = off.cityName = "广州市";
        OrderTravelActivity a = AppTests.start(OrderTravelActivity.class,
                OrderTravelActivity.getIntent(RuntimeEnvironment.getApplication(), 1, on, off, null, null));
        int since = AppTests.server().requests.size();
        waitFor(() -> {
            tap(a, R.id.ll_time);
            return ShadowDialog.getLatestDialog() instanceof SelectTimeDialog;
        });
        tap(((TitleBar) inDialog(R.id.titlebar)).rightText);
        tapRow(inDialog(R.id.recycler_view), 1, 1);
        tap(a, R.id.tv_no_group);
        waitFor(() -> a.findViewById(R.id.ll_thank_fee).isShown());
        tap(a, R.id.ll_thank_fee);
        tapRow(inDialog(R.id.recycler_view), 4, 1);
        tap(((TitleBar) inDialog(R.id.titlebar)).rightText);
        sent("api/travel/booking/price", since);
        tap(a, R.id.tv_confirm);

        StandInServer.Request r = sent("api/v2/passenger/multiTravel/booking", since);
        assertEquals("2", r.param("amount"));
        assertEquals("3", r.param("travelType"));
        assertEquals("10.00", r.param("thank_fee"));
        waitFor(a::isFinishing);
        assertEquals(OrderStateActivity.class.getName(), nextScreen(a));
    }
}
