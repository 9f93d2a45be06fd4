package com.quatetra.driver_faster.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.quatetra.driver_faster.AppDriverFaster;

/**
 * Hands a route over to a map app installed on the phone.
 */
public class OpenLocalMapUtil {

    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String GAODE = "com.autonavi.minimap";
    private static final String TENCENT = "com.tencent.map";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE);
    }

    public static boolean isTencentInstalled() {
        return isInstalled(TENCENT);
    }

    private static boolean isInstalled(String packageName) {
        try {
            AppDriverFaster.instance.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** AMap app: drive to the point. */
    public static void toGaoDeMap(Context context, double lat, double lng) {
        open(context, GAODE, "androidamap://navi?sourceApplication=" + context.getPackageName()
                + "&lat=" + lat + "&lon=" + lng + "&dev=0&style=2");
    }

    /** Tencent map: drive from the start to the end point. */
    public static void toTencentMap(Context context, double sLat, double sLng, String sName,
                                    double eLat, double eLng, String eName) {
        open(context, TENCENT, "qqmap://map/routeplan?type=drive&from=" + Uri.encode(sName)
                + "&fromcoord=" + sLat + "," + sLng + "&to=" + Uri.encode(eName)
                + "&tocoord=" + eLat + "," + eLng + "&referer=" + context.getPackageName());
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
