package com.quatetra.imchart.chat.file;

import android.content.Context;

/**
 * Holder of the big-file upload state of the IM session (no upload is started from this app).
 */
public class BigFileUploadManager {
    private final Context context;

    public BigFileUploadManager(Context context) {
        this.context = context;
    }
}
