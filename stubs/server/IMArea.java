// Stand-in for the IM backend's HTTP side (plain stand-in): the uid lookup of the temporary chat (the register call,
// processor 1008 / job 1 / action 7 on the common controller): one uid per nickname, issued at its first lookup; and the
// chat pictures the app uploads before sending an image message, kept by file name.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static server.PassengerShareCarArea.map;

public class IMArea {

    /** IM uids by nickname. */
    public final Map<String, String> uids = new ConcurrentHashMap<>();
    /** Uploaded chat pictures by file name. */
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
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
        server.register("rainbowchat_pro/MsgImageUploader", r -> {
            byte[] file = r.files.get("file");
            if (file == null || r.param("file_name") == null || !uids.containsValue(String.valueOf(r.param("user_uid")))) {
                return map("success", false);
            }
            images.put(r.param("file_name"), file);
            return map("success", true);
        });
    }
}
