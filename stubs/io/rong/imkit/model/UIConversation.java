// Stand-in for RongCloud IM kit (io.rong.imkit.model.UIConversation): plain stand-in, a row of the conversation list.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class UIConversation {
    private String conversationSenderId;
    private Conversation.ConversationType conversationType;
    private int latestMessageId;
    private MessageContent messageContent;
    private long uiConversationTime;

    public String getConversationSenderId() {
        return conversationSenderId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public long getUIConversationTime() {
        return uiConversationTime;
    }
}
