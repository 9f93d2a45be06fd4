/*
 * Static helpers that change an Activity window's system bars: they make the status and navigation
 * bars translucent on API 19 and above, and set dark status-bar text.
 */
package com.quatetra.imchart.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class XToolKits {

    /**
     * 设置状态栏为半透明（仅在API 19及以上生效）。
     * <p>
     * 注：参数on目前不起作用，总是设置为半透明。
     */
    @TargetApi(19)
    public static void setStatusBarTranslucent(Activity activity, boolean on){
        //only works for API 19 or higher
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            // setFlags gets the same bit as value and mask, so only this flag is set and all other
            // window flags stay as they were.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置导航栏为半透明（仅在API 19及以上生效）。
     * <p>
     * 注：参数on目前不起作用，总是设置为半透明。
     *
     * @param activity
     * @param on
     */
    @TargetApi(19)
    public static void setNavigationBarTranslucent(Activity activity, boolean on){
        if (Build.VERSION.SDK_INT >= 19) {
            // The value and mask are the same single flag here too, leaving other window flags
            // unchanged.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 状态栏文字颜色设置为深色
     * <p>
     * (本方法没有进行版本判断，需在6.0及以上版本上使用)
     *
     * @param activity
     */
    @TargetApi(23)
    public static void setStatusBarTextColorDark(Activity activity) {
        // setSystemUiVisibility replaces the whole flag set, so any system UI visibility flags set
        // before this call are cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

}
