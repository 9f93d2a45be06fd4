package com.ralvefen.dlcrongcloudlibrary.mInterface;

/**
 * Result of connecting to RongCloud with a token.
 */
public interface ConnectCallback {
    void onSuccess(String userId);

    void onTokenIncorrect();

    void onError(int code, String msg);
}
