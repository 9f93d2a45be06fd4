package com.quatetra.imchart.widget;

import android.content.Context;

/**
 * The IM screens' message dialog (platform AlertDialog).
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
