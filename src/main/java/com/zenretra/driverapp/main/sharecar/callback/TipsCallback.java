/*
 * Converts a raw JSON response body into the callback's target class, but only when the body's
 * integer "status" field is 1. Any other status is raised as an ApiException that carries the
 * body's "message" text and that status. The target class comes from the constructor or a later
 * setClass call.
 */
package com.zenretra.driverapp.main.sharecar.callback;

import cn.dlc.commonlibrary.okgo.callback.MyCallback;
import cn.dlc.commonlibrary.okgo.converter.Convert2;
import cn.dlc.commonlibrary.okgo.exception.ApiException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class TipsCallback<T> extends MyCallback<T> {

    private static final Gson sGson = new GsonBuilder().serializeNulls().create();

    public TipsCallback(Class<T> clazz) {
        setClass(clazz);
    }

    public TipsCallback() {
    }

    @Override
    protected T convert(String s) throws Throwable {
        JsonElement jsonElement = Convert2.toJsonElement(s);
        JsonObject object = jsonElement.getAsJsonObject();
        int status = object.get("status").getAsInt();
        // Both fields are read before the check, so a body without a "message" string fails even
        // when status is 1.
        String message = object.get("message").getAsString();
        if (status != 1) {
            throw new ApiException(message, status);
        }
        return sGson.fromJson(jsonElement, mClazz);
    }
}
