/*
 * Holds an on/off flag for each of six SDK conversation types, keyed by the type's getName()
 * string. All six start enabled, and each setter overwrites one flag. Subclasses or same-package
 * code read the map through getSupportedConversation.
 */
package com.ralvefen.dlcrongcloudlibrary.tool;

import android.util.Log;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class PolymerizationSetting {

    /**
     * The getter returns this map itself, so later setter calls are visible to whoever holds it.
     */
    private Map<String, Boolean> supportedConversation;

    /**
     * Private, discussion, group, chatroom, customer-service and system conversations all start
     * enabled.
     */
    public PolymerizationSetting() {
        this.supportedConversation = new HashMap<>();
        supportedConversation.put(Conversation.ConversationType.PRIVATE.getName(), true);
        supportedConversation.put(Conversation.ConversationType.DISCUSSION.getName(), true);
        supportedConversation.put(Conversation.ConversationType.GROUP.getName(), true);
        supportedConversation.put(Conversation.ConversationType.CHATROOM.getName(), true);
        supportedConversation.put(Conversation.ConversationType.CUSTOMER_SERVICE.getName(), true);
        supportedConversation.put(Conversation.ConversationType.SYSTEM.getName(), true);
    }

    public void setPrivate(boolean support) {
        supportedConversation.put(Conversation.ConversationType.PRIVATE.getName(), support);
    }

    public void setDiscussion(boolean support) {
        supportedConversation.put(Conversation.ConversationType.DISCUSSION.getName(), support);
    }

    public void setGroup(boolean support) {
        supportedConversation.put(Conversation.ConversationType.GROUP.getName(), support);
    }

    public void setChatroom(boolean support) {
        supportedConversation.put(Conversation.ConversationType.CHATROOM.getName(), support);
    }

    public void setCustomerService(boolean support) {
        supportedConversation.put(Conversation.ConversationType.CUSTOMER_SERVICE.getName(), support);
    }

    public void setSystem(boolean support) {
        supportedConversation.put(Conversation.ConversationType.SYSTEM.getName(), support);
    }

    protected Map<String, Boolean> getSupportedConversation() {
        return supportedConversation;
    }

    private void logDebug(String string) {
        Log.d("spm", string);
    }

}
