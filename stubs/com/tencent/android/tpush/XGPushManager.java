// Stand-in for Tencent XG push (com.tencent.android.tpush.XGPushManager): plain stand-in, no push service is reached.
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Set;

public class XGPushManager {
    /** Error code given to every operation that needs the push server. */
    private static final int NOT_AVAILABLE = -1;

    private static void fail(XGIOperateCallback callback, String what) {
        if (callback != null) callback.onFail(null, NOT_AVAILABLE, what + ": XG push is not available");
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        fail(callback, "registerPush");
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        fail(callback, "unregisterPush");
    }

    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        fail(callback, "bindAccount");
    }

    public static void delAccount(Context context, String account, XGIOperateCallback callback) {
        fail(callback, "delAccount");
    }

    public static void setTag(Context context, String tag) {
    }

    public static void setTags(Context context, String operateName, Set<String> tags) {
    }

    public static void deleteTag(Context context, String tag) {
    }

    public static void deleteTags(Context context, String operateName, Set<String> tags) {
    }

    public static void cleanTags(Context context, String operateName) {
    }

    /** Notifications are the app's own, so clearing them works on the system notification manager. */
    public static void cancelNotifaction(Context context, int id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(id);
    }

    public static void cancelAllNotifaction(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancelAll();
    }
}
