package com.ralvefen.dlcrongcloudlibrary.tool;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Opens the RongCloud kit's screens: one conversation, or the conversation list with the types a
 * PolymerizationSetting enables.
 */
public class DLCIMKitTools {
    private final Context context;

    private DLCIMKitTools(Context context) {
        this.context = context;
    }

    /** Bound to the calling screen, which the kit's screens are started from. */
    public static DLCIMKitTools getInstance(Context context) {
        return new DLCIMKitTools(context);
    }

    /** type: 1 private, 2 discussion, 3 group, 4 chatroom (as in DLCIMTools). */
    public void startConversation(int type, String targetId, String title) {
        Conversation.ConversationType conversationType = type == 2 ? Conversation.ConversationType.DISCUSSION
                : type == 3 ? Conversation.ConversationType.GROUP
                : type == 4 ? Conversation.ConversationType.CHATROOM : Conversation.ConversationType.PRIVATE;
        RongIM.getInstance().startConversation(context, conversationType, targetId, title);
    }

    public void startConversationList(PolymerizationSetting setting) {
        RongIM.getInstance().startConversationList(context, setting.getSupportedConversation());
    }
}
