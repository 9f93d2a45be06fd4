// Stand-in for Tencent XG push (com.tencent.android.tpush.XGPushConfig): plain stand-in, keeps the settings it is given.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static boolean huaweiDebug;
    static boolean otherPush;
    static String miPushAppId, miPushAppKey, mzPushAppId, mzPushAppKey;

    public static void setHuaweiDebug(boolean debug) {
        huaweiDebug = debug;
    }

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }

    public static void setMzPushAppId(Context context, String appId) {
        mzPushAppId = appId;
    }

    public static void setMzPushAppKey(Context context, String appKey) {
        mzPushAppKey = appKey;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }
}
