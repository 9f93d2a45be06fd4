package com.zenretra.driverapp.utils;

/**
 * The driver module's Gson holder; it hands out the same instance as the passenger one.
 */
public class GsonUtil extends com.zenretra.userapp.utils.GsonUtil {
}
