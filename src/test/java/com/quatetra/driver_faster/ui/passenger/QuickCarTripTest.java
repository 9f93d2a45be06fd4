package com.quatetra.driver_faster.ui.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.mqtt.entity.MqttEntity;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.ui.main.QuickCarHomeTest;
import com.quatetra.driver_faster.ui.main.activity.DFReceiptActivity;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.chat.msg.TempChatActivity;
import com.zenretra.testing.AppTests;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.LoginArea;
import server.PassengerQuickCarArea.Order;
import server.StandInServer;

/** The trip page (to the passenger, arrive, pick up, settle, cancel, call, chat) and its navigation page. */
@RunWith(RobolectricTestRunner.class)
public class QuickCarTripTest {

    private StandInServer mServer;
    private LoginArea.Member mMe;
    private static int sPhone;

    @Before
    public void setUp() {
        mServer = AppTests.server();
        mMe = QuickCarHomeTest.driver("139770200" + String.format("%02d", ++sPhone % 100));
    }

    /** The trip page as the home banner opens it, once the order and a location fix are in. */
    private DFasterATravelInfo trip(Order o) {
        DFasterATravelInfo a = AppTests.start(DFasterATravelInfo.class, new Intent().putExtra("ORDERID", String.valueOf(o.id)));
        AppTests.waitFor(() -> ((TextView) a.findViewById(R.id.df_tv_ts)).getText().toString().startsWith("你距离"));
        return a;
    }

