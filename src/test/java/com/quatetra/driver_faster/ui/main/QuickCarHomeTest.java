package com.quatetra.driver_faster.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.calrivan.mapandrongyunlib.locationres.LocationSourceService;
import com.example.mqtt.entity.MqttEntity;
import com.quatetra.commonbase.utils.DiskCache;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.service.OrderReportService;
import com.quatetra.driver_faster.ui.main.activity.CertificationProgressActivity;
import com.quatetra.driver_faster.ui.main.activity.DFReceiptActivity;
import com.quatetra.driver_faster.ui.main.activity.DFasterAStateCheck;
import com.quatetra.driver_faster.ui.main.activity.DataBoardActivity;
import com.quatetra.driver_faster.ui.main.activity.MessageActivity;
import com.quatetra.driver_faster.ui.main.entity.MessageEntity;
import com.quatetra.driver_faster.ui.main.activity.OwnerActivity;
import com.quatetra.driver_faster.ui.passenger.DFasterATravelInfo;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.main.MainActivity;
import com.zenretra.driverapp.main.quickcar.fragment.DriverQuickCarFragment;
import com.zenretra.testing.AppTests;
import com.zenretra.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import server.DriverQuickCarArea;
import server.PassengerQuickCarArea.Order;
import server.LoginArea;
import server.StandInServer;

/** The driver's quick-car home in the main screen (DriverQuickCarFragment showing DFasterFmain). */
@RunWith(RobolectricTestRunner.class)
public class QuickCarHomeTest {

    private StandInServer mServer;
    private LoginArea.Member mMe;
    private OrderReportService mReport;
    private MainActivity mMain;

    /** A signed-in quick-car driver, MQTT answered as the broker would, the device in Shanghai (away from other tests' orders). */
    public static LoginArea.Member driver(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        LoginArea.Member me = AppTests.signIn(phone);
        // Signed up as a quick-car driver: ID, car and licence steps passed (unless a test set them), car and city as sent.
        java.util.Map<String, Object> sent = AppTests.server().driverCore.profile(me);
        for (String step : new String[]{"memberCertificatesIsauth", "driverCarInfoIsauth", "driverCertificatesinfoIsauth"}) {
            sent.replace(step, 0, 1);
        }
        sent.put("cardNumber", "粤A" + phone.substring(6));
        sent.put("cardTypeCorlor", "秦#白色");
        sent.put("person_city", "广州市");
        PreferencesUtils prefs = GlobalPreferences.getInstance(app).getPreferencesUtils();
        UserHelper.get().saveUserInfo((BaseInfo) prefs.getObject("login_info"));
        UserHelper.get().saveToken(me.token);
        prefs.putString("driver_mode", "1");
        // The IM account (the phone) under login's Constant.CHAT_UID, as LoginActivity keeps it at sign-in.
        prefs.putString("chat_uid", phone);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        AMapNavi.getInstance(app).destroy();
        android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(121.47);
        here.setLatitude(31.23);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        AppTests.mqttAnswered();
        // The device position, as the location service the app starts keeps it.
        Robolectric.setupService(LocationSourceService.class);
        return me;
    }

    private static final AtomicInteger IDS = new AtomicInteger(770000);

    /** A passenger's order (as placed in the passenger area) taken by this driver, then moved to `status`. */
    public static Order order(LoginArea.Member me, int status) {
        Order o = new Order();
        o.id = IDS.incrementAndGet();
        o.orderNo = "KC" + o.id;
        o.passengerPhone = String.format("1380013%04d", o.id % 10000);
        o.passengerId = AppTests.server().login.signUp(o.passengerPhone).memberSeq;
        o.startPoint = "116.397,39.908";
        o.endPoint = "116.480,39.990";
        o.startPointName = "天安门";
        o.endPointName = "望京";
        o.startCityName = o.endCityName = "北京市";
        o.expectPrice = 30;
        o.startTime = o.createTime = System.currentTimeMillis();
        o.driverId = me.memberSeq;
        o.orderStatus = status;
        o.endTime = status == 5 ? System.currentTimeMillis() : 0;
        AppTests.server().passengerQuickCar.orders.add(o);
        return o;
    }

