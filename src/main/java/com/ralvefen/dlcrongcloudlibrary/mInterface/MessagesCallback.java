package com.ralvefen.dlcrongcloudlibrary.mInterface;

import com.ralvefen.dlcrongcloudlibrary.entity.DLCIMMessage;

import java.util.List;

/**
 * Result of reading the conversation list.
 */
public interface MessagesCallback {
    void onSuccess(List<DLCIMMessage> messages);

    void onError(int code, String msg);
}
