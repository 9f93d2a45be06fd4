// Stand-in for MobileIMSDK (net.openmob.mobileimsdk.android.ClientCoreSDK): plain stand-in, never connected to an IM server.
package net.openmob.mobileimsdk.android;

import android.content.Context;

import net.openmob.mobileimsdk.android.event.ChatBaseEvent;
import net.openmob.mobileimsdk.android.event.ChatTransDataEvent;
import net.openmob.mobileimsdk.android.event.MessageQoSEvent;

public class ClientCoreSDK {
    private static final ClientCoreSDK INSTANCE = new ClientCoreSDK();
    private Context context;
    private ChatBaseEvent chatBaseEvent;
    private ChatTransDataEvent chatTransDataEvent;
    private MessageQoSEvent messageQoSEvent;

    public static ClientCoreSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void release() {
        context = null;
    }

    public boolean isConnectedToServer() {
        return false;
    }

    public void setChatBaseEvent(ChatBaseEvent event) {
        chatBaseEvent = event;
    }

    public void setChatTransDataEvent(ChatTransDataEvent event) {
        chatTransDataEvent = event;
    }

    public void setMessageQoSEvent(MessageQoSEvent event) {
        messageQoSEvent = event;
    }
}
