package com.quatetra.imchart.task;

import android.content.Context;
import android.os.AsyncTask;

import com.eva.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.chat.msg.TChatDataHelper;
import com.quatetra.imchart.chat.msg.TMessageHelper;
import com.quatetra.imchart.http.HttpRestHelper;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;
import com.x52im.rainbowchat.im.dto.MsgBody4Guest;

import java.util.ArrayList;
import java.util.List;

/**
 * After a login, fetches the temp-chat messages the server kept while this user was offline and
 * adds them to the chats and alarms (with their original time, without sound).
 */
public class QueryOfflineChatMsgAsync extends AsyncTask<Object, Integer, DataFromServer> {

    /** One kept message: the message body JSON as sent and its time. */
    static class OfflineMessage {
        String msgContent;
        long historyTime;
    }

    private final Context context;

    public QueryOfflineChatMsgAsync(Context context) {
        this.context = context;
    }

    @Override
    protected DataFromServer doInBackground(Object... params) {
        RosterElementEntity me = IMClientConfig.instance().getIMClientManager().getLocalUserInfo();
        return me == null ? DataFromServer.createDefaultFailed() : HttpRestHelper.submitGetOfflineChatMessagesToServer(me.getUser_uid());
    }

    @Override
    protected void onPostExecute(DataFromServer result) {
        if (result == null || !result.isSuccess() || result.getReturnValue() == null) {
            return;
        }
        List<OfflineMessage> messages = new Gson().fromJson((String) result.getReturnValue(),
                new TypeToken<ArrayList<OfflineMessage>>() {}.getType());
        if (messages == null) {
            return;
        }
        for (OfflineMessage m : messages) {
            MsgBody4Guest ttd = TMessageHelper.parseTempChatMsg_SERVER$TO$B_Message(m.msgContent);
            if (ttd != null) {
                TChatDataHelper.addChatMessageData(context, ttd, m.historyTime, false, false);
            }
        }
    }
}
