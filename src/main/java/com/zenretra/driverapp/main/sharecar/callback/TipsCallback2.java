/*
 * Does the same conversion as TipsCallback, but keyed on an integer "code" field. A code of 1 lets
 * the body be mapped onto the target class, and any other code becomes an ApiException with an
 * empty message and that code.
 */
package com.zenretra.driverapp.main.sharecar.callback;

import cn.dlc.commonlibrary.okgo.callback.MyCallback;
import cn.dlc.commonlibrary.okgo.converter.Convert2;
import cn.dlc.commonlibrary.okgo.exception.ApiException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class TipsCallback2<T> extends MyCallback<T> {

    private static final Gson sGson = new GsonBuilder().serializeNulls().create();

    public TipsCallback2(Class<T> clazz) {
        setClass(clazz);
    }

    public TipsCallback2() {
    }

    @Override
    protected T convert(String s) throws Throwable {
        JsonElement jsonElement = Convert2.toJsonElement(s);
        JsonObject object = jsonElement.getAsJsonObject();
        int code = object.get("code").getAsInt();
        if (code != 1) {
            throw new ApiException("", code);
        }
        // The whole body, envelope included, is mapped, so the target class must model the
        // top-level fields.
        return sGson.fromJson(jsonElement, mClazz);
    }
}
