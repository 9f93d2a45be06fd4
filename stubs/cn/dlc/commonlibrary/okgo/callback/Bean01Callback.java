// Stand-in for the dlc common library's envelope callback (cn.dlc.commonlibrary.okgo.callback.Bean01Callback): code 0 or 1 is success.
package cn.dlc.commonlibrary.okgo.callback;

import cn.dlc.commonlibrary.okgo.converter.Convert2;
import cn.dlc.commonlibrary.okgo.exception.ApiException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public abstract class Bean01Callback<T> extends MyCallback<T> {

    private static final Gson GSON = new Gson();

    /**
     * The body is an envelope {code, msg, data}: code 0 or 1 parses the whole envelope into mClazz,
     * any other code throws ApiException with "msg" (else "alertMsg", else "message").
     */
    @Override
    protected T convert(String response) throws Throwable {
        JsonElement element = Convert2.toJsonElement(response);
        JsonElement code = element.isJsonObject() ? element.getAsJsonObject().get("code") : null;
        if (code == null || code.isJsonNull()) {
            throw new JsonParseException("no code in " + response);
        }
        int value = code.getAsInt();
        if (value == 0 || value == 1) {
            return GSON.fromJson(element, mClazz);
        }
        throw new ApiException(message(element.getAsJsonObject()), value);
    }

    private static String message(JsonObject object) {
        for (String key : new String[]{"msg", "alertMsg", "message"}) {
            JsonElement e = object.get(key);
            if (e != null && e.isJsonPrimitive()) {
                return e.getAsString();
            }
        }
        return "请求失败";
    }
}
