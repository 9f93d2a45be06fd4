package com.quatetra.commonbase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quatetra.commonbase.utils.NotificationUtil;
import com.quatetra.driver_faster.ui.passenger.DFasterATravelInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The quick-car modules' base: the order notification. */
@RunWith(RobolectricTestRunner.class)
public class QuickCarBaseTest {

    @Test
    public void orderNotificationOpensTheLatestTrip() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationUtil util = new NotificationUtil(app, DFasterATravelInfo.class);
        util.sendNotification("您有一条进行中的订单", "前往A", "11");
        util.sendNotification("您有一条进行中的订单", "前往B", "12");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification n = shadowOf(manager).getNotification(5);
        assertEquals("前往B", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DFasterATravelInfo.class.getName(), open.getComponent().getClassName());
        assertEquals("12", open.getStringExtra("ORDERID"));

        util.cancelNotification();
        assertEquals(0, shadowOf(manager).size());
    }
}
