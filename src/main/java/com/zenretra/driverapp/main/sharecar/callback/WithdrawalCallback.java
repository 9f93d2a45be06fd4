/*
 * Checks a two-level response before mapping it. The outer "code" must be 200, or the outer
 * "alertMsg" text is raised with that code. Then the nested "data" object's "status" must be 1, or
 * that object's own "data" string is raised with the status. Only a body that passes both checks
 * is mapped, whole, onto the target class.
 */
package com.zenretra.driverapp.main.sharecar.callback;

import cn.dlc.commonlibrary.okgo.callback.MyCallback;
import cn.dlc.commonlibrary.okgo.converter.Convert2;
import cn.dlc.commonlibrary.okgo.exception.ApiException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class WithdrawalCallback<T> extends MyCallback<T> {

    private static final Gson sGson = new GsonBuilder().serializeNulls().create();

    public WithdrawalCallback(Class<T> clazz) {
        setClass(clazz);
    }

    public WithdrawalCallback() {
    }

    @Override
    protected T convert(String s) throws Throwable {
        JsonElement jsonElement = Convert2.toJsonElement(s);
        JsonObject object = jsonElement.getAsJsonObject();
        int code = object.get("code").getAsInt();
        if (code != 200) {
            throw new ApiException(object.get("alertMsg").getAsString(), code);
        }
        // A missing "data" member gives null here, and the next line then throws.
        JsonObject data = object.getAsJsonObject("data");
        int status = data.get("status").getAsInt();
        if (status != 1) {
            throw new ApiException(data.get("data").getAsString(), status);
        }
        return sGson.fromJson(jsonElement, mClazz);
    }
}
