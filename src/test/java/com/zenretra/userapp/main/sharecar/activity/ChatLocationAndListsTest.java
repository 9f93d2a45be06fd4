package com.zenretra.userapp.main.sharecar.activity;

import static com.zenretra.userapp.main.sharecar.PassengerShares.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.zenretra.testing.AppTests;
import com.zenretra.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTests.Places.class)
public class ChatLocationAndListsTest {

    @Test
    public void sendsOwnLocationToTheChat() {
        passenger("13978600001");
        SendCurrentLocationActivity a = AppTests.start(SendCurrentLocationActivity.class, new Intent().putExtra("targetId", "13978600091"));
        tapRow(a.findViewById(R.id.recyclerView), 1, 0);
        tap(((cn.dlc.commonlibrary.ui.widget.TitleBar) a.findViewById(R.id.title_bar)).rightText);
        assertTrue(a.isFinishing());
    }

    @Test
    public void conversationTabsRichTextAndCityList() {
        passenger("13978600002");
        ConversationListActivity tabs = AppTests.start(ConversationListActivity.class, new Intent());
        android.support.v4.view.ViewPager pager = tabs.findViewById(R.id.viewPager);
        assertEquals("订单通知", pager.getAdapter().getPageTitle(0).toString());

        WebViewActivity web = AppTests.start(WebViewActivity.class, WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), "用户协议", "<p>协议</p>"));
        assertEquals("用户协议", ((cn.dlc.commonlibrary.ui.widget.TitleBar) web.findViewById(R.id.title_bar)).titleText.getText().toString());

        SelectAddressActivity cities = AppTests.start(SelectAddressActivity.class, new Intent());
        int n = AppTests.server().passengerShareCar.cities.size();
        TextView name = AppTests.row(cities.findViewById(R.id.recyclerView), n, 0).findViewById(R.id.tv_name);
        assertFalse(name.getText().toString().isEmpty());
    }
}
