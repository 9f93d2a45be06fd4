package com.zenretra.userapp.main.appactivitys;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.LoginArea;
import server.PassengerShareCarArea;

import android.location.Location;
import android.os.Bundle;
import com.amap.api.location.AMapLocation;
import com.zenretra.userapp.main.appactivitys.activity.TripAct;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTests.Places.class)
public class LookForSomeoneActTest {

    @Test
    public void carFindsPeopleListsDriversByAreaAndCity() {
        LoginArea.Member m = passenger("13978400001");
        PassengerShareCarArea.Trip t = trip(m);
        PassengerShareCarArea.Route inCity = route("13978400091", t);
        inCity.endDistrict = "黄埔区";
        AppTests.server().driverCore.profile(AppTests.server().login.bySeq(inCity.memberSeq)).put("memberSex", "1");
        PassengerShareCarArea.Route cross = route("13978400092", t);
        cross.endCityId = "2";
        cross.endCityName = "深圳市";
        Location fix = new Location("gps");
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        AMapLocation here = new AMapLocation(fix);
        here.setCity("广州市");
        Bundle b = new Bundle();
        b.putParcelable("AMapLocation", here);
        LookForSomeoneAct a = AppTests.start(LookForSomeoneAct.class, new Intent().putExtra("AMapLocation", b));
        assertEquals("广州市", ((TextView) a.findViewById(R.id.tv_lookforsomeone_position)).getText().toString());
        tapRow(a.findViewById(R.id.lookforsomeone_RecyclerView2), 1, 0);
        Intent crossList = shadowOf(a).getNextStartedActivity();
        assertEquals(2, crossList.getIntExtra("type", 0));
        tapRow(a.findViewById(R.id.lookforsomeone_RecyclerView1), 1, 0);
        TripAct trips = AppTests.start(TripAct.class, shadowOf(a).getNextStartedActivity());
        tapRow(trips.findViewById(R.id.trip_RecyclerView2), 1, 0);
        assertEquals("1", AppTests.server().last("api/v2/passenger/search/cityData").param("type"));
        assertEquals(R.mipmap.man, shadowOf(AppTests.row(trips.findViewById(R.id.trip_RecyclerView2), 1, 0).findViewById(R.id.iv_sex).getBackground()).getCreatedFromResId());
    }
}
