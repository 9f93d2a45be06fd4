package com.ralvefen.dlcrongcloudlibrary.mInterface;

/**
 * Result of pinning a conversation.
 */
public interface SetTopCallback {
    void onSuccess(Boolean isTop);

    void onError(int code, String msg);
}
