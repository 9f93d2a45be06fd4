package com.ralvefen.dlcrongcloudlibrary.mInterface;

import com.ralvefen.dlcrongcloudlibrary.entity.DLCIMMessage;

/**
 * Click on a conversation in the conversation list.
 */
public interface OnConversationListClickListener {
    void onMessageClick(int conversationType, DLCIMMessage message);
}
