package com.zenretra.driverapp.utils;

import android.app.Activity;
import android.widget.Toast;

import com.zenretra.widget.util.MapUtil;

/**
 * Hands navigation to a point over to the AMap app.
 */
public class ThirdMapsUtil {

    public static void toGaoDeMap(Activity activity, double latitude, double longitude) {
        if (!MapUtil.openAmap(activity, new double[]{latitude, longitude})) {
            Toast.makeText(activity, "请先安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }
}
