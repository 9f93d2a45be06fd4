package com.zenretra.userapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.main.sharecar.PassengerShares;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.LoginArea;
import server.PassengerShareCarArea;

/** What the passenger profile tests share: a driver's trip taken and finished, taps, the texts shown. */
public final class PassengerSession {

    private PassengerSession() {
    }

    /** A share-car trip of the member, taken by a new driver and finished (status 3), or cancelled after that (4). */
    public static PassengerShareCarArea.Order trip(LoginArea.Member m, int status) {
        PassengerShareCarArea area = AppTests.server().passengerShareCar;
        PassengerShareCarArea.Route route = new PassengerShareCarArea.Route();
        route.driverTravelId = route.driverId = 700000 + area.routes.size();
        route.memberLoginName = "李师傅";
        route.memberPhone = "13700000000";
        route.memberAvatar = "ic_driver_3";
        route.cardNumber = "粤A12345";
        route.cardTypeCorlor = "白色大众";
        area.routes.add(route);
        Map<String, String> f = new HashMap<>();
        f.put("startingPoint", "113.26,23.13");
        f.put("endPoint", "113.32,23.12");
        f.put("startName", "天河");
        f.put("endName", "海珠");
        f.put("startTime", "2026-05-01 08:00:00");
        f.put("total", "30");
        f.put("notShareTotal", "30");
        f.put("thank_fee", "5");
        PassengerShareCarArea.Order o = area.accept(area.publish(m, f), route);
        o.status = o.trip.status = status;
        return o;
    }

    /** The trip paid from the balance, as the share-car area records it. */
    public static void paidFromBalance(LoginArea.Member m, PassengerShareCarArea.Order o, String amount) {
        Map<String, Object> p = new HashMap<>();
        p.put("memberSeq", m.memberSeq);
        p.put("travelId", o.trip.id);
        p.put("amount", new java.math.BigDecimal(amount));
        p.put("payType", 5);
        p.put("status", "paid");
        p.put("what", "行程支付");
        AppTests.server().passengerShareCar.payments.add(p);
        o.trip.payStatus = 2;
    }

    /** A tap made a while after the last one: ButterKnife ignores taps until the previous tap's turn of the main loop has run. */
    public static void click(Activity activity, int id) {
        PassengerShares.tap(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown under a view, visible ones only. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Lays a list out on a phone-sized screen, so its rows exist. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
