// Stand-in for the IM backend's HTTP side (plain stand-in): the uid lookup of the temporary chat (the register call,
// processor 1008 / job 1 / action 7 on the common controller): one uid per nickname, issued at its first lookup; the
// chat pictures and voice messages the app uploads before sending them, kept by file name; the voice and big-file downloads
// answer from what was uploaded (big files come from the partners' clients: kept by MD5). Files are answered as UTF-8 text.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Map;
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
    private final AtomicInteger mIds = new AtomicInteger(400000);

    IMArea(StandInServer server) {
        server.register("rainbowchat_pro/rest_post", r -> {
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
            byte[] voice = "voice_d".equals(r.param("action")) && uids.containsValue(String.valueOf(r.param("user_uid"))) ? voices.get(r.param("file_name")) : null;
            return text(voice, 0);
        });
        // Resumable: "Range: bytes=N-" answers from byte N on.
        server.register("rainbowchat_pro/BigFileDownloader", r -> text(files.get(String.valueOf(r.param("file_md5"))),
                Integer.parseInt(String.valueOf(r.headers.get("range")).replaceAll("\\D*(\\d*).*", "0$1"))));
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
