// Stand-in for parkingwang's plate keyboard (com.parkingwang.keyboard): receives the keyboard's messages.
package com.parkingwang.keyboard;

public interface MessageHandler {
    void onMessageError(int messageId);

    void onMessageTip(int messageId);
}
