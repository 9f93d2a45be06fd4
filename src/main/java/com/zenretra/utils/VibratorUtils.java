/*
 * Static helpers that fetch the system vibrator from the given Context and run it once for a fixed
 * or given time, or by an on/off pattern.
 */
package com.zenretra.utils;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.os.Vibrator;

/**
 * 震动工具类
 */
public class VibratorUtils {
    @SuppressLint("MissingPermission")
    public static void vibrate(Context context) {
        ((Vibrator) (context.getSystemService(Service.VIBRATOR_SERVICE))).vibrate(100);
    }

    @SuppressLint("MissingPermission")
    public static void vibrate(Context context, long milliseconds) {
        ((Vibrator) (context.getSystemService(Service.VIBRATOR_SERVICE))).vibrate(milliseconds);
    }

    /**
     * Repeat index 1 loops the pattern from its second entry, skipping the leading delay at index
     * 0; -1 plays it once.
     */
    @SuppressLint("MissingPermission")
    public static void vibrate(Context context, long[] pattern, boolean isRepeat) {
        ((Vibrator) (context.getSystemService(Service.VIBRATOR_SERVICE))).vibrate(pattern, isRepeat ? 1 : -1);
    }

}
