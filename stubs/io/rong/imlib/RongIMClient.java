// Stand-in for RongCloud IM (io.rong.imlib.RongIMClient): plain stand-in, no IM server is reached.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {
    private static OnReceiveMessageListener receiveMessageListener;

    /** Kept, but no server ever delivers a message to it. */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "RongCloud IM service is not available");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }
}
