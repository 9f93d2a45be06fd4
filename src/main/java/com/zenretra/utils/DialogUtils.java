package com.zenretra.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.app.AlertDialog;

public class DialogUtils {

    public static AlertDialog build(Context context, String title, String msg, String okText,
                                    DialogInterface.OnClickListener okListener) {
        return build(context, title, msg, okText, okListener, null, null);
    }

    /**
     * Builds and shows a message dialog. The cancel button is left out when cancelText is null.
     */
    public static AlertDialog build(Context context, String title, String msg, String okText,
                                    DialogInterface.OnClickListener okListener, String cancelText,
                                    DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(okText, okListener);
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, cancelListener);
        }
        return builder.show();
    }
}
