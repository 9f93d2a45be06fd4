package com.quatetra.user_faster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.example.mqtt.MQManager;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.user_faster.QuickCarTests;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.activity.SelectAddressActivity;
import com.quatetra.user_faster.ui.activity.StrokeProcessingActivity;
import com.quatetra.user_faster.ui.activity.WaitingOrderActivity;
import com.quatetra.user_faster.ui.activity.WaitingPickUpActivity;
import com.quatetra.user_faster.ui.entity.AddressEntity;
import com.quatetra.user_faster.ui.widget.OrderDialog;
import com.quatetra.user_faster.ui.widget.PayDialog;
import com.quatetra.user_faster.ui.widget.PublicMsgDialog;
import com.zenretra.driverapp.main.MainActivity;
import com.zenretra.testing.AppTests;
import com.zenretra.testing.Broker;
import com.zenretra.utils.CipherUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import server.LoginArea;
import server.PassengerQuickCarArea;
import server.StandInServer;

/** The passenger's quick-car page in the main screen (UFasterFmain): pick-up, destination, estimate, placing, paying first, banners. */
@RunWith(RobolectricTestRunner.class)
public class UFasterFmainTest {

    private final StandInServer mServer = AppTests.server();
    private LoginArea.Member mMe;
    private MainActivity mMain;
    private UFasterFmain mHome;

