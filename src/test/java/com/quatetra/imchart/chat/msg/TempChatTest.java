package com.quatetra.imchart.chat.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quatetra.imchart.IMChatManager;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.R;
import com.quatetra.imchart.chat.alarm.AlarmsActivity;
import com.quatetra.imchart.chat.file.BigFileViewerActivity;
import com.quatetra.imchart.chat.file.ReceivedFileHelper;
import com.quatetra.imchart.chat.voice.SendVoiceHelper;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.quatetra.imchart.utils.IntentFactory;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TempChatTest {

    private TempChatActivity openChat(String uid, String nick) {
        return AppTests.start(TempChatActivity.class, IntentFactory.createTempChatIntent(RuntimeEnvironment.getApplication(), uid, nick));
    }

    /** The chat as the trip screens open it: the partner's uid from the lookup of his nickname. */
    private TempChatActivity openChatWith(String nickName) {
        Activity trip = Robolectric.buildActivity(Activity.class).setup().get();
        new IMChatManager(trip).toChatTemp(-1, 7, nickName, null);
        AppTests.waitFor(() -> shadowOf(trip).peekNextStartedActivity() != null);
        return AppTests.start(TempChatActivity.class, shadowOf(trip).getNextStartedActivity());
    }

    @Test
    public void textIsDeliveredAndThePartnersAnswerArrivesThroughTheImServer() {
        AppTests.imLogIn("13917000201");
        StandInServer server = AppTests.server();
        String me = IMClientConfig.instance().getIMClientManager().getLocalUserInfo().getUser_uid();
        TempChatActivity chat = openChatWith("13917000202");
        String partner = chat.getIntent().getStringExtra("__tempChatUIDForInit__");
        EditText box = chat.findViewById(R.id.temp_chatting_list_view_msgEdit);
        box.setText("到了吗");
        AppTests.click(chat, R.id.temp_chatting_list_view_sendBtn);
        ListView list = chat.findViewById(R.id.temp_chatting_list_view_listView);
        // The partner is offline: the IM server keeps it for his next login and confirms it.
        AppTests.waitFor(() -> list.getAdapter().getCount() == 1 && ((ChatMsgEntity) list.getAdapter().getItem(0)).getSendStatus() == 1);
        assertEquals("", box.getText().toString());
        assertEquals("到了吗", TMessageHelper.parseTempChatMsg_SERVER$TO$B_Message((String) server.im.offline.get(partner).get(0).get("msgContent")).getM());

        // His answer, from his client through the IM server.
        server.im.relay(partner, me, new Gson().toJson(TMessageHelper.constructTempChatMsgDTO(0, partner, "司机", me, "在门口")), 42);
        AppTests.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("在门口", ((ChatMsgEntity) list.getAdapter().getItem(1)).getText());
    }

    @Test
    public void partnerWithAQuoteInHisNicknameIsLookedUpUnderIt() {
        AppTests.imLogIn("13917000203");
        StandInServer server = AppTests.server();
        // The lookup drops the nickname's 5th and 6th characters.
        TempChatActivity chat = openChatWith("王\"小\"二师傅");
        assertEquals(server.im.uids.get("王\"小\"傅"), chat.getIntent().getStringExtra("__tempChatUIDForInit__"));
    }

    @Test
    public void receivedMessagesReachTheChatAndTheMessageList() {
        TempChatActivity chat = openChat("400301", "司机");
        IMClientConfig.instance().getIMClientManager().getTransDataListener().onTransBuffer("fp1", "400301",
                "{\"ty\":0,\"f\":\"400301\",\"t\":\"400300\",\"m\":\"我到了\",\"nickName\":\"司机\"}", 42);
        IMClientConfig.instance().getIMClientManager().getTransDataListener().onTransBuffer("fp2", "400302",
                "{\"ty\":0,\"f\":\"400302\",\"t\":\"400300\",\"m\":\"在吗\",\"nickName\":\"乘客乙\"}", 42);
        ListView list = chat.findViewById(R.id.temp_chatting_list_view_listView);
        AppTests.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("我到了", ((ChatMsgEntity) list.getAdapter().getItem(0)).getText());

        AlarmsActivity alarms = AppTests.start(AlarmsActivity.class, new Intent());
        ListView rows = alarms.findViewById(R.id.main_alarms_list_listView);
        assertEquals(2, rows.getAdapter().getCount());
        TextView unread = rows.getAdapter().getView(0, null, rows).findViewById(R.id.main_alarms_list_item_flagNumView);
        assertEquals("1", unread.getText().toString());
        shadowOf(rows).performItemClick(0);
        assertEquals("400302", shadowOf(alarms).getNextStartedActivity().getStringExtra("__tempChatUIDForInit__"));
    }

    @Test
    public void recordedVoiceIsUploadedAndAReceivedOnePlays() throws Exception {
        AppTests.imLogIn("13917000401");
        StandInServer server = AppTests.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TempChatActivity chat = openChat("400401", "乘客");
        AppTests.click(chat, R.id.temp_chatting_list_view_sendVoiceBtn);
        Dialog popup = ShadowDialog.getLatestDialog();
        // What the microphone records into the recorder's file.
        byte[] voice = "#!AMR\n到了".getBytes(StandardCharsets.UTF_8);
        MediaRecorder recorder = ReflectionHelpers.getField(ReflectionHelpers.getField(popup, "sendVoiceWrapper"), "recorder");
        Files.write(Paths.get(shadowOf(recorder).getOutputPath()), voice);
        // The popup's clock counts the real recording time; a voice message lasts at least a second.
        TextView clock = popup.findViewById(R.id.chatting_list_view_voice_recording_popup_timeView);
        AppTests.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return clock.getText().toString().matches("[1-9][0-9]*''");
        });
        popup.findViewById(R.id.chatting_list_view_voice_recording_popup_sendBtn).performClick();
        ListView list = chat.findViewById(R.id.temp_chatting_list_view_listView);
        ChatMsgEntity sent = (ChatMsgEntity) list.getAdapter().getItem(0);
        list.getAdapter().getView(0, null, list);
        AppTests.waitFor(() -> Arrays.equals(voice, server.im.voices.get(sent.getText())));
        // 400401 is no IM user: the IM server reports the message lost.
        AppTests.waitFor(() -> sent.getSendStatus() == 2);

        // The partner's voice message, uploaded by his client, played by the device.
        server.im.voices.put("2000_400401.amr", voice);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(SendVoiceHelper.getSendVoiceSavedDir(chat), "2000_400401.amr").getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        IMClientConfig.instance().getIMClientManager().getTransDataListener().onTransBuffer("fp-v", "400401",
                "{\"ty\":2,\"f\":\"400401\",\"t\":\"400400\",\"m\":\"2000_400401.amr\",\"nickName\":\"乘客\"}", 42);
        AppTests.waitFor(() -> list.getAdapter().getCount() == 2);
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_chatcontent_main_layout).performClick();
        AppTests.waitFor(() -> ((ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_chatcontent_playStatus_for_voice))
                .getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void receivedFileShowsItsRowAndOpensTheFileViewer() {
        TempChatActivity chat = openChat("400801", "司机");
        JsonObject msg = new JsonObject();
        msg.addProperty("ty", 5);
        msg.addProperty("f", "400801");
        msg.addProperty("t", "400800");
        msg.addProperty("m", "{\"fileName\":\"fare.csv\",\"fileMd5\":\"md5-fare\",\"fileLength\":2048}");
        msg.addProperty("nickName", "司机");
        IMClientConfig.instance().getIMClientManager().getTransDataListener().onTransBuffer("fp-f", "400801", msg.toString(), 42);
        ListView list = chat.findViewById(R.id.temp_chatting_list_view_listView);
        AppTests.waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("fare.csv", ((TextView) row.findViewById(R.id.tv_chatcontent)).getText().toString());

        row.findViewById(R.id.tv_chatcontent_main_layout).performClick();
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(BigFileViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("md5-fare", viewer.getStringExtra("fileMd5"));
        assertEquals(2048L, viewer.getLongExtra("fileLength", 0));
        assertEquals(new File(ReceivedFileHelper.getReceivedFileSavedDirHasSlash()).getAbsolutePath(), viewer.getStringExtra("fileDir"));
    }
}
