package com.zenretra.userapp.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.PassengerSession;
import com.zenretra.userapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LoginArea;
import server.PassengerShareCarArea;
import server.StandInServer;

/** The wallet the drawer opens: balance, its history and the coupons. */
@RunWith(RobolectricTestRunner.class)
public class PassengerWalletTest {

    private StandInServer mServer;
    private LoginArea.Member mMember;

    @Before
    public void setUp() throws Exception {
        mServer = AppTests.server();
        mMember = AppTests.session("13971040001");
    }

    @Test
    public void showsBalanceAndOpensHistoryAndCoupons() {
        mServer.passengerShareCar.balances.put(mMember.memberSeq, new BigDecimal("12.5"));
        MyWalletActivity a = AppTests.start(MyWalletActivity.class, new Intent());
        TextView price = a.findViewById(R.id.tv_price);
        AppTests.waitFor(() -> price.getText().toString().equals("12.50元"));
        assertEquals(mMember.memberSeq, mServer.last("v1/member/income_info").param("memberSeq"));

        assertEquals("[我的钱包, 余额明细]", PassengerSession.texts(a.findViewById(R.id.titlebar)).toString());
        ((TitleBar) a.findViewById(R.id.titlebar)).rightText.performClick();
        assertEquals(TouchBalanceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        PassengerSession.click(a, R.id.ll_dachequan);
        assertEquals(CouponActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsBalancePaymentsAndRefunds() {
        PassengerShareCarArea.Order paid = PassengerSession.trip(mMember, 3);
        PassengerSession.paidFromBalance(mMember, paid, "35");
        PassengerSession.trip(mMember, 4).trip.payStatus = 3;
        TouchBalanceActivity a = AppTests.start(TouchBalanceActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 2);
        PassengerSession.layout(list);

        assertEquals("[行程退款, 2026-05-01 08:00:00, 35.00, 元]", PassengerSession.texts(list.getChildAt(0)).toString());
        assertEquals("[行程支付, 2026-05-01 08:00:00, 35.00, 元]", PassengerSession.texts(list.getChildAt(1)).toString());
    }

    @Test
    public void couponsSplitIntoUnusedAndUsed() {
        coupon("新人券", "2099-01-01 00:00:00", 0);
        coupon("旧券", "2099-01-01 00:00:00", 1);
        CouponActivity a = AppTests.start(CouponActivity.class, new Intent());
        AppTests.waitFor(() -> rows(a, 0) == 1 && rows(a, 1) == 1);
        assertEquals("[新人券]", shownCoupons(a).toString());

        ((ViewGroup) a.findViewById(R.id.commonTabLayout)).getChildAt(1).performClick();
        AppTests.waitFor(() -> shownCoupons(a).toString().equals("[旧券]"));
    }

    private static List<String> shownCoupons(CouponActivity a) {
        PassengerSession.layout(a.findViewById(R.id.fl_content));
        List<String> names = new ArrayList<>(Arrays.asList("新人券", "旧券"));
        names.retainAll(PassengerSession.texts(a.findViewById(R.id.fl_content)));
        return names;
    }

    private void coupon(String name, String end, int usedBy) {
        PassengerShareCarArea.Coupon c = new PassengerShareCarArea.Coupon();
        c.memberSeq = mMember.memberSeq;
        c.name = name;
        c.remark = "满10元可用";
        c.value = new BigDecimal("5");
        c.endTime = end;
        c.usedBy = usedBy;
        mServer.passengerShareCar.coupons.add(c);
    }

    private static int rows(CouponActivity a, int tab) {
        Fragment f = a.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
