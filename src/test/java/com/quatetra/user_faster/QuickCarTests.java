package com.quatetra.user_faster;

import com.amap.api.location.AMapLocation;
import com.calrivan.mapandrongyunlib.location.LocationClient;
import com.google.gson.Gson;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.user_faster.ui.entity.AddressEntity;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.zenretra.testing.AppTests;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import server.LoginArea;
import server.PassengerQuickCarArea;
import server.PassengerShareCarArea;

/** What the quick-car passenger tests share: orders on the stand-in server as the driver app would move them. */
public final class QuickCarTests {

    private QuickCarTests() {
    }

    /** A signed-in passenger as the login leaves it (session + UserHelper), with MQTT answered as the broker would. */
    public static LoginArea.Member passenger(String phone) {
        LoginArea.Member m = AppTests.signIn(phone);
        UserHelper.get().saveUserInfo((BaseInfo) GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils().getObject("login_info"));
        UserHelper.get().saveToken(m.token);
        AppTests.mqttAnswered();
        return m;
    }

    /** An MQTT message for the passenger (target "1"), posted on EventBus as the MQTT bridge does. */
    public static void mqtt(String type, String lat, String lng) {
        com.example.mqtt.entity.MqttEntity e = new com.example.mqtt.entity.MqttEntity();
        e.target = "1";
        e.type = type;
        e.lat = lat;
        e.lng = lng;
        EventBus.getDefault().post(e);
    }

    /** An order of the member from 广州 Tianhe to Haizhu, in the given state; from status 2 on a driver (phone 14...) has it. */
    public static PassengerQuickCarArea.Order order(LoginArea.Member m, int status) {
        PassengerQuickCarArea area = AppTests.server().passengerQuickCar;
        PassengerQuickCarArea.Order o = new PassengerQuickCarArea.Order();
        o.id = 90000 + area.orders.size();
        o.orderNo = "KC" + o.id;
        o.passengerId = m.memberSeq;
        o.passengerPhone = m.phone;
        o.startCityId = o.endCityId = 1;
        o.startCityName = o.endCityName = "广州市";
        o.startPoint = "113.330,23.140";
        o.endPoint = "113.270,23.100";
        o.startPointName = "天河城";
        o.endPointName = "海珠广场";
        o.expectDistance = o.realDistance = 9.2;
        o.expectTime = o.realTime = 14;
        o.expectPrice = o.needPay = area.fare(9.2, 14)[3];
        o.payType = 1;
        o.orderStatus = status;
        o.startTime = o.createTime = System.currentTimeMillis();
        if (status >= 2) {
            LoginArea.Member d = AppTests.server().login.signUp("14" + m.phone.substring(2));
            o.driverId = d.memberSeq;
            o.carNumber = "粤A12345";
            o.carColor = "白色";
            o.driverPosition = "113.335,23.142";
        }
        area.orders.add(o);
        return o;
    }

    /** A location fix as AMap delivers it, to the screen's LocationClient (field mLocationClient). */
    public static void locate(Object screen, double lat, double lng, String city, String address) {
        AMapLocation fix = new AMapLocation(new android.location.Location("gps"));
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setCity(city);
        fix.setAddress(address);
        fix.setPoiName(address);
        fix.setErrorCode(0);
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField("mLocationClient");
                f.setAccessible(true);
                ((LocationClient) f.get(screen)).onLocationChanged(fix);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no mLocationClient in " + screen);
    }

    /** The pick-up and destination address extras of an order ("onAddress", "offAddress"). */
    public static android.content.Intent trip(PassengerQuickCarArea.Order o) {
        String[] s = o.startPoint.split(","), e = o.endPoint.split(",");
        AddressEntity on = new AddressEntity(Double.parseDouble(s[0]), Double.parseDouble(s[1]), o.startPointName, null, o.startPointName, null);
        AddressEntity off = new AddressEntity(Double.parseDouble(e[0]), Double.parseDouble(e[1]), o.endPointName, null, o.endPointName, null);
        on.setCityName(o.startCityName);
        off.setCityName(o.endCityName);
        return new android.content.Intent().putExtra("onAddress", on).putExtra("offAddress", off).putExtra("PlaceOrderEntity", bean(o));
    }

    public static PlaceOrderEntity.DataBean bean(PassengerQuickCarArea.Order o) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(AppTests.server().passengerQuickCar.order(o)), PlaceOrderEntity.DataBean.class);
    }

    /** A cash coupon of the member, kept in the share-car area as its coupon records. */
    public static PassengerShareCarArea.Coupon coupon(LoginArea.Member m, String value) {
        PassengerShareCarArea.Coupon c = new PassengerShareCarArea.Coupon();
        c.id = 70000 + AppTests.server().passengerShareCar.coupons.size();
        c.memberSeq = m.memberSeq;
        c.name = value + "元打车券";
        c.remark = "快车可用";
        c.endTime = "2030-01-01";
        c.value = new BigDecimal(value);
        AppTests.server().passengerShareCar.coupons.add(c);
        return c;
    }
}
