package com.quatetra.commonbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.commonbase.utils.NotificationUtil;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.model.ModelData;
import com.quatetra.driver_faster.ui.main.entity.TileLaLngEnty;
import com.quatetra.driver_faster.ui.passenger.DFasterATravelInfo;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LoginArea;
import server.StandInServer;

/** The quick-car modules' base: models post through QuickCarHttp (code 200 rule of ICallBackObj); the order notification. */
@RunWith(RobolectricTestRunner.class)
public class QuickCarBaseTest {

    private Object[] hotMap() {
        Object[] out = new Object[2];
        HttpParams params = new HttpParams();
        params.put("lat", "39.9");
        params.put("lng", "116.4");
        new ModelData().getNearTileLaLng(params, new Contracts.DataListener<TileLaLngEnty.DataBean>() {
            @Override
            public void successInfo(TileLaLngEnty.DataBean info) {
                out[0] = info;
            }

            @Override
            public void failInfo(String message) {
                out[1] = message;
            }
        });
        AppTests.waitFor(() -> out[0] != null || out[1] != null);
        return out;
    }

    @Test
    public void modelCallsPassOnlyCode200() {
        StandInServer server = AppTests.server();
        LoginArea.Member member = AppTests.signIn("13970030005");
        UserHelper.get().saveToken(member.token);
        Object[] ok = hotMap();
        assertNotNull(ok[0]);
        assertEquals(member.token, server.last("api/driver/hotMap").headers.get("token"));

        UserHelper.get().saveToken("expired");
        Object[] refused = hotMap();
        UserHelper.get().saveToken(member.token);
        assertNull(refused[0]);
        assertEquals("请先登录", refused[1]);
    }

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
