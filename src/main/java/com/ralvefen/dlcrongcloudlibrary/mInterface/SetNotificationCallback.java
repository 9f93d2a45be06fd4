package com.ralvefen.dlcrongcloudlibrary.mInterface;

/**
 * Result of changing a conversation's notification status (true = notify).
 */
public interface SetNotificationCallback {
    void onSuccess(boolean notify);

    void onError(int code, String msg);
}
