/*
 * Holds a parsed server reply. fromJSON fills code and msg from the JSON text and copies the data
 * field as raw JSON text only for code 200. It returns the same instance.
 */
package com.zenretra.driverapp.main.quickcar.net.base;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenretra.driverapp.main.quickcar.net.util.NET_CODE;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public int code;
    public String msg;
    public String data;
    public String error;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                ", error='" + error + '\'' +
                '}';
    }

    public BaseResponse fromJSON(String result) {
        // Malformed JSON throws here, before the try, so that exception leaves fromJSON.
        JsonObject asJsonObject = new Gson().fromJson(result, JsonObject.class);
        try {
            code = asJsonObject.get("code").getAsInt();
            msg = asJsonObject.get("message").isJsonNull() ? "" : asJsonObject.get("message").getAsString();
            if (code == NET_CODE.Code_200) {
                data = asJsonObject.get("data").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            error = "系统繁忙";
        }
        return this;
    }
}
