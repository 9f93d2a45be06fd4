package com.zenretra.userapp.main;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.LoginArea;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTests.Places.class)
public class ActivityCoinsDetailTest {

    @Test
    public void showsCoinsBalanceAndRecords() {
        LoginArea.Member m = passenger("13978500001");
        Map<String, Object> row = new HashMap<>();
        row.put("memberSeq", m.memberSeq);
        row.put("coins", "250");
        row.put("create_time", "2030-01-01 09:00:00");
        row.put("type_desc", "行程奖励");
        row.put("travel_order", "SF1");
        AppTests.server().passengerShareCar.coinsRecords.add(row);
        ActivityCoinsDetail a = AppTests.start(ActivityCoinsDetail.class, new Intent().putExtra("COINSNUM", 250f));
        assertEquals("250", ((TextView) a.findViewById(R.id.tv_coins_num)).getText().toString());
        TextView desc = AppTests.row(a.findViewById(R.id.rv_coins_detail), 1, 0).findViewById(R.id.tv_coins_des);
        assertEquals("行程奖励", desc.getText().toString());
    }
}
