package com.zenretra.userapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatetra.driver_faster.service.OrderReportService;
import com.quatetra.driver_faster.ui.main.DFasterFmain;
import com.quatetra.imchart.chat.msg.TempChatActivity;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.login.activity.LoginActivity;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.user_faster.ui.UFasterFmain;
import com.quatetra.user_faster.ui.entity.AddressEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity2;
import com.quatetra.user_faster.ui.widget.OrderDialog;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.main.quickcar.fragment.DriverQuickCarFragment;
import com.zenretra.driverapp.main.sharecar.bean.ReceiveNewMsgEventBus;
import com.zenretra.driverapp.main.sharecar.fragment.DriverShareCarFragment;
import com.zenretra.driverapp.main.sharecar.service.DriverLocationService;
import com.zenretra.driverapp.mine.activity.EarningsActivity;
import com.zenretra.driverapp.mine.activity.RouteActivity;
import com.zenretra.driverapp.mine.activity.SettingActivity;
import com.zenretra.driverapp.mine.activity.WithdrawalActivity;
import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.ActivityNoticeManager;
import com.zenretra.userapp.main.sharecar.fragment.UserShareCarFragment;
import com.zenretra.userapp.main.sharecar.service.LocationService;
import com.zenretra.userapp.mine.activity.MyRouteActivity;
import com.zenretra.userapp.mine.activity.MyWalletActivity;
import com.zenretra.userapp.mine.activity.NoticeActivity;
import com.zenretra.userapp.mine.activity.PersonDetailsActivity;
import com.zenretra.userapp.mine.activity.SafeCenterActivity;
import com.zenretra.userapp.mine.activity.ServiceCenterActivity;
import com.zenretra.utils.CipherUtils;
import com.zenretra.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;

import server.DriverShareCarArea;
import server.LoginArea;
import server.PassengerShareCarArea;
import server.StandInServer;

