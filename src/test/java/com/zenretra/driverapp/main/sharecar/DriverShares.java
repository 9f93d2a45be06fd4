package com.zenretra.driverapp.main.sharecar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.testing.AppTests;
import com.zenretra.userapp.main.sharecar.PassengerShares;
import com.zenretra.utils.PreferencesUtils;

import org.robolectric.RuntimeEnvironment;

import server.DriverShareCarArea;
import server.LoginArea;
import server.PassengerShareCarArea;

/** The driver share-car tests' session, position and passenger trips on the stand-in server. */
public final class DriverShares {

    /** 广州市 (city id 1 on the stand-in), the driver's position (PassengerShares' too). */
    public static final double LAT = 23.129, LNG = 113.264;

    private DriverShares() {
    }

    /** A signed-in, approved driver standing at LAT/LNG in 广州市. */
    public static LoginArea.Member driver(String phone) {
        // A fresh default bus per test: the one a former test made stays tied to that test's main-thread queue.
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        LoginArea.Member m = PassengerShares.passenger(phone);
        PreferencesUtils prefs = GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils();
        BaseInfo info = (BaseInfo) prefs.getObject("login_info");
        info.setFillOut(1);
        info.setCarAuth(1);
        info.setPapersAuth(1);
        prefs.putObject("login_info", info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return m;
    }

    /** A passenger's open trip near the driver, from (lng,lat) start to end, both in city 1 unless toCity says otherwise. */
    public static PassengerShareCarArea.Trip trip(String phone, String start, String end, String endName, String toCity) {
        return PassengerShares.trip(AppTests.server().login.signUp(phone), start, end, "体育中心", endName, toCity);
    }

    /** Clicks a view of the dialog shown last. */
    public static void clickDialog(int id) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** A route the driver published from his position (城市 1) to end. */
    public static DriverShareCarArea.DriverRoute published(LoginArea.Member driver, String end, String endName, String endCity) {
        DriverShareCarArea.DriverRoute d = new DriverShareCarArea.DriverRoute();
        d.driverTravelId = 900000 + AppTests.server().passengerShareCar.routes.size();
        d.driverId = Integer.parseInt(driver.memberSeq);
        d.memberSeq = driver.memberSeq;
        d.memberLoginName = driver.nickName;
        d.memberPhone = driver.phone;
        d.startingPoint = LNG + "," + LAT;
        d.endPoint = end;
        d.startName = "体育西路";
        d.endName = endName;
        d.startTime = "2030-01-01 08:00:00";
        d.startCityId = "1";
        d.endCityId = endCity;
        d.amount = 4;
        AppTests.server().passengerShareCar.routes.add(d);
        return d;
    }

    /** A route the driver published to the trip's end, on which he took the trip. */
    public static PassengerShareCarArea.Order taken(LoginArea.Member driver, PassengerShareCarArea.Trip trip) {
        return AppTests.server().passengerShareCar.accept(trip, published(driver, trip.endPoint, trip.endName, trip.cityId));
    }
}
