package com.zenretra.driverapp.utils;

import com.google.gson.Gson;

/**
 * The driver module's Gson holder; it hands out the same instance as the passenger one.
 */
public class GsonUtil {

    public static Gson getGson() {
        return com.zenretra.userapp.utils.GsonUtil.getGson();
    }
}
