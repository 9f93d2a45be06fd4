package com.zenretra.userapp.main.sharecar.activity;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.quatetra.login.utils.UserHelper;
import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;
import com.zenretra.utils.CipherUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.LoginArea;
import server.PassengerShareCarArea;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AppTests.Places.class)
public class OrderDetailActivityTest {

    @Test
    public void paysByAlipayWithCouponAndStaysUnpaid() {
        LoginArea.Member m = passenger("13977400001");
        PassengerShareCarArea.Trip t = trip(m);
        PassengerShareCarArea.Coupon c = new PassengerShareCarArea.Coupon();
        c.id = 7400001;
        c.memberSeq = m.memberSeq;
        c.name = "打车券";
        c.value = new java.math.BigDecimal("5");
        c.endTime = "2099-12-31";
        AppTests.server().passengerShareCar.coupons.add(c);
        int since = AppTests.server().requests.size();
        OrderDetailActivity a = AppTests.start(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), t.id, "30.00", "30", "0", "", LAT, LNG));
        waitFor(() -> a.findViewById(R.id.ll_coupon).isEnabled());
        tapRow(a.findViewById(R.id.recyclerView), 2, 1);
        tap(a, R.id.tv_confirm);
        StandInServer.Request r = sent("api/pay/passenger/travel", since);
        assertEquals("1", r.param("payType"));
        waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(1, t.payStatus);
    }

    @Test
    public void weChatNeedsTheApp() {
        PassengerShareCarArea.Trip t = trip(passenger("13977400002"));
        OrderDetailActivity a = AppTests.start(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), t.id, "30.00", "30", "0", "", LAT, LNG));
        tap(a, R.id.tv_confirm);
        assertEquals("您尚未安装微信,请先安装后再返回支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coinsAreDeductedFromTheUnpaidAlipayPayment() throws Exception {
        LoginArea.Member m = passenger("13977400003");
        m.serviceAesKey = CipherUtils.keyGenerator(32);
        UserHelper.get().saveServiceAesKey(m.serviceAesKey);
        AppTests.server().passengerShareCar.coins.put(m.memberSeq, 500);
        PassengerShareCarArea.Trip t = trip(m);
        int since = AppTests.server().requests.size();
        OrderDetailActivity a = AppTests.start(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), t.id, "30.00", "30", "0", "", LAT, LNG));
        TextView coins = a.findViewById(R.id.tv_coins_num);
        waitFor(() -> "金币可抵扣5.0元".equals(coins.getText().toString()));
        tap(a, R.id.cb_coins_select);
        tapRow(a.findViewById(R.id.recyclerView), 2, 1);
        tap(a, R.id.tv_confirm);
        StandInServer.Request r = sent("api/pay/passenger/travel", since);
        assertEquals("500", r.param("coins"));
        assertNull(r.param("coupons_id"));
        waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> paid = AppTests.server().passengerShareCar.payments;
        assertEquals("25.00 unpaid", paid.get(paid.size() - 1).get("amount") + " " + paid.get(paid.size() - 1).get("status"));
        assertEquals(1, t.payStatus);
        assertEquals(500, (int) AppTests.server().passengerShareCar.coins.get(m.memberSeq));
    }
}
