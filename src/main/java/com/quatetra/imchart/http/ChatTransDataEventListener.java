package com.quatetra.imchart.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.chat.msg.TChatDataHelper;
import com.quatetra.imchart.chat.msg.TMessageHelper;
import com.x52im.rainbowchat.im.dto.MsgBody4Guest;

import net.openmob.mobileimsdk.android.event.ChatTransDataEvent;

/**
 * Receives the data packets the IM server passes on. Temp-chat messages (typeu 42, as sent by
 * TMessageHelper) are stored in the chat and alarm lists, announced, and reported to the app's
 * OnMessageComming / OnUnreadMessages listeners.
 */
public class ChatTransDataEventListener implements ChatTransDataEvent {
    private static final String TAG = ChatTransDataEventListener.class.getSimpleName();
    private static final int TYPEU_TEMP_CHAT = 42;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ChatTransDataEventListener(Context context) {
        this.context = context;
    }

    @Override
    public void onTransBuffer(String fingerPrint, String fromUserId, final String dataContent, int typeu) {
        Log.d(TAG, "data from " + fromUserId + ", typeu=" + typeu + ": " + dataContent);
        if (typeu != TYPEU_TEMP_CHAT) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MsgBody4Guest ttd = TMessageHelper.parseTempChatMsg_SERVER$TO$B_Message(dataContent);
                if (ttd == null) {
                    return;
                }
                TChatDataHelper.addChatMessageData(context, ttd, 0, true, true);
                IMClientConfig config = IMClientConfig.instance();
                if (config.getOnMessageListen() != null) {
                    config.getOnMessageListen().onMessageComming(ttd.getTy());
                }
                if (config.getOnUnreadMessages() != null) {
                    config.getOnUnreadMessages().onUnreadMessageNum(config.getIMClientManager().getAlarmsProvider().getUnreadCount());
                }
            }
        });
    }
}
