// Stand-in for the dlc common library's JSON helper (cn.dlc.commonlibrary.okgo.converter.Convert2).
package cn.dlc.commonlibrary.okgo.converter;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class Convert2 {

    /** Parses the body; throws JsonParseException (JsonSyntaxException) when it is not JSON. */
    public static JsonElement toJsonElement(String json) {
        return new JsonParser().parse(json);
    }
}
