package com.quatetra.driver_faster.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.location.Address;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.calrivan.mapandrongyunlib.locationres.LocationSource;
import com.calrivan.mapandrongyunlib.mapview.TileMapView;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.ui.main.DFasterATileRealTime;
import com.quatetra.driver_faster.ui.main.QuickCarHomeTest;
import com.quatetra.driver_faster.utils.DateUtils;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.user_faster.QuickCarTests;
import com.quatetra.user_faster.ui.activity.StrokeProcessingActivity;
import com.quatetra.user_faster.ui.activity.StrokeProcessingTest;
import com.zenretra.driverapp.mine.activity.RouteActivity;
import com.zenretra.testing.AppTests;
import com.zenretra.utils.CipherUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import server.LoginArea;
import server.PassengerQuickCarArea.Order;
import server.StandInServer;

/** The pages the quick-car home opens: fare collection, self-check, data board, hot areas, certification, car-owner card. */
@RunWith(RobolectricTestRunner.class)
public class QuickCarPagesTest {

    private static int sPhone;
    private StandInServer mServer;
    private LoginArea.Member mMe;

    @Before
    public void setUp() {
        mServer = AppTests.server();
        mMe = QuickCarHomeTest.driver(String.format("139770300%02d", ++sPhone));
    }

    private String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void collectsTheFareWithPickupAndRoadFees() throws Exception {
        Order o = QuickCarHomeTest.order(mMe, 4);
        o.realDistance = 6.8;
        mServer.passengerQuickCar.settle(o);
        double fare = o.realPrice;
        AppTests.waitFor(() -> LocationSource.getIns().getLate() != 0);
        DFReceiptActivity a = AppTests.start(DFReceiptActivity.class, new Intent().putExtra("ORDERID", String.valueOf(o.id))
                .putExtra("TOTAL", String.valueOf(fare)));
        assertEquals(String.format("%.2f", fare), text(a, R.id.df_tv_total));
        // A fee begun with only a decimal point counts as nothing yet.
        ((TextView) a.findViewById(R.id.df_tv_pickfee)).setText(".");
        assertEquals(String.format("%.2f", fare), text(a, R.id.df_tv_total));
        ((TextView) a.findViewById(R.id.df_tv_pickfee)).setText("5.5");
        ((TextView) a.findViewById(R.id.df_tv_roadfee)).setText("2");
        assertEquals(String.format("%.2f", fare + 7.5), text(a, R.id.df_tv_total));
        a.findViewById(R.id.df_btn_receipt).performClick();
        AppTests.waitFor(() -> a.isFinishing());
        assertEquals("7.50", mServer.last("api/order/orderFinish").param("surchargePrice"));
        assertEquals(fare + 7.5, o.realPrice, 0.001);
        assertTrue(mServer.driverQuickCar.collected.contains(o.id));
        // The passenger has not paid: the collected order is in the driver's trips (快车) under 未支付, without a fare.
        RouteActivity trips = AppTests.start(RouteActivity.class, new Intent().putExtra("uplabel", "quick_car"));
        trips.findViewById(com.zenretra.driverapp.R.id.tv_weiZhiFu).performClick();
        RecyclerView list = trips.findViewById(com.zenretra.driverapp.R.id.recycler_view);
        assertEquals("", ((TextView) AppTests.row(list, 1, 0).findViewById(com.zenretra.driverapp.R.id.tv_money)).getText().toString());
        // The passenger pays with coins on his trip page: the driver's order shows as paid, with its fare.
        LoginArea.Member p = QuickCarTests.passenger(o.passengerPhone);
        p.serviceAesKey = CipherUtils.keyGenerator(32);
        UserHelper.get().saveServiceAesKey(p.serviceAesKey);
        mServer.passengerShareCar.coins.put(p.memberSeq, 10000);
        StrokeProcessingActivity s = AppTests.start(StrokeProcessingActivity.class, QuickCarTests.trip(o));
        AppTests.waitFor(() -> "支付订单".equals(AppTests.text(s, com.quatetra.user_faster.R.id.btn_tv_status)));
        StrokeProcessingTest.pay(s, true, null);
        AppTests.waitFor(() -> o.paymentStatus == 1);
        UserHelper.get().saveToken(mMe.token);
        RecyclerView paid = AppTests.start(RouteActivity.class, new Intent().putExtra("uplabel", "quick_car"))
                .findViewById(com.zenretra.driverapp.R.id.recycler_view);
        assertEquals("路程总金额：" + String.format("%.2f", fare + 7.5) + "元",
                ((TextView) AppTests.row(paid, 1, 0).findViewById(com.zenretra.driverapp.R.id.tv_money)).getText().toString());
    }

