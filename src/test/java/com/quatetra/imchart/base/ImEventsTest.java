package com.quatetra.imchart.base;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.IMClientManager;
import com.quatetra.imchart.IMLoginBuilder;
import com.quatetra.imchart.R;
import com.quatetra.imchart.chat.msg.TChatDataHelper;
import com.quatetra.imchart.chat.msg.TempChatActivity;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.quatetra.imchart.enty.FromChatEnty;
import com.quatetra.imchart.utils.IntentFactory;
import com.zenretra.testing.AppTests;

import net.openmob.mobileimsdk.server.protocal.Protocal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImEventsTest {

    @Test
    public void loginObserverHearsTheFirstSuccessOnly() {
        AppTests.server();
        ChatBaseEventListener events = IMClientConfig.instance().getIMClientManager().getBaseEventListener();
        List<Object> heard = new ArrayList<>();
        events.setLoginOkForLaunchObserver((o, arg) -> heard.add(arg));
        events.setNetworkStatusObserver((o, arg) -> heard.add("net"));
        events.onLoginMessage(0);
        events.onLoginMessage(0);
        events.onLinkCloseMessage(-1);
        assertEquals("[0, net, net, net]", heard.toString());
    }

    @Test
    public void receiptsMarkSentMessagesAndLostOnesCanBeResent() {
        new IMLoginBuilder.Builder(new FromChatEnty("400800", "400800", "N/A"));
        IMClientManager im = IMClientConfig.instance().getIMClientManager();
        TChatDataHelper.addMsgItemToChat_TO_TEXT(RuntimeEnvironment.getApplication(), "400801", "到了", "fp-a");
        TChatDataHelper.addMsgItemToChat_TO_TEXT(RuntimeEnvironment.getApplication(), "400801", "在哪", "fp-b");
        im.getMessageQoSListener().messagesBeReceived("fp-a");
        im.getMessageQoSListener().messagesLost(new ArrayList<>(Collections.singletonList(new Protocal(2, "fp-b"))));

        TempChatActivity chat = AppTests.start(TempChatActivity.class, IntentFactory.createTempChatIntent(RuntimeEnvironment.getApplication(), "400801", "乘客"));
        ListView list = chat.findViewById(R.id.temp_chatting_list_view_listView);
        assertEquals(1, ((ChatMsgEntity) list.getAdapter().getItem(0)).getSendStatus());
        assertEquals(2, ((ChatMsgEntity) list.getAdapter().getItem(1)).getSendStatus());
        View failed = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_chat_send_faild);
        assertEquals(View.VISIBLE, failed.getVisibility());
        failed.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTests.waitFor(() -> chat.getString(R.string.chat_message_send_error).equals(ShadowToast.getTextOfLatestToast()));
    }
}
