package com.quatetra.imchart.chat.img.sendimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ListView;

import com.quatetra.imchart.IMChatManager;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.R;
import com.quatetra.imchart.chat.img.ImageViewActivity;
import com.quatetra.imchart.chat.msg.TempChatActivity;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.quatetra.imchart.utils.IntentFactory;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PreviewAndSendTest {

    @Test
    public void previewedPhotoIsUploadedThenSentToTheChat() throws Exception {
        StandInServer server = AppTests.server();
        IMClientConfig.instance().httpRootUrl("im.carpool.example").imRegistUrl(IMClientConfig.instance().getHTTP_COMMON_CONTROLLER_URL() + "rest_post");
        new IMChatManager(Robolectric.buildActivity(Activity.class).setup().get()).loginIM(-1, 7, "13917000701");
        AppTests.waitFor(() -> "连接数据发送失败".equals(ShadowToast.getTextOfLatestToast()));
        Context app = RuntimeEnvironment.getApplication();
        // Taken by the camera into the chat's picture folder.
        File photo = new File(SendImageHelper.getSendPicSavedDir(app), "photo.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        PreviewAndSendActivity preview = AppTests.start(PreviewAndSendActivity.class,
                ImageViewActivity.createIntent(app, PreviewAndSendActivity.class, 0, photo.getAbsolutePath(), null, "400702", "1"));
        AppTests.click(preview, R.id.image_view_activity_functionBtn1);
        assertTrue(preview.isFinishing());

        TempChatActivity chat = AppTests.start(TempChatActivity.class, IntentFactory.createTempChatIntent(app, "400702", "乘客"));
        ListView list = chat.findViewById(R.id.temp_chatting_list_view_listView);
        ChatMsgEntity image = (ChatMsgEntity) list.getAdapter().getItem(0);
        list.getAdapter().getView(0, null, list);
        AppTests.waitFor(() -> server.im.images.containsKey(image.getText()));
        AppTests.waitFor(() -> chat.getString(R.string.chat_message_send_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, image.getMsgType());
    }
}
