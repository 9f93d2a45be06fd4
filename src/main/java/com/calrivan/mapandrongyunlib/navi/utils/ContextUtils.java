package com.calrivan.mapandrongyunlib.navi.utils;

import android.content.Context;

/**
 * Keeps the application context for the navigation helpers.
 */
public class ContextUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
