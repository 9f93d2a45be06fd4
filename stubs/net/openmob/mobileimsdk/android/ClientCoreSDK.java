// Stand-in for MobileIMSDK (net.openmob.mobileimsdk.android.ClientCoreSDK): a small working client of its own wire format:
// one UDP socket to the IM server at ConfigEntity.serverIP:serverUDPPort (through the app's server setting, HostRedirect),
// one JSON object per packet; the server's answers become the app's events on the main thread.
package net.openmob.mobileimsdk.android;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenretra.http.HostRedirect;

import net.openmob.mobileimsdk.android.conf.ConfigEntity;
import net.openmob.mobileimsdk.android.event.ChatBaseEvent;
import net.openmob.mobileimsdk.android.event.ChatTransDataEvent;
import net.openmob.mobileimsdk.android.event.MessageQoSEvent;
import net.openmob.mobileimsdk.server.protocal.Protocal;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class ClientCoreSDK {
    private static final ClientCoreSDK INSTANCE = new ClientCoreSDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private DatagramSocket socket;
    private volatile boolean connected;
    private ChatBaseEvent chatBaseEvent;
    private ChatTransDataEvent chatTransDataEvent;
    private MessageQoSEvent messageQoSEvent;

    public static ClientCoreSDK getInstance() {
        return INSTANCE;
    }

    /** The socket opens at the first send. */
    public void init(Context context) {
    }

    /** Drops the link: the socket closes (its receiver ends with it). */
    public synchronized void release() {
        connected = false;
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    /** True from the server's accepting a login until logout or release. */
    public boolean isConnectedToServer() {
        return connected;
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

    /** Marks the link down (after a logout is sent). */
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** Sends one packet (key/value pairs) to the IM server: 0 when sent, -1 when its address can't be had or the send fails. */
    public synchronized int send(Object... pairs) {
        Map<String, Object> packet = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            packet.put((String) pairs[i], pairs[i + 1]);
        }
        try {
            HttpUrl to = HostRedirect.target(HttpUrl.get("http://" + ConfigEntity.serverIP + ":" + ConfigEntity.serverUDPPort));
            if (socket == null) {
                DatagramSocket s = socket = new DatagramSocket();
                Thread receiver = new Thread(() -> receive(s), "im-receiver");
                receiver.setDaemon(true);
                receiver.start();
            }
            byte[] bytes = new Gson().toJson(packet).getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(to.host()), to.port()));
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    private void receive(DatagramSocket s) {
        byte[] buffer = new byte[65507];
        while (!s.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buffer, buffer.length);
                s.receive(p);
                JsonObject in = new JsonParser().parse(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8)).getAsJsonObject();
                String kind = in.get("k").getAsString();
                if ("login".equals(kind)) {
                    int code = in.get("c").getAsInt();
                    connected = code == 0;
                    report(() -> {
                        if (chatBaseEvent != null) chatBaseEvent.onLoginMessage(code);
                    });
                } else if ("data".equals(kind)) {
                    report(() -> {
                        if (chatTransDataEvent != null) chatTransDataEvent.onTransBuffer(in.get("fp").getAsString(),
                                in.get("f").getAsString(), in.get("d").getAsString(), in.get("ty").getAsInt());
                    });
                } else {
                    // The server's receipt of a QoS packet: passed on, or lost (a receiver it does not know).
                    String fp = in.get("fp").getAsString();
                    report(() -> {
                        if (messageQoSEvent == null) return;
                        if ("ack".equals(kind)) messageQoSEvent.messagesBeReceived(fp);
                        else messageQoSEvent.messagesLost(new ArrayList<>(Collections.singletonList(new Protocal(2, fp))));
                    });
                }
            } catch (Exception e) {
                // closed, or a packet of another shape: skipped
            }
        }
    }

    /**
     * Runs an event on the main thread after the AsyncTask that sent the packet has posted its own result: the app acts
     * on a send's code in onPostExecute (sets the login observer, lists the message as awaiting its receipt).
     */
    private void report(Runnable event) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> main.post(event));
    }
}