    public static String spoken() {
        android.speech.tts.TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return tts == null ? null : shadowOf(tts).getLastSpokenText();
    }

    private DFasterFmain open(String phone) {
        mServer = AppTests.server();
        mMe = driver(phone);
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.Request before = mServer.last("api/driver/dateData");
        mReport = Robolectric.setupService(OrderReportService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OrderReportService.class), mReport.onBind(null));
        mMain = AppTests.start(MainActivity.class, new Intent());
        // The "快车" tab of the bottom bar.
        ((ViewGroup) mMain.findViewById(com.zenretra.driverapp.R.id.down_tab_shar)).getChildAt(1).performClick();
        AppTests.sentAfter("api/driver/dateData", before);
        AppTests.waitFor(() -> home() != null);
        return home();
    }

    private DFasterFmain home() {
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            if (f instanceof DriverQuickCarFragment) {
                return (DFasterFmain) f.getChildFragmentManager().findFragmentById(R.id.dfaster_fl_main);
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) home().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTodayAndListensOnAndOff() {
        LoginArea.Member me = AppTests.server().login.signUp("13977010001");
        order(me, 5).realPrice = 23.5;
        open("13977010001");
        AppTests.waitFor(() -> "23.5".equals(text(R.id.dftv_main_orderflow)));
        assertEquals("1", text(R.id.dftv_main_ordernum));
        AppTests.waitFor(() -> "您有一条未收款的订单".equals(text(R.id.df_tv_exsitorder)));
        home().getView().findViewById(R.id.df_tv_exsitorder).performClick();
        Intent fare = shadowOf(mMain).getNextStartedActivity();
        assertEquals(DFReceiptActivity.class.getName(), fare.getComponent().getClassName());
        assertEquals("23.50", fare.getStringExtra("TOTAL"));

        // A passenger waiting 1.5 km away: listening hands the order to this driver.
        Order waiting = order(mMe, 1);
        waiting.driverId = null;
        waiting.startPoint = "121.48,31.24";
        home().getView().findViewById(R.id.btn_jiedan).performClick();
        DriverQuickCarArea.Driver d = mServer.driverQuickCar.driver(mMe.memberSeq);
        AppTests.waitFor(() -> d.listening);
        assertEquals(mMe.memberSeq, waiting.driverId);
        assertEquals(2, waiting.orderStatus);
        AppTests.waitFor(() -> "开始听单".equals(spoken()));
        home().getView().findViewById(R.id.df_tvmain_closedcar).performClick();
        AppTests.waitFor(() -> !d.listening && "结束听单".equals(spoken()));
        assertTrue(mServer.last("api/driver/workOff").params.containsKey("lat"));
    }

    @Test
    public void newOrderPushIsSpokenAndOpensTheTrip() {
        open("13977010002");
        Order o = order(mMe, 2);
        MqttEntity push = new MqttEntity();
        push.type = "61";
        push.target = "0";
        push.msg = "新订单#您有一条前往望京的订单";
        push.oId = String.valueOf(o.id);
        EventBus.getDefault().post(push);
        AppTests.waitFor(() -> "您有一条进行中的订单".equals(text(R.id.df_tv_exsitorder)));
        assertEquals("您有一条新订单", spoken());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent trip = shadowOf(mMain).getNextStartedActivity();
        assertEquals(DFasterATravelInfo.class.getName(), trip.getComponent().getClassName());
        assertEquals(String.valueOf(o.id), trip.getStringExtra("ORDERID"));

        // The passenger asks where the driver is: the answer goes to the passenger's topic.
        DFasterFmain.passagerSqe = o.passengerId;
        push.type = "101";
        EventBus.getDefault().post(push);
        assertTrue(AppTests.PUBLISHED.get(AppTests.PUBLISHED.size() - 1).startsWith("member-" + o.passengerId + " {"));
    }

    @Test
    public void ongoingOrderPositionIsReportedEvery8s() {
        Order o = order(AppTests.server().login.signUp("13977010003"), 4);
        open("13977010003");
        AppTests.waitFor(() -> mReport.isReport());
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        AppTests.waitFor(() -> AppTests.PUBLISHED.size() > 0 && AppTests.PUBLISHED.get(AppTests.PUBLISHED.size() - 1).startsWith("kcar-topic"));
        String report = AppTests.PUBLISHED.get(AppTests.PUBLISHED.size() - 1);
        assertTrue(report, report.startsWith("kcar-topic orderPosition:" + o.id + ":116.480,39.990:121.47,31.23:"));
    }

    @Test
    public void homeOpensItsPages() {
        open("13977010005");
        int[] ids = {R.id.dfaster_ll_main_jrls, R.id.dfll_main_rlt, R.id.dfaster_tv_tdjc, R.id.ll_btn_data_board, R.id.dfaster_ll_owner};
        Class<?>[] pages = {DFasterAOrderFlow.class, DFasterATileRealTime.class, DFasterAStateCheck.class, DataBoardActivity.class,
                OwnerActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home().getView().findViewById(ids[i]).performClick();
            assertEquals(pages[i].getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void paidPushIsSpokenKeptAndListedInMessages() {
        open("13977010007");
        MqttEntity push = new MqttEntity();
        push.type = "72";
        push.target = "0";
        push.msg = "订单已支付#乘客已支付31.20元";
        EventBus.getDefault().post(push);
        assertEquals("乘客已支付31.20元", spoken());
        home().getView().findViewById(R.id.ll_message).performClick();
        Intent list = shadowOf(mMain).getNextStartedActivity();
        MessageActivity messages = AppTests.start(MessageActivity.class, list);
        RecyclerView rows = messages.findViewById(R.id.RecyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        assertEquals("乘客已支付31.20元", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_context)).getText().toString());
    }

    @Test
    public void messagesStayNewestFirstAcrossPushes() {
        // Two messages kept from an earlier run, oldest first as they were appended.
        java.util.ArrayList<MessageEntity> kept = new java.util.ArrayList<>();
        for (String text : new String[]{"旧消息一", "旧消息二"}) {
            MessageEntity e = new MessageEntity();
            e.setTitle("通知");
            e.setContext(text);
            kept.add(e);
        }
        DiskCache.getInstance(RuntimeEnvironment.getApplication()).put("MESSAGES", kept);
        open("13977010008");
        for (String text : new String[]{"新消息一", "新消息二"}) {
            MqttEntity push = new MqttEntity();
            push.type = "72";
            push.target = "0";
            push.msg = "订单已支付#" + text;
            EventBus.getDefault().post(push);
            ShadowLooper.idleMainLooper();
        }
        home().getView().findViewById(R.id.ll_message).performClick();
        MessageActivity messages = AppTests.start(MessageActivity.class, shadowOf(mMain).getNextStartedActivity());
        RecyclerView rows = messages.findViewById(R.id.RecyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        String[] newestFirst = {"新消息二", "新消息一", "旧消息二", "旧消息一"};
        for (int i = 0; i < newestFirst.length; i++) {
            assertEquals(newestFirst[i], ((TextView) rows.getChildAt(i).findViewById(R.id.tv_context)).getText().toString());
        }
    }

    @Test
    public void driverInReviewOpensTheCertificationProgress() {
        mServer = AppTests.server();
        mServer.driverCore.profile(mServer.login.signUp("13977010006")).put("driverCarInfoIsauth", 3);
        open("13977010006");
        AppTests.waitFor(() -> "查看进度".equals(text(R.id.btn_wszl)));
        assertEquals(android.view.View.GONE, home().getView().findViewById(R.id.df_ll_data).getVisibility());
        home().getView().findViewById(R.id.btn_wszl).performClick();
        Intent progress = shadowOf(mMain).getNextStartedActivity();
        assertEquals(CertificationProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(1, progress.getIntExtra("kcarVali", 0));
    }
}
