package com.quatetra.imchart.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Small helpers of the IM screens.
 */
public class ToolKits {

    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    public static void hideInputMethod(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** Tells the user that the local IM user is lost and a new login is needed. */
    public static void fetalErrorAlert(Context context) {
        WidgetUtils.showToast(context, "未获取到IM用户信息，请重新登录", WidgetUtils.ToastType.ERROR);
    }
}
