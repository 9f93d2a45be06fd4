package com.quatetra.user_faster.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.quatetra.user_faster.QuickCarTests;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.entity.CouponsListEnty;
import com.quatetra.user_faster.ui.entity.ValuationEntity2;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

/** Coupons before ordering (KuaiCheAvailableCouponsActivity, result 12) and at payment (CouponsChoiceActivity, result 13). */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    private static final String COUPONS = "[{\"id\":1,\"code\":\"1\",\"value\":\"5\",\"type\":1,\"couponPlant\":{\"name\":\"5元打车券\",\"remark\":\"快车可用\"},\"endTime\":\"2030-01-01\"},"
            + "{\"id\":2,\"code\":\"2\",\"value\":\"50\",\"type\":1,\"couponPlant\":{\"name\":\"50元打车券\",\"remark\":\"快车可用\"},\"endTime\":\"2030-01-01\"}]";

    @Test
    public void aCouponWorthMoreThanTheFareIsRefusedAndAnotherIsHandedBack() {
        ValuationEntity2 fare = new Gson().fromJson("{\"code\":200,\"data\":{\"priceInfo\":{\"countPrice\":30.0},\"coupons\":" + COUPONS + "}}", ValuationEntity2.class);
        KuaiCheAvailableCouponsActivity a = AppTests.start(KuaiCheAvailableCouponsActivity.class, new Intent().putExtra("ValuationEntity2", fare));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        AppTests.row(list, 2, 1).performClick();
        assertEquals("付款金额小于优惠券的金额了", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        AppTests.row(list, 1, 0).performClick();
        ShadowActivity shadow = shadowOf(a);
        assertEquals(12, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("useCoupon", false));
        assertEquals(1, ((ValuationEntity2.DataBean.CouponsBean) shadow.getResultIntent().getSerializableExtra("bean")).getId());
    }

    @Test
    public void paymentCouponsCanBeDeclined() {
        CouponsListEnty usable = new Gson().fromJson("{\"code\":200,\"data\":" + COUPONS + "}", CouponsListEnty.class);
        CouponsChoiceActivity a = AppTests.start(CouponsChoiceActivity.class, new Intent().putExtra("ValuationEntity2", usable).putExtra("PayMoney", 60d));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        ((TitleBar) a.findViewById(R.id.titleBar)).rightText.performClick();
        assertEquals(13, shadowOf(a).getResultCode());
        assertFalse(shadowOf(a).getResultIntent().getBooleanExtra("useCoupon", true));
        assertTrue(a.isFinishing());
    }
}