/** The one main screen: each role's pages and drawer, the chat entry, the bell, network and location. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final StandInServer mServer = AppTests.server();

    /** The session the login keeps (AppTests.signIn plus UserHelper's), in the given role. */
    private static LoginArea.Member signIn(String phone, boolean driver) {
        LoginArea.Member m = AppTests.signIn(phone);
        UserHelper.get().saveToken(m.token);
        UserHelper.get().saveMemberSeq(m.memberSeq);
        GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils().putString("driver_mode", driver ? "1" : "0");
        return m;
    }

    private ActivityController<com.zenretra.driverapp.main.MainActivity> mScreen;

    /** Opened as the splash opens it. */
    private MainActivity open() {
        mScreen = Robolectric.buildActivity(com.zenretra.driverapp.main.MainActivity.class, new Intent()).setup();
        return mScreen.get();
    }

    /** Closed, so that it leaves no subscriber behind for the next tests, once the answers its pages asked for are in. */
    @After
    public void close() throws Exception {
        AppTests.waitFor(() -> callsRunning() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        mScreen.pause().stop().destroy();
    }

    private static Fragment page(MainActivity a, int pager) {
        AppTests.waitFor(() -> true);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == pager) {
                return f;
            }
        }
        return null;
    }

    private static void tab(MainActivity a, int tabs, int index) {
        ((ViewGroup) a.findViewById(tabs)).getChildAt(index).performClick();
    }

    /** The next screen started, the permission screen the map pages ask for aside; null if none. */
    private static Intent next(Activity a) {
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (!next.getComponent().getClassName().startsWith("com.yanzhenjie")) {
                return next;
            }
        }
        return null;
    }

    private static Intent awaitNext(Activity a) {
        Intent[] next = new Intent[1];
        AppTests.waitFor(() -> (next[0] = next(a)) != null);
        return next[0];
    }

    /** The app's OkGo calls still running. */
    private static int callsRunning() throws Exception {
        java.lang.reflect.Field f = cn.dlc.commonlibrary.okgo.OkGoWrapper.class.getDeclaredField("mClient");
        f.setAccessible(true);
        return ((okhttp3.OkHttpClient) f.get(cn.dlc.commonlibrary.okgo.OkGoWrapper.instance())).dispatcher().runningCallsCount();
    }

    private static void drain(Activity a) {
        AppTests.waitFor(() -> true);
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
    }

    /** The screen a click on the view (in root) starts. */
    private static Intent started(Activity a, View root, int id) {
        drain(a);
        root.findViewById(id).performClick();
        AppTests.waitFor(() -> true);
        return next(a);
    }

    /** The screen a click on a drawer row or title icon starts (the pages use some of the same ids). */
    private static String opens(Activity a, int id) {
        View drawer = (View) a.findViewById(R.id.ll_user_menu).getParent();
        Intent next = started(a, drawer.findViewById(id) != null ? drawer : a.getWindow().getDecorView(), id);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The quick-car driver page binds the trip report service (Robolectric hands out no binder of its own). */
    private static void reportService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OrderReportService.class),
                Robolectric.setupService(OrderReportService.class).onBind(null));
    }

    private static Fragment driverQuickPage(MainActivity a) {
        DriverQuickCarFragment quick = (DriverQuickCarFragment) page(a, R.id.container_quick_car);
        AppTests.waitFor(() -> !quick.getChildFragmentManager().getFragments().isEmpty());
        return quick.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void showsEachRolesPagesAndSwitchesRole() {
        signIn("13977000001", false);
        reportService();
        MainActivity a = open();
        assertTrue(page(a, R.id.container_shar_car) instanceof UserShareCarFragment);
        tab(a, R.id.down_tab_shar, 1);
        assertTrue(page(a, R.id.container_quick_car) instanceof UFasterFmain);

        AppTests.click(a, R.id.ic_user_driver_select);
        assertTrue(driverQuickPage(a) instanceof DFasterFmain);
        tab(a, R.id.down_tab_quick, 0);
        assertTrue(page(a, R.id.container_shar_car) instanceof DriverShareCarFragment);
        assertEquals("1", GlobalPreferences.getInstance(a).getPreferencesUtils().getString("driver_mode"));

        AppTests.click(a, R.id.ic_user_driver_select);
        assertTrue(page(a, R.id.container_shar_car) instanceof UserShareCarFragment);

        // A second switch to the driver shows the quick-car page again.
        AppTests.click(a, R.id.ic_user_driver_select);
        tab(a, R.id.down_tab_quick, 1);
        assertTrue(driverQuickPage(a) instanceof DFasterFmain);
    }

    @Test
    public void drawerOpensEachRolesScreens() throws Exception {
        LoginArea.Member m = signIn("13977000002", false);
        m.serviceAesKey = CipherUtils.keyGenerator(32);
        UserHelper.get().saveServiceAesKey(m.serviceAesKey);
        mServer.passengerShareCar.coins.put(m.memberSeq, 250);
        MainActivity a = open();
        drain(a);
        AppTests.click(a, R.id.rl_main_coinscenter);
        Intent coins = awaitNext(a);
        assertEquals(ActivityCoinsDetail.class.getName(), coins.getComponent().getClassName());
        assertEquals(250f, coins.getFloatExtra("COINSNUM", 0), 0);
        int[] user = {R.id.iv_avatar, R.id.ll_my_route, R.id.ll_purse, R.id.ll_safe_center, R.id.ll_service_center, R.id.ll_notice, R.id.iv_message};
        Class<?>[] userScreens = {PersonDetailsActivity.class, MyRouteActivity.class, MyWalletActivity.class, SafeCenterActivity.class,
                ServiceCenterActivity.class, NoticeActivity.class, ActivityNoticeManager.class};
        for (int i = 0; i < user.length; i++) {
            assertEquals(userScreens[i].getName(), opens(a, user[i]));
        }
        AppTests.click(a, R.id.ic_user_driver_select);
        int[] driver = {R.id.driver_ll_route, R.id.driver_ll_earnings, R.id.driver_ll_withdrawal, R.id.driver_ll_safe_center,
                R.id.driver_ll_service, R.id.driver_ll_setting};
        Class<?>[] driverScreens = {RouteActivity.class, EarningsActivity.class, WithdrawalActivity.class,
                com.zenretra.driverapp.mine.activity.SafeCenterActivity.class, com.zenretra.driverapp.mine.activity.ServiceCenterActivity.class,
                SettingActivity.class};
        for (int i = 0; i < driver.length; i++) {
            assertEquals(driverScreens[i].getName(), opens(a, driver[i]));
        }
    }

    @Test
    public void signedOutDrawerAndDriverModeOpenLogin() {
        PreferencesUtils prefs = GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils();
        prefs.remove("login_info");
        prefs.remove("user_token");
        App.setToken(null);
        App.setBaseInfo(null);
        MainActivity a = open();
        assertEquals(LoginActivity.class.getName(), opens(a, R.id.ll_purse));
        assertEquals(LoginActivity.class.getName(), opens(a, R.id.ic_user_driver_select));
        assertTrue(page(a, R.id.container_shar_car) instanceof UserShareCarFragment);
    }

    @Test
    public void chatWithPassengerLooksUpTheImUid() {
        signIn("13977000003", true);
        MainActivity a = open();
        drain(a);
        com.zenretra.driverapp.main.MainActivity.start(a, "ic_avatar_2", "passenger-77", "乘客77");
        Intent chat = awaitNext(a);
        assertEquals(TempChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(mServer.im.uids.get("passger-77"), chat.getStringExtra("__tempChatUIDForInit__"));
        assertEquals("乘客77", chat.getStringExtra("__tempChatFriendName__"));
    }

    @Test
    public void newMessageMarksTheBell() {
        LoginArea.Member driver = signIn("13977000004", false);
        MainActivity a = open();
        View bell = a.findViewById(R.id.iv_message);
        EventBus.getDefault().post(new ReceiveNewMsgEventBus());
        assertTrue(bell.isSelected());
        assertEquals(ActivityNoticeManager.class.getName(), opens(a, R.id.iv_message));
        assertFalse(bell.isSelected());

        StandInServer.Request before = mServer.last("api/driver/invite/countByStatus");
        AppTests.click(a, R.id.ic_user_driver_select);
        // The switch's own count call is answered (no call running) before the invitation exists, so its late 0 can't
        // clear the mark the next call sets.
        AppTests.sentAfter("api/driver/invite/countByStatus", before);
        AppTests.waitFor(() -> callsRunning() == 0);
        AppTests.waitFor(() -> true);
        assertFalse(bell.isSelected());
        DriverShareCarArea.DriverRoute route = new DriverShareCarArea.DriverRoute();
        route.driverTravelId = 977004;
        route.memberSeq = driver.memberSeq;
        mServer.passengerShareCar.routes.add(route);
        PassengerShareCarArea.Trip trip = new PassengerShareCarArea.Trip();
        trip.id = 977004;
        trip.memberSeq = mServer.login.signUp("13977000014").memberSeq;
        trip.total = trip.notShareTotal = BigDecimal.TEN;
        trip.invited.add(route.driverTravelId);
        mServer.passengerShareCar.trips.put(trip.id, trip);
        EventBus.getDefault().post(new ReceiveNewMsgEventBus());
        AppTests.waitFor(bell::isSelected);
        assertEquals(driver.token, mServer.last("api/driver/invite/countByStatus").param("token"));
    }

    @Test
    public void lostNetworkIsTold() {
        signIn("13977000005", false);
        MainActivity a = open();
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTests.waitFor(() -> "网络已断开，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static boolean has(Activity a, boolean started, Class<?> service) {
        for (Intent i; (i = started ? shadowOf(a).getNextStartedService() : shadowOf(a).getNextStoppedService()) != null; ) {
            if (i.getComponent().getClassName().equals(service.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachRoleRunsItsLocationServiceAndTheDriverKeepsHisPosition() {
        signIn("13977000006", false);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1291);
        fix.setLongitude(113.2644);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity a = open();
        assertTrue(has(a, true, LocationService.class));

        AppTests.click(a, R.id.ic_user_driver_select);
        assertTrue(has(a, false, LocationService.class));
        assertTrue(has(a, true, DriverLocationService.class));
        App.mDriverCurrentLatLng = null;
        Robolectric.buildService(DriverLocationService.class).create();
        AppTests.waitFor(() -> App.mDriverCurrentLatLng != null);
        assertEquals(113.2644, App.mDriverCurrentLatLng.longitude, 1e-9);
        assertEquals(23.1291, App.mDriverCurrentLatLng.latitude, 1e-9);

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(a, DriverLocationService.class);
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        AppTests.click(a, R.id.ic_user_driver_select);
        assertTrue(has(a, false, DriverLocationService.class));
        assertTrue(has(a, true, LocationService.class));
    }

    @Test
    public void quickCarPagesHandOnTheirResultsAndEvents() {
        LoginArea.Member m = signIn("13977000007", false);
        PassengerShareCarArea.Coupon coupon = new PassengerShareCarArea.Coupon();
        coupon.id = 977007;
        coupon.memberSeq = m.memberSeq;
        coupon.name = "新人立减券";
        coupon.value = BigDecimal.valueOf(5);
        mServer.passengerShareCar.coupons.add(coupon);
        reportService();
        MainActivity a = open();
        tab(a, R.id.down_tab_shar, 1);
        View quick = page(a, R.id.container_quick_car).getView();
        assertEquals(SafeCenterActivity.class.getName(), started(a, quick, R.id.iv_safe_center).getComponent().getClassName());
        shadowOf(a).receiveResult(started(a, quick, R.id.ll_start_position), Activity.RESULT_OK,
                new Intent().putExtra("getOnAddress", new AddressEntity(113.2644, 23.1291, "广州塔", null, "广州塔", "440100")));
        shadowOf(a).receiveResult(started(a, quick, R.id.ll_end_position), Activity.RESULT_OK,
                new Intent().putExtra("getOffAddress", new AddressEntity(113.3245, 23.1063, "琶洲", null, "琶洲", "440100")));
        AppTests.waitFor(() -> mServer.last("api/price/calcPrice2") != null && "113.3245,23.1063".equals(mServer.last("api/price/calcPrice2").param("endPoint")));
        assertEquals("113.2644,23.1291", mServer.last("api/price/calcPrice2").param("startPoint"));
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OrderDialog);
        Dialog order = ShadowDialog.getLatestDialog();
        Intent pick = started(a, order.getWindow().getDecorView(), R.id.ll_youhuijuan);
        ValuationEntity2 fares = (ValuationEntity2) pick.getSerializableExtra("ValuationEntity2");
        shadowOf(a).receiveResult(pick, 12, new Intent().putExtra("useCoupon", true).putExtra("bean", fares.getData().getCoupons().get(0)));
        assertEquals("您使用了一张打车劵：新人立减券", ((TextView) order.findViewById(R.id.tv_youhuijuan)).getText().toString());

        AppTests.click(a, R.id.ic_user_driver_select);
        View driver = driverQuickPage(a).getView();
        assertEquals(com.zenretra.driverapp.mine.activity.SafeCenterActivity.class.getName(), started(a, driver, R.id.df_iv_safety).getComponent().getClassName());
        Intent trips = started(a, driver, R.id.dfll_orderlist);
        assertEquals(RouteActivity.class.getName(), trips.getComponent().getClassName());
        assertEquals("quick_car", trips.getStringExtra("uplabel"));
    }
}
