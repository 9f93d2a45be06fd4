// Stand-in for MobileIMSDK (net.openmob.mobileimsdk.android.event.ChatBaseEvent): plain stand-in, login and link events.
package net.openmob.mobileimsdk.android.event;

public interface ChatBaseEvent {
    void onLoginMessage(int errorCode);

    void onLinkCloseMessage(int errorCode);
}
