// Stand-in for Umeng's share SDK (com.umeng.socialize.utils.ContextUtil): plain stand-in, hands out the application Context.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    /** The running application, found once through the framework's ActivityThread. */
    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return context;
    }
}
