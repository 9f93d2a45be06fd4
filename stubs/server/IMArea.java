// Stand-in for the IM backend's HTTP side (plain stand-in): the uid lookup of the temporary chat (the register call,
// processor 1008 / job 1 / action 7 on the common controller): one uid per nickname, issued at its first lookup; the
// chat pictures and voice messages the app uploads before sending them, kept by file name; the picture (a th_ thumbnail is
// the kept picture), voice and big-file downloads answer from what was uploaded (big files come from the partners' clients:
// kept by MD5). Files are answered as UTF-8 text.
// The IM server itself: a UDP socket on the HTTP port's number, one JSON object per packet (the wire format of the
// stand-in client in stubs/net/openmob): logs in uids the lookup issued, relays data to the receiver's client when he is
// online, else keeps it for his offline query (job 3), and answers each QoS packet delivered, or lost for a uid never issued.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static server.PassengerShareCarArea.map;

public class IMArea {

    /** IM uids by nickname. */
    public final Map<String, String> uids = new ConcurrentHashMap<>();
    /** Uploaded chat pictures by file name. */
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** Uploaded voice messages by file name. */
    public final Map<String, byte[]> voices = new ConcurrentHashMap<>();
    /** Big files uploaded by the chat partners' clients, by MD5. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The IM clients logged in: uid -> the address of his client. */
    public final Map<String, SocketAddress> online = new ConcurrentHashMap<>();
    /** Data kept for uids that were offline, by uid: {msgContent, historyTime}, as the offline query answers it. */
    public final Map<String, List<Map<String, Object>>> offline = new ConcurrentHashMap<>();
    private final AtomicInteger mIds = new AtomicInteger(400000);
    private final DatagramSocket mUdp;

    IMArea(StandInServer server) throws IOException {
        mUdp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(server.url()).getPort()));
        Thread udp = new Thread(this::serve, "im-server");
        udp.setDaemon(true);
        udp.start();
        server.register("rainbowchat_pro/rest_post", r -> {
            if ("1008".equals(r.param("processorId")) && "3".equals(r.param("jobDispatchId"))) {
                List<Map<String, Object>> kept = offline.remove(String.valueOf(r.param("newData")));
                return map("success", true, "returnValue", kept == null ? new ArrayList<>() : kept);
            }
            if (!"1008".equals(r.param("processorId")) || !"1".equals(r.param("jobDispatchId")) || r.param("newData") == null) {
                return map("success", false, "returnValue", map());
            }
            JsonObject user = new JsonParser().parse(r.param("newData")).getAsJsonObject();
            String uid = uids.computeIfAbsent(user.get("nickname").getAsString(), k -> String.valueOf(mIds.incrementAndGet()));
            return map("success", true, "returnValue", map("new_uid", uid));
        });
        server.register("rainbowchat_pro/MsgImageUploader", r -> keep(r, images));
        server.register("rainbowchat_pro/MsgVoiceUploader", r -> keep(r, voices));
        server.register("rainbowchat_pro/BinaryDownloader", r -> {
            String name = String.valueOf(r.param("file_name"));
            byte[] file = !uids.containsValue(String.valueOf(r.param("user_uid"))) ? null : "voice_d".equals(r.param("action")) ? voices.get(name)
                    : "image_d".equals(r.param("action")) ? images.get(name.replaceFirst("^th_", "")) : null;
            return text(file, 0);
        });
        // Resumable: "Range: bytes=N-" answers from byte N on.
        server.register("rainbowchat_pro/BigFileDownloader", r -> text(files.get(String.valueOf(r.param("file_md5"))),
                Integer.parseInt(String.valueOf(r.headers.get("range")).replaceAll("\\D*(\\d*).*", "0$1"))));
    }

    /** Passes data on: to the receiver's client when he is online, else kept for his offline query; false for a uid never issued. */
    public boolean relay(String from, String to, String data, int typeu) {
        SocketAddress at = online.get(to);
        if (at != null) {
            answer(at, map("k", "data", "fp", UUID.randomUUID().toString(), "f", from, "d", data, "ty", typeu));
        } else if (uids.containsValue(to)) {
            offline.computeIfAbsent(to, k -> new ArrayList<>()).add(map("msgContent", data, "historyTime", System.currentTimeMillis()));
        } else {
            return false;
        }
        return true;
    }

    private void serve() {
        byte[] buffer = new byte[65507];
        while (true) {
            try {
                DatagramPacket p = new DatagramPacket(buffer, buffer.length);
                mUdp.receive(p);
                JsonObject in = new JsonParser().parse(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8)).getAsJsonObject();
                SocketAddress client = p.getSocketAddress();
                String kind = in.get("k").getAsString();
                if ("login".equals(kind) || "logout".equals(kind)) {
                    // One user per client: a login or logout ends the client's former session.
                    online.values().removeIf(client::equals);
                }
                if ("login".equals(kind)) {
                    boolean known = uids.containsValue(in.get("u").getAsString());
                    if (known) online.put(in.get("u").getAsString(), client);
                    answer(client, map("k", "login", "c", known ? 0 : 1));
                } else if ("data".equals(kind)) {
                    String from = online.entrySet().stream().filter(e -> e.getValue().equals(client)).map(Map.Entry::getKey).findFirst().orElse(null);
                    String data = in.get("d").getAsString();
                    // Data for "0" goes to the receiver the message body names.
                    String to = "0".equals(in.get("to").getAsString()) ? new JsonParser().parse(data).getAsJsonObject().get("t").getAsString() : in.get("to").getAsString();
                    boolean passed = from != null && relay(from, to, data, in.get("ty").getAsInt());
                    if (in.has("fp") && !in.get("fp").isJsonNull()) answer(client, map("k", passed ? "ack" : "lost", "fp", in.get("fp").getAsString()));
                }
            } catch (Exception e) {
                // a packet of another shape: skipped
            }
        }
    }

    private void answer(SocketAddress to, Object packet) {
        byte[] bytes = new Gson().toJson(packet).getBytes(StandardCharsets.UTF_8);
        try {
            mUdp.send(new DatagramPacket(bytes, bytes.length, to));
        } catch (IOException e) {
            // the client is gone
        }
    }

    /** Keeps an upload of a known uid by its file name. */
    private Object keep(StandInServer.Request r, Map<String, byte[]> into) {
        byte[] file = r.files.get("file");
        if (file == null || r.param("file_name") == null || !uids.containsValue(String.valueOf(r.param("user_uid")))) {
            return map("success", false);
        }
        into.put(r.param("file_name"), file);
        return map("success", true);
    }

    /** A stored file from byte start on; a missing one fails the request. */
    private static byte[] text(byte[] file, int start) throws FileNotFoundException {
        if (file == null) {
            throw new FileNotFoundException();
        }
        return Arrays.copyOfRange(file, Math.min(start, file.length), file.length);
    }
}