    @Test
    public void selfCheckPassesNetworkGpsAndAccount() {
        DFasterAStateCheck a = AppTests.start(DFasterAStateCheck.class, new Intent());
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        ImageView all = a.findViewById(R.id.dfiv_allstate);
        assertEquals(R.mipmap.dfaster_pop_jccg, shadowOf(all.getDrawable()).getCreatedFromResId());
        assertTrue(AppTests.PUBLISHED.contains("channel 1"));
    }

    @Test
    public void dataBoardAsksForTodayAndThisMonth() {
        AppTests.start(DataBoardActivity.class, new Intent());
        AppTests.waitFor(() -> mServer.last("api/driver/monthBills") != null && mServer.last("api/driver/orderQuota") != null);
        assertEquals(DateUtils.getToday(), mServer.last("api/driver/orderQuota").param("date"));
        assertEquals(DateUtils.getToday().substring(0, 7), mServer.last("api/driver/monthBills").param("date"));
    }

    @Test
    @Config(shadows = AppTests.Places.class)
    public void hotAreasNearTheMapCentreAreDrawn() throws Exception {
        // The device's geocoder: every point is in 上海市 黄浦区, with the area code the location SDK reports for it.
        Address sh = new Address(Locale.CHINA);
        sh.setLocality("上海市");
        Bundle extras = new Bundle();
        extras.putString("adcode", "310101");
        sh.setExtras(extras);
        AppTests.Places.here = Collections.singletonList(sh);
        Order o = QuickCarHomeTest.order(mMe, 1);
        o.startPoint = "121.48,31.24";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DFasterATileRealTime a = AppTests.start(DFasterATileRealTime.class, new Intent());
        // The first fix (the device in Shanghai) moves the camera there; the map (no GL here) reports the move's end.
        a.onCameraChangeFinish(new CameraPosition(new LatLng(31.23, 121.47), 17f, 0f, 0f));
        AppTests.waitFor(() -> mServer.last("api/driver/hotMap") != null);
        assertEquals("310101", mServer.last("api/driver/hotMap").param("cityCode"));
        java.lang.reflect.Field tiles = TileMapView.class.getDeclaredField("listTile");
        tiles.setAccessible(true);
        List<?> drawn = (List<?>) tiles.get(a.findViewById(R.id.dftmv_tile_tilemap));
        AppTests.waitFor(() -> drawn.size() == 1);
        assertEquals(new LatLng(31.24, 121.48), drawn.get(0));
    }

    @Test
    public void hotAreasLeftBeforeAFixNoLongerLocate() {
        // The device has no position yet when the driver opens the hot areas and leaves them.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(DFasterATileRealTime.class, new Intent()).setup().pause().stop().destroy();
        // A minute later the device has a position: it no longer reaches the closed page (whose map is gone).
        AppTests.standAt(31.23, 121.47);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
    }

    @Test
    public void refusedCertificationOpensTheUploadPage() {
        CertificationProgressActivity a = AppTests.start(CertificationProgressActivity.class,
                new Intent().putExtra("kcarVali", 3));
        assertEquals("重新提交", text(a, R.id.btn_progress));
        a.findViewById(R.id.btn_progress).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").endsWith("memberphone=" + mMe.phone));
        assertTrue(a.isFinishing());
    }

    @Test
    public void ownerCardLeadsToTheDriverInformation() {
        OwnerActivity owner = AppTests.start(OwnerActivity.class, new Intent());
        AppTests.waitFor(() -> mServer.last("api/driver/carOwner") != null);
        assertEquals(mMe.phone, mServer.last("api/driver/carOwner").param("memberPhone"));
        owner.mViewBinding.titleBar.rightText.performClick();
        Intent info = shadowOf(owner).getNextStartedActivity();
        PersonalInformationActivity a = AppTests.start(PersonalInformationActivity.class, info);
        AppTests.waitFor(() -> mMe.nickName.equals(text(a, R.id.df_tvdriverinfo_name)));
        assertEquals("440100", text(a, R.id.df_tvdriverinfo_city));
        assertEquals("粤A" + mMe.phone.substring(6), text(a, R.id.df_tvdriverinfo_cardnumber));
    }
}
