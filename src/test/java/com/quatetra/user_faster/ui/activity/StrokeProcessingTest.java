package com.quatetra.user_faster.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quatetra.login.utils.UserHelper;
import com.quatetra.user_faster.QuickCarTests;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.entity.CouponsListEnty;
import com.zenretra.testing.AppTests;
import com.zenretra.utils.CipherUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.LoginArea;
import server.PassengerQuickCarArea;
import server.PassengerShareCarArea;
import server.StandInServer;

/** Trip in progress: confirm boarding; pay the order or the difference with coins or a coupon (payments stay unpaid). */
@RunWith(RobolectricTestRunner.class)
public class StrokeProcessingTest {

    private final StandInServer mServer = AppTests.server();
    private LoginArea.Member mMe;

    private StrokeProcessingActivity open(String phone, int status, String button) throws Exception {
        mMe = QuickCarTests.passenger(phone);
        mMe.serviceAesKey = CipherUtils.keyGenerator(32);
        UserHelper.get().saveServiceAesKey(mMe.serviceAesKey);
        PassengerQuickCarArea.Order o = QuickCarTests.order(mMe, status == 5 ? 4 : status);
        if (status == 5) {
            mServer.passengerQuickCar.settle(o);
        }
        StrokeProcessingActivity a = AppTests.start(StrokeProcessingActivity.class, QuickCarTests.trip(o));
        AppTests.waitFor(() -> button.equals(((TextView) a.findViewById(R.id.btn_tv_status)).getText().toString()));
        return a;
    }

    private PassengerQuickCarArea.Order order(StrokeProcessingActivity a) {
        return mServer.passengerQuickCar.orders.get(mServer.passengerQuickCar.orders.size() - 1);
    }

    /** Pay button, fare dialog (coins ticked, or the coupon screen answering `coupon`), pay dialog with Alipay, confirm. */
    public static void pay(StrokeProcessingActivity a, boolean coins, Intent coupon) {
        AppTests.click(a, R.id.btn_tv_status);
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_zfdd) != null);
        Dialog fare = ShadowDialog.getLatestDialog();
        ((CheckBox) fare.findViewById(R.id.cb_uf_coins_select)).setChecked(coins);
        if (coupon != null) {
            fare.findViewById(R.id.tv_xuan_yhq).performClick();
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 13, coupon);
            assertEquals(coupon.getSerializableExtra("bean") == null ? "" : ((CouponsListEnty.DataBean) coupon.getSerializableExtra("bean")).getCouponPlant().getName(),
                    ((TextView) fare.findViewById(R.id.tv_xuan_yhq)).getText().toString());
        }
        fare.findViewById(R.id.btn_zfdd).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.ll_zfb).performClick();
        pay.findViewById(R.id.btn_qrzf).performClick();
    }

    @Test
    public void confirmBoardingStartsTheTrip() throws Exception {
        StrokeProcessingActivity a = open("13988210401", 3, "确认上车");
        AppTests.click(a, R.id.btn_tv_status);
        AppTests.waitFor(() -> "行程进行中...".equals(((TextView) a.findViewById(R.id.btn_tv_status)).getText().toString()));
        assertEquals(4, order(a).orderStatus);
    }

    @Test
    public void coinsCoveringTheFarePayTheOrderAndOpenTheTripEnd() throws Exception {
        StrokeProcessingActivity a = open("13988210402", 5, "支付订单");
        PassengerQuickCarArea.Order o = order(a);
        mServer.passengerShareCar.coins.put(mMe.memberSeq, 10000);
        pay(a, true, null);
        AppTests.waitFor(() -> "行程结束".equals(((TextView) a.findViewById(R.id.btn_tv_status)).getText().toString()));
        assertEquals(1, o.paymentStatus);
        assertEquals("10000", mServer.last("api/payment/payOrder").param("coins"));
        assertEquals(10000 - Math.round(o.realPrice * 100), (long) mServer.passengerShareCar.coins.get(mMe.memberSeq));
        InvoiceActivity invoice = AppTests.start(InvoiceActivity.class, new Intent());
        AppTests.waitFor(() -> String.valueOf(o.realPrice).equals(((TextView) invoice.findViewById(R.id.tv_money)).getText().toString()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppTests.waitFor(() -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && StrokeEndActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void aChosenCouponAndTheDifferenceGoToThePaymentServiceAndStayUnpaid() throws Exception {
        StandInServer.Request before = mServer.last("api/payment/enabledCoupons");
        StrokeProcessingActivity a = open("13988210403", 5, "支付订单");
        PassengerQuickCarArea.Order o = order(a);
        PassengerShareCarArea.Coupon c = QuickCarTests.coupon(mMe, "5");
        CouponsListEnty.DataBean chosen = new com.google.gson.Gson().fromJson("{\"id\":" + c.id + ",\"code\":\"" + c.id + "\",\"couponPlant\":{\"name\":\"" + c.name + "\"}}", CouponsListEnty.DataBean.class);
        AppTests.sentAfter("api/payment/enabledCoupons", before);
        pay(a, false, new Intent().putExtra("useCoupon", true).putExtra("bean", chosen));
        AppTests.waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(c.id), mServer.last("api/payment/payOrder").param("couponsId"));
        assertEquals(0, o.paymentStatus);
        assertEquals(o.realPrice - 5, (Double) mServer.passengerQuickCar.payments.get(mServer.passengerQuickCar.payments.size() - 1).get("amount"), 0.001);

        o.paymentStatus = 1;
        o.paid = o.realPrice;
        o.orderStatus = 4;
        o.realDistance = 20;
        mServer.passengerQuickCar.settle(o);
        StrokeProcessingActivity b = AppTests.start(StrokeProcessingActivity.class, QuickCarTests.trip(o));
        AppTests.waitFor(() -> "支付差价".equals(((TextView) b.findViewById(R.id.btn_tv_status)).getText().toString()));
        int paid = mServer.passengerQuickCar.payments.size();
        ShadowToast.reset();
        pay(b, false, null);
        AppTests.waitFor(() -> mServer.passengerQuickCar.payments.size() > paid && "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", mServer.last("api/payment/expressPay").param("couponsId"));
        assertEquals(3, o.paymentStatus);
        assertEquals(o.differencePrice, (Double) mServer.passengerQuickCar.payments.get(mServer.passengerQuickCar.payments.size() - 1).get("amount"), 0.001);
    }
}
