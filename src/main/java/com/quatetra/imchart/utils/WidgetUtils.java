package com.quatetra.imchart.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts (shown on the main thread whatever thread asks) and message dialogs.
 */
public class WidgetUtils {

    public enum ToastType { INFO, WARN, ERROR }

    public static void showToast(Context context, String text) {
        showToast(context, text, ToastType.INFO);
    }

    public static void showToast(Context context, String text, ToastType type) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Context context, String text, ToastType type) {
        toast(context, text, Toast.LENGTH_LONG);
    }

    public static void showWithDialog(Context context, String title, String msg) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
    }

    private static void toast(final Context context, final String text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, duration).show();
                }
            });
        }
    }
}
