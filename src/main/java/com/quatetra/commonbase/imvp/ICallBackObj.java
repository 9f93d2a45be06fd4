/*
 * Parses a JSON response for a MyCallback: a response whose integer code field isn't 200 becomes
 * an ApiException carrying its alertMsg, and any other response is mapped whole onto the class set
 * through the constructor.
 */
package com.quatetra.commonbase.imvp;

import cn.dlc.commonlibrary.okgo.callback.MyCallback;
import cn.dlc.commonlibrary.okgo.converter.Convert2;
import cn.dlc.commonlibrary.okgo.exception.ApiException;

import com.google.gson.JsonObject;
import com.quatetra.commonbase.utils.GsonHelper;

public abstract class ICallBackObj<T> extends MyCallback<T> {

    public ICallBackObj(Class<T> clazz) {
        setClass(clazz);
    }
    public ICallBackObj() {
    }

    @Override
    protected T convert(String response) throws Throwable {
        JsonObject asJsonObject = Convert2.toJsonElement(response).getAsJsonObject();
        int code = asJsonObject.get("code").getAsInt();
        if (code != 200) throw new ApiException(asJsonObject.get("alertMsg").getAsString(), code);
        return GsonHelper.JSONToObj(response, mClazz);
    }

}
