package com.zenretra.widget.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a driving route to an installed map app. location is {latitude, longitude} in the AMap
 * (GCJ-02) frame.
 */
public class MapUtil {

    /** False when Baidu Map is not installed or refused the request. */
    public static boolean openBaidu(Context context, double[] location) {
        return open(context, "com.baidu.BaiduMap", "baidumap://map/direction?destination=" + location[0] + ","
                + location[1] + "&coord_type=gcj02&mode=driving");
    }

    /** False when AMap is not installed or refused the request. */
    public static boolean openAmap(Context context, double[] location) {
        return open(context, "com.autonavi.minimap", "androidamap://route?sourceApplication="
                + context.getPackageName() + "&dlat=" + location[0] + "&dlon=" + location[1] + "&dev=0&t=0");
    }

    private static boolean open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
