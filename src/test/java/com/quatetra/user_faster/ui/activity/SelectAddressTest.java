package com.quatetra.user_faster.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quatetra.user_faster.QuickCarTests;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.entity.AddressEntity;
import com.quatetra.user_faster.ui.widget.HistoryResultHelper;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking the destination: the served cities to search in, a place chosen before handed back. */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressTest {

    @Test
    public void choosesACityAndHandsBackAPlaceChosenBefore() {
        QuickCarTests.passenger("13988210801");
        HistoryResultHelper.clear();
        AddressEntity before = new AddressEntity(113.27, 23.10, "海珠广场", null, "海珠区海珠广场", "440105");
        before.setCityName("广州市");
        HistoryResultHelper.saveBean(before);
        java.util.List<String[]> served = AppTests.server().passengerShareCar.cities;
        served.add(new String[]{"9", "500000", "重庆市", "C"});
        SelectAddressActivity a = AppTests.start(SelectAddressActivity.class, new Intent().putExtra("type", 2).putExtra("city", "广州市"));
        TextView city = a.findViewById(R.id.tv_city);
        city.performClick();
        RecyclerView cities = a.findViewById(R.id.rv_city);
        AppTests.waitFor(() -> cities.getAdapter().getItemCount() == served.size());
        served.remove(served.size() - 1);
        // 重庆 is filed under C, before 东莞 (D).
        AppTests.row(cities, 1, 0).performClick();
        assertEquals("重庆市", city.getText().toString());

        AppTests.row(a.findViewById(R.id.recyclerView), 1, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        AddressEntity chosen = (AddressEntity) shadowOf(a).getResultIntent().getSerializableExtra("getOffAddress");
        assertEquals("海珠广场", chosen.title);
        assertEquals(113.27, chosen.longitude, 1e-9);
    }
}
