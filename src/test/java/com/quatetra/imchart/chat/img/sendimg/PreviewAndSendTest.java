package com.quatetra.imchart.chat.img.sendimg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.R;
import com.quatetra.imchart.chat.img.ImageViewActivity;
import com.quatetra.imchart.chat.msg.TempChatActivity;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.quatetra.imchart.utils.IntentFactory;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PreviewAndSendTest {

    private static void jpeg(File photo) throws Exception {
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void previewedPhotoIsUploadedThenSentToTheChat() throws Exception {
        StandInServer server = AppTests.server();
        AppTests.imLogIn("13917000701");
        Context app = RuntimeEnvironment.getApplication();
        // Taken by the camera into the chat's picture folder.
        File photo = new File(SendImageHelper.getSendPicSavedDir(app), "photo.jpg");
        jpeg(photo);

        PreviewAndSendActivity preview = AppTests.start(PreviewAndSendActivity.class,
                ImageViewActivity.createIntent(app, PreviewAndSendActivity.class, 0, photo.getAbsolutePath(), null, "400702", "1"));
        AppTests.click(preview, R.id.image_view_activity_functionBtn1);
        assertTrue(preview.isFinishing());

        TempChatActivity chat = AppTests.start(TempChatActivity.class, IntentFactory.createTempChatIntent(app, "400702", "乘客"));
        ListView list = chat.findViewById(R.id.temp_chatting_list_view_listView);
        ChatMsgEntity image = (ChatMsgEntity) list.getAdapter().getItem(0);
        list.getAdapter().getView(0, null, list);
        AppTests.waitFor(() -> server.im.images.containsKey(image.getText()));
        // 400702 is no IM user: the IM server reports the message lost.
        AppTests.waitFor(() -> image.getSendStatus() == 2);
        assertEquals(4, image.getMsgType());

        // The partner's photo, uploaded by his client: the row loads its thumbnail from the IM server.
        File his = new File(app.getExternalFilesDir(null), "his.jpg");
        jpeg(his);
        server.im.images.put("400702_his.jpg", Files.readAllBytes(his.toPath()));
        IMClientConfig.instance().getIMClientManager().getTransDataListener().onTransBuffer("fp-i", "400702",
                "{\"ty\":1,\"f\":\"400702\",\"t\":\"400700\",\"m\":\"400702_his.jpg\",\"nickName\":\"乘客\"}", 42);
        AppTests.waitFor(() -> list.getAdapter().getCount() == 2);
        ImageView shown = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_chatcontent);
        AppTests.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void photoPickedAsAFileIsCopiedAndUploadedLeavingTheUsersFile() throws Exception {
        StandInServer server = AppTests.server();
        AppTests.imLogIn("13917000702");
        Context app = RuntimeEnvironment.getApplication();
        // The album's own file, handed back by the picker as a file:// address.
        File photo = new File(app.getExternalFilesDir(null), "DCIM/beach.jpg");
        jpeg(photo);
        byte[] picked = Files.readAllBytes(photo.toPath());

        PreviewAndSendActivity preview = AppTests.start(PreviewAndSendActivity.class,
                ImageViewActivity.createIntent(app, PreviewAndSendActivity.class, 1, Uri.fromFile(photo).toString(), null, "400703", "1"));
        AppTests.click(preview, R.id.image_view_activity_functionBtn1);
        assertArrayEquals(picked, Files.readAllBytes(photo.toPath()));

        TempChatActivity chat = AppTests.start(TempChatActivity.class, IntentFactory.createTempChatIntent(app, "400703", "乘客"));
        ListView list = chat.findViewById(R.id.temp_chatting_list_view_listView);
        ChatMsgEntity image = (ChatMsgEntity) list.getAdapter().getItem(0);
        list.getAdapter().getView(0, null, list);
        AppTests.waitFor(() -> server.im.images.containsKey(image.getText()));
    }
}
