package com.ralvefen.dlcrongcloudlibrary.mInterface;

import com.ralvefen.dlcrongcloudlibrary.entity.DLCIMMessage;
import com.ralvefen.dlcrongcloudlibrary.entity.DLCIMUser;

/**
 * Clicks inside a conversation: on an avatar or on a message.
 */
public interface OnConversationClickListener {
    void onHeadClick(int conversationType, DLCIMUser user);

    void onMessageClick(int conversationType, DLCIMMessage message);
}
