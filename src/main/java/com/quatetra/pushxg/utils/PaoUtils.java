package com.quatetra.pushxg.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Shows the unread count as the launcher icon badge (the badge broadcast most launchers accept).
 */
public class PaoUtils {

    private static final PaoUtils INSTANCE = new PaoUtils();

    public static PaoUtils getInstance() {
        return INSTANCE;
    }

    public void mobileType(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
