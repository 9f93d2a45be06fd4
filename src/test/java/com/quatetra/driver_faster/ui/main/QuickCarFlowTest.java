package com.quatetra.driver_faster.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatetra.driver_faster.R;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import server.LoginArea;
import server.PassengerQuickCarArea.Order;
import server.StandInServer;

/** The daily cash-flow list: sums, the 7-day date pop-up, the SMS reminder to an unpaid passenger. */
@RunWith(RobolectricTestRunner.class)
public class QuickCarFlowTest {

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void listsADayChosenInThePopUpAndRemindsTheUnpaidPassenger() {
        StandInServer server = AppTests.server();
        LoginArea.Member me = QuickCarHomeTest.driver("13977040001");
        QuickCarHomeTest.order(me, 5).realPrice = 30;
        Order yesterday = QuickCarHomeTest.order(me, 5);
        yesterday.startTime -= 86400000L;
        yesterday.realPrice = 23;
        yesterday.surchargePrice = 3;

        DFasterAOrderFlow a = AppTests.start(DFasterAOrderFlow.class, new Intent());
        AppTests.waitFor(() -> "30.0".equals(((TextView) a.findViewById(R.id.dfaster_tv_ze)).getText().toString()));
        assertEquals("共\t1\t单", ((TextView) a.findViewById(R.id.df_tv_ordernum)).getText().toString());

        a.findViewById(R.id.dfaster_tv_xzsj).performClick();
        RecyclerView days = laidOut((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertEquals(7, days.getAdapter().getItemCount());
        String date = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.startTime);
        for (int i = 0; i < days.getChildCount(); i++) {
            if (date.equals(((TextView) days.getChildAt(i).findViewById(R.id.tv_time)).getText().toString())) {
                days.getChildAt(i).performClick();
            }
        }
        AppTests.waitFor(() -> date.equals(server.last("api/driver/memberCashFlow").param("date"))
                && "23.0".equals(((TextView) a.findViewById(R.id.dfaster_tv_ze)).getText().toString()));
        assertEquals("3.0", ((TextView) a.findViewById(R.id.dftv_flow_other)).getText().toString());

        RecyclerView rows = laidOut((RecyclerView) a.findViewById(R.id.dfaster_flow_rv_lsmx));
        rows.getChildAt(0).findViewById(R.id.dfbtn_flowitem_dxcs).performClick();
        AppTests.waitFor(() -> server.driverQuickCar.sms.containsKey(yesterday.passengerPhone));
    }
}
