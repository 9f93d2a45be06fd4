// Stand-in for MobileIMSDK (net.openmob.mobileimsdk.android.event.MessageQoSEvent): plain stand-in, delivery reports of QoS messages.
package net.openmob.mobileimsdk.android.event;

import net.openmob.mobileimsdk.server.protocal.Protocal;

import java.util.ArrayList;

public interface MessageQoSEvent {
    void messagesLost(ArrayList<Protocal> lostMessages);

    void messagesBeReceived(String fingerPrint);
}
