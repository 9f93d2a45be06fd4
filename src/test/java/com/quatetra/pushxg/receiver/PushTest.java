package com.quatetra.pushxg.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;

import com.quatetra.pushxg.service.NotificationServiceLib;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushShowedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void shownNotificationIsKeptAndClickingItOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        XGPushShowedResult shown = new XGPushShowedResult();
        ReflectionHelpers.setField(shown, "msgId", 77L);
        ReflectionHelpers.setField(shown, "title", "行程提醒");
        ReflectionHelpers.setField(shown, "content", "https://app.example/notice/77");
        TencentMsgReceiverLib receiver = new TencentMsgReceiverLib();
        receiver.onNotifactionShowedResult(app, shown);
        try (Cursor c = NotificationServiceLib.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT title FROM notification WHERE msg_id = ?", new String[]{"77"})) {
            c.moveToFirst();
            assertEquals("行程提醒", c.getString(0));
        }
        assertEquals(1, TencentMsgReceiverLib.paoNum);

        // The device's browser takes web pages.
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        XGPushClickedResult clicked = new XGPushClickedResult();
        ReflectionHelpers.setField(clicked, "content", shown.getContent());
        receiver.onNotifactionClickedResult(app, clicked);
        assertEquals("https://app.example/notice/77", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(0, TencentMsgReceiverLib.paoNum);
    }
}
