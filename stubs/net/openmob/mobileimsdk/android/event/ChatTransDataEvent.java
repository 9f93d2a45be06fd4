// Stand-in for MobileIMSDK (net.openmob.mobileimsdk.android.event.ChatTransDataEvent): plain stand-in, data arriving from other users.
package net.openmob.mobileimsdk.android.event;

public interface ChatTransDataEvent {
    /** One data packet: its fingerprint, the sender's uid, the data, and its type (the typeu given on sending). */
    void onTransBuffer(String fingerPrint, String fromUserId, String dataContent, int typeu);
}
