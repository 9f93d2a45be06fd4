package com.quatetra.driver_faster.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrivan.mapandrongyunlib.locationres.LocationSource;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.ui.main.QuickCarHomeTest;
import com.quatetra.driver_faster.utils.DateUtils;
import com.zenretra.testing.AppTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.LoginArea;
import server.PassengerQuickCarArea.Order;
import server.StandInServer;

/** The pages the quick-car home opens: fare collection, self-check, data board, certification, car-owner card. */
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
    public void collectsTheFareWithPickupAndRoadFees() {
        Order o = QuickCarHomeTest.order(mMe, 4);
        o.realDistance = 6.8;
        mServer.passengerQuickCar.settle(o);
        double fare = o.realPrice;
        AppTests.waitFor(() -> LocationSource.getIns().getLate() != 0);
        DFReceiptActivity a = AppTests.start(DFReceiptActivity.class, new Intent().putExtra("ORDERID", String.valueOf(o.id))
                .putExtra("TOTAL", String.valueOf(fare)));
        assertEquals(String.format("%.2f", fare), text(a, R.id.df_tv_total));
        ((TextView) a.findViewById(R.id.df_tv_pickfee)).setText("5.5");
        ((TextView) a.findViewById(R.id.df_tv_roadfee)).setText("2");
        assertEquals(String.format("%.2f", fare + 7.5), text(a, R.id.df_tv_total));
        a.findViewById(R.id.df_btn_receipt).performClick();
        AppTests.waitFor(() -> a.isFinishing());
        assertEquals("7.50", mServer.last("api/order/orderFinish").param("surchargePrice"));
        assertEquals(fare + 7.5, o.realPrice, 0.001);
        assertTrue(mServer.driverQuickCar.collected.contains(o.id));
    }

    @Test
    public void selfCheckPassesNetworkGpsAndAccount() {
        DFasterAStateCheck a = AppTests.start(DFasterAStateCheck.class, new Intent());
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        ImageView all = a.findViewById(R.id.dfiv_allstate);
        assertEquals(R.mipmap.dfaster_pop_jccg, shadowOf(all.getDrawable()).getCreatedFromResId());
        assertTrue(QuickCarHomeTest.PUBLISHED.contains("channel 1"));
    }

    @Test
    public void dataBoardAsksForTodayAndThisMonth() {
        AppTests.start(DataBoardActivity.class, new Intent());
        AppTests.waitFor(() -> mServer.last("api/driver/monthBills") != null && mServer.last("api/driver/orderQuota") != null);
        assertEquals(DateUtils.getToday(), mServer.last("api/driver/orderQuota").param("date"));
        assertEquals(DateUtils.getToday().substring(0, 7), mServer.last("api/driver/monthBills").param("date"));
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
        assertEquals("110100", text(a, R.id.df_tvdriverinfo_city));
        assertEquals("京A12345", text(a, R.id.df_tvdriverinfo_cardnumber));
    }
}
