/*
 * Applies fixed background tints to login and info views through ViewCompatUtils, and offers a
 * global double-click guard based on one static timestamp.
 */
package com.quatetra.login.utils;

import android.content.Context;
import android.view.View;

import com.quatetra.login.R;
import com.zenretra.utils.ViewCompatUtils;

public class ViewUtils {

    /**
     * 设置/登录页输入框背景色
     */
    public static void setLoginEditBackgroundTint(Context context, View view) {
        ViewCompatUtils.setViewBackgroundTint(context, view, R.color.color_login_F5F5F5);
    }

    /**
     * 设置信息页背景色
     */
    public static void setInfoBackgroundTint(Context context, View view) {
        ViewCompatUtils.setViewBackgroundTint(context, view, android.R.color.white);
    }


    private static long lastClickTime;

    /**
     * Returns true for a call less than 500 ms after the last accepted click. The timestamp moves
     * only on accepted clicks, so a burst of taps is measured against its first one. A zero or
     * negative gap, such as after the clock moves back, is accepted.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