    private void open(String phone) {
        mMe = QuickCarTests.passenger(phone);
        mMain = AppTests.start(MainActivity.class, new Intent());
        ((ViewGroup) mMain.findViewById(com.zenretra.userapp.R.id.down_tab_shar)).getChildAt(1).performClick();
        AppTests.waitFor(() -> {
            for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
                if (f instanceof UFasterFmain) {
                    mHome = (UFasterFmain) f;
                }
            }
            return mHome != null;
        });
        QuickCarTests.locate(mHome, 23.140, 113.330, "广州市", "天河城");
        while (shadowOf(mMain).getNextStartedActivity() != null) {
            // the permission screens the map pages ask for
        }
    }

    /** The next screen started (waiting for it), the permission screens the map pages ask for aside. */
    private Intent next() {
        Intent[] next = new Intent[1];
        AppTests.waitFor(() -> {
            for (Intent i; (i = shadowOf(mMain).getNextStartedActivity()) != null; ) {
                if (!i.getComponent().getClassName().startsWith("com.yanzhenjie")) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** Picks the destination in SelectAddressActivity (its answer), calls the car from the order dialog and gives the placeOrder sent. */
    private StandInServer.Request callTo(double lng, double lat, String name) {
        mHome.getView().findViewById(R.id.ll_end_position).performClick();
        Intent pick = next();
        assertEquals(SelectAddressActivity.class.getName(), pick.getComponent().getClassName());
        AddressEntity to = new AddressEntity(lng, lat, name, null, name, "440100");
        to.setCityName("广州市");
        shadowOf(mMain).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("getOffAddress", to));
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OrderDialog && ShadowDialog.getLatestDialog().isShowing());
        StandInServer.Request before = mServer.last("api/order/placeOrder");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_hjkc).performClick();
        StandInServer.Request place = AppTests.sentAfter("api/order/placeOrder", before);
        assertEquals(name, place.param("endPointName"));
        return place;
    }

    private PassengerQuickCarArea.Order last() {
        return mServer.passengerQuickCar.orders.get(mServer.passengerQuickCar.orders.size() - 1);
    }

    @Test
    public void placesANowOrderFromThePickUpFixAndWaitsForADriver() {
        open("13988210501");
        assertEquals("天河城", ((TextView) mHome.getView().findViewById(R.id.tv_start_position)).getText().toString());
        StandInServer.Request place = callTo(113.270, 23.100, "海珠广场");
        assertEquals("113.33,23.14", place.param("startPoint"));
        assertEquals("1", place.param("payType"));
        assertEquals("0", place.param("orderType"));
        assertEquals("113.33,23.14", mServer.last("api/price/calcPrice2").param("startPoint"));
        Intent waiting = next();
        assertEquals(WaitingOrderActivity.class.getName(), waiting.getComponent().getClassName());
        AppTests.waitFor(() -> last().passengerId.equals(mMe.memberSeq));
        assertEquals(1, last().orderStatus);
        AppTests.waitFor(() -> mHome.getView().findViewById(R.id.lay_wait_route).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCommaDecimalLocaleStillTakesThePickUpFix() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            open("13988210508");
        } finally {
            Locale.setDefault(before);
        }
        assertEquals("天河城", ((TextView) mHome.getView().findViewById(R.id.tv_start_position)).getText().toString());
    }

    @Test
    public void aBookedOrderCarriesThePickedTime() {
        open("13988210504");
        mHome.getView().findViewById(R.id.btn_tv_yuyue).performClick();
        mHome.getView().findViewById(R.id.btn_tv_time).performClick();
        ((TitleBar) ShadowDialog.getLatestDialog().findViewById(R.id.titlebar)).rightText.performClick();
        StandInServer.Request place = callTo(113.270, 23.100, "海珠广场");
        assertEquals("1", place.param("orderType"));
        assertTrue(place.param("startTime").endsWith(":00"));
        assertEquals(mServer.last("api/price/calcPrice2").param("startTime"), place.param("startTime"));
        AppTests.waitFor(() -> last().passengerId.equals(mMe.memberSeq));
        assertEquals(1, last().orderType);
        assertTrue(last().startTime > System.currentTimeMillis());
    }

    @Test
    public void aFareOf100OrMoreIsPaidFirstAndStaysUnpaidUntilCancelled() {
        open("13988210502");
        assertEquals("0", callTo(113.900, 23.600, "从化温泉").param("payType"));
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.ll_zfb).performClick();
        pay.findViewById(R.id.btn_qrzf).performClick();
        AppTests.waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        PassengerQuickCarArea.Order o = last();
        assertEquals("1", mServer.last("api/payment/payOrder").param("payModel"));
        assertEquals(0, o.paymentStatus);

        View banner = mHome.getView().findViewById(R.id.lay_pay_ts);
        AppTests.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("您有一条未下单成功的订单", ((TextView) mHome.getView().findViewById(R.id.tv_pay_ts)).getText().toString());
        banner.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_quxiao).performClick();
        AppTests.waitFor(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, o.orderStatus);
        AppTests.waitFor(() -> banner.getVisibility() == View.GONE);
    }

    @Test
    public void driverMessagesShowTheOngoingAndUnpaidBanners() {
        open("13988210503");
        PassengerQuickCarArea.Order o = QuickCarTests.order(mMe, 2);
        QuickCarTests.mqtt("61", null, null);
        assertEquals(WaitingPickUpActivity.class.getName(), next().getComponent().getClassName());
        View ongoing = mHome.getView().findViewById(R.id.lay_wait_route);
        AppTests.waitFor(() -> ongoing.getVisibility() == View.VISIBLE);
        ongoing.performClick();
        assertEquals(WaitingPickUpActivity.class.getName(), next().getComponent().getClassName());

        o.orderStatus = 4;
        mServer.passengerQuickCar.settle(o);
        QuickCarTests.mqtt("66", null, null);
        View unpaid = mHome.getView().findViewById(R.id.lay_pay_ts);
        AppTests.waitFor(() -> unpaid.getVisibility() == View.VISIBLE);
        assertEquals("有一条未支付的完成行程", ((TextView) mHome.getView().findViewById(R.id.tv_pay_ts)).getText().toString());
        assertTrue(ongoing.getVisibility() == View.GONE);
        unpaid.performClick();
        assertEquals(StrokeProcessingActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = AppTests.Places.class)
    public void draggingTheMapGeocodesTheNewPickUp() throws Exception {
        open("13988210505");
        AppTests.standAt(23.150, 113.340);
        // No GL under Robolectric, so the map never reports the drag: call the fragment's camera listener as the map would.
        AMap map = ((com.calrivan.mapandrongyunlib.mapview.DefMapView) mHome.getView().findViewById(R.id.mapView)).getDefAMap();
        AppTests.cameraListener(map).onCameraChangeFinish(new CameraPosition(new LatLng(23.150, 113.340), 16, 0, 0));
        TextView pickUp = mHome.getView().findViewById(R.id.tv_start_position);
        AppTests.waitFor(() -> pickUp.getText().toString().equals("广东省广州市天河区体育西路"));
        mHome.getView().findViewById(R.id.ll_end_position).performClick();
        AddressEntity from = (AddressEntity) next().getSerializableExtra("onAddress");
        assertEquals(113.340, from.longitude, 1e-9);
        assertEquals(23.150, from.latitude, 1e-9);
    }

    /** A request as the driver's quick-car screens send it (his token and the form) to his host. */
    private void driver(LoginArea.Member d, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(mServer.url() + "/api.rideservice.example/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("token=" + d.token + form).getBytes("UTF-8"));
        }
        c.getInputStream().close();
    }

    @Test
    public void theServersPushesMoveTheOrderFromPlacedToPaid() throws Exception {
        Broker.start();
        try {
            open("13988210506");
            LoginArea.Member driver = mServer.login.signUp("13988210507");
            for (String step : new String[]{"memberCertificatesIsauth", "driverCarInfoIsauth", "driverCertificatesinfoIsauth"}) {
                mServer.driverCore.profile(driver).put(step, 1);
            }
            Broker.connectApp();

            // Picked up in Panyu, away from the other tests' waiting orders.
            mHome.getView().findViewById(R.id.iv_my_location).performClick();
            QuickCarTests.locate(mHome, 23.000, 113.400, "广州市", "番禺广场");
            callTo(113.270, 23.100, "海珠广场");
            Activity waiting = AppTests.start(WaitingOrderActivity.class, next());
            PassengerQuickCarArea.Order o = last();
            // The page subscribes to the passenger's topic once the order is on; then the driver starts listening nearby.
            AppTests.waitFor(() -> ShadowLog.getLogsForTag("MQManager").stream().anyMatch(l -> l.msg.contains("mqSubActionListener onSuccess")));
            driver(driver, "api/driver/listeningOrder", "&lng=113.401&lat=23.001");
            AppTests.waitFor(waiting::isFinishing);
            Intent pickUp = next();
            assertEquals(WaitingPickUpActivity.class.getName(), pickUp.getComponent().getClassName());
            Activity waitingDriver = AppTests.start(WaitingPickUpActivity.class, pickUp);

            driver(driver, "api/order/driverArrive", "&orderId=" + o.id);
            AppTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PublicMsgDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
            Activity trip = AppTests.start(StrokeProcessingActivity.class, shadowOf(waitingDriver).getNextStartedActivity());
            TextView status = trip.findViewById(R.id.btn_tv_status);
            AppTests.waitFor(() -> "确认上车".equals(status.getText().toString()));
            driver(driver, "api/order/startOrder", "&orderId=" + o.id);
            AppTests.waitFor(() -> "行程进行中...".equals(status.getText().toString()));
            driver(driver, "api/order/settlementOrder", "&orderId=" + o.id + "&lng=113.270&lat=23.100");
            AppTests.waitFor(() -> "支付订单".equals(status.getText().toString()));
            driver(driver, "api/order/orderFinish", "&orderId=" + o.id + "&surchargePrice=0");

            // The passenger pays with coins (their balance comes encrypted with the member's service key).
            mMe.serviceAesKey = CipherUtils.keyGenerator(32);
            UserHelper.get().saveServiceAesKey(mMe.serviceAesKey);
            mServer.passengerShareCar.coins.put(mMe.memberSeq, 100000);
            status.performClick();
            AppTests.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_zfdd) != null);
            ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cb_uf_coins_select)).setChecked(true);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_zfdd).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_zfb).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_qrzf).performClick();
            AppTests.waitFor(() -> o.paymentStatus == 1);
            driver(driver, "api/driver/workOff", "");
        } finally {
            Broker.stop();
        }
    }
}
