package com.zenretra.userapp.main.sharecar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.testing.AppTests;
import com.zenretra.userapp.main.sharecar.bean.DriverWayBean;
import com.zenretra.utils.PreferencesUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.LoginArea;
import server.PassengerShareCarArea;
import server.StandInServer;

/** The passenger share-car tests' session, position, trips, driver routes and orders on the stand-in server. */
public final class PassengerShares {

    /** 广州市天河区 (city 1 on the stand-in): the passenger's position; END is 10 km away. */
    public static final double LAT = 23.129, LNG = 113.264;
    public static final String START = LNG + "," + LAT, END = "113.35,23.18";

    private PassengerShares() {
    }

    /** A signed-in, verified passenger standing at LAT/LNG, whose address the device's geocoder gives. */
    public static LoginArea.Member passenger(String phone) {
        LoginArea.Member m = AppTests.signIn(phone);
        UserHelper.get().saveToken(m.token);
        UserHelper.get().saveMemberSeq(m.memberSeq);
        PreferencesUtils prefs = GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils();
        BaseInfo info = (BaseInfo) prefs.getObject("login_info");
        info.setAttestation(1);
        prefs.putObject("login_info", info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        AppTests.standAt(LAT, LNG);
        return m;
    }

    /** A trip the passenger published from START to END in 广州市, 1 seat, carpool 1+1. */
    public static PassengerShareCarArea.Trip trip(LoginArea.Member m) {
        return trip(m, START, END, "体育西路", "科学城", "1");
    }

    /** A trip the passenger published from start to end ("lng,lat"), from city 1 to toCity (1 广州市, else 深圳市). */
    public static PassengerShareCarArea.Trip trip(LoginArea.Member m, String start, String end, String startName, String endName, String toCity) {
        Map<String, String> f = new HashMap<>();
        f.put("startingPoint", start);
        f.put("endPoint", end);
        f.put("startName", startName);
        f.put("endName", endName);
        f.put("startTime", "2030-01-01 08:00:00");
        f.put("startCityId", "1");
        f.put("cityId", toCity);
        f.put("cityName", "1".equals(toCity) ? "广州市" : "深圳市");
        f.put("type", "1");
        f.put("travelType", "1");
        f.put("amount", "1");
        f.put("total", "20");
        f.put("notShareTotal", "30");
        f.put("distance", "12");
        return AppTests.server().passengerShareCar.publish(m, f);
    }

    /** A driver's open route along the trip (as the driver area would add it). */
    public static PassengerShareCarArea.Route route(String driverPhone, PassengerShareCarArea.Trip t) {
        LoginArea.Member d = AppTests.server().login.signUp(driverPhone);
        PassengerShareCarArea.Route r = new PassengerShareCarArea.Route();
        r.driverTravelId = 800000 + AppTests.server().passengerShareCar.routes.size();
        r.driverId = Integer.parseInt(d.memberSeq);
        r.memberSeq = d.memberSeq;
        r.memberLoginName = "张师傅";
        r.memberPhone = d.phone;
        r.sex = "男";
        r.cardTypeCorlor = "白色大众";
        r.cardNumber = "粤A12345";
        r.startingPoint = t.startingPoint;
        r.endPoint = t.endPoint;
        r.startName = t.startName;
        r.endName = t.endName;
        r.startTime = t.startTime;
        r.startCityId = "1";
        r.endCityId = "1";
        r.amount = 3;
        AppTests.server().passengerShareCar.routes.add(r);
        return r;
    }

    /** The trip taken by a driver on his route. */
    public static PassengerShareCarArea.Order order(LoginArea.Member m, String driverPhone) {
        PassengerShareCarArea.Trip t = trip(m);
        return AppTests.server().passengerShareCar.accept(t, route(driverPhone, t));
    }

    /** What DataTransUtil gives the driver-route screen for an order. */
    public static DriverWayBean way(PassengerShareCarArea.Order o) {
        DriverWayBean b = new DriverWayBean();
        b.orderId = o.orderId;
        b.passengerTravelId = o.trip.id;
        b.driverTravelId = o.route.driverTravelId;
        b.driverlId = o.route.driverId;
        b.name = o.route.memberLoginName;
        b.driverPhone = o.route.memberPhone;
        b.carType = o.route.cardTypeCorlor;
        b.carNum = o.route.cardNumber;
        b.startTime = o.trip.startTime;
        b.startName = o.trip.startName;
        b.endName = o.trip.endName;
        b.startPoint = o.trip.startingPoint;
        b.endPoint = o.trip.endPoint;
        b.price = o.trip.total.toString();
        b.thankFee = "0";
        b.driverSex = "男";
        return b;
    }

    /** Waits like AppTests.waitFor; on a time-out names the paths the server got. */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            AppTests.waitFor(condition);
        } catch (AssertionError e) {
            StringBuilder paths = new StringBuilder();
            synchronized (AppTests.server().requests) {
                List<StandInServer.Request> all = AppTests.server().requests;
                for (StandInServer.Request r : all.subList(Math.max(0, all.size() - 12), all.size())) {
                    paths.append(r.path).append(r.params).append(' ');
                }
            }
            throw new AssertionError("timed out; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "; requests: " + paths);
        }
    }

    /** Waits for a request on the path after `since` requests, and returns it. */
    public static StandInServer.Request sent(String path, int since) {
        waitFor(() -> {
            StandInServer.Request r = AppTests.server().last(path);
            return r != null && AppTests.server().requests.lastIndexOf(r) >= since;
        });
        return AppTests.server().last(path);
    }

    /** Waits until the recycler view holds at least n rows, then taps row i. */
    public static void tapRow(View list, int n, int i) {
        tap(AppTests.row(list, n, i));
    }

    /**
     * Taps a view. The one-tap guards (ButterKnife's per frame, FastClickUtils' per second, ViewUtils' per 500 ms) are reset first: no frame
     * passes between test steps, and the fake clock restarts in each test while the guards' static state stays.
     */
    public static void tap(View v) {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
            f = com.zenretra.utils.FastClickUtils.class.getDeclaredField("sLastClicks");
            f.setAccessible(true);
            ((android.util.SparseArray<?>) f.get(null)).clear();
            f = com.zenretra.userapp.utils.ViewUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The view of the dialog last shown. */
    public static <T extends View> T inDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.findViewById(id);
    }

    /** An MQTT message as the MQTT bridge posts it on EventBus. */
    public static com.example.mqtt.entity.MqttEntity mqtt(String type) {
        com.example.mqtt.entity.MqttEntity e = new com.example.mqtt.entity.MqttEntity();
        e.setType(type);
        return e;
    }

    /** Lets the main looper's clock run on (for delayed steps). */
    public static void later(long ms) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public static String nextScreen(Activity a) {
        android.content.Intent i = shadowOf(a).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }
}
