/*
 * Static view helpers: two apply fixed background tints through ViewCompatUtils, and one throttles
 * clicks using a shared static timestamp.
 */
package com.zenretra.userapp.utils;

import android.content.Context;
import android.view.View;

import com.zenretra.userapp.R;
import com.zenretra.utils.ViewCompatUtils;

public class ViewUtils {

    /**
     * Time in milliseconds of the last click that isFastDoubleClick accepted; it starts at 0, so
     * the first call is always accepted.
     */
    private static long lastClickTime;

    /**
     * 设置登录输入框色值
     *
     * @param context
     * @param view
     */
    public static void setLoginEditBackgroundTint(Context context, View view) {
        ViewCompatUtils.setViewBackgroundTint(context, view, R.color.color_F5F5F5);
    }

    /**
     * 设置个人信息白色色值
     *
     * @param context
     * @param view
     */
    public static void setInfoBackgroundTint(Context context, View view) {
        ViewCompatUtils.setViewBackgroundTint(context, view, android.R.color.white);
    }

    /**
     * 是否阻止重复点击
     *
     * @return
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A gap of 1 to 499 ms counts as a repeat and leaves the stored time unchanged; e.g.
        // clicks at 1000 and 1300 give 300, so the second call returns true.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
