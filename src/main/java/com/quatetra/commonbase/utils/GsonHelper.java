package com.quatetra.commonbase.utils;

import com.google.gson.Gson;

public class GsonHelper {

    private static final Gson sGson = new Gson();

    public static <T> T JSONToObj(String json, Class<T> clazz) {
        return sGson.fromJson(json, clazz);
    }

    public static <T> T JSONToObj(String json, java.lang.reflect.Type type) {
        return sGson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }
}
