package com.ralvefen.dlcrongcloudlibrary.mInterface;

import com.ralvefen.dlcrongcloudlibrary.entity.DLCIMMessage;

/**
 * Result of sending one message.
 */
public interface MessageCallback {
    void onSuccess(DLCIMMessage message);

    void onError(int code, String msg);
}