    static void slide(Activity a) {
        View v = a.findViewById(R.id.dfaster_cstl_lock);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, v.getWidth(), 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, v.getWidth(), 5, 0));
    }

    static void confirm(String message) {
        // Some steps are posted from other threads with a delay: the clock moves on while waiting.
        AppTests.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(com.quatetra.commonbase.R.id.tv_fillet_content) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(com.quatetra.commonbase.R.id.tv_fillet_content)).getText().toString().contains(message));
        dialog.findViewById(com.quatetra.commonbase.R.id.tv_fillet_positive).performClick();
    }

    /** The next screen this activity started with the given action or class (skipping others, e.g. permission requests). */
    static Intent started(Activity a, String actionOrClass) {
        AppTests.waitFor(() -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            if (i != null && !actionOrClass.equals(i.getAction())
                    && (i.getComponent() == null || !actionOrClass.equals(i.getComponent().getClassName()))) {
                shadowOf(a).getNextStartedActivity();
                return false;
            }
            return i != null;
        });
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void arrivesAndPicksUpWithTheSliderThenNavigates() {
        Order o = QuickCarHomeTest.order(mMe, 2);
        DFasterATravelInfo a = trip(o);
        assertEquals(o.passengerPhone.substring(7), ((TextView) a.findViewById(R.id.dfaster_tv_endnumber)).getText().toString());

        slide(a);
        AppTests.waitFor(() -> "等乘客".equals(a.mViewBinding.dfasterTbGoclient.titleText.getText().toString()));
        assertEquals(3, o.orderStatus);
        assertEquals("已到达乘客起点天安门", QuickCarHomeTest.spoken());
        slide(a);
        AppTests.waitFor(() -> o.orderStatus == 4);
        // On board: the trip goes on in the navigation page, to the destination.
        Intent navi = started(a, DFasterANavi.class.getName());
        assertTrue(navi.getBooleanExtra("RECEIVED", false) && navi.getBooleanExtra("ARRAVE", false));
        assertEquals(39.99, ((com.amap.api.navi.model.NaviLatLng) navi.getParcelableExtra("ENAVIFLAG")).getLatitude(), 1e-6);
    }

    @Test
    public void aTripPageLeftBeforeAFixNoLongerLocates() {
        // The device has no position yet: the page waits for a fix before it tells the way to the passenger.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        Order o = QuickCarHomeTest.order(mMe, 2);
        ActivityController<DFasterATravelInfo> c = Robolectric.buildActivity(DFasterATravelInfo.class,
                new Intent().putExtra("ORDERID", String.valueOf(o.id))).setup();
        TextView tip = c.get().findViewById(R.id.df_tv_ts);
        AppTests.waitFor(() -> ((TextView) c.get().findViewById(R.id.dfaster_tv_endnumber)).length() > 0);
        c.pause().stop().destroy();
        // The position comes once the page is closed: it no longer reaches the page.
        AppTests.standAt(31.23, 121.47);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(tip.getText().toString().startsWith("你距离"));
    }

    /** The navigation page the trip page hands an on-board order to. */
    private DFasterANavi navi(Order o) {
        o.driverArriveTime = System.currentTimeMillis();
        DFasterATravelInfo a = AppTests.start(DFasterATravelInfo.class, new Intent().putExtra("ORDERID", String.valueOf(o.id)));
        return AppTests.start(DFasterANavi.class, started(a, DFasterANavi.class.getName()));
    }

    @Test
    public void navigationSettlesWithTheSlider() {
        Order o = QuickCarHomeTest.order(mMe, 4);
        DFasterANavi n = navi(o);
        slide(n);
        confirm("请确认是否中途下车");
        Intent fare = started(n, DFReceiptActivity.class.getName());
        assertEquals(5, o.orderStatus);
        assertEquals(String.valueOf(o.realPrice), fare.getStringExtra("TOTAL"));
        assertEquals("39.99", mServer.last("api/order/settlementOrder").param("lat"));
    }

    @Test
    public void navigationHandsOverToAnInstalledAMap() {
        AppTests.installAMap();
        DFasterANavi n = navi(QuickCarHomeTest.order(mMe, 4));
        n.findViewById(R.id.df_iv_waibudaohang).performClick();
        // The sheet offers AMap (the only map app on the phone); the driver picks it.
        AdapterView<?> sheet = ShadowDialog.getLatestDialog().findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        sheet.performItemClick(null, 0, sheet.getAdapter().getItemId(0));
        Intent handover = started(n, Intent.ACTION_VIEW);
        assertEquals("com.autonavi.minimap", handover.getPackage());
        assertTrue(handover.getDataString().contains("lat=39.99"));
    }

    @Test
    public void cancelGoesThroughAfter3sWithoutAnAnswer() {
        Order o = QuickCarHomeTest.order(mMe, 2);
        DFasterATravelInfo a = trip(o);
        a.mViewBinding.dfasterTbGoclient.rightText.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AppTests.waitFor(() -> o.orderStatus == 6);
        assertEquals("0", mServer.last("api/order/cancelOrder").param("target"));
        // The page closes 2 s after the spoken notice (posted from another thread).
        AppTests.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return a.isFinishing();
        });
        assertEquals("订单已取消", QuickCarHomeTest.spoken());
    }

    @Test
    public void callsThePassengerOnTheVirtualNumber() {
        Order o = QuickCarHomeTest.order(mMe, 2);
        DFasterATravelInfo a = trip(o);
        a.findViewById(R.id.dfaster_iv_call).performClick();
        assertEquals("tel:" + String.format("170%08d", o.id), started(a, Intent.ACTION_DIAL).getData().toString());
    }

    @Test
    public void passengerPayRequestLeadsToSettlement() {
        Order o = QuickCarHomeTest.order(mMe, 4);
        DFasterANavi n = navi(o);
        MqttEntity push = new MqttEntity();
        push.type = "75";
        push.target = "0";
        EventBus.getDefault().post(push);
        confirm("乘客已发起支付申请");
        confirm("请确认是否中途下车");
        AppTests.waitFor(() -> o.orderStatus == 5);
    }

    @Test
    public void chatOpensTheImChatWithThePassenger() {
        // As the main screen sets it: the IM uid lookup goes to the IM server's common controller.
        IMClientConfig.instance().httpRootUrl("im.carpool.example").imRegistUrl(IMClientConfig.instance().getHTTP_COMMON_CONTROLLER_URL() + "rest_post");
        Order o = QuickCarHomeTest.order(mMe, 2);
        DFasterATravelInfo a = trip(o);
        // The page logs the driver in to IM as his order loads (one login observer at a time: a tap waits for it).
        AppTests.waitFor(() -> mServer.im.online.containsKey(String.valueOf(mServer.im.uids.get(mMe.phone.substring(0, 4) + mMe.phone.substring(6)))));
        // Nothing keeps AppDriverFaster.isLoginIM: the button logs in again, then opens the chat.
        a.findViewById(R.id.dfaster_iv_message).performClick();
        Intent chat = started(a, TempChatActivity.class.getName());
        // The lookup drops the 5th and 6th characters of the passenger's phone (his IM nickname).
        assertEquals(mServer.im.uids.get(o.passengerPhone.substring(0, 4) + o.passengerPhone.substring(6)),
                chat.getStringExtra("__tempChatUIDForInit__"));
    }
}
